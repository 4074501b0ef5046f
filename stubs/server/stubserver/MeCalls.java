// Part of the stand-in for the app's server (see StubServer): a user's profile and follows.
package stubserver;

import static stubserver.StubServer.now;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeCalls {

    static void register() {
        StubServer.on("user/query", MeCalls::user);
        StubServer.on("attention/query", MeCalls::attentions);
        StubServer.on("attention/new", MeCalls::follow);
        StubServer.on("attention/delete", MeCalls::unfollow);
    }

    static Map<String, Object> user(StubServer.Call call) {
        Map<String, Object> user = StubServer.find("user", "Uid", call.get("Uid"));
        return user == null ? StubServer.fail("user_not_exist") : UserCalls.answer(user);
    }

    /** Every follow from or to the user, with both sides' names, pictures and signatures. */
    static Map<String, Object> attentions(StubServer.Call call) {
        String uid = call.get("QueryUid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("attention")) {
            if (uid.equals(row.get("FromUid")) || uid.equals(row.get("ToUid"))) {
                Map<String, Object> entry = new LinkedHashMap<>(row);
                describe(entry, "From");
                describe(entry, "To");
                list.add(entry);
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("attentionlist", list);
        return answer;
    }

    private static void describe(Map<String, Object> entry, String side) {
        Map<String, Object> user = StubServer.find("user", "Uid", entry.get(side + "Uid"));
        if (user != null) {
            entry.put(side + "Nickname", user.get("Nickname"));
            entry.put(side + "Avatar", user.get("headimageurl"));
            entry.put(side + "Signature", user.get("Signature"));
        }
    }

    static Map<String, Object> follow(StubServer.Call call) {
        if (StubServer.find("user", "Uid", call.get("ToUid")) == null) {
            return StubServer.fail("user_not_exist");
        }
        unfollow(call);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", StubServer.table("attention").size() + 1);
        row.put("FromUid", call.get("FromUid"));
        row.put("ToUid", call.get("ToUid"));
        row.put("Time", now());
        StubServer.table("attention").add(row);
        return StubServer.success();
    }

    static Map<String, Object> unfollow(StubServer.Call call) {
        Iterator<Map<String, Object>> rows = StubServer.table("attention").iterator();
        while (rows.hasNext()) {
            Map<String, Object> row = rows.next();
            if (call.get("FromUid").equals(row.get("FromUid")) && call.get("ToUid").equals(row.get("ToUid"))) {
                rows.remove();
            }
        }
        return StubServer.success();
    }
}
