/*
 * Binds SettingFcActivity's destination field and radius seek bar, and routes the save button to
 * clickSave through a debouncing listener. unbind nulls those fields and removes the listener, and
 * it throws IllegalStateException if called a second time.
 */
package com.jm.driver.core.setting;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

public class SettingFcActivity_ViewBinding<T extends SettingFcActivity> implements Unbinder {
  protected T target;

  /**
   * Save button, kept only so unbind can remove its listener.
   */
  private View view2131624107;

  public SettingFcActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both views are required, and binding fails if the layout lacks either one.
    target.et_dd = finder.findRequiredViewAsType(source, R.id.fc_ddmc, "field 'et_dd'", ClearEditText.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.fc_fw, "field 'seekBar'", SeekBar.class);
    view = finder.findRequiredView(source, R.id.fc_save, "method 'clickSave'");
    view2131624107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_dd = null;
    target.seekBar = null;

    view2131624107.setOnClickListener(null);
    view2131624107 = null;

    this.target = null;
  }
}
