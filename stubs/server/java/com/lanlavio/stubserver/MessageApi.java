// Stand-in for the app's backend: customer-service conversations, notifications and the IM token; and for the chat service (/im/...) whose client is the io.rong stand-in: messages between users and agents, which the conversations follow.
package com.lanlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlavio.stubserver.StubServer.Fail;
import com.lanlavio.stubserver.Store.Friend;
import com.lanlavio.stubserver.Store.ImMessage;
import com.lanlavio.stubserver.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.lanlavio.stubserver.ContentApi.pick;
import static com.lanlavio.stubserver.ContentApi.str;
import static com.lanlavio.stubserver.StubServer.ok;
import static com.lanlavio.stubserver.StubServer.paged;
import static com.lanlavio.stubserver.StubServer.with;

final class MessageApi {

    /** The @MessageTag value of the chat's plain texts (io.rong.imkit.fragment.ConversationFragment.TextContent, UTF-8 bytes). */
    private static final String TEXT = "stand-in:Text";

    private MessageApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // friend/index fires for guests too: they get the official service and an empty page.
        s.route("friend/index", r -> {
            User u = r.user();
            String keyword = r.s("keyword");
            JsonObject official = st.cuserv.get(st.site.get("default_cuserv_id").getAsInt());
            int officialId = official.get("cust_serv_id").getAsInt();
            Friend own = u == null ? null : u.friends.get(officialId);
            List<Friend> rows = new ArrayList<>();
            if (u != null) {
                for (Friend f : u.friends.values()) {
                    if (f.deleted || f.custServId == officialId) continue;
                    if (keyword != null && !str(st.cuserv.get(f.custServId), "name").contains(keyword)) continue;
                    rows.add(f);
                }
            }
            rows.sort((a, b) -> Long.compare(b.time, a.time));
            List<JsonObject> out = new ArrayList<>();
            for (Friend f : rows) out.add(row(st, st.cuserv.get(f.custServId), f));
            JsonObject res = with("cuserv", row(st, official, own == null || own.deleted ? null : own));
            res.add("friend", paged(out, r.page()));
            return with("result", res);
        });
        s.route("friend/delete", r -> {
            User u = r.needUser();
            Friend f = u.friends.get(r.i("cust_serv_id", 0));
            if (f == null || f.deleted) throw new Fail(1, "会话不存在");
            f.deleted = true;
            return ok("删除成功");
        });
        s.route("friend/del_whole", r -> {
            for (Friend f : r.needUser().friends.values()) f.deleted = true;
            return ok("已清空全部会话");
        });
        s.route("message/to_read", r -> {
            User u = r.needUser();
            JsonObject cs = st.cuserv.get(r.i("cust_serv_id", 0));
            if (cs == null) throw new Fail(1, "客服不存在");
            Friend f = u.friends.computeIfAbsent(cs.get("cust_serv_id").getAsInt(), Friend::new);
            if (f.content == null || f.deleted) f.content = str(cs, "greeting");
            f.isUser = "0";
            f.time = System.currentTimeMillis();
            f.deleted = false;
            return ok("操作成功");
        });
        // message/to_tips fires for guests too: they get 0.
        s.route("message/to_tips", r -> {
            User u = r.user();
            int unread = 0;
            if (u != null) for (Friend f : u.friends.values()) if (!f.deleted && "1".equals(f.isUser)) unread = 1;
            JsonObject res = new JsonObject();
            res.addProperty("is_user", unread);
            return with("result", res);
        });

        // message/index fires for guests too: they get the broadcast notices.
        s.route("message/index", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : visible(st, r.user())) {
                JsonObject o = pick(n, "message_id", "file", "title", "describe");
                o.addProperty("created_at", Store.time(n.get("time").getAsLong()));
                out.add(o);
            }
            return with("result", paged(out, r.page()));
        });
        s.route("message/delete", r -> {
            User u = r.needUser();
            String id = r.need("message_id", "请选择消息");
            for (JsonObject n : visible(st, u)) {
                if (str(n, "message_id").equals(id)) {
                    u.hiddenNotices.add(n.get("message_id").getAsInt());
                    return ok("删除成功");
                }
            }
            throw new Fail(1, "消息不存在");
        });
        s.route("message/del_whole", r -> {
            User u = r.needUser();
            for (JsonObject n : visible(st, u)) u.hiddenNotices.add(n.get("message_id").getAsInt());
            return ok("已清空全部通知");
        });

        s.route("chat/getToken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", r.needUser().imToken);
            return o;
        });

        // The chat service. A user's client sends with its IM token (header token) to an agent: to,
        // object_name, content, push_content (the summary of a content other than text); an agent
        // answers a user with from (cust_serv_id), to (member_id) and text. Either way the user's
        // conversation with the agent takes the message as its last one; an agent's is unread.
        s.route("im/send", r -> {
            boolean byAgent = r.s("from") != null;
            User u = byAgent ? st.users.get(r.i("to", 0)) : imUser(st, r);
            JsonObject cs = st.cuserv.get(r.i(byAgent ? "from" : "to", 0));
            if (u == null || u.deleted || cs == null) throw new Fail(1, "只能在用户和客服之间发消息");
            String objectName = byAgent ? TEXT : r.need("object_name", "消息类型为空");
            String content = byAgent ? Base64.getEncoder().encodeToString(r.need("text", "消息为空").getBytes(StandardCharsets.UTF_8)) : r.need("content", "消息为空");
            String user = String.valueOf(u.id), agent = cs.get("cust_serv_id").getAsString();
            ImMessage m = new ImMessage(st.im.size() + 1, byAgent ? agent : user, byAgent ? user : agent, objectName, content);
            st.im.add(m);
            Friend f = u.friends.computeIfAbsent(cs.get("cust_serv_id").getAsInt(), Friend::new);
            f.content = TEXT.equals(objectName) ? new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8)
                    : r.s("push_content") != null ? r.s("push_content") : "[" + objectName + "]";
            f.time = m.time;
            f.deleted = false;
            if (byAgent) f.isUser = "1";
            return with("message", json(m));
        });
        // The user's messages after the id given, oldest first; those sent to the user come as fresh the first time.
        s.route("im/messages", r -> {
            String me = String.valueOf(needImUser(st, r).id);
            int after = r.i("after", 0);
            JsonArray out = new JsonArray();
            for (ImMessage m : st.im) {
                if (m.id <= after || !me.equals(m.from) && !me.equals(m.to)) continue;
                JsonObject o = json(m);
                o.addProperty("fresh", me.equals(m.to) && !m.delivered);
                if (me.equals(m.to)) m.delivered = true;
                out.add(o);
            }
            return with("messages", out);
        });
        s.route("im/read", r -> {
            String me = String.valueOf(needImUser(st, r).id);
            for (ImMessage m : st.im) if (me.equals(m.to) && m.from.equals(r.s("with"))) m.read = true;
            return ok("操作成功");
        });
    }

    /** The user whose IM token the request carries, or null. */
    private static User imUser(Store st, StubServer.Req r) {
        for (User u : st.users.values()) if (!u.deleted && u.imToken.equals(r.token)) return u;
        return null;
    }

    private static User needImUser(Store st, StubServer.Req r) {
        User u = imUser(st, r);
        if (u == null) throw new Fail(-201, "IM token 无效");
        return u;
    }

    /** A chat message as the user's client gets it: {id, time, from, to, objectName, content, read}. */
    private static JsonObject json(ImMessage m) {
        JsonObject o = StubServer.GSON.toJsonTree(m).getAsJsonObject();
        o.remove("delivered");
        return o;
    }

    /** Notices the user sees, newest first: broadcast ones and the user's own, minus those the user deleted. */
    private static List<JsonObject> visible(Store st, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.notices) {
            boolean broadcast = !n.has("member_id");
            if (u == null ? broadcast : (broadcast || n.get("member_id").getAsInt() == u.id) && !u.hiddenNotices.contains(n.get("message_id").getAsInt())) {
                out.add(n);
            }
        }
        return out;
    }

    /** A conversation row (Cuserv): the agent and, when there is one, the user's conversation with it. */
    private static JsonObject row(Store st, JsonObject cs, Friend f) {
        JsonObject o = pick(cs, "cust_serv_id", "name", "avatar", "compa_status");
        o.addProperty("content", f == null ? str(cs, "greeting") : f.content);
        o.addProperty("is_user", f == null ? "0" : f.isUser);
        o.addProperty("update_time", Store.time(f == null ? st.started : f.time));
        return o;
    }
}
