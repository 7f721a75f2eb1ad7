/*
 * Part of the small working replacement of the app's backend, which can't be had: cities, airlines,
 * the timetable, fares and their rules (FlightAPI, no token).
 */
package com.nornelix.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.nornelix.flight.server.BackendServer.*;

final class Fares {
    private final List<JsonObject> cities, airlines, flights, fares;
    private final JsonObject rule;

    Fares(JsonObject seed, Map<String, Handler> r) {
        cities = list(seed, "cities");
        airlines = list(seed, "airlines");
        flights = list(seed, "flights");
        flights.sort(Comparator.comparing(f -> s(f, "d")));
        fares = list(seed, "fares");
        rule = seed.getAsJsonObject("rule");
        String img = s(seed, "carrImgUrl");
        r.put("GET /api/getcarrimgurl", q -> new JsonPrimitive(img));
        r.put("GET /api/getcarr", q -> result("0", airlines, airlines.size()));
        r.put("GET /api/getsecarrtoapp", q -> {
            JsonObject j = q.js();
            List<JsonObject> l = new ArrayList<>(airlines);
            l.removeIf(a -> fares.stream().noneMatch(f -> s(f, "carr").equals(s(a, "code")) && s(f, "f").equals(s(j, "fCity"))
                    && s(f, "t").equals(s(j, "tCity")) && n(f, "rtow") == n(j, "rtow")));
            return result("0", l, l.size());
        });
        r.put("GET /api/getsefcity", q -> {
            JsonObject j = q.js();
            List<JsonObject> l = cities(c -> s(c, "country").equals(s(j, "fCountry")) && flights.stream().anyMatch(f -> s(f, "f").equals(s(c, "code"))));
            return result("0", page(l, n(j, "page"), n(j, "pageCap")), l.size());
        });
        r.put("GET /api/gettoptcity", q -> {
            JsonObject j = q.js();
            List<JsonObject> l = cities(c -> flights.stream().anyMatch(f -> s(f, "f").equals(s(j, "fcity")) && s(f, "t").equals(s(c, "code"))));
            return result("0", l.isEmpty() ? null : lines(l.subList(0, Math.min(l.size(), n(j, "top")))), l.size());
        });
        r.put("GET /api/getatcpcity", q -> {
            String name = s(q.js(), "name").toUpperCase();
            List<JsonObject> l = cities(c -> s(c, "name").contains(name) || s(c, "code").contains(name));
            return result("0", lines(l), l.size());
        });
        r.put("GET /api/getsegment", q -> {
            JsonObject j = q.js();
            LocalDate d = LocalDate.parse(s(j, "fDate"), YMD);
            List<JsonArray> l = new ArrayList<>();
            for (JsonObject f : flying(s(j, "carr"), s(j, "fCity"), s(j, "tCity"), d)) {
                JsonArray a = new JsonArray();
                a.add(seg(f, d, 1, false));
                l.add(a);
            }
            return result("0", l.isEmpty() ? null : page(l, n(j, "Page"), n(j, "PageCap")), l.size());
        });
        r.put("GET /api/getcalendardailyqueryforxml", q -> {
            JsonObject j = q.js();
            boolean rt = n(j, "rtow") == 1;
            String from = s(j, "fDate"), to = rt ? s(j, "tDate") : from;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject fare : fares) {
                if (!s(fare, "f").equals(s(j, "fCity")) || !s(fare, "t").equals(s(j, "tCity")) || n(fare, "rtow") != n(j, "rtow")
                        || !s(j, "carr").isEmpty() && !s(j, "carr").equals(s(fare, "carr"))
                        || from.compareTo(LocalDate.now().format(YMD)) < 0 || from.compareTo(s(fare, "from")) < 0
                        || to.compareTo(s(fare, "to")) > 0 || to.compareTo(from) < 0) continue;
                for (JsonObject go : flying(s(fare, "carr"), s(fare, "f"), s(fare, "t"), LocalDate.parse(from, YMD)))
                    for (JsonObject back : rt ? flying(s(fare, "carr"), s(fare, "t"), s(fare, "f"), LocalDate.parse(to, YMD)) : Collections.<JsonObject>singletonList(null))
                        l.add(offer(fare, go, from, back, to, n(j, "act1"), n(j, "act2")));
            }
            return result("0", l.isEmpty() ? null : page(l, n(j, "Page"), n(j, "PageCap")), l.size());
        });
        r.put("GET /api/getticketrule", q -> {
            JsonObject fare = fare(s(q.js(), "prcno"), s(q.js(), "prodno"));
            if (fare == null) return result("1", null, 0);
            JsonObject t = rule.deepCopy();
            o("carr_name", s(airline(s(fare, "carr")), "name"), "pr00_carr", s(fare, "carr"), "pd00_ofdate", LocalDate.now().format(YMD),
                    "pd00_otdate", s(fare, "tkt"), "pr00_fdate", s(fare, "from"), "pr00_tdate", s(fare, "to")).entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
            return result("0", t, 1);
        });
        r.put("GET /api/getecheckin", q -> ok(airline(s(q.js(), "carr")) == null ? null : airline(s(q.js(), "carr")).get("checkIn")));
    }

    JsonObject fare(String prcno, String prodno) {
        return fares.stream().filter(f -> s(f, "prcno").equals(prcno) && s(f, "prodno").equals(prodno)).findFirst().orElse(null);
    }

    JsonObject city(String code) {
        return cities.stream().filter(c -> s(c, "code").equals(code)).findFirst().orElse(null);
    }

    JsonObject airline(String code) {
        return airlines.stream().filter(a -> s(a, "code").equals(code)).findFirst().orElse(null);
    }

    /** The fare's first flights on these dates (back may be empty), as order segments. */
    JsonArray legs(JsonObject fare, String go, String back) {
        JsonArray a = new JsonArray();
        LocalDate d = LocalDate.parse(go, YMD);
        a.add(seg(flying(s(fare, "carr"), s(fare, "f"), s(fare, "t"), d).get(0), d, 1, false));
        if (!back.isEmpty()) {
            d = LocalDate.parse(back, YMD);
            a.add(seg(flying(s(fare, "carr"), s(fare, "t"), s(fare, "f"), d).get(0), d, 2, true));
        }
        return a;
    }

    private List<JsonObject> cities(Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>(cities);
        l.removeIf(p.negate());
        return l;
    }

    /** Cities grouped by their line, as CityLine objects. */
    private JsonArray lines(List<JsonObject> l) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject c : l)
            m.computeIfAbsent(s(c, "line"), k -> o("line", k, "lineName", s(c, "lineName"), "city", new JsonArray()))
                    .getAsJsonArray("city").add(c);
        JsonArray a = new JsonArray();
        m.values().forEach(a::add);
        return a;
    }

    /** Flights of carr ("" any) from f to t on day d; flyday "1234567" is daily, "-1-3-5" names weekdays. */
    private List<JsonObject> flying(String carr, String f, String t, LocalDate d) {
        List<JsonObject> l = new ArrayList<>(flights);
        l.removeIf(x -> !s(x, "f").equals(f) || !s(x, "t").equals(t) || !carr.isEmpty() && !carr.equals(s(x, "c"))
                || s(x, "w").contains("-") && !s(x, "w").contains(String.valueOf(d.getDayOfWeek().getValue())));
        return l;
    }

    private JsonObject seg(JsonObject f, LocalDate d, int seq, boolean back) {
        JsonObject from = city(s(f, "f")), to = city(s(f, "t"));
        String dep = s(f, "d"), arr = s(f, "a");
        return o("seq", "" + seq, "comeback", back ? "1" : "0", "carr", s(f, "c"), "carrName", s(airline(s(f, "c")), "name"),
                "flightno", s(f, "n"), "flightNum", s(f, "c") + s(f, "n"), "fcity", s(f, "f"), "fairport", s(f, "f"),
                "tcity", s(f, "t"), "tairport", s(f, "t"), "fcityName", s(from, "name"), "fCityName", s(from, "name"),
                "fairportName", s(from, "airport"), "tcityName", s(to, "name"), "tCityName", s(to, "name"),
                "tairportName", s(to, "airport"), "fdate", d.format(YMD), "ftime", dep,
                "tdate", (arr.compareTo(dep) < 0 ? d.plusDays(1) : d).format(YMD), "ttime", arr, "flyTime", n(f, "m"),
                "equipment_type", s(f, "e"), "flyday", s(f, "w"), "cls", "Y", "stopquantity", 0);
    }

    private JsonObject offer(JsonObject fare, JsonObject go, String from, JsonObject back, String to, int act1, int act2) {
        JsonArray segs = new JsonArray();
        segs.add(seg(go, LocalDate.parse(from, YMD), 1, false));
        if (back != null) segs.add(seg(back, LocalDate.parse(to, YMD), 2, true));
        return o("ValidatingCarrier", s(fare, "carr"), "ProdNo", s(fare, "prcno") + "-" + s(fare, "prodno"), "LastTktDate", s(fare, "tkt"),
                "EquivFareAmount", n(fare, "adt"), "TotalTaxAmount", n(fare, "tax1"), "TotalQTaxAmount", 0,
                "TaxInfo", o("tax1", n(fare, "tax1"), "tax2", n(fare, "tax2")),
                "PassengerFareInfo", o("PassengerFareList", List.of(o("PassengerType", "ADT", "PassengerCount", act1, "EquivFareAmount", n(fare, "adt")),
                        o("PassengerType", "CHD", "PassengerCount", act2, "EquivFareAmount", n(fare, "chd")))),
                "FlightSegInfo", o("GoDepDate", from, "GoDepTime", s(go, "d"), "GoDepCity", s(go, "f"), "GoArrTime", s(go, "a"), "GoArrCity", s(go, "t"),
                        "ReturnDepDate", back == null ? "" : to, "ReturnDepTime", back == null ? "" : s(back, "d"),
                        "ReturnDepCity", back == null ? "" : s(back, "f"), "TransAirportCount", 0, "FlightSegList", segs));
    }
}
