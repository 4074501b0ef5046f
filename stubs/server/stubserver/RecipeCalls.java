// Part of the stand-in for the app's server (see StubServer): the Food tab and the recipes: the day's
// recommendation and its history, recipes (kept flat: their own fields plus materiallist and
// steplist), search, the week's meals, chefs, comments and praise; and the activity an ad of the
// Food tab shows.
package stubserver;

import static stubserver.StubServer.now;
import static stubserver.StubServer.number;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RecipeCalls {

    static void register() {
        StubServer.on("groomdaily/querydaily", RecipeCalls::daily);
        StubServer.on("groomdaily/queryhistory", RecipeCalls::history);
        StubServer.on("lotuskitchen/querybyuuid", RecipeCalls::one);
        StubServer.on("lotuskitchen/queryone", RecipeCalls::one);
        StubServer.on("lotuskitchen/queryuser", call -> recipes(row -> call.get("PosterID").equals(row.get("PosterID"))));
        StubServer.on("lotuskitchen/search", RecipeCalls::search);
        StubServer.on("lotuskitchenreply/querypost", RecipeCalls::replies);
        StubServer.on("lotuskitchenreply/new", RecipeCalls::reply);
        StubServer.on("lotuskitchenreply/delete",
                call -> StubServer.deleteOwn("lotuskitchenreply", "ReplyUUID", "ReplyerUUID", call));
        StubServer.on("lotuskitchenpraise/update", RecipeCalls::praise);
        StubServer.on("coursedaily/querydailyFilter", RecipeCalls::week);
        StubServer.on("kitchenmaster/queryallmaster", RecipeCalls::chefs);
    }

    static Map<String, Object> postlist(List<Map<String, Object>> posts) {
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", posts);
        return answer;
    }

    /** A recipe as the app reads it: its base info (with its poster and counts), materials and steps. */
    static Map<String, Object> recipe(Map<String, Object> row) {
        Map<String, Object> base = new LinkedHashMap<>(row);
        Object materials = base.remove("materiallist");
        Object steps = base.remove("steplist");
        Map<String, Object> poster = StubServer.find("user", "Uid", row.get("PosterID"));
        if (poster != null) {
            base.put("PosterNickname", poster.get("Nickname"));
            base.put("PosterAvatar", poster.get("headimageurl"));
        }
        base.put("ImageCount", row.get("imagelist") == null ? 0 : ((List<?>) row.get("imagelist")).size());
        int replies = 0;
        for (Map<String, Object> reply : StubServer.table("lotuskitchenreply")) {
            replies += row.get("PostUUID").equals(reply.get("FatherPostUUID")) && number(reply.get("FatherReplyID")) == 0 ? 1 : 0;
        }
        base.put("ReplyTimes", replies);
        Map<String, Object> recipe = new LinkedHashMap<>();
        recipe.put("baseinfo", base);
        recipe.put("materiallist", materials);
        recipe.put("steplist", steps);
        return recipe;
    }

    static Map<String, Object> recipes(java.util.function.Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotuskitchen")) {
            if (which.test(row)) {
                posts.add(recipe(row));
            }
        }
        return postlist(posts);
    }

    static Map<String, Object> one(StubServer.Call call) {
        Map<String, Object> row = StubServer.find("lotuskitchen", "PostUUID", call.get("PostUUID"));
        return row == null ? StubServer.fail("lotuskitchen_not_exist") : postlist(List.of(recipe(row)));
    }

    /** The recommendation in force on the day asked for: the latest one made on or before it. */
    static Map<String, Object> daily(StubServer.Call call) {
        Map<String, Object> day = null;
        for (Map<String, Object> row : StubServer.table("groomdaily")) {
            String made = String.valueOf(row.get("Day"));
            if (made.compareTo(call.get("Day")) <= 0
                    && (day == null || made.compareTo(String.valueOf(day.get("Day"))) > 0)) {
                day = row;
            }
        }
        if (day == null) {
            return StubServer.fail("groomdaily_not_exist");
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("LotusKitchenUUID", day.get("LotusKitchenUUID"));
        return answer;
    }

    /** Every recommended recipe, the latest day first, with the day it was recommended. */
    static Map<String, Object> history(StubServer.Call call) {
        List<Map<String, Object>> days = new ArrayList<>(StubServer.table("groomdaily"));
        days.sort(Comparator.comparing((Map<String, Object> d) -> String.valueOf(d.get("Day"))).reversed());
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> day : days) {
            Map<String, Object> row = StubServer.find("lotuskitchen", "PostUUID", day.get("LotusKitchenUUID"));
            if (row != null) {
                Map<String, Object> recipe = recipe(row);
                ((Map<String, Object>) recipe.get("baseinfo")).put("Day", day.get("Day"));
                posts.add(recipe);
            }
        }
        return postlist(posts);
    }

    /** The recipes whose title or hot keys hold every key given. */
    static Map<String, Object> search(StubServer.Call call) {
        return recipes(row -> {
            String text = row.get("Title") + " " + row.get("HotKey1") + " " + row.get("HotKey2");
            for (String key : new String[] {call.get("SearchKey1"), call.get("SearchKey2")}) {
                if (key != null && !text.contains(key)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The comments of a recipe and the replies to them, each with its replier and its count of replies. */
    static Map<String, Object> replies(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("lotuskitchenreply")) {
            if (row.get("FatherPostUUID").equals(call.get("FatherPostUUID"))) {
                Map<String, Object> reply = new LinkedHashMap<>(row);
                Map<String, Object> user = StubServer.find("user", "Uid", row.get("ReplyerUUID"));
                if (user != null) {
                    reply.put("ReplyerNickname", user.get("Nickname"));
                    reply.put("PosterAvatar", user.get("headimageurl"));
                }
                int count = 0;
                for (Map<String, Object> other : StubServer.table("lotuskitchenreply")) {
                    count += number(other.get("FatherReplyID")) == number(row.get("PostID")) ? 1 : 0;
                }
                reply.put("ReplyTimes", count);
                reply.put("ImageCount", row.get("imagelist") == null ? 0 : ((List<?>) row.get("imagelist")).size());
                list.add(new LinkedHashMap<>(Map.of("baseinfo", reply)));
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("replylist", list);
        return answer;
    }

    /** A comment on a recipe (FatherReplyID 0) or a reply to one, with its uploaded pictures. */
    static Map<String, Object> reply(StubServer.Call call) {
        if (StubServer.find("lotuskitchen", "PostUUID", call.get("FatherPostUUID")) == null) {
            return StubServer.fail("lotuskitchen_not_exist");
        }
        if (StubServer.find("user", "Uid", call.get("ReplyerUUID")) == null) {
            return StubServer.fail("user_not_exist");
        }
        List<String> pictures = new ArrayList<>();
        for (byte[] file : call.files.values()) {
            pictures.add(StubServer.keepFile(file));
        }
        int postId = 0;
        for (Map<String, Object> row : StubServer.table("lotuskitchenreply")) {
            postId = Math.max(postId, number(row.get("PostID")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ReplyUUID", StubServer.newId());
        row.put("PostID", postId + 1);
        row.put("FatherPostUUID", call.get("FatherPostUUID"));
        row.put("FatherReplyID", number(call.get("FatherReplyID")));
        row.put("ReplyerUUID", call.get("ReplyerUUID"));
        row.put("Title", call.get("Title"));
        row.put("Content", call.get("Content"));
        row.put("CreateTime", now());
        row.put("PraiseTimes", 0);
        row.put("imagelist", pictures);
        row.put("largeimagelist", pictures);
        StubServer.table("lotuskitchenreply").add(row);
        return StubServer.success();
    }

    /** Praises a recipe, or a comment when FatherReplyUUID names one; a second praise withdraws the first. */
    static Map<String, Object> praise(StubServer.Call call) {
        String replyUuid = call.get("FatherReplyUUID") == null ? "" : call.get("FatherReplyUUID");
        Map<String, Object> target = replyUuid.isEmpty()
                ? StubServer.find("lotuskitchen", "PostUUID", call.get("FatherPostUUID"))
                : StubServer.find("lotuskitchenreply", "ReplyUUID", replyUuid);
        if (target == null) {
            return StubServer.fail("post_not_exist");
        }
        Map<String, Object> praise = new LinkedHashMap<>();
        praise.put("PraiserUUID", call.get("PraiserUUID"));
        praise.put("FatherPostUUID", call.get("FatherPostUUID"));
        praise.put("FatherReplyUUID", replyUuid);
        List<Map<String, Object>> praises = StubServer.table("lotuskitchenpraise");
        boolean added = !praises.remove(praise);
        if (added) {
            praises.add(praise);
        }
        target.put("PraiseTimes", number(target.get("PraiseTimes")) + (added ? 1 : -1));
        Map<String, Object> answer = StubServer.success();
        answer.put("count", target.get("PraiseTimes"));
        answer.put("status", String.valueOf(added));
        return answer;
    }

    /** The week's days for the user's sex, in order, with the titles of each day's meals. */
    static Map<String, Object> week(StubServer.Call call) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("coursedaily")) {
            if (row.get("Sex").equals(call.get("Sex"))) {
                days.add(row);
            }
        }
        days.sort(Comparator.comparing(d -> number(d.get("DIndex"))));
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> row : days) {
            Map<String, Object> day = new LinkedHashMap<>(row);
            for (String meal : new String[] {"Breakfast", "Lunch", "Snack", "Dinner"}) {
                Map<String, Object> recipe = StubServer.find("lotuskitchen", "PostUUID", row.get(meal + "KitchenID"));
                day.put(meal + "KitchenTitle", recipe == null ? null : recipe.get("Title"));
            }
            posts.add(new LinkedHashMap<>(Map.of("baseinfo", day)));
        }
        return postlist(posts);
    }

    /** Each chef with name and picture, number of recipes and of followers. */
    static Map<String, Object> chefs(StubServer.Call call) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("kitchenmaster")) {
            Map<String, Object> chef = new LinkedHashMap<>(row);
            Map<String, Object> user = StubServer.find("user", "Uid", row.get("Uid"));
            chef.put("Nickname", user.get("Nickname"));
            chef.put("PosterAvatar", user.get("headimageurl"));
            int recipes = 0;
            for (Map<String, Object> recipe : StubServer.table("lotuskitchen")) {
                recipes += row.get("Uid").equals(recipe.get("PosterID")) ? 1 : 0;
            }
            int fans = 0;
            for (Map<String, Object> follow : StubServer.table("attention")) {
                fans += row.get("Uid").equals(follow.get("ToUid")) ? 1 : 0;
            }
            chef.put("KitchenCount", recipes);
            chef.put("FansCount", fans);
            posts.add(new LinkedHashMap<>(Map.of("baseinfo", chef)));
        }
        return postlist(posts);
    }
}
