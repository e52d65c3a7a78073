/*
 * Stands in for the app's server: members, SMS codes, sign-in (password, code, WeChat), tokens, profile,
 * real-name check, invite codes and file upload.
 */
package com.ralnonia.stub;

import com.google.gson.JsonObject;

import static com.ralnonia.stub.StubServer.*;

class Members {

    static void register(StubServer s) {
        s.on("/zy/web/member/login/send/msg", false, r -> {
            String mobile = str(r.d, "mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("130001", "手机号码错误");
            String code = String.format("%06d", r.s.random.nextInt(1_000_000));
            r.s.smsCodes.put(mobile, code);
            r.s.smsTimes.put(mobile, System.currentTimeMillis());
            log("SMS code for " + mobile + ": " + code);
            return "发送成功";
        });
        s.on("/zy/web/tx/app/register/one/v1/DP2105", false, r -> {
            String mobile = str(r.d, "mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("130001", "手机号码错误");
            r.s.checkSms(mobile, str(r.d, "msgCode"));
            if (r.s.byMobile(mobile) != null) throw fail("110001", "该手机号已注册，请直接登录");
            Member m = create(r.s, mobile, null);
            Member inviter = byInvite(r.s, str(r.d, "inviteCode"));
            if (inviter != null) m.invitedBy = inviter.id;
            return login(r.s, m, r.s.newSession(m));
        });
        s.on("/zy/web/tx/app/register/two/v1/DP2106", false, r -> {
            Session se = r.session != null ? r.session : r.s.tokens.get(str(r.d, "token"));
            if (se == null || se.tokenExp < System.currentTimeMillis()) throw fail("400001", "Token已失效");
            Member m = r.s.members.get(se.memberId);
            if (!empty(str(r.d, "memberId")) && !m.id.equals(str(r.d, "memberId"))) throw fail("110001", "会员信息不符");
            m.password = checkPassword(str(r.d, "password"), str(r.d, "verifyPassword"));
            return login(r.s, m, se);
        });
        s.on("/zy/web/tx/app/login/v1/DP2101", false, r -> {
            String mobile = str(r.d, "mobile");
            Member m = r.s.byMobile(mobile);
            if ("2".equals(str(r.d, "falg"))) {
                r.s.checkSms(mobile, str(r.d, "msgCode"));
                if (m == null) m = create(r.s, mobile, null);
            } else if (m == null || m.password == null || !m.password.equals(str(r.d, "password"))) {
                throw fail("110001", "手机号或密码错误");
            }
            return login(r.s, m, r.s.newSession(m));
        });
        s.on("/zy/web/tx/app/refresh/v1/DP2107", false, r -> {
            Session se = r.s.refreshTokens.get(str(r.d, "refreshToken"));
            if (se == null || se.refused || se.refreshExp < System.currentTimeMillis()) {
                throw fail("400003", "RefreshToken验证失败");
            }
            r.s.tokens.remove(se.token);
            se.token = "tk" + Long.toHexString(r.s.random.nextLong() & Long.MAX_VALUE) + r.s.nextId("");
            se.tokenExp = System.currentTimeMillis() + tokenTtl;
            r.s.tokens.put(se.token, se);
            return o("ryxSessionId", se.token, "token", se.token, "refreshToken", se.refresh);
        });
        s.on("/zy/web/tx/app/wx/login/v1/DP2112", false, r -> {
            JsonObject wx = wechat(r.s, str(r.d, "code"));
            Member m = byOpenid(r.s, str(wx, "openid"));
            if (m == null) return o("wechatUserInfo", wx);
            return o("wechatUserInfo", wx, "txAppLoginResultResp", login(r.s, m, r.s.newSession(m)));
        });
        s.on("/zy/web/tx/app/reglogin/v1/DP2108", false, r -> {
            String mobile = str(r.d, "mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("130001", "手机号码错误");
            r.s.checkSms(mobile, str(r.d, "smscode"));
            JsonObject wx = r.d.has("wechatUserInfo") && r.d.get("wechatUserInfo").isJsonObject()
                    ? r.d.getAsJsonObject("wechatUserInfo") : new JsonObject();
            if (empty(str(wx, "openid"))) throw fail("110001", "微信信息缺失，请重新授权");
            Member other = byOpenid(r.s, str(wx, "openid"));
            Member m = r.s.byMobile(mobile);
            if (m == null) m = create(r.s, mobile, null);
            if (other != null && other != m) throw fail("110001", "该微信已绑定其他手机号");
            bindWechat(m, wx);
            Member inviter = byInvite(r.s, str(r.d, "extensionCode"));
            if (inviter != null && m.invitedBy == null && inviter != m) m.invitedBy = inviter.id;
            return login(r.s, m, r.s.newSession(m));
        });
        s.on("/zy/web/tx/app/bindwx/v1/DP2110", true, r -> {
            JsonObject wx = wechat(r.s, str(r.d, "code"));
            Member other = byOpenid(r.s, str(wx, "openid"));
            if (other != null && other != r.m) throw fail("110001", "该微信已绑定其他账号");
            bindWechat(r.m, wx);
            return o("isWxInfo", "1", "wxNickName", str(wx, "nickname"));
        });
        s.on("/zy/web/tx/app/bind/extendsion/v1/AM3025", true, r -> {
            Member m = r.s.members.get(str(r.d, "memberId"));
            if (m == null) m = r.m;
            Member inviter = byInvite(r.s, str(r.d, "extendCode"));
            if (inviter == null) return o("resultType", 2, "resultMsg", "邀请码不存在");
            if (inviter == m) return o("resultType", 2, "resultMsg", "不能绑定自己的邀请码");
            if (m.invitedBy != null) return o("resultType", 2, "resultMsg", "已绑定过邀请码");
            m.invitedBy = inviter.id;
            return o("resultType", 1, "resultMsg", "绑定成功");
        });
        s.on("/zy/web/tx/app/return/login/psw/v1/DP2102", false, r -> {
            Member m = r.s.byMobile(str(r.d, "mobile"));
            if (m == null) throw fail("130001", "该手机号未注册");
            return o("mobile", m.mobile, "realNameVrfy", m.info.get("realNameVrfy").getAsInt(), "result", true);
        });
        s.on("/zy/web/tx/app/return/login/psw/v1/DP2103", false, r -> {
            String mobile = str(r.d, "mobile");
            Member m = r.s.byMobile(mobile);
            if (m == null) throw fail("130001", "该手机号未注册");
            r.s.checkSms(mobile, str(r.d, "msgCode"));
            boolean ok = num(r.d, "realNameVrfy", 1) != 2
                    || str(r.d, "idCard").trim().length() >= 6   // the screen asks for the ID's last six
                    && str(m.info, "idCard").toUpperCase().endsWith(str(r.d, "idCard").trim().toUpperCase());
            if (ok) r.s.resetAllowed.put(mobile, "1");
            return o("mobile", mobile, "realNameVrfy", m.info.get("realNameVrfy").getAsInt(), "result", ok);
        });
        s.on("/zy/web/tx/app/return/login/psw/v1/DP2104", false, r -> {
            String mobile = str(r.d, "mobile");
            Member m = r.s.byMobile(mobile);
            if (m == null || r.s.resetAllowed.remove(mobile) == null) throw fail("110001", "请先完成验证码校验");
            m.password = checkPassword(str(r.d, "newPassword"), str(r.d, "verifyPassword"));
            return o("mobile", mobile, "result", true);
        });
        s.on("/zy/web/member/login/query", true, r -> r.m.info);
        s.on("/zy/web/member/login/modify/base", true, r -> {
            for (String k : new String[]{"nickName", "profilePath", "email"}) {
                if (!empty(str(r.d, k))) r.m.info.addProperty(k, str(r.d, k));
            }
            if (r.d.has("sex") && !r.d.get("sex").isJsonNull()) r.m.info.add("sex", r.d.get("sex"));
            return r.m.info;
        });
        s.on("/zy/web/wx/idcard/authen", true, r -> {
            String name = str(r.d, "realName").trim();
            String id = str(r.d, "idcard").trim().toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return o("result", 2, "remark", "姓名格式不正确");
            if (!validId(id)) return o("result", 2, "remark", "身份证号码校验失败");
            r.m.info.addProperty("realName", name);
            r.m.info.addProperty("idCard", id);
            r.m.info.addProperty("realNameVrfy", 2);
            return o("result", 1, "remark", "认证成功");
        });
        s.on("/zy/file/upload/one", true, r -> {
            if (r.files.isEmpty()) throw fail("120002", "上传文件失败");
            Upload u = r.s.store(r.files.get(0));
            u.memberId = r.m.id;
            for (int i = 1; i < r.files.size(); i++) r.s.store(r.files.get(i)).memberId = r.m.id;
            return o("fileLink", r.s.linkOf(u));
        });
    }

    /** Members listed in data.json ("members"), WeChat identities bound as listed. */
    static void seed(StubServer s) {
        for (JsonObject j : s.list("members")) {
            Member m = create(s, str(j, "mobile"), empty(str(j, "password")) ? null : str(j, "password"));
            for (String k : new String[]{"nickName", "realName", "idCard", "email"}) {
                if (j.has(k)) m.info.addProperty(k, str(j, k));
            }
            if (!empty(str(j, "realName"))) m.info.addProperty("realNameVrfy", 2);
            if (!empty(str(j, "inviteCode"))) m.info.addProperty("inviteCode", str(j, "inviteCode"));
        }
        for (JsonObject w : s.list("wechatUsers")) {
            Member m = s.byMobile(str(w, "boundMobile"));
            if (m != null) bindWechat(m, w);
        }
    }

    static Member create(StubServer s, String mobile, String password) {
        Member m = new Member();
        m.id = s.nextId("M");
        m.mobile = mobile;
        m.password = password;
        String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
        m.info = o("memberId", m.id, "memberType", 1, "memberRole", 1, "loginName", mobile, "nickName", "用户" + tail,
                "mobile", mobile, "realName", "", "idCard", "", "sex", 0, "state", 1, "email", "", "realNameVrfy", 1,
                "emailVrfy", 0, "inviteCode", "YQ" + m.id.substring(1), "isBinkCard", 0, "firstLogin", 0,
                "profilePath", "", "wxNickName", "", "isWxInfo", "0");
        s.members.put(m.id, m);
        return m;
    }

    /** The LoginRData answer for this member and session. */
    static JsonObject login(StubServer s, Member m, Session se) {
        boolean psw = m.password != null;
        return o("token", se.token, "ryxSessionId", se.token, "refreshToken", se.refresh, "hasLoginPsw", psw,
                "hasLoginPswInt", psw ? 1 : 0, "entMemberId", "", "entNo", "", "headPhotoUrl", str(m.info, "profilePath"),
                "hasCommitEndorse", 0, "hasSuperManager", false, "hasTxPsw", false, "hasTxPswInt", 0,
                "extensionCodeUseFlag", m.invitedBy != null ? 1 : 0, "txAppMemberBaseInfoVO", m.info.deepCopy());
    }

    static String checkPassword(String p, String v) {
        if (p.length() < 6 || p.length() > 20 || !p.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+")) {
            throw fail("110001", "密码须为6-20位字母和数字组合");
        }
        if (!p.equals(v)) throw fail("110001", "两次输入的密码不一致");
        return p;
    }

    static Member byInvite(StubServer s, String code) {
        if (empty(code)) return null;
        for (Member m : s.members.values()) if (code.trim().equalsIgnoreCase(str(m.info, "inviteCode"))) return m;
        return null;
    }

    static Member byOpenid(StubServer s, String openid) {
        for (Member m : s.members.values()) if (openid.equals(m.wxOpenid)) return m;
        return null;
    }

    static void bindWechat(Member m, JsonObject wx) {
        m.wxOpenid = str(wx, "openid");
        m.info.addProperty("wxNickName", str(wx, "nickname"));
        m.info.addProperty("isWxInfo", "1");
    }

    /** WeChat stand-in: a sign-in code names a WeChat identity (listed in data.json, else derived from the code). */
    static JsonObject wechat(StubServer s, String code) {
        if (empty(code)) throw fail("110001", "微信授权失败");
        for (JsonObject w : s.list("wechatUsers")) {
            if (code.equals(str(w, "code"))) {
                w.remove("code");
                w.remove("boundMobile");
                return w;
            }
        }
        // Unlike WeChat's own sign-in, where the app's code is exchanged with WeChat's server for
        // the user's real identity and works only once, this accepts any non-empty code. A code
        // listed in data.json gives that listed identity each time it is used, since the copy
        // returned by list is changed and not the data itself. Any other code gives an openid,
        // unionid and nickname taken from slices of its MD5, so the same code always names the
        // same identity.
        String h = md5(code);
        return o("openid", "oWx" + h.substring(0, 24), "unionid", "uWx" + h.substring(8, 32),
                "nickname", "微信用户" + h.substring(0, 4), "sex", "0", "province", "", "city", "", "country", "CN",
                "headimgurl", "", "privilege", "", "session_key", "");
    }

    /** 18-digit resident ID number: digits, a real birth date and the ISO 7064 check character. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
