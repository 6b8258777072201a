/*
 * Gives ButterKnife a factory for UserChangePwdActivity: bind creates the matching ViewBinding,
 * which does the lookups and click wiring.
 */
package com.jm.driver.core.user.rsetpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserChangePwdActivity_ViewBinder implements ViewBinder<UserChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, UserChangePwdActivity target, Object source) {
    return new UserChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
