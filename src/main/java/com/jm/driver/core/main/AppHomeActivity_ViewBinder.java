/*
 * Builds the object that binds AppHomeActivity's views and click handlers, passing all the work to
 * AppHomeActivity_ViewBinding.
 */
package com.jm.driver.core.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHomeActivity_ViewBinder implements ViewBinder<AppHomeActivity> {
    @Override
    public Unbinder bind(final Finder finder, final AppHomeActivity target, Object source) {
        return new AppHomeActivity_ViewBinding<>(target, finder, source);
    }
}
