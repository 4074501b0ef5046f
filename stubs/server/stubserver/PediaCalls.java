// Part of the stand-in for the app's server (see StubServer): the pedia articles (lotuspedia), the
// vegan dynamics (lotusbbs) and the online questions (lotusfaq) by subject, their replies and
// praises.
package stubserver;

import static stubserver.StubServer.now;
import static stubserver.StubServer.number;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PediaCalls {

    /** Posts per page; a page starts after the PostID the app gives (0: the newest). */
    static final int PAGE = 10;

    static void register() {
        for (String forum : new String[] {"lotuspedia", "lotusbbs", "lotusfaq"}) {
            StubServer.on(forum + "/querysubject", call -> page(call, forum));
            StubServer.on(forum + "/queryone", call -> one(call, forum));
            StubServer.on(forum + "reply/querypost", call -> replies(call, forum));
            StubServer.on(forum + "reply/new", call -> reply(call, forum));
            StubServer.on(forum + "reply/delete", call -> StubServer.deleteOwn(forum + "reply", "ReplyUUID", "ReplyerUUID", call));
        }
        StubServer.on("lotuspediapraise/update", call -> praise(call, "lotuspedia"));
        StubServer.on("lotusbbspraise/update", call -> praise(call, "lotusbbs"));
        StubServer.on("lotusfaq/new", PediaCalls::ask);
        StubServer.on("lotusfaq/delete", call -> StubServer.deleteOwn("lotusfaq", "PostUUID", "PosterID", call));
    }

    /** The subject's posts (every post when no subject is given), newest first, one page. */
    static Map<String, Object> page(StubServer.Call call, String forum) {
        String subject = call.get("Subject");
        int start = number(call.get("StartPostID"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(forum)) {
            if ((subject == null || subject.equals(row.get("Subject")))
                    && (start <= 0 || number(row.get("PostID")) < start)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> row) -> number(row.get("PostID"))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(0, Math.min(PAGE, rows.size()))) {
            list.add(entry(post(row, forum)));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", list);
        return answer;
    }

    static Map<String, Object> one(StubServer.Call call, String forum) {
        Map<String, Object> row = StubServer.find(forum, "PostUUID", call.get("PostUUID"));
        if (row == null) {
            return StubServer.fail("post_not_exist");
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", List.of(entry(post(row, forum))));
        return answer;
    }

    /** A post with its poster's name and picture and its counts of replies and praises. */
    static Map<String, Object> post(Map<String, Object> row, String forum) {
        Map<String, Object> post = new LinkedHashMap<>(row);
        Map<String, Object> poster = StubServer.find("user", "Uid", row.get("PosterID"));
        if (poster != null) {
            post.put("PosterNickname", poster.get("Nickname"));
            post.put("PosterAvatar", poster.get("headimageurl"));
        }
        post.putIfAbsent("imagelist", new ArrayList<>());
        post.putIfAbsent("largeimagelist", post.get("imagelist"));
        post.put("ImageCount", ((List<?>) post.get("largeimagelist")).size());
        post.put("ReplyTimes", count(forum + "reply", "FatherPostUUID", row.get("PostUUID")));
        post.put("PraiseTimes", count(forum + "praise", "FatherPostUUID", row.get("PostUUID")));
        return post;
    }

    /** The post's replies, oldest first, with each replier's name and picture. */
    static Map<String, Object> replies(StubServer.Call call, String forum) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(forum + "reply")) {
            if (row.get("FatherPostUUID").equals(call.get("FatherPostUUID"))) {
                Map<String, Object> reply = new LinkedHashMap<>(row);
                Map<String, Object> replier = StubServer.find("user", "Uid", row.get("ReplyerUUID"));
                if (replier != null) {
                    reply.put("ReplyerNickname", replier.get("Nickname"));
                    reply.put("PosterAvatar", replier.get("headimageurl"));
                }
                list.add(entry(reply));
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("replylist", list);
        return answer;
    }

    /** A reply to the post, or (FatherReplyID) to one of its replies. */
    static Map<String, Object> reply(StubServer.Call call, String forum) {
        if (StubServer.find(forum, "PostUUID", call.get("FatherPostUUID")) == null) {
            return StubServer.fail("post_not_exist");
        }
        if (StubServer.find("user", "Uid", call.get("ReplyerUUID")) == null) {
            return StubServer.fail("user_not_exist");
        }
        List<Map<String, Object>> rows = StubServer.table(forum + "reply");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ReplyUUID", StubServer.newId());
        row.put("PostID", rows.stream().mapToInt(r -> number(r.get("PostID"))).max().orElse(0) + 1);
        row.put("FatherPostUUID", call.get("FatherPostUUID"));
        row.put("FatherReplyID", number(call.get("FatherReplyID")));
        row.put("ReplyerUUID", call.get("ReplyerUUID"));
        row.put("Title", call.get("Title"));
        row.put("Content", call.get("Content"));
        row.put("CreateTime", now());
        rows.add(row);
        return StubServer.success();
    }

    /** Praises the post, or takes the user's praise back; gives the post's praises and the state. */
    static Map<String, Object> praise(StubServer.Call call, String forum) {
        String post = call.get("FatherPostUUID");
        if (StubServer.find(forum, "PostUUID", post) == null) {
            return StubServer.fail("post_not_exist");
        }
        List<Map<String, Object>> rows = StubServer.table(forum + "praise");
        boolean praised = rows.removeIf(r -> post.equals(r.get("FatherPostUUID"))
                && r.get("PraiserUUID").equals(call.get("PraiserUUID")));
        if (!praised) {
            rows.add(new LinkedHashMap<>(Map.of("PraiserUUID", call.get("PraiserUUID"), "FatherPostUUID", post)));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("count", count(forum + "praise", "FatherPostUUID", post));
        answer.put("status", String.valueOf(!praised));
        return answer;
    }

    /** A new question; each uploaded picture is kept and listed. */
    static Map<String, Object> ask(StubServer.Call call) {
        if (StubServer.find("user", "Uid", call.get("PosterID")) == null) {
            return StubServer.fail("user_not_exist");
        }
        List<Map<String, Object>> rows = StubServer.table("lotusfaq");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PostUUID", StubServer.newId());
        row.put("PostID", rows.stream().mapToInt(r -> number(r.get("PostID"))).max().orElse(0) + 1);
        for (String name : new String[] {"PosterID", "Subject", "Title", "Content"}) {
            row.put(name, call.get(name));
        }
        List<String> pictures = new ArrayList<>();
        for (byte[] picture : call.files.values()) {
            pictures.add(StubServer.keepFile(picture));
        }
        row.put("imagelist", pictures);
        row.put("CreateTime", now());
        rows.add(row);
        return StubServer.success();
    }

    private static Map<String, Object> entry(Map<String, Object> baseinfo) {
        return new LinkedHashMap<>(Map.of("baseinfo", baseinfo));
    }

    private static int count(String table, String key, Object value) {
        return (int) StubServer.table(table).stream().filter(r -> value.equals(r.get(key))).count();
    }
}
