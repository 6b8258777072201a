package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push relay stand-in (个推): registers a client and hands it a client id, queues payloads per client for the polling
 * Getui stand-in, takes receipts.
 */
class Relay {
    private final Map<String, JsonArray> queues = new HashMap<>();
    final List<String> receipts = new ArrayList<>();
    private int next;

    synchronized String register() {
        String cid = "cid" + (++next) + Long.toHexString(System.nanoTime() & 0xFFFFFF);
        queues.put(cid, new JsonArray());
        System.out.println("[relay] registered " + cid);
        return cid;
    }

    synchronized void push(String cid, String payload) {
        int n = ++next;
        JsonObject item = new JsonObject();
        item.addProperty("taskid", "task" + n);
        item.addProperty("messageid", "msg" + n);
        item.addProperty("payload", payload);
        queue(cid).add(item);
    }

    /** takes the queue (an unknown cid, e.g. after a restart, gets an empty one) */
    synchronized String poll(String cid) {
        JsonArray items = queue(cid);
        queues.put(cid, new JsonArray());
        return items.toString();
    }

    synchronized void feedback(String cid, String taskid, String messageid, String actionid) {
        receipts.add(cid + "," + taskid + "," + messageid + "," + actionid);
    }

    private JsonArray queue(String cid) {
        JsonArray q = queues.get(cid);
        if (q == null) queues.put(cid, q = new JsonArray());
        return q;
    }
}
