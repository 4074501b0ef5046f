// Part of the stand-in for the app's server (see StubServer): the Me tab's social calls: finding
// users, private messages, favourites, one's posts and the replies to them, contributions and
// their ranking, suggestions. Posts live in one table per forum (lotustopic, lotusfaq, ...), keyed
// by PostUUID, with their poster in PosterID; a forum's replies live in "<forum>reply".
package stubserver;

import static stubserver.StubServer.now;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeSocialCalls {

    /** The forums users publish in, so whose posts are theirs and can be deleted by them. */
    static final String[] PUBLISHED = {"lotustopic", "lotusfaq"};

    static void register() {
        StubServer.on("user/search", MeSocialCalls::search);
        StubServer.on("privatemessage/query", MeSocialCalls::messages);
        StubServer.on("privatemessage/new", MeSocialCalls::send);
        StubServer.on("privatemessage/delete", MeSocialCalls::deleteMessage);
        StubServer.on("collection/query", MeSocialCalls::favourites);
        StubServer.on("collection/delete", MeSocialCalls::deleteFavourite);
        StubServer.on("user/publishquery", MeSocialCalls::published);
        StubServer.on("user/replyquery", MeSocialCalls::replies);
        StubServer.on("contributionstat/query", MeSocialCalls::contribution);
        StubServer.on("contributionstat/listtop", MeSocialCalls::ranking);
        StubServer.on("suggestion/new", MeSocialCalls::suggest);
    }

    static String id(Object number) {
        return number == null ? null : String.valueOf(((Number) number).intValue());
    }

    static int nextId(String table) {
        int max = 0;
        for (Map<String, Object> row : StubServer.table(table)) {
            max = Math.max(max, ((Number) row.get("Id")).intValue());
        }
        return max + 1;
    }

    static Map<String, Object> user(Object uid) {
        Map<String, Object> user = StubServer.find("user", "Uid", uid);
        return user == null ? new LinkedHashMap<>() : user;
    }

    /** Users whose phone is the key, or whose nickname holds it. */
    static Map<String, Object> search(StubServer.Call call) {
        String key = call.get("SearchKey");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> user : StubServer.table("user")) {
            Object nickname = user.get("Nickname");
            if (key != null && (key.equals(user.get("Mobile")) || nickname != null && nickname.toString().contains(key))) {
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("Uid", user.get("Uid"));
                found.put("Avatar", user.get("headimageurl"));
                found.put("Nickname", nickname);
                list.add(found);
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("userlist", list);
        return answer;
    }

    /** Every message the user sent or received, newest first, with both sides' names. */
    static Map<String, Object> messages(StubServer.Call call) {
        String uid = call.get("DestUid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("privatemessage")) {
            if (uid != null && (uid.equals(row.get("SrcUid")) || uid.equals(row.get("DestUid")))) {
                Map<String, Object> message = new LinkedHashMap<>(row);
                message.put("SrcNickName", user(row.get("SrcUid")).get("Nickname"));
                message.put("SrcAvatar", user(row.get("SrcUid")).get("headimageurl"));
                message.put("DestNickName", user(row.get("DestUid")).get("Nickname"));
                list.add(message);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("Time"))
                .thenComparing(m -> ((Number) m.get("Id")).intValue()).reversed());
        Map<String, Object> answer = StubServer.success();
        answer.put("privatemessagelist", list);
        return answer;
    }

    static Map<String, Object> send(StubServer.Call call) {
        if (StubServer.find("user", "Uid", call.get("DestUid")) == null) {
            return StubServer.fail("user_not_exist");
        }
        if (call.get("Content") == null) {
            return StubServer.fail("content_null");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", nextId("privatemessage"));
        row.put("SrcUid", call.get("SrcUid"));
        row.put("DestUid", call.get("DestUid"));
        row.put("Content", call.get("Content"));
        row.put("Type", call.get("Type"));
        row.put("Time", now());
        StubServer.table("privatemessage").add(row);
        return StubServer.success();
    }

    /** Deletes the message of that Id, when the given user is one of its two sides. */
    static Map<String, Object> deleteMessage(StubServer.Call call) {
        String uid = call.get("DestUid");
        boolean removed = StubServer.table("privatemessage").removeIf(row -> id(row.get("Id")).equals(call.get("Id"))
                && uid != null && (uid.equals(row.get("SrcUid")) || uid.equals(row.get("DestUid"))));
        return removed ? StubServer.success() : StubServer.fail("message_not_exist");
    }

    /** A post of a forum as the lists show it: the row with its poster's name and picture. */
    static Map<String, Object> baseinfo(Map<String, Object> post) {
        Map<String, Object> info = new LinkedHashMap<>(post);
        info.put("PosterNickname", user(post.get("PosterID")).get("Nickname"));
        info.put("PosterAvatar", user(post.get("PosterID")).get("headimageurl"));
        info.putIfAbsent("imagelist", new ArrayList<>());
        info.putIfAbsent("largeimagelist", new ArrayList<>());
        return info;
    }

    /** The user's favourites, each with the post it keeps. */
    static Map<String, Object> favourites(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("collection")) {
            Map<String, Object> post = StubServer.find((String) row.get("PostForum"), "PostUUID", row.get("PostUUID"));
            if (post != null && row.get("Uid").equals(call.get("Uid"))) {
                Map<String, Object> favourite = new LinkedHashMap<>();
                favourite.put("Id", row.get("Id"));
                favourite.put("PostForum", row.get("PostForum"));
                favourite.put("baseinfo", baseinfo(post));
                list.add(favourite);
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", list);
        return answer;
    }

    static Map<String, Object> deleteFavourite(StubServer.Call call) {
        boolean removed = StubServer.table("collection").removeIf(row -> row.get("Uid").equals(call.get("Uid"))
                && id(row.get("Id")).equals(call.get("Id")));
        return removed ? StubServer.success() : StubServer.fail("collection_not_exist");
    }

    /** The user's posts in every forum, newest first. */
    static Map<String, Object> published(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String forum : PUBLISHED) {
            for (Map<String, Object> post : StubServer.table(forum)) {
                if (post.get("PosterID").equals(call.get("Uid"))) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("PostForum", forum);
                    entry.put("PostUUID", post.get("PostUUID"));
                    entry.put("baseinfo", baseinfo(post));
                    list.add(entry);
                }
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> e) -> (String) ((Map<?, ?>) e.get("baseinfo")).get("CreateTime"))
                .reversed());
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", list);
        return answer;
    }

    /** The replies to the user's posts, each with its replier's name and picture and its post's title. */
    static Map<String, Object> replies(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String forum : PUBLISHED) {
            for (Map<String, Object> reply : StubServer.table(forum + "reply")) {
                Map<String, Object> post = StubServer.find(forum, "PostUUID", reply.get("FatherPostUUID"));
                if (post != null && post.get("PosterID").equals(call.get("Uid"))) {
                    Map<String, Object> info = new LinkedHashMap<>(reply);
                    info.put("ReplyerNickname", user(reply.get("ReplyerUUID")).get("Nickname"));
                    info.put("PosterAvatar", user(reply.get("ReplyerUUID")).get("headimageurl"));
                    info.put("Title", post.get("Title"));
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("PostForum", forum);
                    entry.put("baseinfo", info);
                    list.add(entry);
                }
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("replylist", list);
        return answer;
    }

    static int figure(Map<String, Object> row, String name) {
        Object value = row.get(name);
        return value == null ? 0 : ((Number) value).intValue();
    }

    /** "one": the user's own figures; "all": the community's sums and its number of members. */
    static Map<String, Object> contribution(StubServer.Call call) {
        Map<String, Object> answer = StubServer.success();
        answer.put("Stattype", call.get("Stattype"));
        int life = 0, ghg = 0, member = 0;
        for (Map<String, Object> row : StubServer.table("contribution")) {
            if ("all".equals(call.get("Stattype")) || row.get("Uid").equals(call.get("Uid"))) {
                life += figure(row, "life");
                ghg += figure(row, "ghg");
                member++;
            }
        }
        answer.put("life", life);
        answer.put("ghg", ghg);
        if ("all".equals(call.get("Stattype"))) {
            answer.put("member", member);
        }
        return answer;
    }

    /** Contributors by life, most first, and the user's place among them (0 when absent). */
    static Map<String, Object> ranking(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("contribution")) {
            Map<String, Object> entry = new LinkedHashMap<>(row);
            entry.put("Nickname", user(row.get("Uid")).get("Nickname"));
            entry.put("headimage", user(row.get("Uid")).get("headimageurl"));
            list.add(entry);
        }
        list.sort(Comparator.comparing((Map<String, Object> e) -> figure(e, "life")).reversed());
        int place = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("Uid").equals(call.get("Uid"))) {
                place = i + 1;
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("myranking", place);
        answer.put("contributionlist", list);
        return answer;
    }

    /** Keeps the suggestion with its uploaded pictures. */
    static Map<String, Object> suggest(StubServer.Call call) {
        if (call.get("Content") == null) {
            return StubServer.fail("content_null");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Uid", call.get("Uid"));
        row.put("Type", call.get("Type"));
        row.put("Content", call.get("Content"));
        row.put("ImageCount", call.get("ImageCount"));
        List<String> images = new ArrayList<>();
        for (byte[] picture : call.files.values()) {
            images.add(StubServer.keepFile(picture));
        }
        row.put("imagelist", images);
        row.put("CreateTime", now());
        StubServer.table("suggestion").add(row);
        return StubServer.success();
    }
}
