// Part of the stand-in for the app's server (see StubServer): the sport activities of a city, their
// members, and the topics posted in them with their replies and praises.
package stubserver;

import static stubserver.StubServer.now;
import static stubserver.StubServer.number;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SportCalls {

    /** Rows in one page of a list; a page starts below the StartPostID it is asked for (0: the newest). */
    static final int PAGE = 2;

    static void register() {
        StubServer.on("lotusactivity/querycity", SportCalls::activities);
        StubServer.on("lotusactivity/queryone", SportCalls::activity);
        StubServer.on("lotusactivity/new", SportCalls::newActivity);
        StubServer.on("activitymember/queryactivity", SportCalls::members);
        StubServer.on("activitymember/new", SportCalls::join);
        StubServer.on("activitymember/delete", SportCalls::leave);
        StubServer.on("lotustopic/queryactivity", SportCalls::topics);
        StubServer.on("lotustopic/new", SportCalls::newTopic);
        StubServer.on("lotustopic/delete", call -> StubServer.deleteOwn("lotustopic", "PostUUID", "PosterID", call));
        StubServer.on("lotustopicreply/querypost", SportCalls::replies);
        StubServer.on("lotustopicreply/new", SportCalls::reply);
        StubServer.on("lotustopicreply/delete",
                call -> StubServer.deleteOwn("lotustopicreply", "ReplyUUID", "ReplyerUUID", call));
        StubServer.on("lotustopicpraise/update", SportCalls::praise);
    }

    static Map<String, Object> activities(StubServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotusactivity")) {
            if (String.valueOf(row.get("City")).equals(call.get("City"))) {
                rows.add(activityInfo(row));
            }
        }
        return postlist(page(rows, call.get("StartPostID")));
    }

    static Map<String, Object> activity(StubServer.Call call) {
        Map<String, Object> row = StubServer.find("lotusactivity", "PostUUID", call.get("PostUUID"));
        if (row == null) {
            return StubServer.fail("activity_not_exist");
        }
        return postlist(List.of(activityInfo(row)));
    }

    /** The activity with its poster's name and picture, and the number of persons signed up. */
    static Map<String, Object> activityInfo(Map<String, Object> row) {
        Map<String, Object> info = withPoster(row, "PosterID", "PosterNickname", "PosterAvatar");
        int count = 0;
        for (Map<String, Object> member : membersOf(row.get("PostUUID"))) {
            count += number(member.get("PersonCount"));
        }
        info.put("membercount", count);
        return info;
    }

    static Map<String, Object> newActivity(StubServer.Call call) {
        Map<String, Object> row = post(call, "lotusactivity", "PostUUID");
        for (String name : new String[] {"PosterID", "Title", "Content", "Subject", "City", "AdiminPhoneNum",
                "ActivityAdress", "ActivityTime", "Label"}) {
            row.put(name, call.get(name));
        }
        row.put("LimitPersonCount", Integer.parseInt(call.get("LimitPersonCount")));
        row.put("Latitude", Double.parseDouble(call.get("Latitude")));
        row.put("Longitude", Double.parseDouble(call.get("Longitude")));
        return StubServer.success();
    }

    static Map<String, Object> members(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : membersOf(call.get("ActivityUUID"))) {
            Map<String, Object> user = StubServer.find("user", "Uid", member.get("MemberUid"));
            Map<String, Object> position = StubServer.find("userlocation", "Uid", member.get("MemberUid"));
            Map<String, Object> entry = new LinkedHashMap<>(member);
            if (user != null) {
                entry.put("Nickname", user.get("Nickname"));
                entry.put("Avatar", user.get("headimageurl"));
                entry.put("Signature", user.get("Signature"));
            }
            if (position != null) {
                entry.put("ToLatitude", position.get("Latitude"));
                entry.put("ToLongitude", position.get("Longitude"));
            }
            list.add(entry);
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("ActivityUUID", call.get("ActivityUUID"));
        answer.put("memberlist", list);
        return answer;
    }

    /** Signs the user up with the persons it brings, while the activity's limit (0: none) allows. */
    static Map<String, Object> join(StubServer.Call call) {
        Map<String, Object> activity = StubServer.find("lotusactivity", "PostUUID", call.get("ActivityUUID"));
        if (activity == null) {
            return StubServer.fail("activity_not_exist");
        }
        if (member(call) != null) {
            return StubServer.fail("member_exist");
        }
        int persons = Integer.parseInt(call.get("PersonCount"));
        int limit = number(activity.get("LimitPersonCount"));
        if (limit > 0 && number(activityInfo(activity).get("membercount")) + persons > limit) {
            return StubServer.fail("member_full");
        }
        List<Map<String, Object>> members = StubServer.table("activitymember");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", members.stream().mapToInt(m -> number(m.get("Id"))).max().orElse(0) + 1);
        row.put("ActivityUUID", call.get("ActivityUUID"));
        row.put("MemberUid", call.get("MemberUid"));
        row.put("PhoneNum", call.get("PhoneNum"));
        row.put("PersonCount", persons);
        row.put("JoinTime", now());
        members.add(row);
        return StubServer.success();
    }

    static Map<String, Object> leave(StubServer.Call call) {
        Map<String, Object> row = member(call);
        if (row == null) {
            return StubServer.fail("member_not_exist");
        }
        StubServer.table("activitymember").remove(row);
        return StubServer.success();
    }

    static Map<String, Object> member(StubServer.Call call) {
        for (Map<String, Object> row : membersOf(call.get("ActivityUUID"))) {
            if (String.valueOf(row.get("MemberUid")).equals(call.get("MemberUid"))) {
                return row;
            }
        }
        return null;
    }

    static List<Map<String, Object>> membersOf(Object activityUUID) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("activitymember")) {
            if (row.get("ActivityUUID").equals(activityUUID)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static Map<String, Object> topics(StubServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotustopic")) {
            if (row.get("ActivityUUID").equals(call.get("ActivityUUID"))) {
                Map<String, Object> topic = withPoster(row, "PosterID", "PosterNickname", "PosterAvatar");
                topic.put("PraiseTimes", praisesOf(row.get("PostUUID")).size());
                topic.put("ReplyTimes", repliesOf(row.get("PostUUID")).size());
                rows.add(topic);
            }
        }
        Map<String, Object> answer = postlist(page(rows, call.get("StartPostID")));
        answer.put("ActivityUUID", call.get("ActivityUUID"));
        return answer;
    }

    /** A topic of the activity whose PostID the app sends as ActivityId. */
    static Map<String, Object> newTopic(StubServer.Call call) {
        Map<String, Object> activity = null;
        for (Map<String, Object> row : StubServer.table("lotusactivity")) {
            if (String.valueOf(number(row.get("PostID"))).equals(call.get("ActivityId"))) {
                activity = row;
            }
        }
        if (activity == null) {
            return StubServer.fail("activity_not_exist");
        }
        Map<String, Object> row = post(call, "lotustopic", "PostUUID");
        for (String name : new String[] {"PosterID", "Title", "Content", "Subject", "City"}) {
            row.put(name, call.get(name));
        }
        row.put("ActivityUUID", activity.get("PostUUID"));
        row.put("Latitude", Double.parseDouble(call.get("Latitude")));
        row.put("Longitude", Double.parseDouble(call.get("Longitude")));
        return StubServer.success();
    }

    /** The replies of a topic, the newest first. */
    static Map<String, Object> replies(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : repliesOf(call.get("FatherPostUUID"))) {
            Map<String, Object> reply = withPoster(row, "ReplyerUUID", "ReplyerNickname", "PosterAvatar");
            list.add(0, Map.of("baseinfo", reply));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("replylist", list);
        return answer;
    }

    static Map<String, Object> reply(StubServer.Call call) {
        if (StubServer.find("lotustopic", "PostUUID", call.get("FatherPostUUID")) == null) {
            return StubServer.fail("topic_not_exist");
        }
        Map<String, Object> row = post(call, "lotustopicreply", "ReplyUUID");
        for (String name : new String[] {"ReplyerUUID", "FatherPostUUID", "Title", "Content"}) {
            row.put(name, call.get(name));
        }
        row.put("FatherReplyID", Integer.parseInt(call.get("FatherReplyID")));
        return StubServer.success();
    }

    static List<Map<String, Object>> repliesOf(Object topicUUID) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotustopicreply")) {
            if (row.get("FatherPostUUID").equals(topicUUID)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A praise given is taken back by the next one; answers the topic's count and whether it is now praised. */
    static Map<String, Object> praise(StubServer.Call call) {
        Map<String, Object> given = null;
        for (Map<String, Object> row : praisesOf(call.get("FatherPostUUID"))) {
            if (row.get("PraiserUUID").equals(call.get("PraiserUUID"))
                    && row.get("FatherReplyUUID").equals(call.get("FatherReplyUUID"))) {
                given = row;
            }
        }
        if (given != null) {
            StubServer.table("lotustopicpraise").remove(given);
        } else {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String name : new String[] {"PraiserUUID", "FatherPostUUID", "FatherReplyUUID"}) {
                row.put(name, call.get(name));
            }
            StubServer.table("lotustopicpraise").add(row);
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("count", praisesOf(call.get("FatherPostUUID")).size());
        answer.put("status", String.valueOf(given == null));
        return answer;
    }

    static List<Map<String, Object>> praisesOf(Object topicUUID) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotustopicpraise")) {
            if (row.get("FatherPostUUID").equals(topicUUID) && "".equals(row.get("FatherReplyUUID"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new row of a table of posts: its id, the next PostID, its time and its uploaded pictures. */
    static Map<String, Object> post(StubServer.Call call, String table, String idName) {
        List<Map<String, Object>> rows = StubServer.table(table);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idName, StubServer.newId());
        row.put("PostID", rows.stream().mapToInt(r -> number(r.get("PostID"))).max().orElse(0) + 1);
        row.put("CreateTime", now());
        List<String> pictures = new ArrayList<>();
        for (byte[] picture : call.files.values()) {
            pictures.add(StubServer.keepFile(picture));
        }
        row.put("ImageCount", pictures.size());
        row.put("imagelist", pictures);
        row.put("largeimagelist", pictures);
        rows.add(row);
        return row;
    }

    static Map<String, Object> withPoster(Map<String, Object> row, String uidName, String nameName, String avatarName) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        Map<String, Object> user = StubServer.find("user", "Uid", row.get(uidName));
        if (user != null) {
            copy.put(nameName, user.get("Nickname"));
            copy.put(avatarName, user.get("headimageurl"));
        }
        return copy;
    }

    /** The rows below the given PostID (all for 0), the newest first, one page of them. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String startPostID) {
        int start = startPostID == null ? 0 : Integer.parseInt(startPostID);
        List<Map<String, Object>> page = new ArrayList<>(rows);
        page.removeIf(row -> start > 0 && number(row.get("PostID")) >= start);
        page.sort(Comparator.comparingInt((Map<String, Object> row) -> number(row.get("PostID"))).reversed());
        return page.subList(0, Math.min(PAGE, page.size()));
    }

    static Map<String, Object> postlist(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            list.add(Map.of("baseinfo", row));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", list);
        return answer;
    }
}
