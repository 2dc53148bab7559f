// Stand-in for the app's backend: adverts, home, houses, areas, find/pick cheap, group-buys, videos and web pages (share pages with the code the app opens).
package com.lanlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lanlavio.stubserver.StubServer.Fail;
import com.lanlavio.stubserver.StubServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import static com.lanlavio.stubserver.StubServer.array;
import static com.lanlavio.stubserver.StubServer.ok;
import static com.lanlavio.stubserver.StubServer.paged;
import static com.lanlavio.stubserver.StubServer.with;

final class ContentApi {

    private static final String[] DETAIL_KEYS = {"house_id", "house_name", "address", "average_price", "main_file", "pic_arr",
            "multiple_file", "platform", "comm_price", "sales", "proper", "house_type", "sales_add", "build_type", "prope_right",
            "renova", "plot_ratio", "floor_cond", "proje_prog", "area_cove", "built_area", "develo", "lnvesto", "prope_fee",
            "custom", "describe", "periphery", "traffic", "lat", "lng", "gaode_url"};

    private ContentApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // --- adverts, version, labels, areas ---
        s.route("index/full_screen", r -> {
            List<JsonObject> ads = banners(st, "full_screen");
            JsonObject o = new JsonObject();
            o.addProperty("full_scres", ads.isEmpty() ? "0" : str(st.site, "full_scres"));
            o.add("data", ads.isEmpty() ? new JsonObject() : ads.get(0));
            return o;
        });
        s.route("index/wind_screen", r -> {
            List<JsonObject> ads = banners(st, "wind_screen");
            JsonObject o = new JsonObject();
            o.addProperty("full_winds", ads.isEmpty() ? "0" : str(st.site, "full_winds"));
            o.add("data", array(ads));
            return o;
        });
        s.route("html/click_amo", r -> {
            String id = r.s("adv_id");
            for (JsonObject a : st.adverts) {
                if (a.get("adv_id").getAsString().equals(id)) st.advClicks.merge(a.get("adv_id").getAsInt(), 1, Integer::sum);
            }
            return ok("操作成功");
        });
        s.route("share/version_number", r -> {
            JsonObject v = new JsonObject();
            v.add("version_number", st.site.get("version_number"));
            v.add("business_content", st.site.get("business_content"));
            return with("result", v);
        });
        StubServer.Handler labels = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.labels) out.add(pick(l, "inter_tag_id", "name"));
            return with("data", array(out));
        };
        s.route("login/label", labels);
        s.route("housing/search", labels);
        s.route("area/get_list_by_id", r -> {
            String parent = r.s("area_id") == null ? "0" : r.s("area_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.areas) if (str(a, "parent_id").equals(parent)) out.add(pick(a, "area_id", "area_name", "parent_id"));
            return with("data", array(out));
        });

        // --- home ---
        s.route("index/index", r -> {
            JsonObject d = new JsonObject();
            d.add("banner", array(banners(st, "home_banner")));
            List<JsonObject> navs = st.nav.size() > 4 ? st.nav.subList(0, 4) : st.nav;
            d.add("nav", array(navs));
            List<JsonObject> strip = banners(st, "home_strip");
            d.add("adv_get", strip.isEmpty() ? new JsonObject() : strip.get(0));
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject a : ads(st, "group_news")) {
                JsonObject n = pick(a, "title", "hyperli", "content");
                n.addProperty("type", str(a, "type"));
                n.addProperty("adv_id", str(a, "adv_id"));
                news.add(n);
            }
            d.add("group_news", array(news));
            d.add("broadcast", st.site.get("broadcast"));
            d.add("nav_words", st.site.get("nav_words"));
            d.add("classify", array(classify(st, "home")));
            List<JsonObject> ent = banners(st, "house_ent");
            if (ent.isEmpty()) {
                d.add("house_ent", JsonNull.INSTANCE);
            } else {
                JsonObject e = ent.get(0);
                e.addProperty("type", str(e, "type"));
                e.addProperty("adv_id", str(e, "adv_id"));
                d.add("house_ent", e);
            }
            return with("data", d);
        });
        s.route("index/house", r -> houseList(st, r, "home"));
        s.route("housing/bargain_house", r -> houseList(st, r, "bargain"));

        // --- houses ---
        s.route("housing/view", r -> {
            JsonObject h = house(st, r.need("house_id", "请选择房源"));
            Store.User u = r.user();
            JsonObject d = pick(h, DETAIL_KEYS);
            int id = h.get("house_id").getAsInt();
            d.add("house_tag_id", tags(st, h));
            d.addProperty("house_stus", u != null && u.favourites.containsKey(id) ? "1" : "0");
            JsonObject cs = st.cuserv.get(h.get("cuserv_id").getAsInt());
            d.addProperty("cuserv_id", str(cs, "cust_serv_id"));
            d.addProperty("cuserv_name", str(cs, "name"));
            d.addProperty("house_group_id", houseGroup(st, id));
            List<JsonObject> advisers = new ArrayList<>();
            for (JsonElement e : h.getAsJsonArray("adviser_ids")) advisers.add(pick(st.cuserv.get(e.getAsInt()), "cust_serv_id", "name", "avatar", "phone"));
            if (u != null) {
                u.footprints.remove(id);
                u.footprints.put(id, System.currentTimeMillis());
            }
            JsonObject o = with("data", d);
            o.add("cuserv", array(advisers));
            return o;
        });
        s.route("housing/collect_house", r -> {
            Store.User u = r.needUser();
            JsonObject h = house(st, r.need("house_id", "请选择房源"));
            u.favourites.putIfAbsent(h.get("house_id").getAsInt(), System.currentTimeMillis());
            return ok("收藏成功");
        });
        s.route("housing/collect_house_delete", r -> {
            Store.User u = r.needUser();
            JsonObject h = house(st, r.need("house_id", "请选择房源"));
            if (u.favourites.remove(h.get("house_id").getAsInt()) == null) throw new Fail(1, "您没有收藏该房源");
            return ok("已取消收藏");
        });
        s.route("my/housing", r -> myHouses(st, r, r.needUser().favourites));
        s.route("my/footprint", r -> myHouses(st, r, r.needUser().footprints));
        s.route("housing/sea_cont", r -> {
            String keyword = r.s("keyword"), tag = r.s("inter_tag_id"), area = r.s("area"), speed = r.s("speed"), sales = r.s("sales");
            String type = r.s("house_type"), floor = r.s("floor");
            double min = num(r.s("measure_min"), 0), max = num(r.s("measure_max"), Double.MAX_VALUE);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.houses.values()) {
                if (keyword != null && !str(h, "house_name").contains(keyword) && !str(h, "address").contains(keyword)) continue;
                if (tag != null && !contains(h.getAsJsonArray("inter_tag_ids"), tag)) continue;
                if (area != null && !inArea(st, str(h, "area_id"), area)) continue;
                if (speed != null && !str(h, "proje_prog").equals(speed)) continue;
                if (sales != null && !str(h, "sales").equals(sales)) continue;
                if (type != null && !str(h, "house_type").contains(type)) continue;
                if (floor != null && !str(h, "floor_cond").equals(floor)) continue;
                if (h.get("measure_min").getAsDouble() > max || h.get("measure_max").getAsDouble() < min) continue;
                out.add(houseItem(st, h));
            }
            return with("data", paged(out, r.page()));
        });
        s.route("housing/scheme_recomme", r -> {
            JsonObject opt = st.site.getAsJsonObject("options");
            return with("data", pick(opt, "speed_progr", "sales_stus", "measure", "house_type", "floor_stus"));
        });
        s.route("housing/house_condi", r -> {
            JsonObject d = pick(st.site.getAsJsonObject("options"), "budget", "house_type");
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject l : st.labels) tags.add(pick(l, "inter_tag_id", "name"));
            d.add("inter_tag", array(tags));
            return with("data", d);
        });
        s.route("housing/house_source", r -> {
            String area = r.s("area"), type = r.s("house_type"), tag = r.s("inter_tag_id");
            String pmin = r.s("price_min"), pmax = r.s("price_max");
            int given = (area != null ? 1 : 0) + (type != null ? 1 : 0) + (tag != null ? 1 : 0) + (pmin != null || pmax != null ? 1 : 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.houses.values()) {
                int hit = 0;
                if (area != null && inArea(st, str(h, "area_id"), area)) hit++;
                if (type != null && str(h, "house_type").contains(type)) hit++;
                if (tag != null && contains(h.getAsJsonArray("inter_tag_ids"), tag)) hit++;
                if ((pmin != null || pmax != null) && h.get("total_price_min").getAsDouble() <= num(pmax, Double.MAX_VALUE)
                        && h.get("total_price_max").getAsDouble() >= num(pmin, 0)) hit++;
                int matching = given == 0 ? 100 : hit * 100 / given;
                if (matching == 0) continue;
                JsonObject o = pick(h, "house_id", "house_name", "address", "average_price", "main_file");
                o.addProperty("matching", matching);
                out.add(o);
            }
            out.sort(Comparator.comparingInt((JsonObject o) -> -o.get("matching").getAsInt()));
            return with("data", array(out.size() > StubServer.PER_PAGE ? out.subList(0, StubServer.PER_PAGE) : out));
        });

        // --- find cheap, pick cheap ---
        s.route("housing/bargain", r -> {
            JsonObject d = new JsonObject();
            List<JsonObject> b = banners(st, "bargain");
            d.add("banner", b.isEmpty() ? JsonNull.INSTANCE : b.get(0));
            d.add("choice", st.site.get("choice"));
            d.add("backge", st.site.get("backge"));
            for (String kind : new String[]{"owne", "keyn", "dema"}) {
                List<JsonObject> opts = new ArrayList<>();
                for (JsonObject o : st.seekCheap) if (str(o, "kind").equals(kind)) opts.add(pick(o, "seek_cheap_id", "parent_id", "cheap_name"));
                d.add(kind + "_type", array(opts));
            }
            return with("data", d);
        });
        s.route("housing/cheap_consul", r -> {
            JsonObject lead = new JsonObject();
            lead.addProperty("name", r.need("name", "请输入您的姓名"));
            lead.addProperty("phone", AccountApi.phone(r, "phone"));
            for (String k : new String[]{"region", "type", "keyno", "dema"}) lead.addProperty(k, r.s(k) == null ? "" : r.s(k));
            Store.User u = r.user();
            if (u != null) lead.addProperty("member_id", u.id);
            lead.addProperty("created_at", Store.time(System.currentTimeMillis()));
            st.leads.add(lead);
            return ok("提交成功，客服人员将在48小时内给您回电");
        });
        StubServer.Handler pickCheap = r -> {
            JsonObject d = pagedHouses(st, r, "pick");
            List<JsonObject> b = banners(st, "pick");
            d.add("banner", b.isEmpty() ? JsonNull.INSTANCE : b.get(0));
            d.add("pick_words", st.site.get("pick_words"));
            d.add("classify", array(classify(st, "pick")));
            return with("data", d);
        };
        s.route("housing/collect", pickCheap);
        s.route("housing/collect_list", pickCheap);

        // --- group-buys ---
        s.route("group/adv_get", r -> {
            JsonObject res = new JsonObject();
            res.add("group_words", st.site.get("group_words"));
            res.add("group_classify", array(st.groupClassify));
            JsonObject o = with("result", res);
            o.add("data", array(banners(st, "group_banner")));
            return o;
        });
        s.route("group/cheap_group", r -> {
            String cls = r.classify("group_classify_id");
            List<JsonObject> gs = new ArrayList<>();
            for (JsonObject g : st.groups.values()) if (cls == null || str(g, "group_classify_id").equals(cls)) gs.add(g);
            int[] rank = {0, 1, 0, 2};
            gs.sort(Comparator.comparingInt((JsonObject g) -> rank[st.groupStatus(g)]));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : gs) {
                JsonObject o = groupItem(st, g);
                // The same group under the names CheapGroupFragment's rows read (CheapGroup.DataBean).
                o.add("house_goods_id", g.get("house_group_id"));
                o.addProperty("status", st.groupStatus(g));
                o.addProperty("up_shelf_time", st.shelfTime(g));
                o.add("house_tag_id", tags(st, st.houses.get(g.get("house_id").getAsInt())));
                out.add(o);
            }
            return with("data", paged(out, r.page()));
        });
        s.route("group/index", r -> {
            int want = "2".equals(r.s("status")) ? 1 : 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.groups.values()) if (st.groupStatus(g) == want) out.add(groupItem(st, g));
            return with("data", array(out));
        });
        s.route("group/view", r -> {
            JsonObject g = group(st, r.need("house_group_id", "请选择团购"));
            Store.User u = r.user();
            int id = g.get("house_group_id").getAsInt();
            List<JsonObject> people = st.attendees(g);
            JsonObject res = pick(g, "house_group_id", "house_id", "house_gift_id", "group_name", "main_file", "pic_arr", "group_num",
                    "group_price", "web_content", "house_content");
            res.addProperty("buy_cum_limit", people.size());
            res.addProperty("status", st.groupStatus(g));
            res.addProperty("cliq_state", u != null && u.groups.containsKey(id) ? "1" : "0");
            res.addProperty("shelf_time", st.shelfTime(g));
            res.addProperty("up_shelf_time", Store.time(g.get("start_ms").getAsLong()));
            res.addProperty("down_shelf_time", Store.time(g.get("end_ms").getAsLong()));
            JsonObject gift = st.gifts.get(g.get("house_gift_id").getAsInt());
            res.add("house_gift", gift == null ? JsonNull.INSTANCE : gift);
            JsonObject d = with("result", res);
            d.add("Attach", array(people));
            return with("data", d);
        });
        s.route("group/quantity", r -> with("data", array(st.attendees(group(st, r.need("house_group_id", "请选择团购"))))));
        s.route("group/iately", r -> {
            Store.User u = r.needUser();
            JsonObject g = group(st, r.need("house_group_id", "请选择团购"));
            int id = g.get("house_group_id").getAsInt(), status = st.groupStatus(g);
            if (status == 1) throw new Fail(1, "团购尚未开始，请开团后再报名");
            if (status == 3) throw new Fail(1, "团购已结束");
            if (u.groups.containsKey(id)) throw new Fail(1, "您已报名该团");
            if (st.attendees(g).size() >= g.get("group_num").getAsInt()) throw new Fail(1, "该团名额已满");
            u.groups.put(id, System.currentTimeMillis());
            JsonObject gift = st.gifts.get(g.get("house_gift_id").getAsInt());
            if (gift != null && gift.get("sur_gift_number").getAsInt() < gift.get("gift_number").getAsInt()) {
                gift.addProperty("sur_gift_number", gift.get("sur_gift_number").getAsInt() + 1);
            }
            st.notify(u, "报名成功", "您已成功报名「" + str(g, "group_name") + "」，置业顾问将尽快与您联系。", str(g, "main_file"));
            return ok("报名成功");
        });
        s.route("my/group", r -> {
            Store.User u = r.needUser();
            String want = r.s("status");
            List<Map.Entry<Integer, Long>> joined = new ArrayList<>(u.groups.entrySet());
            joined.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : joined) {
                JsonObject g = st.groups.get(e.getKey());
                int status = st.groupStatus(g);
                if ("1".equals(want) && status != 2 || "2".equals(want) && status != 3) continue;
                JsonObject o = pick(g, "group_name", "main_file", "group_price");
                // Shown as "已报名x人": the people signed up.
                o.addProperty("group_num", st.attendees(g).size());
                o.addProperty("house_group_id", str(g, "house_group_id"));
                o.addProperty("house_name", str(st.houses.get(g.get("house_id").getAsInt()), "house_name"));
                o.addProperty("status", status);
                o.addProperty("shelf_time", st.shelfTime(g));
                out.add(o);
            }
            return with("data", paged(out, r.page()));
        });

        // --- videos ---
        s.route("videos/index", r -> {
            JsonObject d = new JsonObject();
            List<JsonObject> b = banners(st, "rob");
            d.add("banner", b.isEmpty() ? JsonNull.INSTANCE : b.get(0));
            d.add("robb_words", st.site.get("robb_words"));
            d.add("classify", array(st.videoClassify));
            d.add("broadcast", st.site.get("live"));
            return with("data", d);
        });
        s.route("videos/video_list", r -> {
            String cls = r.classify("video_classify_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : st.videos.values()) if (cls == null || str(v, "video_classify_id").equals(cls)) out.add(videoItem(v));
            return with("data", paged(out, r.page()));
        });
        s.route("videos/video_find", r -> with("data", videoItem(video(st, r.need("video_manag_id", "请选择视频")))));
        s.route("videos/video_bullet", r -> {
            JsonObject v = video(st, r.need("video_manag_id", "请选择视频"));
            v.addProperty("video_num", v.get("video_num").getAsInt() + 1);
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject b : st.bullets) {
                if (b.get("video_manag_id").getAsInt() != v.get("video_manag_id").getAsInt()) continue;
                JsonObject l = new JsonObject();
                l.addProperty("bullet_phone", Store.masked(str(b, "bullet_phone")));
                l.add("bullet_conte", b.get("bullet_conte"));
                lines.add(l);
            }
            JsonObject cs = st.cuserv.get(v.get("cuserv_id").getAsInt());
            JsonObject c = new JsonObject();
            c.add("cuserv_id", cs.get("cust_serv_id"));
            c.add("cuserv_name", cs.get("name"));
            JsonObject d = new JsonObject();
            d.addProperty("video_num", str(v, "video_num"));
            d.add("bullet", array(lines));
            d.add("cuserv", c);
            return with("data", d);
        });
    }

    // --- web pages ----------------------------------------------------------------------------------------------------

    /** The HTML page of a GET path, or "" when what it names does not exist. */
    static String page(StubServer s, String path, Req r) {
        Store st = s.store;
        if (path.equals("html/applet_article_view")) {
            for (JsonObject a : st.articles) if (str(a, "article_id").equals(r.s("article_id"))) return html(str(a, "title"), str(a, "html"));
            return "";
        }
        if (path.equals("html/adv_get")) {
            for (JsonObject a : st.adverts) {
                if (!str(a, "adv_id").equals(r.s("adv_id"))) continue;
                String body = str(a, "html").isEmpty() ? "<p>" + esc(str(a, "title")) + "</p>" : str(a, "html");
                return html(str(a, "title"), "<img src=\"" + str(a, "file") + "\" style=\"width:100%\">" + body);
            }
            return "";
        }
        // share/to_invite_web?type=group&house_group_id=… or &video_manag_id=…, with the code that opens it in the app
        JsonObject g = r.s("house_group_id") == null ? null : st.groups.get((int) num(r.s("house_group_id"), 0));
        if (g != null) {
            return html(str(g, "group_name"), "<img src=\"" + str(g, "main_file") + "\" style=\"width:100%\"><p>团购价 "
                    + str(g, "group_price") + " 元/㎡，已有 " + st.attendees(g).size() + " 人报名。</p>" + str(g, "web_content")
                    + shareCode("group", g.get("house_group_id").getAsInt()));
        }
        JsonObject v = r.s("video_manag_id") == null ? null : st.videos.get((int) num(r.s("video_manag_id"), 0));
        if (v != null) {
            return html(str(v, "video_manag_title"), "<video src=\"" + str(v, "video") + "\" poster=\"" + str(v, "videofile")
                    + "\" controls style=\"width:100%\"></video><p>观看人数 " + str(v, "video_num") + "</p>"
                    + shareCode("video", v.get("video_manag_id").getAsInt()));
        }
        return "";
    }

    /**
     * The code a share page offers to copy, which the app reads from the clipboard: "cheaphouse:" and the base64 of
     * {"type", "from_id"} encrypted with the app's public key (rsa_public_key.pem; RSA/ECB/PKCS1Padding, block after block).
     */
    private static String shareCode(String type, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("from_id", id);
        try (InputStream in = ContentApi.class.getResourceAsStream("/rsa_public_key.pem")) {
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----|\\s", "");
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = o.toString().getBytes(StandardCharsets.UTF_8);
            int block = (key.getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += block) out.write(cipher.doFinal(plain, i, Math.min(block, plain.length - i)));
            return "<p>复制下面的口令，打开 App 即可查看：</p><textarea readonly rows=\"4\" style=\"width:100%\" onclick=\"this.select()\">cheaphouse:"
                    + Base64.getEncoder().encodeToString(out.toByteArray()) + "</textarea>";
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // --- shapes -------------------------------------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A new object with the given keys of o. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.get(k) == null ? JsonNull.INSTANCE : o.get(k).deepCopy());
        return out;
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** True when the area is the wanted one or lies inside it. */
    private static boolean inArea(Store st, String areaId, String wanted) {
        for (String id = areaId; id != null && !id.equals("0"); ) {
            if (id.equals(wanted)) return true;
            String parent = null;
            for (JsonObject a : st.areas) if (str(a, "area_id").equals(id)) parent = str(a, "parent_id");
            id = parent;
        }
        return false;
    }

    private static List<JsonObject> ads(Store st, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.adverts) if (str(a, "position").equals(position)) out.add(a);
        return out;
    }

    /** Adverts of a position as Banner {adv_id, file, type, content, title}. */
    private static List<JsonObject> banners(Store st, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : ads(st, position)) out.add(pick(a, "adv_id", "file", "type", "content", "title"));
        return out;
    }

    private static List<JsonObject> classify(Store st, String scope) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.houseClassify) if (str(c, "scope").equals(scope)) out.add(pick(c, "house_classify_id", "house_classify_title"));
        return out;
    }

    private static JsonObject house(Store st, String id) {
        JsonObject h = st.houses.get((int) num(id, 0));
        if (h == null) throw new Fail(1, "房源不存在");
        return h;
    }

    private static JsonObject group(Store st, String id) {
        JsonObject g = st.groups.get((int) num(id, 0));
        if (g == null) throw new Fail(1, "团购不存在");
        return g;
    }

    private static JsonObject video(Store st, String id) {
        JsonObject v = st.videos.get((int) num(id, 0));
        if (v == null) throw new Fail(1, "视频不存在");
        return v;
    }

    private static JsonArray tags(Store st, JsonObject h) {
        JsonArray a = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("house_tag_ids")) a.add(pick(st.houseTags.get(e.getAsInt()), "house_tag_id", "name", "colour"));
        return a;
    }

    /** HouseItem of every house list. */
    static JsonObject houseItem(Store st, JsonObject h) {
        JsonObject o = pick(h, "house_id", "house_name", "main_file", "average_price", "house_type", "address", "house_icon_file", "group_icon_file");
        o.add("house_tag_id", tags(st, h));
        return o;
    }

    /** The house's group-buy for the detail's button: an ongoing one, else an upcoming one, else "0". */
    private static String houseGroup(Store st, int houseId) {
        String upcoming = "0";
        for (JsonObject g : st.groups.values()) {
            if (g.get("house_id").getAsInt() != houseId) continue;
            int status = st.groupStatus(g);
            if (status == 2) return str(g, "house_group_id");
            if (status == 1 && upcoming.equals("0")) upcoming = str(g, "house_group_id");
        }
        return upcoming;
    }

    /** Houses of a list ("home", "pick", "bargain") in the requested classify, one page as a paginator. */
    private static JsonObject pagedHouses(Store st, Req r, String list) {
        String cls = r.classify("house_classify_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : st.houses.values()) {
            if (!contains(h.getAsJsonArray("lists"), list)) continue;
            if (cls != null && !contains(h.getAsJsonArray("classify_ids"), cls)) continue;
            out.add(houseItem(st, h));
        }
        return paged(out, r.page());
    }

    private static JsonObject houseList(Store st, Req r, String list) {
        return with("data", pagedHouses(st, r, list));
    }

    /** my/housing and my/footprint: the user's houses newest first, with the default customer service. */
    private static JsonObject myHouses(Store st, Req r, Map<Integer, Long> marks) {
        List<Map.Entry<Integer, Long>> rows = new ArrayList<>(marks.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : rows) out.add(houseItem(st, st.houses.get(e.getKey())));
        JsonObject cs = st.cuserv.get(st.site.get("default_cuserv_id").getAsInt());
        JsonObject o = with("data", paged(out, r.page()));
        o.addProperty("cuserv_id", str(cs, "cust_serv_id"));
        o.addProperty("cuserv_name", str(cs, "name"));
        return o;
    }

    /** GroupItem of the group lists: group_size_num = people signed up, group_num = the limit. */
    private static JsonObject groupItem(Store st, JsonObject g) {
        JsonObject o = pick(g, "house_group_id", "house_id", "main_file", "group_price", "group_num");
        o.addProperty("house_name", str(st.houses.get(g.get("house_id").getAsInt()), "house_name"));
        o.addProperty("group_size_num", st.attendees(g).size());
        o.addProperty("group_status", st.groupStatus(g) - 1);
        o.addProperty("shelf_time", st.shelfTime(g));
        return o;
    }

    private static JsonObject videoItem(JsonObject v) {
        JsonObject o = pick(v, "video_manag_id", "video_manag_title", "videofile", "video", "size_type");
        o.addProperty("video_num", str(v, "video_num"));
        o.addProperty("video_classify_id", str(v, "video_classify_id"));
        return o;
    }
}
