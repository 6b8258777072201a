/*
 * Gives ButterKnife a factory for WallectActivity: bind creates the matching ViewBinding, which
 * does the lookups and click wiring.
 */
package com.jm.driver.core.wallect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WallectActivity_ViewBinder implements ViewBinder<WallectActivity> {
  @Override
  public Unbinder bind(Finder finder, WallectActivity target, Object source) {
    return new WallectActivity_ViewBinding<>(target, finder, source);
  }
}
