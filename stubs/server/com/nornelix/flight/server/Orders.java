/*
 * Part of the small working replacement of the app's backend, which can't be had: booking logs,
 * orders per member, issuing and transfer, e-tickets, order messages (FlightAPI, OrderAPI, OldAPI)
 * and the card-payment page, a billing stand-in that never approves a payment.
 */
package com.nornelix.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.nornelix.flight.server.BackendServer.*;

final class Orders {
    private final Fares fares;
    private final Members members;
    private final JsonObject sales;
    private final Map<String, JsonObject> logs = new HashMap<>(), orders = new LinkedHashMap<>();
    private final Random random = new Random();
    private int seq = 100000, logNo;
    private long tickets = 2400000000L;

    Orders(BackendServer srv, JsonObject seed, Map<String, Handler> r) {
        fares = srv.fares;
        members = srv.members;
        sales = seed.getAsJsonObject("sales");
        for (JsonObject so : list(seed, "orders")) {
            JsonObject m = members.member(s(so, "m"));
            String[] p = s(so, "fare").split("-");
            JsonObject fare = fares.fare(p[0], p[1]);
            JsonArray paxs = new JsonArray();
            paxs.add(o("etit", "M", "cname", s(m, "CName"), "ename", s(m, "EFirstName"), "enamel", s(m, "ELastName"), "sex", s(m, "Sex"), "birth", s(m, "Birthday")));
            JsonObject ord = create(m, fare, fares.legs(fare, s(so, "go"), s(so, "back")), paxs, s(m, "Sales"), LocalDate.parse(s(so, "placed"), YMD).atTime(10, 0));
            if (is(so, "issued")) issue(ord);
        }
        r.put("POST /api/settktweborderlog", q -> {
            if (fares.fare(s(q.body, "prcno"), s(q.body, "prodno")) == null || !q.body.has("segments")) return result("1", null, 0);
            String no = String.format("PO%06d", ++logNo);
            logs.put(no, q.body);
            return result("0", no, 1);
        });
        r.put("POST /api/getaddamt", q -> {
            JsonObject fare = fares.fare(s(q.body, "prcno"), s(q.body, "prodno"));
            return fare == null ? result("1", null, 0) : result("0", o("ADTAmt", n(fare, "addAdt"), "CHDAmt", n(fare, "addChd")), 1);
        });
        r.put("GET /api/getappordersales", q -> {
            JsonObject m = members.member(q.str("idno"));
            return m == null ? b2c("1", "") : b2c("", sales.has(s(m, "Sales")) ? s(m, "Sales") : sales.keySet().iterator().next());
        });
        r.put("POST /api/settktweborder", q -> {
            JsonObject log = logs.get(s(q.body, "logDate")), m = members.byCipher(s(q.body, "wor00Idno"));
            JsonObject fare = log == null ? null : fares.fare(s(log, "prcno"), s(log, "prodno"));
            if (fare == null || m == null || !q.body.has("paxs") || q.body.getAsJsonArray("paxs").isEmpty()) return result("1", null, 0);
            if (LocalDate.now().format(YMD).compareTo(s(fare, "tkt")) > 0) return result("205", null, 0);
            logs.remove(s(q.body, "logDate"));
            JsonObject ord = create(m, fare, log.getAsJsonArray("segments"), q.body.getAsJsonArray("paxs"), s(q.body, "wor00Sales"), LocalDateTime.now());
            return result("0", o("sYear", s(ord, "wtYear"), "sOrdr", s(ord, "wtOrdr")), 1);
        });
        r.put("GET /api/sendmail", q -> {
            JsonObject ord = find(s(q.js(), "wtYear"), s(q.js(), "wtOrdr"));
            if (ord == null) return result("1", null, 0);
            srv.mail(s(members.member(s(ord, "_acct")), "Email"), "訂位確認 " + s(ord, "wtYear") + "-" + s(ord, "wtOrdr"),
                    s(ord, "name") + " NT$" + s(ord, "totalamount"));
            return result("0", "success", 1);
        });
        r.put("GET /api/gettktweborderlist", q -> {
            JsonObject j = q.js(), m = members.byCipher(s(j, "idno"));
            if (m == null) return result("1", null, 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ord : orders.values()) {
                String day = s(ord, "orderDate").substring(0, 10).replace("/", "");
                if (s(ord, "_acct").equals(s(m, "Account")) && day.compareTo(s(j, "fdate")) >= 0 && day.compareTo(s(j, "tdate")) <= 0) l.add(pub(ord));
            }
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "orderDate") + s(x, "wtOrdr")).reversed());
            return result("0", page(l, n(j, "page"), n(j, "pageCap")), l.size());
        });
        r.put("GET /api/gettktweborder", q -> {
            JsonObject j = q.js(), ord = find(s(j, "wtYear"), s(j, "wtOrdr")), m = members.byCipher(s(j, "idno"));
            return ord == null || m == null || !s(ord, "_acct").equals(s(m, "Account")) ? result("1", null, 0) : result("0", pub(ord), 1);
        });
        r.put("POST /api/issuetkt", q -> ok(issue(find(s(q.body, "wtYear"), s(q.body, "wtOrdr"))) ? "success" : "fail"));
        r.put("POST /api/settranorder", q -> {
            JsonObject ord = find(s(q.body, "outyear"), s(q.body, "outordr"));
            if (ord == null || !s(ord, "canAutoTranLine8").equals("1") || !s(ord, "flow").equals(" ")) return ok(o("IsSuccess", false));
            set(ord, "flow", "1", "wpaySts", "02", "canPayment", "0");
            return ok(o("OrdrYear", s(ord, "wtYear"), "OrdrOrdr", s(ord, "wtOrdr"), "IsSuccess", true));
        });
        r.put("GET /api/geteticket", q -> {
            JsonObject ord = find(s(q.js(), "wtYear"), s(q.js(), "wtOrdr"));
            if (ord == null || !ord.has("_eticket")) return ok(null);
            ord.addProperty("readETkt", "1");
            return ok(ord.get("_eticket"));
        });
        String note = s(seed, "eTicketNote");
        r.put("GET /api/getetktdesc", q -> {
            JsonObject ord = find(s(q.js(), "wtYear"), s(q.js(), "wtOrdr"));
            return ok(ord == null || !ord.has("_eticket") ? null
                    : "<p>訂單編號 " + s(ord, "wtYear") + "-" + s(ord, "wtOrdr") + "，訂位代號 " + s(ord, "pnr") + "</p>" + note);
        });
        r.put("POST /api/getreadetkt", q -> {
            JsonObject m = members.byCipher(s(q.body, "Idno"));
            return ok(m != null && orders.values().stream().anyMatch(x -> s(x, "_acct").equals(s(m, "Account"))
                    && s(x, "isIssueTkt").equals("1") && s(x, "readETkt").equals("0")));
        });
        r.put("POST /memberapi/postsendmsg", q -> {
            JsonObject ord = find(s(q.body, "sMsgYear"), s(q.body, "sMsgOrder"));
            String acct = Crypto.decrypt(s(q.body, "sIdno"), "Key1"), msg = s(q.body, "sMessage");
            boolean sent = ord != null && s(ord, "_acct").equals(acct) && !msg.isEmpty() && msg.length() <= 300;
            if (sent) srv.record("messages", o("account", acct, "wtYear", s(ord, "wtYear"), "wtOrdr", s(ord, "wtOrdr"), "message", msg));
            return b2c("0000", sent);
        });
    }

    JsonObject find(String wtYear, String wtOrdr) {
        return orders.get(wtYear + "-" + wtOrdr);
    }

    Collection<JsonObject> all() {
        return orders.values();
    }

    private JsonObject create(JsonObject m, JsonObject fare, JsonArray segs, JsonArray paxs, String salesCode, LocalDateTime at) {
        JsonObject sp = sales.has(salesCode) ? sales.getAsJsonObject(salesCode) : sales.entrySet().iterator().next().getValue().getAsJsonObject();
        JsonArray ps = new JsonArray();
        int total = 0;
        for (JsonElement e : paxs) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            boolean adult = s(p, "etit").equals("M");
            int amount = n(fare, adult ? "adt" : "chd"), tax = n(fare, adult ? "tax1" : "tax2"), add = n(fare, adult ? "addAdt" : "addChd");
            set(p, "amount", "" + amount, "tax", "" + tax, "discount", "0", "addamount1", "" + add, "addamount2", "0", "addamount3", "0",
                    "totalamount", "" + (amount + tax + add));
            total += amount + tax + add;
            ps.add(p);
        }
        String year = "" + at.getYear(), no = "" + ++seq;
        boolean tran = is(fare, "tran");
        JsonObject ord = o("wtYear", year, "wtOrdr", no, "name", s(fares.city(s(fare, "f")), "name") + " - " + s(fares.city(s(fare, "t")), "name")
                        + (n(fare, "rtow") == 1 ? " 來回" : " 單程"), "fdate", s(segs.get(0).getAsJsonObject(), "fdate"),
                "orderDate", at.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")), "flow", " ", "totalamount", "" + total,
                "readETkt", "1", "wpaySts", "", "canPayment", "1", "isIssueTkt", "0", "canIssueTkt", tran ? "1" : "0",
                "canAutoTranLine8", tran ? "1" : "0", "prodprof", s(fare, "prof"), "pnr", code(), "chkdate", at.plusDays(1).format(YMD),
                "chktime", "18:00", "sales", s(sp, "name"), "salesTel", s(sp, "tel"), "paxs", ps, "segments", segs, "_acct", s(m, "Account"));
        orders.put(year + "-" + no, ord);
        return ord;
    }

    /** Issues an unissued order whose fare is issued here (not transferred): ticket numbers and the e-ticket. */
    boolean issue(JsonObject ord) {
        if (ord == null || !s(ord, "isIssueTkt").equals("0") || !s(ord, "canIssueTkt").equals("0")) return false;
        JsonArray segs = ord.getAsJsonArray("segments"), names = new JsonArray(), numbers = new JsonArray(), carrs = new JsonArray();
        String carr = s(segs.get(0).getAsJsonObject(), "carr");
        for (JsonElement e : ord.getAsJsonArray("paxs")) {
            JsonObject p = e.getAsJsonObject();
            names.add(s(p, "enamel") + "/" + s(p, "ename") + (s(p, "sex").equals("M") ? " MR" : " MS"));
            numbers.add(s(fares.airline(carr), "num") + "-" + ++tickets);
        }
        List<String> seen = new ArrayList<>();
        for (JsonElement e : segs) {
            String c = s(e.getAsJsonObject(), "carr");
            if (!seen.contains(c) && seen.add(c)) carrs.add(o("carr", c, "phone", s(fares.airline(c), "phone")));
        }
        ord.add("_eticket", o("orderInfo", o("pnr", s(ord, "pnr"), "carrPnr", code(), "paxs", names, "tktNumber", numbers),
                "segments", segs, "carrInfos", carrs));
        set(ord, "isIssueTkt", "1", "flow", "G", "wpaySts", "02", "canPayment", "0", "readETkt", "0");
        return true;
    }

    /** The card-payment page: shows the order and its amount; it has no way to approve. */
    String payPage(String wtYear, String wtOrdr) {
        JsonObject ord = find(wtYear, wtOrdr);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>信用卡付款</title></head><body><h3>信用卡付款</h3>"
                + (ord == null ? "<p>查無此訂單</p>" : "<p>訂單編號 " + s(ord, "wtYear") + "-" + s(ord, "wtOrdr") + "</p><p>應付金額 NT$ "
                + s(ord, "totalamount") + "</p><p>" + (s(ord, "canPayment").equals("1") ? "尚未付款：本頁不受理刷卡授權。" : "此訂單無需付款。") + "</p>")
                + "</body></html>";
    }

    private static void set(JsonObject j, String... kv) {
        for (int i = 0; i < kv.length; i += 2) j.addProperty(kv[i], kv[i + 1]);
    }

    private String code() {
        StringBuilder b = new StringBuilder();
        while (b.length() < 6) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return b.toString();
    }
}
