/*
 * Part of the small working replacement of the app's backend, which can't be had: terms, promotions,
 * banners, break notice and version alert, recommended apps (MpmAPI, token needed), inquiry types
 * (InfoAPI), retail stores, feedback and the client IP (OldAPI).
 */
package com.nornelix.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.nornelix.flight.server.BackendServer.*;

final class Content {
    private final Members members;
    private final List<JsonObject> promotions, banners, stores;

    Content(BackendServer srv, JsonObject seed, Map<String, Handler> r) {
        members = srv.members;
        promotions = list(seed, "promotions");
        banners = list(seed, "banners");
        stores = list(seed, "stores");
        JsonObject terms = seed.getAsJsonObject("terms"), notice = seed.getAsJsonObject("breakNotice"), app = seed.getAsJsonObject("app");
        r.put("GET /api/v1/managepersonterms", q -> ok(terms.get(q.str("TermsID"))));
        r.put("GET /api/v1/managerecommandedapps", q -> ok(seed.get("apps")));
        r.put("GET /api/inquirytype", q -> seed.get("inquiry"));
        r.put("GET /api/v1/manageappbreaknotice", q -> {
            if (q.q.containsKey("ThisVersionNo")) {
                boolean old = older(q.str("ThisVersionNo"), s(app, "version"));
                return ok(o("ID", 1, "HasPopAlert", old, "UpdateAlertType", s(app, "type"), "UpdateAlertTxt", s(app, "text"), "UpdateAlertUrl", s(app, "url")));
            }
            JsonObject d = notice.deepCopy();
            d.addProperty("HasBreakNotice", now(s(d, "StartDateTime"), s(d, "EndDateTime")));
            return ok(d);
        });
        r.put("PUT /api/v1/manageappbreaknotice", q -> {
            srv.record("notices", q.body);
            return ok("1");
        });
        r.put("GET /api/v1/managepromotions", q -> {
            if (q.q.containsKey("PromotionID")) {
                JsonObject p = promotion(Integer.parseInt(q.str("PromotionID")));
                return p == null ? rb(false, "查無活動", null) : ok(shown(p, q.str("UserID")));
            }
            JsonArray a = new JsonArray();
            promotions.stream().filter(p -> now(s(p, "PromotionStartTime"), s(p, "PromotionEndTime"))).forEach(p -> a.add(shown(p, q.str("UserID"))));
            return ok(a);
        });
        r.put("PUT /api/v1/managepromotions", q -> {
            JsonObject p = promotion(n(q.body, "PromotionID")), m = members.byCipher(s(q.body, "UserID"));
            if (p == null || m == null || !now(s(p, "ValidStartTime"), s(p, "ValidEndTime")) || joined(p).contains(m.get("Account"))) return ok("0");
            joined(p).add(m.get("Account"));
            return ok("1");
        });
        r.put("GET /api/v1/managebanners", q -> {
            List<JsonObject> l = new ArrayList<>(banners);
            l.removeIf(b -> !s(b, "BannerSizeID").equals(q.str("BannerSizeID")) || !now(s(b, "DisplayStartTime"), s(b, "DisplayEndTime")));
            l.sort(Comparator.comparing(b -> s(b, "OrderIndex")));
            return ok(l);
        });
        r.put("POST /api/v1/managebanners", q -> {
            srv.record("clicks", q.body);
            return ok("1");
        });
        r.put("GET /api/getremoteip", q -> o("ip", q.remote));
        r.put("POST /api/postcontact", q -> {
            boolean sent = !s(q.body, "Name").isEmpty() && !s(q.body, "Email").isEmpty() && !s(q.body, "Desc").isEmpty();
            if (sent) srv.record("contacts", q.body);
            return b2c("0000", sent);
        });
        r.put("GET /retailapi/getarealist", q -> b2c("0000", seed.get("areas")));
        r.put("GET /retailapi/get24hrretails", q -> {
            List<JsonObject> l = new ArrayList<>(stores);
            l.removeIf(x -> !is(x, "h24"));
            return b2c("0000", l);
        });
        r.put("GET /retailapi/getretaillist", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : stores)
                if (q.str("AreaNo").equals("0") || s(x, "area").equals(q.str("AreaNo"))) l.add(away(x, q.str("Lat"), q.str("Lng")));
            l.sort(Comparator.comparingDouble(x -> Double.parseDouble(s(x, "Distance"))));
            return b2c("0000", l);
        });
        r.put("GET /retailapi/getretailinfo", q -> b2c("0000", stores.stream().filter(x -> s(x, "RetailNo").equals(q.str("retailNo")))
                .findFirst().map(x -> away(x, q.str("Lat"), q.str("Lng"))).orElse(null)));
    }

    private JsonObject promotion(int id) {
        return promotions.stream().filter(p -> n(p, "PromotionID") == id).findFirst().orElse(null);
    }

    private static JsonArray joined(JsonObject p) {
        if (!p.has("_joined")) p.add("_joined", new JsonArray());
        return p.getAsJsonArray("_joined");
    }

    /** A promotion as the user (key2 account or "") sees it. */
    private JsonObject shown(JsonObject p, String userId) {
        JsonObject m = members.byCipher(userId), c = pub(p);
        c.addProperty("IsParticipated", m != null && joined(p).contains(m.get("Account")));
        return c;
    }

    /** A store with its distance in km from lat/lng ("0" without a position). */
    private static JsonObject away(JsonObject x, String lat, String lng) {
        JsonObject c = x.deepCopy();
        double d = 0;
        if (!lat.isEmpty() && !lng.isEmpty() && Double.parseDouble(lat) != 0) {
            double la = Math.toRadians(Double.parseDouble(lat)), lb = Math.toRadians(Double.parseDouble(s(x, "lat")));
            double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb)
                    * Math.pow(Math.sin(Math.toRadians(Double.parseDouble(s(x, "lng")) - Double.parseDouble(lng)) / 2), 2);
            d = 12742 * Math.asin(Math.sqrt(h));
        }
        c.addProperty("Distance", String.format(Locale.US, "%.2f", d));
        return c;
    }

    private static boolean now(String from, String to) {
        String t = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        return t.compareTo(from) >= 0 && t.compareTo(to) <= 0;
    }

    private static boolean older(String version, String latest) {
        String[] a = version.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }
}
