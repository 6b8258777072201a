/*
 * Butter Knife binding for WorkDutyOnActivity: the constructor finds each required view in source,
 * assigns the annotated fields on the target and attaches debounced click listeners that call the
 * target's methods. unbind reverses this. It nulls the fields, removes every listener it set and
 * clears target, so a second unbind throws.
 */
package com.jm.driver.core.dutyon;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

// Generated code from Butter Knife. Do not modify!
public class WorkDutyOnActivity_ViewBinding<T extends WorkDutyOnActivity> implements Unbinder {
  protected T target;

  /**
   * Each field keeps a view that got a click listener, so unbind can remove that listener later.
   * Views bound only as fields are not kept here.
   */
  private View view2131624044;

  private View view2131624046;

  private View view2131624047;

  private View view2131624343;

  private View view2131624041;

  private View view2131624261;

  private View view2131624039;

  /**
   * Each lookup uses findRequiredView, which takes a description naming the field and method for
   * its error message. A view missing from the layout therefore stops binding, rather than leaving
   * a null field that would fail later.
   */
  public WorkDutyOnActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.onduty_ssoryy, "field 'bt_change' and method 'changeJD'");
    target.bt_change = finder.castView(view, R.id.onduty_ssoryy, "field 'bt_change'", Button.class);
    view2131624044 = view;
    // DebouncingOnClickListener ignores extra taps that arrive before the current click has
    // finished, so one tap runs changeJD only once. The same holds for the other listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeJD();
      }
    });
    view = finder.findRequiredView(source, R.id.onduty_qd, "field 'bt_qd' and method 'qD'");
    target.bt_qd = finder.castView(view, R.id.onduty_qd, "field 'bt_qd'", Button.class);
    view2131624046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qD();
      }
    });
    view = finder.findRequiredView(source, R.id.onduty_xb, "field 'bt_xb' and method 'xB'");
    target.bt_xb = finder.castView(view, R.id.onduty_xb, "field 'bt_xb'", Button.class);
    view2131624047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xB();
      }
    });
    // These views have no click method, so they are fetched and cast in one step and not kept for
    // unbind.
    target.iv_rote = finder.findRequiredViewAsType(source, R.id.onduty_rote, "field 'iv_rote'", ImageView.class);
    target.rl_contents = finder.findRequiredViewAsType(source, R.id.dutyon_fm, "field 'rl_contents'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.onduty_order_countcon, "field 'll_countcon' and method 'clickShowOrderHistory'");
    target.ll_countcon = finder.castView(view, R.id.onduty_order_countcon, "field 'll_countcon'", LinearLayout.class);
    view2131624039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowOrderHistory();
      }
    });
    target.tv_qdcount = finder.findRequiredViewAsType(source, R.id.onduty_qdcount, "field 'tv_qdcount'", TextView.class);
    target.tv_yydcount = finder.findRequiredViewAsType(source, R.id.onduty_yydcount, "field 'tv_yydcount'", TextView.class);
    target.tv_income = finder.findRequiredViewAsType(source, R.id.ll_income_money, "field 'tv_income'", TextView.class);
    // title_right, onduty_yyd and ll_income only carry click methods. They are not assigned to
    // fields on the target, only kept here so their listeners can be removed.
    view = finder.findRequiredView(source, R.id.title_right, "method 'showMore'");
    view2131624343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    view = finder.findRequiredView(source, R.id.onduty_yyd, "method 'clickShowYYD'");
    view2131624041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowYYD();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income, "method 'clickShowIncome'");
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowIncome();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so calling unbind twice fails here and not with a
    // NullPointerException further on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_change = null;
    target.bt_qd = null;
    target.bt_xb = null;
    target.iv_rote = null;
    target.rl_contents = null;
    target.ll_countcon = null;
    target.tv_qdcount = null;
    target.tv_yydcount = null;
    target.tv_income = null;

    // Removing the listeners breaks the link from the views back to the target, so an activity
    // that has been unbound cannot receive clicks.
    view2131624044.setOnClickListener(null);
    view2131624044 = null;
    view2131624046.setOnClickListener(null);
    view2131624046 = null;
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
    view2131624039.setOnClickListener(null);
    view2131624039 = null;
    view2131624343.setOnClickListener(null);
    view2131624343 = null;
    view2131624041.setOnClickListener(null);
    view2131624041 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;

    this.target = null;
  }
}
