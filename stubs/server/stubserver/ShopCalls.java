// Part of the stand-in for the app's server (see StubServer): the shop calls. Goods with their
// time-limited offers and origins, the ads that carry them, goods comments and praises, carts,
// addresses, orders and returns.
package stubserver;

import static stubserver.StubServer.now;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopCalls {

    static void register() {
        StubServer.on("lotusad/querycity", ShopCalls::ads);
        StubServer.on("lotusgoods/queryone", ShopCalls::goods);
        StubServer.on("timelimitgoods/queryone", ShopCalls::timeLimit);
        StubServer.on("goodsorigin/queryone", ShopCalls::origin);
        StubServer.on("goodsorigin/queryreply", call -> replies(call.get("PostUUID"), 0));
        StubServer.on("lotusgoodsreply/querypost", call -> replies(call.get("FatherPostUUID"),
                Integer.parseInt(call.get("StartPostID"))));
        StubServer.on("lotusgoodsreply/new", ShopCalls::reply);
        StubServer.on("lotusgoodsreply/delete", ShopCalls::deleteReply);
        StubServer.on("lotusgoodspraise/update", ShopCalls::praise);
        StubServer.on("shoppingcart/queryall", ShopCalls::cart);
        StubServer.on("shoppingcart/queryjoin", ShopCalls::join);
        StubServer.on("shoppingcart/queryreduce", ShopCalls::reduce);
        StubServer.on("shoppingcart/querydelete", ShopCalls::remove);
        StubServer.on("useraddress/queryuser", ShopCalls::addresses);
        StubServer.on("useraddress/new", call -> saveAddress(call, new LinkedHashMap<>()));
        StubServer.on("useraddress/update", call -> saveAddress(call,
                StubServer.find("useraddress", "UserAddressUUID", call.get("UserAddressUUID"))));
        StubServer.on("useraddress/delete", call -> drop("useraddress", "UserAddressUUID", call.get("UserAddressUUID")));
        StubServer.on("lotusorder/new", call -> saveOrder(call, new LinkedHashMap<>()));
        StubServer.on("lotusorder/update", call -> saveOrder(call,
                StubServer.find("lotusorder", "LotusOrderUUID", call.get("LotusOrderUUID"))));
        StubServer.on("lotusorder/queryone", call -> postlist(rowsOf("lotusorder", call.get("Uid"))));
        StubServer.on("lotusorder/delete", call -> drop("lotusorder", "LotusOrderUUID", call.get("LotusOrderUUID")));
        StubServer.on("returnorder/new", ShopCalls::returnOrder);
        StubServer.on("returnorder/queryone", call -> postlist(rowsOf("returnorder", call.get("Uid"))));
    }

    static double num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }

    /** The answer postlist: [{baseinfo: row}] for each row. */
    static Map<String, Object> postlist(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            list.add(new LinkedHashMap<>(Map.of("baseinfo", row)));
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", list);
        return answer;
    }

    /** A user's rows of a table, newest first. */
    static List<Map<String, Object>> rowsOf(String table, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (String.valueOf(row.get("Uid")).equals(uid)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    static Map<String, Object> drop(String table, String key, String value) {
        Map<String, Object> row = StubServer.find(table, key, value);
        if (row == null) {
            return StubServer.fail(table + "_not_exist");
        }
        StubServer.table(table).remove(row);
        return StubServer.success();
    }

    static Map<String, Object> ads(StubServer.Call call) {
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : StubServer.table("lotusad")) {
            if (String.valueOf(ad.get("City")).equals(call.get("City"))) {
                ads.add(ad);
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("postlist", ads);
        return answer;
    }

    static Map<String, Object> goods(StubServer.Call call) {
        Map<String, Object> goods = StubServer.find("lotusgoods", "PostUUID", call.get("PostUUID"));
        return goods == null ? StubServer.fail("lotusgoods_not_exist") : postlist(List.of(goods));
    }

    /** Seconds left of a goods' time-limited offer: -1 without one, 0 once it ended. */
    static long secondsLeft(Map<String, Object> offer) {
        if (offer == null) {
            return -1;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(offer.get("EndTime")));
            return Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The goods with its offer: limit price, counts and the seconds left. */
    static Map<String, Object> timeLimit(StubServer.Call call) {
        Map<String, Object> offer = StubServer.find("timelimitgoods", "PostUUID", call.get("LimitGoodsUUID"));
        Map<String, Object> goods = StubServer.find("lotusgoods", "PostUUID", call.get("LimitGoodsUUID"));
        if (offer == null || goods == null) {
            return StubServer.fail("timelimitgoods_not_exist");
        }
        long left = secondsLeft(offer);
        if (left == 0) {
            return StubServer.fail("limit_time_runout");
        }
        Map<String, Object> info = new LinkedHashMap<>(goods);
        info.putAll(offer);
        info.put("LeftSecond", left);
        return postlist(List.of(info));
    }

    /** Whether the goods' offer runs and has units left. */
    static boolean onOffer(String goodsUUID) {
        Map<String, Object> offer = StubServer.find("timelimitgoods", "PostUUID", goodsUUID);
        return secondsLeft(offer) > 0 && num(offer, "LimitCount") > num(offer, "SoldCount");
    }

    /** The price a goods sells at now: the limit price while it is on offer. */
    static double price(String goodsUUID) {
        return onOffer(goodsUUID) ? num(StubServer.find("timelimitgoods", "PostUUID", goodsUUID), "LimitPrice")
                : num(StubServer.find("lotusgoods", "PostUUID", goodsUUID), "UnitPrice");
    }

    static Map<String, Object> origin(StubServer.Call call) {
        Map<String, Object> origin = StubServer.find("goodsorigin", "PostUUID", call.get("PostUUID"));
        return origin == null ? StubServer.fail("goodsorigin_not_exist") : postlist(List.of(origin));
    }

    /** The comments and replies on a goods or an origin, newest first; a page ends before startId. */
    static Map<String, Object> replies(String fatherPostUUID, int startId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : StubServer.table("lotusgoodsreply")) {
            if (String.valueOf(reply.get("FatherPostUUID")).equals(fatherPostUUID)
                    && (startId == 0 || num(reply, "PostID") < startId)) {
                list.add(0, new LinkedHashMap<>(Map.of("baseinfo", reply)));
            }
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("replylist", list);
        return answer;
    }

    /** A comment (FatherReplyID 0, with a score) or a reply to one; uploaded pictures are kept. */
    static Map<String, Object> reply(StubServer.Call call) {
        Map<String, Object> user = StubServer.find("user", "Uid", call.get("ReplyerUUID"));
        if (user == null) {
            return StubServer.fail("user_not_exist");
        }
        int postId = 0;
        for (Map<String, Object> row : StubServer.table("lotusgoodsreply")) {
            postId = Math.max(postId, (int) num(row, "PostID"));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ReplyUUID", StubServer.newId());
        reply.put("PostID", postId + 1);
        reply.put("FatherPostUUID", call.get("FatherPostUUID"));
        reply.put("FatherReplyID", call.get("FatherReplyID") == null ? 0 : Integer.parseInt(call.get("FatherReplyID")));
        reply.put("ReplyerUUID", user.get("Uid"));
        reply.put("ReplyerNickname", user.get("Nickname"));
        reply.put("PosterAvatar", user.get("headimageurl"));
        reply.put("Title", call.get("Title"));
        reply.put("Content", call.get("Content"));
        reply.put("Score", call.get("Score") == null ? 0 : Integer.parseInt(call.get("Score")));
        reply.put("CreateTime", now());
        reply.put("PraiseTimes", 0);
        reply.put("ReplyTimes", 0);
        List<String> pictures = new ArrayList<>();
        for (byte[] picture : call.files.values()) {
            pictures.add(StubServer.keepFile(picture));
        }
        reply.put("ImageCount", pictures.size());
        reply.put("imagelist", pictures);
        reply.put("largeimagelist", pictures);
        Map<String, Object> father = father(reply);
        if (father != null) {
            father.put("ReplyTimes", (int) num(father, "ReplyTimes") + 1);
        }
        StubServer.table("lotusgoodsreply").add(reply);
        return StubServer.success();
    }

    /** The comment a reply answers, or null for a comment. */
    static Map<String, Object> father(Map<String, Object> reply) {
        for (Map<String, Object> row : StubServer.table("lotusgoodsreply")) {
            if (num(reply, "FatherReplyID") != 0 && num(row, "PostID") == num(reply, "FatherReplyID")
                    && row.get("FatherPostUUID").equals(reply.get("FatherPostUUID"))) {
                return row;
            }
        }
        return null;
    }

    /** Only its writer deletes a reply. */
    static Map<String, Object> deleteReply(StubServer.Call call) {
        Map<String, Object> reply = StubServer.find("lotusgoodsreply", "ReplyUUID", call.get("ReplyUUID"));
        if (reply == null || !reply.get("ReplyerUUID").equals(call.get("ReplyerUUID"))) {
            return StubServer.fail("reply_not_exist");
        }
        Map<String, Object> father = father(reply);
        if (father != null) {
            father.put("ReplyTimes", (int) num(father, "ReplyTimes") - 1);
        }
        StubServer.table("lotusgoodsreply").remove(reply);
        return StubServer.success();
    }

    /** A praise of a comment, or its withdrawal when the user praised it already. */
    static Map<String, Object> praise(StubServer.Call call) {
        Map<String, Object> reply = StubServer.find("lotusgoodsreply", "ReplyUUID", call.get("FatherReplyUUID"));
        if (reply == null) {
            return StubServer.fail("reply_not_exist");
        }
        Map<String, Object> mine = null;
        for (Map<String, Object> row : StubServer.table("lotusgoodspraise")) {
            if (row.get("PraiserUUID").equals(call.get("PraiserUUID")) && row.get("FatherReplyUUID").equals(reply.get("ReplyUUID"))) {
                mine = row;
            }
        }
        if (mine == null) {
            StubServer.table("lotusgoodspraise").add(new LinkedHashMap<>(Map.of("PraiserUUID", call.get("PraiserUUID"),
                    "FatherPostUUID", call.get("FatherPostUUID"), "FatherReplyUUID", reply.get("ReplyUUID"))));
        } else {
            StubServer.table("lotusgoodspraise").remove(mine);
        }
        reply.put("PraiseTimes", (int) num(reply, "PraiseTimes") + (mine == null ? 1 : -1));
        Map<String, Object> answer = StubServer.success();
        answer.put("count", reply.get("PraiseTimes"));
        answer.put("status", String.valueOf(mine == null));
        return answer;
    }

    static Map<String, Object> cartRow(StubServer.Call call) {
        for (Map<String, Object> row : StubServer.table("shoppingcart")) {
            if (row.get("ShoppingCartUUID").equals(call.get("ShoppingCartUUID"))
                    && row.get("LotusGoodsUUID").equals(call.get("LotusGoodsUUID"))) {
                return row;
            }
        }
        return null;
    }

    /** The cart's rows, each at the price its goods sells at now. */
    static Map<String, Object> cart(StubServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("shoppingcart")) {
            if (row.get("ShoppingCartUUID").equals(call.get("ShoppingCartUUID"))) {
                Map<String, Object> line = new LinkedHashMap<>(row);
                String goods = String.valueOf(row.get("LotusGoodsUUID"));
                line.put("LotusGoodsPrice", price(goods));
                line.put("IsTimeLimit", String.valueOf(onOffer(goods)));
                rows.add(line);
            }
        }
        return postlist(rows);
    }

    /** One more of a goods in the cart. */
    static Map<String, Object> join(StubServer.Call call) {
        if (StubServer.find("lotusgoods", "PostUUID", call.get("LotusGoodsUUID")) == null) {
            return StubServer.fail("lotusgoods_not_exist");
        }
        Map<String, Object> row = cartRow(call);
        if (row == null) {
            int postId = 0;
            for (Map<String, Object> r : StubServer.table("shoppingcart")) {
                postId = Math.max(postId, (int) num(r, "PostID"));
            }
            row = new LinkedHashMap<>();
            row.put("PostID", postId + 1);
            row.put("ShoppingCartUUID", call.get("ShoppingCartUUID"));
            row.put("LotusGoodsUUID", call.get("LotusGoodsUUID"));
            row.put("LotusGoodsCount", 0);
            row.put("CreateTime", call.get("CreateTime"));
            StubServer.table("shoppingcart").add(row);
        }
        row.put("LotusGoodsCount", (int) num(row, "LotusGoodsCount") + 1);
        row.put("UpdateTime", call.get("UpdateTime"));
        row.put("Status", call.get("Status"));
        return StubServer.success();
    }

    /** One less of a goods in the cart; the row goes at none. */
    static Map<String, Object> reduce(StubServer.Call call) {
        Map<String, Object> row = cartRow(call);
        if (row == null) {
            return StubServer.fail("shoppingcart_goods_not_exist");
        }
        row.put("LotusGoodsCount", (int) num(row, "LotusGoodsCount") - 1);
        row.put("UpdateTime", call.get("UpdateTime"));
        row.put("Status", call.get("Status"));
        if (num(row, "LotusGoodsCount") <= 0) {
            StubServer.table("shoppingcart").remove(row);
        }
        return postlist(List.of(row));
    }

    static Map<String, Object> remove(StubServer.Call call) {
        Map<String, Object> row = cartRow(call);
        if (row == null) {
            return StubServer.fail("shoppingcart_goods_not_exist");
        }
        StubServer.table("shoppingcart").remove(row);
        return StubServer.success();
    }

    static Map<String, Object> addresses(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("useraddress")) {
            if (row.get("Uid").equals(call.get("Uid"))) {
                list.add(row);
            }
        }
        if (list.isEmpty()) {
            return StubServer.fail("useraddress_not_exist");
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("Uid", call.get("Uid"));
        answer.put("useraddresslist", list);
        return answer;
    }

    /** Sets the address's fields; a default address makes the user's others not default. */
    static Map<String, Object> saveAddress(StubServer.Call call, Map<String, Object> address) {
        if (address == null) {
            return StubServer.fail("useraddress_not_exist");
        }
        if (address.isEmpty()) {
            address.put("UserAddressUUID", StubServer.newId());
            address.put("CreateTime", now());
            StubServer.table("useraddress").add(address);
        }
        for (String name : new String[] {"Uid", "Address", "AddressDistrict", "ReceiverName", "ReceiverPhone", "DefaultFlag"}) {
            address.put(name, call.get(name));
        }
        if ("true".equals(call.get("DefaultFlag"))) {
            for (Map<String, Object> other : StubServer.table("useraddress")) {
                if (other != address && other.get("Uid").equals(call.get("Uid"))) {
                    other.put("DefaultFlag", "false");
                }
            }
        }
        return StubServer.success();
    }

    /**
     * Places an order (its lines from the lists, each with its goods' title, picture and unit) or
     * changes one: each field the call gives is set.
     */
    static Map<String, Object> saveOrder(StubServer.Call call, Map<String, Object> order) {
        if (order == null) {
            return StubServer.fail("lotusorder_not_exist");
        }
        List<String> ids = call.params.get("LotusGoodsUUIDList");
        if (order.isEmpty()) {
            if (ids == null) {
                return StubServer.fail("lotusorder_goods_empty");
            }
            order.put("LotusOrderUUID", StubServer.newId());
            order.put("CreateTime", now());
            StubServer.table("lotusorder").add(order);
        }
        for (String name : new String[] {"Uid", "Status", "UserAddressUUID", "DeliveryTime", "Description", "IsTimeLimit"}) {
            if (call.get(name) != null) {
                order.put(name, call.get(name));
            }
        }
        order.put("UpdateTime", now());
        if (ids != null) {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> goods = StubServer.find("lotusgoods", "PostUUID", ids.get(i));
                if (goods == null) {
                    return StubServer.fail("lotusgoods_not_exist");
                }
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("LotusOrderUUID", order.get("LotusOrderUUID"));
                line.put("LotusGoodsUUID", ids.get(i));
                line.put("LotusGoodsCount", Integer.parseInt(call.params.get("LotusGoodsCountList").get(i)));
                line.put("LotusGoodsUnitPrice", Double.parseDouble(call.params.get("LotusGoodsPriceList").get(i)));
                line.put("Title", goods.get("Title"));
                line.put("TitleImage", ((List<?>) goods.get("imagelist")).get(0));
                line.put("Content", goods.get("Content"));
                line.put("LotusOrderUnit", goods.get("Unit"));
                lines.add(line);
            }
            order.put("lotusorderitemlist", lines);
        }
        Map<String, Object> answer = StubServer.success();
        answer.put("LotusOrderUUID", order.get("LotusOrderUUID"));
        return answer;
    }

    /** A return of an order: kept with its reason, being handled; the order leaves the user's tabs. */
    static Map<String, Object> returnOrder(StubServer.Call call) {
        Map<String, Object> order = StubServer.find("lotusorder", "LotusOrderUUID", call.get("LotusOrderUUID"));
        if (order == null || !order.get("Uid").equals(call.get("Uid"))) {
            return StubServer.fail("lotusorder_not_exist");
        }
        order.put("Status", "return");
        Map<String, Object> ret = new LinkedHashMap<>(order);
        ret.put("Status", "handling");
        ret.put("CauseDescription", call.get("CauseDescription"));
        ret.put("CreateTime", now());
        StubServer.table("returnorder").add(ret);
        return StubServer.success();
    }
}
