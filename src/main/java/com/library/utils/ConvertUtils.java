/*
 * Converts between bytes and hex text or packed BCD digits, and encodes an int big-endian. str2Bcd
 * reuses HexStrToByte, and bcd2Str reads nibbles back through the same HEX table.
 */
package com.library.utils;

/**
 * 字节、十六进制字符串、BCD 码之间的转换（十六进制输出为小写，输入大小写均可）
 */
public class ConvertUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 十六进制字符串转字节数组，"7E01" -> {0x7E, 0x01}
     */
    public static byte[] HexStrToByte(String hexStr) {
        // The input must hold only hex digits. An odd trailing character is dropped, so "7E0"
        // gives {0x7E}.
        int len = hexStr.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = Character.digit(hexStr.charAt(i * 2), 16);
            int low = Character.digit(hexStr.charAt(i * 2 + 1), 16);
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * 字节数组转十六进制字符串，每个字节两位
     */
    public static String bytes2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(byteToHexStr(b));
        }
        return sb.toString();
    }

    /**
     * 单个字节转两位十六进制字符串
     */
    public static String byteToHexStr(byte b) {
        // Masking after the shift removes sign bits: 0xF5 is -11, >>4 gives -1, &0x0F gives 15, so
        // the result is "f5".
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    /**
     * BCD 码转数字字符串。奇数位的数字在 str2Bcd 时左补了一个 0，这里去掉开头的一个 0，
     * 所以 "013800138000" -> "13800138000"
     */
    public static String bcd2Str(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]);
            sb.append(HEX[b & 0x0F]);
        }
        String result = sb.toString();
        // Example: {0x01, 0x23} reads as "0123" and returns "123". Only one leading zero is
        // removed, even when there are more.
        return result.startsWith("0") ? result.substring(1) : result;
    }

    /**
     * 数字字符串转 BCD 码，每字节两位数字；奇数位时左补 0，"123" -> {0x01, 0x23}
     */
    public static byte[] str2Bcd(String str) {
        if (str.length() % 2 != 0) {
            str = "0" + str;
        }
        return HexStrToByte(str);
    }

    /**
     * int 转 4 字节数组，高位在前
     */
    public static byte[] intToByte4(int value) {
        // Big-endian: 258 gives {0x00, 0x00, 0x01, 0x02}. Negative values keep two's complement,
        // so -1 gives four 0xFF bytes.
        return new byte[]{
                (byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)};
    }
}
