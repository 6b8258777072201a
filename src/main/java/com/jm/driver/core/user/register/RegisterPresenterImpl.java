/*
 * Runs registration as a three-step wizard whose state lives in the presenter's fields. getYzm
 * asks the server about the phone and may request a code. doStep1 checks the code. doStep2
 * validates the driver details and uploads the icon. doStep3 uploads a second image, and then
 * register sends everything. Each server reply comes back through an EventBus handler, which hides
 * the loading dialog and either moves the view on or shows a tip. curr_step tells the shared
 * upload handler which image has just finished.
 */
package com.jm.driver.core.user.register;

import android.graphics.Bitmap;

import com.jm.driver.bean.api.ApiCompanyList;
import com.jm.driver.bean.event.CompanyListEvent;
import com.jm.driver.bean.event.PhoneUniEvent;
import com.jm.driver.bean.event.RegisterEvent;
import com.jm.driver.bean.event.UpPicEvent;
import com.jm.driver.bean.event.YzmCheckEvent;
import com.jm.driver.utils.ModuleUtils;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterPresenterImpl extends MvpBasePresenter<RegisterView, RegisterInterctor> implements RegisterPresenter {
    /**
     * Stays 0 until doStep2 sets 2 and doStep3 sets 3; a successful upload while it is 0 stores
     * nothing.
     */
    private int curr_step = 0;//当前到哪步
    private String phone;//手机号
    private String pwd;//密码
    private ApiCompanyList apiCompanyList;//所有代理商信息
    private ApiCompanyList.CompanyListEntity company;//选择的运力公司
    private String name;//司机名字
    private String yybh;//运营证号
    private String carcode;//车牌号码
    private String sfzh;//身份证号
    private String icon_name;//头像地址
    private String zs_name;//运营资格证地址

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
    }

    /**
     * 注册事件
     *
     * @param event
     */
    @Subscribe
    public void handRegisterEvent(RegisterEvent event) {
        view.hideLoadding();
        view.showTip(event.getDesc());
        if (event.isSuccess()) {
            view.registerSucess();
        }
    }

    /**
     * 验证码校验事件
     *
     * @param event
     */
    @Subscribe
    public void handCheckYzmEvent(YzmCheckEvent event) {
        view.hideLoadding();
        if (event.isPass()) {
            view.showStep2();
            // The company list is fetched only after the code passes, and doStep2 needs that list
            // to resolve comPos.
            interactor.getCompanyList();
        } else {
            view.showTip(event.getDesc());
        }
    }

    /**
     * 图片上传事件
     *
     * @param event
     */
    @Subscribe
    public void handUpPicEvent(UpPicEvent event) {
        view.hideLoadding();
        if (event.isSuccess()) {
            // The step 2 upload result becomes icon_name and shows step 3; the step 3 result
            // becomes zs_name and sends the registration straight away.
            if (curr_step == 2) {
                icon_name = event.getDesc();
                view.showStep3();
            } else if (curr_step == 3) {
                zs_name = event.getDesc();
                register();
            }
        } else {
            view.showTip(event.getDesc());
        }
    }

    /**
     * 手机号验证唯一性事件
     *
     * @param event
     */
    @Subscribe
    public void handPhoneUniEvent(PhoneUniEvent event) {
        view.hideLoadding();
        if (event.isUni()) {
            // A true flag, which the interactor sets for code 1, stops here and shows the server
            // message; otherwise getYzmStart is called and a code of type 0 is requested.
            view.showTip(event.getDesc());//手机号已经注册
        } else {
            //启动获取验证码
            view.getYzmStart();
            interactor.getYzm(phone, "0");
        }
    }

    /**
     * 获取代理商公司信息事件
     *
     * @param event
     */
    @Subscribe
    public void handCompanyListEvent(CompanyListEvent event) {
        apiCompanyList = event.getApiCompanyList();
        // A null or empty list leaves the view unchanged but still replaces apiCompanyList, so
        // doStep2 then rejects every selection.
        if (apiCompanyList != null && apiCompanyList.getCompanyList().size() > 0) {
            List<ApiCompanyList.CompanyListEntity> list = apiCompanyList.getCompanyList();
            String names[] = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getCOMPANYNAME();
            }
            view.refreshCompanyList(names);
        }
    }

    @Override
    public RegisterInterctor createInteractor() {
        return new RegisterInterctorImpl();
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getYzm(String phone) {
        String errorMsg = ModuleUtils.checkPhone(phone);
        if (errorMsg != null) {
            view.showTip(errorMsg);
            return;
        }
        // The phone is stored only after it passes the check; doStep1 and register use this stored
        // value, not any later edit of the field.
        this.phone = phone;
        view.showLoadding("验证手机号中，请稍候....");
        interactor.checkPhoneUni(phone);
    }

    @Override
    public void upPic(Bitmap bitmap) {
        if (bitmap != null) {
            view.showLoadding("图像上传中，请稍候..");
            interactor.upPic(bitmap);
        }
    }

    @Override
    public void doStep1(String yzm, String pwd, boolean isxyChecked) {
        if (!isxyChecked) {
            view.showTip("阅读并同意 使用协议才能注册");
            return;
        }
        // Example: a 5-character password is rejected here, while a 6-character one passes.
        if (pwd.length() < 6) {
            view.showTip("请输入长度大于6位的密码");
            return;
        }
        if (StringUtils.isEmpty(yzm)) {
            view.showTip("请输入正确的验证码");
            return;
        }
        this.pwd = pwd;
        view.showLoadding("正在校验验证码,请稍候..");
        interactor.checkYzm(phone, yzm, "0");
    }

    @Override
    public void doStep2(String name, String yybh, String carcode, String sfzh, int comPos, Bitmap icon) {
        // The name must match 2 to 6 characters from the range U+4E00 to U+9FA5.
        if (StringUtils.isEmpty(name) || !RegexUtils.match("[\u4e00-\u9fa5]{2,6}", name)) {
            view.showTip("请输入正确的名字");
            return;
        }
        if (StringUtils.isEmpty(yybh) || !RegexUtils.match("[a-zA-Z0-9]+", yybh)) {
            view.showTip("请输入正确的运营证编号");
            return;
        }
        // The plate must have at least 7 characters and match one character from U+4E00 to U+9FA5
        // followed by six letters or digits.
        if (carcode.length() < 7 || !RegexUtils.match("^[\u4e00-\u9fa5]{1}[A-Za-z0-9]{6}$", carcode)) {
            view.showTip("请输入正确的车牌号码");
            return;
        }
        // The ID must have at least 18 characters and match 17 digits followed by one final
        // character from the class, which includes x and X.
        if (sfzh.length() < 18 || !RegexUtils.match("^[\\d]{17}[x|X|\\d]{1}$", sfzh)) {
            view.showTip("请输入正确的身份证号码");
            return;
        }
        if (icon == null) {
            view.showTip("请设置头像");
            return;
        }
        // comPos indexes the list stored by handCompanyListEvent, so this check fails until that
        // list has arrived.
        if (apiCompanyList == null || comPos < 0 || comPos >= apiCompanyList.getCompanyList().size()) {
            view.showTip("请选择运力公司");
            return;
        }
        this.name = name;
        this.yybh = yybh;
        this.carcode = carcode;
        this.sfzh = sfzh;
        company = apiCompanyList.getCompanyList().get(comPos);
        // curr_step is set before upPic so that the upload handler stores the result as icon_name.
        curr_step = 2;
        upPic(icon);
    }

    @Override
    public void doStep3(Bitmap bitmap) {
        if (bitmap == null) {
            view.showTip("请上传运营资格证");
            return;
        }
        curr_step = 3;
        upPic(bitmap);
    }

    /**
     * Relies on phone, pwd, company and the other fields from the earlier steps; it is called only
     * from the step 3 branch of the upload handler.
     */
    private void register() {
        view.showLoadding("注册中，请稍候...");
        interactor.register(phone, ModuleUtils.DesEncry(pwd),
                company.getCOMPANYID(),
                name,
                yybh,
                carcode,
                sfzh,
                icon_name,
                zs_name);
    }
}
