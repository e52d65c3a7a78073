/*
 * Stands in for the app's server: the member's personal bank cards and company (public) accounts, kept
 * per member, and the bank branch search (by keyword or 12-digit branch code).
 */
package com.ralnonia.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.ralnonia.stub.StubServer.*;

/**
 * Serves the card and company-account requests from the server's in-memory lists bankCards and
 * publicAccounts, and matches every card and account by the requesting member's id, so a member
 * lists, edits and removes only their own entries; the branch search alone reads the shared
 * branches list. Adds and edits first pass checkCard (a name, a bank name and 8 to 30 digits) and,
 * for company accounts, checkPublic (also a 12-digit branch number). A lookup that finds nothing
 * fails the request.
 */
class Accounts {

    static void register(StubServer s) {
        s.on("/zy/union/bank/query/nos", false, r -> {
            String code = str(r.d, "nodeCode").trim();
            String key = str(r.d, "KeyWord").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : r.s.list("branches")) {
                if (!code.isEmpty() && !code.equals(str(b, "nodeCode"))) continue;
                if (!key.isEmpty() && !str(b, "nodeName").contains(key) && !str(b, "bankName").contains(key)
                        && !str(b, "nodeCode").startsWith(key)) continue;
                if (!empty(str(r.d, "BankNo")) && !str(r.d, "BankNo").equals(str(b, "bankNo"))) continue;
                b.remove("level");
                l.add(b);
            }
            return page(l, r.d);
        });
        // ------------------------------------------------ personal cards (also the "other pay" accounts)
        s.on("/zy/web/bank/card/v2/list", true, r -> page(mine(r.s.bankCards, r, str(r.d, "accountFullName"), "bankAcctName"), r.d));
        s.on("/zy/member/web/public/account/v1/list/page", true, r -> page(mine(r.s.bankCards, r, str(r.d, "accountFullName"), "bankAcctName"), r.d));
        s.on("/zy/web/bank/card/v2/add", true, r -> {
            String name = empty(str(r.d, "bankAcctName")) ? str(r.d, "accountFullName") : str(r.d, "bankAcctName");
            String no = str(r.d, "bankcard").replace(" ", "");
            checkCard(name, no, str(r.d, "openBankName"));
            for (JsonObject c : mine(r.s.bankCards, r, "", "")) if (str(c, "bankcard").equals(no)) throw fail("该账户已添加");
            String id = r.s.nextId("BC");
            String node = empty(str(r.d, "cnapsCode")) ? str(r.d, "openBankNumber") : str(r.d, "cnapsCode");
            JsonObject c = o("bankcardNo", id, "id", id, "memberId", r.m.id, "uscCode", "", "bankMemberType", 1,
                    "openBankName", str(r.d, "openBankName"), "openBankNumber", node, "bankcard", no, "bankAcctName", name,
                    "accountFullName", name, "accountType", "2", "memberType", 1, "orgNo", "", "bankCode", "",
                    "bankVrfy", 1, "billBusiFlag", 0, "entVrfyFlag", 0, "isDefault", 0, "bankMobile", "",
                    "sort", r.s.bankCards.size() + 1, "platform", 2, "bankType", 1, "delFlag", 0, "createTime", now(),
                    "updateTime", now(), "otherPayMoney", 0, "money", "");
            r.s.bankCards.add(c);
            return c;
        });
        s.on("/zy/web/bank/card/v2/otherpay/update", true, r -> {
            JsonObject c = null;
            String key = empty(str(r.d, "bankcardNo")) ? str(r.d, "id") : str(r.d, "bankcardNo");
            for (JsonObject x : mine(r.s.bankCards, r, "", "")) {
                if (key.isEmpty() ? str(x, "bankcard").equals(str(r.d, "bankcard")) : str(x, "bankcardNo").equals(key)) c = x;
            }
            // a HisAccount body carries no id: an unknown number is the edited number of the account of that name
            List<JsonObject> named = mine(r.s.bankCards, r, str(r.d, "accountFullName"), "bankAcctName");
            if (c == null && key.isEmpty() && !empty(str(r.d, "accountFullName")) && named.size() == 1) c = named.get(0);
            if (c == null) throw fail("账户不存在");
            String name = empty(str(r.d, "bankAcctName")) ? str(r.d, "accountFullName") : str(r.d, "bankAcctName");
            checkCard(name, str(r.d, "bankcard").replace(" ", ""), str(r.d, "openBankName"));
            c.addProperty("bankAcctName", name);
            c.addProperty("accountFullName", name);
            c.addProperty("bankcard", str(r.d, "bankcard").replace(" ", ""));
            c.addProperty("openBankName", str(r.d, "openBankName"));
            if (!empty(str(r.d, "openBankNumber"))) c.addProperty("openBankNumber", str(r.d, "openBankNumber"));
            c.addProperty("updateTime", now());
            return "修改成功";
        });
        s.on("/zy/web/bank/card/v2/new/delete", true, r -> {
            String key = empty(str(r.d, "bankcardNo")) ? str(r.d, "id") : str(r.d, "bankcardNo");
            if (!r.s.bankCards.remove(card(r.s, r.m, key))) throw fail("账户不存在");
            return "删除成功";
        });
        // ------------------------------------------------ company accounts
        s.on("/zy/publicAccountInfo/app/v2/list", true, r -> page(mine(r.s.publicAccounts, r, str(r.d, "accountFullName"), "accountFullName"), r.d));
        s.on("/zy/publicAccountInfo/app/v2/save", true, r -> {
            checkPublic(r.d);
            for (JsonObject a : mine(r.s.publicAccounts, r, "", "")) {
                if (str(a, "bankcard").equals(str(r.d, "bankcard").trim())) throw fail("该企业账户已存在");
            }
            JsonObject a = o("id", r.s.nextId("PA"), "memberId", r.m.id, "memberType", 1, "accountType", "1", "orgNo", "",
                    "isDefault", 0, "money", "");
            fill(a, r.d);
            r.s.publicAccounts.add(a);
            return a;
        });
        s.on("/zy/publicAccountInfo/app/v2/update", true, r -> {
            checkPublic(r.d);
            fill(publicAccount(r), r.d);
            return "修改成功";
        });
        s.on("/zy/publicAccountInfo/app/v2/remove", true, r -> {
            r.s.publicAccounts.remove(publicAccount(r));
            return "删除成功";
        });
    }

    static List<JsonObject> mine(List<JsonObject> all, Req r, String name, String nameKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : all) {
            if (str(a, "memberId").equals(r.m.id) && (empty(name) || str(a, nameKey).contains(name.trim()))) l.add(a);
        }
        return l;
    }

    static JsonObject card(StubServer s, Member m, String id) {
        for (JsonObject c : s.bankCards) if (str(c, "memberId").equals(m.id) && str(c, "bankcardNo").equals(id)) return c;
        throw fail("账户不存在");
    }

    static JsonObject publicAccount(Req r) {
        for (JsonObject a : r.s.publicAccounts) {
            if (str(a, "memberId").equals(r.m.id) && str(a, "id").equals(str(r.d, "id"))) return a;
        }
        throw fail("企业账户不存在");
    }

    static void checkCard(String name, String no, String bank) {
        if (empty(name)) throw fail("100001", "请输入户名");
        if (empty(bank)) throw fail("100001", "请输入开户行");
        if (!no.matches("\\d{8,30}")) throw fail("请输入正确的银行账号");
    }

    static void checkPublic(JsonObject d) {
        checkCard(str(d, "accountFullName"), str(d, "bankcard").trim(), str(d, "openBankName"));
        if (!str(d, "openBankNumber").matches("\\d{12}")) throw fail("大额行号为12为定长数字");
    }

    static void fill(JsonObject a, JsonObject d) {
        for (String k : new String[]{"accountFullName", "openBankName", "openBankNumber", "bankcard"}) a.addProperty(k, str(d, k).trim());
    }
}
