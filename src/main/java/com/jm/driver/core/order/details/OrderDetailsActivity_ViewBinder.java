/*
 * Supplies the binding for OrderDetailsActivity: bind passes the target, finder and source to a
 * new OrderDetailsActivity_ViewBinding, whose constructor performs every lookup.
 */
package com.jm.driver.core.order.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsActivity_ViewBinder implements ViewBinder<OrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsActivity target, Object source) {
    return new OrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
