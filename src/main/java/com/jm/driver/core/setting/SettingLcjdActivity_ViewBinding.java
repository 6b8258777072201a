/*
 * Binds SettingLcjdActivity's views. et_phone is looked up as a ClearEditText, and the lcjd_save
 * view gets a debouncing click listener that calls target.clickSave(). unbind may run only once:
 * it nulls the field, detaches the listener and drops the target.
 */
package com.jm.driver.core.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

public class SettingLcjdActivity_ViewBinding<T extends SettingLcjdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it installed; the target has no field for
   * this view.
   */
  private View view_lcjd_save;

  public SettingLcjdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.lcjd_phone, "field 'et_phone'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.lcjd_save, "method 'clickSave'");
    view_lcjd_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;

    view_lcjd_save.setOnClickListener(null);
    view_lcjd_save = null;

    this.target = null;
  }
}
