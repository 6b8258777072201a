/*
 * Hands ButterKnife a UserForgetPwdActivity_ViewBinding that links the activity's fields and click
 * methods to the given source.
 */
package com.jm.driver.core.user.forgetpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserForgetPwdActivity_ViewBinder implements ViewBinder<UserForgetPwdActivity> {
  @Override public Unbinder bind(Finder finder, UserForgetPwdActivity target, Object source) {
    return new UserForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
