/*
 * Runs a three-step driver registration screen. Each panel hands its input to the presenter, and
 * the presenter answers through the RegisterView methods to show tips, a loading dialog, the
 * company list, the next step or the end of registration. current_step records which panel is
 * visible, and that decides which ImageView gets a cropped picture. A picture comes from the
 * camera or a gallery pick, goes through a square crop and lands in the bitmap field, which is
 * passed to doStep2 or doStep3 and recycled whenever the panel changes. A 30-second timer locks
 * the verification code button once the presenter reports a send.
 */
package com.jm.driver.core.user.register;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.MvpActivity;
import com.library.weiget.ClearEditText;

public class UserRegisterActivity extends MvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.register_channel_setp1)
    TextView tv_step1;
    @BindView(R.id.register_channel_setp2)
    TextView tv_step2;
    @BindView(R.id.register_channel_setp3)
    TextView tv_step3;

    @BindView(R.id.register_setp1)
    LinearLayout ll_step1;
    @BindView(R.id.register_setp2)
    LinearLayout ll_step2;
    @BindView(R.id.register_setp3)
    LinearLayout ll_step3;

    @BindView(R.id.register_step1_phone)
    ClearEditText et_phone;
    @BindView(R.id.register_step1_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.register_step1_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.register_step1_getyzm)
    Button bt_getyzm;
    @BindView(R.id.register_step1_tyxy)
    CheckBox cb_xy;
    @BindView(R.id.register_step1_syxy)
    TextView tv_xy;

    @BindView(R.id.register_step2_name)
    ClearEditText et_name;
    @BindView(R.id.register_step2_yybh)
    ClearEditText et_yybh;
    @BindView(R.id.register_step2_carcode)
    ClearEditText et_carcode;
    @BindView(R.id.register_step2_sfz)
    ClearEditText et_sfzh;
    @BindView(R.id.register_step2_name_desc)
    TextView tv_name;
    @BindView(R.id.register_step2_yybh_desc)
    TextView tv_yybh;
    @BindView(R.id.register_step2_carcode_desc)
    TextView tv_carcode;
    @BindView(R.id.register_step2_sfz_desc)
    TextView tv_sfzh;

    @BindView(R.id.register_step2_icon)
    ImageView iv_icon;
    @BindView(R.id.register_step2_companys)
    Spinner spinner_company;

    @BindView(R.id.register_step3_img)
    ImageView iv_yyz;

    /**
     * Counts down 30 seconds in 1-second ticks; it is started only from getYzmStart and cancelled
     * in onDestroy, so it never touches the button after the screen is gone.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bt_getyzm.setEnabled(false);
            // Whole seconds left followed by the unit string, e.g. 12,400 ms left gives 12400 /
            // 1000 = 12, so the label reads "12" plus the unit.
            bt_getyzm.setText(millisUntilFinished / 1000 + getString(R.string.miao));
        }

        @Override
        public void onFinish() {
            // Unlocks the button and restores its label, so the user can ask for another code.
            bt_getyzm.setEnabled(true);
            bt_getyzm.setText(getString(R.string.huoquyanzhengma));
        }
    };

    /**
     * Rebuilt on each refreshCompanyList call; its item order is the order of the companys array,
     * and doStep2 receives a position into that order.
     */
    private ArrayAdapter<String> companyListAdapter;
    /**
     * Set just before the camera starts (the MediaStore row it writes to) or from the gallery
     * result, then read when the crop is started.
     */
    private Uri photoUri;

    /**
     * 0 until showStep1 runs in initM; after that it is 1, 2 or 3, and onActivityResult reads it
     * to place a cropped image.
     */
    private int current_step = 0;
    /**
     * The latest cropped image, null until a crop returns; it is shared by steps 2 and 3 and reset
     * by clearView on every panel switch.
     */
    private Bitmap bitmap;
    /**
     * The three request codes let onActivityResult tell a camera shot, a gallery pick and a crop
     * apart.
     */
    private static final int INTENT_CODE_CAMERA = 0;
    private static final int INTENT_CODE_IMGS = 1;
    private static final int INTENT_CODE_USE_CROP = 2;

    @Override
    public int getLayoutID() {
        return R.layout.aty_user_register;
    }

    @Override
    public void initM() {
        // showStep1 comes last so that one panel is visible and current_step is 1 before the user
        // can do anything.
        presenter.init();
        setListeners();

        ((TextView) findViewById(R.id.title_title)).setText("注册");
        showStep1();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from setting text on the button of a destroyed screen.
        countDownTimer.cancel();
        presenter.destory();
    }

    /**
     * The camera writes to photoUri while another app is in front, so it is kept if this screen is
     * recreated meanwhile (e.g. a rotation) and onActivityResult can still crop from it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when a saved bundle exists, so photoUri comes back from the
        // camera launch made before the screen was recreated.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.register_step1_getyzm)
    public void getYzmStep_1() {
        // Only the phone number is sent here; a successful send comes back as getYzmStart.
        presenter.getYzm(et_phone.getText().toString().trim());
    }

    @OnClick(R.id.register_step1_next)
    public void next_1() {
        // The phone number is not read here, only the code, the password and the agreement
        // checkbox.
        String yzm = et_yzm.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        boolean isChecked = cb_xy.isChecked();
        presenter.doStep1(yzm, pwd, isChecked);
    }

    @OnClick(R.id.register_step1_syxy)
    public void syxy_1() {
        //FIXME 使用协议
    }

    @OnClick(R.id.register_step2_icon_setting)
    public void setIcon_2() {
        // The picture ends up in iv_icon because current_step is 2 while this panel is shown.
        showChooseImgDlg();
    }

    @OnClick(R.id.register_step2_next)
    public void next_2() {
        String name = et_name.getText().toString().trim();
        String yybh = et_yybh.getText().toString().trim();
        String carcode = et_carcode.getText().toString().trim();
        String sfzh = et_sfzh.getText().toString().trim();
        // Index into the array last given to refreshCompanyList; a Spinner with no adapter or no
        // selection returns -1.
        int companyPos = spinner_company.getSelectedItemPosition();
        // bitmap is null if no crop has finished since this panel was shown.
        presenter.doStep2(name, yybh, carcode, sfzh, companyPos, bitmap);
    }

    @OnClick(R.id.register_step3_pz)
    public void pz_3() {
        // The cropped picture lands in iv_yyz because current_step is 3 here.
        showChooseImgDlg();
    }

    @OnClick(R.id.register_step3_commit)
    public void commit_3() {
        // Sends only the bitmap from the crop finished while this panel was shown, or null.
        presenter.doStep3(bitmap);
    }

    @Override
    public RegisterPresenterImpl createPresenter() {
        return new RegisterPresenterImpl(this);
    }

    @Override
    public void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadding(String msg) {
        showProDialog("", msg);
    }

    @Override
    public void hideLoadding() {
        disProDialog();
    }

    @Override
    public void getYzmStart() {
        // Restarting resets the countdown to a full 30 seconds.
        countDownTimer.start();
    }

    @Override
    public void refreshCompanyList(String[] companys) {
        // A fresh adapter on each call replaces the old list and resets the spinner's selection.
        companyListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, companys);
        companyListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_company.setAdapter(companyListAdapter);
    }

    @Override
    public void showStep1() {
        // clearView hides every panel and clears every step label first, so only the step set
        // below ends up highlighted and visible.
        clearView();

        tv_step1.setBackgroundResource(R.mipmap.def_register_now);
        ll_step1.setVisibility(View.VISIBLE);
        current_step = 1;
    }

    @Override
    public void showStep2() {
        clearView();
        tv_step2.setBackgroundResource(R.mipmap.def_register_now);
        ll_step2.setVisibility(View.VISIBLE);
        current_step = 2;
    }

    @Override
    public void showStep3() {
        clearView();

        tv_step3.setBackgroundResource(R.mipmap.def_register_now);
        ll_step3.setVisibility(View.VISIBLE);
        current_step = 3;
    }

    @Override
    public void registerSucess() {
        // Closing the screen ends registration; onDestroy then stops the timer and releases the
        // presenter.
        finish();
    }

    private void clearView() {
        // The previous step's image is freed and dropped, so a step never submits a picture
        // cropped for another step.
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        ll_step1.setVisibility(View.GONE);
        ll_step2.setVisibility(View.GONE);
        ll_step3.setVisibility(View.GONE);
        // Transparent backgrounds remove the current-step marker from all three labels before
        // showStepN sets it on one.
        tv_step1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tv_step2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tv_step3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    private void showChooseImgDlg() {
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setItems(new String[]{"相机", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera, any other item is the gallery.
                        if (which == 0) {
                            dialog.dismiss();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            ContentValues values = new ContentValues();
                            // Inserting an empty ContentValues makes a new MediaStore image entry,
                            // and its URI is the file the camera writes the full-size photo into.
                            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            startActivityForResult(intent, INTENT_CODE_CAMERA);
                        } else {
                            dialog.dismiss();
                            Intent i = new Intent(Intent.ACTION_PICK);
                            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(i, INTENT_CODE_IMGS);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, gallery or crop leaves bitmap and the
        // image views as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case INTENT_CODE_CAMERA:
                        // The camera returns no URI here, so the one saved in photoUri is cropped.
                        startPhotoZoom(photoUri);
                        break;
                    case INTENT_CODE_IMGS:
                        // For a gallery pick the chosen image's URI arrives as the result's data.
                        photoUri = data.getData();
                        startPhotoZoom(photoUri);
                        break;
                    case INTENT_CODE_USE_CROP:
                        // With return-data set in startPhotoZoom, the crop activity returns the
                        // image itself under the "data" extra rather than a file.
                        bitmap = (Bitmap) data.getExtras().get("data");
                        // Step 2 shows the picture as the icon; step 3 shows it in a view that
                        // stays hidden until the first crop.
                        if (current_step == 2) {
                            iv_icon.setImageBitmap(bitmap);
                        } else if (current_step == 3) {
                            iv_yyz.setImageBitmap(bitmap);
                            iv_yyz.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    //裁剪
    private void startPhotoZoom(Uri uri) {
        // Starts the system crop action on the image, fixed to a 1:1 ratio and a 300 x 300 output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Asks for the bitmap to be returned in the result extras, where onActivityResult reads
        // it.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);//去脸部检测
        startActivityForResult(intent, INTENT_CODE_USE_CROP);
    }

    private void setListeners() {
        // Each of the four step-2 fields shows its description label while it has any text and
        // hides it when empty; the other two callbacks are left empty.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tv_name.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // shift as the field empties.
                    tv_name.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_yybh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tv_yybh.setVisibility(View.VISIBLE);
                } else {
                    tv_yybh.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_carcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tv_carcode.setVisibility(View.VISIBLE);
                } else {
                    tv_carcode.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_sfzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tv_sfzh.setVisibility(View.VISIBLE);
                } else {
                    tv_sfzh.setVisibility(View.INVISIBLE);
                }
            }
        });

    }
}
