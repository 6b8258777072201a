/*
 * Butter Knife entry point: each bind call builds a new WorkDutyOnActivity_ViewBinding, which
 * finds the target's views in source and attaches its click handlers.
 */
package com.jm.driver.core.dutyon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WorkDutyOnActivity_ViewBinder implements ViewBinder<WorkDutyOnActivity> {
  @Override public Unbinder bind(Finder finder, WorkDutyOnActivity target, Object source) {
    return new WorkDutyOnActivity_ViewBinding<>(target, finder, source);
  }
}
