package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.s;

/**
 * API server stand-in: POST /api, dispatched on module/action, reading ApiService's @Field names; answers from the Store and
 * changes it. Results are the ones ApiWorks tests for (US... login failure, US0003, SM0009, US0020, US0010, SM0013, "ok").
 */
class Api {
    private final Store st;
    private final Centre centre;
    private final String base;
    private final Random random = new Random();

    Api(Store st, Centre centre, String base) {
        this.st = st;
        this.centre = centre;
        this.base = base;
    }

    String handle(Map<String, String> f) {
        String action = f.get("module") + "/" + f.get("action");
        String phone = f.get("MobilePhone");
        JsonObject d = st.driver(f.containsKey("DriverID") ? f.get("DriverID") : phone);
        switch (action) {
            case "Public/CheckVersion": {
                JsonObject v = st.version;
                if (compare(s(v, "VersionNO"), f.get("VersionNo")) <= 0) return common(0, "已是最新版本", new JsonArray());
                JsonObject e = pick(v, "VersionNO", "Content", "IsUpdate");
                e.addProperty("Androidurl", base + "apk/" + s(v, "Apk"));
                return common(1, "", list(e));
            }
            case "Public/SendAuthCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                st.smsCodes.put(phone, code);
                st.verified.remove(phone);
                System.out.println("[SMS] " + phone + " code " + code);
                return result("SM0008");
            }
            case "Public/IsUniquePhone":
                return result(d != null ? "US0003" : "US0004");
            case "Public/AuthenticatePhoneByCode": {
                boolean ok = st.smsCodes.containsKey(phone) && st.smsCodes.get(phone).equals(f.get("AuthCode"));
                if (ok) st.verified.add(phone);
                return result(ok ? "SM0009" : "SM0010");
            }
            case "Public/UpImage": {
                // still URL-encoded after the form decoding
                try {
                    byte[] png = Base64.getMimeDecoder().decode(URLDecoder.decode(f.get("ImgBase64"), "UTF-8"));
                    if (png.length == 0) return result("SM0011");
                    String name = "up" + (st.images.size() + 1) + ".png";
                    st.images.put(name, png);
                    return result(name);
                } catch (Exception e) {
                    return result("SM0011");
                }
            }
            case "Driver/DriverLoginCheck":
                if (d == null) return result("US0001");
                if (!s(d, "Password").equals(Store.des(f.get("Password")))) return result("US0002");
                return result(s(d, "WorkNo") + "," + s(d, "MobilePhone"));
            case "Driver/ReturnDriverType":
                return json("DataList", d == null ? new JsonArray() : list(pick(d, "DriverType", "DriverChildType", "TerminalType")));
            case "Driver/GetDriverDetail": {
                if (d == null) return "{}";
                JsonObject r = pick(d, "WorkNo", "VerifyStatus", "Name", "MobilePhone", "Sex", "JoinDate", "RMBMoney", "Credits",
                        "ServiceLevel", "CarNo", "CompanyId", "TaxiDriverPermitNumber", "Terminal");
                r.addProperty("HeadImg", image(s(d, "HeadImg")));
                r.addProperty("todayIncome", Store.money(Store.todayIncome(d)));
                return r.toString();
            }
            case "Driver/GetDriverPersonPage": {
                if (d == null) return "{}";
                int done = 0;
                for (JsonObject o : orders(d)) if ("3".equals(s(o, "Status"))) done++;
                JsonObject r = pick(d, "Name", "CarNo", "ServiceLevel", "Ranking");
                JsonObject bank = Store.binding(d, 4);
                return json("data", obj(r, "HeadImg", image(s(d, "HeadImg")), "CompanyName", s(st.company(s(d, "CompanyId")), "COMPANYNAME"),
                        "Bank_Account", s(bank, "Account"), "Bank_BankCode", s(bank, "BankCode"), "ZFB_Account", s(Store.binding(d, 1), "Account"),
                        "Success", done));
            }
            case "Driver/GetDriverTodayInfo":
                return json("result", d == null ? "fail" : "ok", "msg", obj(null, "Income", d == null ? "0" : Store.money(Store.todayIncome(d))));
            case "Driver/GetDriverWorkState":
                return result(d == null || !d.has("DutyStatus") ? "1" : s(d, "DutyStatus"));
            case "Driver/GetHistoryOrderByDriver": {
                JsonArray page = new JsonArray();
                for (JsonObject o : page(orders(d), "CreateDate", f)) {
                    page.add(obj(pick(o, "OrderID", "StartAddr", "EndAddr", "CreateDate", "Status", "PayStatus"),
                            "PayTotal", s(o, "Amount"), "MobilePhone", s(o, "PassengerPhoneNumber")));
                }
                return json("OrderList", page);
            }
            case "Driver/GetCompanyList": {
                JsonArray found = new JsonArray();
                for (JsonElement e : st.companies) {
                    if (s(e.getAsJsonObject(), "COMPANYNAME").contains(String.valueOf(f.containsKey("SearchKey") ? f.get("SearchKey") : ""))) found.add(e);
                }
                return json("CompanyList", found);
            }
            case "Driver/DriverRegister":
                return register(d, f);
            case "Driver/ChangePwd": {
                String newPassword = Store.des(f.get("NewPassword"));
                if (d == null || newPassword == null || newPassword.isEmpty() || !s(d, "Password").equals(Store.des(f.get("OldPassword")))) return result("US0019");
                d.addProperty("Password", newPassword);
                return result("US0020");
            }
            case "Driver/ResetPassword":
                // plain password; the phone must have passed the code check
                if (d == null || empty(f, "Password") || !st.verified.remove(phone)) return result("US0011");
                d.addProperty("Password", f.get("Password"));
                return result("US0010");
            case "Driver/GetBankBindingData": {
                JsonObject b = d == null ? null : Store.binding(d, (int) Store.num(f.get("Type")));
                return json("DataList", b == null ? new JsonArray() : list(b));
            }
            case "Driver/SetBankBindingData_M": {
                int type = (int) Store.num(f.get("Type"));
                if (d == null || (type != 1 && type != 4) || empty(f, "Account") || empty(f, "AccountName")) return result("fail");
                d.getAsJsonArray("Bindings").remove(Store.binding(d, type));
                d.getAsJsonArray("Bindings").add(obj(pick(f, "AccountName", "Account", "BankCode", "Province", "City"), "Type", type));
                return result("ok");
            }
            case "Driver/GetDriverPochetInfo_All": {
                if (d == null) return result("SM0014");
                JsonArray w = d.getAsJsonArray("Withdrawals");
                return json("result", "SM0013", "msg", obj(null, "RMBMoney", s(d, "RMBMoney"),
                        "Income", Store.money(Store.sum(d.getAsJsonArray("Income"), "PayFair", "", null)),
                        "TradeFair", Store.money(Store.sum(w, "TradeFair", "", null)), "NodoneTixian", Store.money(Store.sum(w, "TradeFair", "Done", ""))));
            }
            case "Driver/GetRechargeDetail": {
                JsonArray all = new JsonArray();
                if (d != null) for (JsonObject w : page(objects(d.getAsJsonArray("Withdrawals")), "TradeTime", null)) {
                    all.add(pick(w, "TradeType", "BankCode", "TradeAccount", "TradeFair", "TradeTime"));
                }
                return json("RechargeList", all);
            }
            case "Driver/GetIncomeDetail": {
                JsonArray p = new JsonArray();
                if (d != null) for (JsonObject e : page(objects(d.getAsJsonArray("Income")), "PayTime", f)) p.add(e);
                return json("IncomeList", p);
            }
            case "Driver/SetDriverRarelyDuty":
                return result(d != null && setDuty(d, f) ? "ok" : "fail");
            case "Driver/GetRarelyDutyStateAll_M": {
                // ApiWorks rewrites quotes and brackets before parsing: setDuty keeps [ ] ' " out of the values
                return common(d == null ? 0 : 1, "", d == null ? new JsonArray() : d.getAsJsonArray("Duty"));
            }
            case "Driver/SetDriverDutyState": {
                JsonObject duty = d == null ? null : duty(d, f.get("DutyType"));
                if (duty == null) return result("fail");
                duty.addProperty("IsOn", "1".equals(f.get("IsOn")) ? 1 : 0);
                return result("ok");
            }
            case "Driver/getOrderStatus_M":
                // 进行中的订单（9、2）
                for (JsonObject o : orders(d)) {
                    if ("9".equals(s(o, "Status")) || "2".equals(s(o, "Status"))) return common(1, "", list(obj(null, "ID", s(o, "OrderID"))));
                }
                return common(0, "", new JsonArray());
            case "Order/getAllOrderQty4Driver": {
                int free = 0;
                for (JsonElement e : st.orders) if ("10".equals(s(e.getAsJsonObject(), "Status"))) free++;
                return json("code", 1, "msg", "", "data", String.valueOf(free));
            }
            case "Order/GetSignalOrderDetail_All_D": {
                JsonObject o = st.order(f.get("OrderID"));
                if (o == null) return result("OR0001");
                return json("Infos", pick(o, "OrderID", "OrderType", "BookingTime", "StartAddr", "StartLat", "StartLng", "EndAddr", "EndLat",
                        "EndLng", "TipsTotal", "PassengerPhoneNumber", "Status", "PayStatus", "CreateDate", "Amount"));
            }
            case "Order/getYYOrderDetail": {
                // 未完成的预约单
                JsonArray yyd = new JsonArray();
                for (JsonObject o : orders(d)) {
                    String status = s(o, "Status");
                    if (!"1".equals(s(o, "OrderType")) || !("1".equals(status) || "9".equals(status) || "2".equals(status))) continue;
                    yyd.add(obj(pick(o, "BookingTime", "StartAddr", "StartLat", "StartLng", "EndAddr", "EndLat", "EndLng", "CreateDate", "PayStatus"),
                            "ID", s(o, "OrderID"), "OrderAttritute", 1, "IsVoice", 0, "VoiceID", "", "Status", Integer.parseInt(status),
                            "PayTotal", s(o, "Amount"), "DriverName", s(d, "Name"), "CarNum", s(d, "CarNo"), "LOCALNAME", "天津市",
                            "MobilePhone", s(o, "PassengerPhoneNumber"), "DriversID", s(d, "WorkNo")));
                }
                return common(1, "", yyd);
            }
            case "Z_Cost/GetCurrentdata": {
                JsonObject o = st.order(f.get("OrderID"));
                JsonArray rows = new JsonArray();
                if (o != null) {
                    double[] fare = Store.fare(o);
                    rows.add(obj(null, "TotalMoney", fare[0], "Distance", fare[1], "TimeLong", String.valueOf((long) fare[2]),
                            "FeeDesc", "起步价|10&里程费|" + Store.money(fare[0] - 10 - fare[2] * 0.5) + "&时长费|" + Store.money(fare[2] * 0.5)));
                }
                return json("DataList", rows);
            }
            case "Pocket/UpdateRechareMent_M":
                return withdraw(d, f);
            case "Push/GetToken": {
                String token = centre.getToken(f.get("phone"));
                if (token == null) return common(0, "司机不存在", new JsonArray());
                System.out.println("[centre] token for " + f.get("phone") + " (" + f.get("appbz") + " " + f.get("version") + "): " + token);
                return common(1, "", list(obj(null, "token", token)));
            }
            case "Push/BindGtID":
                return common(centre.bind(f.get("token"), f.get("cid")), "", new JsonArray());
            case "Push/PushMsg": {
                int code = centre.push(f.get("token"), f.get("msg"));
                return common(code, code == 11 ? "token无效" : code == 21 ? "未绑定个推id" : code == 0 ? "指令格式错误" : "", new JsonArray());
            }
            default:
                System.out.println("[api] unknown " + action);
                return result("ER0001");
        }
    }

    /** 注册：phone new and code-checked, company known; the new driver is a taxi, terminal "mob" */
    private String register(JsonObject d, Map<String, String> f) {
        String phone = f.get("MobilePhone"), pwd = Store.des(f.get("Password"));
        if (d != null) return result("US0003");
        if (!st.verified.contains(phone)) return result("US0011");
        if (pwd == null || pwd.isEmpty() || empty(f, "Name") || empty(f, "CarNo") || st.company(f.get("CompanyId")) == null) return result("US0012");
        st.verified.remove(phone);
        int workNo = 10000;
        for (JsonElement e : st.drivers) workNo = Math.max(workNo, Integer.parseInt(s(e.getAsJsonObject(), "WorkNo")));
        String no = String.valueOf(workNo + 1);
        JsonObject n = obj(pick(f, "MobilePhone", "CompanyId", "Name", "TaxiDriverPermitNumber", "CarNo", "IDCard", "HeadImg", "PermitImg"),
                "WorkNo", no, "Password", pwd, "DriverType", "1", "DriverChildType", "0", "TerminalType", "mob", "VerifyStatus", "0", "Sex", "1",
                "JoinDate", Store.date("yyyy-MM-dd", System.currentTimeMillis()), "RMBMoney", "0", "Credits", "0", "ServiceLevel", "0", "Ranking", 0);
        Store.fill(n);
        st.drivers.add(n);
        System.out.println("[api] registered " + phone + " as " + no);
        return result(no);
    }

    /** 提现 to the bound account, amount (DES) within the balance; adds a pending withdrawal */
    private String withdraw(JsonObject d, Map<String, String> f) {
        String text = Store.des(f.get("TradeFair"));
        double amount = text == null ? 0 : Store.num(text);
        JsonObject b = d == null ? null : Store.binding(d, (int) Store.num(f.get("TradeType")));
        String msg = null;
        if (b == null || !s(b, "Account").equals(f.get("TradeAccount"))) msg = "请先绑定提现账户";
        else if (amount <= 0) msg = "提现金额不正确";
        else if (amount > Store.num(s(d, "RMBMoney"))) msg = "提现金额不能大于余额";
        if (msg == null) {
            d.addProperty("RMBMoney", Store.money(Store.num(s(d, "RMBMoney")) - amount));
            d.getAsJsonArray("Withdrawals").add(obj(pick(f, "TradeType", "TradeAccount"), "BankCode", s(b, "BankCode"),
                    "TradeFair", Store.money(amount), "TradeTime", Store.date("yyyy-MM-dd HH:mm", System.currentTimeMillis()), "Done", ""));
        }
        return json("code", msg == null ? 1 : 0, "msg", msg == null ? "提现申请成功" : msg, "data", "");
    }

    private boolean setDuty(JsonObject d, Map<String, String> f) {
        String type = f.get("DutyType");
        JsonObject duty = duty(d, type);
        if (duty == null) return false;
        if ("0".equals(type)) {
            if (empty(f, "MobilePhone")) return false;
            duty.addProperty("MobilePhone", f.get("MobilePhone").replaceAll("[\\[\\]'\"]", ""));
            return true;
        }
        if (String.valueOf(f.get("DestinationAddr")).split("\\^").length != 3) return false;
        if ("1".equals(type)) {
            if (!String.valueOf(f.get("SearchRadius")).matches("\\d+")) return false;
            duty.addProperty("SearchRadius", Integer.parseInt(f.get("SearchRadius")));
        } else {
            if (!String.valueOf(f.get("ChangeWorkTime")).matches("\\d{1,2}:\\d{2}(:\\d{2})?") || !String.valueOf(f.get("ForwardTime")).matches("\\d+")) return false;
            duty.addProperty("ChangeWorkTime", f.get("ChangeWorkTime"));
            duty.addProperty("ForwardTime", f.get("ForwardTime"));
        }
        duty.addProperty("DestinationAddr", f.get("DestinationAddr").replaceAll("[\\[\\]'\"]", ""));
        return true;
    }

    private static JsonObject duty(JsonObject d, String type) {
        for (JsonElement e : d.getAsJsonArray("Duty")) {
            if (s(e.getAsJsonObject(), "DutyType").equals(type)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> orders(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(st.orders)) if (d != null && s(o, "DriverID").equals(s(d, "WorkNo"))) out.add(o);
        return out;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** newest first; with f, only page CurrentPage (from 1) of PageSize */
    private static List<JsonObject> page(List<JsonObject> all, final String timeKey, Map<String, String> f) {
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, timeKey).compareTo(s(a, timeKey));
            }
        });
        if (f == null) return all;
        int size = Math.max(1, (int) Store.num(f.get("PageSize"))), from = (Math.max(1, (int) Store.num(f.get("CurrentPage"))) - 1) * size;
        return from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private String image(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : base + "img/" + name;
    }

    /** compares dotted versions */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) Store.num(x[i]) : 0, q = i < y.length ? (int) Store.num(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static boolean empty(Map<String, String> f, String key) {
        return f.get(key) == null || f.get(key).trim().isEmpty();
    }

    /** adds key/value pairs (String, Number or JsonElement) to o, or to a new object when o is null */
    static JsonObject obj(JsonObject o, Object... kv) {
        if (o == null) o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : new JsonPrimitive(v == null ? "" : v.toString()));
        }
        return o;
    }

    private static String json(Object... kv) {
        return obj(null, kv).toString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k) : new JsonPrimitive(""));
        return o;
    }

    private static JsonObject pick(Map<String, String> from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, from.get(k) == null ? "" : from.get(k));
        return o;
    }

    private static JsonArray list(JsonObject e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String result(String result) {
        return json("result", result);
    }

    private static String common(int code, String msg, JsonArray data) {
        return json("code", code, "msg", msg, "data", data);
    }
}
