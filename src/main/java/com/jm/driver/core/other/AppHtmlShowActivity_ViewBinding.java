/*
 * Wires AppHtmlShowActivity's views: the constructor looks up the title text, the web view and the
 * back button by id and hooks the button to back(), and unbind reverses this. The target and the
 * button are kept so unbind can clear the fields and the listener, and a second unbind throws.
 */
package com.jm.driver.core.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class AppHtmlShowActivity_ViewBinding<T extends AppHtmlShowActivity> implements Unbinder {
  protected T target;

  private View view_title_back;

  public AppHtmlShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.wv_html = finder.findRequiredViewAsType(source, R.id.html_webview, "field 'wv_html'", WebView.class);
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view_title_back = view;
    // The debouncing listener drops rapid repeat clicks, so back() does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.wv_html = null;

    view_title_back.setOnClickListener(null);
    view_title_back = null;

    this.target = null;
  }
}
