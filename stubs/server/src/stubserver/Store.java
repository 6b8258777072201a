package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The stand-in's data: seed.json (property stubserver.seed, default stubs/server/seed.json from the working directory) with
 * TODAY / YESTERDAY / TOMORROW replaced by the dates; calls change it in memory.
 */
class Store {
    /** as Constants.CONFIG_DES_KEY / CONFIG_DES_IV */
    static final String DES_KEY = "CHANGEME";
    static final byte[] DES_IV = {(byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};

    final JsonArray drivers, companies, orders;
    final JsonObject version;
    /** phone -> last SMS code; phones that passed the check */
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    /** uploaded images */
    final Map<String, byte[]> images = new HashMap<>();

    Store() throws IOException {
        String path = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        if (!Files.exists(Paths.get(path))) {
            throw new IOException("seed data not found: " + Paths.get(path).toAbsolutePath() + " (run from the project root)");
        }
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)
                .replace("YESTERDAY", date("yyyy-MM-dd", now - day))
                .replace("TOMORROW", date("yyyy-MM-dd", now + day))
                .replace("TODAY", date("yyyy-MM-dd", now));
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        drivers = seed.getAsJsonArray("drivers");
        companies = seed.getAsJsonArray("companies");
        orders = seed.getAsJsonArray("orders");
        version = seed.getAsJsonObject("version");
        for (JsonElement d : drivers) fill(d.getAsJsonObject());
    }

    /** missing lists empty; 接单设置 for types 0, 1, 2 with all keys */
    static void fill(JsonObject d) {
        for (String k : new String[]{"Income", "Withdrawals", "Bindings", "Duty"}) if (!d.has(k)) d.add(k, new JsonArray());
        JsonArray duty = new JsonArray();
        for (int t = 0; t < 3; t++) {
            JsonObject x = Api.obj(null, "DutyType", t, "IsOn", 0, "MobilePhone", "", "DestinationAddr", "", "SearchRadius", 0, "ChangeWorkTime", "", "ForwardTime", "");
            for (JsonElement e : d.getAsJsonArray("Duty")) {
                if (e.getAsJsonObject().get("DutyType").getAsInt() == t) for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet()) x.add(p.getKey(), p.getValue());
            }
            duty.add(x);
        }
        d.add("Duty", duty);
    }

    /** by phone or work number */
    JsonObject driver(String key) {
        JsonObject d = find(drivers, "MobilePhone", key);
        return d != null ? d : find(drivers, "WorkNo", key);
    }

    JsonObject order(String id) {
        return find(orders, "OrderID", id);
    }

    JsonObject company(String id) {
        return find(companies, "COMPANYID", id);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** bound account of type 1 (支付宝) or 4 (银行卡) */
    static JsonObject binding(JsonObject d, int type) {
        for (JsonElement e : d.getAsJsonArray("Bindings")) {
            if (e.getAsJsonObject().get("Type").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    /** sum of key where filterKey starts with prefix (is empty for ""; all for null) */
    static double sum(JsonArray list, String key, String filterKey, String prefix) {
        double total = 0;
        for (JsonElement e : list) {
            String v = s(e.getAsJsonObject(), filterKey);
            if (prefix == null || (prefix.isEmpty() ? v.isEmpty() : v.startsWith(prefix))) total += num(s(e.getAsJsonObject(), key));
        }
        return total;
    }

    /** 今日收入 */
    static double todayIncome(JsonObject d) {
        return sum(d.getAsJsonArray("Income"), "PayFair", "PayTime", date("yyyy-MM-dd", System.currentTimeMillis()));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String date(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** "yyyy-MM-dd HH:mm[:ss]" in ms, else now */
    static long time(String text) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(p).parse(text.trim()).getTime();
            } catch (ParseException e) {
                // next
            }
        }
        return System.currentTimeMillis();
    }

    /** undoes ModuleUtils.DesEncry; null if it can't */
    static String des(String base64) {
        if (base64 == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))),
                    new IvParameterSpec(DES_IV));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** km between two points */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /**
     * 费用: 10 (3 km included), 2 per km (1.2 x straight line), 0.5 per minute from boarding to arrival or now.
     * {total, km, minutes}
     */
    static double[] fare(JsonObject o) {
        double d = km(num(s(o, "StartLat")), num(s(o, "StartLng")), num(s(o, "EndLat")), num(s(o, "EndLng"))) * 1.2;
        d = Math.round(d * 10) / 10.0;
        long board = o.has("BoardTime") ? o.get("BoardTime").getAsLong() : 0;
        long end = o.has("ArriveTime") ? o.get("ArriveTime").getAsLong() : System.currentTimeMillis();
        long minutes = board == 0 ? 0 : Math.max(0, (end - board) / 60000);
        double total = 10 + Math.round(Math.max(0, d - 3) * 2 * 10) / 10.0 + minutes * 0.5;
        return new double[]{total, d, minutes};
    }
}
