/*
 * STAND-IN of the app's backend, which can't be had here (see StubServer): the buyer side.
 * Goods, machines, promotions, cart, checkout (coupon and promotion prices), orders, payment, after-sales.
 * No order becomes paid except by the balance payment, which checks the trade password and the balance;
 * cancelling a paid order (paid, outbound, outbound failed) gives a balance payment back to the balance.
 * Checkout with no address yet answers no address (the app prompts for one); a missing chosen address is 4005.
 * Khpay (bank-card quick pay): the binding page is a form served here that binds a card to the order's buyer;
 * cards, captcha and submit are real, the payment itself is refused (no payment service here).
 */
package com.calridex.stub.server;

import com.calridex.stub.server.StubServer.ApiError;
import com.calridex.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.calridex.stub.server.Db.bool;
import static com.calridex.stub.server.Db.empty;
import static com.calridex.stub.server.Db.filter;
import static com.calridex.stub.server.Db.first;
import static com.calridex.stub.server.Db.money;
import static com.calridex.stub.server.Db.num;
import static com.calridex.stub.server.Db.str;
import static com.calridex.stub.server.Db.strings;

/**
 * Registers the buyer-facing handlers on a StubServer and answers them from the JSON lists kept in
 * Db, with the static helpers below shared among the handlers. A purchase runs from checkout to
 * submit, and both go through settle. Settle prices each line at the customer-level price, or at a
 * lower promotion price while that promotion still has stock, and adds any full-gift extras before
 * choosing a coupon. On submit the order takes goods and promotion stock, drops those lines from
 * the cart and marks the coupon used; cancel returns the stock and frees the coupon. Waiting
 * orders older than PAY_MINUTES are closed lazily by expire, which ownOrder, sortedOrders and
 * paymentLine call before they read an order's state. Khpay names an order by a payment line id
 * made of "PL" plus the order id, and failures are reported by throwing ApiError.
 */
final class BuyerRoutes {
    private BuyerRoutes() { }

    static final int PAY_MINUTES = 30;
    /** The AllinPay method paid through the AllinPay plug-in (bank card); U01 and A01 are paid in an outside app. */
    static final String ALLINPAY_CARD = "B01";
    private static final String[][] BANKS = {{"CMB", "招商银行"}, {"ICBC", "中国工商银行"}, {"CCB", "中国建设银行"}, {"ABC", "中国农业银行"}};

    static void register(StubServer s) {
        // ------------------------------------------------------------ goods
        s.get("buyer/goods/categories", c -> c.db.list("categories"));
        s.post("buyer/goods/machinery-part/list", c -> {
            JsonObject r = c.json();
            List<JsonObject> found = parts(c.db, r, strings(r, "machineryModeIds"));
            if (r.has("recommendFlag") && bool(r, "recommendFlag")) found.removeIf(p -> !bool(p, "recommendFlag"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : found) items.add(productInfo(c.db, p, c.user, null));
            return Db.page(r, items);
        });
        s.post("buyer/goods/machinery-part/get", c -> productDetail(c, c.json()));
        s.post("buyer/goods/machinery/model-options", c -> {
            Map<String, Map<String, String>> out = new LinkedHashMap<>();
            List<String> brandIds = strings(c.json(), "brandIds");
            for (JsonObject b : filter(c.db.list("machineryBrands"), x -> brandIds.isEmpty() || brandIds.contains(str(x, "id")))) {
                Map<String, String> models = new LinkedHashMap<>();
                for (JsonObject m : filter(c.db.list("machineryModels"), x -> str(b, "id").equals(str(x, "brandId"))))
                    models.put(str(m, "id"), str(m, "name"));
                out.put(str(b, "id"), models);
            }
            return out;
        });
        s.post("buyer/goods/machinery-part/filter-keyword-options", c -> filterOptions(c.db, c.json()));
        s.get("buyer/machinery-part/list-keyword-options", c -> {
            String kw = c.p("keyword");
            JsonObject r = new JsonObject();
            r.addProperty("searchText", kw);
            r.addProperty("categoryId", c.p("categoryId"));
            List<String> out = new ArrayList<>();
            for (JsonObject p : parts(c.db, r, null)) {
                String name = str(p, "name");
                String shown = empty(kw) || !name.contains(kw) ? name : name.replace(kw, "<font color=\"red\">" + kw + "</font>");
                if (!out.contains(shown)) out.add(shown);
            }
            return out;
        });
        s.post("buyer/goods/list-by-promotion", c -> {
            JsonObject r = c.json();
            String type = str(r, "promotionType"), text = str(r, "searchText");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject pr : filter(c.db.list("promotions"), BuyerRoutes::active)) {
                if (!empty(type) && !type.equalsIgnoreCase(str(pr, "type"))) continue;
                JsonObject p = part(c.db, str(pr, "branchId"));
                if (p == null || (!empty(text) && !matches(c.db, p, text))) continue;
                items.add(productInfo(c.db, p, c.user, pr));
            }
            return Db.page(r, items);
        });

        // ------------------------------------------------------------ machines
        s.post("machinery/filter-options", c -> {
            JsonObject out = new JsonObject();
            out.add("machineryCategoryOptions", idNames(c.db.list("machineryCategories")));
            out.add("machineryBrandOptions", brandsWithModels(c.db, c.db.list("machineryBrands"), null));
            out.add("machineryModelOptions", models(c.db, null));
            return out;
        });
        s.post("machinery/app-list", c -> {
            JsonObject r = c.json();
            List<String> cats = strings(r, "machineryCategoryIds"), brands = strings(r, "machineryBrandIds"),
                    models = strings(r, "machineryModelIds");
            String text = str(r, "searchText");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : filter(c.db.list("machines"), x -> true)) {
                if (!cats.isEmpty() && !cats.contains(str(m, "categoryId"))) continue;
                if (!brands.isEmpty() && !brands.contains(str(m, "brandId"))) continue;
                if (!models.isEmpty() && !models.contains(str(m, "modelId"))) continue;
                if (r.has("recommendFlag") && bool(r, "recommendFlag") && !bool(m, "recommendFlag")) continue;
                if (!empty(text) && !str(m, "name").contains(text)) continue;
                items.add(macInfo(c.db, m));
            }
            return Db.page(r, items);
        });
        s.get("machinery/app/get", c -> macInfo(c.db, c.db.need("machines", c.p("id"), "机械")));

        // ------------------------------------------------------------ cart
        s.get("buyer/shopping-cart/list", c -> cartList(c.db, c.user()));
        s.get("buyer/shopping-cart/count", c -> cartLines(c.db, c.user()).size());
        s.post("buyer/shopping-cart/clear", c -> {
            String uid = str(c.user(), "id");
            Db.removeIf(c.db.list("cart"), e -> uid.equals(str(e, "userId")));
            return "已清空";
        });
        s.post("buyer/shopping-cart/add", c -> {
            JsonObject r = c.json();
            addToCart(c.db, c.user(), str(r, "goodsType"), str(r, "goodsBranchId"), (int) num(r, "qty", 1));
            return cartLines(c.db, c.user).size();
        });
        s.post("buyer/shopping-cart/batch-delete", c -> {
            String uid = str(c.user(), "id");
            List<String> ids = Arrays.asList(c.p("ids") == null ? new String[0] : c.p("ids").split(","));
            Db.removeIf(c.db.list("cart"), e -> uid.equals(str(e, "userId")) && ids.contains(str(e, "id")));
            return "已删除";
        });

        // ------------------------------------------------------------ checkout, orders
        s.post("buyer/purchase-order/checkout", c -> settle(c.db, c.user(), c.json(), false));
        s.post("buyer/purchase-order/submit", c -> submit(c.db, c.user(), c.json()));
        s.post("buyer/purchase-order/list", c -> {
            JsonObject r = c.json();
            String uid = str(c.user(), "id");
            Set<String> states = states(str(r, "groupState"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : sortedOrders(c.db, o -> uid.equals(str(o, "buyerId")) && (states == null || states.contains(str(o, "state")))))
                items.add(orderInfo(c.db, o));
            return Db.page(r, items);
        });
        s.get("buyer/purchase-order/get", c -> orderDetail(c.db, ownOrder(c, c.p("id"))));
        s.post("buyer/purchase-order/cancel", c -> {
            JsonObject o = ownOrder(c, c.p("id"));
            if (!Arrays.asList("Waiting", "Paid", "Outbound", "OutboundFailed").contains(str(o, "state")))
                throw new ApiError(1, "订单当前状态不能取消");
            if (!"Waiting".equals(str(o, "state")) && "Balance".equals(str(o, "payChannel"))) refund(c.db, o);
            cancel(c.db, o);
            return "订单已取消";
        });
        s.post("purchase-order/remind-shipping", c -> {
            JsonObject o = ownOrder(c, c.p("id"));
            if (!Arrays.asList("Paid", "Outbound", "OutboundFailed").contains(str(o, "state")))
                throw new ApiError(1, "订单当前状态无需提醒发货");
            o.addProperty("remindDate", Db.now());
            return "已提醒卖家发货";
        });
        s.post("buyer/purchase-order/receive", c -> {
            JsonObject o = ownOrder(c, c.p("id"));
            if (!"Shipped".equals(str(o, "state"))) throw new ApiError(1, "只有已发货的订单可以确认收货");
            o.addProperty("state", "Received");
            o.addProperty("receivedDate", Db.now());
            restock(c.db, c.user, o);
            return "已确认收货";
        });

        // ------------------------------------------------------------ payment
        s.get("buyer/purchase-order/payment", c -> {
            JsonObject o = ownOrder(c, c.p("id"));
            expire(o);
            if (!"Waiting".equals(str(o, "state"))) throw new ApiError(1, "订单不是待付款状态");
            JsonObject out = new JsonObject();
            out.addProperty("id", str(o, "id"));
            out.addProperty("orderCode", str(o, "code"));
            out.addProperty("payableAmount", payable(o));
            out.addProperty("remainingPaymentTime", remaining(o));
            JsonArray channels = new JsonArray();
            String[][] offered = {{"Balance", null}, {"WxpayApp", null}, {"AlipayApp", null}, {"Khpay", null},
                    {"AllinPay", "U01"}, {"AllinPay", ALLINPAY_CARD}};
            for (String[] ch : offered) {
                JsonObject ci = new JsonObject();
                ci.addProperty("payChannel", ch[0]);
                ci.addProperty("code", ch[1]);
                ci.addProperty("name", ch[1] == null ? channelName(ch[0]) : "U01".equals(ch[1]) ? "云闪付(通联)" : "银行卡支付(通联)");
                ci.addProperty("selectFlag", false);
                channels.add(ci);
            }
            out.add("payChannels", channels);
            return out;
        });
        s.post("payment/submit", c -> paySubmit(c, c.json()));
        s.get("buyer/purchase-order/check-pay-status", c -> {
            JsonObject o = ownOrder(c, c.p("id"));
            if ("Waiting".equals(str(o, "state"))) throw new ApiError(1, "订单尚未支付");
            return str(o, "state");
        });
        s.get("payment/khpay/bank/list", c -> {
            JsonObject user = c.user();
            paymentLine(c.db, c.p("paymentLineId"), user);
            JsonArray out = new JsonArray();
            for (JsonObject card : filter(c.db.list("khpayCards"), x -> str(user, "id").equals(str(x, "userId")))) {
                JsonObject ci = new JsonObject();
                for (String k : new String[]{"openId", "bankType", "accNo", "plantBankName", "telephone"}) ci.addProperty(k, str(card, k));
                out.add(ci);
            }
            return out;
        });
        s.get("payment/khpay/bank/add", c -> {
            String line = c.p("paymentLineId");
            paymentLine(c.db, line, c.user());
            JsonObject out = new JsonObject();
            out.addProperty("kypayBaseUrl", c.base());
            out.addProperty("htmlContent", bindForm(line, null));
            out.addProperty("bindReturnUrl", c.base() + "payment/khpay/bind-return?paymentLineId=" + line);
            return out;
        });
        // the binding page's form (sent by the web page, without the app's token: the payment line names the buyer)
        s.post("payment/khpay/bank/bind", c -> {
            String line = c.p("paymentLineId");
            JsonObject o = paymentLine(c.db, line, null);
            String accNo = c.p("accNo") == null ? "" : c.p("accNo").replace(" ", "");
            String tel = c.p("telephone") == null ? "" : c.p("telephone").trim();
            String bank = null;
            for (String[] b : BANKS) if (b[0].equals(c.p("bankType"))) bank = b[1];
            if (bank == null) return StubServer.Page.html(bindForm(line, "请选择银行"));
            if (!accNo.matches("\\d{12,19}")) return StubServer.Page.html(bindForm(line, "请输入正确的银行卡号"));
            if (!tel.matches("1\\d{10}")) return StubServer.Page.html(bindForm(line, "请输入银行预留手机号"));
            String userId = str(o, "buyerId");
            JsonObject card = first(c.db.list("khpayCards"), x -> userId.equals(str(x, "userId")) && accNo.equals(str(x, "accNo")));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("userId", userId);
                card.addProperty("openId", c.db.nextId("kh"));
                card.addProperty("accNo", accNo);
                c.db.list("khpayCards").add(card);
            }
            card.addProperty("bankType", c.p("bankType"));
            card.addProperty("plantBankName", bank);
            card.addProperty("telephone", tel);
            return StubServer.Page.redirect(c.base() + "payment/khpay/bind-return?paymentLineId=" + line);
        });
        s.get("payment/khpay/bind-return", c -> StubServer.Page.html("<html><body><p>银行卡绑定成功</p></body></html>"));
        s.post("payment/khpay/send-captcha", c -> {
            JsonObject r = c.json();
            paymentLine(c.db, str(r, "paymentLineId"), c.user());
            c.server.newCaptcha(str(khpayCard(c, str(r, "openId")), "telephone"), "快付通支付");
            return "验证码已发送";
        });
        s.post("payment/khpay/submit", c -> {
            JsonObject r = c.json();
            paymentLine(c.db, str(r, "paymentLineId"), c.user());
            c.server.checkCaptcha(str(khpayCard(c, str(r, "openId")), "telephone"), str(r, "verifyCode"));
            throw new ApiError(1, "快付通支付服务不可用，订单未支付");
        });

        // ------------------------------------------------------------ after-sales
        s.post("buyer/post-sale/requisition/list", c -> {
            String uid = str(c.user(), "id");
            List<JsonObject> all = filter(c.db.list("afterSales"), a -> uid.equals(str(a, "userId")));
            all.sort(Comparator.comparing((JsonObject a) -> str(a, "createdDate", "")).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : all) items.add(afterSale(c.db, a, false, c.base()));
            return Db.page(c.json(), items);
        });
        s.post("buyer/post-sale/requisition/get", c -> afterSale(c.db, ownAfterSale(c, str(c.json(), "id")), true, c.base()));
        s.post("buyer/post-sale/requisition/apply", c -> {
            JsonObject r = c.json();
            JsonObject o = ownOrder(c, str(r, "fromOrderId"));
            JsonObject line = orderLine(o, str(r, "goodsBranchId"));
            JsonObject p = part(c.db, str(r, "goodsBranchId"));
            if (!Arrays.asList("Paid", "Shipped", "Received", "Completed", "Settled").contains(str(o, "state")))
                throw new ApiError(1, "订单当前状态不能申请售后");
            JsonObject out = goodsFields(c.db, p, "goods");
            out.addProperty("price", num(line, "price", 0));
            out.addProperty("availableQty", availableForAfterSale(c.db, o, line));
            return out;
        });
        s.post("buyer/post-sale/requisition/upload-evidences", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (StubServer.Part part : c.parts) {
                if (part.fileName == null) continue;
                String name = c.db.nextId("evidence-") + ext(part.fileName);
                c.db.files.put(name, new Db.StoredFile(part.contentType, part.data));
                JsonObject pic = new JsonObject();
                pic.addProperty("name", name);
                pic.addProperty("url", c.base() + "files/" + name);
                out.add(pic);
            }
            if (out.size() == 0) throw new ApiError(1, "请选择图片");
            return out;
        });
        s.post("buyer/post-sale/requisition/submit", c -> {
            JsonObject r = c.json();
            JsonObject o = ownOrder(c, str(r, "fromOrderId"));
            JsonObject line = orderLine(o, str(r, "goodsBranchId"));
            int qty = (int) num(r, "qty", 0);
            int avail = availableForAfterSale(c.db, o, line);
            if (qty <= 0) throw new ApiError(1, "请输入退货数量");
            if (qty > avail) throw new ApiError(1, "退货数量不能超过" + avail);
            if (empty(str(r, "reason"))) throw new ApiError(1, "请选择退货原因");
            JsonObject a = new JsonObject();
            a.addProperty("id", c.db.nextId("as"));
            a.addProperty("code", "AS" + System.currentTimeMillis());
            a.addProperty("userId", str(c.user, "id"));
            a.addProperty("fromOrderId", str(o, "id"));
            a.addProperty("goodsBranchId", str(line, "goodsBranchId"));
            a.addProperty("qty", qty);
            a.addProperty("type", str(r, "type", "RETURN"));
            a.addProperty("reason", str(r, "reason"));
            a.addProperty("state", "Waiting");
            a.addProperty("createdDate", Db.now());
            a.addProperty("remark", str(r, "remark", ""));
            a.add("evidenceImages", r.has("evidenceImages") && r.get("evidenceImages").isJsonArray()
                    ? r.getAsJsonArray("evidenceImages") : new JsonArray());
            c.db.list("afterSales").add(a);
            return str(a, "id");
        });
        s.post("buyer/post-sale/requisition/cancel", c -> {
            JsonObject a = ownAfterSale(c, c.p("id"));
            if (!"Waiting".equals(str(a, "state"))) throw new ApiError(1, "只有待审核的申请可以取消");
            a.addProperty("state", "Cancelled");
            a.addProperty("completedDate", Db.now());
            return "已取消";
        });
    }

    // ================================================================ goods

    static JsonObject part(Db db, String branchId) {
        return branchId == null ? null : first(db.list("parts"), p -> branchId.equals(str(p, "branchId")));
    }

    static JsonObject partById(Db db, String goodsId) { return db.byId(db.list("parts"), goodsId); }

    static boolean matches(Db db, JsonObject p, String text) {
        String t = text.trim().toLowerCase();
        String hay = (str(p, "name") + " " + str(p, "spec") + " " + String.join(" ", strings(p, "aliases")) + " "
                + brandName(db, p) + " " + applyToModels(db, p)).toLowerCase();
        return hay.contains(t);
    }

    /** Goods that pass the filters of a ProductListRequest / FilterOptionRequest. */
    static List<JsonObject> parts(Db db, JsonObject r, List<String> modelIds) {
        String cat = str(r, "categoryId"), text = str(r, "searchText");
        List<String> brandIds = strings(r, "brandIds"), macCats = strings(r, "machineryCategoryIds"),
                macBrands = strings(r, "machineryBrandIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : filter(db.list("parts"), x -> true)) {
            if (!empty(cat) && !categoryPath(db.list("categories"), str(p, "categoryId")).contains(cat)) continue;
            if (!brandIds.isEmpty() && !brandIds.contains(str(p, "brandId"))) continue;
            if (!empty(text) && !matches(db, p, text)) continue;
            List<String> pm = strings(p, "machineryModelIds");
            if (modelIds != null && !modelIds.isEmpty() && Collections.disjoint(modelIds, pm)) continue;
            if (!macBrands.isEmpty() || !macCats.isEmpty()) {
                boolean hit = false;
                for (String mid : pm) {
                    JsonObject m = db.byId(db.list("machineryModels"), mid);
                    if (m != null && (macBrands.isEmpty() || macBrands.contains(str(m, "brandId")))
                            && (macCats.isEmpty() || macCats.contains(str(m, "categoryId")))) hit = true;
                }
                if (!hit) continue;
            }
            out.add(p);
        }
        return out;
    }

    /** The ids from the top category down to catId (empty when catId is not in the tree). */
    private static List<String> categoryPath(JsonArray level, String catId) {
        for (JsonObject c : filter(level, x -> true)) {
            List<String> below = c.has("children") && c.get("children").isJsonArray()
                    ? categoryPath(c.getAsJsonArray("children"), catId) : new ArrayList<>();
            if (str(c, "id").equals(catId) || !below.isEmpty()) {
                below.add(0, str(c, "id"));
                return below;
            }
        }
        return new ArrayList<>();
    }

    static String brandName(Db db, JsonObject p) {
        JsonObject b = db.byId(db.list("brands"), str(p, "brandId"));
        return b == null ? "" : str(b, "name");
    }

    static String applyToModels(Db db, JsonObject p) {
        List<String> names = new ArrayList<>();
        for (String id : strings(p, "machineryModelIds")) {
            JsonObject m = db.byId(db.list("machineryModels"), id);
            if (m != null) names.add(str(m, "name"));
        }
        return String.join("、", names);
    }

    static boolean active(JsonObject pr) {
        Date from = Db.parse(str(pr, "effectFromDate", "")), to = Db.parse(str(pr, "effectToDate", ""));
        Date now = new Date();
        return (from == null || !now.before(from)) && (to == null || !now.after(to));
    }

    /** The promotion asked for (by id), else the active one of the goods; null if none is running. */
    static JsonObject promotion(Db db, JsonObject p, String promotionId) {
        if (p == null) return null;
        JsonObject pr = empty(promotionId) ? null : db.byId(db.list("promotions"), promotionId);
        if (pr == null) pr = first(db.list("promotions"), x -> str(p, "branchId").equals(str(x, "branchId")) && active(x));
        return pr != null && active(pr) && str(p, "branchId").equals(str(pr, "branchId")) ? pr : null;
    }

    /** The price for this buyer's customer level, else the list price. */
    static double levelPrice(JsonObject p, JsonObject user) {
        String level = user == null ? null : str(user, "customerLevelId");
        if (level != null && p.has("salePrices"))
            for (JsonElement e : p.getAsJsonArray("salePrices"))
                if (level.equals(str(e.getAsJsonObject(), "customerLevelId"))) return num(e.getAsJsonObject(), "price", 0);
        return num(p, "price", 0);
    }

    /** Unit price: promotion price (special offer, discount) when it has stock left, else the level price. */
    static double unitPrice(JsonObject p, JsonObject user, JsonObject pr) {
        double level = levelPrice(p, user);
        if (pr != null && !"FullGift".equals(str(pr, "type")) && num(pr, "availableStock", 0) > 0)
            return Math.min(level, num(pr, "price", level));
        return level;
    }

    static JsonArray salePrices(Db db, JsonArray prices) {
        JsonArray out = new JsonArray();
        if (prices == null) return out;
        for (JsonElement e : prices) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject lv = db.byId(db.list("customerLevels"), str(sp, "customerLevelId"));
            JsonObject g = new JsonObject();
            g.addProperty("customerLevelId", str(sp, "customerLevelId"));
            g.addProperty("customerLevelName", lv == null ? str(sp, "customerLevelId") : str(lv, "name"));
            g.addProperty("price", num(sp, "price", 0));
            out.add(g);
        }
        return out;
    }

    /** ProductInfo JSON. */
    static JsonObject productInfo(Db db, JsonObject p, JsonObject user, JsonObject promo) {
        JsonObject pr = promo != null ? promo : promotion(db, p, null);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("goodsId", str(p, "id"));
        o.addProperty("branchId", str(p, "branchId"));
        o.addProperty("type", str(p, "type"));
        o.addProperty("name", str(p, "name"));
        o.addProperty("spec", str(p, "spec"));
        o.addProperty("splicedAlias", String.join("、", strings(p, "aliases")));
        o.addProperty("brand", brandName(db, p));
        o.addProperty("applyToModels", applyToModels(db, p));
        o.addProperty("gridImageUrl", str(p, "gridImageUrl", ""));
        o.addProperty("state", str(p, "state"));
        o.addProperty("price", unitPrice(p, user, pr));
        o.addProperty("originalPrice", num(p, "originalPrice", 0));
        o.addProperty("stock", (int) num(p, "stock", 0));
        boolean available = "Available".equals(str(p, "state")) && num(p, "stock", 0) > 0;
        o.addProperty("available", available);
        o.addProperty("recommendFlag", bool(p, "recommendFlag"));
        o.add("salePrices", salePrices(db, p.getAsJsonArray("salePrices")));
        promotionFields(o, pr);
        return o;
    }

    private static void promotionFields(JsonObject o, JsonObject pr) {
        o.addProperty("promotionId", pr == null ? null : str(pr, "id"));
        o.addProperty("promotionType", pr == null ? null : str(pr, "type"));
        o.addProperty("promotionBadge", pr == null ? null : str(pr, "badge"));
        o.addProperty("promotionEffectFromDate", pr == null ? null : str(pr, "effectFromDate"));
        o.addProperty("promotionEffectToDate", pr == null ? null : str(pr, "effectToDate"));
        o.addProperty("promotionAvailableStock", pr == null ? 0 : (int) num(pr, "availableStock", 0));
    }

    private static JsonObject productDetail(Call c, JsonObject r) {
        JsonObject p = !empty(str(r, "goodsBranchId")) ? part(c.db, str(r, "goodsBranchId")) : partById(c.db, str(r, "goodsId"));
        if (p == null) p = partById(c.db, str(r, "goodsId"));
        if (p == null) throw new ApiError(1, "商品不存在");
        JsonObject pr = promotion(c.db, p, str(r, "promotionId"));
        JsonObject o = productInfo(c.db, p, c.user, pr);
        for (String k : new String[]{"splicedPiece", "packing", "unit", "vendor", "description", "videoUrl"})
            o.addProperty(k, str(p, k, ""));
        o.addProperty("vendorDescription", str(p, "vendor", ""));
        o.addProperty("servicePhone", str(c.db.root.getAsJsonObject("platform"), "cellphone"));
        o.add("displayImageUrls", p.has("displayImageUrls") ? p.get("displayImageUrls") : new JsonArray());
        JsonArray models = new JsonArray();
        for (String id : strings(p, "machineryModelIds")) {
            JsonObject m = c.db.byId(c.db.list("machineryModels"), id);
            if (m == null) continue;
            JsonObject b = c.db.byId(c.db.list("machineryBrands"), str(m, "brandId"));
            JsonObject am = new JsonObject();
            am.addProperty("brand", b == null ? "" : str(b, "name"));
            am.addProperty("name", str(m, "name"));
            models.add(am);
        }
        o.add("applyToModelList", models);
        o.addProperty("promotionName", pr == null ? null : str(pr, "name"));
        o.addProperty("promotionPrice", pr == null ? 0 : num(pr, "price", 0));
        o.addProperty("promotionStock", pr == null ? 0 : (int) num(pr, "stock", 0));
        JsonArray rules = new JsonArray();
        if (pr != null && pr.has("fullGiftRules"))
            for (JsonElement e : pr.getAsJsonArray("fullGiftRules")) rules.add(fullGift(c.db, e.getAsJsonObject()));
        o.add("fullGiftRules", rules);
        return o;
    }

    static JsonObject fullGift(Db db, JsonObject rule) {
        JsonObject g = part(db, str(rule, "goodsBranchId"));
        JsonObject o = goodsFields(db, g, "goods");
        o.addProperty("minBuyQty", (int) num(rule, "minBuyQty", 1));
        o.addProperty("qty", (int) num(rule, "qty", 1));
        return o;
    }

    /** goodsId, goodsType, goodsName, ... of a part, with the given prefix ("goods"). */
    static JsonObject goodsFields(Db db, JsonObject p, String prefix) {
        JsonObject o = new JsonObject();
        if (p == null) return o;
        o.addProperty(prefix + "Id", str(p, "id"));
        o.addProperty(prefix + "Type", str(p, "type"));
        o.addProperty(prefix + "BranchId", str(p, "branchId"));
        o.addProperty(prefix + "Name", str(p, "name"));
        o.addProperty(prefix + "GridImageUrl", str(p, "gridImageUrl", ""));
        o.addProperty(prefix + "Brand", brandName(db, p));
        o.addProperty(prefix + "Vendor", str(p, "vendor", ""));
        o.addProperty(prefix + "Spec", str(p, "spec"));
        o.addProperty(prefix + "ApplyToModels", applyToModels(db, p));
        o.addProperty(prefix + "SplicedAlias", String.join("、", strings(p, "aliases")));
        JsonArray aliases = new JsonArray();
        for (String a : strings(p, "aliases")) aliases.add(a);
        o.add(prefix + "Aliases", aliases);
        return o;
    }

    private static JsonObject filterOptions(Db db, JsonObject r) {
        List<JsonObject> found = parts(db, r, null);
        Set<String> brandIds = new HashSet<>(), modelIds = new HashSet<>(), macBrandIds = new HashSet<>(), macCatIds = new HashSet<>();
        for (JsonObject p : found) {
            brandIds.add(str(p, "brandId"));
            for (String mid : strings(p, "machineryModelIds")) {
                JsonObject m = db.byId(db.list("machineryModels"), mid);
                if (m == null) continue;
                modelIds.add(mid);
                macBrandIds.add(str(m, "brandId"));
                macCatIds.add(str(m, "categoryId"));
            }
        }
        JsonObject out = new JsonObject();
        JsonArray brands = new JsonArray();
        for (JsonObject b : filter(db.list("brands"), x -> brandIds.contains(str(x, "id")))) brands.add(b.deepCopy());
        out.add("brands", brands);
        JsonArray cats = new JsonArray();
        for (JsonObject x : filter(db.list("machineryCategories"), x -> macCatIds.contains(str(x, "id")))) cats.add(idName(x));
        out.add("machineryCategories", cats);
        out.add("machineryBrands", brandsWithModels(db, db.list("machineryBrands"), modelIds));
        out.add("machineryModels", models(db, modelIds));
        return out;
    }

    private static JsonObject idName(JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(x, "id"));
        o.addProperty("name", str(x, "name"));
        o.addProperty("checkFlag", false);
        return o;
    }

    private static JsonArray idNames(JsonArray arr) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr) out.add(idName(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray models(Db db, Set<String> only) {
        JsonArray out = new JsonArray();
        for (JsonObject m : filter(db.list("machineryModels"), x -> only == null || only.contains(str(x, "id")))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "brandId", "firstPinyinLetter"}) o.addProperty(k, str(m, k));
            o.addProperty("checkFlag", false);
            out.add(o);
        }
        return out;
    }

    private static JsonArray brandsWithModels(Db db, JsonArray brands, Set<String> onlyModels) {
        JsonArray out = new JsonArray();
        JsonArray models = models(db, onlyModels);
        for (JsonElement e : brands) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonArray mine = new JsonArray();
            for (JsonElement m : models) if (str(b, "id").equals(str(m.getAsJsonObject(), "brandId"))) mine.add(m);
            if (onlyModels != null && mine.size() == 0) continue;
            b.add("models", mine);
            b.addProperty("checkFlag", false);
            out.add(b);
        }
        return out;
    }

    private static JsonObject macInfo(Db db, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "image", "machineryModelTypeName", "price", "cellphone", "description", "displayVideo"})
            o.addProperty(k, str(m, k, ""));
        JsonObject cat = db.byId(db.list("machineryCategories"), str(m, "categoryId"));
        JsonObject brand = db.byId(db.list("machineryBrands"), str(m, "brandId"));
        JsonObject model = db.byId(db.list("machineryModels"), str(m, "modelId"));
        o.addProperty("machineryCategoryName", cat == null ? "" : str(cat, "name"));
        o.addProperty("machineryBrandName", brand == null ? "" : str(brand, "name"));
        o.addProperty("machineryModelName", model == null ? "" : str(model, "name"));
        o.add("displayImages", m.has("displayImages") ? m.get("displayImages") : new JsonArray());
        return o;
    }

    // ================================================================ cart

    static List<JsonObject> cartLines(Db db, JsonObject user) {
        String uid = str(user, "id");
        return filter(db.list("cart"), x -> uid.equals(str(x, "userId")));
    }

    static void addToCart(Db db, JsonObject user, String goodsType, String branchId, int delta) {
        JsonObject p = part(db, branchId);
        if (p == null) throw new ApiError(1, "商品不存在");
        if (!"Available".equals(str(p, "state"))) throw new ApiError(1, "商品已下架");
        JsonObject line = first(db.list("cart"), x -> str(user, "id").equals(str(x, "userId")) && branchId.equals(str(x, "goodsBranchId")));
        int qty = (line == null ? 0 : (int) num(line, "qty", 0)) + delta;
        if (qty < 1) throw new ApiError(1, "数量不能少于1");
        if (delta > 0 && qty > num(p, "stock", 0)) throw new ApiError(1, "库存不足，仅剩" + (int) num(p, "stock", 0) + "件");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", db.nextId("ct"));
            line.addProperty("userId", str(user, "id"));
            line.addProperty("goodsType", empty(goodsType) ? str(p, "type") : goodsType);
            line.addProperty("goodsBranchId", branchId);
            db.list("cart").add(line);
        }
        line.addProperty("qty", qty);
    }

    private static JsonObject cartList(Db db, JsonObject user) {
        JsonArray items = new JsonArray();
        double total = 0;
        boolean anyUnavailable = false;
        for (JsonObject line : cartLines(db, user)) {
            JsonObject p = part(db, str(line, "goodsBranchId"));
            if (p == null) continue;
            JsonObject pr = promotion(db, p, null);
            int qty = (int) num(line, "qty", 1);
            double price = unitPrice(p, user, pr);
            boolean available = "Available".equals(str(p, "state")) && num(p, "stock", 0) >= qty;
            JsonObject ci = goodsFields(db, p, "goods");
            ci.addProperty("id", str(line, "id"));
            ci.addProperty("goodsPrice", price);
            ci.addProperty("goodsOriginalPrice", num(p, "originalPrice", 0));
            ci.addProperty("amount", money(price * qty));
            ci.addProperty("qty", qty);
            ci.addProperty("stock", (int) num(p, "stock", 0));
            ci.addProperty("orderQty", qty);
            ci.addProperty("promotionId", pr == null ? null : str(pr, "id"));
            ci.addProperty("promotionType", pr == null ? null : str(pr, "type"));
            ci.addProperty("promotionBadge", pr == null ? null : str(pr, "badge"));
            ci.addProperty("available", available);
            ci.addProperty("checkFlag", false);
            items.add(ci);
            if (available) total += price * qty;
            else anyUnavailable = true;
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("deleteFlag", anyUnavailable);
        out.addProperty("totalAmount", money(total));
        out.addProperty("totalCount", items.size());
        return out;
    }

    // ================================================================ checkout and orders

    /**
     * CartSettleResponse for a CartSettleRequest / OrderSubmitRequest. At checkout with no coupon named, the deductible
     * one that takes off the most is applied (the screen shows its coupon row only then); a submit deducts only the one named.
     */
    static JsonObject settle(Db db, JsonObject user, JsonObject r, boolean submitting) {
        JsonArray goods = r.has("goods") && r.get("goods").isJsonArray() ? r.getAsJsonArray("goods") : new JsonArray();
        if (goods.size() == 0) throw new ApiError(1, "请选择商品");
        JsonObject address = deliveryAddress(db, user, str(r, "deliveryAddressId"), submitting);
        JsonArray items = new JsonArray();
        double amount = 0;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject p = part(db, str(g, "goodsBranchId"));
            if (p == null) throw new ApiError(1, "商品不存在");
            int qty = (int) num(g, "qty", 1);
            if (qty < 1) throw new ApiError(1, "数量不能少于1");
            if (!"Available".equals(str(p, "state")) || qty > num(p, "stock", 0))
                throw new ApiError(1, str(p, "name") + " 库存不足");
            JsonObject pr = promotion(db, p, str(g, "promotionId"));
            double price = unitPrice(p, user, pr);
            JsonObject line = goodsFields(db, p, "goods");
            line.addProperty("promotionId", pr == null ? null : str(pr, "id"));
            line.addProperty("promotionType", pr == null ? null : str(pr, "type"));
            line.addProperty("promotionBadge", pr == null ? null : str(pr, "badge"));
            line.addProperty("goodsPrice", price);
            line.addProperty("goodsOriginalPrice", num(p, "originalPrice", 0));
            line.addProperty("price", price);
            line.addProperty("originalPrice", num(p, "originalPrice", 0));
            line.addProperty("qty", qty);
            line.addProperty("postSaleAvailableFlag", true);
            if (pr != null && pr.has("fullGiftRules"))
                for (JsonElement re : pr.getAsJsonArray("fullGiftRules"))
                    if (qty >= num(re.getAsJsonObject(), "minBuyQty", 1)) {
                        JsonObject gift = fullGift(db, re.getAsJsonObject());
                        gift.addProperty("qty", (int) (qty / num(re.getAsJsonObject(), "minBuyQty", 1) * num(re.getAsJsonObject(), "qty", 1)));
                        line.add("fullGift", gift);
                    }
            items.add(line);
            amount += price * qty;
        }
        amount = money(amount);
        JsonArray deductible = new JsonArray();
        for (JsonObject cp : coupons(db, user, "Unused")) {
            if (num(cp, "minConsumptionAmount", 0) > amount) continue;
            deductible.add(couponInfo(cp));
        }
        String asked = str(r, "couponIssueLineId");
        JsonObject coupon = null;
        if (!empty(asked)) {
            coupon = first(deductible, x -> asked.equals(str(x, "id")));
            if (coupon == null) throw new ApiError(1, "该优惠券不可用");
        } else if (!submitting) {
            for (JsonObject cp : filter(deductible, x -> true))
                if (coupon == null || num(cp, "denomination", 0) > num(coupon, "denomination", 0)) coupon = cp;
        }
        double deduct = coupon == null ? 0 : Math.min(amount, num(coupon, "denomination", 0));
        JsonObject out = new JsonObject();
        out.add("deliveryAddress", address);
        out.add("items", items);
        out.addProperty("goodsAmount", amount);
        out.addProperty("couponIssueLineId", coupon == null ? null : str(coupon, "id"));
        out.addProperty("couponDeductAmount", plain(deduct));
        out.addProperty("payableAmount", money(amount - deduct));
        out.add("deductibleCouponIssueLines", deductible);
        return out;
    }

    static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(money(v));
    }

    /** The chosen (else default, else first) address; none yet: null at checkout (the app asks for one), 4005 on submit. */
    private static JsonObject deliveryAddress(Db db, JsonObject user, String id, boolean required) {
        List<JsonObject> mine = filter(db.list("addresses"), a -> str(user, "id").equals(str(a, "userId")));
        if (mine.isEmpty() && empty(id) && !required) return null;
        if (mine.isEmpty()) throw new ApiError(4005, "请先添加收货地址");
        JsonObject a = null;
        if (!empty(id)) a = first(db.list("addresses"), x -> id.equals(str(x, "id")) && str(user, "id").equals(str(x, "userId")));
        if (a == null && !empty(id)) throw new ApiError(4005, "收货地址已不存在，请重新选择");
        if (a == null) a = first(db.list("addresses"), x -> str(user, "id").equals(str(x, "userId")) && bool(x, "defaultFlag"));
        if (a == null) a = mine.get(0);
        return UserRoutes.addressInfo(db, a);
    }

    private static Object submit(Db db, JsonObject user, JsonObject r) {
        JsonObject settled = settle(db, user, r, true);
        JsonObject order = new JsonObject();
        order.addProperty("id", db.nextId("o"));
        order.addProperty("code", "PO" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + db.random.nextInt(10));
        order.addProperty("type", "Normal");
        order.addProperty("buyerId", str(user, "id"));
        order.add("sellerShopId", com.google.gson.JsonNull.INSTANCE);
        order.addProperty("state", "Waiting");
        order.addProperty("addressId", str(settled.getAsJsonObject("deliveryAddress"), "id"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : settled.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject l = new JsonObject();
            l.addProperty("goodsBranchId", str(it, "goodsBranchId"));
            l.addProperty("qty", (int) num(it, "qty", 1));
            l.addProperty("price", num(it, "price", 0));
            l.addProperty("promotionId", str(it, "promotionId"));
            l.addProperty("promotionType", str(it, "promotionType"));
            if (it.has("fullGift")) l.add("fullGift", it.get("fullGift"));
            lines.add(l);
            // take the goods from stock, and from the promotion's stock
            JsonObject p = part(db, str(it, "goodsBranchId"));
            p.addProperty("stock", (int) num(p, "stock", 0) - (int) num(it, "qty", 1));
            JsonObject pr = str(it, "promotionId") == null ? null : db.byId(db.list("promotions"), str(it, "promotionId"));
            if (pr != null && !"FullGift".equals(str(pr, "type")))
                pr.addProperty("availableStock", Math.max(0, (int) num(pr, "availableStock", 0) - (int) num(it, "qty", 1)));
            // and off the cart
            String bid = str(it, "goodsBranchId");
            Db.removeIf(db.list("cart"), x -> str(user, "id").equals(str(x, "userId")) && bid.equals(str(x, "goodsBranchId")));
        }
        order.add("lines", lines);
        order.addProperty("couponDeductAmount", num(settled, "couponDeductAmount", 0));
        String couponId = str(settled, "couponIssueLineId");
        order.addProperty("couponId", couponId);
        if (couponId != null) db.byId(db.list("coupons"), couponId).addProperty("used", true);
        order.addProperty("remark", str(r, "remark", ""));
        order.addProperty("createDate", Db.now());
        db.list("orders").add(order);
        return str(order, "id");
    }

    /** Goods a store received from its own purchase order go into the store's stock. */
    private static void restock(Db db, JsonObject user, JsonObject o) {
        String shopId = str(user, "shopId");
        if (shopId == null || !"Store".equals(str(user, "userType"))) return;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = first(db.list("shopGoods"), x -> shopId.equals(str(x, "shopId")) && str(l, "goodsBranchId").equals(str(x, "branchId")));
            if (g != null) g.addProperty("stock", (int) num(g, "stock", 0) + (int) num(l, "qty", 0));
        }
    }

    /** A balance payment goes back to the buyer's balance. */
    private static void refund(Db db, JsonObject o) {
        JsonObject buyer = db.byId(db.users(), str(o, "buyerId"));
        double paid = payable(o);
        buyer.addProperty("balance", money(num(buyer, "balance", 0) + paid));
        JsonObject line = new JsonObject();
        line.addProperty("userId", str(buyer, "id"));
        line.addProperty("amount", paid);
        line.addProperty("createdDate", Db.now());
        line.addProperty("remark", "取消订单" + str(o, "code") + "退款");
        line.addProperty("fromType", "GoodsOrder");
        db.list("balanceLines").add(line);
    }

    static void cancel(Db db, JsonObject o) {
        o.addProperty("state", "Cancelled");
        o.addProperty("cancelledDate", Db.now());
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = part(db, str(l, "goodsBranchId"));
            if (p != null) p.addProperty("stock", (int) num(p, "stock", 0) + (int) num(l, "qty", 0));
        }
        String couponId = str(o, "couponId");
        JsonObject cp = couponId == null ? null : db.byId(db.list("coupons"), couponId);
        if (cp != null) cp.addProperty("used", false);
    }

    /** A Waiting order whose payment time ran out is closed. */
    static void expire(JsonObject o) {
        if ("Waiting".equals(str(o, "state")) && remaining(o) <= 0) {
            o.addProperty("state", "Closed");
            o.addProperty("closedDate", Db.now());
        }
    }

    static int remaining(JsonObject o) {
        if (!"Waiting".equals(str(o, "state"))) return 0;
        Date created = Db.parse(str(o, "createDate", ""));
        if (created == null) return 0;
        long left = created.getTime() + PAY_MINUTES * 60000L - System.currentTimeMillis();
        return (int) Math.max(0, left / 1000);
    }

    static double goodsAmount(JsonObject o) {
        double a = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) a += num(e.getAsJsonObject(), "price", 0) * num(e.getAsJsonObject(), "qty", 0);
        return money(a);
    }

    static double payable(JsonObject o) { return money(goodsAmount(o) - num(o, "couponDeductAmount", 0)); }

    static int goodsQty(JsonObject o) {
        int q = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) q += (int) num(e.getAsJsonObject(), "qty", 0);
        return q;
    }

    /** Order group of a list request → the states it holds (null = all). */
    static Set<String> states(String group) {
        if (empty(group) || "All".equalsIgnoreCase(group)) return null;
        switch (group) {
            case "Unpaid": case "WaitingForPayment": case "Waiting": return set("Waiting");
            case "Unshipped": case "Paid": return set("Paid", "Outbound");
            case "PendingOutbound": return set("OutboundFailed");
            case "Unreceived": case "Shipped": return set("Shipped");
            case "Completed": return set("Received", "Completed", "Settled");
            case "Cancelled": case "Closed": return set("Cancelled", "Closed");
            default: return set(group);
        }
    }

    private static Set<String> set(String... s) { return new HashSet<>(Arrays.asList(s)); }

    static List<JsonObject> sortedOrders(Db db, java.util.function.Predicate<JsonObject> p) {
        for (JsonElement e : db.list("orders")) expire(e.getAsJsonObject());
        List<JsonObject> all = filter(db.list("orders"), p);
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate", "")).reversed());
        return all;
    }

    private static JsonObject ownOrder(Call c, String id) {
        JsonObject o = c.db.byId(c.db.list("orders"), id);
        if (o == null || !str(c.user(), "id").equals(str(o, "buyerId"))) throw new ApiError(1, "订单不存在");
        expire(o);
        return o;
    }

    private static JsonObject orderLine(JsonObject o, String branchId) {
        JsonObject l = first(o.getAsJsonArray("lines"), x -> str(x, "goodsBranchId").equals(branchId));
        if (l == null) throw new ApiError(1, "订单中没有该商品");
        return l;
    }

    static JsonArray orderLines(Db db, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = part(db, str(l, "goodsBranchId"));
            JsonObject line = goodsFields(db, p, "goods");
            JsonObject pr = str(l, "promotionId") == null ? null : db.byId(db.list("promotions"), str(l, "promotionId"));
            line.addProperty("promotionId", str(l, "promotionId"));
            line.addProperty("promotionType", str(l, "promotionType"));
            line.addProperty("promotionBadge", pr == null ? null : str(pr, "badge"));
            line.addProperty("goodsPrice", num(l, "price", 0));
            line.addProperty("goodsOriginalPrice", p == null ? 0 : num(p, "originalPrice", 0));
            line.addProperty("price", num(l, "price", 0));
            line.addProperty("originalPrice", p == null ? 0 : num(p, "originalPrice", 0));
            line.addProperty("qty", (int) num(l, "qty", 0));
            line.addProperty("postSaleAvailableFlag", Arrays.asList("Received", "Completed").contains(str(o, "state")));
            if (l.has("fullGift")) line.add("fullGift", l.get("fullGift"));
            out.add(line);
        }
        return out;
    }

    static JsonObject seller(Db db, JsonObject o) {
        JsonObject s = new JsonObject();
        String shopId = str(o, "sellerShopId");
        JsonObject shop = shopId == null ? null : db.byId(db.list("shops"), shopId);
        JsonObject src = shop != null ? shop : db.root.getAsJsonObject("platform");
        s.addProperty("id", shopId);
        s.addProperty("name", str(src, "name"));
        s.addProperty("cellphone", str(src, "cellphone"));
        s.addProperty("telephone", str(src, "telephone"));
        s.add("address", src.has("address") ? src.get("address") : new JsonObject());
        return s;
    }

    /** OrderInfo JSON (list rows). */
    static JsonObject orderInfo(Db db, JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(o, "id"));
        out.addProperty("code", str(o, "code"));
        out.addProperty("state", str(o, "state"));
        out.addProperty("type", str(o, "type"));
        out.add("logisticsInformation", o.has("logisticsInformation") ? o.get("logisticsInformation") : null);
        out.add("lines", orderLines(db, o));
        out.addProperty("goodsAmount", goodsAmount(o));
        out.addProperty("couponDeductAmount", plain(num(o, "couponDeductAmount", 0)));
        out.addProperty("payableAmount", payable(o));
        out.add("seller", seller(db, o));
        JsonObject buyer = db.byId(db.users(), str(o, "buyerId"));
        out.addProperty("buyerPhone", buyer == null ? null : str(buyer, "cellphone"));
        out.addProperty("substituteFlag", bool(o, "substituteFlag"));
        out.addProperty("remainingPaymentTime", remaining(o));
        out.addProperty("goodsQty", goodsQty(o));
        out.addProperty("createDate", str(o, "createDate"));
        return out;
    }

    /** OrderDetailResponse JSON. */
    static JsonObject orderDetail(Db db, JsonObject o) {
        JsonObject out = orderInfo(db, o);
        out.addProperty("couponDeductAmount", num(o, "couponDeductAmount", 0));
        JsonObject addr = db.byId(db.list("addresses"), str(o, "addressId"));
        out.add("deliveryAddress", addr == null ? null : UserRoutes.addressInfo(db, addr));
        out.add("shipper", seller(db, o));
        String ch = str(o, "payChannel");
        out.addProperty("payChannel", ch);
        out.addProperty("payChannelName", channelName(ch));
        for (String k : new String[]{"createDate", "paidDate", "shippedDate", "receivedDate", "cancelledDate", "closedDate", "settledDate"})
            out.addProperty(k, str(o, k));
        JsonObject buyer = db.byId(db.users(), str(o, "buyerId"));
        JsonObject b = new JsonObject();
        b.addProperty("id", str(o, "buyerId"));
        b.addProperty("name", buyer == null ? null : str(buyer, "fullName"));
        b.addProperty("phone", buyer == null ? null : str(buyer, "cellphone"));
        out.add("buyer", b);
        out.addProperty("remark", str(o, "remark", ""));
        return out;
    }

    static String channelName(String ch) {
        if (ch == null) return null;
        switch (ch) {
            case "Balance": return "余额支付";
            case "WxpayApp": return "微信支付";
            case "AlipayApp": return "支付宝支付";
            case "Unionpay": return "银联支付";
            case "Khpay": return "快付通";
            case "AllinPay": return "通联支付";
            default: return ch;
        }
    }

    // ================================================================ payment

    private static Object paySubmit(Call c, JsonObject r) {
        JsonObject user = c.user();
        JsonObject o = ownOrder(c, str(r, "fromId"));
        if (!"Waiting".equals(str(o, "state"))) throw new ApiError(1, "订单不是待付款状态");
        String channel = str(r, "channel", "");
        double payable = payable(o);
        switch (channel) {
            case "Balance": {
                if (!bool(user, "payPasswordSetFlag")) throw new ApiError(1, "请先设置交易密码");
                if (empty(str(r, "payPassword"))) throw new ApiError(1, "请输入交易密码");
                if (!str(r, "payPassword").equals(str(user, "payPassword"))) throw new ApiError(1, "交易密码错误");
                double balance = num(user, "balance", 0);
                if (balance < payable) throw new ApiError(1, "余额不足");
                user.addProperty("balance", money(balance - payable));
                JsonObject line = new JsonObject();
                line.addProperty("userId", str(user, "id"));
                line.addProperty("amount", -payable);
                line.addProperty("createdDate", Db.now());
                line.addProperty("remark", "支付订单" + str(o, "code"));
                line.addProperty("fromType", "GoodsOrder");
                c.db.list("balanceLines").add(line);
                o.addProperty("state", "Paid");
                o.addProperty("paidDate", Db.now());
                o.addProperty("payChannel", "Balance");
                return "支付成功";
            }
            case "WxpayApp": {
                JsonObject req = new JsonObject();
                // Fixed app and merchant ids, and a fixed sign value, are returned here. WeChat
                // Pay's app payment instead takes parameters that the merchant's server signs for
                // a real prepay order.
                req.addProperty("appId", "wx0000000000000000");
                req.addProperty("partnerId", "1900000109");
                req.addProperty("prepayId", "wx" + System.currentTimeMillis());
                req.addProperty("nonceStr", Long.toHexString(c.db.random.nextLong()));
                req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.addProperty("package", "Sign=WXPay");
                req.addProperty("sign", "STANDIN");
                return req.toString();
            }
            case "AlipayApp":
                // The order string carries a fixed app id and a fixed sign value. Alipay's app
                // payment expects an order string signed with the merchant's key.
                return "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22" + str(o, "code")
                        + "%22%2C%22total_amount%22%3A%22" + payable + "%22%7D&method=alipay.trade.app.pay&sign=STANDIN";
            case "Khpay":
                return "PL" + str(o, "id");
            case "AllinPay": {
                String method = str(r, "allinPayMethod", "");
                if ("U01".equals(method) || "A01".equals(method))
                    return c.base() + "payment/allinpay/h5?reqsn=" + str(o, "code");
                JsonObject info = new JsonObject();
                info.addProperty("trxamt", String.valueOf(Math.round(payable * 100)));
                info.addProperty("reqsn", str(o, "code"));
                info.addProperty("subject", "易供订单" + str(o, "code"));
                info.addProperty("trxreserve", "");
                info.addProperty("validtime", String.valueOf(PAY_MINUTES));
                info.addProperty("notifyurl", c.base() + "payment/allinpay/notify");
                info.addProperty("appid", "00000000");
                info.addProperty("cusid", "000000000000000");
                info.addProperty("schemeurl", "");
                info.addProperty("sign", "STANDIN");
                info.addProperty("paytype", method);
                return info.toString();
            }
            default:
                throw new ApiError(1, "不支持的支付方式");
        }
    }

    /** The order of a Khpay payment line ("PL" + order id), waiting for payment; user null: any buyer. */
    private static JsonObject paymentLine(Db db, String line, JsonObject user) {
        JsonObject o = line == null || !line.startsWith("PL") ? null : db.byId(db.list("orders"), line.substring(2));
        if (o == null || (user != null && !str(user, "id").equals(str(o, "buyerId")))) throw new ApiError(1, "支付单不存在");
        expire(o);
        if (!"Waiting".equals(str(o, "state"))) throw new ApiError(1, "订单不是待付款状态");
        return o;
    }

    private static JsonObject khpayCard(Call c, String openId) {
        String uid = str(c.user(), "id");
        JsonObject card = first(c.db.list("khpayCards"), x -> uid.equals(str(x, "userId")) && str(x, "openId").equals(openId));
        if (card == null) throw new ApiError(1, "请选择银行卡");
        return card;
    }

    /** The bank's card-binding page: bank, card number, reserved phone; posted to payment/khpay/bank/bind. */
    private static String bindForm(String line, String error) {
        StringBuilder banks = new StringBuilder();
        for (String[] b : BANKS) banks.append("<option value=\"").append(b[0]).append("\">").append(b[1]).append("</option>");
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h3>快付通 · 绑定银行卡</h3>" + (error == null ? "" : "<p style=\"color:red\">" + error + "</p>")
                + "<form method=\"post\" action=\"payment/khpay/bank/bind\">"
                + "<input type=\"hidden\" name=\"paymentLineId\" value=\"" + line.replaceAll("[^A-Za-z0-9_-]", "") + "\">"
                + "<p>银行 <select name=\"bankType\">" + banks + "</select></p>"
                + "<p>卡号 <input name=\"accNo\" inputmode=\"numeric\"></p>"
                + "<p>预留手机号 <input name=\"telephone\" inputmode=\"tel\"></p>"
                + "<p><button type=\"submit\">绑定</button></p></form></body></html>";
    }

    // ================================================================ coupons (used by UserRoutes too)

    static String couponState(JsonObject cp) {
        if (bool(cp, "used")) return "Used";
        Date to = Db.parse(str(cp, "effectToDate", ""));
        return to != null && new Date().after(to) ? "Expired" : "Unused";
    }

    static List<JsonObject> coupons(Db db, JsonObject user, String state) {
        return filter(db.list("coupons"), cp -> str(user, "id").equals(str(cp, "userId"))
                && (empty(state) || state.equals(couponState(cp))));
    }

    static JsonObject couponInfo(JsonObject cp) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "effectFromDate", "effectToDate"}) o.addProperty(k, str(cp, k));
        o.addProperty("denomination", num(cp, "denomination", 0));
        o.addProperty("minConsumptionAmount", num(cp, "minConsumptionAmount", 0));
        o.addProperty("state", couponState(cp));
        return o;
    }

    // ================================================================ after-sales

    private static JsonObject ownAfterSale(Call c, String id) {
        JsonObject a = c.db.byId(c.db.list("afterSales"), id);
        if (a == null || !str(c.user(), "id").equals(str(a, "userId"))) throw new ApiError(1, "售后申请不存在");
        return a;
    }

    private static int availableForAfterSale(Db db, JsonObject o, JsonObject line) {
        int used = 0;
        for (JsonObject a : filter(db.list("afterSales"), x -> str(o, "id").equals(str(x, "fromOrderId"))
                && str(line, "goodsBranchId").equals(str(x, "goodsBranchId"))
                && !Arrays.asList("Rejected", "Cancelled", "Closed").contains(str(x, "state"))))
            used += (int) num(a, "qty", 0);
        return Math.max(0, (int) num(line, "qty", 0) - used);
    }

    private static JsonObject afterSale(Db db, JsonObject a, boolean detail, String base) {
        JsonObject o = db.byId(db.list("orders"), str(a, "fromOrderId"));
        JsonObject line = o == null ? null : first(o.getAsJsonArray("lines"), x -> str(x, "goodsBranchId").equals(str(a, "goodsBranchId")));
        JsonObject out = goodsFields(db, part(db, str(a, "goodsBranchId")), "goods");
        for (String k : new String[]{"id", "code", "state", "type", "reason", "remark", "createdDate", "approvedDate", "completedDate", "approveRemark"})
            out.addProperty(k, str(a, k));
        double price = line == null ? 0 : num(line, "price", 0);
        int qty = (int) num(a, "qty", 0);
        out.addProperty("price", price);
        out.addProperty("qty", qty);
        out.addProperty("fromOrderId", str(a, "fromOrderId"));
        if (detail) {
            out.addProperty("refundAmount", money(price * qty));
            JsonArray urls = new JsonArray();
            for (String n : strings(a, "evidenceImages")) urls.add(base + "files/" + n);
            out.add("evilenceImageUrls", urls);
        }
        return out;
    }

    private static String ext(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
