/*
 * Holds the app's shared constant values: request codes, stored-key names, integer status and type
 * codes for drivers, cars, orders, payments and results, the DES key and IV, and the action
 * strings for push responses. The codes are plain ints, so callers compare them with == against
 * the numbers shown here.
 */
package com.jm.driver;

/**
 * <pre>
 *     desc  : 系统常量
 * </pre>
 */
public class Constants {
    /**
     * 回调
     */
    public static final int CODE_ATY_REGISTER = 0;
    /**
     * Request codes run 0 to 3 and are all distinct, so a result handler can tell which screen
     * returned by the code alone.
     */
    public static final int CODE_ATY_FORGETPWD = 1;
    public static final int CODE_ATY_LOGIN = 2;
    public static final int CODE_ATY_ORDERPAY=3;
    /**
     * The remaining string constants in this file are plain names with no behaviour attached; the
     * stored data is found under whatever string is given here.
     */
    public static final String SP_DRIVER_REMBER = "rember_driver";
    /**
     * 上次登录的司机帐号
     */
    public static final String SP_DRIVER_LASTLOGIN = "last_login_phone";
    /**
     * 司机班次先的有效针单数，是否完成交班（用司机+班次号区分）
     */
    public static final String SP_DRIVER_DUTY_ORDERCOUNT = "duty_ordercount";
    /**
     * 司机电子号类型:1出租车，2泰达
     */
    public static final int DEF_DRIVER_TYPE_TAXI = 1;
    /**
     * Driver types start at 1, so an int field left at its default 0 (as in DriverInfo.driverType)
     * matches neither the taxi nor the other type.
     */
    public static final int DEF_DRIVER_TYPE_SPECAR = 2;

    /**
     * Duty states are 0 for on and 1 for off.
     */
    public static final int STATUS_DUTY_ON = 0x00;    //在线
    public static final int STATUS_DUTY_OFF = 0x01;   //下线

    /**
     * 车辆：0：在途空1：处于空车状态 2：处于科车状态3：处于载车状态
     */
    public static final int STATUS_CAR_ZTK = 0x0;
    /**
     * Car states take the four values 0 to 3; 0 is also an int field's default, so an unset car
     * status reads as STATUS_CAR_ZTK.
     */
    public static final int STATUS_CAR_KTZ = 0x01;    //空停止状态
    public static final int STATUS_CAR_KC = 0x02;     //科车状态
    public static final int STATUS_CAR_ZC = 0x03;     //载车状态

    /**
     * 订单类型：0即时，1预约
     */
    public static final int TYPE_ORDER_JS = 0x0;    //即时
    public static final int TYPE_ORDER_YY = 0x1;    //预约

    /**
     * 订单状态：0、新单 1.抢接状态（接单） 2.出车状态（空车状态）3.完成状态（结单） 4.取消
     */
    public static final int STATUS_ORDER_CREATE = 0x0;           //新单
    /**
     * Order states are numbered 0 to 4 in the order given in the comment above, from new order
     * through grabbed, started and finished to cancelled.
     */
    public static final int STATUS_ORDER_QJCK = 0x01;           //抢接
    public static final int STATUS_ORDER_CKSC = 0x2;            //出空上车
    public static final int STATUS_ORDER_FINISH = 0x3;          //完成
    public static final int STATUS_ORDER_CANCLE = 0x4;          //取消

    /**
     * 订单支付状态：0 否  1 是 ， -1 未提交
     */
    public static final int STATUS_ORDER_PAY_YES = 0x1;         //支付成功
    public static final int STATUS_ORDER_PAY_NO = 0x0;          //支付失败
    /**
     * -0x1 is -1, the only negative code, so "not submitted" stays apart from the 0 and 1 pay
     * results.
     */
    public static final int STATUS_ORDER_PAY_NOTCOMMIT = -0x1;  //未提交


    /**
     * 订单支付方式
     */
    public static final int TYPE_PAY_ZFB = 0x1;             //支付宝扫描
    public static final int TYPE_PAY_TJCK = 0x1;             //提交车队
    public static final int TYPE_PAY_XJ = 0x2;              //现金
    public static final int TYPE_PAY_YHK = 0x4;              //银行卡POS




    /**
     * 状态反馈结果：0失败，1成功
     */
    public static final int STATUS_RESULT_FAIL = 0x0;
    /**
     * Result codes use 0 for failure and 1 for success, the same values as the pay no/yes codes.
     */
    public static final int STATUS_RESULT_SUCCESS = 0x1;


    /**
     * DES加密，需要与接口配置对应上
     */
    public static String CONFIG_DES_KEY = "CHANGEME";

    /**
     * The IV holds 8 bytes, which is the DES block size, and it must stay identical to the one
     * used on the interface side.
     */
    public static byte[] CONFIG_DES_IV = { (byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };

    /**
     * 推送返回：当前指令执行成功 不播放TTS
     */
    public static final String ACTION_CONTROL_RESPONSE_COMMON = "control_common";
    /**
     * 推送返回：下单成功
     */
    public static final String ACTION_CONTROL_RESPONSE_XD = "control_xd";
    /**
     * 推送返回：一键追加即时单(抢接)
     */
    public static final String ACTION_CONTROL_RESPONSE_QDRESULT = "control_qdresult";
    /**
     * 推送返回：抢接界面（业务系统反馈消息 并且未在服务端抢到此单 ）
     */
    public static final String ACTION_CONTROL_RESPONSE_QZXB = "control_qzxb";
    /**
     * 推送返回：一键追加预约单已完成，或者“取消抢接”
     */
    public static final String ACTION_CONTROL_RESPONSE_ZXQXDD = "control_zxqxdd";
    /**
     * 推送返回：取消抢接
     */
    public static final String ACTION_CONTROL_RESPONSE_QJCK = "control_qjck";
    /**
     * 推送返回：空车上车返回,(车管抢接)
     */
    public static final String ACTION_CONTROL_RESPONSE_QRCKSC = "control_qrcksc";
    /**
     * 推送返回：已经点前但未接单
     */
    public static final String ACTION_CONTROL_RESPONSE_OTHERDUTYON = "control_otherdutyon";
    /**
     * 客户端：费用显示界面
     */
    public static final String ACTION_CONTROL_RESPONSE_COST = "control_cost";
    /**
     * 推送返回：乘客支付结果
     */
    public static final String ACTION_CONTROL_RESPONSE_PASPAYRESULT = "control_paspay";

}
