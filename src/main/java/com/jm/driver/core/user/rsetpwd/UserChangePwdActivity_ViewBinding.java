/*
 * Connects UserChangePwdActivity's layout to its fields. The constructor finds the three password
 * fields and the update button in source, assigns the fields and routes button clicks to
 * clickUpdate; unbind clears those fields and the listener again.
 */
package com.jm.driver.core.user.rsetpwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

public class UserChangePwdActivity_ViewBinding<T extends UserChangePwdActivity> implements Unbinder {
  protected T target;

  private View updateView;

  public UserChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is absent or the view has
    // another type.
    target.et_oldpwd = finder.findRequiredViewAsType(source, R.id.user_uppwd_opwd, "field 'et_oldpwd'", ClearEditText.class);
    target.et_newpwd = finder.findRequiredViewAsType(source, R.id.user_uppwd_npwd, "field 'et_newpwd'", ClearEditText.class);
    target.et_newpwd2 = finder.findRequiredViewAsType(source, R.id.user_uppwd_npwd2, "field 'et_newpwd2'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.user_uppwd_update, "method 'clickUpdate'");
    // The button is kept in a field only so unbind can remove its listener.
    updateView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_oldpwd = null;
    target.et_newpwd = null;
    target.et_newpwd2 = null;

    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
