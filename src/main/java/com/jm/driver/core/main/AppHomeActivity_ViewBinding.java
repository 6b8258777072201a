/*
 * Fills AppHomeActivity's four view fields and wires its four click handlers to views found
 * through the Finder, and unbind undoes both. The constructor keeps each clicked view in a field
 * so that unbind can detach its listener later. unbind works only once: it clears target last, so
 * a second call throws.
 */
package com.jm.driver.core.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.CustomFiveStars;

public class AppHomeActivity_ViewBinding<T extends AppHomeActivity> implements Unbinder {
  protected T target;

  private View driverExitView;

  private View driverSbView;

  private View incomeView;

  private View moreView;

  public AppHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is missing or has another view type; the quoted text names
    // the member in that error.
    target.tv_income = finder.findRequiredViewAsType(source, R.id.ll_income_money, "field 'tv_income'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.main_driver_name, "field 'tv_name'", TextView.class);
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.main_driver_icon, "field 'iv_icon'", ImageView.class);
    target.rt_level = finder.findRequiredViewAsType(source, R.id.main_driver_level, "field 'rt_level'", CustomFiveStars.class);
    View view;
    view = finder.findRequiredView(source, R.id.driver_exit, "method 'exitApp'");
    driverExitView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so one double tap does not run exitApp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitApp();
      }
    });
    view = finder.findRequiredView(source, R.id.driver_sb, "method 'onDuty'");
    driverSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuty();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income, "method 'clickIncome'");
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIncome();
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "method 'clickMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_income = null;
    target.tv_name = null;
    target.iv_icon = null;
    target.rt_level = null;

    // Detaching each listener stops the views from keeping the activity reachable through the
    // anonymous handlers.
    driverExitView.setOnClickListener(null);
    driverExitView = null;
    driverSbView.setOnClickListener(null);
    driverSbView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    // Cleared last, which makes any later unbind call throw.
    this.target = null;
  }
}
