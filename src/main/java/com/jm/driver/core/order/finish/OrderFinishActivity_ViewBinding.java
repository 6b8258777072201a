/*
 * Wires OrderFinishActivity's annotated fields to their views and routes the return button's
 * clicks to fh(). The constructor fills the fields from the source, and unbind undoes it: it nulls
 * every field, removes the click listener and drops the target, so it may run only once.
 */
package com.jm.driver.core.order.finish;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

/**
 * butterknife 注入辅助类
 */
public class OrderFinishActivity_ViewBinding<T extends OrderFinishActivity> implements Unbinder {


    protected T target;
    /**
     * Kept so unbind can remove the listener from the same button after the field bt_fh has been
     * nulled.
     */
    private View fhClickView;

    public OrderFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tv_start = finder.findRequiredViewAsType(source, R.id.orderpay_start, "field 'tv_start'", TextView.class);
        target.tv_end = finder.findRequiredViewAsType(source, R.id.orderpay_end, "field 'tv_end'", TextView.class);
        target.tv_total = finder.findRequiredViewAsType(source, R.id.orderpay_total, "field 'tv_total'", TextView.class);
        target.tv_desc = finder.findRequiredViewAsType(source, R.id.orderpay_desc, "field 'tv_desc'", TextView.class);
        target.tv_time = finder.findRequiredViewAsType(source, R.id.orderpay_time, "field 'tv_time'", TextView.class);
        View view;
        // The button is looked up once and serves both the bt_fh field and the click handler, so
        // the cast and the listener act on the same view.
        view = finder.findRequiredView(source, R.id.orderpay_fh, "field 'bt_fh' and method 'fh'");
        target.bt_fh = finder.castView(view, R.id.orderpay_fh, "field 'bt_fh'", Button.class);
        fhClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls fh() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fh();
            }
        });

        target.ll_ordrepayresult = finder.findRequiredViewAsType(source, R.id.orderfinish_payresult, "field 'll_ordrepayresult'", LinearLayout.class);
        target.tv_cancle = finder.findRequiredViewAsType(source, R.id.orderfinsih_cancle, "field 'tv_cancle'", TextView.class);


    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title = null;
        target.tv_start = null;
        target.tv_end = null;
        target.tv_total = null;
        target.tv_desc = null;
        target.tv_time = null;
        target.bt_fh = null;
        target.ll_ordrepayresult = null;
        target.tv_cancle = null;


        fhClickView.setOnClickListener(null);
        fhClickView = null;


        this.target = null;
    }
}
