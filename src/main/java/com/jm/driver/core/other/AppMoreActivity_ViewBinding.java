/*
 * Connects the five clickable views of AppMoreActivity's layout to its click methods and removes
 * those listeners in unbind. No views are stored on the activity itself, so unbind only clears
 * listeners and the fields holding the wired views.
 */
package com.jm.driver.core.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class AppMoreActivity_ViewBinding<T extends AppMoreActivity> implements Unbinder {
  protected T target;

  private View view2131624342;

  private View view2131624059;

  private View view2131624060;

  private View view2131624061;

  private View view2131624062;

  public AppMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so binding fails if the layout lacks the view; the string names the
    // method for the error message.
    view = finder.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    view2131624342 = view;
    // Debouncing listeners ignore repeat clicks that arrive before the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.more_driverinfo, "method 'clickInfo'");
    view2131624059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.more_setting, "method 'clickSetting'");
    view2131624060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.more_order_history, "method 'clickHistory'");
    view2131624061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.more_wallect, "method 'clickWallect'");
    view2131624062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWallect();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks target first, so a second unbind throws instead of reaching the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624059.setOnClickListener(null);
    view2131624059 = null;
    view2131624060.setOnClickListener(null);
    view2131624060 = null;
    view2131624061.setOnClickListener(null);
    view2131624061 = null;
    view2131624062.setOnClickListener(null);
    view2131624062 = null;

    this.target = null;
  }
}
