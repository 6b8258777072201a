package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Store.s;

/**
 * Dispatch centre stand-in: tokens, Getui client id binding, the app's frames (PushMsg) answered through the relay:
 * 8001 (serial, message id, result), 8B01 for a grab (0B01); 0BA1/0BA2/0B07/0B08 change the order; a special car
 * (DriverType 2) also gets the fare 8B19 after 0B07; a tester dispatches (8B00) or sends any frame.
 * 订单状态 (server codes read by ModuleUtils.orderStatusAdapter): 10 待派 (no driver), 1 预约单已抢未开始,
 * 9 去接乘客 (grabbed real-time order, or 0BA1), 2 乘客上车 (0BA2), 3 到达 (0B07), 4 取消 (0B08).
 */
class Centre {
    private final Store st;
    private final Relay relay;
    /** token -> phone, token -> client id, phone -> token */
    private final Map<String, String> tokens = new HashMap<>(), cids = new HashMap<>(), phoneTokens = new HashMap<>();
    /** frames received / sent, by phone */
    final Map<String, List<Frame>> in = new HashMap<>(), out = new HashMap<>();
    private int serial;

    Centre(Store st, Relay relay) {
        this.st = st;
        this.relay = relay;
    }

    /** the driver's token (kept), null for an unknown phone */
    String getToken(String driver) {
        JsonObject d = st.driver(driver);
        if (d == null) return null;
        String phone = s(d, "MobilePhone"), token = phoneTokens.get(phone);
        if (token == null) {
            phoneTokens.put(phone, token = UUID.randomUUID().toString().replace("-", ""));
            tokens.put(token, phone);
        }
        return token;
    }

    String cidOf(String phone) {
        return phone == null || !phoneTokens.containsKey(phone) ? null : cids.get(phoneTokens.get(phone));
    }

    /** 1 ok, 11 unknown token */
    int bind(String token, String cid) {
        if (token == null || !tokens.containsKey(token)) return 11;
        cids.put(token, cid);
        System.out.println("[centre] bound " + tokens.get(token) + " -> " + cid);
        return 1;
    }

    /** 1 ok, 11 unknown token, 21 no client id bound, 0 no frame */
    int push(String token, String msg) {
        if (token == null || !tokens.containsKey(token)) return 11;
        if (!cids.containsKey(token)) return 21;
        Frame f = msg == null ? null : Frame.parse(msg);
        if (f == null) {
            System.out.println("[centre] <- no frame: " + msg);
            return 0;
        }
        handle(tokens.get(token), f);
        return 1;
    }

    private void handle(String phone, Frame f) {
        list(in, phone).add(f);
        System.out.println("[centre] <- " + f);
        if ("0001".equals(f.msgId)) return; // the app's ack
        JsonObject d = st.driver(phone);
        String c = f.content;
        JsonObject o = c.length() >= 8 ? st.order(String.valueOf(Long.parseLong(c.substring(0, 8), 16))) : null;
        boolean mine = o != null && s(o, "DriverID").equals(s(d, "WorkNo"));
        String result = "00";
        switch (f.msgId) {
            case "0B01":
                grab(phone, d, o, c.length() >= 8 ? c.substring(0, 8) : "00000000");
                return;
            case "0BA1":
                // not while another order runs
                for (JsonElement e : st.orders) {
                    JsonObject x = e.getAsJsonObject();
                    mine &= x == o || !s(x, "DriverID").equals(s(d, "WorkNo")) || !s(x, "Status").matches("9|2");
                }
                result = status(o, mine, "9");
                break;
            case "0BA2":
                result = status(o, mine, "2");
                if (mine) o.addProperty("BoardTime", System.currentTimeMillis());
                break;
            case "0B07":
                result = status(o, mine, "3");
                if (mine) o.addProperty("ArriveTime", System.currentTimeMillis());
                break;
            case "0B08":
                result = status(o, mine, "4");
                break;
            case "0BA3":
            case "0BB3":
                if (mine && c.length() >= 20) {
                    List<String> texts = Frame.strings(c.substring(20));
                    double cost = texts.size() > 0 ? Store.num(String.valueOf(Store.des(texts.get(0)))) : 0;
                    double tip = texts.size() > 1 ? Store.num(String.valueOf(Store.des(texts.get(1)))) : 0;
                    o.addProperty("Amount", Store.money(cost + tip));
                    o.addProperty("PayStatus", "0");
                    o.addProperty("PayType", Integer.parseInt(c.substring(8, 10), 16));
                    if (texts.size() > 2) o.addProperty("FeeNote", texts.get(2));
                    System.out.println("[centre] order " + s(o, "OrderID") + " fare " + cost + " tip " + tip);
                } else {
                    result = "01";
                }
                break;
            case "0B21":
                if (c.length() >= 2) d.addProperty("DutyStatus", Integer.parseInt(c.substring(0, 2), 16));
                break;
            case "0200":
                if (c.length() >= 44) {
                    d.addProperty("Lat", Integer.parseInt(c.substring(16, 24), 16) / 600000.0);
                    d.addProperty("Lng", Integer.parseInt(c.substring(24, 32), 16) / 600000.0);
                    d.addProperty("LocTime", Frame.bcd2str(c.substring(c.length() - 12)));
                }
                break;
            default:
                break;
        }
        send(phone, "8001", Frame.hex(f.serial, 4) + f.msgId + result);
        if ("0B07".equals(f.msgId) && "00".equals(result) && d.get("DriverType").getAsInt() == 2) {
            double[] fare = Store.fare(o);
            long m = (long) fare[2];
            send(phone, "8B19", Frame.hex(Long.parseLong(s(o, "OrderID")), 8) + String.format("%02d%02d", m / 60, m % 60)
                    + Frame.bcd(String.valueOf(Math.round(fare[1] * 10)), 6) + Frame.gbk(Store.money(fare[0])) + Frame.gbk(s(o, "TipsTotal")));
        }
    }

    private static String status(JsonObject o, boolean mine, String status) {
        if (!mine) return "01";
        o.addProperty("Status", status);
        System.out.println("[centre] order " + s(o, "OrderID") + " status " + status);
        return "00";
    }

    /** 抢单: a free order goes to the driver, 8B01 with its data; else 8B01 with the order id alone */
    private void grab(String phone, JsonObject d, JsonObject o, String id8) {
        if (o == null || !s(o, "DriverID").isEmpty() || !"10".equals(s(o, "Status"))) {
            send(phone, "8B01", id8);
            return;
        }
        int type = o.get("OrderType").getAsInt();
        o.addProperty("DriverID", s(d, "WorkNo"));
        o.addProperty("Status", type == 1 ? "1" : "9");
        System.out.println("[centre] order " + s(o, "OrderID") + " grabbed by " + phone);
        send(phone, "8B01", id8 + Frame.hex(type, 2) + useTime(o)
                + Frame.ll(s(o, "StartLng")) + Frame.ll(s(o, "StartLat")) + Frame.ll(s(o, "EndLng")) + Frame.ll(s(o, "EndLat"))
                + Frame.bcd(String.valueOf(Math.round(Store.num(s(o, "TipsTotal")) * 10)), 4)
                + Frame.gbk(s(o, "PassengerPhoneNumber")) + Frame.gbk("乘车点：" + s(o, "StartAddr") + "，目的地：" + s(o, "EndAddr")));
    }

    private static String useTime(JsonObject o) {
        String t = s(o, "BookingTime");
        return Store.date("yyMMddHHmmss", t.isEmpty() ? System.currentTimeMillis() : Store.time(t));
    }

    /** 派单 8B00: order id, type, BCD time, OrderDesc JSON (DT, FA, TA, SF, Me) */
    String dispatch(String orderId, String driver) {
        JsonObject o = st.order(orderId), d = st.driver(driver);
        if (o == null || d == null) return null;
        String dt = !d.has("Lat") ? "新订单" : "乘客距您" + String.format("%.1f", Store.km(d.get("Lat").getAsDouble(), d.get("Lng").getAsDouble(),
                Store.num(s(o, "StartLat")), Store.num(s(o, "StartLng")))) + "公里";
        JsonObject desc = Api.obj(null, "DT", dt, "FA", s(o, "StartAddr"), "TA", s(o, "EndAddr"),
                "SF", Store.num(s(o, "TipsTotal")) > 0 ? "小费" + s(o, "TipsTotal") + "元" : "", "Me", s(o, "Memo"));
        return send(s(d, "MobilePhone"), "8B00", Frame.hex(Long.parseLong(orderId), 8) + Frame.hex(o.get("OrderType").getAsInt(), 2)
                + useTime(o) + Frame.gbk(desc.toString()));
    }

    /** sends a frame to the client id bound to the driver's token; returns the frame */
    String send(String phone, String msgId, String content) {
        serial = serial % 0xFFFF + 1;
        String frame = Frame.build(msgId, phone, serial, content);
        list(out, phone).add(new Frame(msgId.toUpperCase(), phone, serial, content.toUpperCase(), true));
        String cid = cidOf(phone);
        if (cid != null) relay.push(cid, frame);
        System.out.println("[centre] -> " + msgId + " to " + phone + " serial=" + serial + " content=" + content.toUpperCase()
                + (cid == null ? " (no client id: not sent)" : " via " + cid));
        return frame;
    }

    private static List<Frame> list(Map<String, List<Frame>> map, String phone) {
        List<Frame> l = map.get(phone);
        if (l == null) map.put(phone, l = new ArrayList<>());
        return l;
    }
}
