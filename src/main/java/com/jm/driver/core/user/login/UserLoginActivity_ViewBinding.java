/*
 * Connects UserLoginActivity to its layout. The constructor fills the two input fields and wires
 * three clickable views to the forget-password, login and register handlers, and unbind reverses
 * all of it. The three view fields are kept so that unbind can detach the listeners.
 */
package com.jm.driver.core.user.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  private View view2131624143;

  private View view2131624144;

  private View view2131624145;

  public UserLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.login_input_phone, "field 'et_phone'", ClearEditText.class);
    target.et_pwd = finder.findRequiredViewAsType(source, R.id.login_input_pwd, "field 'et_pwd'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.login_forgetpwd, "method 'clickForgetPwd'");
    view2131624143 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable posted by the
    // previous click has run, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.login_login, "method 'clickLogin'");
    view2131624144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "method 'clickRegister'");
    view2131624145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_pwd = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    view2131624143.setOnClickListener(null);
    view2131624143 = null;
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624145.setOnClickListener(null);
    view2131624145 = null;

    this.target = null;
  }
}
