/*
 * Return-trip settings screen where the driver enters a destination name and picks a search radius
 * on a seek bar. init reads any existing ApiDutyInfo from the intent extra "info" to prefill the
 * form, creates the GeoCoder and takes the city from AppManger's current location. clickSave
 * starts geocoding the name within that city. The listener either passes the coordinates to
 * setDuty or reports an invalid address, and setDuty posts duty type "1" and closes the screen on
 * success.
 */
package com.jm.driver.core.setting;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiDutyInfo;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.library.weiget.ClearEditText;

/**
 * 返程 界面
 */
public class SettingFcActivity extends BaseActivity {

    @BindView(R.id.fc_ddmc)
    ClearEditText et_dd;
    @BindView(R.id.fc_fw)
    SeekBar seekBar;
    Button bt_save;

    //保存或者 修改
    @OnClick(R.id.fc_save)
    public void clickSave() {
        // The progress dialog stays up across the asynchronous geocode and is closed by the
        // listener on failure or by setDuty's response.
        showProDialog("", getString(R.string.shezhitishi));
        addr = et_dd.getText().toString().trim();
        mSearch.geocode(new GeoCodeOption().city(city).address(addr));
    }

    private DriverInfo driver;
    public ApiDutyInfo info;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_fc;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("返程");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // A null result or any error code counts as an invalid address, and nothing is
                // sent to the server.
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    mLatLng = geoCodeResult.getLocation();
                    setDuty();
                } else {
                    displayShort(getString(R.string.wuxiaodizhiqingchagnshijutishuru));
                    disProDialog();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        city = AppManger.getInstance().currentLocation.getCity();
        refreshView(info);
    }

    private String addr;
    private String city;
    private LatLng mLatLng;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    //刷新
    private void refreshView(ApiDutyInfo info) {
        if (info != null) {
            // The stored address has the form name^lat^lng, as built in setDuty, so only the part
            // before the first caret is shown; "Station A^30.5^114.3" shows "Station A".
            String[] split = info.getDestinationAddr().split("\\^");
            if (split != null && split.length > 0) {
                et_dd.setText(split[0]);
            }
            seekBar.setProgress(info.getSearchRadius());
        }
    }

    /*设置接口*/
    private void setDuty() {
        // Appends the coordinates to the typed name: "Station A" at 30.5, 114.3 becomes "Station
        // A^30.5^114.3". addr is rebuilt from the text box on each save, so the suffix never piles
        // up.
        addr = addr + "^" + mLatLng.latitude + "^" + mLatLng.longitude;
        int progress = seekBar.getProgress();
        if (driver != null) {
            // Duty type "1" is the return trip, as in SettingActivity, and the seek bar progress
            // goes as the radius string.
            ApiWorks.setDriverRarelyDuty(driver.getWorkNo(), "1", "", addr, progress + "", "", "",
                    new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult commonResult) {
                            disProDialog();
                            // Success closes the screen, and SettingActivity reloads its switches
                            // in onResume; a failure keeps the form open for another try.
                            if (commonResult != null && commonResult.getCode() == 1) {
                                displayShort(getString(R.string.shezhichenggong));
                                finish();
                            } else {
                                displayShort(getString(R.string.shezhishibai));
                            }
                        }
                    });
        }
    }

    private GeoCoder mSearch;
}
