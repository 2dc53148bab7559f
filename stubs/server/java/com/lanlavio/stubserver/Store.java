// Stand-in for the app's backend: its data, the seed from seed.json plus the per-user state kept in memory.
package com.lanlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All data of the stand-in server. Callers hold the lock of this object (StubServer does, around every call). */
final class Store {

    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE;
    static final long CODE_VALID = 10 * MINUTE;
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Upload {
        final String name, contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class User {
        final int id;
        String phone, salt, passwordHash, imToken;
        String nickname = "", sex = "1", birthday = "", avatar = "/img/avatar/default.png";
        String wechatOpenId, wechatUnionId, wechatName = "", interTags = "";
        int brokerStus;
        String brokerStatus = "0";
        JsonObject broker;
        long deletionVerifiedAt, codeLoginAt;
        boolean deleted;
        /** house_id → time, in insertion order (newest last). */
        final LinkedHashMap<Integer, Long> favourites = new LinkedHashMap<>(), footprints = new LinkedHashMap<>();
        /** house_group_id → time joined. */
        final LinkedHashMap<Integer, Long> groups = new LinkedHashMap<>();
        /** cust_serv_id → conversation. */
        final LinkedHashMap<Integer, Friend> friends = new LinkedHashMap<>();
        final Set<Integer> hiddenNotices = new HashSet<>();

        User(int id) {
            this.id = id;
        }
    }

    static final class Friend {
        final int custServId;
        String content, isUser = "0";
        long time;
        boolean deleted;

        Friend(int custServId) {
            this.custServId = custServId;
        }
    }

    /** A chat message between a user and an agent (IM ids: member_id, cust_serv_id); content is base64 of the content's encode(). */
    static final class ImMessage {
        final long id, time;
        final String from, to, objectName, content;
        /** Handed to the receiver's client; read in the receiver's chat view. */
        boolean delivered, read;

        ImMessage(long id, String from, String to, String objectName, String content) {
            this.id = id;
            this.time = System.currentTimeMillis();
            this.from = from;
            this.to = to;
            this.objectName = objectName;
            this.content = content;
        }
    }

    static final class Sms {
        final String code;
        final long sentAt;
        long verifiedAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final class Customer {
        final int id, owner;
        final long createdAt;
        final JsonObject fields = new JsonObject();
        int status;

        Customer(int id, int owner, long createdAt) {
            this.id = id;
            this.owner = owner;
            this.createdAt = createdAt;
        }
    }

    final long started = System.currentTimeMillis();
    final JsonObject site;
    final List<JsonObject> areas, labels, houseClassify, groupClassify, videoClassify, bullets, adverts, nav, seekCheap, articles;
    final Map<Integer, JsonObject> houses, houseTags, cuserv, groups, gifts, videos;
    /** Notifications, newest first: the seeded broadcast ones (no member_id) and personal ones. */
    final List<JsonObject> notices = new ArrayList<>();

    final Map<Integer, User> users = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Set<String> revoked = new HashSet<>();
    final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final LinkedHashMap<Integer, Customer> customers = new LinkedHashMap<>();
    final List<JsonObject> leads = new ArrayList<>();
    /** WeChat account (union id, else open id) → {nickname, avatar URL} as the app sent them at WeChat login. */
    final Map<String, String[]> wechatProfiles = new HashMap<>();
    /** The chat's messages, oldest first. */
    final List<ImMessage> im = new ArrayList<>();
    final Map<Integer, Integer> advClicks = new HashMap<>();
    int nextCustomer = 1;
    private int nextUser = 10001, nextNotice = 1001, nextUpload = 1;

    Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        site = seed.getAsJsonObject("site");
        areas = list(seed, "areas");
        labels = list(seed, "labels");
        houseClassify = list(seed, "house_classify");
        groupClassify = list(seed, "group_classify");
        videoClassify = list(seed, "video_classify");
        bullets = list(seed, "bullets");
        adverts = list(seed, "adverts");
        nav = list(seed, "nav");
        seekCheap = list(seed, "seek_cheap");
        articles = list(seed, "articles");
        houses = byId(seed, "houses", "house_id");
        houseTags = byId(seed, "house_tags", "house_tag_id");
        cuserv = byId(seed, "cuserv", "cust_serv_id");
        groups = byId(seed, "groups", "house_group_id");
        gifts = byId(seed, "gifts", "house_gift_id");
        videos = byId(seed, "videos", "video_manag_id");
        for (JsonObject g : groups.values()) {
            g.addProperty("start_ms", started + g.get("start_hours").getAsLong() * HOUR);
            g.addProperty("end_ms", started + g.get("end_hours").getAsLong() * HOUR);
        }
        for (JsonObject n : list(seed, "notifications")) {
            n.addProperty("time", started - n.get("hours_ago").getAsLong() * HOUR);
            notices.add(n);
        }
        notices.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        for (JsonObject d : list(seed, "demo_users")) demoUser(d);
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static Map<Integer, JsonObject> byId(JsonObject seed, String key, String id) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : list(seed, key)) out.put(o.get(id).getAsInt(), o);
        return out;
    }

    /** A seeded account with some history, so per-user lists have content from the start. */
    private void demoUser(JsonObject d) {
        User u = newUser(d.get("phone").getAsString());
        setPassword(u, d.get("password").getAsString());
        u.nickname = d.get("nickname").getAsString();
        u.sex = d.get("sex").getAsString();
        u.birthday = d.get("birthday").getAsString();
        u.interTags = join(d.getAsJsonArray("inter_tag_ids"));
        JsonObject b = d.getAsJsonObject("broker");
        u.broker = b;
        u.brokerStus = 1;
        u.brokerStatus = b.get("status").getAsString();
        long t = started - 30 * 24 * HOUR;
        for (JsonElement e : d.getAsJsonArray("favourites")) u.favourites.put(e.getAsInt(), t += HOUR);
        for (JsonElement e : d.getAsJsonArray("footprints")) u.footprints.put(e.getAsInt(), t += HOUR);
        for (JsonElement e : d.getAsJsonArray("groups")) u.groups.put(e.getAsInt(), t += HOUR);
        for (JsonElement e : d.getAsJsonArray("friends")) {
            JsonObject f = e.getAsJsonObject();
            Friend fr = new Friend(f.get("cust_serv_id").getAsInt());
            fr.content = f.get("content").getAsString();
            fr.isUser = f.get("is_user").getAsString();
            fr.time = started - f.get("hours_ago").getAsLong() * HOUR;
            u.friends.put(fr.custServId, fr);
        }
        for (JsonElement e : d.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            Customer cu = new Customer(nextCustomer++, u.id, t += HOUR);
            for (String k : new String[]{"name", "phone", "address", "source", "targ_prop", "remarks"}) cu.fields.add(k, c.get(k));
            cu.status = c.get("status").getAsInt();
            customers.put(cu.id, cu);
        }
    }

    static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsString());
        return sb.toString();
    }

    // --- users, tokens, passwords -----------------------------------------------------------------------------------

    User newUser(String phone) {
        User u = new User(nextUser++);
        u.phone = phone;
        u.imToken = "im-" + u.id + "-" + hex(16);
        users.put(u.id, u);
        byPhone.put(phone, u);
        return u;
    }

    String issueToken(User u) {
        String t = "tk-" + hex(16);
        tokens.put(t, u);
        return t;
    }

    /** Deactivates the account: its phone is free again and its tokens answer -200 from now on. */
    void deactivate(User u) {
        u.deleted = true;
        byPhone.remove(u.phone);
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() != u) return false;
            revoked.add(e.getKey());
            return true;
        });
    }

    void setPassword(User u, String password) {
        u.salt = hex(8);
        u.passwordHash = hash(u.salt + password);
    }

    boolean passwordMatches(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.salt + password));
    }

    private static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // --- SMS codes --------------------------------------------------------------------------------------------------

    String sendSms(String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(phone + "/" + type, new Sms(code, System.currentTimeMillis()));
        lastSms.put(phone, code);
        // No text message goes out: the code is only printed on the console and returned to the
        // caller, whereas the backend it stands in for delivers the code to the phone by SMS.
        System.out.println("[stub-server] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Checks the code sent to the phone for that type; consume = the flow ends here and the code is spent. */
    void checkSms(String phone, String type, String code, boolean consume) {
        Sms s = sms.get(phone + "/" + type);
        if (s == null || code == null || !s.code.equals(code) || System.currentTimeMillis() - s.sentAt > CODE_VALID) {
            throw new StubServer.Fail(1, "验证码错误或已过期");
        }
        if (consume) sms.remove(phone + "/" + type);
        else s.verifiedAt = System.currentTimeMillis();
    }

    /** True (and the verification spent) when sms/checkCodeInvalid accepted a code for the phone and type lately. */
    boolean takeVerification(String phone, String type) {
        Sms s = sms.get(phone + "/" + type);
        if (s == null || s.verifiedAt == 0 || System.currentTimeMillis() - s.verifiedAt > CODE_VALID) return false;
        sms.remove(phone + "/" + type);
        return true;
    }

    // --- uploads, notices, times ------------------------------------------------------------------------------------

    /** Keeps the file and answers its server path. */
    String saveUpload(Upload up) {
        String ext = up.contentType.contains("png") ? ".png" : up.contentType.contains("gif") ? ".gif" : ".jpg";
        int dot = up.name.lastIndexOf('.');
        if (dot >= 0 && up.name.length() - dot <= 5) ext = up.name.substring(dot).toLowerCase();
        String name = (nextUpload++) + "-" + hex(4) + ext;
        String type = up.contentType.startsWith("image/") ? up.contentType
                : ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif" : "image/jpeg";
        uploads.put(name, new Upload(up.name, type, up.bytes));
        return "/upload/" + name;
    }

    void notify(User u, String title, String describe, String file) {
        JsonObject n = new JsonObject();
        n.addProperty("message_id", nextNotice++);
        n.addProperty("member_id", u.id);
        n.addProperty("title", title);
        n.addProperty("describe", describe);
        n.addProperty("file", file);
        n.addProperty("time", System.currentTimeMillis());
        notices.add(0, n);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    // --- group-buy state --------------------------------------------------------------------------------------------

    /** 1 upcoming, 2 ongoing, 3 ended, from the group's start and end times. */
    int groupStatus(JsonObject g) {
        long now = System.currentTimeMillis();
        return now < g.get("start_ms").getAsLong() ? 1 : now < g.get("end_ms").getAsLong() ? 2 : 3;
    }

    /** Seconds to the next boundary: the start for upcoming groups, the end for ongoing ones, 0 for ended ones. */
    long shelfTime(JsonObject g) {
        long now = System.currentTimeMillis();
        int st = groupStatus(g);
        return st == 3 ? 0 : ((st == 1 ? g.get("start_ms").getAsLong() : g.get("end_ms").getAsLong()) - now + 999) / 1000;
    }

    /** Participants of a group, newest first: users who joined here, then the seeded ones. */
    List<JsonObject> attendees(JsonObject g) {
        int id = g.get("house_group_id").getAsInt();
        List<User> joined = new ArrayList<>();
        for (User u : users.values()) if (!u.deleted && u.groups.containsKey(id)) joined.add(u);
        joined.sort((a, b) -> Long.compare(b.groups.get(id), a.groups.get(id)));
        List<JsonObject> out = new ArrayList<>();
        for (User u : joined) {
            JsonObject a = new JsonObject();
            a.addProperty("avatar", u.avatar);
            a.addProperty("nickname", u.nickname.isEmpty() ? masked(u.phone) : u.nickname);
            out.add(a);
        }
        for (JsonElement e : g.getAsJsonArray("members")) out.add(e.getAsJsonObject());
        return out;
    }

    static String masked(String phone) {
        return phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : String.valueOf(phone);
    }
}
