/*
 * Stands in for the app's server: bank discount channels (list with the member's open state, rate grids),
 * bank account opening requests (AB1903 to AB1907), the member's bank discount orders, and the home
 * page's banners, news, messages and "tjs" H5 address.
 */
package com.ralnonia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.ralnonia.stub.StubServer.*;

class Channels {

    /** An account request submitted for review gets the bank's answer this long after. */
    public static long reviewAfter = 5 * 60_000L;

    static final String[] PRIVATE_KEYS = {"trialRates", "grid", "activityReduceBp", "bankTypes"};
    /** A small orange PNG: each picture name in a channel's attachmentImgUrls is served as one of our files. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEUlEQVR4nGP4OosHjhiI4wAAqsIZsSh/DYAAAAAASUVORK5CYII=";

    static void register(StubServer s) {
        for (JsonElement e : s.data.getAsJsonArray("channels")) {
            List<String> links = new ArrayList<>();
            for (String n : str(e.getAsJsonObject(), "attachmentImgUrls").split(";")) {
                if (n.isEmpty()) continue;
                Upload u = new Upload();
                u.name = n;
                u.mediaType = "image/png";
                u.bytes = java.util.Base64.getDecoder().decode(PNG);
                links.add(s.linkOf(s.store(u)));
            }
            e.getAsJsonObject().addProperty("attachmentImgUrls", String.join(";", links));
        }
        s.on("/platform/web/bill/sd/channel/list/v2/AB1918", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : r.s.list("channels")) a.add(channel(r.s, c, r.m));
            return a;
        });
        s.on("/platform/web/bill/sd/channel/bankStraight/query/discount/rate/v1/AB1915", false, r -> {
            JsonObject c = byCode(r.s, (int) num(r.d, "sdChannelCode", 0));
            boolean commercial = "000001".equals(str(r.d, "billType"));
            JsonObject g = c.getAsJsonObject("grid");
            JsonArray rates = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> lv : c.getAsJsonObject("trialRates").entrySet()) {
                if (commercial != lv.getKey().equals("商票") || lv.getKey().equals("其他")) continue;
                for (int a = 0; a < g.getAsJsonArray("amounts").size(); a++) {
                    for (int d = 0; d < g.getAsJsonArray("dueMonths").size(); d++) {
                        BigDecimal rate = new BigDecimal(lv.getValue().getAsString())
                                .add(new BigDecimal(g.getAsJsonArray("amountAdd").get(a).getAsString()))
                                .add(new BigDecimal(g.getAsJsonArray("dueAdd").get(d).getAsString()));
                        rates.add(o("bankLevel", lv.getKey(), "billRate", rate.setScale(2).toPlainString(),
                                // the screen shows the last 10 characters: the cutoff day of the due-date bucket
                                "dueDate", java.time.LocalDate.now().plusMonths(g.getAsJsonArray("dueMonths").get(d).getAsInt()).toString(),
                                "billAmt", g.getAsJsonArray("amounts").get(a).getAsString()));
                    }
                }
            }
            return o("acceptResult", "1", "queryResult", "1", "queryResultDesc", "", "updateTime", now(),
                    "rateArrayList", rates, "sdBankChildList", commercial ? new JsonArray() : c.get("bankTypes"));
        });
        // ------------------------------------------------ account opening
        s.on("/platform/web/bill/sd/Account/insertSDAccountRequest/v1/AB1906", true, Channels::save);
        s.on("/platform/web/bill/sd/Account/querySDAccountsByEntMemberId/v1/AB1904", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : requests(r)) {
                if (a.get("_stage").getAsInt() < 2) continue;
                if (!empty(str(r.d, "sdChannelName")) && !str(a, "sdChannelName").contains(str(r.d, "sdChannelName"))) continue;
                if (r.d.has("localState") && !r.d.get("localState").isJsonNull() && a.get("localState").getAsInt() != r.d.get("localState").getAsInt()) continue;
                l.add(o("sdAccountId", a.get("sdAccountId"), "createTime", a.get("createTime"), "enterpriseName", a.get("enterpriseName"),
                        "localState", a.get("localState"), "memberName", a.get("memberName"), "permissions", 1,
                        "sdChannelName", a.get("sdChannelName")));
            }
            return page(l, r.d);
        });
        s.on("/platform/web/bill/sd/Account/getSDAccountDetailById/v1/AB1903", true, r -> Bills.pub(request(r, str(r.d, "sdAccountId"))));
        s.on("/platform/web/bill/sd/Account/verifyEntNameAndGetManuscript/v1/AB1905", true, r -> {
            JsonObject last = null;
            for (JsonObject a : requests(r)) {
                if (str(a, "enterpriseName").equals(str(r.d, "enterpriseName")) && a.get("sdChannelCode").getAsLong() == num(r.d, "sdChannelCode", -1)) {
                    if (last == null) last = a;
                }
            }
            if (last != null) return Bills.pub(last);
            JsonObject b = blank(r, (int) num(r.d, "sdChannelCode", 0));
            b.addProperty("enterpriseName", str(r.d, "enterpriseName"));
            return b;
        });
        s.on("/platform/web/bill/sd/Account/businessInformation/v1/AB1907", true, r -> {
            JsonObject e = enterprise(r.s, str(r.d, "certId").trim());
            if (e == null) throw fail("未查询到该企业的工商信息，请核对统一社会信用代码");
            return o("basicInc", o("enterpriseName", str(e, "entName"), "certId", str(e, "uscCode"), "userName", str(e, "legalName"),
                    "address1", str(e, "address"), "regDate", str(e, "registerDate"), "openDate", str(e, "registerDate"),
                    "idExpiry", str(e, "busiLicenseExpiryDate"), "registerCapital", str(e, "registerCapital"),
                    "paiclupCapital", str(e, "paidCapital"), "regCapCur", "人民币", "runStatus", "存续", "regOrg", str(e, "regOrg"),
                    "industryName", str(e, "businessType"), "industryCODE", "", "province", str(e, "province"), "coCode", "",
                    "coName", "", "entOrgCode", str(e, "uscCode").length() == 18 ? str(e, "uscCode").substring(8, 17) : "",
                    "financeType1", "", "offAreaCode", "", "cancelDate", "", "revokeDate", ""),
                    "mgrPersonInc", o("customerName", str(e, "legalName"), "dutyInc", "法定代表人"),
                    "holderIncVO", o("customerName", str(e, "holder"), "conType", "货币", "conDate", str(e, "registerDate"),
                            "subAmt", str(e, "registerCapital"), "subCur", "人民币", "investmentProp", str(e, "holderRatio"),
                            "relationShip", "股东"));
        });
        // ------------------------------------------------ bank discount orders
        s.on("/platform/web/bill/sd/bill/queryBankDiscountPageInfo/v1/ab1922", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : bills(r)) {
                if (!empty(str(r.d, "sdChannelName")) && !str(b, "sdChannelName").contains(str(r.d, "sdChannelName"))) continue;
                if (!empty(str(r.d, "startTime")) && str(b, "applyDate").compareTo(str(r.d, "startTime")) < 0) continue;
                if (!empty(str(r.d, "endTime")) && str(b, "applyDate").compareTo(str(r.d, "endTime")) > 0) continue;
                l.add(b);
            }
            return page(l, r.d);
        });
        s.on("/platform/web/bill/sd/bill/findSdBillInfo/v1/AB1921", true, r -> {
            for (JsonObject b : bills(r)) if (str(b, "billNo").equals(str(r.d, "billNo"))) return b;
            throw fail("未查询到该贴现记录");
        });
        // ------------------------------------------------ home, news, messages
        s.on("/platform/app/homePage/baseGlobalBanneruniversal/geList", false, r -> arr(r.s.list("banners")));
        s.on("/platform/web/news/bulletin/query/result/v1/AM3100", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : r.s.list("news")) {
                if (!empty(str(r.d, "newsType")) && !str(r.d, "newsType").equals(str(n, "newsType"))) continue;
                l.add(n);
            }
            l.sort((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : l) {
                out.add(o("newsCentreManager", o("id", str(n, "id"), "title", str(n, "title"), "newsType", n.get("newsType").getAsInt(),
                        "newsLead", str(n, "newsLead"), "newsPictureUrl", str(n, "picture"), "publishTime", str(n, "publishTime"),
                        "createTime", str(n, "publishTime"), "updateTime", str(n, "publishTime"), "copyWriterContentId", "W" + str(n, "id"),
                        "createrId", "", "createrName", "运营", "delFlag", 0, "desc", str(n, "newsLead"), "publishFlag", 1,
                        "publisherId", "", "publisherName", "运营", "updaterId", "", "updaterName", ""),
                        "newsCopyWriter", o("id", "W" + str(n, "id"), "copyWriterContent", str(n, "content"),
                                "createTime", str(n, "publishTime"), "updateTime", str(n, "publishTime"))));
            }
            return page(out, r.d);
        });
        s.on("/zy/internal/message/new/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = r.s.messages.size() - 1; i >= 0; i--) {
                JsonObject m = r.s.messages.get(i);
                if (str(m, "_memberId").equals(r.m.id)) l.add(m);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : l) out.add(Bills.pub(m));
            JsonObject p = page(out, r.d);
            for (JsonElement e : p.getAsJsonArray("list")) {
                for (JsonObject m : l) if (str(m, "msgNo").equals(str(e.getAsJsonObject(), "msgNo"))) m.addProperty("readState", 2);
            }
            return p;
        });
        s.on("/platform/web/sd/billOrder/tjs/h5page/url", false, r -> nz(r.s.tjsUrl));
    }

    /** A channel as BillTieBean, with this member's open state ("" none, "1" in review, "2" open, "3" refused). */
    static JsonObject channel(StubServer s, JsonObject c, Member m) {
        JsonObject v = c.deepCopy();
        for (String k : PRIVATE_KEYS) v.remove(k);
        String state = "";
        if (m != null) {
            for (int i = s.sdAccounts.size() - 1; i >= 0; i--) {
                JsonObject a = review(s, s.sdAccounts.get(i));
                if (str(a, "memberId").equals(m.id) && a.get("sdChannelCode").getAsInt() == c.get("sdChannelCode").getAsInt()
                        && a.get("_stage").getAsInt() >= 2) {
                    state = str(a, "localState");
                    break;
                }
            }
        }
        v.addProperty("openState", state);
        return v;
    }

    static JsonObject byCode(StubServer s, int code) {
        for (JsonObject c : s.list("channels")) if (c.get("sdChannelCode").getAsInt() == code) return c;
        throw fail("该渠道暂未开放");
    }

    static JsonObject enterprise(StubServer s, String usc) {
        for (JsonObject e : s.list("enterprises")) if (str(e, "uscCode").equalsIgnoreCase(usc)) return e;
        return null;
    }

    static JsonObject blank(Req r, int code) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"certId", "cnIdRegCity", "contactId", "contactName", "enmployeeNumber", "enterpriseName",
                "fileUrl1", "fileUrl2", "fileUrl4", "idExpiry", "mobile", "orgNature", "orgOwnerShipType", "paiclupCapital",
                "regDate", "registerCapital", "rejectReason", "sdAccountId", "sdChannelName", "sellSum", "sendExceReason", "totalAssets"}) {
            b.addProperty(k, "");
        }
        b.addProperty("createTime", now());
        b.addProperty("localState", 0);
        b.addProperty("memberId", r.m.id);
        b.addProperty("memberName", empty(str(r.m.info, "realName")) ? str(r.m.info, "nickName") : str(r.m.info, "realName"));
        b.addProperty("sdChannelCode", code);
        b.add("sdAccountManagerVOS", new JsonArray());
        return b;
    }

    /** AB1906: stage 1 the enterprise, stage 2 the two persons (then in review), stage 3 the files. */
    static Object save(Req r) {
        int stage = (int) num(r.d, "processStage", 1);
        JsonObject a;
        if (stage == 1) {
            int code = (int) num(r.d, "sdChannelCode", num(r.d, "sdCode", 0));
            JsonObject c = byCode(r.s, code);
            for (String k : new String[]{"enterpriseName", "certId", "contactName"}) {
                if (empty(str(r.d, k))) throw fail("100001", "请完善企业信息");
            }
            if (!str(r.d, "mobile").matches("1\\d{10}")) throw fail("130001", "手机号码错误");
            for (JsonObject x : requests(r)) {
                int st = x.get("localState").getAsInt();
                if (x.get("sdChannelCode").getAsInt() == code && x.get("_stage").getAsInt() >= 2 && (st == 1 || st == 2)) {
                    throw fail("该银行已有开户申请，请勿重复提交");
                }
            }
            a = blank(r, code);
            for (String k : a.keySet().toArray(new String[0])) {
                if (r.d.has(k) && r.d.get(k).isJsonPrimitive() && !k.equals("localState") && !k.equals("sdChannelCode")) a.add(k, r.d.get(k));
            }
            a.addProperty("sdAccountId", r.s.nextId("SA"));
            a.addProperty("sdChannelName", str(c, "sdChannelName"));
            a.addProperty("_stage", 1);
            r.s.sdAccounts.add(a);
        } else if (stage == 2) {
            a = request(r, str(r.d, "sdAccountId"));
            JsonArray managers = new JsonArray();
            for (JsonElement e : r.d.has("accountManagerRequests") ? r.d.getAsJsonArray("accountManagerRequests") : new JsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (empty(str(p, "customerName")) || empty(str(p, "certId"))) throw fail("100001", "请完善人员信息");
                if ("Ind01".equals(str(p, "certType")) && !Members.validId(str(p, "certId").trim().toUpperCase())) {
                    throw fail(str(p, "customerName") + "的身份证号码校验失败");
                }
                JsonObject m = new JsonObject();
                for (String k : new String[]{"certId", "certType", "cnIdRegCity", "customerName", "idExpiry", "investmentProp", "regDate", "relationShip"}) {
                    m.addProperty(k, str(p, k));
                }
                m.addProperty("customerType", (int) num(p, "customerType", 1));
                managers.add(m);
            }
            if (managers.size() < 2) throw fail("100001", "请完善人员信息");
            a.add("sdAccountManagerVOS", managers);
            a.addProperty("_stage", 2);
            a.addProperty("localState", 1);
            a.addProperty("rejectReason", "");
            a.addProperty("_submittedAt", System.currentTimeMillis());
            message(r.s, r.m.id, 113, "开户申请已提交", "您的" + str(a, "sdChannelName") + "开户申请已提交，请等待银行审核", str(a, "sdAccountId"));
        } else {
            a = empty(str(r.d, "sdAccountId")) ? latestDraft(r) : request(r, str(r.d, "sdAccountId"));
            for (String k : new String[]{"fileUrl1", "fileUrl2", "fileUrl4"}) {
                if (empty(str(r.d, k))) throw fail("100001", "请上传完整的开户资料");
                a.addProperty(k, str(r.d, k));
            }
        }
        return o("sdAccountId", str(a, "sdAccountId"));
    }

    static JsonObject latestDraft(Req r) {
        List<JsonObject> l = requests(r);
        if (l.isEmpty()) throw fail("开户申请不存在");
        return l.get(0);
    }

    /** The member's requests, newest first, with the bank's review applied when due. */
    static List<JsonObject> requests(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = r.s.sdAccounts.size() - 1; i >= 0; i--) {
            JsonObject a = review(r.s, r.s.sdAccounts.get(i));
            if (str(a, "memberId").equals(r.m.id)) l.add(a);
        }
        return l;
    }

    static JsonObject request(Req r, String id) {
        for (JsonObject a : requests(r)) if (str(a, "sdAccountId").equals(id)) return a;
        throw fail("开户申请不存在");
    }

    /** The bank's review: passes with a valid credit code of a known enterprise and the licence and ID pictures. */
    static JsonObject review(StubServer s, JsonObject a) {
        if (a.get("localState").getAsInt() != 1 || System.currentTimeMillis() < a.get("_submittedAt").getAsLong() + reviewAfter) return a;
        String reason = "";
        if (enterprise(s, str(a, "certId")) == null) reason = "统一社会信用代码与企业名称不符";
        else if (empty(str(a, "fileUrl1")) || empty(str(a, "fileUrl2"))) reason = "开户资料不完整，请补充营业执照及法定代表人身份证";
        a.addProperty("localState", reason.isEmpty() ? 2 : 3);
        a.addProperty("rejectReason", reason);
        message(s, str(a, "memberId"), 114, reason.isEmpty() ? "开户成功" : "开户失败",
                str(a, "sdChannelName") + (reason.isEmpty() ? "开户申请已审核通过" : "开户申请未通过：" + reason), str(a, "sdAccountId"));
        return a;
    }

    /** Lets every request in review get its answer now. */
    static void reviewAll(StubServer s) {
        for (JsonObject a : s.sdAccounts) {
            if (a.get("localState").getAsInt() == 1) {
                a.addProperty("_submittedAt", 0L);
                review(s, a);
            }
        }
    }

    static void message(StubServer s, String memberId, int busiType, String title, String content, String param) {
        s.messages.add(o("msgNo", s.nextId("MSG"), "messageDetailId", s.messages.size() + 1, "msgTitle", title, "msgContent", content,
                "busiType", busiType, "msgType", 1, "acceptType", 1, "client", 2, "contentType", 1, "platform", 9,
                "readState", 1, "sendState", 1, "timing", 0, "sender", "系统", "readableRole", "", "orgNo", "", "msgUrl", "",
                "createTime", now(), "sendTime", now(), "params", GSON.toJson(o("busiType", String.valueOf(busiType), "param1", param,
                        "param2", "", "param3", "")), "_memberId", memberId));
    }

    /** The member's bank discount orders (data.json "sdBills", by mobile). */
    static List<JsonObject> bills(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : r.s.list("sdBills")) {
            if (!str(b, "mobile").equals(r.m.mobile)) continue;
            b.remove("mobile");
            l.add(b);
        }
        l.sort((x, y) -> str(y, "applyDate").compareTo(str(x, "applyDate")));
        return l;
    }
}
