/*
 * Butter Knife entry point for OrderCommitPayActivity: bind creates the binding object, whose
 * constructor wires the views at once.
 */
package com.jm.driver.core.order.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCommitPayActivity_ViewBinder implements ViewBinder<OrderCommitPayActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderCommitPayActivity target, Object source) {
    return new OrderCommitPayActivity_ViewBinding<>(target, finder, source);
  }
}
