/*
 * bind builds a SettingActivity_ViewBinding, which attaches the settings screen's views and click
 * handlers, and returns it as the Unbinder that releases them.
 */
package com.jm.driver.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
