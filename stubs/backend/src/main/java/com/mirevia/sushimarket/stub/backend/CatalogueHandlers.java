// Stands in for the backend's reference-data API: app version check, countries, cities, stores,
// delivery zones, menu (categories, products), promotions, server time, address geocoding,
// delivery price, time intervals and payment types.
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;
import com.mirevia.sushimarket.stub.backend.BackendStub.Call;
import com.mirevia.sushimarket.stub.backend.BackendStub.Json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.mirevia.sushimarket.stub.backend.BackendStub.ENVELOPE;
import static com.mirevia.sushimarket.stub.backend.BackendStub.state;

final class CatalogueHandlers {

    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int SLOT_MINUTES = 30, DAYS_AHEAD = 3;

    private CatalogueHandlers() {}

    private static Catalogue cat() { return state.catalogue; }

    static void register() {
        ENVELOPE.put("v2/check-version", c -> Json.obj("need_update", needUpdate(c.str("version"))));
        ENVELOPE.put("getCountries", c -> Json.obj("values", cat().list("countries"), "masks", cat().list("masks")));
        ENVELOPE.put("getCityByExternalId", c -> Json.obj("value", cat().cityOrFail(c.str("cityId", "id", "externalId"))));
        ENVELOPE.put("getNearestCities", CatalogueHandlers::nearestCities);
        ENVELOPE.put("getNearestCitiesByCountry", CatalogueHandlers::nearestCities);
        ENVELOPE.put("v2/stores", c -> Json.obj("values", stores(null, c.str("countryCode"))));
        ENVELOPE.put("getStoresByCityId", c -> Json.obj("values", stores(cat().cityKey(c.str("cityId", "id")), null)));
        ENVELOPE.put("getStoreByExternalId", c -> Json.obj("value", withHours(cat().storeOrFail(c.str("storeId", "id", "externalId")))));
        ENVELOPE.put("v2/getDeliveryZones", c -> Json.obj("values", zones(null, c.str("countryCode"))));
        ENVELOPE.put("getDeliveryZonesByCity", c -> Json.obj("values", zones(cat().cityKey(c.str("cityId")), null)));
        ENVELOPE.put("v2/getCategories", CatalogueHandlers::categories);
        ENVELOPE.put("v2/getProducts", CatalogueHandlers::products);
        ENVELOPE.put("v2/getProduct", c -> {
            JsonObject p = cat().product(c.str("productId", "id"));
            if (p == null) throw new ApiError("not_found", "Товар не найден");
            return Json.obj("value", p);
        });
        ENVELOPE.put("getActions", CatalogueHandlers::actions);
        ENVELOPE.put("getTimestamp", c -> Json.obj("value", System.currentTimeMillis()));
        ENVELOPE.put("v2/findAddressByStrings", CatalogueHandlers::findByString);
        ENVELOPE.put("findAddressByCoords", c -> {
            double lat = Json.num(c.body, 0, "latitude"), lng = Json.num(c.body, 0, "longitude");
            JsonObject[] h = cat().houseNear(lat, lng);
            if (h == null) throw new ApiError("not_found", "Адрес не найден");
            return Json.obj("value", geocoded(h[0], h[1]));
        });
        ENVELOPE.put("findCoordsByAddress", c -> {
            List<JsonObject[]> found = cat().findHouses(c.str("address", "query"));
            if (found.isEmpty()) throw new ApiError("not_found", "Адрес не найден");
            return Json.obj("value", geocoded(found.get(0)[0], found.get(0)[1]));
        });
        ENVELOPE.put("v2/calculateDelivery", CatalogueHandlers::calculateDelivery);
        ENVELOPE.put("v2/intervals", CatalogueHandlers::intervals);
        ENVELOPE.put("paymentTypes/byStore", c -> paymentTypes(c, cat().storeOrFail(c.str("storeId", "id"))));
        ENVELOPE.put("paymentTypes/byCoords", c -> paymentTypes(c, zoneOrFail(c.body)));
        ENVELOPE.put("paymentTypes/byOrder", c -> {
            State.Order o = state.order(c.client(), c.str("orderId", "id"));
            return paymentTypes(c, o.delivery ? zoneOrFail(Json.obj("latitude", o.latitude, "longitude", o.longitude)) : cat().store(o.storeId));
        });
    }

    /** immediate below the minimal version, flexible below the latest, not_required otherwise. */
    static String needUpdate(String version) {
        JsonObject v = cat().root.getAsJsonObject("version");
        if (compare(version, Json.str(v, "minimal")) < 0) return "immediate";
        if (compare(version, Json.str(v, "latest")) < 0) return "flexible";
        return "not_required";
    }

    private static int compare(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\D+"), y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static Object nearestCities(Call c) {
        List<JsonObject> near = cat().citiesNear(Json.num(c.body, 0, "latitude"), Json.num(c.body, 0, "longitude"));
        String country = c.str("countryCode");
        if (country != null) near.removeIf(city -> !country.equals(Json.str(city, "countryCode")));
        return Json.obj("values", near);
    }

    private static boolean inCountry(JsonObject o, String countryCode) {
        JsonObject city = cat().city(Json.str(o, "cityId"));
        return countryCode == null || city != null && countryCode.equals(Json.str(city, "countryCode"));
    }

    static List<JsonObject> stores(String cityKey, String countryCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : cat().list("stores")) {
            if (cityKey != null && !cityKey.equals(Json.str(s, "cityId"))) continue;
            if (inCountry(s, countryCode)) out.add(withHours(s));
        }
        return out;
    }

    /**
     * The store with isWorkingNow and workingTimeDesc worked out from its working times, under
     * both id pairs the app reads: id/internalId (Store) and supplierId/_id (StoreOutput).
     */
    static JsonObject withHours(JsonObject store) {
        JsonObject s = store.deepCopy();
        s.add("supplierId", s.get("id"));
        s.add("_id", s.get("internalId"));
        LocalDateTime now = LocalDateTime.now();
        int[] h = Catalogue.hours(s.getAsJsonArray("workingTimes"), "default", now.toLocalDate());
        int minute = now.getHour() * 60 + now.getMinute();
        s.addProperty("isWorkingNow", h != null && minute >= h[0] && minute < h[1]);
        s.addProperty("workingTimeDesc", h == null ? "Сегодня закрыто" : "Сегодня " + hhmm(h[0]) + " – " + hhmm(h[1]));
        return s;
    }

    static String hhmm(int minutes) { return String.format("%02d:%02d", minutes / 60 % 24, minutes % 60); }

    private static List<JsonObject> zones(String cityKey, String countryCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject z : cat().list("deliveryZones")) {
            if (cityKey != null && !cityKey.equals(Json.str(z, "cityId"))) continue;
            if (inCountry(z, countryCode)) out.add(z);
        }
        return out;
    }

    /** Categories holding at least one visible product, in their order. */
    private static Object categories(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : cat().list("categories")) {
            if (!productsOf(Json.str(cat, "supplierId")).isEmpty()) out.add(cat);
        }
        if (out.isEmpty()) throw new ApiError("not_found", "Меню пока пусто");
        return Json.obj("values", out);
    }

    static List<JsonObject> productsOf(String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : cat().list("products")) {
            boolean of = categoryId != null && (categoryId.equals(Json.str(p, "supplierCategoryId")) || categoryId.equals(Json.str(p, "categoryId")));
            if (of && Json.bool(p, "isVisible")) out.add(p);
        }
        return out;
    }

    /** A category's products; the pickup store's stop list marks products isOnStop. */
    private static Object products(Call c) {
        List<JsonObject> list = productsOf(c.str("categoryId"));
        if (list.isEmpty()) throw new ApiError("not_found", "В категории нет товаров");
        JsonObject store = Json.bool(c.body, "isDelivery") ? null : cat().store(c.str("storeId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) out.add(onStop(p, store));
        return Json.obj("values", out);
    }

    static JsonObject onStop(JsonObject product, JsonObject store) {
        JsonObject p = product.deepCopy();
        JsonArray stop = store == null ? null : store.getAsJsonArray("stopList");
        if (stop != null && stop.contains(p.get("id"))) p.addProperty("isOnStop", true);
        return p;
    }

    /** Promotions of the city (or of every city) for this kind of order. */
    private static Object actions(Call c) {
        String city = cat().cityKey(c.str("cityId"));
        String kind = Json.bool(c.body, "isForDelivery") ? "delivery" : "pickup";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : cat().list("actions")) {
            String type = Json.str(a, "actionDeliveryType");
            JsonArray cities = a.getAsJsonArray("supplierCityIds");
            boolean cityOk = cities == null || cities.isEmpty() || city != null && cities.toString().contains("\"" + city + "\"");
            if (cityOk && ("all".equals(type) || kind.equals(type))) out.add(a);
        }
        return Json.obj("values", out);
    }

    private static Object findByString(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] h : cat().findHouses(c.str("query", "address", "string"))) {
            JsonObject city = cat().city(Json.str(h[0], "cityId"));
            String name = Json.str(h[0], "street") + ", " + Json.str(h[1], "number");
            out.add(Json.obj("name", name, "address", (city == null ? "" : Json.str(city, "name") + ", ") + name));
            if (out.size() == 10) break;
        }
        return Json.obj("values", out);
    }

    /** A house of the data file in the AddressByCoordinatesOutput form, with its delivery zone. */
    static JsonObject geocoded(JsonObject street, JsonObject house) {
        double lat = Json.num(house, 0, "lat"), lng = Json.num(house, 0, "lng");
        JsonObject city = cat().city(Json.str(street, "cityId"));
        JsonObject zone = cat().zoneAt(lat, lng);
        String streetName = Json.str(street, "street"), number = Json.str(house, "number");
        JsonObject components = Json.obj("district", Json.str(street, "district") == null ? "" : Json.str(street, "district"),
                "street", streetName, "house", number);
        JsonObject address = Json.obj("components", components,
                "formatted", Json.str(city, "name") + ", " + streetName + ", " + number, "isCompleted", true);
        JsonObject data = Json.obj("address", address,
                "coordinates", Json.obj("latitude", String.valueOf(lat), "longitude", String.valueOf(lng)));
        JsonObject meta = Json.obj("city", Json.obj("id", Json.str(city, "supplierId"), "name", Json.str(city, "name")),
                "country", Json.obj("code", Json.str(city, "countryCode")),
                "deliveryArea", zone == null ? null : Json.obj("id", Json.str(zone, "_id"), "name", Json.str(zone, "name")));
        return Json.obj("data", data, "meta", meta);
    }

    static JsonObject zoneOrFail(JsonObject body) {
        JsonObject zone = cat().zoneAt(Json.num(body, 0, "latitude"), Json.num(body, 0, "longitude"));
        if (zone == null) throw new ApiError("not_found", "По этому адресу доставки нет");
        return zone;
    }

    /** Delivery price of the zone holding the point: free from the zone's free-delivery sum. */
    static double deliveryPrice(JsonObject zone, double orderSum) {
        if (Json.bool(zone, "isFreeDelivery")) return 0;
        double freeFrom = Json.num(zone, Double.MAX_VALUE, "freeDeliveryFromSum");
        return orderSum >= freeFrom ? 0 : Json.num(zone, 0, "deliveryAmount");
    }

    /**
     * Below the zone's minimum sum delivery is unavailable; free delivery needs no confirmation;
     * paid delivery reports the free-delivery sum as minimumOrderSumRub where the zone has one.
     */
    private static Object calculateDelivery(Call c) {
        JsonObject zone = zoneOrFail(c.body);
        double sum = Json.num(c.body, 0, "orderSumRub"), min = Json.num(zone, 0, "minAmountOrderSum");
        double price = deliveryPrice(zone, sum), freeFrom = Json.num(zone, 0, "freeDeliveryFromSum");
        if (sum < min) {
            return Json.obj("isDeliveryAvailable", false, "deliveryPriceRub", price, "minimumOrderSumRub", min,
                    "message", "Минимальная сумма заказа для доставки по этому адресу — " + (int) min + " ₽", "isFreeDelivery", false);
        }
        if (price == 0) return Json.obj("isDeliveryAvailable", true, "deliveryPriceRub", 0, "minimumOrderSumRub", min, "message", "", "isFreeDelivery", true);
        String message = "Доставка " + (int) price + " ₽" + (freeFrom > 0 ? ". Закажите от " + (int) freeFrom + " ₽ — доставим бесплатно" : "");
        return Json.obj("isDeliveryAvailable", true, "deliveryPriceRub", price, "minimumOrderSumRub", freeFrom > 0 ? freeFrom : min,
                "message", message, "isFreeDelivery", freeFrom > 0);
    }

    /**
     * Dates with open hours in the next days and the slots of one of them (the asked date, else
     * the first): delivery from the city's delivery hours, pickup from the store's online-order
     * hours; slots start no sooner than the cooking (plus delivery) time from now.
     */
    private static Object intervals(Call c) {
        boolean delivery = Json.bool(c.body, "isDelivery");
        JsonArray times;
        int lead;
        if (delivery) {
            JsonObject zone = zoneOrFail(c.body);
            JsonObject city = cat().cityOrFail(Json.str(zone, "cityId"));
            times = city.getAsJsonArray("workingTimes");
            lead = (int) Json.num(zone, 60, "deliveryTimeInMinutes");
        } else {
            JsonObject store = cat().storeOrFail(c.str("storeId"));
            times = store.getAsJsonArray("workingTimes");
            lead = (int) Json.num(store, 20, "cookingTimeInMinutes");
        }
        String type = delivery ? "delivery" : "onlineOrders";
        LocalDateTime earliest = LocalDateTime.now().plusMinutes(lead);
        List<String> dates = new ArrayList<>();
        for (int d = 0; d < DAYS_AHEAD; d++) {
            LocalDate date = LocalDate.now().plusDays(d);
            if (!slots(times, type, date, earliest).isEmpty()) dates.add(date.toString());
        }
        String asked = c.str("date");
        LocalDate day = asked != null ? LocalDate.parse(asked.substring(0, 10)) : dates.isEmpty() ? LocalDate.now() : LocalDate.parse(dates.get(0));
        return Json.obj("dates", dates, "intervals", slots(times, type, day, earliest));
    }

    static List<JsonObject> slots(JsonArray times, String type, LocalDate date, LocalDateTime earliest) {
        List<JsonObject> out = new ArrayList<>();
        int[] h = times == null ? null : Catalogue.hours(times, type, date);
        if (h == null) return out;
        for (int m = h[0]; m + SLOT_MINUTES <= h[1]; m += SLOT_MINUTES) {
            LocalDateTime start = date.atStartOfDay().plusMinutes(m);
            if (start.isBefore(earliest)) continue;
            out.add(Json.obj("id", start.format(SERVER_TIME), "date", start.format(SERVER_TIME),
                    "title", hhmm(m) + " – " + hhmm(m + SLOT_MINUTES), "disabled", false));
        }
        return out;
    }

    /** The payment types the store or zone accepts, and the client's saved cards. */
    private static Object paymentTypes(Call c, JsonObject storeOrZone) {
        List<JsonObject> types = new ArrayList<>();
        JsonArray accepted = storeOrZone == null ? null : storeOrZone.getAsJsonArray("paymentTypes");
        if (accepted != null) accepted.forEach(t -> types.add(Json.obj("type", t.getAsString())));
        State.Client client = c.clientOrNull();
        return Json.obj("paymentTypes", types, "cards", client == null ? List.of() : client.cards);
    }
}
