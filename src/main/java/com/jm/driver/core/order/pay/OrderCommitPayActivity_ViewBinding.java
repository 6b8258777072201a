/*
 * Wires OrderCommitPayActivity to its layout. The constructor looks up the total label, fee list
 * and amount field, attaches a text watcher and three click listeners that call the activity's
 * methods, and unbind detaches them all. The view fields keep each wired view so unbind can remove
 * its listener later.
 */
package com.jm.driver.core.order.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class OrderCommitPayActivity_ViewBinding<T extends OrderCommitPayActivity> implements Unbinder {
  protected T target;

  private View view2131624053;

  private TextWatcher view2131624053TextWatcher;

  private View view2131624055;

  private View view2131624054;

  private View view2131624052;

  public OrderCommitPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the view is missing or of another type, naming the
    // field in the message.
    target.tv_spefeedetails_total = finder.findRequiredViewAsType(source, R.id.order_feespecar_fydetails_total, "field 'tv_spefeedetails_total'", TextView.class);
    target.ll_cost = finder.findRequiredViewAsType(source, R.id.cost_desc, "field 'll_cost'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.order_feespecar_fydetails_total_input, "field 'et_total' and method 'onTextChanged'");
    target.et_total = finder.castView(view, R.id.order_feespecar_fydetails_total_input, "field 'et_total'", EditText.class);
    view2131624053 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    view2131624053TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624053TextWatcher);
    view = finder.findRequiredView(source, R.id.order_feespecar_fydetails_commit, "method 'clickCommit'");
    view2131624055 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the current one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.specost_add, "method 'clickAdd'");
    view2131624054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.specost_jian, "method 'clickJ'");
    view2131624052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJ();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields on the activity are nulled first, then the watcher is removed using the same instance
    // that was added, which is why it was kept in a field, and then the click listeners are
    // cleared.
    target.tv_spefeedetails_total = null;
    target.ll_cost = null;
    target.et_total = null;

    ((TextView) view2131624053).removeTextChangedListener(view2131624053TextWatcher);
    view2131624053TextWatcher = null;
    view2131624053 = null;

    view2131624055.setOnClickListener(null);
    view2131624055 = null;
    view2131624054.setOnClickListener(null);
    view2131624054 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
