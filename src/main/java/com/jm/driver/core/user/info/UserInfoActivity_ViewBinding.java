/*
 * Links UserInfoActivity's annotated fields to views found in the source and attaches click
 * listeners for the back, bank, ZFB, level and password entries. The constructor does every lookup
 * and listener setup. unbind reverses it by nulling the activity's fields and detaching the five
 * listeners. It keeps the target and each clicked view between those calls so nothing has to be
 * looked up again.
 */
package com.jm.driver.core.user.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.CustomFiveStars;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The five stored views are exactly the clickable ones, kept only so unbind can detach their
   * listeners; the names carry no other meaning.
   */
  private View view2131624342;

  private View view2131624133;

  private View view2131624136;

  private View view2131624140;

  private View view2131624132;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing ID or a wrong view type stops binding with the
    // quoted description.
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.info_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.info_name, "field 'tv_name'", TextView.class);
    target.tv_carno = finder.findRequiredViewAsType(source, R.id.info_carno, "field 'tv_carno'", TextView.class);
    target.tv_company = finder.findRequiredViewAsType(source, R.id.info_company, "field 'tv_company'", TextView.class);
    target.rb_level = finder.findRequiredViewAsType(source, R.id.info_serlevel, "field 'rb_level'", CustomFiveStars.class);
    target.tv_yhkno = finder.findRequiredViewAsType(source, R.id.info_yhk_no, "field 'tv_yhkno'", TextView.class);
    target.tv_yhkname = finder.findRequiredViewAsType(source, R.id.info_yhk_name, "field 'tv_yhkname'", TextView.class);
    target.tv_zfbname = finder.findRequiredViewAsType(source, R.id.info_zfb_no, "field 'tv_zfbname'", TextView.class);
    target.tv_levelnum = finder.findRequiredViewAsType(source, R.id.info_sernum, "field 'tv_levelnum'", TextView.class);
    target.tv_driverpm = finder.findRequiredViewAsType(source, R.id.info_sjpm, "field 'tv_driverpm'", TextView.class);
    // title_title is bound as a plain field, and init writes the screen title to it.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    // title_back has no matching field; only its click handler is attached.
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    view2131624342 = view;
    // Each listener is ButterKnife's debouncing type, which filters rapid repeat taps before the
    // activity method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.info_yhk, "method 'clickYhk'");
    view2131624133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhk();
      }
    });
    view = finder.findRequiredView(source, R.id.info_zfb, "method 'clickZfb'");
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZfb();
      }
    });
    view = finder.findRequiredView(source, R.id.info_tsdj, "method 'clickTsdj'");
    view2131624140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTsdj();
      }
    });
    // info_xgmm is wired last; its handler calls clickXgmm, which opens the password-change page.
    view = finder.findRequiredView(source, R.id.info_xgmm, "method 'clickXgmm'");
    view2131624132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXgmm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means any later access to these views from the activity gets null.
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_carno = null;
    target.tv_company = null;
    target.rb_level = null;
    target.tv_yhkno = null;
    target.tv_yhkname = null;
    target.tv_zfbname = null;
    target.tv_levelnum = null;
    target.tv_driverpm = null;
    target.tv_title = null;

    // Listeners are removed from each stored view so the views stop holding references to the
    // activity.
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624133.setOnClickListener(null);
    view2131624133 = null;
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
    view2131624132.setOnClickListener(null);
    view2131624132 = null;

    // Clearing the target marks the binding as spent, which the check above relies on.
    this.target = null;
  }
}
