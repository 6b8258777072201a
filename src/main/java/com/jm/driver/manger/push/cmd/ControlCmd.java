/*
 * Builds the hex-string frames the driver app sends to the control center. Each public builder
 * encodes its fields as hex into a body and passes it to getCmd, which prefixes a header of
 * message ID, body length, BCD driver phone and serial number, appends an XOR check byte, escapes
 * 7E and 7D bytes and wraps the result in 7E flags. Every frame built takes the next value of the
 * serial counter held in AppManger, so building a frame that is never sent still advances the
 * counter.
 */
package com.jm.driver.manger.push.cmd;

import com.jm.driver.manger.AppManger;
import com.jm.driver.utils.ModuleUtils;
import com.library.utils.ConvertUtils;

public class ControlCmd extends Protocl {

	private static String getDriverPhone() {
		// Used when AppManger has no driver, so the header always gets an eleven-digit phone
		// field.
		String phon = "11111111111";
		if(AppManger.getInstance().driver!=null){
			phon = AppManger.getInstance().driver.getMobilePhone();
		}
		return phon;
	}

	protected synchronized static int getSerialNo() {
		// Synchronized on the class so two frames built at once through this method get distinct
		// numbers; the modulo makes the value wrap, e.g. 9998 + 1 = 9999, and 9999 % 9999 = 0.
		AppManger.getInstance().serial_no = (AppManger.getInstance().serial_no + 1) % 9999;
		return AppManger.getInstance().serial_no;
	}

	/**
	 * 获取心跳数据
	 */
	public static String getHeartCmd(){
		return getCmd(Protocl.CMD_SEND_HEART, "");
	}

	/**
	 * 获取通用应答
	 */
	public static String getCommonResponse(int centerMsgSer,String centerMsgID, int msgResult){
		StringBuilder sb = new StringBuilder();
		// Example: serial 26 becomes 1a, padded to 001a, and result 0 becomes 00; getCmd later
		// upper-cases the whole frame.
		sb.append(fillingZero(intToHexInt(centerMsgSer), 4, false));//消息流水号
		sb.append(centerMsgID);//消息ID
		sb.append("0" + msgResult);//执行的结果(不能超过两位数)

		return getCmd(Protocl.CMD_SEND_COMMON, sb.toString());
	}

	/**
	 * 获取激请命令
	 */
	public static String getJqCmd(String token, String JqOrderNo, String referralPeople){
		StringBuilder sb = new StringBuilder();
		// Only the token is converted to GBK hex with a 00 terminator; the order number and
		// referral are appended verbatim and must already be hex, because getCmd decodes the whole
		// body as hex.
		sb.append(getString(token));
		sb.append(JqOrderNo);
		sb.append(referralPeople);
		return getCmd(Protocl.CMD_SEND_JQ, sb.toString());
	}

	/**
	 * 获取签到命令
	 */
	public static String getQdCmd(String orderNo){
		return getCmd(Protocl.CMD_SEND_QD, getOrderSerialNo(orderNo));
	}

	/**
	 * 获取去接查看命令
	 */
	public static String getQjCkCmd(String orderNo){
		return getCmd(Protocl.CMD_SEND_JK, getOrderSerialNo(orderNo));
	}

	/**
	 * 获取确认上车查看命令
	 */
	public static String getQrCkScCmd(String orderNo){
		return getCmd(Protocl.CMD_SEND_CKSC, getOrderSerialNo(orderNo));
	}

	/**
	 * 获取订单完成命令
	 */
	public static String getOrderFinishCmd(String orderNo){
		return getCmd(Protocl.CMD_SEND_FINSH, getOrderSerialNo(orderNo));
	}

	/**
	 * 获取取消订单命令
	 */
	public static String getOrderCancleCmd(String orderNo,int cancleReason){
		StringBuilder sb = new StringBuilder();
		sb.append(getOrderSerialNo(orderNo));
		// The reason is padded in decimal, not hex: 3 gives 03 and 12 gives 12.
		sb.append(fillingZero(cancleReason + "", 2, false));
		return getCmd(Protocl.CMD_SEND_CANCLE, sb.toString());
	}

	/**
	 * 获取提交费用命令
	 */
	public static String getCommitCost(String orderNo,int payType,String useTime,float distance,String cost,String tips,String paypass,boolean isYz){
		StringBuilder sb = new StringBuilder();
		sb.append(getOrderSerialNo(orderNo));//订单号
		sb.append(fillingZero(payType+"", 2, false));//付款方式
		// The time digits are BCD-encoded and left-padded to four hex digits, two bytes.
		sb.append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(useTime)),4,false));//计费时间
		// Distance is sent in tenths and truncated: 12.34 becomes 123 before BCD encoding into six
		// hex digits.
		sb.append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(((int)(distance * 10))+"")),6,false));//计费里程
		// Fees are DES-encrypted by ModuleUtils before GBK hex encoding with a 00 terminator.
		sb.append(getString(ModuleUtils.DesEncry(cost)));//车费
		sb.append(getString(ModuleUtils.DesEncry(tips)));//小费

		// isYz both appends the pay password here and switches the message ID to
		// CMD_SEND_TJFY_SPECAR below.
		if(isYz){
			sb.append(getString(paypass));
		}

		String cmdType = Protocl.CMD_SEND_TJFY;
		if(isYz){
			cmdType = Protocl.CMD_SEND_TJFY_SPECAR;
		}
		return getCmd(cmdType, sb.toString());
	}

	public static String getDriverWorkStatus(int workStasus,String jqno){
		StringBuilder sb = new StringBuilder();
		sb.append(fillingZero(intToHexInt(workStasus), 2, false));
		sb.append(getString(jqno));
		return getCmd(Protocl.CMD_SEND_SXB, sb.toString());
	}

	/**
	 * 推送位置消息
	 */
	public static String getPushPositionMsg(boolean isGps,int carStatus,String lat,String lng,float speed,int direction,String timestr){

		// Speed goes through ModuleUtils.formatPoint and is then sent in tenths as hex: 36.5 gives
		// 365, hex 16d, padded to 016d.
		float theSpeed = ModuleUtils.formatPoint(speed, 1);

		StringBuilder sb = new StringBuilder();
		// The alarm field is always sent as zero by this builder.
		sb.append("00000000");//报警标志
		sb.append(getCarLocStatusCmd(isGps,carStatus));//车辆状态
		sb.append(latLngToUINT32Hex(lat));//纬度
		sb.append(latLngToUINT32Hex(lng));//经度
		sb.append(fillingZero(Integer.toHexString((int)(theSpeed * 10)),4,false));//速度
		sb.append(fillingZero(Integer.toHexString(direction),2,false));//方向
		sb.append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(timestr)),12,false));//时间
		return getCmd(Protocl.CMD_SEND_LC, sb.toString());
	}

	/**
	 * 推送特约费用命令
	 */
	public static String getPushSpecarCostMsg(String orderNo,int payType,String useTime,float distance,String payCost,String difCost,String otherCost){

		StringBuilder sb = new StringBuilder();
		sb.append(getOrderSerialNo(orderNo));
		// Unlike getCommitCost, the pay type here is written in hex, so 10 becomes 0a rather than
		// 10; the other cost below is not DES-encrypted.
		sb.append(fillingZero(Integer.toHexString(payType),2,false));
		sb.append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(useTime)),4,false));
		sb.append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(((int)(distance * 10))+"")),6,false));
		sb.append(getString(ModuleUtils.DesEncry(payCost)));
		sb.append(getString(ModuleUtils.DesEncry(difCost)));
		sb.append(getString(otherCost));

		return getCmd(Protocl.CMD_SEND_TJSPECARFY, sb.toString());
	}

	/**
	 * 获取检验码及转换
	 */
	public static String getCmd(String msgID,String content) {

		// A null body is treated as empty, giving a header-only frame such as the heartbeat.
		if (content == null)
			content = "";

		byte[] checkArray = null;

		/** 消息头 + 消息体(不含标识) **/
		StringBuilder sb = new StringBuilder();
		// The length field counts bytes, two hex characters each, measured before escaping.
		sb.append(getCmdHeader(msgID,content.length() / 2));
		sb.append(content);

		checkArray = ConvertUtils.HexStrToByte(sb.toString());
		// The check byte covers header and body and is computed on the unescaped bytes; the check
		// byte itself is escaped with them, while the outer 7E flags are added afterwards and stay
		// literal.
		byte proCheckCode = getProtoclCheckCode(checkArray);
		String proCheckCodeStr = ConvertUtils.byteToHexStr(proCheckCode);
		sb.append(proCheckCodeStr);//获取检验码

		String protocl = Protocl.FLAG_CMD + Protocl.getTransferredProtocl(sb.toString())+ Protocl.FLAG_CMD;
		// Upper-casing normalises the lower-case digits from Integer.toHexString and the
		// lower-case escape sequences.
		return protocl.toUpperCase();
	}

    /**
     * 构建命令头
     */
	public static String getCmdHeader(String msgId,int contentLen){
		// The header is 24 hex digits: ID 4, length 4, phone 12, serial 4; each call takes a new
		// serial number.
		StringBuilder headerStr = new StringBuilder();
		headerStr.append(msgId);
		headerStr.append(getContentLen(contentLen));
		headerStr.append(getDriverPhoneCmd(getDriverPhone()));//电话号码
		headerStr.append(getSerCmd(getSerialNo()));//流水号
		return headerStr.toString();
	}


}
