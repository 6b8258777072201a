/*
 * Lets ButterKnife bind an OrderFinishActivity by creating an OrderFinishActivity_ViewBinding,
 * which does all the view lookups and serves as the returned Unbinder.
 */
package com.jm.driver.core.order.finish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * butterknife 注入辅助类
 */
public final class OrderFinishActivity_ViewBinder implements ViewBinder<OrderFinishActivity> {

    @Override public Unbinder bind(Finder finder, OrderFinishActivity target, Object source) {
        return new OrderFinishActivity_ViewBinding<>(target, finder, source);
    }
}
