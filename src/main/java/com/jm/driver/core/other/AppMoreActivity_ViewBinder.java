/*
 * Butter Knife entry point for AppMoreActivity, returning a new AppMoreActivity_ViewBinding built
 * from the given finder and source.
 */
package com.jm.driver.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppMoreActivity_ViewBinder implements ViewBinder<AppMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, AppMoreActivity target, Object source) {
    return new AppMoreActivity_ViewBinding<>(target, finder, source);
  }
}
