// Part of the stand-in for the app's server (see StubServer): the app-wide calls of the main
// screen, the user agreement, and the favourites and reports of every kind of post.
package stubserver;

import static stubserver.StubServer.now;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AppCalls {

    static void register() {
        StubServer.on("shoppingcart/new", AppCalls::cart);
        StubServer.on("useractivity/new", AppCalls::versionCheck);
        StubServer.on("user/updatepushtoken", AppCalls::pushToken);
        StubServer.on("agreement/queryall", AppCalls::agreement);
        StubServer.on("collection/new", call -> keep(call, "collection"));
        StubServer.on("report/new", call -> keep(call, "report"));
    }

    /** The user's cart, made on the first call. */
    static Map<String, Object> cart(StubServer.Call call) {
        Map<String, Object> user = StubServer.find("user", "Uid", call.get("Uid"));
        if (user == null) {
            return StubServer.fail("user_not_exist");
        }
        user.putIfAbsent("ShoppingCartUUID", StubServer.newId());
        Map<String, Object> answer = StubServer.success();
        answer.put("ShoppingCartUUID", user.get("ShoppingCartUUID"));
        return answer;
    }

    /**
     * Records the app's start; an upgrade is forced when the app is older than the oldest version
     * its OS still may run.
     */
    static Map<String, Object> versionCheck(StubServer.Call call) {
        Map<String, Object> activity = new LinkedHashMap<>();
        for (String name : call.params.keySet()) {
            activity.put(name, call.get(name));
        }
        StubServer.table("useractivity").add(activity);
        Map<String, Object> release = StubServer.find("appversion", "OSType", call.get("OSType"));
        Map<String, Object> answer = StubServer.success();
        answer.put("forceupgrade", String.valueOf(release != null
                && compare(call.get("AppVersion"), String.valueOf(release.get("MinVersion"))) < 0));
        return answer;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static Map<String, Object> pushToken(StubServer.Call call) {
        Map<String, Object> user = StubServer.find("user", "Uid", call.get("Uid"));
        if (user == null) {
            return StubServer.fail("user_not_exist");
        }
        user.put("PushToken", call.get("PushToken"));
        return StubServer.success();
    }

    static Map<String, Object> agreement(StubServer.Call call) {
        List<Map<String, Object>> list = StubServer.table("agreement");
        Map<String, Object> answer = StubServer.success();
        answer.put("Agreementlist", list);
        return answer;
    }

    /** Stores the call as a row (a favourite, a report). */
    static Map<String, Object> keep(StubServer.Call call, String table) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String name : call.params.keySet()) {
            row.put(name, call.get(name));
        }
        row.put("CreateTime", now());
        StubServer.table(table).add(row);
        return StubServer.success();
    }
}
