// Stands in for the backend's database: clients (by phone), sessions, SMS codes, orders, devices
// and feedback, kept in memory from start/reset of BackendStub.
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class State {

    static final class Client {
        final String phone;
        final JsonObject profile;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        String promoCode;
        Client(String phone, JsonObject profile) { this.phone = phone; this.profile = profile; }
    }

    /** An order as the backend keeps it; rendered by OrderHandlers. */
    static final class Order {
        String id, number, clientPhone, cityId, storeId, paymentType, status, intervalId, time, created, acquiring;
        boolean delivery, paid, canceled;
        Double latitude, longitude;
        Integer cashChange;
        JsonObject address, store, feedback;
        OrderHandlers.Priced priced;
    }

    final Catalogue catalogue;
    final Random random = new Random();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String[]> pendingAuth = new HashMap<>();
    final Map<String, Client> clients = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> lastSession = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> pushConfirmations = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    private int nextId = 1;

    State(Catalogue catalogue) { this.catalogue = catalogue; }

    static String digits(String phone) { return phone == null ? "" : phone.replaceAll("\\D", ""); }

    String nextId(String prefix) { return prefix + (nextId++); }

    /** Sends a new code to the phone: the log stands for the SMS gateway. */
    String sendCode(String phone) {
        String p = digits(phone);
        if (p.length() < 10) throw new ApiError("invalid_parameter", "Неверный номер телефона");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(p, code);
        BackendStub.log("SMS to +" + p + ": code " + code);
        return code;
    }

    boolean codeMatches(String phone, String code) {
        String expected = codes.get(digits(phone));
        return expected != null && expected.equals(code);
    }

    Client clientByPhone(String phone) { return clients.get(digits(phone)); }

    Client clientBySession(String sessionId) {
        String phone = sessionId == null ? null : sessions.get(sessionId);
        return phone == null ? null : clients.get(phone);
    }

    /** The client of this phone, made with the data file's starter profile if new. */
    Client register(String phone, String name) {
        String p = digits(phone);
        Client c = clients.get(p);
        if (c != null) return c;
        JsonObject profile = catalogue.root.getAsJsonObject("newClientProfile").deepCopy();
        profile.addProperty("phone", p);
        if (name != null && !name.isEmpty()) profile.addProperty("firstName", name);
        c = new Client(p, profile);
        for (JsonObject card : BackendStub.Json.objects(catalogue.root, "clientCards")) c.cards.add(card.deepCopy());
        for (JsonObject n : BackendStub.Json.objects(catalogue.root, "notifications")) c.notifications.add(n.deepCopy());
        clients.put(p, c);
        return c;
    }

    String openSession(Client c) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, c.phone);
        lastSession.put(c.phone, id);
        return id;
    }

    void closeSession(String sessionId) { sessions.remove(sessionId); }

    void removeClient(Client c) {
        clients.remove(c.phone);
        sessions.values().removeIf(c.phone::equals);
    }

    Order order(String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null) throw new ApiError("not_found", "Заказ не найден");
        return o;
    }

    /** An order of this client (another client's order is not found). */
    Order order(Client c, String id) {
        Order o = order(id);
        if (!o.clientPhone.equals(c.phone)) throw new ApiError("not_found", "Заказ не найден");
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
