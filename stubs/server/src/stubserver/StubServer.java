package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the driver app's back end, which can't be had: one small program on 127.0.0.1 (port 8090 by default) that is
 * - the API server (POST /api, form fields module, action and the @Field names of ApiService; see Api), a working replacement
 *   answering from the data it keeps (stubs/server/seed.json) and changes; SMS codes are printed on the console (the SMS gateway's stand-in);
 * - the dispatch centre (module "Push": GetToken, BindGtID, PushMsg; see Centre), a plain stand-in answering frames through
 * - the push relay the Getui stand-in polls (POST /relay/register, GET /relay/poll?cid=, POST /relay/feedback; see Relay);
 * - the pages /html/advice.html, guide.html, tsdj.html, the update APK /apk/NAME (made at start), uploaded images /img/NAME;
 * - tester endpoints (GET or POST): /tester/dispatch?order=ID&driver=PHONE, /tester/frame?driver=PHONE&id=MSGID&content=HEX,
 *   /tester/version?v=2.1.4&force=0.
 * Start from the project root (the seed path is relative to it): mvn -q test-compile exec:java [-Dexec.args=PORT]
 *
 * In-process use (tests). A driver is named by phone or work number; objects returned are copies.
 *   static StubServer start(int port) throws IOException   fresh state from the seed, listening (port 0 = any free port)
 *   void stop();  int port()
 *   String smsCode(String phone)              last SMS code sent to the phone, null if none
 *   List<Frame> framesFrom(String driver)     frames received from the driver (Frame: msgId, phone, serial, content, checkOk)
 *   List<Frame> framesTo(String driver)       frames sent to the driver, in order
 *   JsonObject order(String orderId)          the stored order (Status, DriverID, PayStatus, Amount, ...), null if unknown
 *   JsonObject driver(String driver)          the stored driver (Password, RMBMoney, Bindings, Withdrawals, Income, Duty, and from
 *                                             the centre DutyStatus, Lat, Lng), null if unknown
 *   String cidOf(String driver)               client id bound to the driver's token, null if none
 *   List<String> receipts()                   relay receipts "cid,taskid,messageid,actionid"
 *   String dispatch(String orderId, String driver)                   8B00 to the driver; the frame, null if order or driver unknown
 *   String sendFrame(String driver, String msgId, String contentHex)  any frame to the driver; the frame, null if bad
 *   void setLatestVersion(String versionNo, int isUpdate)            the version CheckVersion offers
 */
public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store st = new Store();
    private final Relay relay = new Relay();
    private final Centre centre = new Centre(st, relay);
    private final Api api;
    private final byte[] apk = makeApk(), head = makePng();
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("advice.html", "<h3>意见反馈</h3><p>欢迎提出使用中的问题和建议，请拨打客服电话。</p>");
        PAGES.put("guide.html", "<h3>使用帮助</h3><p>1. 点击“上班”开始接单。</p><p>2. 收到订单后在倒计时内点击“抢单”。</p>"
                + "<p>3. 接到乘客点击“乘客已上车”，到达后点击“到达目的地”。</p>");
        PAGES.put("tsdj.html", "<h3>星级说明</h3><p>服务星级按完成订单数和乘客评价计算，最高五星。</p>");
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + port() + "/";
        api = new Api(st, centre, base);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    route(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
        System.out.println("[stubserver] listening on " + base);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), json = "application/json; charset=utf-8", text = "text/plain; charset=utf-8", out;
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        for (int b; (b = in.read()) >= 0; ) body.write(b);
        f.putAll(form(body.toString("UTF-8")));
        if ("/api".equals(path)) {
            synchronized (st) {
                out = api.handle(f);
            }
            reply(ex, json, out);
        } else if ("/relay/register".equals(path)) {
            reply(ex, text, relay.register());
        } else if ("/relay/poll".equals(path)) {
            reply(ex, json, relay.poll(f.get("cid")));
        } else if ("/relay/feedback".equals(path)) {
            relay.feedback(f.get("cid"), f.get("taskid"), f.get("messageid"), f.get("actionid"));
            reply(ex, text, "ok");
        } else if (path.startsWith("/html/") && PAGES.containsKey(path.substring(6))) {
            reply(ex, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + PAGES.get(path.substring(6)) + "</body></html>");
        } else if (path.equals("/apk/" + Store.s(st.version, "Apk"))) {
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("/img/") && (path.equals("/img/head.png") || image(path.substring(5)) != null)) {
            send(ex, 200, "image/png", path.equals("/img/head.png") ? head : image(path.substring(5)));
        } else if ("/tester/dispatch".equals(path) && (out = dispatch(f.get("order"), f.get("driver"))) != null) {
            reply(ex, text, out + "\n");
        } else if ("/tester/frame".equals(path) && f.get("id") != null
                && (out = sendFrame(f.get("driver"), f.get("id"), f.containsKey("content") ? f.get("content") : "")) != null) {
            reply(ex, text, out + "\n");
        } else if ("/tester/version".equals(path) && f.get("v") != null) {
            setLatestVersion(f.get("v"), "1".equals(f.get("force")) ? 1 : 0);
            reply(ex, text, "latest version " + f.get("v") + "\n");
        } else {
            send(ex, path.startsWith("/tester/") ? 400 : 404, text, (path.startsWith("/tester/") ? "bad request\n" : "not found\n").getBytes("UTF-8"));
        }
    }

    // ---- for tests ----

    public String smsCode(String phone) {
        synchronized (st) {
            return st.smsCodes.get(phone);
        }
    }

    public List<Frame> framesFrom(String driver) {
        return frames(centre.in, driver);
    }

    public List<Frame> framesTo(String driver) {
        return frames(centre.out, driver);
    }

    private List<Frame> frames(Map<String, List<Frame>> map, String driver) {
        synchronized (st) {
            List<Frame> l = map.get(Store.s(st.driver(driver), "MobilePhone"));
            return l == null ? new ArrayList<Frame>() : new ArrayList<>(l);
        }
    }

    public JsonObject order(String orderId) {
        synchronized (st) {
            return st.order(orderId) == null ? null : st.order(orderId).deepCopy();
        }
    }

    public JsonObject driver(String driver) {
        synchronized (st) {
            return st.driver(driver) == null ? null : st.driver(driver).deepCopy();
        }
    }

    public String cidOf(String driver) {
        synchronized (st) {
            return centre.cidOf(Store.s(st.driver(driver), "MobilePhone"));
        }
    }

    public List<String> receipts() {
        synchronized (relay) {
            return new ArrayList<>(relay.receipts);
        }
    }

    public String dispatch(String orderId, String driver) {
        synchronized (st) {
            return centre.dispatch(orderId, driver);
        }
    }

    public String sendFrame(String driver, String msgId, String contentHex) {
        synchronized (st) {
            JsonObject d = st.driver(driver);
            if (d == null || !msgId.matches("[0-9A-Fa-f]{4}") || !contentHex.matches("([0-9A-Fa-f]{2})*")) return null;
            return centre.send(Store.s(d, "MobilePhone"), msgId.toUpperCase(), contentHex.toUpperCase());
        }
    }

    public void setLatestVersion(String versionNo, int isUpdate) {
        synchronized (st) {
            st.version.addProperty("VersionNO", versionNo);
            st.version.addProperty("IsUpdate", isUpdate);
            System.out.println("[stubserver] latest version " + versionNo + (isUpdate == 1 ? " (forced)" : ""));
        }
    }

    private byte[] image(String name) {
        synchronized (st) {
            return st.images.get(name);
        }
    }

    // ---- HTTP ----

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }

    private static void reply(HttpExchange ex, String type, String body) throws IOException {
        send(ex, 200, type, body.getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length); // Content-Length, so a download reports its progress
        ex.getResponseBody().write(body);
    }

    /** the update APK: a 200 KB zip (not installable) */
    private static byte[] makeApk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("assets/filler.bin"));
        byte[] filler = new byte[200 * 1024];
        new Random(1).nextBytes(filler);
        zip.write(filler);
        zip.close();
        return bytes.toByteArray();
    }

    /** head.png, one colour */
    private static byte[] makePng() throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 96 * 96; i++) img.setRGB(i % 96, i / 96, 0x3F7FBF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
