/*
 * Butter Knife entry point for AppHtmlShowActivity, returning a new
 * AppHtmlShowActivity_ViewBinding built from the given finder and source.
 */
package com.jm.driver.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHtmlShowActivity_ViewBinder implements ViewBinder<AppHtmlShowActivity> {
  @Override
  public Unbinder bind(Finder finder, AppHtmlShowActivity target, Object source) {
    return new AppHtmlShowActivity_ViewBinding<>(target, finder, source);
  }
}
