/*
 * STAND-IN of the app's backend, which can't be had here (see StubServer): accounts and the user's own data.
 * Login/register/captcha/passwords, WeChat binding, app version, agreements, profile, addresses, balance and
 * pending-income lines, coupons, collecting account, referral code, notices and articles, regions.
 */
package com.calridex.stub.server;

import com.calridex.stub.server.StubServer.ApiError;
import com.calridex.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.calridex.stub.server.Db.bool;
import static com.calridex.stub.server.Db.empty;
import static com.calridex.stub.server.Db.filter;
import static com.calridex.stub.server.Db.first;
import static com.calridex.stub.server.Db.money;
import static com.calridex.stub.server.Db.num;
import static com.calridex.stub.server.Db.str;

final class UserRoutes {
    private UserRoutes() { }

    static void register(StubServer s) {
        // ------------------------------------------------------------ app version, agreements
        s.get("app/client-version/update-check", c -> {
            String name = c.p("name");
            int build = 0;
            try { build = Integer.parseInt(c.p("buildNumber")); } catch (RuntimeException ignored) { }
            final int current = build;
            List<JsonObject> newer = filter(c.db.list("versions"), v -> str(v, "name").equals(name) && num(v, "buildNumber", 0) > current);
            newer.sort(Comparator.comparingDouble((JsonObject v) -> num(v, "buildNumber", 0)).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject v : newer) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(v, "name"));
                o.addProperty("tag", str(v, "tag"));
                o.addProperty("buildNumber", (int) num(v, "buildNumber", 0));
                o.addProperty("changes", str(v, "changes"));
                o.addProperty("forceUpdateFlag", bool(v, "forceUpdateFlag"));
                o.addProperty("downloadUrl", c.base() + "app/client-version/download?name=" + str(v, "name") + "&tag=" + str(v, "tag"));
                out.add(o);
            }
            return out;
        });
        s.get("viewer/agreement/get-by-name", c -> {
            JsonObject a = c.db.root.getAsJsonObject("agreements");
            String text = a == null ? null : str(a, c.p("name"));
            if (text == null) throw new ApiError(1, "协议不存在");
            return text;
        });

        // ------------------------------------------------------------ login, register, passwords
        s.post("user/login", c -> {
            JsonObject r = c.json();
            String phone = firstOf(r, "cellphone", "phone", "account", "accountName");
            JsonObject u = first(c.db.users(), x -> phone != null && phone.equals(str(x, "cellphone")) && !"Store".equals(str(x, "userType")));
            return login(c, u, str(r, "password"), "手机号或密码错误");
        });
        s.post("user/login-by-weixin", c -> {
            String code = c.p("authorizationCode");
            JsonObject u = empty(code) ? null : first(c.db.users(), x -> code.equals(str(x, "weixinCode")));
            if (u == null) throw new ApiError(4004, "该微信未绑定账号，请先绑定手机号");
            return c.server.jwt.issue(u);
        });
        for (String role : new String[]{"member", "artificer"}) {
            final String type = "member".equals(role) ? "Member" : "Artificer";
            s.post(role + "/register/send-captcha", c -> {
                String phone = phone(c.p("cellphone"));
                if (c.db.userByAccount(phone) != null) throw new ApiError(1, "该手机号已注册");
                c.server.newCaptcha(phone, "注册");
                return "验证码已发送";
            });
            s.post(role + "/register/submit", c -> {
                JsonObject r = c.json();
                String phone = phone(str(r, "cellphone"));
                if (c.db.userByAccount(phone) != null) throw new ApiError(1, "该手机号已注册");
                String pw = password(str(r, "password"));
                c.server.checkCaptcha(phone, str(r, "captcha"));
                JsonObject u = new JsonObject();
                u.addProperty("id", c.db.nextId("u"));
                u.addProperty("userType", type);
                u.addProperty("cellphone", phone);
                u.addProperty("password", pw);
                u.addProperty("payPasswordSetFlag", false);
                u.addProperty("fullName", "");
                u.addProperty("customerLevelId", "lv1");
                u.addProperty("balance", 0);
                u.addProperty("pendingIncome", 0);
                u.addProperty("point", "0");
                u.addProperty("state", "Member".equals(type) ? "Passed" : "New");
                u.addProperty("boundReferrerFlag", false);
                u.addProperty("registeredDate", Db.now());
                if (!empty(str(r, "weixinAuthorizationCode"))) u.addProperty("weixinCode", str(r, "weixinAuthorizationCode"));
                c.db.users().add(u);
                return c.server.jwt.issue(u);
            });
            s.post(role + "/bind-weixin/send-captcha", c -> {
                String phone = phone(c.p("cellphone"));
                JsonObject u = c.db.userByAccount(phone);
                if (u == null || !type.equals(str(u, "userType"))) throw new ApiError(1, "该手机号未注册");
                c.server.newCaptcha(phone, "绑定微信");
                return "验证码已发送";
            });
            s.post(role + "/bind-weixin/submit", c -> {
                JsonObject r = c.json();
                String phone = phone(str(r, "cellphone"));
                JsonObject u = c.db.userByAccount(phone);
                if (u == null || !type.equals(str(u, "userType"))) throw new ApiError(1, "该手机号未注册");
                if (empty(str(r, "authorizationCode"))) throw new ApiError(1, "微信授权失败");
                c.server.checkCaptcha(phone, str(r, "captcha"));
                u.addProperty("weixinCode", str(r, "authorizationCode"));
                return "绑定成功";
            });
        }
        s.post("user/bind-weixin/cellphone-check", c -> {
            String phone = phone(str(c.json(), "cellphone"));
            JsonObject u = c.db.userByAccount(phone);
            JsonObject out = new JsonObject();
            out.addProperty("existedFlag", u != null);
            out.addProperty("userType", u == null ? null : str(u, "userType"));
            return out;
        });
        s.post("user/reset-pwd/send-captcha", c -> {
            String phone = phone(c.p("cellphone"));
            if (c.db.userByAccount(phone) == null) throw new ApiError(1, "该手机号未注册");
            c.server.newCaptcha(phone, "找回密码");
            return "验证码已发送";
        });
        s.post("user/reset-pwd/submit", c -> {
            JsonObject r = c.json();
            String phone = phone(str(r, "cellphone"));
            JsonObject u = c.db.userByAccount(phone);
            if (u == null) throw new ApiError(1, "该手机号未注册");
            String pw = password(str(r, "password"));
            c.server.checkCaptcha(phone, str(r, "captcha"));
            u.addProperty("password", pw);
            return "密码已重置";
        });
        s.post("user/update-password", c -> {
            JsonObject r = c.json();
            JsonObject u = c.user();
            String old = firstOf(r, "oldPassord", "oldPassword");
            if (!str(u, "password").equals(old)) throw new ApiError(1, "原密码错误");
            u.addProperty("password", password(str(r, "newPassword")));
            return "密码已修改";
        });
        s.post("user/update-pay-password/send-captcha", c -> {
            c.server.newCaptcha(str(c.user(), "cellphone"), "设置交易密码");
            return "验证码已发送";
        });
        s.post("user/account/update-pay-password/submit", c -> {
            JsonObject r = c.json();
            JsonObject u = c.user();
            String pw = str(r, "password");
            if (empty(pw) || pw.length() < 6) throw new ApiError(1, "交易密码至少6位");
            c.server.checkCaptcha(str(u, "cellphone"), str(r, "captcha"));
            u.addProperty("payPassword", pw);
            u.addProperty("payPasswordSetFlag", true);
            return bool(r, "updateFlag") ? "修改成功" : "设置成功";
        });
        s.post("user/push-account/bind", c -> {
            JsonObject u = c.user();
            u.addProperty("deviceType", str(c.json(), "deviceType"));
            u.addProperty("deviceId", str(c.json(), "deviceId"));
            return "绑定成功";
        });
        s.post("user/logout", c -> {
            c.user();
            c.db.revoked.add(c.token);
            return "已退出";
        });

        // ------------------------------------------------------------ profile, referral, collecting account
        s.get("artificer/profile", c -> profile(c.db, c.user()));
        s.get("member/profile", c -> profile(c.db, c.user()));
        s.post("user/bind-referrer", c -> {
            JsonObject u = c.user();
            String code = c.p("referralCode");
            if (bool(u, "boundReferrerFlag")) throw new ApiError(1, "已绑定推荐人");
            JsonObject ref = empty(code) ? null : first(c.db.users(), x -> code.equalsIgnoreCase(str(x, "referralCode", "")));
            if (ref == null || ref == u) throw new ApiError(1, "推荐码无效");
            u.addProperty("boundReferrerFlag", true);
            u.addProperty("referrerId", str(ref, "id"));
            return "绑定成功";
        });
        s.post("user/generate-referral-code", c -> {
            JsonObject u = c.user();
            if (empty(str(u, "referralCode"))) u.addProperty("referralCode", "R" + (10000 + c.db.random.nextInt(90000)));
            return str(u, "referralCode");
        });
        s.get("user/get-alipay-app-auth-info", c -> {
            c.user();
            // The sign value here is a fixed text rather than an RSA2 signature over the other
            // fields, which is what Alipay's app authorization expects for sign_type=RSA2, so the
            // string only suits clients that never pass it to the real Alipay SDK.
            return "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&sign_type=RSA2&target_id=" + System.currentTimeMillis() + "&sign=STANDIN";
        });
        s.post("user/bind-collecting-account/send-captcha", c -> {
            c.server.newCaptcha(str(c.user(), "cellphone"), "绑定收款账户");
            return "验证码已发送";
        });
        s.post("user/bind-collecting-account", c -> {
            JsonObject u = c.user();
            String type = c.p("type");
            if (!"Weixin".equals(type) && !"Alipay".equals(type)) throw new ApiError(1, "收款账户类型错误");
            if (empty(c.p("authorizationCode"))) throw new ApiError(1, "授权失败，请重试");
            if (empty(c.p("realName"))) throw new ApiError(1, "请输入真实姓名");
            c.server.checkCaptcha(str(u, "cellphone"), c.p("captcha"));
            setCollecting(c.db, u, type);
            u.addProperty("collectingRealName", c.p("realName"));
            return "绑定成功";
        });
        s.post("user/unbind-collecting-account/send-captcha", c -> {
            c.server.newCaptcha(str(c.user(), "cellphone"), "解绑收款账户");
            return "验证码已发送";
        });
        s.post("user/unbind-collecting-account", c -> {
            JsonObject u = c.user();
            if (empty(str(u, "collectingAccountType"))) throw new ApiError(1, "未绑定收款账户");
            c.server.checkCaptcha(str(u, "cellphone"), c.p("captcha"));
            setCollecting(c.db, u, null);
            return "解绑成功";
        });
        s.post("user/upload-avatar", c -> {
            JsonObject u = c.user();
            StubServer.Part img = null;
            for (StubServer.Part p : c.parts) if ("imageFile".equals(p.name)) img = p;
            if (img == null || img.data.length == 0) throw new ApiError(1, "请选择图片");
            String name = "avatar-" + str(u, "id") + "-" + System.currentTimeMillis() + ".jpg";
            c.db.files.put(name, new Db.StoredFile(img.contentType, img.data));
            u.addProperty("avatarUrl", c.base() + "files/" + name);
            return str(u, "avatarUrl");
        });

        // ------------------------------------------------------------ addresses
        s.get("owner/delivery-address/list", c -> {
            String uid = str(c.user(), "id");
            List<JsonObject> mine = filter(c.db.list("addresses"), a -> uid.equals(str(a, "userId")));
            mine.sort(Comparator.comparing((JsonObject a) -> !bool(a, "defaultFlag")));
            JsonArray out = new JsonArray();
            for (JsonObject a : mine) out.add(addressInfo(c.db, a));
            return out;
        });
        s.post("owner/delivery-address/create", c -> {
            JsonObject u = c.user();
            JsonObject a = new JsonObject();
            a.addProperty("id", c.db.nextId("a"));
            a.addProperty("userId", str(u, "id"));
            fillAddress(c.db, a, c.json());
            c.db.list("addresses").add(a);
            fixDefault(c.db, a);
            return str(a, "id");
        });
        s.post("owner/delivery-address/update", c -> {
            JsonObject a = ownAddress(c, str(c.json(), "id"));
            fillAddress(c.db, a, c.json());
            fixDefault(c.db, a);
            return "已保存";
        });
        s.post("owner/delivery-address/delete", c -> {
            JsonObject a = ownAddress(c, c.p("id"));
            c.db.list("addresses").remove(a);
            List<JsonObject> rest = filter(c.db.list("addresses"), x -> str(a, "userId").equals(str(x, "userId")));
            if (bool(a, "defaultFlag") && !rest.isEmpty()) rest.get(0).addProperty("defaultFlag", true);
            return "已删除";
        });
        // the AddressSelector's feed (province → city → county → street)
        s.get("region/list-by-type", c -> {
            String type = c.p("type"), parent = c.p("parentId");
            JsonArray out = new JsonArray();
            for (JsonObject r : filter(c.db.list("regions"), x -> (empty(type) || type.equalsIgnoreCase(str(x, "type")))
                    && (!empty(parent) ? parent.equals(str(x, "parentId")) : !empty(type) || str(x, "parentId") == null)))
                out.add(r.deepCopy());
            return out;
        });

        // ------------------------------------------------------------ money lines, coupons
        s.post("user/funds-change/line/list", c -> lines(c, "balanceLines"));
        s.post("user/pending-income/line/list", c -> lines(c, "pendingIncomeLines"));
        s.post("buyer/coupon/list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject cp : BuyerRoutes.coupons(c.db, c.user(), str(c.json(), "groupState")))
                items.add(BuyerRoutes.couponInfo(cp));
            return Db.page(c.json(), items);
        });

        // ------------------------------------------------------------ notices, articles
        s.post("owner/notice/list", c -> {
            JsonObject r = c.json();
            String uid = str(c.user(), "id");
            List<JsonObject> mine = filter(c.db.list("notices"), n -> uid.equals(str(n, "userId")));
            mine.sort(Comparator.comparing((JsonObject n) -> str(n, "createdDate", "")).reversed());
            int unread = 0;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : mine) {
                if (!bool(n, "readFlag")) unread++;
                if (r.has("readFlag") && !r.get("readFlag").isJsonNull() && bool(r, "readFlag") != bool(n, "readFlag")) continue;
                JsonObject o = n.deepCopy();
                o.remove("userId");
                items.add(o);
            }
            JsonObject out = Db.page(r, items);
            out.addProperty("unreadCount", unread);
            return out;
        });
        s.post("owner/notice/mark-all-as-read", c -> {
            String uid = str(c.user(), "id");
            for (JsonObject n : filter(c.db.list("notices"), n -> uid.equals(str(n, "userId")))) n.addProperty("readFlag", true);
            return "已全部标为已读";
        });
        s.post("owner/notice/mark-as-read", c -> {
            String uid = str(c.user(), "id");
            JsonObject n = c.db.byId(c.db.list("notices"), c.p("id"));
            if (n == null || !uid.equals(str(n, "userId"))) throw new ApiError(1, "消息不存在");
            n.addProperty("readFlag", true);
            return "已读";
        });
        s.post("viewer/article/list", c -> {
            JsonObject r = c.json();
            String type = str(r, "type"), cat = str(r, "categoryId");
            List<JsonObject> found = filter(c.db.list("articles"), a -> (empty(type) || type.equals(str(a, "type")))
                    && (empty(cat) || cat.equals(str(a, "categoryId"))));
            found.sort(Comparator.comparing((JsonObject a) -> str(a, "createdDate", "")).reversed());
            return Db.page(r, found);
        });
        s.get("viewer/article/get", c -> c.db.need("articles", c.p("id"), "文章"));
        s.get("viewer/article/category/list", c -> {
            String type = c.p("type");
            JsonArray out = new JsonArray();
            for (JsonObject k : filter(c.db.list("articleCategories"), x -> empty(type) || type.equals(str(x, "type")))) out.add(k);
            return out;
        });
    }

    // ================================================================ helpers

    private static Object login(Call c, JsonObject u, String password, String wrong) {
        if (u == null || empty(password) || !password.equals(str(u, "password"))) throw new ApiError(1, wrong);
        if ("Disabled".equals(str(u, "state")) || "Frozen".equals(str(u, "state"))) throw new ApiError(1, "账号已被停用");
        return c.server.jwt.issue(u);
    }

    static Object staffLogin(Call c) {
        JsonObject r = c.json();
        String account = str(r, "accountName");
        if (empty(account)) throw new ApiError(1, "请输入账号");
        if (!account.contains("@")) throw new ApiError(1, "账号格式为：用户名@店铺编码");
        JsonObject u = first(c.db.users(), x -> "Store".equals(str(x, "userType")) && account.trim().equalsIgnoreCase(str(x, "accountName", "")));
        return login(c, u, str(r, "password"), "账号或密码错误");
    }

    private static String firstOf(JsonObject r, String... keys) {
        for (String k : keys) if (!empty(str(r, k))) return str(r, k).trim();
        return null;
    }

    private static String phone(String p) {
        if (p == null || !p.trim().matches("1\\d{10}")) throw new ApiError(1, "请输入正确的手机号");
        return p.trim();
    }

    private static String password(String p) {
        if (p == null || p.length() < 6) throw new ApiError(1, "密码至少6位");
        return p;
    }

    private static void setCollecting(Db db, JsonObject u, String type) {
        u.addProperty("collectingAccountType", type);
        JsonObject shop = db.byId(db.list("shops"), str(u, "shopId"));
        if (shop != null && "Store".equals(str(u, "userType"))) shop.addProperty("collectingAccountType", type);
    }

    /** UserInfoResponse JSON. */
    static JsonObject profile(Db db, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "id"));
        o.addProperty("userType", str(u, "userType"));
        o.addProperty("balance", BuyerRoutes.plain(num(u, "balance", 0)));
        o.addProperty("pendingIncome", BuyerRoutes.plain(num(u, "pendingIncome", 0)));
        o.addProperty("usableCouponCount", String.valueOf(BuyerRoutes.coupons(db, u, "Unused").size()));
        for (String k : new String[]{"point", "cellphone", "avatarUrl", "fullName", "state", "referralCode", "registeredDate",
                "approvedDate", "approveRemark", "collectingAccountType", "idCardNo"})
            o.addProperty(k, str(u, k));
        JsonObject lv = db.byId(db.list("customerLevels"), str(u, "customerLevelId"));
        o.addProperty("customerLevelName", lv == null ? null : str(lv, "name"));
        o.add("residence", u.has("residence") ? u.get("residence") : null);
        o.addProperty("payPasswordSetFlag", bool(u, "payPasswordSetFlag"));
        o.addProperty("boundReferrerFlag", bool(u, "boundReferrerFlag"));
        o.addProperty("workingFlag", bool(u, "workingFlag"));
        JsonObject shop = db.byId(db.list("shops"), str(u, "shopId"));
        o.addProperty("shopName", shop == null ? null : str(shop, "name"));
        o.addProperty("operatingCenterName", "北京运营中心");
        o.add("idCardPhotoUrls", new JsonArray());
        o.add("workspacePhotoUrls", new JsonArray());
        return o;
    }

    /** AddressInfo JSON (names from the regions). */
    static JsonObject addressInfo(Db db, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "contact", "phone", "location"}) o.addProperty(k, str(a, k));
        for (String level : new String[]{"province", "city", "county", "street"}) {
            o.addProperty(level + "Id", str(a, level + "Id"));
            o.addProperty(level + "Name", db.regionName(str(a, level + "Id")));
        }
        o.addProperty("defaultFlag", bool(a, "defaultFlag"));
        return o;
    }

    private static JsonObject residence(Db db, JsonObject r, String location) {
        JsonObject o = new JsonObject();
        for (String level : new String[]{"province", "city", "county", "street"}) {
            String id = str(r, level + "Id");
            if (!empty(id) && db.region(id) == null) throw new ApiError(1, "地区不存在");
            o.addProperty(level + "Id", id);
            o.addProperty(level + "Name", db.regionName(id));
        }
        o.addProperty("location", location == null ? "" : location);
        return o;
    }

    private static void fillAddress(Db db, JsonObject a, JsonObject r) {
        if (empty(str(r, "contact"))) throw new ApiError(1, "请输入收货人");
        phone(str(r, "phone"));
        if (empty(str(r, "provinceId")) || empty(str(r, "cityId")) || empty(str(r, "countyId")))
            throw new ApiError(1, "请选择所在地区");
        if (empty(str(r, "location"))) throw new ApiError(1, "请输入详细地址");
        residence(db, r, null);
        for (String k : new String[]{"contact", "phone", "location", "provinceId", "cityId", "countyId", "streetId"})
            a.addProperty(k, str(r, k));
        a.addProperty("defaultFlag", bool(r, "defaultFlag"));
    }

    /** One default address per user: the new default wins; the first address is the default. */
    private static void fixDefault(Db db, JsonObject a) {
        List<JsonObject> mine = filter(db.list("addresses"), x -> str(a, "userId").equals(str(x, "userId")));
        if (bool(a, "defaultFlag")) {
            for (JsonObject x : mine) if (x != a) x.addProperty("defaultFlag", false);
        } else if (first(db.list("addresses"), x -> str(a, "userId").equals(str(x, "userId")) && bool(x, "defaultFlag")) == null) {
            mine.get(0).addProperty("defaultFlag", true);
        }
    }

    private static JsonObject ownAddress(Call c, String id) {
        JsonObject a = c.db.byId(c.db.list("addresses"), id);
        if (a == null || !str(c.user(), "id").equals(str(a, "userId"))) throw new ApiError(1, "地址不存在");
        return a;
    }

    private static JsonObject lines(Call c, String listName) {
        JsonObject r = c.json();
        String uid = str(c.user(), "id"), from = str(r, "fromType");
        List<JsonObject> found = filter(c.db.list(listName), l -> uid.equals(str(l, "userId"))
                && (empty(from) || from.equalsIgnoreCase(str(l, "fromType", ""))));
        found.sort(Comparator.comparing((JsonObject l) -> str(l, "createdDate", "")).reversed());
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject l : found) {
            JsonObject o = new JsonObject();
            o.addProperty("amount", money(num(l, "amount", 0)));
            o.addProperty("createdDate", str(l, "createdDate"));
            o.addProperty("remark", str(l, "remark"));
            o.addProperty("fromType", str(l, "fromType"));
            items.add(o);
        }
        return Db.page(r, items);
    }
}
