/*
 * Wires the OrderDetailsActivity layout to the activity. The constructor looks up each required
 * view by resource id, stores it into the matching field of the target, and attaches debounced
 * click listeners that call the target's handler methods. Each view that carries a click handler
 * is also kept in a private field of the binding, so unbind can detach its listener later. unbind
 * reverses this: it nulls the target's view fields, removes the listeners and drops the target,
 * and a second call fails. The binding is created through OrderDetailsActivity_ViewBinder and must
 * be unbound at most once.
 */
package com.jm.driver.core.order.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.jm.driver.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;
  /**
   * These fields hold every view that received a click listener, whether or not the activity also
   * has a field for it, so unbind can clear each listener.
   */
  private View qxddView;
  private View jdCkView;
  private View ddMddView;
  private View navView;
  private View ksyydView;
  private View qxddBackView;
  private View hjCkView;
  private View locView;

  /**
   * Each lookup throws if the id is missing from source, and the quoted text names the field or
   * method in that error, so every view used here must exist in the layout before the activity is
   * bound.
   */
  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.tv_start = finder.findRequiredViewAsType(source, R.id.orderdetails_start, "field 'tv_start'", TextView.class);
    target.tv_end = finder.findRequiredViewAsType(source, R.id.orderdetails_end, "field 'tv_end'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View and then
    // cast, so the field and the listener refer to the same view instance.
    View view = finder.findRequiredView(source, R.id.title_right, "field 'tv_qxdd' and method 'qxdd'");
    target.tv_qxdd = finder.castView(view, R.id.title_right, "field 'tv_qxdd'", TextView.class);
    qxddView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // finished dispatching, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qxdd();
      }
    });
    target.tv_yytime = finder.findRequiredViewAsType(source, R.id.orderdetails_time, "field 'tv_yytime'", TextView.class);
    target.ll_ksyyd = finder.findRequiredViewAsType(source, R.id.orderdetails_ksyyd, "field 'll_ksyyd'", LinearLayout.class);
    target.ll_cksc = finder.findRequiredViewAsType(source, R.id.orderdetails_jdck, "field 'll_cksc'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.orderdetails_jdck_btn, "field 'bt_cksc' and method 'jdCk'");
    target.bt_cksc = finder.castView(view, R.id.orderdetails_jdck_btn, "field 'bt_cksc'", Button.class);
    jdCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jdCk();
      }
    });
    target.ll_ddmdd = finder.findRequiredViewAsType(source, R.id.orderdetails_ddmdd, "field 'll_ddmdd'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.orderdetails_ddmdd_btn, "field 'bt_ddmdd' and method 'ddMdd'");
    target.bt_ddmdd = finder.castView(view, R.id.orderdetails_ddmdd_btn, "field 'bt_ddmdd'", Button.class);
    ddMddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ddMdd();
      }
    });
    target.ll_qxdd = finder.findRequiredViewAsType(source, R.id.orderdetails_qxdd, "field 'll_qxdd'", LinearLayout.class);
    target.tv_qxdd_desc = finder.findRequiredViewAsType(source, R.id.orderdetails_qxdd_desc, "field 'tv_qxdd_desc'", TextView.class);
    target.ll_specost = finder.findRequiredViewAsType(source, R.id.orderdetails_jf, "field 'll_specost'", LinearLayout.class);
    target.ll_costdetails = finder.findRequiredViewAsType(source, R.id.jf_cost_details, "field 'll_costdetails'", LinearLayout.class);
    target.tv_total_cost = finder.findRequiredViewAsType(source, R.id.order_status_jf_total, "field 'tv_total_cost'", TextView.class);
    view = finder.findRequiredView(source, R.id.orderdetails_nav, "field 'ib_nav' and method 'startNav'");
    target.ib_nav = finder.castView(view, R.id.orderdetails_nav, "field 'ib_nav'", ImageButton.class);
    navView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startNav();
      }
    });
    target.bdMapView = finder.findRequiredViewAsType(source, R.id.order_details_mapview, "field 'bdMapView'", MapView.class);
    // These views only trigger handler methods and have no field on the activity, so the binding's
    // own reference is the only handle kept for them.
    view = finder.findRequiredView(source, R.id.orderdetails_ksyyd_btn, "method 'startYYD'");
    ksyydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startYYD();
      }
    });
    view = finder.findRequiredView(source, R.id.orderdetails_qxdd_fh, "method 'qxddBack'");
    qxddBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qxddBack();
      }
    });
    view = finder.findRequiredView(source, R.id.orderdetails_hjck, "method 'hjCk'");
    hjCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hjCk();
      }
    });
    view = finder.findRequiredView(source, R.id.orderdetails_loc, "method 'rLoc'");
    locView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rLoc();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released; any activity code that touches
    // them after unbind sees null.
    target.tv_title = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_qxdd = null;
    target.tv_yytime = null;
    target.ll_ksyyd = null;
    target.ll_cksc = null;
    target.bt_cksc = null;
    target.ll_ddmdd = null;
    target.bt_ddmdd = null;
    target.ll_qxdd = null;
    target.tv_qxdd_desc = null;
    target.ll_specost = null;
    target.ll_costdetails = null;
    target.tv_total_cost = null;
    target.ib_nav = null;
    target.bdMapView = null;

    // Listeners are removed because each anonymous listener captures target, and a view that
    // outlives the activity would otherwise keep it reachable.
    qxddView.setOnClickListener(null);
    qxddView = null;
    jdCkView.setOnClickListener(null);
    jdCkView = null;
    ddMddView.setOnClickListener(null);
    ddMddView = null;
    navView.setOnClickListener(null);
    navView = null;
    ksyydView.setOnClickListener(null);
    ksyydView = null;
    qxddBackView.setOnClickListener(null);
    qxddBackView = null;
    hjCkView.setOnClickListener(null);
    hjCkView = null;
    locView.setOnClickListener(null);
    locView = null;

    this.target = null;
  }
}
