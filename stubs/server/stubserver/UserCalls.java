// Part of the stand-in for the app's server (see StubServer): the user calls.
package stubserver;

import static stubserver.StubServer.now;

import java.util.LinkedHashMap;
import java.util.Map;

class UserCalls {

    static void register() {
        StubServer.on("sendSMS", UserCalls::sendSms);
        StubServer.on("user/new", UserCalls::register);
        StubServer.on("user/login", UserCalls::login);
        StubServer.on("user/update", UserCalls::update);
    }

    /** The text message that would reach the phone; kept so that its reader can type the code. */
    static Map<String, Object> sendSms(StubServer.Call call) {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("phone", call.get("phone"));
        sms.put("smscontent", call.get("smscontent"));
        sms.put("smstype", call.get("smstype"));
        StubServer.table("sms").add(sms);
        return StubServer.success();
    }

    static Map<String, Object> register(StubServer.Call call) {
        String phone = call.get("Phone");
        if (StubServer.find("user", "Uid", phone) != null) {
            return StubServer.fail("user_exist");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("Uid", phone);
        user.put("Mobile", phone);
        user.put("LoginType", call.get("LoginType"));
        user.put("Password", call.get("Password"));
        user.put("Nickname", phone);
        user.put("Birthday", call.get("Birthday"));
        user.put("Gender", call.get("Gen"));
        user.put("RegTime", now());
        user.put("ShoppingCartUUID", StubServer.newId());
        StubServer.table("user").add(user);
        return answer(user);
    }

    /**
     * A phone user must exist and give its password; a third-party user is created on first
     * login, and is then asked for its picture (shouldsetuserlable).
     */
    static Map<String, Object> login(StubServer.Call call) {
        String uid = call.get("Uid");
        Map<String, Object> user = StubServer.find("user", "Uid", uid);
        boolean created = false;
        if ("phone".equals(call.get("LoginType"))) {
            if (user == null) {
                return StubServer.fail("user_not_exist");
            }
            if (!String.valueOf(user.get("Password")).equals(call.get("Password"))) {
                return StubServer.fail("password_is_err");
            }
        } else if (user == null) {
            user = new LinkedHashMap<>();
            user.put("Uid", uid);
            user.put("LoginType", call.get("LoginType"));
            user.put("Gender", call.get("Gender"));
            user.put("Nickname", call.get("Nickname"));
            user.put("Birthday", call.get("Birthday"));
            user.put("ShoppingCartUUID", StubServer.newId());
            StubServer.table("user").add(user);
            created = true;
        }
        String session = StubServer.newId();
        StubServer.table("session").add(new LinkedHashMap<>(Map.of("Session", session, "Uid", uid)));
        call.setCookie = "SESSIONID=" + session + "; Path=/";
        Map<String, Object> answer = answer(user);
        answer.put("shouldsetuserlable", created);
        return answer;
    }

    /** Sets each field the call gives; an uploaded picture becomes the user's head image. */
    static Map<String, Object> update(StubServer.Call call) {
        Map<String, Object> user = StubServer.find("user", "Uid", call.get("Uid"));
        if (user == null) {
            return StubServer.fail("user_not_exist");
        }
        for (String name : call.params.keySet()) {
            if (!name.equals("Uid") && !name.equals("ImageCount")) {
                user.put(name, call.get(name));
            }
        }
        for (byte[] picture : call.files.values()) {
            user.put("headimageurl", StubServer.keepFile(picture));
        }
        return answer(user);
    }

    /** The user as UserBean reads it: every field but the password. */
    static Map<String, Object> answer(Map<String, Object> user) {
        Map<String, Object> answer = StubServer.success();
        answer.putAll(user);
        answer.remove("Password");
        return answer;
    }
}
