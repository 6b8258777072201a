/*
 * bind builds a SettingFcActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later releases its views and save listener.
 */
package com.jm.driver.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingFcActivity_ViewBinder implements ViewBinder<SettingFcActivity> {
  @Override public Unbinder bind(Finder finder, SettingFcActivity target, Object source) {
    return new SettingFcActivity_ViewBinding<>(target, finder, source);
  }
}
