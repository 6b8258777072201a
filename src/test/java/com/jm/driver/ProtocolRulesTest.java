/*
 * Builds dispatch-centre frames with ControlCmd and Protocl and reads them back with
 * ReceiveControlCmd, all as hex strings. The @Before step puts a driver with a known phone and a
 * serial number of 0 on the AppManger singleton. The frame header carries that phone and a serial
 * number that counts up from there, so the frames each test builds are numbered 1, 2 and so on.
 * The tests trace the header, the escaping of flag bytes, the XOR check code, the number and text
 * encodings and the parsing of the centre's commands.
 */
package com.jm.driver;

import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.control.CenterResponse;
import com.jm.driver.bean.control.CmdCommonResponse;
import com.jm.driver.bean.control.CmdQdResultResponse;
import com.jm.driver.bean.control.CmdXDResponse;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.manger.push.cmd.Protocl;
import com.jm.driver.manger.push.cmd.ReceiveControlCmd;
import com.library.utils.ConvertUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dispatch centre's frames (Protocl, ControlCmd, ReceiveControlCmd): building and parsing. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {

    @Before
    public void driver() {
        DriverInfo driver = new DriverInfo();
        driver.setMobilePhone("13800000001");
        AppManger.getInstance().driver = driver;
        // The serial number is reset before every test, so a test's first frame carries serial
        // 0001 and its second carries 0002.
        AppManger.getInstance().serial_no = 0;
    }

    /** flags, header (id, length, BCD phone, serial), content and the XOR check code */
    @Test
    public void frameHeaderAndCheckCode() {
        String frame = ControlCmd.getQdCmd("1001");
        // Layout: flag 7E, message id 0B01, content length 0004, the phone as 6 BCD bytes, serial
        // 0001, then order 1001 as 000003E9 (0x3E9 = 1001), the check code and the closing 7E.
        assertTrue(frame.startsWith("7E0B010004013800000001" + "0001" + "000003E9") && frame.endsWith("7E"));
        // The check code is the XOR of every byte between the opening flag and the check byte.
        // Dropping 2 hex characters at the front and 4 at the end leaves exactly those bytes.
        byte[] body = ConvertUtils.HexStrToByte(frame.substring(2, frame.length() - 4));
        byte check = 0;
        for (byte b : body) check ^= b;
        assertEquals(ConvertUtils.byteToHexStr(check).toUpperCase(), frame.substring(frame.length() - 4, frame.length() - 2));
        CenterResponse r = ReceiveControlCmd.parseCenterResponse(frame);
        assertEquals("0B01", r.getCenterMsgID());
        assertEquals(4, r.getCenterContentLen());
        assertEquals("13800000001", r.getCenterDriverPhone());
        assertEquals(1, r.getCenterSerno());
        assertEquals("000003E9", r.getContent());
        assertEquals(r.getCheckNoCalc(), r.getCheckNo());
        // A frame too short to hold a header parses to null.
        assertNull(ReceiveControlCmd.parseCenterResponse("7E0B017E"));
    }

    /** 7E and 7D inside a frame travel as 7D02 and 7D01 and come back on parsing; digits across two bytes stay */
    @Test
    public void escapes() {
        // The content bytes 7E 7D 01 02 travel as 7D02 7D01 01 02, so only the opening and closing
        // flags remain as 7E. The -1 in split keeps the trailing empty piece so both are counted.
        String frame = ControlCmd.getCmd("0001", "7E7D0102");
        assertTrue(frame.contains("7D027D010102"));
        assertEquals(2, frame.split("7E", -1).length - 1);
        assertEquals("7e7d0102", ReceiveControlCmd.parseCenterResponse(frame).getContent().toLowerCase());
        // In 07D021 the digits 7D straddle the bytes 07 and D0, so nothing is escaped and the
        // content comes back unchanged.
        assertEquals("07d021", ReceiveControlCmd.parseCenterResponse(ControlCmd.getCmd("0001", "07D021")).getContent().toLowerCase());
    }

    /** phone in BCD, order number as 4 bytes, serial numbers counting up */
    @Test
    public void phoneOrderSerialAndSerialNumbers() {
        // The 11-digit phone is padded with a leading 0 to 12 BCD digits, which is 6 bytes.
        assertEquals("013800000001", Protocl.getDriverPhoneCmd("13800000001"));
        assertEquals("13800000001", Protocl.parseDriverPhoneCmd("013800000001"));
        // Order 1004 becomes 000003EC (0x3EC = 1004), followed by the 00 byte passed as the second
        // argument.
        assertEquals("000003EC00", ReceiveControlCmd.parseCenterResponse(ControlCmd.getOrderCancleCmd("1004", 0)).getContent());
        assertEquals("1001", ReceiveControlCmd.parseQrQjCkResponse("000003E9").getOrderSno());
        // Fewer than 4 bytes cannot hold an order number, so the parse returns null.
        assertNull(ReceiveControlCmd.parseQrQjCkResponse("03E9"));
        assertEquals(2, ReceiveControlCmd.parseCenterResponse(ControlCmd.getQjCkCmd("1001")).getCenterSerno());
    }

    /** latitude and longitude as degrees x 600000 in 4 bytes; the location frame's fields */
    @Test
    public void latLngAndLocationFrame() {
        // 39.0851 × 600000 = 23451060 = 0x0165D5B4.
        assertEquals("0165d5b4", Protocl.latLngToUINT32Hex("39.0851").toLowerCase());
        assertEquals(39.0851, Double.parseDouble(Protocl.uint32ToLatLng("0165D5B4")), 1e-6);
        String loc = ReceiveControlCmd.parseCenterResponse(
                ControlCmd.getPushPositionMsg(true, 2, "39.0851", "117.1994", 45.7f, 135, "261217080000")).getContent().toUpperCase();
        // Content: two 4-byte fields that are zero here, latitude, longitude (117.1994 × 600000 =
        // 0x0430FE18), speed 45.7 as 457 = 0x01C9, direction 135 = 0x87, and the 6-byte time.
        assertEquals("00000000" + "00000000" + "0165D5B4" + "0430FE18" + "01C9" + "87" + "261217080000", loc);
        // With the first argument false and the second 0, the second 4-byte field becomes 00000041
        // instead of zero.
        assertTrue(ReceiveControlCmd.parseCenterResponse(ControlCmd.getPushPositionMsg(false, 0, "1", "1", 0, 0, "261217080000"))
                .getContent().startsWith("0000000000000041"));
    }

    /** strings are GBK ended by 00; the fee frame carries DES amounts and the special car's note */
    @Test
    public void stringsAndFeeFrame() {
        // Each character takes two GBK bytes, and a 00 byte ends the string, so an empty string is
        // just 00.
        assertEquals("CCECBDF200", Protocl.getString("天津").toUpperCase());
        assertEquals("00", Protocl.getString(""));
        assertEquals("天津", Protocl.cmdStringstr2String("CCECBDF2"));
        // Of "A", "B" and "C", only the first two end in 00, so only 2 strings are returned.
        assertEquals(2, Protocl.end00StringToArray("4100420043").size());
        // Order 1009 becomes 000003F1, then type 01, 0025, and 8.2 as 82 in 3 bytes. The note is
        // the third 00-ended string read from offset 18.
        CenterResponse fee = ReceiveControlCmd.parseCenterResponse(ControlCmd.getCommitCost("1009", 1, "0025", 8.2f, "30.5", "2.0", "说明", true));
        assertEquals("0BB3", fee.getCenterMsgID());
        assertTrue(fee.getContent().toUpperCase().startsWith("000003F1" + "01" + "0025" + "000082"));
        assertEquals("说明", Protocl.cmdStringstr2String(Protocl.end00StringToArray(fee.getContent().substring(18)).get(2)));
        // With the last argument false and an empty note, the frame's message id is 0BA3 instead
        // of 0BB3.
        assertEquals("0BA3", ReceiveControlCmd.parseCenterResponse(ControlCmd.getCommitCost("1009", 1, "0025", 8.2f, "30.5", "2.0", "", false))
                .getCenterMsgID());
    }

    /** the centre's common answer, dispatched order (8B00) and grab result (8B01, won or lost) */
    @Test
    public void centreCommands() {
        CmdCommonResponse common = ReceiveControlCmd.parseCommonResponse("00020B2101");
        assertEquals(2, common.getMsgSerno());
        assertEquals("0B21", common.getMsgID());
        assertEquals(1, common.getResult());
        assertEquals("00028B0000", ReceiveControlCmd.parseCenterResponse(ControlCmd.getCommonResponse(2, "8B00", 0)).getContent());

        // The date is tomorrow at 09:30:00 as yyMMddHHmmss, taken from the clock so the relative
        // label "明天 09:30" holds on any day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String date = new SimpleDateFormat("yyMMdd").format(tomorrow.getTime()) + "093000";
        CmdXDResponse order = ReceiveControlCmd.parseXDResponse("000003E9" + "01" + date + Protocl.getString("{\"FA\":\"天津站\"}"));
        assertEquals("1001", order.getOrderID());
        assertEquals(1, order.getOrderType());
        assertEquals("明天 09:30", order.getDate());
        assertEquals("{\"FA\":\"天津站\"}", order.getOrderAddrDesc());

        // Each position is longitude then latitude, which is why getPassgerLat returns 39.1365.
        // The won frame is order id, result 00, time, two positions, 0050, phone and description.
        String ll = Protocl.latLngToUINT32Hex("117.21") + Protocl.latLngToUINT32Hex("39.1365");
        CmdQdResultResponse won = ReceiveControlCmd.parseQdResultResponse("000003E9" + "00" + "261217080000" + ll + ll + "0050"
                + Protocl.getString("13912341001") + Protocl.getString("乘车点：天津站"));
        assertTrue(won.isQdSuccess());
        assertEquals(39.1365, Double.parseDouble(won.getPassgerLat()), 1e-5);
        assertEquals(117.21, Double.parseDouble(won.getPassgerLng()), 1e-5);
        assertEquals("13912341001", won.getPassgerPhone());
        assertEquals("乘车点：天津站", won.getOrderDesc());
        // A frame holding only the order id reads as lost. An id followed by the won byte 00 and
        // nothing else parses to null.
        CmdQdResultResponse lost = ReceiveControlCmd.parseQdResultResponse("000003E9");
        assertFalse(lost.isQdSuccess());
        assertEquals("1001", lost.getOrderID());
        assertNull(ReceiveControlCmd.parseQdResultResponse("000003E900"));
    }
}
