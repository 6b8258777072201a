/*
 * Fills UserRegisterActivity's view fields by resource id from a source through Finder, and
 * attaches click listeners that forward to the activity's handler methods. unbind later undoes
 * both.
 */
package com.jm.driver.core.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jm.driver.R;
import com.library.weiget.ClearEditText;

/**
 * The constructor does all the binding; the object then exists only so that unbind can undo it.
 */
public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Each of these eight fields keeps a view that got a click listener, so unbind can detach it;
   * the activity itself holds only some of them.
   */
  private View view2131624281;

  private View view2131624284;

  private View view2131624342;

  private View view2131624285;

  private View view2131624287;

  private View view2131624297;

  private View view2131624299;

  private View view2131624300;

  public UserRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every view that gets a click listener.
    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_step1 = finder.findRequiredViewAsType(source, R.id.register_channel_setp1, "field 'tv_step1'", TextView.class);
    target.tv_step2 = finder.findRequiredViewAsType(source, R.id.register_channel_setp2, "field 'tv_step2'", TextView.class);
    target.tv_step3 = finder.findRequiredViewAsType(source, R.id.register_channel_setp3, "field 'tv_step3'", TextView.class);
    target.ll_step1 = finder.findRequiredViewAsType(source, R.id.register_setp1, "field 'll_step1'", LinearLayout.class);
    target.ll_step2 = finder.findRequiredViewAsType(source, R.id.register_setp2, "field 'll_step2'", LinearLayout.class);
    target.ll_step3 = finder.findRequiredViewAsType(source, R.id.register_setp3, "field 'll_step3'", LinearLayout.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.register_step1_phone, "field 'et_phone'", ClearEditText.class);
    target.et_yzm = finder.findRequiredViewAsType(source, R.id.register_step1_yzm, "field 'et_yzm'", ClearEditText.class);
    target.et_pwd = finder.findRequiredViewAsType(source, R.id.register_step1_pwd, "field 'et_pwd'", ClearEditText.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind.
    view = finder.findRequiredView(source, R.id.register_step1_getyzm, "field 'bt_getyzm' and method 'getYzmStep_1'");
    target.bt_getyzm = finder.castView(view, R.id.register_step1_getyzm, "field 'bt_getyzm'", Button.class);
    view2131624281 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one tap on the button sends one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmStep_1();
      }
    });
    target.cb_xy = finder.findRequiredViewAsType(source, R.id.register_step1_tyxy, "field 'cb_xy'", CheckBox.class);
    // The agreement text is bound as a field and also forwards its clicks to syxy_1.
    view = finder.findRequiredView(source, R.id.register_step1_syxy, "field 'tv_xy' and method 'syxy_1'");
    target.tv_xy = finder.castView(view, R.id.register_step1_syxy, "field 'tv_xy'", TextView.class);
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syxy_1();
      }
    });
    target.et_name = finder.findRequiredViewAsType(source, R.id.register_step2_name, "field 'et_name'", ClearEditText.class);
    target.et_yybh = finder.findRequiredViewAsType(source, R.id.register_step2_yybh, "field 'et_yybh'", ClearEditText.class);
    target.et_carcode = finder.findRequiredViewAsType(source, R.id.register_step2_carcode, "field 'et_carcode'", ClearEditText.class);
    target.et_sfzh = finder.findRequiredViewAsType(source, R.id.register_step2_sfz, "field 'et_sfzh'", ClearEditText.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.register_step2_name_desc, "field 'tv_name'", TextView.class);
    target.tv_yybh = finder.findRequiredViewAsType(source, R.id.register_step2_yybh_desc, "field 'tv_yybh'", TextView.class);
    target.tv_carcode = finder.findRequiredViewAsType(source, R.id.register_step2_carcode_desc, "field 'tv_carcode'", TextView.class);
    target.tv_sfzh = finder.findRequiredViewAsType(source, R.id.register_step2_sfz_desc, "field 'tv_sfzh'", TextView.class);
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.register_step2_icon, "field 'iv_icon'", ImageView.class);
    target.spinner_company = finder.findRequiredViewAsType(source, R.id.register_step2_companys, "field 'spinner_company'", Spinner.class);
    target.iv_yyz = finder.findRequiredViewAsType(source, R.id.register_step3_img, "field 'iv_yyz'", ImageView.class);
    // Views that only take clicks (back, next, picture and commit buttons) are kept here but not
    // assigned to any activity field.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131624342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Forwards to next_1, which reads the step-1 inputs when the click arrives.
    view = finder.findRequiredView(source, R.id.register_step1_next, "method 'next_1'");
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_1();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step2_icon_setting, "method 'setIcon_2'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIcon_2();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step2_next, "method 'next_2'");
    view2131624297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_2();
      }
    });
    view = finder.findRequiredView(source, R.id.register_step3_pz, "method 'pz_3'");
    view2131624299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pz_3();
      }
    });
    // Forwards to commit_3, which hands the current bitmap to doStep3.
    view = finder.findRequiredView(source, R.id.register_step3_commit, "method 'commit_3'");
    view2131624300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_3();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field leaves the activity holding no views; code that reads these
    // fields afterwards gets null.
    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.ll_step1 = null;
    target.ll_step2 = null;
    target.ll_step3 = null;
    target.et_phone = null;
    target.et_yzm = null;
    target.et_pwd = null;
    target.bt_getyzm = null;
    target.cb_xy = null;
    target.tv_xy = null;
    target.et_name = null;
    target.et_yybh = null;
    target.et_carcode = null;
    target.et_sfzh = null;
    target.tv_name = null;
    target.tv_yybh = null;
    target.tv_carcode = null;
    target.tv_sfzh = null;
    target.iv_icon = null;
    target.spinner_company = null;
    target.iv_yyz = null;

    // Removing each listener breaks the link from the view back to this binding and the activity,
    // and then the reference is dropped.
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624297.setOnClickListener(null);
    view2131624297 = null;
    view2131624299.setOnClickListener(null);
    view2131624299 = null;
    view2131624300.setOnClickListener(null);
    view2131624300 = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
