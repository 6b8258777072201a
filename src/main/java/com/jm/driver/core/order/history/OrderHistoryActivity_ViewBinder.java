/*
 * Lets ButterKnife bind an OrderHistoryActivity by returning a new
 * OrderHistoryActivity_ViewBinding, which looks up its views and later acts as the Unbinder.
 */
package com.jm.driver.core.order.history;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * butterknife 注入辅助类
 */
public final class OrderHistoryActivity_ViewBinder implements ViewBinder<OrderHistoryActivity> {

    @Override public Unbinder bind(Finder finder, OrderHistoryActivity target, Object source) {
        return new OrderHistoryActivity_ViewBinding<>(target, finder, source);
    }
}
