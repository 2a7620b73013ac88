// Stands in for the backend's client API: saved addresses and cards, notifications (unread count,
// mark as read), device info and push confirmations, feedback tags and feedback (multipart).
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;
import com.mirevia.sushimarket.stub.backend.BackendStub.Call;
import com.mirevia.sushimarket.stub.backend.BackendStub.Json;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static com.mirevia.sushimarket.stub.backend.BackendStub.ENVELOPE;
import static com.mirevia.sushimarket.stub.backend.BackendStub.state;

final class ClientHandlers {

    private ClientHandlers() {}

    static void register() {
        ENVELOPE.put("getClientAddresses", c -> Json.obj("values", c.client().addresses));
        ENVELOPE.put("getClientAddress", c -> Json.obj("value", address(c.client(), c.str("id", "addressId"))));
        ENVELOPE.put("createClientAddress", c -> Json.obj("value", saveAddress(c, null)));
        ENVELOPE.put("editClientAddress", c -> Json.obj("value", saveAddress(c, address(c.client(), c.str("id")))));
        ENVELOPE.put("deleteClientAddress", c -> {
            State.Client client = c.client();
            client.addresses.remove(address(client, c.str("id", "addressId")));
            return new JsonObject();
        });
        ENVELOPE.put("getClientCards", c -> Json.obj("values", c.client().cards));
        ENVELOPE.put("setPrimaryClientCard", c -> {
            State.Client client = c.client();
            JsonObject card = card(client, c.str("id", "cardId"));
            for (JsonObject other : client.cards) other.addProperty("primary", other == card);
            return new JsonObject();
        });
        ENVELOPE.put("deleteClientCard", c -> {
            State.Client client = c.client();
            client.cards.remove(card(client, c.str("id", "cardId")));
            return new JsonObject();
        });
        ENVELOPE.put("getNotifications", ClientHandlers::notifications);
        ENVELOPE.put("getUnreadMessagesCount", c -> {
            State.Client client = c.clientOrNull();
            int n = 0;
            if (client != null) for (JsonObject m : client.notifications) if (!Json.bool(m, "isRead")) n++;
            return Json.obj("value", n);
        });
        ENVELOPE.put("markMessagesAsRead", c -> {
            String from = c.str("startTime"), to = c.str("endTime");
            for (JsonObject m : c.client().notifications) {
                String created = created(m);
                if ((from == null || created.compareTo(from) >= 0) && (to == null || created.compareTo(to) <= 0)) m.addProperty("isRead", true);
            }
            return new JsonObject();
        });
        ENVELOPE.put("setDeviceInfo", c -> {
            JsonObject device = c.body.deepCopy();
            device.addProperty("deviceId", c.headers.get("x-device-id"));
            state.devices.add(device);
            return new JsonObject();
        });
        ENVELOPE.put("confirmPush", c -> {
            state.pushConfirmations.add(c.body);
            return new JsonObject();
        });
        ENVELOPE.put("v2/feedbacks/tags", c -> state.catalogue.root.getAsJsonObject("feedbackTags"));
        ENVELOPE.put("v2/feedbacks/create", ClientHandlers::createFeedback);
    }

    private static JsonObject address(State.Client client, String id) {
        for (JsonObject a : client.addresses) if (Json.str(a, "id").equals(id)) return a;
        throw new ApiError("not_found", "Адрес не найден");
    }

    private static JsonObject card(State.Client client, String id) {
        for (JsonObject card : client.cards) if (Json.str(card, "id").equals(id)) return card;
        throw new ApiError("not_found", "Карта не найдена");
    }

    /** Creates (old == null) or edits an address; it must lie in a delivery zone. */
    private static JsonObject saveAddress(Call c, JsonObject old) {
        State.Client client = c.client();
        String street = c.str("street"), house = c.str("houseNumber");
        if (street == null || street.isBlank() || house == null || house.isBlank()) throw new ApiError("invalid_parameter", "Укажите улицу и дом");
        double lat = Json.num(c.body, 0, "gpsLatitude", "latitude"), lng = Json.num(c.body, 0, "gpsLongitude", "longitude");
        JsonObject zone = state.catalogue.zoneAt(lat, lng);
        if (zone == null) throw new ApiError("invalid_parameter", "По этому адресу доставки нет");
        JsonObject city = state.catalogue.cityOrFail(Json.str(zone, "cityId"));
        JsonObject a = old != null ? old : new JsonObject();
        a.addProperty("id", old != null ? Json.str(old, "id") : state.nextId(""));
        for (String k : new String[]{"street", "houseNumber", "houseRoom", "entrance", "floor", "doorPhone", "addressNotes"}) {
            a.addProperty(k, c.str(k) == null ? "" : c.str(k));
        }
        a.addProperty("gpsLatitude", String.valueOf(lat));
        a.addProperty("gpsLongitude", String.valueOf(lng));
        a.add("city", Json.obj("id", Json.str(city, "supplierId"), "name", Json.str(city, "name")));
        if (old == null) client.addresses.add(a);
        return a;
    }

    /** The notification's creation time: from the data file's ageDays, counted back from now. */
    private static String created(JsonObject m) {
        return LocalDateTime.now().minusDays((long) Json.num(m, 0, "ageDays")).withHour(10).withMinute(0).withSecond(0)
                .format(CatalogueHandlers.SERVER_TIME);
    }

    private static Object notifications(Call c) {
        State.Client client = c.client();
        boolean onlyNew = Json.bool(c.body, "onlyNew") || Json.bool(c.body, "unreadOnly");
        int limit = (int) Json.num(c.body, Json.num(c.body, 20, "pageSize"), "limit");
        int offset = (int) Json.num(c.body, Json.num(c.body, 0, "pageNumber") * limit, "offset");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : client.notifications) {
            if (onlyNew && Json.bool(m, "isRead")) continue;
            JsonObject shown = m.deepCopy();
            shown.remove("ageDays");
            shown.addProperty("created", created(m));
            shown.addProperty("expiresAt", LocalDateTime.now().plusDays(30).format(CatalogueHandlers.SERVER_TIME));
            out.add(shown);
        }
        out.sort((a, b) -> Json.str(b, "created").compareTo(Json.str(a, "created")));
        return Json.obj("values", out.subList(Math.min(offset, out.size()), Math.min(offset + limit, out.size())));
    }

    /** Feedback arrives as multipart form data (fields and files[i]); it is kept with its order. */
    private static Object createFeedback(Call c) {
        JsonObject fields = new JsonObject();
        int files = 0;
        String type = c.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) throw new ApiError("bad_request", "Ожидались данные формы");
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String body = new String(c.bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) files++;
            else fields.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        fields.addProperty("filesCount", files);
        double rate = Json.num(fields, 0, "rate");
        if (rate < 1 || rate > 5) throw new ApiError("invalid_parameter", "Поставьте оценку от 1 до 5");
        State.Client client = c.clientOrNull();
        String orderId = Json.str(fields, "orderId");
        if (orderId != null && !orderId.isEmpty()) {
            if (client == null) throw new ApiError("invalid_session", "Сессия недействительна, войдите снова");
            state.order(client, orderId).feedback = fields;
        }
        state.feedbacks.add(fields);
        BackendStub.log("feedback " + fields);
        return new JsonObject();
    }
}
