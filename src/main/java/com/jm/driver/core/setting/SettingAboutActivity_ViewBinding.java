/*
 * Binds SettingAboutActivity's views: the constructor stores the R.id.app_about_version view in
 * target.tv_version. unbind nulls that field and drops the target, so it may run only once and a
 * repeat call throws IllegalStateException.
 */
package com.jm.driver.core.setting;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class SettingAboutActivity_ViewBinding<T extends SettingAboutActivity> implements Unbinder {
  protected T target;

  public SettingAboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_version = finder.findRequiredViewAsType(source, R.id.app_about_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;

    this.target = null;
  }
}
