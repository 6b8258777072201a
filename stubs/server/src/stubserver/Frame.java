package stubserver;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A frame of the centre's protocol: 7E flags, 7D escapes (7D->7D01, 7E->7D02), header message id (2), content length (2),
 * BCD phone (6), serial (2), then content and XOR check (1). Hex text, upper case.
 */
public class Frame {
    private static final Charset GBK = Charset.forName("GBK");
    public final String msgId;
    public final String phone;
    public final int serial;
    /** 内容 (hex, unescaped) */
    public final String content;
    /** check code and length right */
    public final boolean checkOk;

    Frame(String msgId, String phone, int serial, String content, boolean checkOk) {
        this.msgId = msgId;
        this.phone = phone;
        this.serial = serial;
        this.content = content;
        this.checkOk = checkOk;
    }

    @Override
    public String toString() {
        return msgId + " phone=" + phone + " serial=" + serial + " content=" + content + (checkOk ? "" : " (bad check/length)");
    }

    /** the frame between the first two 7E, null if none */
    static Frame parse(String hex) {
        hex = hex.trim().toUpperCase();
        int a = -1, b = -1;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            if (hex.startsWith("7E", i)) {
                if (a < 0) a = i; else { b = i; break; }
            }
        }
        if (b < 0) return null;
        String body = hex.substring(a + 2, b);
        StringBuilder t = new StringBuilder();
        for (int i = 0; i + 1 < body.length(); i += 2) {
            String x = body.substring(i, i + 2);
            if ("7D".equals(x) && i + 3 < body.length()) {
                t.append(body.startsWith("02", i + 2) ? "7E" : "7D");
                i += 2;
            } else {
                t.append(x);
            }
        }
        if (t.length() < 26 || !t.toString().matches("[0-9A-F]*")) return null;
        String s = t.toString();
        String content = s.substring(24, s.length() - 2);
        boolean ok = xor(s.substring(0, s.length() - 2)).equals(s.substring(s.length() - 2))
                && Integer.parseInt(s.substring(4, 8), 16) == content.length() / 2;
        return new Frame(s.substring(0, 4), bcd2str(s.substring(8, 20)), Integer.parseInt(s.substring(20, 24), 16), content, ok);
    }

    /** header, content, check, escapes, flags */
    static String build(String msgId, String phone, int serial, String content) {
        String s = (msgId + hex(content.length() / 2, 4) + bcd(phone, 12) + hex(serial, 4) + content).toUpperCase();
        s += xor(s);
        StringBuilder out = new StringBuilder("7E");
        for (int i = 0; i < s.length(); i += 2) {
            String x = s.substring(i, i + 2);
            out.append("7D".equals(x) ? "7D01" : "7E".equals(x) ? "7D02" : x);
        }
        return out.append("7E").toString();
    }

    static String xor(String hex) {
        int x = 0;
        for (byte v : bytes(hex)) x ^= v;
        return hex(x & 0xFF, 2);
    }

    static String hex(long v, int width) {
        String h = Long.toHexString(v).toUpperCase();
        while (h.length() < width) h = "0" + h;
        return h;
    }

    /** BCD digits, left-padded with 0 */
    static String bcd(String digits, int width) {
        while (digits.length() < width) digits = "0" + digits;
        return digits;
    }

    /** drops one leading 0, as ConvertUtils.bcd2Str */
    static String bcd2str(String hex) {
        return hex.startsWith("0") ? hex.substring(1) : hex;
    }

    /** lat or lng * 600000, 4 bytes */
    static String ll(String v) {
        return hex((int) (Double.parseDouble(v) * 600000) & 0xFFFFFFFFL, 8);
    }

    /** GBK text + "00" */
    static String gbk(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte v : (text == null ? "" : text).getBytes(GBK)) sb.append(hex(v & 0xFF, 2));
        return sb.append("00").toString();
    }

    /** GBK texts ended by "00" */
    static List<String> strings(String hex) {
        List<String> out = new ArrayList<>();
        int start = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            if (hex.startsWith("00", i)) {
                out.add(new String(bytes(hex.substring(start, i)), GBK));
                start = i + 2;
            }
        }
        return out;
    }

    static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return b;
    }
}
