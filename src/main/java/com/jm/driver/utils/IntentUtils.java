/*
 * Static navigation helpers: each builds an explicit Intent for one screen class, attaches any
 * arguments as extras under fixed string keys, and starts that screen from the caller. Most use
 * startActivity. The register and forget-password helpers can instead start for a result, using a
 * request code from Constants. The extra keys are plain strings, so a renamed key here must match
 * wherever the target screen reads it.
 */
package com.jm.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jm.driver.Constants;
import com.jm.driver.bean.Order;
import com.jm.driver.bean.api.ApiDutyInfo;
import com.jm.driver.core.dutyon.WorkDutyOnActivity;
import com.jm.driver.core.main.AppHomeActivity;
import com.jm.driver.core.order.finish.OrderFinishActivity;
import com.jm.driver.core.order.history.OrderHistoryActivity;
import com.jm.driver.core.other.AppHtmlShowActivity;
import com.jm.driver.core.setting.SettingAboutActivity;
import com.jm.driver.core.setting.SettingActivity;
import com.jm.driver.core.setting.SettingFcActivity;
import com.jm.driver.core.setting.SettingHbActivity;
import com.jm.driver.core.setting.SettingLcjdActivity;
import com.jm.driver.core.user.forgetpwd.UserForgetPwdActivity;
import com.jm.driver.core.user.login.UserLoginActivity;
import com.jm.driver.core.user.register.UserRegisterActivity;
import com.jm.driver.core.user.rsetpwd.UserChangePwdActivity;
import com.jm.driver.core.wallect.WallectActivity;
import com.jm.driver.core.wallect.WallectBindPayActivity;
import com.jm.driver.core.wallect.WallectSrmxActivity;
import com.jm.driver.core.wallect.WallectTxActivity;
import com.jm.driver.core.wallect.WallectTxmxActivity;

public class IntentUtils {

    /**
     * 跳转到 home
     *
     * @param context
     */
    public static void goMainActivity(Context context) {

        Intent i = new Intent(context, AppHomeActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the Context passed in should be an Activity.
        // Android rejects starting an activity from a non-Activity context without that flag.
        context.startActivity(i);
    }

    public static void goHtmlActivity(Activity activity, String title, String url) {

        Intent i = new Intent(activity, AppHtmlShowActivity.class);

        // Both extras are put even when they are null; the page receives them under "title" and
        // "url".
        i.putExtra("title", title);
        i.putExtra("url", url);

        activity.startActivity(i);

    }

    public static void goPwdChangedActivity(Activity activity) {

        Intent i = new Intent(activity, UserChangePwdActivity.class);

        activity.startActivity(i);

    }

    public static void goDutyOnActivity(Activity activity) {

        Intent i = new Intent(activity, WorkDutyOnActivity.class);

        activity.startActivity(i);

    }

    /**
     * 跳登录页
     *
     * @param activity
     */
    public static void goLoginPage(Activity activity) {

        // No clearing flags are set, so the calling screen stays on the back stack below the login
        // page.
        Intent i = new Intent(activity, UserLoginActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到设置页
     *
     * @param activity
     */
    public static void goSettingPage(Activity activity) {

        Intent i = new Intent(activity, SettingActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到订单历史页
     *
     * @param activity
     */
    public static void goOrderHistoryPage(Activity activity) {

        Intent i = new Intent(activity, OrderHistoryActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到钱包主页
     *
     * @param activity
     */
    public static void goWallectPage(Activity activity) {

        Intent i = new Intent(activity, WallectActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到关于页
     *
     * @param activity
     */
    public static void goAboutPage(Activity activity) {

        Intent i = new Intent(activity, SettingAboutActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到里程计价页
     *
     * @param activity
     */
    public static void goLcjdPage(Activity activity, ApiDutyInfo info) {

        Intent i = new Intent(activity, SettingLcjdActivity.class);

        // The same "info" key carries the ApiDutyInfo for this page and for the Fc and Hb pages.
        // putExtra accepts it only because the type is Serializable or Parcelable.
        i.putExtra("info", info);

        activity.startActivity(i);
    }

    /**
     * 跳到附加项目 价格设置页
     *
     * @param activity
     */
    public static void goFcPage(Activity activity, ApiDutyInfo info) {

        Intent i = new Intent(activity, SettingFcActivity.class);

        i.putExtra("info", info);

        activity.startActivity(i);
    }

    /**
     * 红包设置页
     *
     * @param activity
     */
    public static void goHbPage(Activity activity, ApiDutyInfo info) {

        // goLcjdPage, goFcPage and goHbPage differ only in the target class.
        Intent i = new Intent(activity, SettingHbActivity.class);

        i.putExtra("info", info);

        activity.startActivity(i);
    }

    /**
     * 跳转到收入明细页
     *
     * @param activity
     */
    public static void goSrHistoryPage(Activity activity) {

        // The income-detail and withdrawal-history pages take no extras.
        Intent i = new Intent(activity, WallectSrmxActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到提现历史页
     *
     * @param activity
     */
    public static void goTxHistoryPage(Activity activity) {

        Intent i = new Intent(activity, WallectTxmxActivity.class);

        activity.startActivity(i);
    }

    /**
     * 跳到绑定提现账户页
     *
     * @param activity
     */
    public static void goBindPayPage(Activity activity, int type) {

        Intent i = new Intent(activity, WallectBindPayActivity.class);

        // The int type is passed unchanged under "type"; its range is not checked here.
        i.putExtra("type", type);

        activity.startActivity(i);
    }

    /**
     * 跳到提现页
     *
     * @param activity
     */
    public static void goTxPage(Activity activity, int type) {

        Intent i = new Intent(activity, WallectTxActivity.class);

        // The withdrawal page gets its int under the same "type" key as the bind-account page.
        i.putExtra("type", type);

        activity.startActivity(i);
    }

    /**
     * 跳转到订单完成页
     *
     * @param activity
     */
    public static void goOrderFinishPage(Activity activity, Order order) {

        Intent i = new Intent(activity, OrderFinishActivity.class);

        // When order is null the extra is left out entirely, so the finish page sees no "order"
        // key rather than a null value.
        if (order != null) {
            i.putExtra("order", order);
        }

        activity.startActivity(i);
    }

    /**
     * 跳转到司机注册页
     *
     * @param context
     * @param isResult 是否 finish 以后回调
     */
    public static void goRegisterActivity(Activity context, boolean isResult) {

        Intent i = new Intent(context, UserRegisterActivity.class);

        // With isResult true, the caller's onActivityResult later receives
        // Constants.CODE_ATY_REGISTER as the request code. With false, no result comes back to the
        // caller.
        if (isResult) {
            context.startActivityForResult(i, Constants.CODE_ATY_REGISTER);
        } else {
            context.startActivity(i);
        }
    }

    /**
     * 跳转到忘记密码页
     *
     * @param context
     * @param isResult 是否 finish 以后回调
     */
    public static void goForgetPwdActivity(Activity context, boolean isResult) {

        Intent i = new Intent(context, UserForgetPwdActivity.class);

        if (isResult) {
            // Request code Constants.CODE_ATY_FORGETPWD lets the caller tell this result apart
            // from the register page's result.
            context.startActivityForResult(i, Constants.CODE_ATY_FORGETPWD);
        } else {
            context.startActivity(i);
        }
    }


}
