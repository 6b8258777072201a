/*
 * Fills OrderHistoryActivity's list and refresh-layout fields from the source view, requiring both
 * to exist, and unbind clears them along with the target.
 */
package com.jm.driver.core.order.history;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.AutoLoadRecyclerView;

/**
 * butterknife 注入辅助类
 */
public class OrderHistoryActivity_ViewBinding<T extends OrderHistoryActivity> implements Unbinder {


    protected T target;

    public OrderHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        target.rcy_list = finder.findRequiredViewAsType(source, R.id.order_history_rcy, "field 'rcy_list'", AutoLoadRecyclerView.class);
        target.wrf = finder.findRequiredViewAsType(source, R.id.order_history_refresh, "field 'wrf'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcy_list = null;
        target.wrf = null;


        this.target = null;
    }
}
