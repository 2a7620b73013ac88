// Stands in for the backend's catalogue and geo services: reads backend-stub/catalogue.json
// (countries, cities, stores, zones, menu, promotions, streets ...) and answers lookups on it:
// point-in-polygon for delivery zones, working times for a day, street search.
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;
import com.mirevia.sushimarket.stub.backend.BackendStub.Json;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Catalogue {

    /** Written in the data file where the stand-in's own base URL goes (image links, bank pages). */
    static final String BASE = "{base}";

    final JsonObject root;

    private Catalogue(JsonObject root) { this.root = root; }

    static Catalogue load() {
        byte[] bytes = resource("catalogue.json");
        if (bytes == null) throw new IllegalStateException("backend stub: backend-stub/catalogue.json not found");
        return new Catalogue(Json.parseObject(new String(bytes, StandardCharsets.UTF_8)));
    }

    /** A file of the data folder: from the class path, else from stubs/backend/src/main/resources. */
    static byte[] resource(String name) {
        if (name.contains("..")) return null;
        try (InputStream in = Catalogue.class.getResourceAsStream("/backend-stub/" + name)) {
            if (in != null) return in.readAllBytes();
            Path dir = Path.of(System.getProperty("backend.stub.data", "stubs/backend/src/main/resources/backend-stub"));
            Path file = dir.resolve(name);
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    List<JsonObject> list(String key) { return Json.objects(root, key); }

    /** An entry of a list whose one of these keys equals id. */
    JsonObject find(String listKey, String id, String... keys) {
        if (id == null) return null;
        for (JsonObject o : list(listKey)) for (String k : keys) if (id.equals(Json.str(o, k))) return o;
        return null;
    }

    JsonObject city(String id) { return find("cities", id, "_id", "supplierId"); }

    JsonObject cityOrFail(String id) {
        JsonObject c = city(id);
        if (c == null) throw new ApiError("not_found", "Город не найден");
        return c;
    }

    /** The city's id as stores, zones and products name it (its supplierId). */
    String cityKey(String id) {
        JsonObject c = city(id);
        return c == null ? id : Json.str(c, "supplierId");
    }

    JsonObject store(String id) { return find("stores", id, "id", "internalId"); }

    JsonObject storeOrFail(String id) {
        JsonObject s = store(id);
        if (s == null) throw new ApiError("not_found", "Ресторан не найден");
        return s;
    }

    JsonObject product(String id) { return find("products", id, "id"); }

    /** The delivery zone holding the point (lat, lng), or null. */
    JsonObject zoneAt(double lat, double lng) {
        for (JsonObject z : list("deliveryZones")) if (inside(z.getAsJsonArray("coordinates"), lat, lng)) return z;
        return null;
    }

    /** Ray casting over [lat, lng] vertices. */
    static boolean inside(JsonArray polygon, double lat, double lng) {
        boolean in = false;
        int n = polygon.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            JsonArray a = polygon.get(i).getAsJsonArray(), b = polygon.get(j).getAsJsonArray();
            double ay = a.get(0).getAsDouble(), ax = a.get(1).getAsDouble();
            double by = b.get(0).getAsDouble(), bx = b.get(1).getAsDouble();
            if ((ay > lat) != (by > lat) && lng < (bx - ax) * (lat - ay) / (by - ay) + ax) in = !in;
        }
        return in;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(1), dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** Cities by distance from a point. */
    List<JsonObject> citiesNear(double lat, double lng) {
        List<JsonObject> out = new ArrayList<>(list("cities"));
        out.sort((a, b) -> Double.compare(cityDistance(a, lat, lng), cityDistance(b, lat, lng)));
        return out;
    }

    private static double cityDistance(JsonObject city, double lat, double lng) {
        return distanceKm(Json.num(city, 0, "latitude"), Json.num(city, 0, "longitude"), lat, lng);
    }

    /**
     * Opening minutes [from, to] of a working-time list for a date: an entry with that exact date
     * wins over the weekday's entry; null when closed (from == to) or not listed.
     */
    static int[] hours(JsonArray workingTimes, String type, LocalDate date) {
        JsonObject byDay = null, byDate = null;
        for (JsonElement e : workingTimes) {
            JsonObject w = e.getAsJsonObject();
            if (!type.equals(Json.str(w, "type"))) continue;
            if (date.toString().equals(Json.str(w, "date"))) byDate = w;
            else if ((Json.str(w, "date") == null || Json.str(w, "date").isEmpty()) && (int) Json.num(w, 0, "day") == date.getDayOfWeek().getValue()) byDay = w;
        }
        JsonObject w = byDate != null ? byDate : byDay;
        if (w == null) return null;
        int from = (int) Json.num(w, 0, "from"), to = (int) Json.num(w, 0, "to");
        return from == to ? null : new int[]{from, to};
    }

    /** Streets of the data file matching every word of the query; a number in it picks houses. */
    List<JsonObject[]> findHouses(String query) {
        List<JsonObject[]> out = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT).replace(",", " ");
        List<String> words = new ArrayList<>();
        String number = null;
        for (String w : q.trim().split("\\s+")) {
            if (w.isEmpty()) continue;
            if (Character.isDigit(w.charAt(0))) number = w; else words.add(w);
        }
        if (words.isEmpty() && number == null) return out;
        for (JsonObject street : list("streets")) {
            JsonObject city = city(Json.str(street, "cityId"));
            String hay = (Json.str(street, "street") + " " + (city == null ? "" : Json.str(city, "name"))).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= hay.contains(w);
            if (!all) continue;
            for (JsonObject house : Json.objects(street, "houses")) {
                String n = Json.str(house, "number").toLowerCase(Locale.ROOT);
                if (number == null || n.startsWith(number)) out.add(new JsonObject[]{street, house});
            }
        }
        return out;
    }

    /** The data file's house nearest to the point, within 300 m, or null. */
    JsonObject[] houseNear(double lat, double lng) {
        JsonObject[] best = null;
        double bestKm = 0.3;
        for (JsonObject street : list("streets")) {
            for (JsonObject house : Json.objects(street, "houses")) {
                double d = distanceKm(lat, lng, Json.num(house, 0, "lat"), Json.num(house, 0, "lng"));
                if (d <= bestKm) {
                    bestKm = d;
                    best = new JsonObject[]{street, house};
                }
            }
        }
        return best;
    }
}
