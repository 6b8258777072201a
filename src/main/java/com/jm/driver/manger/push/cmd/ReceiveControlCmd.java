/*
 * Turns hex-string frames from the central server into response beans. parseCenterResponse finds
 * the frame flags, unescapes the body with getTransReceiveProtocl and splits off the header and
 * the trailing check code. It passes the content on as a hex string, and callers hand that content
 * to the type-specific parser for the message ID. All offsets count hex characters, so two
 * characters make one byte. Each parser returns null when the length does not fit its layout.
 * Variable-length text at the end of a body is split by end00StringToArray and decoded with
 * cmdStringstr2String.
 */
package com.jm.driver.manger.push.cmd;

import com.jm.driver.bean.control.CenterResponse;
import com.jm.driver.bean.control.CmdCommonResponse;
import com.jm.driver.bean.control.CmdCostResponse;
import com.jm.driver.bean.control.CmdOtherDutyOnResponse;
import com.jm.driver.bean.control.CmdPasPayResultResponse;
import com.jm.driver.bean.control.CmdQdResultResponse;
import com.jm.driver.bean.control.CmdQrCkScResponse;
import com.jm.driver.bean.control.CmdQrQjCkResponse;
import com.jm.driver.bean.control.CmdQzXbResponse;
import com.jm.driver.bean.control.CmdXDResponse;
import com.jm.driver.bean.control.CmdZxQxDdResponse;
import com.jm.driver.utils.ModuleUtils;
import com.library.utils.ConvertUtils;

import java.util.List;

public class ReceiveControlCmd extends Protocl {
    /***
     * 是否是心跳回复指令
     */
    public static boolean isHeartCmd(String cmdStr) {
        // A heartbeat reply is a general reply (CMD_RESPONSE_COMMON) whose echoed message ID is
        // CMD_SEND_HEART; any other frame, or one that fails to parse, gives false.
        boolean isOk = false;
        CenterResponse centerRes = parseCenterResponse(cmdStr);
        if (centerRes != null && centerRes.getCenterMsgID().equals(CMD_RESPONSE_COMMON)) {
            CmdCommonResponse comResponse = parseCommonResponse(centerRes.getContent());
            if (comResponse != null && comResponse.getMsgID().equals(CMD_SEND_HEART)) {
                //是心跳响应指令
                isOk = true;
            }
        }
        return isOk;
    }

    /**
     * 解析中心指令
     */
    public static CenterResponse parseCenterResponse(String cmdStr) {
        CenterResponse response = null;
        int[] indexs = ModuleUtils.getCmdFlagIndex(cmdStr);
        // Both flags must be found, and the byte count (hex length / 2) must exceed CMD_MIN_SIZE;
        // otherwise the result is null.
        if (indexs[0] > -1 && indexs[1] > -1 && cmdStr.length() / 2 > CMD_MIN_SIZE) {
            response = new CenterResponse();
            String temp = cmdStr.substring(indexs[0] + FLAG_CMD.length(), indexs[1]);
            // Unescaping runs before any field is cut, so the fixed offsets below apply to the
            // unescaped body.
            temp = getTransReceiveProtocl(temp);
            // Header layout: 2-byte message ID, 2-byte content length, 6-byte phone field, 2-byte
            // serial number; the content runs up to the final byte, which is the check code.
            response.setCenterMsgID(temp.substring(0, 4));
            response.setCenterContentLen(hexIntStrToInt(temp.substring(4, 8)));
            response.setCenterDriverPhone(parseDriverPhoneCmd(temp.substring(8, 20)));
            response.setCenterSerno(hexIntStrToInt(temp.substring(20, 24)));
            response.setContent(temp.substring(24, temp.length() - 2));
            response.setCheckNo(temp.substring(temp.length() - 2));
            // The check code is recomputed over everything except the received check byte and
            // stored beside it in uppercase hex.
            byte[] centerCmdByte = ConvertUtils.HexStrToByte(temp.substring(0, temp.length() - 2));
            String calcStrNo = ConvertUtils.byteToHexStr(getProtoclCheckCode(centerCmdByte)).toUpperCase();
            response.setCheckNoCalc(calcStrNo);
        }
        return response;
    }

    /**
     * 解析常用回复
     */
    public static CmdCommonResponse parseCommonResponse(String comIn) {
        CmdCommonResponse response = null;
        // At least 5 bytes: 2-byte serial number, 2-byte ID of the message being answered, and a
        // result read from offset 8 to the end.
        if (comIn.length() >= 10) {
            response = new CmdCommonResponse();
            response.setMsgSerno(hexIntStrToInt(comIn.substring(0, 4)));
            String msgId = comIn.substring(4, 8);
            response.setMsgID(msgId);
            response.setResult(hexIntStrToInt(comIn.substring(8)));
        }
        return response;
    }

    /**
     * 解析司机上线任务
     */
    public static CmdXDResponse parseXDResponse(String taskIn) {
        CmdXDResponse response = null;
        // Needs a 4-byte order ID, a 1-byte type and 6 BCD bytes (12 digits), plus at least one
        // character of trailing text.
        if (taskIn.length() > 22) {
            response = new CmdXDResponse();
            response.setOrderID(parseOrderSerialNo(taskIn.substring(0, 8)));
            response.setOrderType(hexIntStrToInt(taskIn.substring(8, 10)));
            response.setDate(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(taskIn.substring(10, 22))));
            List<String> dests = end00StringToArray(taskIn.substring(22));
            if (dests != null && dests.size() > 0) {
                response.setOrderAddrDesc(cmdStringstr2String(dests.get(0)));
            }
        }
        return response;
    }

    /**
     * 解析抢单结果
     */
    public static CmdQdResultResponse parseQdResultResponse(String qdResultIn) {
        CmdQdResultResponse response = null;
        // Exactly 4 bytes (only an order ID) means the grab failed. 29 bytes or more means it
        // succeeded and carries the full details. Lengths from 9 to 57 characters return null.
        if (qdResultIn.length() == 8) {
            response = new CmdQdResultResponse();
            response.setQdSuccess(false);
            response.setOrderID(parseOrderSerialNo(qdResultIn.substring(0, 8)));
        } else if (qdResultIn.length() >= 58) {
            response = new CmdQdResultResponse();
            response.setQdSuccess(true);
            response.setOrderID(parseOrderSerialNo(qdResultIn.substring(0, 8)));
            response.setOrderType(hexIntStrToInt(qdResultIn.substring(8, 10)));
            response.setUseDate(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(qdResultIn.substring(10, 22))));
            //接单时的位置
            response.setPassgerLng(uint32ToLatLng(qdResultIn.substring(22, 30)));
            response.setPassgerLat(uint32ToLatLng(qdResultIn.substring(30, 38)));
            //结束位置
            response.setEndLng(uint32ToLatLng(qdResultIn.substring(38, 46)));
            response.setEndLat(uint32ToLatLng(qdResultIn.substring(46, 54)));

            // The tip is 2 BCD bytes, which gives 4 decimal digits.
            response.setTip(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(qdResultIn.substring(54, 58))));
            // The first trailing string is the passenger phone and the second, if present, the
            // order description.
            List<String> dests = end00StringToArray(qdResultIn.substring(58));
            if (dests != null && dests.size() > 0) {
                response.setPassgerPhone(cmdStringstr2String(dests.get(0)));
                if (dests.size() > 1) {
                    response.setOrderDesc(cmdStringstr2String(dests.get(1)));
                }
            }
        }
        return response;
    }

    /**
     * 解析确认接单结果
     */
    public static CmdQrQjCkResponse parseQrQjCkResponse(String qrQjIn) {
        CmdQrQjCkResponse response = null;
        // Only an exact 4-byte order serial is accepted; the two parsers that follow use the same
        // rule.
        if (qrQjIn.length() == 8) {
            response = new CmdQrQjCkResponse();
            response.setOrderSno(parseOrderSerialNo(qrQjIn.substring(0)));
        }
        return response;
    }

    /**
     * 解析确认出库
     */
    public static CmdQrCkScResponse parseQrCkScResponse(String qrQjIn) {
        CmdQrCkScResponse response = null;
        if (qrQjIn.length() == 8) {
            response = new CmdQrCkScResponse();
            response.setOrderSno(parseOrderSerialNo(qrQjIn.substring(0)));
        }
        return response;
    }

    /**
     * 解析终止取消订单
     */
    public static CmdZxQxDdResponse parseZxQxDdResponse(String qrQjIn) {
        CmdZxQxDdResponse response = null;
        if (qrQjIn.length() == 8) {
            response = new CmdZxQxDdResponse();
            response.setOrderSno(parseOrderSerialNo(qrQjIn.substring(0)));
        }
        return response;
    }

    /**
     * 中心下发订单费用
     */
    public static CmdCostResponse parseCostResponse(String costIn) {
        CmdCostResponse response = null;
        // Layout: 4-byte order ID, 2 BCD bytes of use time (4 digits), 3 BCD bytes of distance (6
        // digits), then the cost and tip as trailing strings; at exactly 18 characters both
        // strings are absent.
        if (costIn.length() >= 18) {
            response = new CmdCostResponse();
            response.setOrderID(parseOrderSerialNo(costIn.substring(0, 8)));
            response.setUseTime(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(costIn.substring(8, 12))));
            response.setTotalDistance(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(costIn.substring(12, 18))));
            List<String> dests = end00StringToArray(costIn.substring(18));
            if (dests != null && dests.size() > 0) {
                response.setCost(cmdStringstr2String(dests.get(0)));
                if (dests.size() > 1) {
                    response.setTip(cmdStringstr2String(dests.get(1)));
                }
            }
        }
        return response;
    }

    /**
     * 支付结果指令
     */
    public static CmdPasPayResultResponse parsePayResultResponse(String costIn) {
        CmdPasPayResultResponse response = null;
        // Layout: 4-byte order ID and a 1-byte result, followed by an optional description string.
        if (costIn.length() >= 10) {
            response = new CmdPasPayResultResponse();
            response.setOrderID(parseOrderSerialNo(costIn.substring(0, 8)));
            response.setPayResult(hexIntStrToInt(costIn.substring(8, 10)));
            List<String> dests = end00StringToArray(costIn.substring(10));
            if (dests != null && dests.size() > 0) {
                response.setDesc(cmdStringstr2String(dests.get(0)));
            }
        }
        return response;
    }

    /**
     * 轻载试驾行为
     */
    public static CmdQzXbResponse parseQzSjXb(String qzIn) {
        CmdQzXbResponse response = null;
        // The whole content is text, and only its first string is kept; empty content gives null.
        List<String> dests = end00StringToArray(qzIn);
        if (dests != null && dests.size() > 0) {
            response = new CmdQzXbResponse();
            response.setReasonDesc(cmdStringstr2String(dests.get(0)));
        }
        return response;
    }

    /**
     * 下班指令
     */
    public static CmdOtherDutyOnResponse parseOtherDutyOn(String cmdIn) {
        CmdOtherDutyOnResponse response = null;
        // Needs more than one byte. The first byte is the type, the description string follows.
        if (cmdIn.length() > 2) {
            response = new CmdOtherDutyOnResponse();
            // The type stays as its raw two-character hex text rather than being converted to a
            // number.
            String type = cmdIn.substring(0, 2);
            response.setType(type);
            List<String> dests = end00StringToArray(cmdIn.substring(2));
            if (dests != null && dests.size() > 0) {
                response.setDesc(cmdStringstr2String(dests.get(0)));
            }
        }
        return response;
    }


}
