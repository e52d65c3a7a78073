/*
 * Stands in for the app's server: bill recognition (front, backs, licence), pricing (quotes, price
 * calculation, the discount trial), the home page estimates made from the quotes given, and the
 * member's orders (commit, lists, the three detail lookups, endorsement).
 */
package com.ralnonia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.ralnonia.stub.StubServer.*;

/**
 * Serves bill recognition, pricing, the home estimates and orders from the server's shared lists.
 * Pictures become bill fields by hashing their bytes. Each quote is priced by offer from a
 * transferee's rate table and stored under a price id, which commit and AB5009 look up again.
 * Chosen quotes are kept in quotes for the estimates. Orders carry a hidden _state (1 awaiting
 * endorsement, 2 endorsed, 3 settled, 4 expired), which mine(Req) moves on by the clock whenever
 * the member's orders are read. Underscore fields stay internal: pub drops them, and the other
 * responses copy only chosen fields.
 */
class Bills {

    /** An order waits this long for its endorsement; an endorsed order is settled this long after. */
    public static long orderTtl = 30 * 60_000L;
    public static long settleAfter = 10 * 60_000L;

    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(StubServer s) {
        // ------------------------------------------------ recognition
        s.on("/zy/ocr/v1/image", true, r -> front(r.s, image(r.s, str(r.d, "imageUrl")), str(r.d, "imageUrl")));
        s.on("/zy/ziying/order/app/ocrBack", true, r -> {
            JsonArray out = new JsonArray();
            List<String> names = names(r.s);
            String holder = null;
            int i = 0;
            for (JsonElement e : r.d.has("imageUrls") ? r.d.getAsJsonArray("imageUrls") : new JsonArray()) {
                // No text is read from the backs. Each page's hash picks names from the enterprise
                // list, and the first page's hash chooses the first endorser. Each endorsee
                // becomes the next page's endorser, and the endorsement dates start 40 days ago
                // and move one day later per page.
                long h = hash(image(r.s, e.getAsString()));
                if (holder == null) holder = names.get((int) (h % names.size()));
                String next = names.get((int) ((h / 7 + 1 + i) % names.size()));
                if (next.equals(holder)) next = names.get((names.indexOf(holder) + 1) % names.size());
                out.add(o("endorserName", holder, "endorseeName", next, "billFlag", "0",
                        "endorseTime", LocalDate.now().minusDays(40 - i).toString()));
                holder = next;
                i++;
            }
            if (out.size() == 0) throw fail("140001", "ocr识别失败");
            return out;
        });
        s.on("/zy/ziying/order/app/verifyRisk", true, r -> {
            JsonObject bill = r.d.has("ocrInfoVo") && r.d.get("ocrInfoVo").isJsonObject() ? r.d.getAsJsonObject("ocrInfoVo") : new JsonObject();
            // The risk check is only these rules: a 30-character bill number, a parsable due date
            // after today, each endorser matching the previous endorsee, and the given endorsee
            // appearing in no endorsement. isFlaw is 2 when all of them hold and 1 otherwise.
            boolean ok = str(bill, "billNo").length() == 30 && due(str(bill, "expiryDate")) != null
                    && due(str(bill, "expiryDate")).isAfter(LocalDate.now());
            String prev = null;
            String endorsee = str(r.d, "endorseName");
            for (JsonElement e : r.d.has("ocrReverseSideInfos") ? r.d.getAsJsonArray("ocrReverseSideInfos") : new JsonArray()) {
                JsonObject b = e.getAsJsonObject();
                if (prev != null && !prev.equals(str(b, "endorserName"))) ok = false;   // broken chain
                if (!empty(endorsee) && (endorsee.equals(str(b, "endorserName")) || endorsee.equals(str(b, "endorseeName")))) {
                    ok = false;                                                          // returning endorsement
                }
                prev = str(b, "endorseeName");
            }
            return o("isFlaw", ok ? 2 : 1);
        });
        s.on("/platform/ocr/license/image/v1/CA0003", true, r -> {
            // The licence fields come from one enterprise in the data, chosen by the upload's hash
            // rather than by the picture's text; credit and certificate both carry its uscCode.
            long h = hash(image(r.s, str(r.d, "imageUrl")));
            List<JsonObject> ents = r.s.list("enterprises");
            JsonObject e = ents.get((int) (h % ents.size()));
            return o("companyName", str(e, "entName"), "credit", str(e, "uscCode"), "legalName", str(e, "legalName"),
                    "registerAddress", str(e, "address"), "registerDate", str(e, "registerDate"),
                    "registeredCapital", str(e, "registerCapital"), "indate", str(e, "busiLicenseExpiryDate"),
                    "businessScope", str(e, "businessScope"), "businessType", str(e, "businessType"),
                    "organizationType", str(e, "businessType"), "certificate", str(e, "uscCode"));
        });
        // ------------------------------------------------ pricing
        s.on("/zy/enterprise/capital/billrepe/query/quote/price", true, r -> {
            long amount = num(r.d, "billMoney", 0);
            LocalDate due = due(str(r.d, "dutDate"));
            JsonObject branch = branch(r.s, str(r.d, "bankcode"));
            check(amount, due);
            if (branch == null) throw fail("未查询到该承兑行，请核对行号");
            JsonObject best = null;
            for (JsonObject t : r.s.list("transferees")) {
                String code = str(r.d, "appointCapitalerCode");
                if (!empty(code) && !code.equalsIgnoreCase(str(t, "capitalCode"))) continue;
                JsonObject q = offer(r.s, t, amount, due, branch);
                if (best == null || q.get("discountAmount").getAsLong() > best.get("discountAmount").getAsLong()) best = q;
            }
            if (best == null) throw fail("未找到该资方报价，请核对资方编号");
            remember(r.s, best.get("transfereeEntName").getAsString(), amount, due, best.get("rateYear").getAsString(), branch);
            return best;
        });
        s.on("/zy/enterprise/capital/billrepe/calculate/price/v1/AB5009", true, r -> {
            JsonObject p = priceId(r.s, str(r.d, "autoApplyPriceId"));
            long amount = num(r.d, "draftAmount", 0);
            LocalDate due = due(str(r.d, "expiryDate"));
            check(amount, due);
            JsonObject q = offer(r.s, transferee(r.s, str(p, "companyId")), amount, due, branch(r.s, str(p, "nodeCode")));
            return o("discountAmount", q.get("discountAmount"), "discountInterest", q.get("discountInterest"),
                    "discountRate", q.get("rateYear"), "discountTen", q.get("discountTen"), "draftAmount", amount,
                    "feePerTen", q.get("feePerten"), "fee", q.get("fee"), "interestDays", q.get("interestDays"),
                    "monthRate", new BigDecimal(str(q, "rateYear")).divide(BigDecimal.valueOf(12), 8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(),
                    "yearRate", q.get("rateYear"), "feeType", q.get("feeType"), "adjustDays", q.get("_adjustDays"));
        });
        s.on("/platform/web/bill/sd/channel/query/discount/trial/v4/AB1919", true, Bills::trial);
        s.on("/zy/web/bill/v2/addSdCalculatorRecord/AB4000", false, r -> {
            long yuan = num(r.d, "billAmount", 0);
            LocalDate due = due(str(r.d, "dueDt"));
            check(yuan * 100, due);
            remember(r.s, "计算器试算", yuan * 100, due, "", null);
            return "ok";
        });
        s.on("/zy/enterprise/capital/billrepe/prices/list/v1/AB5006", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : r.s.list("transferees")) {
                for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("rates").entrySet()) {
                    long fpt = num(t, "feePerTen", 0);
                    out.add(o("companyId", str(t, "companyId"), "companyName", str(t, "companyName"),
                            "acceptorBankTypeDesc", e.getKey(), "acceptorBankNodeName", e.getKey() + "承兑",
                            "feeType", fpt > 0 ? 2 : 1, "rateYear", e.getValue().getAsString(), "feePerTen", fpt, "fee", fpt));
                }
            }
            return out;
        });
        s.on("/zy/enterprise/capital/query/company/info", false, r -> {
            for (JsonObject t : r.s.list("transferees")) {
                if (str(t, "companyId").equals(str(r.d, "entMemberId")) || str(t, "orgNo").equals(str(r.d, "orgNo"))) {
                    JsonObject ent = t.getAsJsonObject("enterprise");
                    ent.addProperty("entMemberId", str(t, "companyId"));
                    ent.addProperty("orgNo", str(t, "orgNo"));
                    ent.addProperty("entName", str(t, "companyName"));
                    return o("enterpriseInfo", ent, "addressInfo", t.get("address"));
                }
            }
            throw fail("未查询到该企业信息");
        });
        // ------------------------------------------------ home estimates
        s.on("/platform/web/sd/billOrder/sdTrialInfo/AB4001", false, r -> totals(quotes(r.s, true)));
        s.on("/platform/web/sd/billOrder/sdTrialList/AB4002", false, r -> rows(quotes(r.s, true), 1));
        s.on("/platform/web/sd/billOrder/sdTrialHistoryInfo/AB4003", false, r -> totals(quotes(r.s, false)));
        s.on("/platform/web/sd/billOrder/sdTrialHistoryList/AB4004", false, r -> rows(quotes(r.s, false), 2));
        // ------------------------------------------------ orders
        s.on("/zy/ziying/order/app/addAutoApplyOrder", true, Bills::commit);
        s.on("/zy/ziying/order/app/autoApplyOrderListByApp", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            String state = str(r.d, "state");
            for (JsonObject od : mine(r)) {
                if (!empty(state) && !state.equals(str(od, "_state"))) continue;
                l.add(o("autoApplyOrderDetailId", od.get("autoApplyOrderDetailId"), "applyOrderId", od.get("applyOrderId"),
                        "billNo", od.get("billNo"), "billMoney", od.get("billMoney"), "discountAmount", od.get("discountAmount"),
                        "companyName", od.get("companyName"), "state", od.get("_state"), "orderType", od.get("orderType"),
                        "failureTime", od.get("failureTime")));
            }
            return page(l, r.d);
        });
        s.on("/zy/ziying/order/app/autoApplyOrderNum", true, r -> {
            int[] n = new int[5];
            for (JsonObject od : mine(r)) n[od.get("_state").getAsInt()]++;
            return o("waitEndorsementNum", n[1], "waitReceivableNum", n[2], "receivableNum", n[3]);
        });
        s.on("/zy/ziying/order/app/autoApplyOrderDetail", true, r -> pub(find(r, "autoApplyOrderDetailId", str(r.d, "autoApplyOrderDetailId"))));
        s.on("/zy/ziying/order/buybill/detailByApp", true, r -> apply(r.s, find(r, "applyOrderId", str(r.d, "applyNo"))));
        s.on("/zy/ziying/order/laborOrder/detail", true, r -> apply(r.s, find(r, "applyOrderId", str(r.d, "orderId"))));
        s.on("/zy/ziying/order/app/confirmEndorse", true, r -> {
            JsonObject od = find(r, "autoApplyOrderDetailId", str(r.d, "autoApplyOrderDetailId"));
            if (od.get("_state").getAsInt() != 1) throw fail("订单当前状态不能确认背书");
            od.addProperty("_state", 2);
            od.addProperty("autoApplyOrderDetailStatus", 3);
            od.addProperty("endorseFlag", 1);
            od.addProperty("applyOrderId", r.s.nextId(od.get("orderType").getAsInt() == 2 ? "LB" : "ZY"));
            od.addProperty("_endorsedAt", System.currentTimeMillis());
            od.addProperty("updateTime", now());
            flow(od, "确认背书", str(r.m.info, "nickName"), "已完成背书，等待受让方签收");
            return o("applyNo", od.get("applyOrderId"), "memberId", r.m.id, "entMemberId", od.get("companyId"),
                    "openEndorseBankNo", od.get("openEndorseBankNo"), "endorseNo", od.get("endorseNo"));
        });
    }

    /** Quotes given before the start (data.json "quoteHistory"), for the history estimates. */
    static void seed(StubServer s) {
        for (JsonObject q : s.list("quoteHistory")) {
            remember(s, str(q, "enterpriseName"), num(q, "billAmount", 0), LocalDate.now().plusDays(num(q, "dueInDays", 90)),
                    str(q, "rateYear"), null);
            s.quotes.get(s.quotes.size() - 1).addProperty("_day", LocalDate.now().minusDays(num(q, "daysAgo", 1)).toString());
        }
    }

    // ================================================================ recognition

    /** The bytes of one of our uploads, or 140001 when they can't be decoded as a picture. */
    static byte[] image(StubServer s, String link) {
        Upload u = s.uploadAt(link);
        try {
            if (u != null && ImageIO.read(new ByteArrayInputStream(u.bytes)) != null) return u.bytes;
        } catch (IOException e) {
            // a damaged picture, as one that can't be read at all
        }
        throw fail("140001", "ocr识别失败");
    }

    static long hash(byte[] b) {
        return Long.parseLong(md5(new String(b, java.nio.charset.StandardCharsets.ISO_8859_1)).substring(0, 12), 16);
    }

    /** Bill face: number, amount, dates and acceptor picked deterministically from the picture's content. */
    static JsonObject front(StubServer s, byte[] img, String link) {
        // Every face field follows from the hash. For example, a 12-digit branch code gives a bill
        // number of 1 + 12 + 8 + 9 = 30 characters, the length that verifyRisk and commit require.
        // The due date falls 30 to 359 days ahead, because h / 7 % 330 runs from 0 to 329.
        long h = hash(img);
        List<JsonObject> branches = s.list("branches");
        JsonObject b = branches.get((int) (h % branches.size()));
        long yuan = (h / 31 % 500 + 1) * 10_000L;                       // 1 to 500 万元
        LocalDate due = LocalDate.now().plusDays(30 + h / 7 % 330);
        LocalDate issue = due.minusMonths(6);
        List<String> names = names(s);
        String billNo = (str(b, "level").equals("商票") ? "2" : "1") + str(b, "nodeCode")
                + issue.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%09d", h % 1_000_000_000L);
        return o("billNo", billNo, "billMoney", yuan / 10_000.0, "billMoney1", yuan * 100, "expiryDate", due.toString(),
                "acptDt", issue.toString(), "bankCode", str(b, "nodeCode"), "bankName", str(b, "bankName"),
                "fullName", str(b, "nodeName"), "billStatus", "1", "remitterName", names.get((int) (h / 3 % names.size())),
                "payeeName", names.get((int) (h / 5 % names.size())), "urlLink", link, "appointCode", "");
    }

    static List<String> names(StubServer s) {
        List<String> l = new ArrayList<>();
        for (JsonObject e : s.list("enterprises")) l.add(str(e, "entName"));
        return l;
    }

    // ================================================================ pricing

    static LocalDate due(String d) {
        try {
            return LocalDate.parse(d.trim().replace('/', '-').substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    static void check(long fen, LocalDate due) {
        if (fen <= 0) throw fail("100001", "请输入正确的票面金额");
        if (due == null) throw fail("100001", "请选择到期日");
        if (!due.isAfter(LocalDate.now())) throw fail("到期日必须大于当前时间");
        if (due.isAfter(LocalDate.now().plusYears(1))) throw fail("到期日超出一年，暂不支持贴现");
    }

    static JsonObject branch(StubServer s, String code) {
        for (JsonObject b : s.list("branches")) if (str(b, "nodeCode").equals(code)) return b;
        return null;
    }

    static String level(JsonObject branch) {
        return branch == null ? "其他" : str(branch, "level");
    }

    static JsonObject transferee(StubServer s, String id) {
        for (JsonObject t : s.list("transferees")) if (str(t, "companyId").equals(id)) return t;
        throw fail("报价已失效，请重新询价");
    }

    /** Days a bill bears interest: today to the due date, plus the days to the next working day. */
    static int adjust(LocalDate due) {
        // Only Saturday and Sunday push the due date here, so a holiday on a weekday adds nothing;
        // the calendarInfo built in offer always reports holidayLegal 0 and an empty holidayName.
        return due.getDayOfWeek() == DayOfWeek.SATURDAY ? 2 : due.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0;
    }

    /**
     * One transferee's quote (PricecommitBean), all money in fen: interest = amount x yearly rate x days / 360
     * plus amount / 100,000 yuan x fee per 100,000 (BillUtil.getTiexian); received = amount - interest.
     */
    static JsonObject offer(StubServer s, JsonObject t, long fen, LocalDate due, JsonObject branch) {
        String lvl = level(branch);
        JsonObject rates = t.getAsJsonObject("rates");
        String rate = rates.has(lvl) ? rates.get(lvl).getAsString() : rates.get("其他").getAsString();
        int adj = adjust(due);
        int days = (int) ChronoUnit.DAYS.between(LocalDate.now(), due) + adj;
        long fpt = num(t, "feePerTen", 0);
        BigDecimal r = new BigDecimal(rate);
        // Rates are fractions here. 10,000,000 fen (100,000 yuan) at 0.02 for 90 days gives 50,000
        // fen of interest, and a fee of 1,000 fen per 100,000 yuan adds 10,000,000 × 1,000 /
        // 10,000,000 = 1,000, so 9,949,000 fen is received. For the same inputs, perTen below is
        // 50,000 + 1,000 = 51,000.
        long interest = BigDecimal.valueOf(fen).multiply(r).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(360), 0, RoundingMode.HALF_UP).longValue()
                + BigDecimal.valueOf(fen).multiply(BigDecimal.valueOf(fpt)).divide(BigDecimal.valueOf(10_000_000), 0, RoundingMode.HALF_UP).longValue();
        long perTen = BigDecimal.valueOf(10_000_000).multiply(r).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(360), 0, RoundingMode.HALF_UP).longValue() + fpt;
        String pid = "AP" + md5(str(t, "companyId") + "/" + (branch == null ? "" : str(branch, "nodeCode"))).substring(0, 14);
        s.priceIds.put(pid, o("companyId", str(t, "companyId"), "nodeCode", branch == null ? "" : str(branch, "nodeCode")));
        JsonObject endorse = t.getAsJsonObject("endorse").deepCopy();
        endorse.addProperty("orgNo", str(t, "orgNo"));
        endorse.addProperty("enterpriseId", str(t, "companyId"));
        JsonObject q = o("resultFlag", 1, "resultMsg", "", "autoApplyPriceId", pid, "discountAmount", fen - interest,
                "discountInterest", interest, "discountTen", perTen, "fee", fpt > 0 ? perTen : 0, "feePerten", fpt,
                "feeType", fpt > 0 ? 2 : 1, "flawData", str(t, "flawData"), "flawOtherData", str(t, "flawOtherData"),
                "hasTaxationFlag", num(t, "hasTaxationFlag", 1), "interestDays", days, "rateYear", rate,
                "transfereeEntMemberId", str(t, "companyId"), "transfereeEntName", str(t, "companyName"),
                "transfereeRemark", str(t, "remark"), "updateTime", now(), "transferEndorseInfo", endorse,
                "calendarInfo", o("dayFull", due.toString(), "days", String.valueOf(due.getDayOfMonth()), "daysType", adj > 0 ? 2 : 1,
                        "holidayLegal", 0, "holidayName", "", "id", due.getDayOfYear(), "months", String.valueOf(due.getMonthValue()),
                        "orgName", str(t, "companyName"), "orgNo", str(t, "orgNo"), "weekCode", due.getDayOfWeek().getValue(),
                        "weekDesc", WEEK[due.getDayOfWeek().getValue() - 1], "years", String.valueOf(due.getYear())),
                "_adjustDays", adj, "_finance", t.get("finance"), "_orderType", num(t, "orderType", 1));
        return q;
    }

    static JsonObject priceId(StubServer s, String id) {
        JsonObject p = s.priceIds.get(id);
        if (p == null) throw fail("报价已失效，请重新询价");
        return p;
    }

    /** The discount trial: each bank channel's discount, and the transferees' offers, filtered and sorted. */
    static Object trial(Req r) {
        StubServer s = r.s;
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(str(r.d, "faceAmount").replace(",", ""));
        } catch (Exception e) {
            throw fail("100001", "缺少请求参数");
        }
        LocalDate due = due(str(r.d, "dueDate"));
        long fen = yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        check(fen, due);
        JsonObject branch = branch(s, str(r.d, "acceptBankNo"));
        int filter = (int) num(r.d, "filterFlag", 0);
        boolean asc = num(r.d, "sortFlag", 0) == 1;
        String name = str(r.d, "companyName").trim();
        int days = (int) ChronoUnit.DAYS.between(LocalDate.now(), due) + adjust(due);
        List<JsonObject> banks = new ArrayList<>();
        if (filter != 2) {
            for (JsonObject c : s.list("channels")) {
                if (!name.isEmpty() && !str(c, "sdChannelName").contains(name)) continue;
                JsonObject rates = c.getAsJsonObject("trialRates");
                String rate = rates.has(level(branch)) ? rates.get(level(branch)).getAsString() : rates.get("其他").getAsString();
                String real = received(yuan, rate, days);
                String exc = "";
                String[] area = str(c, "discountMoneyArea").split("-");
                if (area.length == 2 && (yuan.compareTo(new BigDecimal(area[0]).movePointRight(4)) < 0
                        || yuan.compareTo(new BigDecimal(area[1]).movePointRight(4)) > 0)) {
                    exc = "票面金额不在" + str(c, "discountMoneyArea") + "万元的贴现范围内";
                }
                long bp = num(c, "activityReduceBp", 0);
                String actRate = bp > 0 && exc.isEmpty() ? new BigDecimal(rate).subtract(BigDecimal.valueOf(bp, 2)).toPlainString() : "";
                JsonObject vo = Channels.channel(s, c, r.m);
                vo.addProperty("sdAccountFlag", "2".equals(str(vo, "openState")) ? 1 : 0);
                banks.add(o("exceptionInformation", exc, "billRate", rate, "realMoney", exc.isEmpty() ? real : "0",
                        "interest", yuan.subtract(new BigDecimal(real)).toPlainString(), "chkResult", exc.isEmpty() ? "1" : "0",
                        "activityBillRate", actRate, "activityRealMoney", actRate.isEmpty() ? "" : received(yuan, actRate, days),
                        "sdChannelVO", vo, "bigmoney", "", "iSopen", false));
            }
        }
        banks.sort(Comparator.comparing((JsonObject b) -> new BigDecimal(str(b, "activityRealMoney").isEmpty()
                ? str(b, "realMoney") : str(b, "activityRealMoney"))));
        if (!asc) java.util.Collections.reverse(banks);
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject t : s.list("transferees")) {
            boolean fin = t.get("finance").getAsBoolean();
            if (filter == 1 && !fin || filter == 2 && fin) continue;
            if (!name.isEmpty() && !str(t, "companyName").contains(name)) continue;
            offers.add(offer(s, t, fen, due, branch));
        }
        offers.sort(Comparator.comparingLong(q -> q.get("discountAmount").getAsLong()));
        if (!asc) java.util.Collections.reverse(offers);
        if (name.isEmpty() && filter == 0 && !offers.isEmpty()) {
            JsonObject best = asc ? offers.get(offers.size() - 1) : offers.get(0);
            remember(s, str(best, "transfereeEntName"), fen, due, str(best, "rateYear"), branch);
        }
        JsonObject resp = o("dataList", arr(offers), "resultFlag", offers.isEmpty() ? 2 : 1,
                "resultMsg", offers.isEmpty() ? "暂无符合条件的机构报价" : "");
        return o("discountTrialRespList", arr(banks), "queryAtOnceMakeOffersV2Resp", resp);
    }

    /** Money received in yuan (2 decimals) for a yearly rate given in percent. */
    static String received(BigDecimal yuan, String ratePercent, int days) {
        // Unlike offer, the trial rates are percentages, hence the 36000. For example, 100,000
        // yuan at 2.4 for 90 days gives 600.00 of interest and 99400.00 received.
        BigDecimal interest = yuan.multiply(new BigDecimal(ratePercent)).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36000), 2, RoundingMode.HALF_UP);
        return yuan.subtract(interest).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Keeps a quote given, for the home page's estimates. */
    static void remember(StubServer s, String ent, long fen, LocalDate due, String rate, JsonObject branch) {
        s.quotes.add(o("enterpriseName", ent, "billAmount", fen, "dueDt", due.toString(),
                "disRate", rate.isEmpty() ? "" : new BigDecimal(rate).movePointRight(2).stripTrailingZeros().toPlainString() + "%",
                "billType", branch != null && "商票".equals(str(branch, "level")) ? "电商" : "电银",
                "_day", LocalDate.now().toString()));
    }

    static List<JsonObject> quotes(StubServer s, boolean today) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : s.quotes) if (!today || LocalDate.now().toString().equals(str(q, "_day"))) l.add(q);
        return l;
    }

    static JsonObject totals(List<JsonObject> qs) {
        Set<String> ents = new LinkedHashSet<>();
        long sum = 0;
        for (JsonObject q : qs) {
            ents.add(str(q, "enterpriseName"));
            sum += q.get("billAmount").getAsLong();
        }
        return o("companyNum", ents.size(), "billSumAmount", String.valueOf(sum));
    }

    static JsonArray rows(List<JsonObject> qs, int type) {
        JsonArray a = new JsonArray();
        for (int i = qs.size() - 1; i >= 0 && a.size() < 20; i--) {
            JsonObject q = pub(qs.get(i));
            q.addProperty("type", type);
            a.add(q);
        }
        return a;
    }

    // ================================================================ orders

    static JsonObject commit(Req r) {
        StubServer s = r.s;
        JsonObject d = r.d;
        if (str(d, "billNo").length() != 30) throw fail("请输入正确的票号");
        for (JsonObject od : s.orders) {
            int st = od.get("_state").getAsInt();
            if (str(od, "billNo").equals(str(d, "billNo")) && (st == 1 || st == 2)) throw fail("该票据已有进行中的订单");
        }
        JsonObject p = priceId(s, str(d, "autoApplyPriceId"));
        JsonObject t = transferee(s, str(p, "companyId"));
        long fen = num(d, "billMoney", 0);
        LocalDate due = due(str(d, "dutDate"));
        check(fen, due);
        JsonObject q = offer(s, t, fen, due, branch(s, str(p, "nodeCode")));
        long amount = q.get("discountAmount").getAsLong();
        JsonObject acc = null;
        for (JsonObject a : s.publicAccounts) if (str(a, "id").equals(str(d, "publicAccountId")) && str(a, "memberId").equals(r.m.id)) acc = a;
        if (acc == null && !empty(str(d, "publicAccountId"))) throw fail("企业账户不存在");
        JsonArray others = new JsonArray();
        long other = 0;
        String id = s.nextId("AO");
        if (d.has("bankCardInfoList") && d.get("bankCardInfoList").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("bankCardInfoList")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject card = Accounts.card(s, r.m, str(c, "bankCardNo"));
                long pay = num(c, "payeeAmount", 0);
                if (pay <= 0) throw fail("请输入该收款金额");
                other += pay;
                others.add(o("id", s.nextId("OP"), "applyNo", "", "autoApplyOrderDetailId", id, "orderNo", id, "memberId", r.m.id,
                        "bankcardNo", str(card, "bankcardNo"), "payeeBankcardAccount", str(card, "bankcard"),
                        "payeeFullName", str(card, "bankAcctName"), "payeeOpenBankName", str(card, "openBankName"),
                        "payeeOpenBankNumber", str(card, "openBankNumber"), "payeeAmount", pay,
                        "otherPayPercent", str(c, "otherPayPercent"), "outAcctBankName", "", "outAcctBankNo", "", "outAcctName", "",
                        "outAcctNo", "", "payFilePath", "", "payRemark", "", "payStatus", 0, "delTag", 0, "endorseId", "",
                        "createTime", now(), "updateTime", now()));
            }
        }
        if (other >= amount) throw fail("对公金额不能小于0");
        JsonObject e = q.getAsJsonObject("transferEndorseInfo");
        long failAt = System.currentTimeMillis() + orderTtl;
        JsonObject od = o("autoApplyOrderDetailId", id, "applyOrderId", "", "autoApplyOrderDetailStatus", 1,
                "autoApplyPriceId", str(d, "autoApplyPriceId"), "billFrontUrl", str(d, "billFrontUrl"), "billMoney", fen,
                "billNo", str(d, "billNo"), "companyId", str(t, "companyId"), "companyName", str(t, "companyName"),
                "createMemberId", r.m.id, "createMemberName", str(r.m.info, "nickName"), "createTime", now(),
                "discountAmount", amount, "discountTen", q.get("discountTen"),
                "discountTenDefine", empty(str(d, "discountTenDefine")) ? str(q, "discountTen") : str(d, "discountTenDefine"),
                "dutDate", due.toString(), "acceptorOpenBankName", str(d, "acceptorOpenBankName"),
                "acceptorOpenBankNode", str(d, "acceptorOpenBankNode"), "adjustDays", q.get("_adjustDays"),
                "endorseInfoId", str(e, "id"), "endorseName", str(e, "endorseName"), "endorseNo", str(e, "endorseNo"),
                "openEndorseBank", str(e, "openEndorseBank"), "openEndorseBankNo", str(e, "openEndorseBankNo"),
                "failureTime", fmt(failAt), "feePerTen", q.get("feePerten"), "fullPaymentCredential", "",
                "interestDays", q.get("interestDays"), "invoiceRate", str(d, "invoiceRate"), "matchFailReason", "",
                "otherPayAmont", other, "payAmont", amount - other, "payWay", num(d, "payWay", 2), "platformType", 6,
                "orderType", q.get("_orderType"), "endorseFlag", 2, "publicAccountId", str(d, "publicAccountId"),
                "rateYear", q.get("rateYear"), "remark", str(d, "remark"), "updateTime", now(), "zyDraftOtherPays", others,
                "_state", 1, "_failAt", failAt, "_account", acc, "_backs", d.get("imageUrls"), "_flows", new JsonArray());
        flow(od, "提交订单", str(r.m.info, "nickName"), "订单已提交，请在" + fmt(failAt) + "前完成背书");
        s.orders.add(od);
        Channels.message(s, r.m.id, 201, "订单已提交", "票号" + str(d, "billNo") + "的订单已提交，请及时背书", id);
        return o("autoApplyOrderDetailId", id, "endorseName", str(e, "endorseName"), "openEndorseBank", str(e, "openEndorseBank"),
                "openEndorseBankNo", str(e, "openEndorseBankNo"), "endorseNo", str(e, "endorseNo"));
    }

    static void flow(JsonObject od, String node, String who, String remark) {
        od.getAsJsonArray("_flows").add(o("auditNodeName", node, "auditor", who, "auditRemark", remark, "auditTime", now(),
                "auditInfo", node, "auditFilePath", "", "auditorId", "", "busiApplyNo", str(od, "applyOrderId"),
                "busiOrderNo", str(od, "autoApplyOrderDetailId"), "createTime", now(), "memberId", str(od, "createMemberId"),
                "picUrls", new JsonArray()));
    }

    /** The member's orders, newest first, with their states moved on by the clock. */
    static List<JsonObject> mine(Req r) {
        List<JsonObject> l = new ArrayList<>();
        long t = System.currentTimeMillis();
        for (int i = r.s.orders.size() - 1; i >= 0; i--) {
            JsonObject od = r.s.orders.get(i);
            if (!str(od, "createMemberId").equals(r.m.id)) continue;
            int st = od.get("_state").getAsInt();
            // Expiry and settlement happen only here, when the member's own orders are read. An
            // order still at state 1 after _failAt becomes 4, and an order endorsed more than
            // settleAfter ago is settled as if the transferee had signed and paid, with no signing
            // step of its own.
            if (st == 1 && t > od.get("_failAt").getAsLong()) {
                od.addProperty("_state", 4);
                od.addProperty("autoApplyOrderDetailStatus", 2);
                od.addProperty("matchFailReason", "超时未背书，订单已失效");
            } else if (st == 2 && t > od.get("_endorsedAt").getAsLong() + settleAfter) {
                settle(od);
            }
            l.add(od);
        }
        return l;
    }

    /** The transferee signs the bill and pays: the order is done (state 3). */
    static void settle(JsonObject od) {
        od.addProperty("_state", 3);
        od.addProperty("_paid", true);
        for (JsonElement e : od.getAsJsonArray("zyDraftOtherPays")) {
            JsonObject p = e.getAsJsonObject();
            p.add("paySuccAmount", p.get("payeeAmount"));
            p.addProperty("payStatus", 1);
        }
        flow(od, "出款完成", str(od, "companyName"), "受让方已签收并完成出款");
    }

    static JsonObject find(Req r, String key, String value) {
        for (JsonObject od : mine(r)) if (!empty(value) && value.equals(str(od, key))) return od;
        throw fail("订单不存在");
    }

    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue());
        return c;
    }

    /** ZYDraftOrderApplyVO: the apply order flat and nested, its bill, its flow and its other payees. */
    static JsonObject apply(StubServer s, JsonObject od) {
        boolean paid = od.has("_paid");
        JsonObject acc = od.has("_account") && od.get("_account").isJsonObject() ? od.getAsJsonObject("_account") : new JsonObject();
        long fen = od.get("billMoney").getAsLong();
        long amount = od.get("discountAmount").getAsLong();
        JsonObject t = transferee(s, str(od, "companyId"));
        JsonObject payer = t.getAsJsonObject("payAccount");
        JsonObject a = o("applyNo", od.get("applyOrderId"), "createTime", od.get("createTime"), "applyStatus", paid ? 6 : 3,
                "cancelOrder", 1, "payWay", od.get("payWay"), "fullPaymentCredential", "", "draftTotalNum", 1,
                "signerSuccNum", paid ? 1 : 0, "billSumAmount", fen, "billSumDiscountAmount", amount,
                "billSumSuccDiscountAmount", paid ? amount : 0, "payAmount", od.get("payAmont"), "otherPayAmount", od.get("otherPayAmont"),
                "outAcctName", str(payer, "accountFullName"), "outAcctBankName", str(payer, "openBankName"),
                "outAcctNo", str(payer, "bankcard"), "outAcctBankNo", str(payer, "openBankNumber"),
                "payeeFullName", str(acc, "accountFullName"), "payeeOpenBankName", str(acc, "openBankName"),
                "payeeBankcardAccount", str(acc, "bankcard"), "payeeOpenBankNumber", str(acc, "openBankNumber"));
        JsonObject vo = a.deepCopy();
        vo.add("zyDraftOrderApply", a);
        JsonArray backs = new JsonArray();
        List<String> names = names(s);
        // The back records cycle through the enterprise names in list order, one pair per uploaded
        // back, rather than repeating the names that ocrBack gave when the order was placed.
        int n = od.has("_backs") && od.get("_backs").isJsonArray() ? od.getAsJsonArray("_backs").size() : 0;
        for (int i = 0; i < n; i++) {
            backs.add(o("id", s.nextId("DB"), "billNo", od.get("billNo"), "endorseType", "1", "orderNum", i + 1,
                    "field1", names.get(i % names.size()), "field2", names.get((i + 1) % names.size()), "field3", "",
                    "field4", "", "field5", "", "delFlag", 0, "draftBackRecordId", "", "createTime", od.get("createTime"),
                    "updateTime", od.get("updateTime")));
        }
        JsonArray details = new JsonArray();
        // the synthetic chain cycles through the names: as many backs as names endorse back to the first holder
        for (String[] f : new String[][]{{"背书连续", "0"}, {"回头票", n >= names.size() ? "1" : "0"}, {"质押", "0"}, {"保证", "0"}}) {
            details.add(o("name", f[0], "define", f[0], "remitterBill", "", "time", 0, "flaw", Integer.parseInt(f[1]),
                    "position", new JsonArray(), "map", new JsonObject()));
        }
        JsonObject flaw = o("id", s.nextId("FL"), "billNo", od.get("billNo"), "billBackCount", n, "billDetails", details,
                "list", new JsonArray(), "draftFrontChangeInfoId", "");
        // Every flaw flag is fixed at 0, so apart from 回头票 the detail reports no flaw for any
        // bill.
        for (String k : new String[]{"aba", "abb", "xiaohuitou", "bshpm", "repeat", "pledge", "shoubeibufu", "inconsistency",
                "canTransfer", "remitterAssurer", "expectRecite", "special", "blacklist", "sensitive", "information",
                "specified", "overdue", "acceptor"}) {
            flaw.addProperty(k, 0);
        }
        JsonArray bills = new JsonArray();
        bills.add(o("draftNo", od.get("billNo"), "draftAmount", fen, "expiryDate", od.get("dutDate"),
                "acceptorFullName", od.get("acceptorOpenBankName"), "billFrontUrl", od.get("billFrontUrl"),
                "billBackUrl", n > 0 ? od.getAsJsonArray("_backs").get(0) : "", "billFrontChangeId", str(od, "autoApplyOrderDetailId"),
                "discountDate", str(od, "createTime").substring(0, 10), "rateYear", od.get("rateYear"),
                "adjustDays", od.get("adjustDays"), "feePerTen", od.get("feePerTen"), "discountTen", od.get("discountTen"),
                "discountAmount", amount, "discountTenDefine", od.get("discountTenDefine"), "payAmount", od.get("payAmont"),
                "otherPayAmount", od.get("otherPayAmont"), "signerState", paid ? 1 : 2,
                "draftDetailInfo", o("frontBillInfo", o("acceptorName", od.get("acceptorOpenBankName")),
                        "draftBackInfoList", backs, "draftFlawVO", flaw)));
        vo.add("zyDraftOrderDetails", bills);
        vo.add("appWorkFlows", od.get("_flows"));
        JsonArray others = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("zyDraftOtherPays")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("applyNo", str(od, "applyOrderId"));
            others.add(p);
        }
        vo.add("zyDraftOtherPays", others);
        return vo;
    }
}
