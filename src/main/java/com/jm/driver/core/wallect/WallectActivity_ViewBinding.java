/*
 * Connects WallectActivity's layout to its fields. The constructor assigns four text views and
 * three panels, then gives five buttons debounced listeners that call clickTx, clickSrmx,
 * clickTxmx, clickTxzfb and clickTxyhk. Each button is kept in a field so unbind can clear its
 * listener before nulling the activity's fields and the target.
 */
package com.jm.driver.core.wallect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class WallectActivity_ViewBinding<T extends WallectActivity> implements Unbinder {
  protected T target;

  /**
   * These button references exist only so unbind can detach their listeners.
   */
  private View qtxView;
  private View srmxView;
  private View txmxView;

  private View txZfbView;
  private View txYhkView;

  public WallectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ids cannot bind.
    target.tv_ye = finder.findRequiredViewAsType(source, R.id.wallect_ye, "field 'tv_ye'", TextView.class);
    target.tv_zsr = finder.findRequiredViewAsType(source, R.id.wallect_zsr, "field 'tv_zsr'", TextView.class);
    target.tv_ztq = finder.findRequiredViewAsType(source, R.id.wallect_ztq, "field 'tv_ztq'", TextView.class);
    target.tv_wdz = finder.findRequiredViewAsType(source, R.id.wallect_wdz, "field 'tv_wdz'", TextView.class);
    target.ll_xscon = finder.findRequiredViewAsType(source, R.id.wallect_xscon, "field 'll_xscon'", LinearLayout.class);
    target.ll_txcon = finder.findRequiredViewAsType(source, R.id.wallect_txcon, "field 'll_txcon'", LinearLayout.class);
    target.ll_wdzcon = finder.findRequiredViewAsType(source, R.id.wallect_wdz_con, "field 'll_wdzcon'", LinearLayout.class);
    // One local variable is reused for every button, so each one is stored in its own field before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.wallect_qtx, "method 'clickTx'");
    qtxView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not open a page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTx();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_srmx, "method 'clickSrmx'");
    srmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSrmx();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_txmx, "method 'clickTxmx'");
    txmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTxmx();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_txdzfb, "method 'clickTxzfb'");
    txZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTxzfb();
      }
    });
    view = finder.findRequiredView(source, R.id.wallect_txdyhk, "method 'clickTxyhk'");
    txYhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTxyhk();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ye = null;
    target.tv_zsr = null;
    target.tv_ztq = null;
    target.tv_wdz = null;
    target.ll_xscon = null;
    target.ll_txcon = null;
    target.ll_wdzcon = null;

    // Each listener is removed before its reference is dropped, so the buttons stop calling into
    // the activity after unbinding.
    qtxView.setOnClickListener(null);
    qtxView = null;
    srmxView.setOnClickListener(null);
    srmxView = null;
    txmxView.setOnClickListener(null);
    txmxView = null;

    txZfbView.setOnClickListener(null);
    txZfbView = null;
    txYhkView.setOnClickListener(null);
    txYhkView = null;

    // Cleared last, so any later unbind call hits the already-cleared check above.
    this.target = null;
  }
}
