/*
 * Connects SettingHbActivity's annotated fields and click methods to its views. The constructor
 * looks up each required view by id, assigns it to the target, and routes taps on tv_time to
 * selTime() and on the save button to save(). unbind() reverses all of this by clearing the fields
 * and listeners, and throws if it is called a second time.
 */
package com.jm.driver.core.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

public class SettingHbActivity_ViewBinding<T extends SettingHbActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so that unbind() can detach their listeners.
   */
  private View view2131624109;

  private View view2131624111;

  public SettingHbActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_addr = finder.findRequiredViewAsType(source, R.id.hb_hbdd, "field 'et_addr'", ClearEditText.class);
    target.et_sj = finder.findRequiredViewAsType(source, R.id.hb_tqsj, "field 'et_sj'", ClearEditText.class);
    // One lookup serves as both the tv_time field and the selTime() click source, so the view is
    // fetched once and then cast.
    view = finder.findRequiredView(source, R.id.hb_hbsj, "field 'tv_time' and method 'selTime'");
    target.tv_time = finder.castView(view, R.id.hb_hbsj, "field 'tv_time'", TextView.class);
    view2131624109 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selTime();
      }
    });
    view = finder.findRequiredView(source, R.id.hb_save, "method 'save'");
    view2131624111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_addr = null;
    target.et_sj = null;
    target.tv_time = null;

    view2131624109.setOnClickListener(null);
    view2131624109 = null;
    view2131624111.setOnClickListener(null);
    view2131624111 = null;

    this.target = null;
  }
}
