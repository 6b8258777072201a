/*
 * Lets the signed-in driver change their password. init reads the driver held by AppManger and
 * wires the title bar. The update button, wired by the generated binding class, calls clickUpdate,
 * which runs resetPwd only when a driver is present. resetPwd trims the three fields and checks
 * them locally; only when every check passes does it send the old and new password with the
 * driver's work number through ApiWorks.upPwd, and a result code of 1 shows success and closes the
 * screen.
 */
package com.jm.driver.core.user.rsetpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;

public class UserChangePwdActivity extends BaseActivity{

    @BindView(R.id.user_uppwd_opwd)
    ClearEditText et_oldpwd;
    @BindView(R.id.user_uppwd_npwd)
    ClearEditText et_newpwd;
    @BindView(R.id.user_uppwd_npwd2)
    ClearEditText et_newpwd2;

    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_user_changepwd;
    }

    @Override
    public void init() {
        // The driver is read once here; if it is null, later taps on the update button do nothing
        // at all.
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("修改密码");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.user_uppwd_update)
    public void clickUpdate(){
        if(driver!=null){
           resetPwd();
        }
    }

    /**
     * 重置密码
     */
    private void resetPwd() {
        // All inputs are trimmed before any check or request, so "  abc " is treated as "abc".
        String oldpwd = et_oldpwd.getText().toString().trim();
        String npwd = et_newpwd.getText().toString().trim();
        String npwd2 = et_newpwd2.getText().toString().trim();
        // Only the old and first new password are checked for empty; an empty confirmation falls
        // through to the mismatch check below.
        if (StringUtils.isEmpty(oldpwd)||StringUtils.isEmpty(npwd)){
            displayShort("请输入密码");
            return;
        }
        // Checks run in this order and only the first failure is shown: old "123456", new "123456"
        // and confirmation "654321" shows the same-password message, not the mismatch one.
        if(oldpwd.equals(npwd)){
            displayShort(getString(R.string.mimaxiangtong));
        }else if(npwd.length()<6){
            // The length is counted after trimming, so " 12345 " has 5 characters and is rejected.
            displayShort(getString(R.string.mimachagnduzuishaowei6wei));
        }else if(!npwd.equals(npwd2)){
            displayShort(getString(R.string.mimashurubuyizhi));
        }else {
            ApiWorks.upPwd(oldpwd, npwd, driver.getWorkNo(), new ApiWorks.ResponseListener<CommonResult>() {
                @Override
                public void onResponse(CommonResult commonResult) {
                    // A null result or any code other than 1 counts as failure; the screen stays
                    // open so the user can retry.
                    if(commonResult!=null&&commonResult.getCode()==1){
                        displayShort(getString(R.string.xiugaichenggong));
                        finish();
                    }else {
                        displayShort(getString(R.string.xiugaishibai));
                    }
                }
            });
        }
    }
}
