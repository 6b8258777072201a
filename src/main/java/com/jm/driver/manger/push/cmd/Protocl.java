/*
 * Holds the message IDs of the center protocol and the hex helpers ControlCmd uses to build
 * frames. Values travel as hex strings: numbers are left-padded hex, text is GBK bytes ending in a
 * 00 byte, phones, times and distances are BCD, and coordinates are degrees times 600000 in four
 * bytes. A frame is guarded by an XOR check byte and by 7E/7D escaping, which
 * getTransferredProtocl applies and getTransReceiveProtocl reverses.
 */
package com.jm.driver.manger.push.cmd;

import com.library.utils.ConvertUtils;
import com.library.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Protocl {

	public static final String CMD_SEND_HEART = "0002";

	public static final String CMD_SEND_COMMON = "0001";
	
	public static final String CMD_SEND_JQ = "0BD1";
	
	public static final String CMD_SEND_QD = "0B01";
	
	public static final String CMD_SEND_JK = "0BA1";
	
	public static final String CMD_SEND_CKSC = "0BA2";
	
	public static final String CMD_SEND_FINSH = "0B07";
	
	public static final String CMD_SEND_CANCLE = "0B08";
	
	public static final String CMD_SEND_TJFY = "0BA3";
	
	public static final String CMD_SEND_TJFY_SPECAR = "0BB3";

	public static final String CMD_SEND_YYSJ = "";
	
	public static final String CMD_SEND_SXB = "0B21";
	
	public static final String CMD_SEND_LC = "0200";

	/**
	 * 特约车提交费用
	 */
	public static final String CMD_SEND_TJSPECARFY = "0BB3";


	/**
	 * 消息标识
	 */
	public static final String FLAG_CMD = "7E";
	
	/**
	 * 平台下发(返回) 开始********
	 */
	public static final String CMD_RESPONSE_COMMON = "8001";
	
	public static final String CMD_RESPONSE_QDJG = "8B01";//签到结果
	
	public static final String CMD_RESPONSE_QJCK = "8BA1";//去接查看
	
	public static final String CMD_RESPONSE_QRSC = "8BA2";//确认上车查看
	
	public static final String CMD_RESPONSE_XFDD = "8B00";//下发订单
	
	public static final String CMD_RESPONSE_QXDD = "8B09";//取消订单
	
	public static final String CMD_RESPONSE_TBQXDD = "8BA3";//特别取消订单
	
	public static final String CMD_RESPONSE_XFCF = "8B19";//下发相关费用
	
	public static final String CMD_RESPONSE_CKZFXX = "8B20";//查看支付信息
	
	public static final String CMD_RESPONSE_QZXB = "8B21";//强制休班
	
	public static final String CMD_RESPONSE_OTHERLOGIN = "8BC3";//其他设备登录
	
	/**
	 * 平台下发(返回) 结束********
	 */
	
	
	/**
	 * 一些重要的属性
	 */
	public static int CMD_MIN_SIZE = 15;

	public static int RESULT_SUCESS = 0;
	
	public static int RESULT_FAIL = 1;
	
	public static int RESULT_ERROR = 2;
	
	public static int ORDER_TYPE_JS = 0;
	
	public static int ORDER_TYPE_YY = 1;
	
	public static int ORDER_TYPE_ZP = 2;
	
	/**********************************基 本 静 态 方 法*********************************************/
	/**
	 * 检验码
	 */
	protected static byte getProtoclCheckCode(byte[] checkStr) {
		
		// XOR of every byte, e.g. 01, 02, 04 gives 07. Needs at least one byte; an empty array
		// throws ArrayIndexOutOfBoundsException.
		byte result = checkStr[0];
		
		for (int i = 1; i < checkStr.length; i++) {
			result ^= checkStr[i];
		}
		
		return result;
	}

	/**
	 * 如果指定长度的十六进制字串长度不足，则补0。
	 */
	protected static String fillingZero(String valueStr, int length,
			boolean isRight) {
		// 先计算传入的字符串长度
		int size = valueStr.length();
		// Never truncates: a value already as long as length, or longer, is returned unchanged;
		// fillingZero("1a", 4, false) gives 001a.
		if (size < length) {
			int dis = length - size;
			// 声明存储补足0的字符串
			String tempZero = "";
			for (int i = 0; i < dis; i++) {
				tempZero += "0";
			}

			if (isRight) {
				// 右补零
				valueStr += tempZero;
			} else {
				// 左边补零
				valueStr = tempZero + valueStr;
			}
		}
		return valueStr;
	}
	
	/**
	 * 功能描述：进行7e和7d的转换
	 * 
	 */
	protected static String getTransferredProtocl(String protocolBody) {
		int length = protocolBody.length();
		StringBuilder sb = new StringBuilder();
		// Steps through byte-aligned pairs only, so a 7 and e that straddle two bytes are left
		// alone; e.g. 017e02 becomes 017d0202. A trailing odd character is copied as is.
		for (int i = 0; i < length; i += 2) {
			int start = i;
			int end = i + 2;
			String tmp = null;
			if(end > (length-1)){
				tmp = protocolBody.substring(start);
			}else {
				tmp = protocolBody.substring(start, end);
			}

			if ("7d".equalsIgnoreCase(tmp)) {
				sb.append("7d01");
			} else if("7e".equalsIgnoreCase(tmp)){
				sb.append("7d02");
			}else {
				sb.append(tmp);
			}
		}
		return sb.toString();
	}

	/**
	 * Inverse of getTransferredProtocl, matching either letter case of the escape sequences.
	 */
	protected static String getTransReceiveProtocl(String protoclStr){
		// 7d02 must be undone before 7d01. An escaped 7d followed by 02 is "7d0102", and reversing
		// 7d01 first would give "7d02" and then wrongly "7e". \G and the (..) pairs keep each match
		// on a byte boundary, so "07d021" (bytes 07, d0, 21) is left alone.
		return protoclStr.replaceAll("\\G((?:..)*?)7[dD]02", "$17e")
				.replaceAll("\\G((?:..)*?)7[dD]01", "$17d");
	}
	
	protected static int hexIntStrToInt(String hexNum){
		// E.g. 8001 parses to 32769.
		return Integer.parseInt(hexNum, 16);
	}
	
	protected static String intToHexInt(int num){
		// Lower-case and unpadded, e.g. 26 gives 1a; callers pad with fillingZero.
		return Integer.toHexString(num);
	}
	
	protected static String getOrderSerialNo(String orderSerial){
		// Parses the order number as decimal and emits its four bytes as eight hex digits;
		// non-numeric text or values beyond int range throw NumberFormatException.
		return ConvertUtils.bytes2hex(ConvertUtils.intToByte4(Integer.parseInt(orderSerial)));
	}

	protected static String parseOrderSerialNo(String orderSerialCmdStr){
		// Reverses getOrderSerialNo, e.g. 000004d2 gives 1234. Input above 7fffffff throws
		// NumberFormatException because it is parsed as a signed int.
		int orderSerailHexNum = Integer.parseInt(orderSerialCmdStr, 16);
		return orderSerailHexNum +"";
	}
	
	/**
	 * 纬度或经度值(指定格式的数值字符串)转16进制字符串
	 */
	public static String latLngToUINT32Hex(String latOrlng) {
		
		// Scales degrees by 600000 and truncates toward zero: 30.5 gives 18300000.
		int latOrlngInt = (int) (Double.parseDouble(latOrlng) * 600000);
		
		// 因为经纬度值是32位，所以只能用其中的 低32 位
		byte[] byte4 = ConvertUtils.intToByte4(latOrlngInt);

		return ConvertUtils.bytes2hex(byte4);
	}
	
	public static String uint32ToLatLng(String latLngCmd) {
		
		// Parsed as a signed int, so hex above 7fffffff throws NumberFormatException; 18300000 in
		// hex divides back to 30.5.
		int latlngInt = Integer.parseInt(latLngCmd, 16);
		
		double latlng = latlngInt / 600000.0;
		
		return String.valueOf(latlng);
	}

	public static String  getString(String strValue){
		// Null or empty input yields only the 00 terminator; AB gives 414200. If GBK were
		// unavailable, the result stays 00.
		String result = "00";
		if(!StringUtils.isEmpty(strValue)) {
			byte[] temp = null;
			try {
				temp = strValue.getBytes("gbk");
				result = ConvertUtils.bytes2hex(temp) + result;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String cmdStringstr2String(String cmdStringValue){
		String result = null;
		try {
			// Returns null when GBK is unsupported; a 00 byte in the input is decoded as a NUL
			// character, not stripped.
			result = new String(ConvertUtils.HexStrToByte(cmdStringValue),"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 按 "00" 结尾分割十六进制字符串
	 */
	public static List<String> end00StringToArray(String str){
		String temp = "";
		List<String> strArray = new ArrayList<String>();
		// Each 00 byte closes one entry: 4100420043 gives 41 and 42, and the final 43, having no
		// terminator, is dropped; two 00 bytes in a row add an empty entry.
		for(int i = 0; i < (str.length()/2);i++){

			String s = str.substring(i * 2, i * 2+2);
			if(s.equals("00")){
				strArray.add(temp);
				temp = "";
			}else{
				temp+=s;
			}
		}
		return strArray;
	}

	/**
	 * 获取司机的16进制 11位手机号码
	 */
	public static String getDriverPhoneCmd(String phone) {
		// The BCD digits are left-padded to 12 hex digits, six bytes.
		return fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(phone)), 12, false);
	}

	public static String parseDriverPhoneCmd(String phoneCmd){
		return ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(phoneCmd));
	}

	/**
	 * 获取长度的16进制值,返回的16进制串必须满足4位,不足补0
	 */
	protected static String getContentLen(int length){
		// E.g. a 20-byte body gives 14, padded to 0014.
		String temp = intToHexInt(length);
		temp = fillingZero(temp, 4, false);
		return temp;
	}
	
	/**
	 * 获取流水号的16进制值,返回的16进制串必须满足4位,不足补0
	 */
	protected static String getSerCmd(int serno){
		String temp = intToHexInt(serno);
		int serLength = 4;
		temp = fillingZero(temp,serLength,false);
		return temp;
	}

	/**
	 * 获取车辆状态标志位
	 */
	protected static String getCarLocStatusCmd(boolean isGps,int carStatus){

		String state = "00000001";

		// Statuses 0 to 3 map to fixed flag words, with isGps choosing the second of each pair;
		// any other status keeps 00000001 regardless of isGps.
		switch (carStatus){
			case 0:{
				state = "00000041";
				if(isGps) state = "00000240";
				break;
			}
			case 1:{
				state = "00000221";
				if(isGps) state = "00000220";
				break;
			}
			case 2:{
				state = "00000001";
				if(isGps) state = "00000000";
				break;
			}
			case 3:{
				state = "00000201";
				if(isGps) state = "00000200";
				break;
			}
		}

		return state;
	}

}
