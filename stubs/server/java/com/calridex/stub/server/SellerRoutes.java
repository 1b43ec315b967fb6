/*
 * STAND-IN of the app's backend, which can't be had here (see StubServer): the store (seller) side.
 * Staff login (用户名@店铺编码), store profile and KPI census, the store's goods (shelve, prices), its sales orders,
 * and the stock-out checklist whose replenishment goes into the staff's cart.
 */
package com.calridex.stub.server;

import com.calridex.stub.server.StubServer.ApiError;
import com.calridex.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.calridex.stub.server.Db.bool;
import static com.calridex.stub.server.Db.empty;
import static com.calridex.stub.server.Db.filter;
import static com.calridex.stub.server.Db.money;
import static com.calridex.stub.server.Db.num;
import static com.calridex.stub.server.Db.str;

final class SellerRoutes {
    private SellerRoutes() { }

    static void register(StubServer s) {
        s.post("shop/staff/login", UserRoutes::staffLogin);
        s.get("staff/shop/profile", c -> {
            JsonObject u = c.user(), shop = shop(c);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "code", "name", "contact", "cellphone", "telephone", "brief", "state", "collectingAccountType"})
                o.addProperty(k, str(shop, k));
            o.addProperty("balance", BuyerRoutes.plain(num(u, "balance", 0)));
            o.addProperty("usableCouponCount", String.valueOf(BuyerRoutes.coupons(c.db, u, "Unused").size()));
            o.addProperty("payPasswordSetFlag", bool(u, "payPasswordSetFlag"));
            o.add("address", shop.get("address"));
            o.add("benefitRatios", shop.get("benefitRatios"));
            return o;
        });
        s.get("staff/shop/kpi-census", c -> {
            JsonObject u = c.user(), shop = shop(c);
            Date from = Db.parse(c.p("fromDate")), to = Db.parse(c.p("toDate"));
            if (from == null || to == null) throw new ApiError(1, "日期格式应为 yyyy-MM-dd HH:mm:ss");
            double sales = 0, cost = 0;
            int paid = 0;
            Set<String> consumers = new HashSet<>();
            for (JsonObject o : BuyerRoutes.sortedOrders(c.db, x -> true)) {
                Date paidDate = Db.parse(str(o, "paidDate", ""));
                boolean inRange = paidDate != null && !paidDate.before(from) && !paidDate.after(to)
                        && !"Cancelled".equals(str(o, "state")) && !"Closed".equals(str(o, "state"));
                if (!inRange) continue;
                if (str(shop, "id").equals(str(o, "sellerShopId"))) {
                    sales += BuyerRoutes.payable(o);
                    paid++;
                    consumers.add(str(o, "buyerId"));
                } else if (str(u, "id").equals(str(o, "buyerId"))) {
                    cost += BuyerRoutes.payable(o);
                }
            }
            int newBuyers = filter(c.db.users(), x -> str(shop, "id").equals(str(x, "shopId")) && !"Store".equals(str(x, "userType"))
                    && inRange(Db.parse(str(x, "registeredDate", "")), from, to)).size();
            JsonObject out = new JsonObject();
            out.addProperty("pendingIncome", money(num(u, "pendingIncome", 0)));
            out.addProperty("salesAmount", money(sales));
            out.addProperty("purchaseCost", money(cost));
            out.addProperty("income", money(sales - cost));
            out.addProperty("waitingForShippingOrderCount", shopOrders(c, BuyerRoutes.states("Unshipped")).size()
                    + shopOrders(c, BuyerRoutes.states("PendingOutbound")).size());
            out.addProperty("buyerCount", newBuyers);
            out.addProperty("paidOrderCount", paid);
            out.addProperty("consumerCount", consumers.size());
            return out;
        });

        // ------------------------------------------------------------ the store's goods
        s.post("seller/machinery-part/goods/list", c -> {
            JsonObject r = c.json(), shop = shop(c);
            String group = str(r, "groupState"), text = str(r, "searchText");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : filter(c.db.list("shopGoods"), x -> str(shop, "id").equals(str(x, "shopId")))) {
                boolean on = "On".equals(str(g, "state"));
                if ("Available".equals(group) && !on) continue;
                if ("Unavailable".equals(group) && on) continue;
                JsonObject p = BuyerRoutes.partById(c.db, str(g, "goodsId"));
                if (p == null || (!empty(text) && !BuyerRoutes.matches(c.db, p, text))) continue;
                items.add(shopProduct(c.db, g, p));
            }
            return Db.page(r, items);
        });
        s.post("seller/goods/turn-on", c -> {
            JsonObject g = shopGoods(c, str(c.json(), "id"));
            if ("On".equals(str(g, "state"))) throw new ApiError(1, "商品已上架");
            if (g.getAsJsonArray("salePrices").size() == 0) throw new ApiError(1, "请先设置售价");
            g.addProperty("state", "On");
            return "上架成功";
        });
        s.post("seller/goods/turn-off", c -> {
            JsonObject g = shopGoods(c, str(c.json(), "id"));
            if (!"On".equals(str(g, "state"))) throw new ApiError(1, "商品未上架");
            g.addProperty("state", "Off");
            return "下架成功";
        });
        s.post("seller/goods/update-sale-prices", c -> {
            JsonObject r = c.json();
            JsonObject g = shopGoods(c, str(r, "id"));
            if (!r.has("salePrices") || !r.get("salePrices").isJsonArray() || r.getAsJsonArray("salePrices").size() == 0)
                throw new ApiError(1, "请输入售价");
            JsonArray prices = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("salePrices")) {
                JsonObject sp = e.getAsJsonObject();
                double amount = num(sp, "amount", -1);
                if (amount <= 0) throw new ApiError(1, "售价必须大于0");
                if (c.db.byId(c.db.list("customerLevels"), str(sp, "customerLevelId")) == null) throw new ApiError(1, "客户等级不存在");
                JsonObject p = new JsonObject();
                p.addProperty("customerLevelId", str(sp, "customerLevelId"));
                p.addProperty("price", money(amount));
                prices.add(p);
            }
            g.add("salePrices", prices);
            return "更新成功";
        });
        s.post("seller/goods/generate-stockout-checklist", c -> {
            JsonObject u = c.user(), shop = shop(c);
            Map<String, Integer> needed = new LinkedHashMap<>();
            Set<String> open = new HashSet<>(BuyerRoutes.states("Unshipped"));
            open.addAll(BuyerRoutes.states("PendingOutbound"));
            for (JsonObject o : shopOrders(c, open))
                for (JsonElement e : o.getAsJsonArray("lines"))
                    needed.merge(str(e.getAsJsonObject(), "goodsBranchId"), (int) num(e.getAsJsonObject(), "qty", 0), Integer::sum);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> en : needed.entrySet()) {
                JsonObject g = Db.first(c.db.list("shopGoods"), x -> str(shop, "id").equals(str(x, "shopId")) && en.getKey().equals(str(x, "branchId")));
                int stock = g == null ? 0 : (int) num(g, "stock", 0);
                int shortage = en.getValue() - stock;
                JsonObject p = BuyerRoutes.part(c.db, en.getKey());
                if (shortage <= 0 || p == null) continue;
                JsonObject ci = BuyerRoutes.goodsFields(c.db, p, "goods");
                ci.addProperty("id", str(p, "id"));
                double price = BuyerRoutes.levelPrice(p, u);
                ci.addProperty("goodsPrice", price);
                ci.addProperty("goodsOriginalPrice", num(p, "originalPrice", 0));
                ci.addProperty("stock", stock);
                ci.addProperty("orderQty", shortage);
                ci.addProperty("qty", shortage);
                ci.addProperty("amount", money(price * shortage));
                ci.addProperty("available", num(p, "stock", 0) >= shortage);
                out.add(ci);
            }
            return out;
        });
        s.post("seller/goods/replenish", c -> {
            JsonObject u = c.user();
            shop(c);
            if (!c.body.isJsonArray() || c.body.getAsJsonArray().size() == 0) throw new ApiError(1, "没有需要补货的商品");
            for (JsonElement e : c.body.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = BuyerRoutes.partById(c.db, str(line, "goodsId"));
                if (p == null) throw new ApiError(1, "商品不存在");
                BuyerRoutes.addToCart(c.db, u, str(p, "type"), str(p, "branchId"), Math.max(1, (int) num(line, "qty", 1)));
            }
            return "已加入购物车";
        });

        // ------------------------------------------------------------ the store's sales orders
        s.post("seller/purchase-order/list", c -> {
            JsonObject r = c.json();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : shopOrders(c, BuyerRoutes.states(str(r, "groupState")))) {
                if (r.has("substituteFlag") && !r.get("substituteFlag").isJsonNull() && bool(r, "substituteFlag") != bool(o, "substituteFlag"))
                    continue;
                items.add(BuyerRoutes.orderInfo(c.db, o));
            }
            return Db.page(r, items);
        });
        s.get("seller/purchase-order/get", c -> {
            JsonObject o = c.db.byId(c.db.list("orders"), c.p("id"));
            if (o == null || !str(shop(c), "id").equals(str(o, "sellerShopId"))) throw new ApiError(1, "订单不存在");
            return BuyerRoutes.orderDetail(c.db, o);
        });
    }

    private static boolean inRange(Date d, Date from, Date to) { return d != null && !d.before(from) && !d.after(to); }

    private static JsonObject shop(Call c) {
        JsonObject shop = c.db.byId(c.db.list("shops"), str(c.user(), "shopId"));
        if (shop == null || !"Store".equals(str(c.user, "userType"))) throw new ApiError(1, "仅门店员工可以使用");
        return shop;
    }

    private static List<JsonObject> shopOrders(Call c, Set<String> states) {
        String shopId = str(shop(c), "id");
        return BuyerRoutes.sortedOrders(c.db, o -> shopId.equals(str(o, "sellerShopId")) && (states == null || states.contains(str(o, "state"))));
    }

    private static JsonObject shopGoods(Call c, String id) {
        JsonObject g = c.db.byId(c.db.list("shopGoods"), id);
        if (g == null || !str(shop(c), "id").equals(str(g, "shopId"))) throw new ApiError(1, "商品不存在");
        return g;
    }

    /** ProductInfo JSON of a store's goods: id = the store goods id, goodsId = the goods. */
    private static JsonObject shopProduct(Db db, JsonObject g, JsonObject p) {
        JsonObject o = BuyerRoutes.productInfo(db, p, null, null);
        for (String k : new String[]{"promotionId", "promotionType", "promotionBadge", "promotionEffectFromDate", "promotionEffectToDate"})
            o.add(k, com.google.gson.JsonNull.INSTANCE);
        o.addProperty("promotionAvailableStock", 0);
        o.addProperty("id", str(g, "id"));
        o.addProperty("goodsId", str(p, "id"));
        o.addProperty("state", str(g, "state"));
        o.addProperty("stock", (int) num(g, "stock", 0));
        JsonArray prices = BuyerRoutes.salePrices(db, g.getAsJsonArray("salePrices"));
        o.add("salePrices", prices);
        o.addProperty("price", prices.size() > 0 ? num(prices.get(0).getAsJsonObject(), "price", 0) : num(p, "price", 0));
        boolean on = "On".equals(str(g, "state"));
        o.addProperty("available", on);
        return o;
    }
}
