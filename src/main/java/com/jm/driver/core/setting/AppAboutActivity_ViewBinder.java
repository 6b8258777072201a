/*
 * bind builds an AppAboutActivity_ViewBinding for the given activity and returns it as the
 * Unbinder used later to release the bindings.
 */
package com.jm.driver.core.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppAboutActivity_ViewBinder implements ViewBinder<AppAboutActivity> {
  @Override public Unbinder bind(Finder finder, AppAboutActivity target, Object source) {
    return new AppAboutActivity_ViewBinding<>(target, finder, source);
  }
}
