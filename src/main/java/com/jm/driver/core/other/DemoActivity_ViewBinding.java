/*
 * Attaches a debouncing click listener to the demo button that calls clickDemo, and keeps the view
 * so unbind can remove the listener; a second unbind throws because target is already cleared.
 */
package com.jm.driver.core.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class DemoActivity_ViewBinding<T extends DemoActivity> implements Unbinder {
  protected T target;

  private View view2131624058;

  public DemoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails when the layout has no such view.
    view = finder.findRequiredView(source, R.id.demo_click, "method 'clickDemo'");
    view2131624058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDemo();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131624058.setOnClickListener(null);
    view2131624058 = null;

    this.target = null;
  }
}
