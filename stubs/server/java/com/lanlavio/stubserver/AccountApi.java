// Stand-in for the app's backend: SMS codes, login and registration, settings, profile, uploads, broker and customers, and their review by the back office.
package com.lanlavio.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanlavio.stubserver.StubServer.Fail;
import com.lanlavio.stubserver.StubServer.Req;
import com.lanlavio.stubserver.Store.User;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static com.lanlavio.stubserver.StubServer.ok;
import static com.lanlavio.stubserver.StubServer.paged;
import static com.lanlavio.stubserver.StubServer.with;

final class AccountApi {

    private static final String[] CUSTOMER_FIELDS = {"name", "phone", "address", "source", "targ_prop", "remarks"};

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // --- SMS codes ---
        s.route("sms/send", r -> {
            String phone = phone(r, "phone"), type = r.need("type", "缺少验证码类型");
            User owner = st.byPhone.get(phone);
            if (type.equals("1") && owner != null) throw new Fail(1, "该手机号已注册，请直接登录");
            if (type.equals("2") && owner != null && owner == r.user()) throw new Fail(1, "新手机号不能与原手机号相同");
            if (type.equals("2") && owner != null) throw new Fail(1, "该手机号已被其他账号使用");
            if (type.equals("3") && owner == null) throw new Fail(1, "该手机号未注册");
            if (type.equals("4") && !r.needUser().phone.equals(phone)) throw new Fail(1, "请输入当前账号绑定的手机号");
            String code = st.sendSms(phone, type);
            // This stub sends no SMS and returns the code in the answer's message, so anyone who
            // calls this route can read it; a real SMS verification backend delivers the code only
            // to the phone.
            return ok("验证码已发送：" + code + "（本地服务器不发短信，请直接使用此验证码）");
        });
        s.route("sms/checkCodeInvalid", r -> {
            String phone = phone(r, "phone");
            st.checkSms(phone, r.need("type", "缺少验证码类型"), r.need("code", "请输入验证码"), false);
            return ok("验证成功");
        });

        // --- login and registration (the only answers with a token header) ---
        s.route("login/index", r -> {
            User u = smsUser(st, r);
            if (!u.nickname.isEmpty()) return login(st, r, u, "登录成功");
            // No nickname yet: login/comple logs the account in, within the code's time.
            u.codeLoginAt = System.currentTimeMillis();
            return account(u, "请完善资料");
        });
        s.route("login/phone", r -> login(st, r, smsUser(st, r), "登录成功"));
        s.route("login/login_pwd", r -> {
            String phone = phone(r, "phone"), password = r.need("password", "请输入密码");
            User u = st.byPhone.get(phone);
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (u.passwordHash == null) throw new Fail(1, "该账号未设置密码，请使用验证码登录");
            if (!st.passwordMatches(u, password)) throw new Fail(1, "密码错误");
            return login(st, r, u, "登录成功");
        });
        s.route("login/comple", r -> {
            String nickname = nickname(r.need("nickname", "请输入昵称")), sex = sex(r.need("sex", "请选择性别"));
            User u = r.user();
            if (u == null) {
                User byId = st.users.get(r.i("member_id", 0));
                if (byId == null || byId.deleted || !byId.phone.equals(r.s("phone"))
                        || System.currentTimeMillis() - byId.codeLoginAt > Store.CODE_VALID) throw new Fail(1, "用户不存在");
                u = byId;
            }
            u.nickname = nickname;
            u.sex = sex;
            u.codeLoginAt = 0;
            return login(st, r, u, "资料已完善");
        });
        s.route("register/tel", r -> {
            String phone = phone(r, "phone"), code = r.need("code", "请输入验证码"), password = password(r);
            if (st.byPhone.containsKey(phone)) throw new Fail(1, "该手机号已注册，请直接登录");
            String nickname = r.s("nickname") == null ? "" : nickname(r.s("nickname"));
            String sex = r.s("sex") == null ? "1" : sex(r.s("sex"));
            st.checkSms(phone, "1", code, true);
            User u = st.newUser(phone);
            st.setPassword(u, password);
            u.nickname = nickname;
            u.sex = sex;
            u.interTags = r.s("inter_tag_id") == null ? "" : r.s("inter_tag_id");
            return login(st, r, u, "注册成功");
        });
        s.route("register/app_login", r -> {
            String open = r.s("open_id"), union = r.s("unionId");
            if (open == null && union == null) throw new Fail(1, "缺少微信授权信息");
            String[] profile = {r.s("nickname") == null ? "" : r.s("nickname"), r.s("avatarUrl")};
            st.wechatProfiles.put(union == null ? open : union, profile);
            for (User u : st.users.values()) {
                if (!u.deleted && (wechat(u, open) || wechat(u, union))) {
                    u.wechatName = profile[0];
                    return login(st, r, u, "登录成功");
                }
            }
            throw new Fail(1, "请绑定手机号");
        });
        s.route("register/mobile_phone", r -> {
            String wx = r.need("wechat_open_id", "缺少微信授权信息"), phone = phone(r, "phone"), code = r.need("code", "请输入验证码");
            String nickname = r.s("nickname") == null ? null : nickname(r.s("nickname"));
            String sex = r.s("sex") == null ? null : sex(r.s("sex"));
            for (User o : st.users.values()) {
                if (!o.deleted && !o.phone.equals(phone) && wechat(o, wx)) throw new Fail(1, "该微信已绑定其他账号");
            }
            st.checkSms(phone, "8", code, true);
            User u = st.byPhone.get(phone);
            String[] profile = st.wechatProfiles.getOrDefault(wx, new String[]{"", null});
            if (u == null) {
                u = st.newUser(phone);
                if (profile[1] != null) u.avatar = profile[1];
            }
            u.wechatUnionId = wx;
            u.wechatName = profile[0];
            if (nickname != null && u.nickname.isEmpty()) u.nickname = nickname;
            if (sex != null) u.sex = sex;
            return login(st, r, u, "绑定成功");
        });

        // --- settings ---
        s.route("setting/forget_password", r -> {
            String phone = phone(r, "phone"), password = password(r);
            User u = st.byPhone.get(phone);
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (!st.takeVerification(phone, "3")) throw new Fail(1, "请先完成短信验证");
            st.setPassword(u, password);
            return ok("密码重置成功，请使用新密码登录");
        });
        s.route("setting/set_password", r -> {
            User u = r.needUser();
            st.setPassword(u, password(r));
            return ok("密码设置成功");
        });
        s.route("setting/update_phone", r -> {
            User u = r.needUser();
            String phone = phone(r, "phone"), code = r.need("code", "请输入验证码");
            if (phone.equals(u.phone)) throw new Fail(1, "新手机号不能与原手机号相同");
            if (st.byPhone.containsKey(phone)) throw new Fail(1, "该手机号已被其他账号使用");
            st.checkSms(phone, "2", code, true);
            st.byPhone.remove(u.phone);
            u.phone = phone;
            st.byPhone.put(phone, u);
            return ok("手机号修改成功");
        });
        s.route("register/gout_verf", r -> {
            User u = r.needUser();
            String phone = phone(r, "phone");
            if (!phone.equals(u.phone)) throw new Fail(1, "请输入当前账号绑定的手机号");
            st.checkSms(phone, "4", r.need("code", "请输入验证码"), true);
            u.deletionVerifiedAt = System.currentTimeMillis();
            return ok("验证成功");
        });
        s.route("register/cancella", r -> {
            User u = r.needUser();
            if (System.currentTimeMillis() - u.deletionVerifiedAt > Store.CODE_VALID) throw new Fail(1, "请先完成短信验证");
            st.deactivate(u);
            return ok("账号已注销");
        });

        // --- profile, uploads ---
        s.route("my/index", r -> {
            User u = r.needUser();
            JsonObject info = new JsonObject();
            info.addProperty("member_id", u.id);
            info.addProperty("avatar", u.avatar);
            info.addProperty("nickname", u.nickname);
            info.addProperty("phone", u.phone);
            info.addProperty("sex", u.sex);
            info.addProperty("birthday", u.birthday);
            info.addProperty("wechat_name", u.wechatName);
            info.addProperty("broker_stus", u.brokerStus);
            info.addProperty("status", u.brokerStatus);
            return with("data", with("userInfo", info));
        });
        s.route("my/other", r -> {
            User u = r.needUser();
            String nickname = r.s("nickname") == null ? null : nickname(r.s("nickname"));
            String sex = r.s("sex") == null ? null : sex(r.s("sex"));
            String birthday = r.s("birthday");
            if (birthday != null) {
                try {
                    if (LocalDate.parse(birthday).isAfter(LocalDate.now())) throw new Fail(1, "生日不能晚于今天");
                } catch (DateTimeParseException e) {
                    throw new Fail(1, "生日格式不正确");
                }
            }
            if (nickname != null) u.nickname = nickname;
            if (sex != null) u.sex = sex;
            if (birthday != null) u.birthday = birthday;
            return ok("修改成功");
        });
        s.route("my/avatar", r -> {
            User u = r.needUser();
            u.avatar = st.saveUpload(image(r));
            return ok("头像修改成功");
        });
        s.route("image/upload", r -> {
            r.needUser();
            JsonObject o = with("data", with("url", new JsonPrimitive(st.saveUpload(image(r)))));
            o.addProperty("message", "上传成功");
            return o;
        });
        s.route("my/wechat", r -> {
            User u = r.needUser();
            String open = r.s("open_id"), union = r.s("wechat_open_id");
            if (open == null && union == null) throw new Fail(1, "缺少微信授权信息");
            for (User o : st.users.values()) {
                if (o != u && !o.deleted && (wechat(o, open) || wechat(o, union))) throw new Fail(1, "该微信已绑定其他账号");
            }
            if (open != null) u.wechatOpenId = open;
            if (union != null) u.wechatUnionId = union;
            if (u.wechatName.isEmpty()) u.wechatName = "微信用户";
            return ok("绑定成功");
        });

        // --- broker certification and customers ---
        s.route("my/agent", r -> {
            User u = r.needUser();
            JsonObject b = new JsonObject();
            b.addProperty("name", r.need("name", "请输入真实姓名"));
            String number = r.need("number", "请输入身份证号");
            if (!number.matches("\\d{17}[\\dXx]")) throw new Fail(1, "身份证号格式不正确");
            b.addProperty("number", number);
            b.addProperty("econom", r.need("econom", "请输入所在公司"));
            b.addProperty("position", r.need("position", "请输入职位"));
            String phone = phone(r, "phone");
            b.addProperty("phone", phone);
            if (u.brokerStus != 0 && u.brokerStatus.equals("1")) throw new Fail(1, "您已通过经纪人认证");
            st.checkSms(phone, "5", r.need("code", "请输入验证码"), true);
            // Under review ("0") until the back office decides (/admin/broker).
            u.broker = b;
            u.brokerStus = 1;
            u.brokerStatus = "0";
            return ok("提交成功，请等待审核");
        });
        s.route("my/customer", r -> {
            User u = broker(r);
            JsonObject f = new JsonObject();
            for (String k : CUSTOMER_FIELDS) f.addProperty(k, k.equals("phone") ? phone(r, k) : r.need(k, "请填写完整的客户信息"));
            Store.Customer c = new Store.Customer(st.nextCustomer++, u.id, System.currentTimeMillis());
            for (String k : CUSTOMER_FIELDS) c.fields.add(k, f.get(k));
            st.customers.put(c.id, c);
            return ok("提交成功，请等待审核");
        });
        s.route("my/modify", r -> {
            Store.Customer c = customer(st, r, broker(r));
            JsonObject f = new JsonObject();
            for (String k : CUSTOMER_FIELDS) {
                if (r.s(k) != null) f.addProperty(k, k.equals("phone") ? phone(r, k) : r.s(k));
            }
            for (String k : f.keySet()) c.fields.add(k, f.get(k));
            c.status = 0;
            return ok("修改成功，请等待审核");
        });
        s.route("my/custo_list", r -> {
            User u = broker(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Customer c : st.customers.values()) if (c.owner == u.id) out.add(0, customerJson(c));
            return with("data", paged(out, r.page()));
        });

        s.route("my/cust_obt", r -> with("data", customerJson(customer(st, r, broker(r)))));
        s.route("my/custo_del", r -> {
            st.customers.remove(customer(st, r, broker(r)).id);
            return ok("删除成功");
        });

        // --- the back office's review (not the app's): POST /admin/broker member_id, /admin/customer agent_custo_id; decision approve|refuse ---
        s.route("admin/broker", r -> {
            User u = st.users.get(r.i("member_id", 0));
            if (u == null || u.deleted || u.brokerStus == 0 || !u.brokerStatus.equals("0")) throw new Fail(1, "没有待审核的经纪人认证");
            u.brokerStatus = approved(r) ? "1" : "2";
            if (u.brokerStatus.equals("1")) st.notify(u, "经纪人认证通过", "恭喜您已通过经纪人认证，现在可以报备客户了。", "/img/notice/broker.png");
            return ok("审核完成");
        });
        s.route("admin/customer", r -> {
            Store.Customer c = st.customers.get(r.i("agent_custo_id", 0));
            if (c == null || c.status != 0) throw new Fail(1, "没有待审核的客户");
            c.status = approved(r) ? 1 : 2;
            return ok("审核完成");
        });
    }

    // --- helpers --------------------------------------------------------------------------------------------------------

    /** The user of a code login (login/index, login/phone; a new number opens an account) or of a known phone alone. */
    private static User smsUser(Store st, Req r) {
        String phone = phone(r, "phone"), code = r.s("code");
        User u = st.byPhone.get(phone);
        if (code != null) {
            st.checkSms(phone, "9", code, true);
            if (u == null) u = st.newUser(phone);
        } else if (u == null) {
            throw new Fail(1, "该账号不存在，请使用验证码登录");
        }
        return u;
    }

    /** LoginBean: the user's data; the new login token goes into the token response header. */
    private static JsonObject login(Store st, Req r, User u, String message) {
        r.issuedToken = st.issueToken(u);
        return account(u, message);
    }

    /** LoginBean without a token. */
    private static JsonObject account(User u, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("member_id", String.valueOf(u.id));
        d.addProperty("phone", u.phone);
        d.addProperty("nickname", u.nickname);
        d.addProperty("avatar", u.avatar);
        d.addProperty("runtoken", u.imToken);
        JsonObject o = with("data", d);
        o.addProperty("message", message);
        return o;
    }

    static String phone(Req r, String field) {
        String phone = r.need(field, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        return phone;
    }

    private static String password(Req r) {
        String password = r.need("password", "请输入密码");
        if (!password.matches("[A-Za-z0-9]{6,20}")) throw new Fail(1, "密码为6-20位字母或数字");
        return password;
    }

    private static String nickname(String nickname) {
        if (nickname.length() < 2) throw new Fail(1, "昵称至少2个字");
        if (nickname.length() > 20) throw new Fail(1, "昵称不能超过20个字");
        return nickname;
    }

    private static String sex(String sex) {
        if (!sex.equals("1") && !sex.equals("2")) throw new Fail(1, "性别不正确");
        return sex;
    }

    private static boolean wechat(User u, String id) {
        return id != null && (id.equals(u.wechatOpenId) || id.equals(u.wechatUnionId));
    }

    private static Store.Upload image(Req r) {
        Store.Upload up = r.files.get("image");
        if (up == null || up.bytes.length == 0) throw new Fail(1, "请选择图片");
        return up;
    }

    /** The token user when an approved broker. */
    private static User broker(Req r) {
        User u = r.needUser();
        if (u.brokerStus == 0 || !u.brokerStatus.equals("1")) throw new Fail(1, "请先完成经纪人认证");
        return u;
    }

    /** The back office's decision: true to approve, false to refuse. */
    private static boolean approved(Req r) {
        String d = r.need("decision", "缺少审核结果");
        if (!d.equals("approve") && !d.equals("refuse")) throw new Fail(1, "审核结果为 approve 或 refuse");
        return d.equals("approve");
    }

    private static Store.Customer customer(Store st, Req r, User u) {
        Store.Customer c = st.customers.get(r.i("agent_custo_id", 0));
        if (c == null || c.owner != u.id) throw new Fail(1, "客户不存在");
        return c;
    }

    private static JsonObject customerJson(Store.Customer c) {
        JsonObject o = new JsonObject();
        o.addProperty("agent_custo_id", c.id);
        for (String k : CUSTOMER_FIELDS) o.add(k, c.fields.get(k));
        o.addProperty("status", c.status);
        o.addProperty("created_at", Store.time(c.createdAt));
        return o;
    }
}
