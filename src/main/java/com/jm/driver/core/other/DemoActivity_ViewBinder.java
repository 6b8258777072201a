/*
 * Butter Knife entry point for DemoActivity, returning a new DemoActivity_ViewBinding built from
 * the given finder and source.
 */
package com.jm.driver.core.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DemoActivity_ViewBinder implements ViewBinder<DemoActivity> {
  @Override
  public Unbinder bind(Finder finder, DemoActivity target, Object source) {
    return new DemoActivity_ViewBinding<>(target, finder, source);
  }
}
