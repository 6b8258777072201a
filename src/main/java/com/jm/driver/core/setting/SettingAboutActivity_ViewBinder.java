/*
 * bind builds a SettingAboutActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.jm.driver.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingAboutActivity_ViewBinder implements ViewBinder<SettingAboutActivity> {
  @Override public Unbinder bind(Finder finder, SettingAboutActivity target, Object source) {
    return new SettingAboutActivity_ViewBinding<>(target, finder, source);
  }
}
