/*
 * Keeps a per-user inbox in memory. It is created on first access with two unread messages and
 * served by list, unread and mark-read endpoints, each under the state's lock. page keeps only
 * unread messages when asked, takes 20 items from the offset parameter, and puts in page.prev a
 * path carrying the next offset, or an empty string once the last item is reached.
 */
package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: the message centre. Each account gets a welcome notice
 * and a security notice, unread; read_marked marks one (type 0, by id) or all (type 1) as read.
 * Pages are 20 long; "page.prev" links the next older page and is empty on the last one.
 */
public class MessageRoutes {

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;
        final Map<String, List<JSONObject>> inbox = new LinkedHashMap<>();

        server.route("/api/v1/common/notify/get_all", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    return page(messages(inbox, call.user()), call, false);
                }
            }
        });
        server.route("/api/v1/common/notify/unread", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    return page(messages(inbox, call.user()), call, true);
                }
            }
        });
        server.route("/api/v1/common/notify/read_marked", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (state) {
                    int type = call.intParam("type", 0);
                    String id = call.param("id");
                    boolean changed = false;
                    for (JSONObject message : messages(inbox, call.user())) {
                        if (type == 1 || message.getString("id").equals(id)) {
                            changed |= message.getIntValue("status") == 0;
                            message.put("status", 1);
                        }
                    }
                    return type == 1 || changed;
                }
            }
        });
    }

    public static List<JSONObject> messages(Map<String, List<JSONObject>> inbox, ExchangeState.User user) {
        List<JSONObject> list = inbox.get(user.uid);
        if (list == null) {
            list = new ArrayList<>();
            long now = System.currentTimeMillis();
            list.add(message(user.uid + "-1", "Welcome", "Your account is ready.", now));
            list.add(message(user.uid + "-2", "Security notice", "A new device signed in to your account.", now - 60000L));
            inbox.put(user.uid, list);
        }
        return list;
    }

    public static JSONObject message(String id, String title, String content, long time) {
        JSONObject m = new JSONObject(true);
        m.put("id", id);
        m.put("title", title);
        m.put("content", content);
        m.put("url", "");
        m.put("send_time", String.valueOf(time));
        m.put("status", 0);
        return m;
    }

    /** One page of 20 from the "offset" the previous page's link carries. */
    public static JSONObject page(List<JSONObject> all, ApiCall call, boolean unreadOnly) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : all) {
            if (!unreadOnly || m.getIntValue("status") == 0) {
                list.add(m);
            }
        }
        int offset = Math.max(0, call.intParam("offset", 0));
        int end = Math.min(list.size(), offset + 20);
        JSONArray items = new JSONArray();
        for (int i = offset; i < end; i++) {
            items.add(list.get(i));
        }
        JSONObject page = new JSONObject(true);
        page.put("prev", end < list.size() ? call.path + "?offset=" + end : "");
        JSONObject result = new JSONObject(true);
        result.put("items", items);
        result.put("page", page);
        return result;
    }
}
