/*
 * Links UserForgetPwdActivity's annotated fields to views found in the source and attaches click
 * listeners that call clickYzm, clickNext and clickQrxg. The constructor does all the lookups and
 * wiring. unbind reverses it by nulling the activity's fields and detaching the listeners. It
 * holds the target and the three clickable views between those two calls.
 */
package com.jm.driver.core.user.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

public class UserForgetPwdActivity_ViewBinding<T extends UserForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the field names carry no other
   * meaning.
   */
  private View view2131624121;

  private View view2131624122;

  private View view2131624126;

  public UserForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the ID is absent or of the wrong
    // type.
    target.ll_step1 = finder.findRequiredViewAsType(source, R.id.forgetpwd_step1, "field 'll_step1'", LinearLayout.class);
    target.ll_step2 = finder.findRequiredViewAsType(source, R.id.forgetpwd_step2, "field 'll_step2'", LinearLayout.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.forgetpwd_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = finder.findRequiredViewAsType(source, R.id.forgetpwd_yzm, "field 'et_yzm'", ClearEditText.class);
    target.et_pwdn = finder.findRequiredViewAsType(source, R.id.forgetpwd_newpwd, "field 'et_pwdn'", ClearEditText.class);
    target.et_pwdqr = finder.findRequiredViewAsType(source, R.id.forgetpwd_newpwd2, "field 'et_pwdqr'", ClearEditText.class);
    // One lookup serves both the bt_getyzm field and the clickYzm handler, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.forgetpwd_getyzm, "field 'bt_getyzm' and method 'clickYzm'");
    target.bt_getyzm = finder.castView(view, R.id.forgetpwd_getyzm, "field 'bt_getyzm'", Button.class);
    view2131624121 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYzm();
      }
    });
    // forgetpwd_next and forgetpwd_qrxg are only clicked, never stored on the activity.
    view = finder.findRequiredView(source, R.id.forgetpwd_next, "method 'clickNext'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_qrxg, "method 'clickQrxg'");
    view2131624126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQrxg();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_step1 = null;
    target.ll_step2 = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.et_pwdn = null;
    target.et_pwdqr = null;
    target.bt_getyzm = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;
    view2131624126.setOnClickListener(null);
    view2131624126 = null;

    // Clearing the target marks the binding as spent, which the null check above relies on.
    this.target = null;
  }
}
