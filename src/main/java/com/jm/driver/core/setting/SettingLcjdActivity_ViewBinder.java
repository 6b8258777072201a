/*
 * Creates the SettingLcjdActivity_ViewBinding that binds the phone field and the save click for
 * the given target and source.
 */
package com.jm.driver.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingLcjdActivity_ViewBinder implements ViewBinder<SettingLcjdActivity> {
  @Override public Unbinder bind(Finder finder, SettingLcjdActivity target, Object source) {
    return new SettingLcjdActivity_ViewBinding<>(target, finder, source);
  }
}
