/*
 * Lets the driver set up a shift change: the screen prefills from a duty record passed in the
 * intent, lets the driver pick a time, and on save geocodes the typed address within the current
 * city before submitting it. save() only starts an asynchronous geocode. The GeoCoder listener
 * then either reports an invalid address or stores the coordinates and calls setDuty(), which
 * sends the request and closes the screen on success. The fields addr, mLatLng and time carry data
 * between these steps, so setDuty() depends on save() having filled addr and on the geocode having
 * set mLatLng.
 */
package com.jm.driver.core.setting;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.library.utils.LogUtil;
import com.library.weiget.ClearEditText;

import java.util.Calendar;

public class SettingHbActivity extends BaseActivity {
    @BindView(R.id.hb_hbdd)
    ClearEditText et_addr;
    @BindView(R.id.hb_tqsj)
    ClearEditText et_sj;
    @BindView(R.id.hb_hbsj)
    TextView tv_time;

    /**
     * Duty record taken from the "info" intent extra; stays null when the extra is absent, and
     * refreshView() then leaves the inputs empty.
     */
    public ApiDutyInfo info;
    private DriverInfo driver;
    /**
     * Created in init() and released in onDestroy(); its listener is where a save attempt
     * continues after save() returns.
     */
    private GeoCoder mSearch;
    private LatLng mLatLng;
    /**
     * Set once in init() from the current location; it limits the geocode search in save().
     */
    private String city;
    /**
     * Holds the typed address after save(), then the combined "address^lat^lng" string after
     * setDuty().
     */
    private String addr;
    /**
     * Time of the shift change, either prefilled from info or set by the picker as "H:mm:00".
     */
    private String time;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_hb;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("换班");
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
                // A null result or any error code ends the save attempt here, and mLatLng keeps
                // its previous value.
                if (geoCodeResult == null ||
                        geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    displayShort("无效地址，请尝试输入具体一点！");
                    disProDialog();
                } else {
                    mLatLng = geoCodeResult.getLocation();
                    setDuty();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });

        city = AppManger.getInstance().currentLocation.getCity();


        refreshView(info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    @OnClick(R.id.hb_save)
    public void save() {
        // Kept in a field because the geocode answer arrives later in the listener, where
        // setDuty() reads it.
        addr = et_addr.getText().toString().trim();
        mSearch.geocode(new GeoCodeOption()
                .city(city)
                .address(addr));
    }

    @OnClick(R.id.hb_hbsj)
    public void selTime() {
        showTimePickDialog();
    }

    private void refreshView(ApiDutyInfo info) {
        if (info != null) {
            time = info.getChangeWorkTime();
            tv_time.setText(info.getChangeWorkTime());
            et_sj.setText(info.getForwardTime());
            // The destination is stored as "address^lat^lng". The caret is escaped because split()
            // takes a regex, so "Station^31.2^121.4" yields "Station" as the first piece, and only
            // that piece is shown.
            String[] split = info.getDestinationAddr().split("\\^");
            if (split != null && split.length > 0) {
                et_addr.setText(split[0]);
            }
        }
    }

    private void setDuty() {
        // Builds the same caret format that refreshView() splits, for example
        // "Station^31.2^121.4".
        addr = addr + "^" + mLatLng.latitude + "^" + mLatLng.longitude;
        String dtime = et_sj.getText().toString().trim();
        // With no logged-in driver, no request is sent.
        if (driver != null) {
            // Sends the shift time from the picker or prefill and the lead time from et_sj. The
            // listener dismisses the progress dialog either way and closes the screen only when
            // the result code is 1.
            ApiWorks.setDriverRarelyDuty(driver.getWorkNo(),
                    "2", "", addr, "", time, dtime, new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult commonResult) {
                            disProDialog();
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

    /**
     * 显示时间选择对话框
     */
    private void showTimePickDialog() {
        LogUtil.log(SettingHbActivity.class, "show time dialog");
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Opens at the current hour and minute; the final true selects the 24-hour view.
        TimePickerDialog timePickerDialog = new TimePickerDialog(SettingHbActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The minute is zero-padded but the hour is not, so hour 9 and minute 5 give
                // "9:05:00".
                time = hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + ":00";
                tv_time.setText(time);
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }
}
