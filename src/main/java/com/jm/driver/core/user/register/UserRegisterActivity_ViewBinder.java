/*
 * Creates the binding that fills the activity's views and click handlers from the given finder and
 * source.
 */
package com.jm.driver.core.user.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserRegisterActivity_ViewBinder implements ViewBinder<UserRegisterActivity> {
    @Override public Unbinder bind(Finder finder, UserRegisterActivity target, Object source) {
        return new UserRegisterActivity_ViewBinding<>(target, finder, source);
    }
}
