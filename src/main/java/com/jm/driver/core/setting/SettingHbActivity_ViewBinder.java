/*
 * Creates a SettingHbActivity_ViewBinding for the target and view source, which wires the screen's
 * views and click handlers.
 */
package com.jm.driver.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingHbActivity_ViewBinder implements ViewBinder<SettingHbActivity> {
  @Override public Unbinder bind(Finder finder, SettingHbActivity target, Object source) {
    return new SettingHbActivity_ViewBinding<>(target, finder, source);
  }
}
