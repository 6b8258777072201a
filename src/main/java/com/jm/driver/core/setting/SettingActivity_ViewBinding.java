/*
 * Attaches SettingActivity's views and click handlers. The constructor looks up each required view
 * in source, stores the three toggles and the version label in the activity's fields, and routes
 * every clickable view to its handler through a DebouncingOnClickListener. Each clickable view is
 * also kept in a field here so unbind can remove its listener. unbind clears the activity's view
 * fields, detaches every listener and drops the target, so it may run only once.
 */
package com.jm.driver.core.setting;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can clear its listener; the toggles
   * are kept here as well as in the activity's fields.
   */
  private View view2131624092;

  private View view2131624094;

  private View view2131624096;

  private View view2131624097;

  private View view2131624100;

  private View view2131624101;

  private View view2131624102;

  private View view2131624099;

  private View view2131624091;

  private View view2131624093;

  private View view2131624095;

  private View view2131624103;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and goes into the
    // error raised when the layout lacks it. Each toggle is looked up once and serves as both
    // field and click target.
    view = finder.findRequiredView(source, R.id.setting_lcjd_switch, "field 'tg_lcjd' and method 'clickLcjdS'");
    target.tg_lcjd = finder.castView(view, R.id.setting_lcjd_switch, "field 'tg_lcjd'", ToggleButton.class);
    view2131624092 = view;
    // The debouncing listener drops further clicks on any bound view until the main thread
    // re-enables clicks, so a quick double tap calls clickLcjdS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLcjdS();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_fc_switch, "field 'tg_fc' and method 'clickFcS'");
    target.tg_fc = finder.castView(view, R.id.setting_fc_switch, "field 'tg_fc'", ToggleButton.class);
    view2131624094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFcS();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_hb_switch, "field 'tg_hb' and method 'clickHbS'");
    target.tg_hb = finder.castView(view, R.id.setting_hb_switch, "field 'tg_hb'", ToggleButton.class);
    view2131624096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHbS();
      }
    });
    // The version label is only a field with no click handler, so it is looked up and cast in one
    // step and isn't kept for unbind.
    target.tv_version = finder.findRequiredViewAsType(source, R.id.setting_upapk_version, "field 'tv_version'", TextView.class);
    view = finder.findRequiredView(source, R.id.setting_upapk, "method 'clickUpApp'");
    view2131624097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpApp();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about, "method 'clickAbout'");
    view2131624100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_advice, "method 'clickAdvice'");
    view2131624101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdvice();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help, "method 'clickHelp'");
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_hjkf, "method 'clickHjkf'");
    view2131624099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHjkf();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_lcjd, "method 'clickLcjd'");
    view2131624091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLcjd();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_fc, "method 'clickFc'");
    view2131624093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFc();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_hb, "method 'clickHb'");
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHb();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_exit, "method 'clickExit'");
    view2131624103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, activity code that reads these fields gets null.
    target.tg_lcjd = null;
    target.tg_fc = null;
    target.tg_hb = null;
    target.tv_version = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener.
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624094.setOnClickListener(null);
    view2131624094 = null;
    view2131624096.setOnClickListener(null);
    view2131624096 = null;
    view2131624097.setOnClickListener(null);
    view2131624097 = null;
    view2131624100.setOnClickListener(null);
    view2131624100 = null;
    view2131624101.setOnClickListener(null);
    view2131624101 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624099.setOnClickListener(null);
    view2131624099 = null;
    view2131624091.setOnClickListener(null);
    view2131624091 = null;
    view2131624093.setOnClickListener(null);
    view2131624093 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;
    view2131624103.setOnClickListener(null);
    view2131624103 = null;

    this.target = null;
  }
}
