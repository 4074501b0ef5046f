// Part of the stand-in for the app's server (see StubServer): restaurants by city, their reviews
// and the replies to them, praise, and the users near a position.
package stubserver;

import static stubserver.StubServer.now;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RestaurantCalls {

    /** Restaurants per page of a city's list. */
    static final int PAGE = 4;
    /** How far "nearby" reaches, in metres. */
    static final double NEAR = 50000;

    static void register() {
        StubServer.on("lotusmap/querycity", RestaurantCalls::byCity);
        StubServer.on("lotusmap/search", RestaurantCalls::search);
        StubServer.on("lotusmap/queryone", RestaurantCalls::one);
        StubServer.on("lotusmapreply/querypost", RestaurantCalls::replies);
        StubServer.on("lotusmapreply/new", RestaurantCalls::reply);
        StubServer.on("lotusmapreply/delete",
                call -> StubServer.deleteOwn("lotusmapreply", "ReplyUUID", "ReplyerUUID", call));
        StubServer.on("lotusmappraise/update", RestaurantCalls::praise);
        StubServer.on("userlocation/querynearby", RestaurantCalls::nearby);
    }

    static int id(Object value) {
        return value == null ? 0 : (int) Double.parseDouble(value.toString());
    }

    /** The city's restaurants, newest first, one page after the post StartPostID ("0": the first). */
    static Map<String, Object> byCity(StubServer.Call call) {
        int start = id(call.get("StartPostID"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotusmap")) {
            if (row.get("City").equals(call.get("City")) && (start <= 0 || id(row.get("PostID")) < start)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> id(row.get("PostID"))).reversed());
        return posts(rows.subList(0, Math.min(PAGE, rows.size())));
    }

    /** The city's restaurants whose name or address holds the key. */
    static Map<String, Object> search(StubServer.Call call) {
        String key = call.get("SearchKey");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotusmap")) {
            if (row.get("City").equals(call.get("City"))
                    && (row.get("Title").toString().contains(key) || row.get("Address").toString().contains(key))) {
                rows.add(row);
            }
        }
        return posts(rows);
    }

    static Map<String, Object> one(StubServer.Call call) {
        Map<String, Object> row = StubServer.find("lotusmap", "PostUUID", call.get("PostUUID"));
        return row == null ? StubServer.fail("post_not_exist") : posts(List.of(row));
    }

    /** Each restaurant with its picture count and its number of reviews. */
    private static Map<String, Object> posts(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> post = new LinkedHashMap<>(row);
            post.put("ImageCount", ((List<?>) row.get("imagelist")).size());
            int reviews = 0;
            for (Map<String, Object> reply : StubServer.table("lotusmapreply")) {
                reviews += row.get("PostUUID").equals(reply.get("FatherPostUUID")) && id(reply.get("FatherReplyID")) == 0 ? 1 : 0;
            }
            post.put("ReplyTimes", reviews);
            list.add(Map.of("baseinfo", post));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", list);
        return answer;
    }

    /** Every review of the restaurant and every reply to one, newest first, with its writer. */
    static Map<String, Object> replies(StubServer.Call call) {
        String post = call.get("FatherPostUUID");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotusmapreply")) {
            if (post.equals(row.get("FatherPostUUID"))) {
                Map<String, Object> entry = new LinkedHashMap<>(row);
                Map<String, Object> user = StubServer.find("user", "Uid", row.get("ReplyerUUID"));
                entry.put("ReplyerNickname", user == null ? null : user.get("Nickname"));
                entry.put("PosterAvatar", user == null ? null : user.get("headimageurl"));
                int count = 0;
                for (Map<String, Object> other : StubServer.table("lotusmapreply")) {
                    count += post.equals(other.get("FatherPostUUID")) && id(other.get("FatherReplyID")) == id(row.get("PostID")) ? 1 : 0;
                }
                entry.put("ReplyTimes", count);
                list.add(entry);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> row) -> id(row.get("PostID"))).reversed());
        List<Map<String, Object>> replylist = new ArrayList<>();
        for (Map<String, Object> entry : list) {
            replylist.add(Map.of("baseinfo", entry));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("cause", "");
        answer.put("replylist", replylist);
        return answer;
    }

    /** A review (FatherReplyID 0) or a reply to review FatherReplyID, with its uploaded pictures. */
    static Map<String, Object> reply(StubServer.Call call) {
        if (StubServer.find("lotusmap", "PostUUID", call.get("FatherPostUUID")) == null) {
            return StubServer.fail("post_not_exist");
        }
        if (StubServer.find("user", "Uid", call.get("ReplyerUUID")) == null) {
            return StubServer.fail("user_not_exist");
        }
        List<String> pictures = new ArrayList<>();
        for (byte[] picture : call.files.values()) {
            pictures.add(StubServer.keepFile(picture));
        }
        int last = 0;
        for (Map<String, Object> row : StubServer.table("lotusmapreply")) {
            last = Math.max(last, id(row.get("PostID")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ReplyUUID", StubServer.newId());
        row.put("PostID", last + 1);
        row.put("FatherPostUUID", call.get("FatherPostUUID"));
        row.put("FatherReplyID", id(call.get("FatherReplyID")));
        row.put("ReplyerUUID", call.get("ReplyerUUID"));
        row.put("Title", call.get("Title"));
        row.put("Content", call.get("Content"));
        row.put("Score", id(call.get("Score")));
        row.put("CreateTime", now());
        row.put("PraiseTimes", 0);
        row.put("ImageCount", pictures.size());
        row.put("imagelist", pictures);
        row.put("largeimagelist", pictures);
        StubServer.table("lotusmapreply").add(row);
        return StubServer.success();
    }

    /** Praises the review, or takes the user's praise back; answers its count and whether it is praised. */
    static Map<String, Object> praise(StubServer.Call call) {
        Map<String, Object> review = StubServer.find("lotusmapreply", "ReplyUUID", call.get("FatherReplyUUID"));
        if (review == null) {
            return StubServer.fail("reply_not_exist");
        }
        Map<String, Object> mine = null;
        for (Map<String, Object> row : StubServer.table("lotusmappraise")) {
            if (row.get("FatherReplyUUID").equals(call.get("FatherReplyUUID")) && row.get("PraiserUUID").equals(call.get("PraiserUUID"))) {
                mine = row;
            }
        }
        if (mine == null) {
            StubServer.table("lotusmappraise").add(new LinkedHashMap<>(Map.of("PraiserUUID", call.get("PraiserUUID"),
                    "FatherPostUUID", call.get("FatherPostUUID"), "FatherReplyUUID", call.get("FatherReplyUUID"))));
        } else {
            StubServer.table("lotusmappraise").remove(mine);
        }
        review.put("PraiseTimes", id(review.get("PraiseTimes")) + (mine == null ? 1 : -1));
        Map<String, Object> answer = StubServer.success();
        answer.put("count", review.get("PraiseTimes"));
        answer.put("status", String.valueOf(mine == null));
        return answer;
    }

    /** The caller is now at the position given; answers the users within NEAR of it, nearest first. */
    static Map<String, Object> nearby(StubServer.Call call) {
        double lat = Double.parseDouble(call.get("Latitude"));
        double lon = Double.parseDouble(call.get("Longitude"));
        Map<String, Object> mine = StubServer.find("userlocation", "Uid", call.get("Uid"));
        if (mine == null) {
            mine = new LinkedHashMap<>(Map.of("Uid", call.get("Uid")));
            StubServer.table("userlocation").add(mine);
        }
        mine.put("Latitude", lat);
        mine.put("Longitude", lon);
        mine.put("UpdateTime", now());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("userlocation")) {
            Map<String, Object> user = StubServer.find("user", "Uid", row.get("Uid"));
            double d = distance(lat, lon, (Double) row.get("Latitude"), (Double) row.get("Longitude"));
            if (user != null && d <= NEAR) {
                Map<String, Object> entry = new LinkedHashMap<>(row);
                for (String name : new String[] {"Nickname", "Gender", "Birthday", "DietType", "Interest", "Signature"}) {
                    entry.put(name, user.get(name));
                }
                entry.put("Avatar", user.get("headimageurl"));
                entry.put("distance", d);
                list.add(entry);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> entry) -> (Double) entry.get("distance")));
        list.forEach(entry -> entry.remove("distance"));
        Map<String, Object> answer = StubServer.success();
        answer.put("Uid", call.get("Uid"));
        answer.put("locationlist", list);
        return answer;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
