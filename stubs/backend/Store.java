// Stand-in for the app's backend, part two: the state the server keeps in memory and one handler per
// ApiService path. Starting data comes from seed.json; everything else is computed from the calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class Store {

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String TAB_ANIMATION = "{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":48,\"h\":48,\"layers\":[]}";
    // Values the app sends: like actions 1 = like (else cancel), play/watch reports 1 = begin (else end).
    static final int LIKE = 1, BEGIN = 1, VISITOR = 4, PHONE = 1, WECHAT = 2;

    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, LocalDateTime> tokenExpiry = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, String> shares = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final List<Object> feedbacks = new ArrayList<>(), reports = new ArrayList<>(), closeWins = new ArrayList<>();
    int seq = 10000;

    interface Handler {
        Object run(Call c);
    }

    static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its merged query and body, the user of its token, and the message to answer. */
    static final class Call {
        final JsonObject in;
        final String origin;
        User u;
        String token;
        String msg = "成功";

        Call(JsonObject in, String origin) {
            this.in = in;
            this.origin = origin;
        }

        String s(String key) {
            JsonElement e = in.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key, String what) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Refusal("500", what);
            }
            return v.trim();
        }

        int i(String key, int def) {
            String v = s(key);
            return v == null || !v.matches("-?\\d+(\\.\\d+)?") ? def : new BigDecimal(v).intValue();
        }

        boolean b(String key) {
            String v = s(key);
            return "true".equals(v) || "1".equals(v);
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        int size() {
            return Math.max(1, i("size", 10));
        }
    }

    static final class User {
        String id, mobile, openId, alipayAccount, pushId, name, avatar = "", birthday = "", createTime, settleDay;
        int type, sex, bean, ingot, watchSeconds, shareCount;
        long cents;
        final List<Map<String, Object>> beanRows = new ArrayList<>(), ingotRows = new ArrayList<>(), cashBeanRows = new ArrayList<>(),
                withdraws = new ArrayList<>(), news = new ArrayList<>(), published = new ArrayList<>();
        final Set<String> liked = new LinkedHashSet<>(), collected = new LinkedHashSet<>(), done = new HashSet<>();
        final Map<String, Map<String, Object>> likedItems = new LinkedHashMap<>(), collectedItems = new LinkedHashMap<>();
        final Map<String, Integer> claims = new HashMap<>();
        final Map<String, Long> watchStart = new HashMap<>();
        final TreeSet<String> signDays = new TreeSet<>();
        String signDoubled, roundDay, spinDay, couponDay;
        int roundCurrent, roundsDone, spins;
        Map<String, Object> lastPrize;
        // bean tree
        final Map<String, Integer> bubbles = new LinkedHashMap<>();
        int bubbleSeq, treeCollected, luckybag;
        double treeAcc, speedRate = 1, multRate = 1;
        long treeStamp = System.currentTimeMillis(), speedUntil, multUntil, autoUntil;
    }

    static final class Video {
        String id, name, categoryId, duration, author, authorId, createTime, filePath, thumbnail;
        int type, status = 3, likes, collects, views, shares;
    }

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = new Video();
            v.id = str(o, "id");
            v.name = str(o, "name");
            v.type = num(o, "type");
            v.categoryId = str(o, "categoryId");
            v.duration = str(o, "duration");
            v.author = str(o, "author");
            v.likes = num(o, "likes");
            v.views = num(o, "views");
            v.createTime = now();
            v.filePath = v.id + ".mp4";
            v.thumbnail = v.id + ".jpg";
            videos.put(v.id, v);
        }
        routes();
    }

    Object serve(String route, String token, Call c) {
        Route r = routes.get(route);
        if (r == null) {
            throw new Refusal("404", "接口不存在");
        }
        if (token != null && !token.isEmpty() && tokens.containsKey(token)) {
            if (tokenExpiry.get(token).isAfter(LocalDateTime.now())) {
                c.u = users.get(tokens.get(token));
                c.token = token;
            }
        }
        if (r.auth) {
            if (c.u == null) {
                throw new Refusal("401", "登录已失效，请重新登录");
            }
            settle(c.u);
            for (Map<String, Object> w : c.u.withdraws) {
                outcome(c.u, w);
            }
        }
        return r.handler.run(c);
    }

    private void on(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, h));
    }

    // ---- the calls, in the order of ApiService ----
    private void routes() {
        on("round/info", true, c -> roundInfo(c.u));
        on("video/feed", true, c -> feed(c, c.i("type", 1), c.s("categoryId"), null));
        on("sms/send", false, c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new Refusal("500", "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile + "|" + c.s("content"), code);
            lastCodes.put(mobile, code);
            // The code is only printed to standard output and kept for lastCode, so no SMS is
            // sent; a real verification flow delivers it to the phone through an SMS service.
            System.out.println("[backend] SMS code for " + mobile + " (" + c.s("content") + "): " + code);
            c.msg = "验证码已发送";
            return "";
        });
        on("feedback/add", true, c -> {
            feedbacks.add(map("userId", c.u.id, "name", c.s("name"), "content", c.need("content", "请填写反馈内容"), "createTime", now()));
            c.msg = "感谢你的反馈";
            return "";
        });
        on("user/login/mobile", false, c -> {
            String mobile = checkCode(c, "register");
            User u = find(x -> mobile.equals(x.mobile));
            if (u == null) {
                u = newUser(PHONE);
                u.mobile = mobile;
                u.name = "用户" + mobile.substring(7);
            }
            return login(u);
        });
        on("nav/content", false, c -> list(seed.getAsJsonObject("navContents").get(c.s("id"))));
        on("video/collect", true, c -> {
            Video v = video(c.s("id"));
            boolean on = c.u.collected.add(v.id);
            if (!on) {
                c.u.collected.remove(v.id);
            }
            v.collects += on ? 1 : -1;
            c.msg = on ? "收藏成功" : "已取消收藏";
            return "";
        });
        on("video/categories", true, c -> seed.get("categories"));
        on("video/related", true, c -> {
            Video v = video(c.s("id"));
            List<Object> out = new ArrayList<>();
            for (Video o : videos.values()) {
                if (o != v && o.status == 3 && o.type == v.type && out.size() < 6) {
                    out.add(videoJson(o, c));
                }
            }
            return out;
        });
        on("user/avatar", true, c -> {
            c.u.avatar = c.need("avatar", "请选择头像");
            return "";
        });
        on("user/info", true, c -> map("name", c.u.name, "avatar", c.u.avatar, "oss", c.origin + "/files/", "mobile", nz(c.u.mobile),
                "sex", c.u.sex, "birthday", c.u.birthday, "openId", nz(c.u.openId), "alipayAccount", nz(c.u.alipayAccount)));
        on("nav/list", false, c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("navs")) {
                JsonObject n = e.getAsJsonObject();
                out.add(map("name", str(n, "name"), "pageClass", str(n, "pageClass"),
                        "url", n.has("url") ? c.origin + str(n, "url") : "", "js", c.origin + "/h5/tab.json"));
            }
            return out;
        });
        on("user/login/token", false, c -> {
            String old = c.s("accessToken");
            String userId = old == null ? null : tokens.get(old);
            // A known token is exchanged for a new one even after it has expired: the app refreshes
            // its session this way once the stored expiry has passed.
            if (userId == null || !users.containsKey(userId)) {
                throw new Refusal("401", "登录已失效，请重新登录");
            }
            revoke(old);
            return login(users.get(userId));
        });
        on("video/mine", true, c -> page(c, c.u.published, m -> videoJson(videos.get((String) m.get("id")), c)));
        on("like/page", true, c -> page(c, items(c, c.u.liked, c.u.likedItems), m -> m));
        on("withdraw/setting", true, c -> map("star", seed.getAsJsonObject("withdraw").get("starInfo")));
        on("news/read", true, c -> {
            String id = c.need("id", "消息不存在");
            if ("0".equals(id)) { // "清空": the user's messages are removed
                c.u.news.clear();
                c.msg = "已清空";
                return "";
            }
            boolean found = false;
            for (Map<String, Object> m : c.u.news) {
                if (id.equals(m.get("id"))) {
                    m.put("isRead", true);
                    found = true;
                }
            }
            if (!found) {
                throw new Refusal("500", "消息不存在");
            }
            return "";
        });
        on("user/logout", true, c -> {
            revoke(c.token);
            c.msg = "已退出登录";
            return true;
        });
        on("user/cancel", true, c -> {
            users.remove(c.u.id);
            tokens.values().removeIf(c.u.id::equals);
            c.msg = "账号已注销";
            return "";
        });
        on("video/state", true, c -> {
            Video v = own(c);
            v.status = 2;
            c.msg = "已重新提交审核";
            return "";
        });
        on("user/login/wechat", false, c -> {
            String openId = openId(c.need("code", "微信授权失败"));
            User u = find(x -> openId.equals(x.openId));
            if (u == null) {
                u = newUser(WECHAT);
                u.openId = openId;
                u.name = "微信用户" + u.id.substring(u.id.length() - 4);
            }
            return login(u);
        });
        on("user/login/visitor", false, c -> login(newUser(VISITOR)));
        on("task/account", true, c -> account(c.u));
        on("task/list", true, c -> taskList(c.u));
        on("task/type", true, c -> {
            JsonObject t = task("type", String.valueOf(c.i("type", 0)));
            return map("optionId", str(t, "id"), "code", str(t, "code"), "name", str(t, "name"), "bean", num(t, "bean"),
                    "times", num(t, "times"), "status", taskStatus(c.u, t), "isAd", bool(t, "isAd") ? 1 : 0,
                    "isIngot", bool(t, "isIngot") ? 1 : 0, "adMutileNum", bool(t, "isDouble") ? 2 : 1, "remark", str(t, "remark"));
        });
        on("task/redbag", true, c -> {
            JsonObject t = task("box");
            return map("id", "box", "bean", num(t, "bean"), "isAd", bool(t, "isAd"), "isIngot", bool(t, "isIngot"), "isDouble", bool(t, "isDouble"));
        });
        on("turntable/info", true, c -> turntable(c.u));
        on("turntable/result", true, c -> {
            Map<String, Object> t = turntable(c.u);
            Map<String, Object> p = c.u.lastPrize;
            return map("name", p == null ? "" : p.get("name"), "bean", p == null ? 0 : p.get("bean"), "number", t.get("number"));
        });
        on("video/like", true, c -> {
            Video v = video(c.s("id"));
            boolean like = c.i("type", LIKE) == LIKE;
            if (like ? c.u.liked.add(v.id) : c.u.liked.remove(v.id)) {
                v.likes += like ? 1 : -1;
            }
            c.msg = like ? "点赞成功" : "已取消点赞";
            return "";
        });
        on("collect/page", true, c -> page(c, items(c, c.u.collected, c.u.collectedItems), m -> m));
        on("withdraw/carousel", false, c -> {
            List<Object> out = new ArrayList<>();
            for (int k = withdrawals.size() - 1; k >= 0 && out.size() < 20; k--) {
                out.add(withdrawals.get(k));
            }
            return out;
        });
        on("share/info", true, c -> {
            Video v = video(c.s("id"));
            String shareId = "s" + (++seq);
            shares.put(shareId, v.id);
            return map("id", shareId, "url", c.origin + "/h5/share?id=" + v.id, "title", v.name,
                    "img", c.origin + "/files/" + v.thumbnail, "des", v.author + "的精彩视频");
        });
        on("user/wechat/bind", true, c -> {
            String code = c.s("mobile");
            if (code == null || code.isEmpty() || code.equals(c.u.mobile)) {
                if (c.u.openId == null) {
                    throw new Refusal("500", "未绑定微信");
                }
                c.u.openId = null;
                c.msg = "已解绑微信";
            } else {
                String openId = openId(code);
                User other = find(x -> openId.equals(x.openId));
                if (other != null && other != c.u) {
                    throw new Refusal("500", "该微信已绑定其他账号");
                }
                c.u.openId = openId;
                c.msg = "绑定成功";
            }
            return "";
        });
        on("task/code", true, c -> {
            JsonObject t = task("code", c.need("code", "任务不存在"));
            c.u.done.add(today() + "|" + str(t, "id"));
            return map("id", str(t, "id"), "code", str(t, "code"), "status", taskStatus(c.u, t));
        });
        on("info/list", true, c -> list(seed.getAsJsonObject("infos").get(c.s("id"))));
        on("user/name", true, c -> {
            c.u.name = c.need("name", "请输入昵称");
            return "";
        });
        on("user/sex", true, c -> {
            c.u.sex = c.i("sex", 0);
            return "";
        });
        on("withdraw/status", true, c -> {
            Map<String, Object> w = null;
            for (Map<String, Object> m : c.u.withdraws) {
                if (m.get("orderNo").equals(c.s("orderNo"))) {
                    w = m;
                }
            }
            if (w == null) {
                throw new Refusal("500", "订单不存在");
            }
            boolean star = seed.getAsJsonObject("withdraw").get("star").getAsBoolean();
            String state = outcome(c.u, w);
            return map("status", state.equals("paid") ? 3 : state.equals("failed") ? 4 : state.equals("audit") ? 1 : 0, "star", star, "isStar", star);
        });
        on("tree/receive", true, c -> {
            grow(c.u);
            int n = 0;
            for (int v : c.u.bubbles.values()) {
                n += v;
            }
            c.u.bubbles.clear();
            treeCredit(c.u, n);
            return map("bean", n, "total", c.u.bean);
        });
        // The pid and app_id are fixed values and the sign is random hex, so this is not an auth
        // string signed with the merchant's RSA2 key that the Alipay SDK expects.
        on("alipay/auth", true, c -> map("pid", "2088000000000000", "app_id", "2021000000000000", "target_id", hex(8),
                "apiname", "com.alipay.account.auth", "method", "alipay.open.auth.sdk.code.get", "app_name", "mc", "biz_type", "openservice",
                "product_id", "APP_FAST_LOGIN", "scope", "kuaijie", "auth_type", "AUTHACCOUNT", "sign_type", "RSA2", "sign", hex(32)));
        on("invite/info", true, c -> map("code", "I" + c.u.id, "number", 0, "bean", 0));
        on("invite/share", true, c -> map("url", c.origin + "/h5/invite?code=I" + c.u.id, "title", "邀请你一起看视频领金豆",
                "img", c.origin + "/files/invite.png", "des", "填写邀请码 I" + c.u.id + "，立得新人红包"));
        on("user/birthday", true, c -> {
            c.u.birthday = c.need("birthday", "请选择生日");
            return "";
        });
        on("gift/new", true, c -> {
            JsonObject t = task("gift");
            if (claims(c.u, t, "") >= 1) {
                throw new Refusal("300", "新人红包已领取");
            }
            return map("id", "gift", "isIngot", bool(t, "isIngot"), "isDouble", bool(t, "isDouble"), "isAd", bool(t, "isAd"));
        });
        on("news/delete", true, c -> {
            String id = c.need("id", "参数错误");
            if (c.u.news.removeIf(m -> id.equals(m.get("id")))) {
                c.msg = "已删除";
            } else {
                Video v = videos.get(shares.getOrDefault(id, id));
                if (v != null) {
                    v.shares++;
                }
                c.u.shareCount++;
                c.msg = "分享成功";
            }
            return "";
        });
        on("video/detail", true, c -> videoJson(video(c.s("id")), c));
        on("protocol", false, c -> {
            String code = c.need("code", "协议不存在");
            JsonElement html = seed.getAsJsonObject("protocols").get(code.toLowerCase());
            return map("contentHtml", html != null ? html.getAsString() : "<h3>" + code + "</h3><p>暂无内容</p>");
        });
        on("content/play", true, c -> {
            if (c.i("type", BEGIN) != BEGIN) {
                c.u.watchSeconds += Math.max(0, c.i("duration", 0));
            }
            return "";
        });
        on("adking/click", true, c -> {
            JsonObject t = kingTask(c.need("code", "任务不存在"));
            c.u.done.add(today() + "|" + str(t, "id"));
            return "";
        });
        on("withdraw/records", true, c -> page(c, withdraws(c.u, 1), m -> m));
        on("tree/upgrade", true, c -> treeBoost(c, "types", false));
        on("ingot/records", true, c -> page(c, c.u.ingotRows, m -> m));
        on("content/like", true, c -> thirdParty(c, c.u.likedItems, "点赞成功", "已取消点赞"));
        on("ad/list", false, c -> list(seed.getAsJsonObject("adSlots").get(c.s("slot"))));
        on("tree/speedup", true, c -> treeBoost(c, "speedUps", true));
        on("ingot/setting", true, c -> {
            JsonObject w = seed.getAsJsonObject("withdraw");
            List<Object> items = new ArrayList<>();
            for (JsonElement e : w.getAsJsonArray("ingotItems")) {
                JsonObject o = e.getAsJsonObject();
                items.add(map("option", str(o, "option"), "amount", str(o, "amount"), "txIngot", num(o, "txIngot"),
                        "disable", bool(o, "once") && c.u.claims.containsKey("ever|withdraw" + str(o, "option")),
                        "ad", bool(o, "ad"), "ingot", bool(o, "ingot")));
            }
            return map("ingot", c.u.ingot, "amount", yuan(c.u.ingot * 100L / num(seed, "ingotRate")), "remark", str(w, "remark"),
                    "failRemark", str(w, "failRemark"), "items", items);
        });
        on("news/page", true, c -> page(c, c.u.news, m -> m));
        // The key id, secret and security token are random hex rather than STS credentials issued
        // by Alibaba Cloud, so real OSS would reject requests signed with them; only putObject in
        // BackendServer accepts the upload.
        on("oss/token", false, c -> map("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16), "securityToken", hex(32)));
        on("version", false, c -> {
            JsonObject v = seed.getAsJsonObject("version");
            String no = versionNo();
            return map("versionNo", no, "url", c.origin + "/files/app-" + no + ".apk", "content", str(v, "content"),
                    "enforce", BackendServer.enforceOverride != null ? BackendServer.enforceOverride : bool(v, "enforce"), "red", bool(v, "red"), "closeAd", bool(v, "closeAd"),
                    "signinUrl", c.origin + "/h5/sign", "walletUrl", c.origin + "/h5/wallet");
        });
        on("tree/info", true, c -> treeInfo(c.u));
        on("adking/list", true, c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("adKings")) {
                JsonObject k = e.getAsJsonObject();
                String url = str(k, "url");
                out.add(map("code", str(k, "code"), "adType", str(k, "adType"), "icon", str(k, "icon"), "name", str(k, "name"),
                        "url", url.startsWith("/") ? c.origin + url : url, "task", taskJson(c.u, task(str(k, "task")))));
            }
            return out;
        });
        on("tree/auto", true, c -> {
            int minute = num(seed.getAsJsonObject("tree"), "autoMinute");
            grow(c.u);
            c.u.autoUntil = System.currentTimeMillis() + minute * 60000L;
            treeCollect(c.u, new ArrayList<>(c.u.bubbles.keySet()));
            return map("minute", minute, "addRate", 1);
        });
        on("content/collect", true, c -> thirdParty(c, c.u.collectedItems, "收藏成功", "已取消收藏"));
        on("cash/records", true, c -> page(c, withdraws(c.u, 1), m -> m));
        on("video/delete", true, c -> {
            Video v = own(c);
            videos.remove(v.id);
            c.u.published.removeIf(m -> v.id.equals(m.get("id")));
            c.msg = "已删除";
            return "";
        });
        on("video/watch", true, c -> {
            Video v = video(c.s("id"));
            if (c.i("type", BEGIN) == BEGIN) {
                v.views++;
                c.u.watchStart.put(v.id, System.currentTimeMillis());
            } else {
                Long start = c.u.watchStart.remove(v.id);
                if (start != null) {
                    c.u.watchSeconds += (int) ((System.currentTimeMillis() - start) / 1000);
                }
            }
            return "";
        });
        on("withdraw/apply", true, c -> {
            long cents = new BigDecimal(c.need("amount", "请选择提现金额")).movePointRight(2).setScale(0, RoundingMode.UP).longValue();
            if (cents <= 0) {
                throw new Refusal("500", "提现金额有误");
            }
            if (cents > c.u.cents) {
                throw new Refusal("500", "余额不足");
            }
            c.u.cents -= cents;
            c.msg = "提现申请已提交";
            return withdraw(c.u, 1, c.i("type", 1), cents, 0);
        });
        on("round/claim", true, c -> {
            Map<String, Object> r = roundInfo(c.u);
            if ((boolean) r.get("hide")) {
                throw new Refusal("500", "今日轮次已完成");
            }
            int number = (int) r.get("number");
            int current = c.i("currentNumber", 0);
            if (current != c.u.roundCurrent + 1) {
                throw new Refusal("500", "请勿重复领取");
            }
            JsonObject cfg = seed.getAsJsonObject("round");
            int bean = current >= number ? num(cfg, "bean") : num(cfg, "smallBean");
            c.u.roundCurrent = current >= number ? 0 : current;
            if (current >= number) {
                c.u.roundsDone++;
            }
            credit(c.u, bean, "看视频轮次奖励");
            return String.valueOf(bean);
        });
        on("video/publish", true, c -> {
            Video v = new Video();
            v.id = "u" + (++seq);
            v.name = c.need("name", "请填写标题");
            v.filePath = c.need("filePath", "请上传视频");
            v.thumbnail = nz(c.s("thumbnail"));
            v.duration = nz(c.s("duration"));
            v.type = c.i("type", 1);
            v.categoryId = nz(c.s("categoryId"));
            v.author = c.u.name;
            v.authorId = c.u.id;
            v.status = 2;
            v.createTime = now();
            videos.put(v.id, v);
            c.u.published.add(0, map("id", v.id));
            c.msg = "发布成功，等待审核";
            return v.id;
        });
        on("push/bind", true, c -> {
            c.u.pushId = c.s("clientId");
            return "";
        });
        on("sign/today", true, c -> signIn(c.u));
        on("bean/cash/records", true, c -> page(c, c.u.cashBeanRows, m -> m));
        on("video/report", true, c -> {
            reports.add(map("userId", c.u.id, "videoId", c.s("videoId"), "name", c.s("name"), "content", c.need("content", "请填写举报内容")));
            c.msg = "举报成功";
            return "";
        });
        on("user/mobile/bind", true, c -> {
            String mobile = checkCode(c, "bind_mobile");
            User other = find(x -> mobile.equals(x.mobile));
            if (other != null && other != c.u) {
                throw new Refusal("500", "该手机号已绑定其他账号");
            }
            c.u.mobile = mobile;
            if (c.u.type == VISITOR) {
                c.u.type = PHONE;
            }
            c.msg = "绑定成功";
            return "";
        });
        on("task/receive", true, c -> {
            JsonObject t = task(c.need("id", "任务不存在"));
            int bean = (t.has("rows") ? rowClaim(c.u, t, c.i("option", 0)) : claim(c.u, t, "")) * (c.b("isDouble") && bool(t, "isDouble") ? 2 : 1);
            credit(c.u, bean, str(t, "name"));
            long cents = t.has("money") ? new BigDecimal(str(t, "money")).movePointRight(2).longValue() : 0;
            if (cents > 0) {
                c.u.cents += cents;
                c.u.cashBeanRows.add(0, map("name", str(t, "name"), "bean", 0, "amount", yuan(cents), "createTime", now()));
            }
            c.msg = "领取成功";
            return map("bean", String.valueOf(bean), "money", yuan(cents));
        });
        on("turntable/spin", true, c -> {
            Map<String, Object> t = turntable(c.u);
            if ((int) t.get("number") <= 0) {
                throw new Refusal("500", "今日抽奖次数已用完");
            }
            JsonArray prizes = seed.getAsJsonObject("turntable").getAsJsonArray("prizes");
            JsonObject p = prizes.get(random.nextInt(prizes.size())).getAsJsonObject();
            c.u.spins++;
            int bean = num(p, "bean");
            credit(c.u, bean, "幸运转盘");
            c.u.lastPrize = map("name", str(p, "name"), "bean", bean);
            c.msg = bean > 0 ? "恭喜获得" + bean + "金豆" : "谢谢参与";
            return String.valueOf(bean);
        });
        on("coupon/draw", true, c -> {
            if (today().equals(c.u.couponDay)) {
                throw new Refusal("500", "今日已领取");
            }
            JsonArray range = seed.getAsJsonArray("coupon");
            int bean = range.get(0).getAsInt() + random.nextInt(range.get(1).getAsInt() - range.get(0).getAsInt() + 1);
            c.u.couponDay = today();
            credit(c.u, bean, "抽奖券");
            c.msg = "恭喜获得" + bean + "金豆";
            return String.valueOf(bean);
        });
        on("user/alipay/bind", true, c -> {
            c.u.alipayAccount = c.need("alipayAccount", "支付宝授权失败");
            c.msg = "绑定成功";
            return "";
        });
        on("bean/records", true, c -> page(c, c.u.beanRows, m -> m));
        on("video/short", true, c -> feed(c, c.i("type", 2), null, c.s("id")));
        on("bean/shop", true, c -> map("bean", c.u.bean, "goods", seed.get("goods")));
        on("tree/collect", true, c -> {
            List<String> ids = new ArrayList<>();
            JsonElement arr = c.in.get("ids");
            if (arr != null && arr.isJsonArray()) {
                for (JsonElement e : arr.getAsJsonArray()) {
                    ids.add(e.getAsString());
                }
            }
            grow(c.u);
            int n = treeCollect(c.u, ids);
            if (n == 0) {
                throw new Refusal("500", "没有可收取的金豆");
            }
            return String.valueOf(n);
        });
        on("invite/receive", true, c -> {
            if (c.i("signIn", 0) == 1) {
                if (!c.u.signDays.contains(today()) || today().equals(c.u.signDoubled)) {
                    throw new Refusal("500", "今日已领取");
                }
                int bean = signBean(streak(c.u));
                c.u.signDoubled = today();
                credit(c.u, bean, "签到翻倍");
                return String.valueOf(bean);
            }
            JsonObject t = task(c.need("id", "任务不存在"));
            int bean = claim(c.u, t, "");
            credit(c.u, bean, str(t, "name"));
            return String.valueOf(bean);
        });
        on("pay/order", true, c -> {
            String orderNo = "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
            int payType = c.i("payType", 0);
            String amount = new BigDecimal(c.need("amount", "金额有误")).setScale(2, RoundingMode.HALF_UP).toPlainString();
            orders.put(orderNo, map("userId", c.u.id, "payType", payType, "goods", c.s("body"), "code", c.s("outTradeNo"),
                    "amount", amount, "bean", c.i("bean", 0), "paid", false));
            if (payType == 0) {
                // The appid, partnerid and prepayid are made up here and the sign is random hex,
                // whereas the WeChat Pay app flow needs a prepayid from WeChat's order API and a
                // sign computed over these fields, so the WeChat SDK could not complete this
                // payment.
                return BackendServer.GSON.toJson(map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + orderNo,
                        "package", "Sign=WXPay", "noncestr", hex(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(32)));
            }
            // The order string carries a random sign instead of an RSA2 signature over the sorted,
            // encoded parameters that Alipay checks, so the Alipay SDK could not pay it.
            return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + orderNo + "&total_amount=" + amount + "&sign=" + hex(32);
        });
        on("ingot/receive", true, c -> {
            String id = c.s("id");
            int n;
            if ((id == null || id.isEmpty()) && c.u.luckybag > 0) {
                c.u.luckybag--;
                n = num(seed.getAsJsonObject("tree"), "luckIngot");
            } else {
                JsonObject t = task(id);
                claim(c.u, t, "ingot");
                n = num(t, "ingot");
            }
            c.u.ingot += n;
            c.u.ingotRows.add(0, map("name", "领取元宝", "ingot", n, "createTime", now()));
            return map("ingot", n, "total", c.u.ingot);
        });
        on("log/closewin", true, c -> {
            closeWins.add(c.in);
            return "";
        });
        on("ingot/withdraw", true, c -> {
            JsonObject item = null;
            for (JsonElement e : seed.getAsJsonObject("withdraw").getAsJsonArray("ingotItems")) {
                if (str(e.getAsJsonObject(), "option").equals(c.s("option"))) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null) {
                throw new Refusal("500", "请选择提现金额");
            }
            String once = "ever|withdraw" + str(item, "option");
            if (bool(item, "once") && c.u.claims.containsKey(once)) {
                throw new Refusal("500", "该档位仅可提现一次");
            }
            int tx = num(item, "txIngot");
            if (c.u.ingot < tx) {
                throw new Refusal("500", "元宝不足");
            }
            c.u.ingot -= tx;
            c.u.ingotRows.add(0, map("name", "元宝提现", "ingot", -tx, "createTime", now()));
            c.u.claims.put(once, 1);
            c.msg = "提现申请已提交";
            return withdraw(c.u, 2, c.i("type", 1), new BigDecimal(str(item, "amount")).movePointRight(2).longValue(), tx);
        });
        on("withdraw/page", true, c -> page(c, withdraws(c.u, c.i("channel", 1)), m -> m));
    }

    // ---- users, tokens, codes ----
    private User newUser(int type) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.type = type;
        u.name = "游客" + u.id;
        u.createTime = now();
        u.settleDay = today();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            u.news.add(map("id", str(m, "id"), "name", str(m, "name"), "content", str(m, "content"), "createTime", u.createTime, "isRead", false));
        }
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        LocalDateTime expires = LocalDateTime.now().plusDays(num(seed, "tokenDays")).withNano(0);
        tokens.put(token, u.id);
        tokenExpiry.put(token, expires);
        return map("accessToken", token, "userId", u.id, "userType", u.type, "expires", expires.format(TS),
                "createTime", u.createTime, "openId", nz(u.openId));
    }

    private void revoke(String token) {
        tokens.remove(token);
        tokenExpiry.remove(token);
    }

    private String checkCode(Call c, String purpose) {
        String mobile = c.need("mobile", "请输入手机号");
        String code = codes.get(mobile + "|" + purpose);
        if (code == null || !code.equals(c.s("code"))) {
            throw new Refusal("500", "验证码错误");
        }
        codes.remove(mobile + "|" + purpose);
        return mobile;
    }

    private static String openId(String code) {
        // The openId is a hash of the code itself, so the same code always gives the same openId
        // and no call to WeChat is made; WeChat's OAuth flow instead exchanges a one-time code
        // with WeChat's API for the user's openid.
        return "o" + Integer.toHexString(code.hashCode()) + Integer.toHexString(new StringBuilder(code).reverse().toString().hashCode());
    }

    private User find(java.util.function.Predicate<User> p) {
        for (User u : users.values()) {
            if (p.test(u)) {
                return u;
            }
        }
        return null;
    }

    // ---- balances ----
    private void credit(User u, int bean, String name) {
        if (bean != 0) {
            u.bean += bean;
            u.beanRows.add(0, map("name", name, "bean", bean, "createTime", now()));
        }
    }

    /** On a user's first call of a day, the beans held turn into money at beanRate beans per yuan. */
    private void settle(User u) {
        if (today().equals(u.settleDay)) {
            return;
        }
        u.settleDay = today();
        int rate = num(seed, "beanRate");
        long cents = u.bean * 100L / rate;
        if (cents > 0) {
            int used = (int) (cents * rate / 100);
            credit(u, -used, "金豆兑换零钱");
            u.cents += cents;
            u.cashBeanRows.add(0, map("name", "金豆兑换零钱", "bean", used, "amount", yuan(cents), "createTime", now()));
        }
    }

    private String withdraw(User u, int channel, int type, long cents, int ingot) {
        String orderNo = "W" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        u.withdraws.add(0, map("orderNo", orderNo, "channel", channel, "type", type, "amount", yuan(cents), "ingot", ingot,
                "createTime", now(), "at", System.currentTimeMillis(), "account", type == 2 ? u.alipayAccount : u.openId));
        withdrawals.add(map("name", u.name.length() > 1 ? u.name.charAt(0) + "**" : u.name, "amount", yuan(cents)));
        return orderNo;
    }

    private boolean paid(Map<String, Object> w) {
        long after = seed.getAsJsonObject("withdraw").get("paySeconds").getAsLong() * 1000;
        return System.currentTimeMillis() - (long) w.get("at") >= after;
    }

    /**
     * A withdraw's state: "audit" (held for review) at or above withdraw.auditAmount; else "pending"
     * for paySeconds, then "paid" to the account it was made to, or "failed" (and refunded) when that
     * account has been unbound or changed meanwhile.
     */
    private String outcome(User u, Map<String, Object> w) {
        if (w.containsKey("result")) {
            return (String) w.get("result");
        }
        JsonObject cfg = seed.getAsJsonObject("withdraw");
        if (cfg.has("auditAmount") && new BigDecimal((String) w.get("amount")).compareTo(new BigDecimal(str(cfg, "auditAmount"))) >= 0) {
            return "audit";
        }
        if (!paid(w)) {
            return "pending";
        }
        String result = java.util.Objects.equals(w.get("account"), (int) w.get("type") == 2 ? u.alipayAccount : u.openId) ? "paid" : "failed";
        if (result.equals("failed")) {
            int ingot = (int) w.get("ingot");
            if ((int) w.get("channel") == 2) {
                u.ingot += ingot;
                u.ingotRows.add(0, map("name", "提现失败退回", "ingot", ingot, "createTime", now()));
            } else {
                u.cents += new BigDecimal((String) w.get("amount")).movePointRight(2).longValue();
            }
        }
        w.put("result", result);
        return result;
    }

    /** A withdraw as the record lists show it: status 1 auditing, 2 paid, 3 failed. */
    private Map<String, Object> record(User u, Map<String, Object> w) {
        String state = outcome(u, w);
        return map("orderNo", w.get("orderNo"), "amount", w.get("amount"), "ingot", w.get("ingot"), "type", w.get("type"),
                "status", state.equals("paid") ? 2 : state.equals("failed") ? 3 : 1, "createTime", w.get("createTime"));
    }

    /** Withdraw records of a channel: 1 money, 2 ingots. */
    private List<Map<String, Object>> withdraws(User u, int channel) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : u.withdraws) {
            if ((int) w.get("channel") == channel) {
                rows.add(record(u, w));
            }
        }
        return rows;
    }

    private Map<String, Object> account(User u) {
        int beanRate = num(seed, "beanRate");
        String today = today();
        return map("userId", u.id, "bean", u.bean, "balance", yuan(u.cents), "unBalance", yuan(u.bean * 100L / beanRate),
                "settled", u.cents / 100.0, "ingot", u.ingot, "ingotAmount", yuan(u.ingot * 100L / num(seed, "ingotRate")),
                "isIngot", u.ingot > 0, "duration", u.watchSeconds, "remark", str(seed, "remark"), "visitor", u.type == VISITOR,
                "signModel", map("signIn", u.signDays.size(), "number", streak(u), "todaySignIn", u.signDays.contains(today)));
    }

    // ---- tasks ----
    private JsonObject task(String id) {
        return task("id", id);
    }

    private JsonObject task(String key, String value) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("500", "任务不存在");
    }

    /** The task behind an entry of the Mine grid (adKings, by its code), else the task of that code. */
    private JsonObject kingTask(String code) {
        for (JsonElement e : seed.getAsJsonArray("adKings")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return task(str(e.getAsJsonObject(), "task"));
            }
        }
        return task("code", code);
    }

    private String claimKey(JsonObject t, String kind) {
        return (bool(t, "once") ? "ever" : today()) + "|" + kind + str(t, "id");
    }

    private int claims(User u, JsonObject t, String kind) {
        return u.claims.getOrDefault(claimKey(t, kind), 0);
    }

    /** Records a claim of a task and returns its bean; a claim beyond the task's limit is refused. */
    private int claim(User u, JsonObject t, String kind) {
        int limit = bool(t, "once") ? 1 : t.has("limit") ? num(t, "limit") : 1;
        if (claims(u, t, kind) >= limit) {
            throw new Refusal("500", bool(t, "once") ? "已领取过" : "今日已领取");
        }
        if (bool(t, "need") && !u.done.contains(today() + "|" + str(t, "id"))) {
            throw new Refusal("500", "请先完成任务");
        }
        u.claims.merge(claimKey(t, kind), 1, Integer::sum);
        return num(t, "bean");
    }

    /** Claims the red bag of a watch-time task for that many minutes watched; returns its bean. */
    private int rowClaim(User u, JsonObject t, int minutes) {
        for (JsonElement e : t.getAsJsonArray("rows")) {
            if (num(e.getAsJsonObject(), "minutes") == minutes) {
                if (u.watchSeconds < minutes * 60) {
                    throw new Refusal("500", "观看时长不足");
                }
                if (claims(u, t, "row" + minutes) > 0) {
                    throw new Refusal("500", "今日已领取");
                }
                u.claims.merge(claimKey(t, "row" + minutes), 1, Integer::sum);
                return num(e.getAsJsonObject(), "bean");
            }
        }
        throw new Refusal("500", "任务不存在");
    }

    /** 0 to do, 1 ready to claim, 2 claimed. */
    /** As the app reads it: 1 = still to do (a "need" task not done today), 3 = ready to claim, 2 = claimed up to its limit. */
    private int taskStatus(User u, JsonObject t) {
        int limit = bool(t, "once") ? 1 : t.has("limit") ? num(t, "limit") : 1;
        if (claims(u, t, "") >= limit) {
            return 2;
        }
        return bool(t, "need") && !u.done.contains(today() + "|" + str(t, "id")) ? 1 : 3;
    }

    private Map<String, Object> taskJson(User u, JsonObject t) {
        return map("id", str(t, "id"), "code", str(t, "code"), "name", str(t, "name"), "title", str(t, "name"), "bean", num(t, "bean"),
                "money", t.has("money") ? str(t, "money") : "0.00", "status", taskStatus(u, t), "isDouble", bool(t, "isDouble"),
                "isAd", bool(t, "isAd"), "isIngot", bool(t, "isIngot"), "page", t.has("page") ? str(t, "page") : "",
                "pageType", t.has("pageType") ? num(t, "pageType") : 0, "params", new HashMap<>(), "url", t.has("url") ? str(t, "url") : "", "icon", "", "tip", "", "btnTxt", "",
                "rows", rows(u, t));
    }

    /** A watch-time task's red bags: 1 = watch more, 3 = ready to claim, 2 = claimed (today). */
    private List<Object> rows(User u, JsonObject t) {
        List<Object> out = new ArrayList<>();
        if (t.has("rows")) {
            for (JsonElement e : t.getAsJsonArray("rows")) {
                int minutes = num(e.getAsJsonObject(), "minutes");
                int status = claims(u, t, "row" + minutes) > 0 ? 2 : u.watchSeconds >= minutes * 60 ? 3 : 1;
                out.add(map("name", "观看" + minutes + "分钟", "bean", str(e.getAsJsonObject(), "bean"), "minutes", minutes, "status", status));
            }
        }
        return out;
    }

    private List<Object> taskList(User u) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            groups.computeIfAbsent(str(t, "group"), g -> new ArrayList<>()).add(taskJson(u, t));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((name, lists) -> out.add(map("name", name, "lists", lists)));
        return out;
    }

    // ---- sign-in, round, turntable ----
    private int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signDays.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private int signBean(int streak) {
        JsonArray beans = seed.getAsJsonArray("signBeans");
        return beans.get(Math.max(0, streak - 1) % beans.size()).getAsInt();
    }

    private Map<String, Object> signIn(User u) {
        if (u.signDays.add(today())) {
            credit(u, signBean(streak(u)), "每日签到");
        }
        int streak = streak(u);
        JsonArray beans = seed.getAsJsonArray("signBeans");
        int pos = (streak - 1) % beans.size() + 1;
        List<Object> items = new ArrayList<>();
        for (int k = 1; k <= beans.size(); k++) {
            items.add(map("title", "第" + k + "天", "days", k, "bean", beans.get(k - 1).getAsInt(), "status", k <= pos ? 1 : 0,
                    "isBig", k == beans.size(), "patch", false));
        }
        return map("id", "sign" + today(), "days", streak, "bean", signBean(streak), "status", 1, "tomBean", signBean(streak + 1),
                "isDouble", true, "isAd", true, "patch", false, "items", items, "inspires", new ArrayList<>(), "flows", new ArrayList<>(),
                "iconInspires", new ArrayList<>());
    }

    private Map<String, Object> roundInfo(User u) {
        JsonObject cfg = seed.getAsJsonObject("round");
        if (!today().equals(u.roundDay)) {
            u.roundDay = today();
            u.roundCurrent = 0;
            u.roundsDone = 0;
        }
        boolean over = u.roundsDone >= num(cfg, "rounds");
        return map("id", "round" + today() + "-" + u.roundsDone, "number", num(cfg, "number"), "currentNumber", u.roundCurrent,
                "second", over ? 0 : num(cfg, "second"), "hide", over, "ad", bool(cfg, "ad"), "bean", num(cfg, "bean"),
                "smallBean", num(cfg, "smallBean"), "ingot", bool(cfg, "ingot"));
    }

    private Map<String, Object> turntable(User u) {
        JsonObject cfg = seed.getAsJsonObject("turntable");
        if (!today().equals(u.spinDay)) {
            u.spinDay = today();
            u.spins = 0;
        }
        return map("isView", u.spins >= num(cfg, "free"), "number", num(cfg, "spins") - u.spins);
    }

    // ---- bean tree ----
    private void grow(User u) {
        JsonObject cfg = seed.getAsJsonObject("tree");
        long now = System.currentTimeMillis();
        double rate = (u.speedUntil > now ? u.speedRate : 1) * (u.multUntil > now ? u.multRate : 1);
        u.treeAcc += (now - u.treeStamp) / 1000.0 * rate / num(cfg, "second");
        u.treeStamp = now;
        int beans = (int) u.treeAcc;
        u.treeAcc -= beans;
        if (u.autoUntil > now) {
            treeCredit(u, beans);
            return;
        }
        int size = num(cfg, "bubble");
        while (beans > 0) {
            String last = null;
            for (String k : u.bubbles.keySet()) {
                last = k;
            }
            if (last != null && u.bubbles.get(last) < size) {
                int add = Math.min(beans, size - u.bubbles.get(last));
                u.bubbles.put(last, u.bubbles.get(last) + add);
                beans -= add;
            } else if (u.bubbles.size() < num(cfg, "bubbles")) {
                u.bubbles.put("b" + (++u.bubbleSeq), 0);
            } else {
                break;
            }
        }
    }

    private int treeCollect(User u, List<String> ids) {
        int n = 0;
        for (String id : ids) {
            Integer v = u.bubbles.remove(id);
            n += v == null ? 0 : v;
        }
        treeCredit(u, n);
        return n;
    }

    private void treeCredit(User u, int n) {
        JsonObject cfg = seed.getAsJsonObject("tree");
        credit(u, n, "金豆树收取");
        u.treeCollected += n;
        while (u.treeCollected >= num(cfg, "luckEvery") && u.luckybag < num(cfg, "luckybagLimit")) {
            u.treeCollected -= num(cfg, "luckEvery");
            u.luckybag++;
        }
    }

    private Map<String, Object> treeBoost(Call c, String kind, boolean speed) {
        JsonObject t = null;
        for (JsonElement e : seed.getAsJsonObject("tree").getAsJsonArray(kind)) {
            if (num(e.getAsJsonObject(), "type") == c.i("type", 0)) {
                t = e.getAsJsonObject();
            }
        }
        if (t == null) {
            throw new Refusal("500", "道具不存在");
        }
        String key = today() + "|" + kind + num(t, "type");
        if (c.u.claims.containsKey(key)) {
            throw new Refusal("500", "今日已使用");
        }
        grow(c.u);
        c.u.claims.put(key, 1);
        long until = System.currentTimeMillis() + num(t, "minute") * 60000L;
        double rate = t.get("addRate").getAsDouble();
        if (speed) {
            c.u.speedRate = rate;
            c.u.speedUntil = until;
        } else {
            c.u.multRate = rate;
            c.u.multUntil = until;
        }
        return map("addRate", rate, "minute", num(t, "minute"));
    }

    private Map<String, Object> treeInfo(User u) {
        grow(u);
        JsonObject cfg = seed.getAsJsonObject("tree");
        long now = System.currentTimeMillis();
        Map<String, String> pairs = new LinkedHashMap<>();
        u.bubbles.forEach((k, v) -> pairs.put(k, String.valueOf(v)));
        int auto = (int) Math.max(0, (u.autoUntil - now) / 1000);
        double rate = (u.speedUntil > now ? u.speedRate : 1) * (u.multUntil > now ? u.multRate : 1);
        return map("luckybag", u.luckybag, "luckybagLimit", num(cfg, "luckybagLimit"), "isAd", true, "pairs", pairs,
                "autoReceive", map("type", 0, "code", "auto", "name", "自动收取", "minute", num(cfg, "autoMinute"), "time", auto,
                        "isEnd", auto == 0, "isIngot", false, "isAd", true, "addRate", 1, "icon", ""),
                "time", (int) Math.max(0, (Math.max(u.speedUntil, u.multUntil) - now) / 1000),
                "isStop", u.bubbles.size() >= num(cfg, "bubbles")
                        && u.bubbles.values().stream().min(Integer::compare).orElse(0) >= num(cfg, "bubble"),
                "isWin", false, "winType", "", "second", (int) Math.max(1, Math.round(num(cfg, "second") / rate)),
                "types", boosts(u, cfg, "types"), "speedUps", boosts(u, cfg, "speedUps"));
    }

    private List<Object> boosts(User u, JsonObject cfg, String kind) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray(kind)) {
            JsonObject t = e.getAsJsonObject();
            out.add(map("type", num(t, "type"), "code", str(t, "code"), "name", str(t, "name"), "addRate", t.get("addRate").getAsDouble(),
                    "minute", num(t, "minute"), "time", 0, "icon", "", "isAd", bool(t, "isAd"), "isIngot", bool(t, "isIngot"),
                    "isEnd", u.claims.containsKey(today() + "|" + kind + num(t, "type"))));
        }
        return out;
    }

    // ---- videos and content ----
    private Video video(String id) {
        Video v = id == null ? null : videos.get(id);
        if (v == null) {
            throw new Refusal("500", "视频不存在");
        }
        return v;
    }

    private Video own(Call c) {
        Video v = video(c.s("id"));
        if (!c.u.id.equals(v.authorId)) {
            throw new Refusal("500", "只能操作自己的视频");
        }
        return v;
    }

    private Map<String, Object> videoJson(Video v, Call c) {
        String oss = c.origin + "/files/";
        boolean liked = c.u != null && c.u.liked.contains(v.id);
        return map("id", v.id, "name", v.name, "oss", oss, "url", "", "filePath", v.filePath, "thumbnail", v.thumbnail, "type", v.type,
                "status", v.status, "createTime", v.createTime, "duration", v.duration, "isOpenOuter", false, "isApprove", liked,
                "user", map("name", v.author, "avatar", "", "oss", oss),
                "videoInfo", map("approve", v.likes, "isApprove", liked, "isCollect", c.u != null && c.u.collected.contains(v.id), "view", v.views),
                "videoTotal", map("view", v.views, "approve", v.likes));
    }

    /** Feed pages of {video, adv}: approved videos of a type (and category), or starting from one video. */
    private List<Object> feed(Call c, int type, String categoryId, String startId) {
        List<Video> list = new ArrayList<>();
        Video start = startId == null ? null : videos.get(startId);
        if (start != null) {
            list.add(start);
        }
        for (Video v : videos.values()) {
            if (v != start && v.status == 3 && v.type == type && (categoryId == null || categoryId.equals(v.categoryId))) {
                list.add(v);
            }
        }
        int from = startId != null || !c.in.has("page") ? 0 : (c.page() - 1) * c.size();
        List<Object> out = new ArrayList<>();
        JsonElement ads = seed.getAsJsonObject("adSlots").get("video_list");
        for (int k = from; k < list.size() && k < from + c.size(); k++) {
            out.add(map("video", videoJson(list.get(k), c), "adv", k % 3 == 2 ? list(ads) : new ArrayList<>()));
        }
        return out;
    }

    /** Liked or collected items: own videos (channel 0), then third-party items (channel 1). */
    private List<Map<String, Object>> items(Call c, Set<String> own, Map<String, Map<String, Object>> third) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : own) {
            Video v = videos.get(id);
            if (v != null) {
                rows.add(map("id", v.id, "type", "video", "duration", seconds(v.duration), "authorName", v.author, "title", v.name,
                        "coverList", List.of(c.origin + "/files/" + v.thumbnail), "channel", 0, "videoType", v.type));
            }
        }
        rows.addAll(third.values());
        return rows;
    }

    private Object thirdParty(Call c, Map<String, Map<String, Object>> items, String onMsg, String offMsg) {
        String id = c.need("id", "内容不存在");
        if (c.i("type", LIKE) == LIKE) {
            List<Object> covers = new ArrayList<>();
            JsonElement cl = c.in.get("coverList");
            if (cl != null && cl.isJsonArray()) {
                cl.getAsJsonArray().forEach(e -> covers.add(e.getAsString()));
            }
            items.put(id, map("id", id, "type", nz(c.s("contentType")), "duration", c.i("duration", 0), "authorName", nz(c.s("authorName")),
                    "title", nz(c.s("title")), "coverList", covers, "channel", 1, "videoType", 0));
            c.msg = onMsg;
        } else {
            items.remove(id);
            c.msg = offMsg;
        }
        return "";
    }

    // ---- pages for /h5/ ----
    static String h5Page(String name) {
        if (name.startsWith("task")) {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>任务</title></head><body><h3>任务中心</h3>"
                    + "<p>签到、开宝箱、金豆树、幸运转盘与提现都在这里。</p></body></html>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>" + name + "</p></body></html>";
    }

    // ---- small helpers ----
    static String now() {
        return LocalDateTime.now().format(TS);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static int seconds(String mmss) {
        int n = 0;
        for (String part : nz(mmss).split(":")) {
            n = n * 60 + (part.matches("\\d+") ? Integer.parseInt(part) : 0);
        }
        return n;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < bytes; k++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    String versionNo() {
        String v = BackendServer.versionOverride;
        return v != null ? v : str(seed.getAsJsonObject("version"), "versionNo");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.getAsBoolean();
    }

    static Object list(JsonElement e) {
        return e == null ? new ArrayList<>() : e;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    interface Row {
        Object of(Map<String, Object> m);
    }

    static Map<String, Object> page(Call c, List<Map<String, Object>> all, Row row) {
        List<Object> rows = new ArrayList<>();
        int from = (c.page() - 1) * c.size();
        for (Iterator<Map<String, Object>> it = all.listIterator(Math.min(from, all.size())); it.hasNext() && rows.size() < c.size(); ) {
            rows.add(row.of(it.next()));
        }
        return map("rows", rows, "total", all.size());
    }
}
