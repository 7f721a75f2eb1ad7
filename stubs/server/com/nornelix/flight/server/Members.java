/*
 * Part of the small working replacement of the app's backend, which can't be had: members, their
 * log-in against the stored SHA-512 of account+password, passwords and e-mail checks (LionMemberAPI,
 * token needed), the verification mail's link and the geo list (InfoAPI).
 */
package com.nornelix.flight.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.nornelix.flight.server.BackendServer.*;

final class Members {
    private static final String[] PLAIN = {"CName", "EFirstName", "ELastName", "Sex", "Birthday", "Country"};
    private final Map<String, JsonObject> members = new LinkedHashMap<>();

    Members(BackendServer srv, JsonObject seed, Map<String, Handler> r) {
        list(seed, "members").forEach(m -> members.put(s(m, "Account"), m.deepCopy()));
        r.put("GET /api/geoinfo", q -> seed.get("geo"));
        r.put("GET /api/v1/getloginmember", q -> {
            JsonObject m = byCipher(q.str("sAccount"));
            if (m == null || !s(m, "Hash").equals(q.str("sPwd"))) return rb(true, "0", null);
            if (is(m, "Locked")) return rb(true, "5", null);
            return rb(true, !is(m, "Verified") ? "4" : is(m, "MustChange") ? "6" : "1", detail(m));
        });
        r.put("POST /api/v1/postaddmember", q -> {
            String acct = dec(s(q.body, "Account")), pwd = dec(s(q.body, "Password")), mail = dec(s(q.body, "Email"));
            if (acct == null || pwd == null || mail == null || members.containsKey(acct)) return rb(true, "帳號已註冊", false);
            JsonObject m = o("Account", acct, "Hash", Crypto.sha512(acct + pwd), "Email", mail, "Phone", s(q.body, "Phone"),
                    "IP", s(q.body, "IP"), "Verified", false);
            for (String k : PLAIN) m.add(k, q.body.get(k));
            members.put(acct, m);
            return ok(true);
        });
        r.put("POST /api/v1/posteditpassword", q -> {
            JsonObject m = byCipher(s(q.body, "Account"));
            String old = dec(s(q.body, "Password")), pwd = dec(s(q.body, "NewPassword"));
            if (m == null || old == null || pwd == null || !Crypto.sha512(s(m, "Account") + old).equals(s(m, "Hash"))) return ok("0");
            m.addProperty("Hash", Crypto.sha512(s(m, "Account") + pwd));
            m.addProperty("MustChange", false);
            return ok("1");
        });
        r.put("POST /api/v1/getnewcustpswd", q -> {
            JsonObject m = byCipher(s(q.body, "CustId"));
            if (m == null || !s(m, "Email").equalsIgnoreCase(dec(s(q.body, "CustEmail")))) return rb(true, "帳號與電子信箱不符", null);
            String pwd = UUID.randomUUID().toString().substring(0, 8);
            m.addProperty("Hash", Crypto.sha512(s(m, "Account") + pwd));
            m.addProperty("MustChange", true);
            m.addProperty("Locked", false);
            srv.mail(s(m, "Email"), "密碼重設通知", "臨時密碼：" + pwd);
            return rb(true, "", null);
        });
        r.put("POST /api/v1/postemailvalidate", q -> {
            JsonObject m = byCipher(s(q.body, "sAccount"));
            boolean sent = m != null && s(m, "Email").equalsIgnoreCase(dec(s(q.body, "sEmail")));
            if (sent) {
                String code = UUID.randomUUID().toString().replace("-", "");
                m.addProperty("VerifyCode", code);
                srv.mail(s(m, "Email"), "會員信箱驗證", "請點選信中連結完成信箱驗證：" + env("FlightDomain") + "verifyemail?code=" + code);
            }
            return ok(sent);
        });
        // the mail's link, opened in the person's browser: outside /api/v1/, so it needs no token
        r.put("GET /verifyemail", q -> {
            JsonObject m = members.values().stream().filter(x -> !q.str("code").isEmpty() && s(x, "VerifyCode").equals(q.str("code"))).findFirst().orElse(null);
            if (m != null) m.addProperty("Verified", true);
            return rb(m != null, m != null ? "信箱驗證完成" : "驗證連結無效", null);
        });
    }

    private static String dec(String hex) {
        return Crypto.decrypt(hex, "Key2");
    }

    /** The member whose account the app sends as key2 ciphertext. */
    JsonObject byCipher(String hex) {
        String acct = dec(hex);
        return acct == null ? null : members.get(acct);
    }

    JsonObject member(String acct) {
        return members.get(acct);
    }

    /** MemberDetail as the app reads it: account, e-mail and phone as key2 ciphertext. */
    private static JsonObject detail(JsonObject m) {
        JsonObject d = o("Account", Crypto.encrypt(s(m, "Account"), "Key2"), "Email", Crypto.encrypt(s(m, "Email"), "Key2"),
                "Phone", Crypto.encrypt(s(m, "Phone"), "Key2"), "WebCode", 1, "Hagent", "LION");
        for (String k : PLAIN) d.add(k, m.get(k));
        return d;
    }
}
