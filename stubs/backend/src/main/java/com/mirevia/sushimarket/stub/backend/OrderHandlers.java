// Stands in for the backend's order API: cart validation and totals from the catalogue's prices,
// modifiers, packaging, gifts and promo codes; delivery and pickup orders kept per client with
// status, paged history, cancel, repeat and change of payment type.
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;
import com.mirevia.sushimarket.stub.backend.BackendStub.Call;
import com.mirevia.sushimarket.stub.backend.BackendStub.Json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.mirevia.sushimarket.stub.backend.BackendStub.ENVELOPE;
import static com.mirevia.sushimarket.stub.backend.BackendStub.state;

final class OrderHandlers {

    static final int PAGE_SIZE = 10;
    static final Set<String> ONLINE = Set.of("cardOnline", "sbp", "sberpay");
    static final Set<String> CANCELABLE = Set.of("new", "waiting_for_payment", "waiting_for_shop_confirmation");

    /** A cart priced from the catalogue. */
    static final class Priced {
        final List<JsonObject> lines = new ArrayList<>(), packaging = new ArrayList<>(), gifts = new ArrayList<>(), presents = new ArrayList<>();
        double subtotal, packing, discount, delivery, giftsSum;
        double total() { return subtotal - discount + packing + delivery + giftsSum; }
    }

    private OrderHandlers() {}

    private static Catalogue cat() { return state.catalogue; }

    static void register() {
        ENVELOPE.put("v2/validateOrder", c -> validate(c, c.body.getAsJsonArray("items")));
        ENVELOPE.put("v2/repeatOrder", c -> {
            State.Order old = state.order(c.client(), c.str("orderId"));
            JsonArray items = new JsonArray();
            for (JsonObject line : old.priced.lines) items.add(Json.obj("productId", Json.str(line, "productId"), "count", line.get("count")));
            return validate(c, items);
        });
        ENVELOPE.put("enterPromoCode", OrderHandlers::enterPromoCode);
        ENVELOPE.put("getMyPromoCode", c -> Json.obj("promoCode", ownPromoCode(c.client()),
                "gifts", List.of(inviteGift()), "appStoreUrl", Catalogue.BASE + "/bank/store/ios", "googlePlayUrl", Catalogue.BASE + "/bank/store/android"));
        ENVELOPE.put("createPickupOrder", c -> Json.obj("value", output(create(c, false))));
        ENVELOPE.put("v2/createDeliveryOrder", c -> Json.obj("value", output(create(c, true))));
        ENVELOPE.put("v2/getOrders", OrderHandlers::history);
        ENVELOPE.put("v2/getOrder", c -> Json.obj("order", history(state.order(c.client(), c.str("orderId", "id")))));
        ENVELOPE.put("v2/getOrderStatus", c -> {
            State.Order o = state.order(c.client(), c.str("orderId", "id"));
            return Json.obj("status", o.status, "waitingForPayment", waitingForPayment(o));
        });
        ENVELOPE.put("v2/cancelOrder", c -> {
            State.Order o = state.order(c.client(), c.str("orderId"));
            if ("canceled".equals(o.status)) throw new ApiError("order_not_allowed", "Заказ уже отменён");
            if (!CANCELABLE.contains(o.status)) throw new ApiError("order_not_allowed", "Заказ уже готовится, отменить его нельзя");
            o.status = "canceled";
            return new JsonObject();
        });
        ENVELOPE.put("v2/setOrderPaymentType", c -> {
            State.Order o = state.order(c.client(), c.str("orderId"));
            if (o.paid || "canceled".equals(o.status)) throw new ApiError("order_not_allowed", "Способ оплаты этого заказа сменить нельзя");
            o.paymentType = acceptedPayment(o.delivery ? CatalogueHandlers.zoneOrFail(Json.obj("latitude", o.latitude, "longitude", o.longitude)) : cat().store(o.storeId), c.str("paymentType"));
            o.status = ONLINE.contains(o.paymentType) ? "waiting_for_payment" : "new";
            return Json.obj("value", output(o));
        });
    }

    static boolean waitingForPayment(State.Order o) { return ONLINE.contains(o.paymentType) && !o.paid && !"canceled".equals(o.status); }

    // ---- cart ----

    /** Validates a cart: available products with today's prices, suggestions, gifts, packaging. */
    private static Object validate(Call c, JsonArray items) {
        boolean delivery = Json.bool(c.body, "isDelivery");
        JsonObject store = delivery ? null : cat().store(c.str("storeId"));
        State.Client client = c.clientOrNull();
        List<JsonObject> products = new ArrayList<>();
        Set<String> inCart = new HashSet<>();
        double sum = 0;
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = cat().product(Json.str(item, "productId"));
            if (p == null || !Json.bool(p, "isVisible")) continue;
            p = CatalogueHandlers.onStop(p, store);
            if (Json.bool(p, "isOnStop")) continue;
            int count = (int) Json.num(item, 1, "count");
            p.addProperty("count", count);
            products.add(p);
            inCart.add(Json.str(p, "id"));
            sum += Json.num(p, 0, "priceRub") * count;
        }
        List<JsonObject> additional = new ArrayList<>();
        for (JsonElement id : cat().root.getAsJsonArray("additionalProductIds")) {
            JsonObject p = cat().product(id.getAsString());
            if (p != null && !inCart.contains(id.getAsString())) additional.add(p);
        }
        List<JsonObject> packaging = packaging(products);
        return Json.obj("products", products, "additionalProducts", additional, "gifts", gifts(client, sum),
                "presents", client == null ? List.of() : cat().list("presents"), "packagingItems", packaging);
    }

    /** The gifts open to this cart sum (the catalogue's) and to the client's promo code. */
    private static List<JsonObject> gifts(State.Client client, double sum) {
        List<JsonObject> out = new ArrayList<>(cat().list("gifts"));
        JsonObject promo = client == null ? null : promo(client.promoCode);
        if (promo != null && promo.has("gift")) out.add(promo.getAsJsonObject("gift"));
        if (client != null && client.promoCode != null && client.promoCode.startsWith("FRIEND")) out.add(inviteGift());
        return out;
    }

    private static JsonObject inviteGift() { return cat().root.getAsJsonObject("inviteGift"); }

    /**
     * Packaging for the products: per packaging item, one unit for every started packagingSize sum
     * of the products of its category (e.g. sizes 0.5 + 0.5 + 0.5 give 2 boxes).
     */
    private static List<JsonObject> packaging(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pack : cat().list("packaging")) {
            double size = 0;
            for (JsonObject p : products) {
                if (Json.str(pack, "categoryId").equals(Json.str(p, "supplierPackagingCategoryId"))) {
                    size += Json.num(p, 0, "packagingSize") * Json.num(p, 1, "count");
                }
            }
            if (size <= 0) continue;
            JsonObject item = pack.deepCopy();
            item.remove("categoryId");
            item.addProperty("count", (int) Math.ceil(size - 1e-9));
            out.add(item);
        }
        return out;
    }

    private static JsonObject promo(String code) {
        return code == null ? null : cat().find("promoCodes", code.toUpperCase(), "code");
    }

    static String ownPromoCode(State.Client c) { return "FRIEND" + c.phone.substring(Math.max(0, c.phone.length() - 4)); }

    private static Object enterPromoCode(Call c) {
        State.Client client = c.client();
        String code = c.str("promoCode") == null ? "" : c.str("promoCode").trim().toUpperCase();
        JsonObject promo = promo(code);
        boolean friend = false;
        for (State.Client other : state.clients.values()) friend |= other != client && ownPromoCode(other).equals(code);
        if (promo == null && !friend) throw new ApiError("invalid_parameter", "Промокод не найден");
        if (code.equals(client.promoCode)) throw new ApiError("already_exists", "Промокод " + code + " уже активирован");
        client.promoCode = code;
        List<JsonObject> gifts = new ArrayList<>();
        if (friend) gifts.add(inviteGift());
        else if (promo.has("gift")) gifts.add(promo.getAsJsonObject("gift"));
        return Json.obj("gifts", gifts);
    }

    // ---- orders ----

    /** Prices an order request; throws the error the app shows for what does not hold. */
    static Priced price(JsonObject body, State.Client client) {
        Priced pr = new Priced();
        JsonArray items = body.getAsJsonArray("items");
        if (items == null || items.isEmpty()) throw new ApiError("invalid_order_items", "Корзина пуста");
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = cat().product(Json.str(item, "productId"));
            if (p == null || !Json.bool(p, "isVisible") || Json.bool(p, "isOnStop")) {
                throw new ApiError("invalid_order_items", "Некоторых товаров из корзины сейчас нет");
            }
            int count = (int) Json.num(item, 1, "count");
            JsonArray chosen = new JsonArray();
            double unit = Json.num(p, 0, "priceRub") + modifiers(p.getAsJsonArray("modifiers"), item.getAsJsonArray("modifiers"), chosen);
            JsonArray groups = item.getAsJsonArray("groupModifiers");
            for (JsonObject group : Json.objects(p, "groupModifiers")) {
                JsonArray sent = null;
                for (JsonElement g : groups == null ? new JsonArray() : groups) {
                    if (Json.str(group, "id").equals(Json.str(g.getAsJsonObject(), "id"))) sent = g.getAsJsonObject().getAsJsonArray("modifiers");
                }
                int before = chosen.size();
                unit += modifiers(group.getAsJsonArray("modifiers"), sent, chosen);
                int n = 0;
                for (int i = before; i < chosen.size(); i++) n += chosen.get(i).getAsJsonObject().get("count").getAsInt();
                if (n < Json.num(group, 0, "min") || n > Json.num(group, 99, "max")) {
                    throw new ApiError("invalid_parameter", "Выберите " + Json.str(group, "name") + ": от " + Json.str(group, "min") + " до " + Json.str(group, "max"));
                }
            }
            JsonObject line = Json.obj("productId", Json.str(p, "id"), "name", Json.str(p, "name"), "count", count,
                    "packSize", (int) Json.num(item, 1, "packSize"), "unitPrice", unit, "totalPrice", unit * count,
                    "modifiers", chosen, "imageUrl", p.getAsJsonArray("imageUrls").isEmpty() ? null : p.getAsJsonArray("imageUrls").get(0));
            pr.lines.add(line);
            pr.subtotal += unit * count;
            JsonObject counted = p.deepCopy();
            counted.addProperty("count", count);
            products.add(counted);
        }
        JsonArray kept = body.getAsJsonArray("packagingItems");
        for (JsonObject pack : packaging(products)) {
            boolean refused = Json.bool(pack, "isClientCanRefuse") && kept != null && !kept.toString().contains("\"" + Json.str(pack, "productId") + "\"");
            if (refused) continue;
            pr.packaging.add(pack);
            pr.packing += Json.num(pack, 0, "productPriceRub") * Json.num(pack, 1, "count");
        }
        JsonObject promo = promo(client.promoCode);
        pr.discount = promo == null ? 0 : Math.round(pr.subtotal * Json.num(promo, 0, "discountPercent")) / 100.0;
        JsonArray giftIds = body.getAsJsonArray("gifts");
        for (JsonObject g : gifts(client, pr.subtotal)) {
            if (giftIds == null || !giftIds.toString().contains("\"" + Json.str(g, "_id") + "\"")) continue;
            if (pr.subtotal < Json.num(g, 0, "minOrderSum")) throw new ApiError("invalid_parameter", "Подарок доступен от " + Json.str(g, "minOrderSum") + " ₽");
            pr.gifts.add(g);
            pr.giftsSum += Json.num(g, 0, "priceRub");
        }
        JsonArray presentIds = body.getAsJsonArray("presents");
        for (JsonObject p : cat().list("presents")) {
            if (presentIds != null && presentIds.toString().contains("\"" + Json.str(p, "id") + "\"")) pr.presents.add(p);
        }
        return pr;
    }

    /** Adds the sent modifiers that the product offers to chosen; returns their price. */
    private static double modifiers(JsonArray offered, JsonArray sent, JsonArray chosen) {
        double sum = 0;
        for (JsonElement s : sent == null ? new JsonArray() : sent) {
            JsonObject m = s.getAsJsonObject();
            int count = (int) Json.num(m, 0, "count");
            if (count == 0) continue;
            JsonObject offer = null;
            for (JsonElement o : offered == null ? new JsonArray() : offered) {
                if (Json.str(o.getAsJsonObject(), "id").equals(Json.str(m, "id"))) offer = o.getAsJsonObject();
            }
            if (offer == null) throw new ApiError("invalid_parameter", "Такой добавки у товара нет");
            if (count > Json.num(offer, 99, "max")) throw new ApiError("invalid_parameter", Json.str(offer, "name") + ": не больше " + Json.str(offer, "max"));
            sum += Json.num(offer, 0, "price") * count;
            chosen.add(Json.obj("id", offer.get("id"), "name", Json.str(offer, "name"), "count", count, "quantity", count, "price", Json.num(offer, 0, "price")));
        }
        return sum;
    }

    private static String acceptedPayment(JsonObject storeOrZone, String type) {
        JsonArray accepted = storeOrZone == null ? null : storeOrZone.getAsJsonArray("paymentTypes");
        if (type == null || accepted == null || !accepted.toString().contains("\"" + type + "\"")) {
            throw new ApiError("invalid_parameter", "Этот способ оплаты здесь недоступен");
        }
        return type;
    }

    private static State.Order create(Call c, boolean delivery) {
        State.Client client = c.client();
        State.Order o = new State.Order();
        o.delivery = delivery;
        o.priced = price(c.body, client);
        LocalDateTime earliest;
        JsonArray times;
        String type;
        if (delivery) {
            JsonObject zone = CatalogueHandlers.zoneOrFail(c.body);
            if (o.priced.subtotal < Json.num(zone, 0, "minAmountOrderSum")) {
                throw new ApiError("order_not_allowed", "Минимальная сумма заказа для этого адреса — " + Json.str(zone, "minAmountOrderSum") + " ₽");
            }
            o.latitude = Json.num(c.body, 0, "latitude");
            o.longitude = Json.num(c.body, 0, "longitude");
            o.address = addressOf(client, c.str("deliveryAddressId"));
            o.cityId = Json.str(zone, "cityId");
            o.priced.delivery = CatalogueHandlers.deliveryPrice(zone, o.priced.subtotal);
            o.paymentType = acceptedPayment(zone, c.str("paymentType"));
            String cash = c.str("cashChange");
            o.cashChange = cash == null ? null : (int) Double.parseDouble(cash);
            times = cat().cityOrFail(o.cityId).getAsJsonArray("workingTimes");
            type = "delivery";
            earliest = LocalDateTime.now().plusMinutes((long) Json.num(zone, 60, "deliveryTimeInMinutes"));
        } else {
            JsonObject store = cat().storeOrFail(c.str("storeId"));
            o.store = store;
            o.storeId = Json.str(store, "id");
            o.cityId = Json.str(store, "cityId");
            o.paymentType = acceptedPayment(store, c.str("paymentType"));
            times = store.getAsJsonArray("workingTimes");
            type = "onlineOrders";
            earliest = LocalDateTime.now().plusMinutes((long) Json.num(store, 20, "cookingTimeInMinutes"));
        }
        o.intervalId = c.str("intervalId");
        if (o.intervalId != null) {
            LocalDate day = LocalDate.parse(o.intervalId.substring(0, 10));
            boolean open = false;
            for (JsonObject slot : CatalogueHandlers.slots(times, type, day, earliest)) open |= o.intervalId.equals(Json.str(slot, "id"));
            if (!open) throw new ApiError("order_not_allowed", "Это время уже недоступно, выберите другое");
            o.time = o.intervalId;
        } else {
            List<JsonObject> today = CatalogueHandlers.slots(times, type, LocalDate.now(), earliest);
            if (today.isEmpty()) throw new ApiError("order_not_allowed", "Сегодня заказы уже не принимаются, выберите время");
            o.time = Json.str(today.get(0), "id");
        }
        o.id = state.nextId("ord-");
        o.number = String.valueOf(1000 + state.orders.size() + 1);
        o.clientPhone = client.phone;
        o.created = LocalDateTime.now().format(CatalogueHandlers.SERVER_TIME);
        o.status = ONLINE.contains(o.paymentType) ? "waiting_for_payment" : "new";
        o.acquiring = Json.str(cat().root, "acquiring");
        state.orders.put(o.id, o);
        client.orders.add(0, o);
        client.promoCode = null;
        BackendStub.log("order " + o.number + " (" + o.id + ") " + (delivery ? "delivery" : "pickup") + " total " + o.priced.total());
        return o;
    }

    private static JsonObject addressOf(State.Client client, String id) {
        for (JsonObject a : client.addresses) if (a.get("id").getAsString().equals(id)) return a;
        return null;
    }

    /** The order in the CreateOrderOutput form. */
    static JsonObject output(State.Order o) {
        State.Client client = state.clients.get(o.clientPhone);
        JsonObject out = Json.obj("_id", o.id, "number", o.number, "supplierId", o.id, "clientId", o.clientPhone,
                "clientPhone", o.clientPhone, "clientFullName", client == null ? "" : Json.str(client.profile, "firstName"),
                "type", o.delivery ? "delivery" : "pickup", "status", o.status, "paymentType", o.paymentType,
                "confirmType", "sms", "cityId", o.cityId, "supplierCityId", o.cityId, "storeId", o.storeId, "supplierStoreId", o.storeId,
                "latitude", o.latitude, "longitude", o.longitude, "sumRub", o.priced.total(), "deliveryPriceRub", o.priced.delivery,
                "packagingPriceRub", o.priced.packing, "currency", "RUB", "cashChange", o.cashChange, "created", o.created,
                "modified", o.created, "acquiring", o.acquiring);
        out.addProperty(o.delivery ? "deliveryTime" : "pickupTime", o.time);
        if (o.address != null) {
            out.addProperty("deliveryAddressStreet", Json.str(o.address, "street"));
            out.addProperty("deliveryAddressBuilding", Json.str(o.address, "houseNumber"));
            out.addProperty("deliveryAddressFlat", Json.str(o.address, "houseRoom"));
            out.addProperty("deliveryAddressEntrance", Json.str(o.address, "entrance"));
            out.addProperty("deliveryAddressFloor", Json.str(o.address, "floor"));
        }
        JsonArray items = new JsonArray();
        for (JsonObject l : o.priced.lines) {
            items.add(Json.obj("productId", Json.str(l, "productId"), "supplierProductId", Json.str(l, "productId"), "productName", Json.str(l, "name"),
                    "productPriceRub", l.get("unitPrice"), "packSize", l.get("packSize"), "count", l.get("count"), "modifiers", l.get("modifiers")));
        }
        out.add("items", items);
        out.add("gifts", State.array(o.priced.gifts));
        out.add("packagingItems", State.array(o.priced.packaging));
        return out;
    }

    /** The order in the form of the history (core.schemas.Order). */
    static JsonObject history(State.Order o) {
        JsonArray items = new JsonArray(), packages = new JsonArray(), gifts = new JsonArray();
        for (JsonObject l : o.priced.lines) {
            items.add(Json.obj("id", Long.parseLong(Json.str(l, "productId")), "name", Json.str(l, "name"), "quantity", l.get("count"),
                    "modifiers", l.get("modifiers"), "groupModifiers", List.of(), "imageUrl", l.get("imageUrl"),
                    "unitPrice", l.get("unitPrice"), "totalPrice", l.get("totalPrice")));
        }
        for (JsonObject p : o.priced.packaging) {
            packages.add(Json.obj("id", Long.parseLong(Json.str(p, "productId")), "name", Json.str(p, "productName"), "quantity", p.get("count"),
                    "modifiers", List.of(), "groupModifiers", List.of(), "unitPrice", p.get("productPriceRub"),
                    "totalPrice", Json.num(p, 0, "productPriceRub") * Json.num(p, 1, "count")));
        }
        for (JsonObject g : o.priced.gifts) {
            gifts.add(Json.obj("id", 0, "name", Json.str(g, "name"), "quantity", 1, "modifiers", List.of(), "groupModifiers", List.of(),
                    "imageUrl", Json.str(g, "imageUrl"), "unitPrice", Json.num(g, 0, "priceRub"), "totalPrice", Json.num(g, 0, "priceRub")));
        }
        JsonObject pricing = Json.obj("subtotal", money(o.priced.subtotal), "packing", money(o.priced.packing),
                "deliveryCost", money(o.priced.delivery), "bonusesUsed", money(0), "orderDiscount", money(o.priced.discount),
                "total", money(o.priced.total()));
        JsonObject payment = Json.obj("name", paymentName(o.paymentType), "method", o.paymentType, "waitingForPayment", waitingForPayment(o));
        JsonObject out = Json.obj("id", o.id, "number", o.number, "orderType", o.delivery ? "delivery" : "pickup", "orderDate", o.time,
                "items", items, "packages", packages, "gifts", gifts, "pricing", pricing,
                "status", Json.obj("slug", o.status, "name", statusName(o.status)),
                "needsFeedback", "completed".equals(o.status) && o.feedback == null, "tipsLink", null,
                "pickupAutoCancellationTimeInMinutes", o.delivery ? null : 30, "payment", payment, "currency", Json.obj("sign", "₽"));
        if (o.delivery) {
            String addr = o.address == null ? "" : Json.str(o.address, "street") + ", " + Json.str(o.address, "houseNumber");
            out.add("delivery", Json.obj("fullAddress", addr));
        } else {
            out.add("shop", Json.obj("id", o.storeId, "fullAddress", Json.str(o.store, "address"), "reviewSettings", o.store.get("reviewSettings")));
        }
        return out;
    }

    private static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }

    private static String paymentName(String type) {
        JsonObject names = cat().root.getAsJsonObject("paymentTypeNames");
        return names.has(type) ? names.get(type).getAsString() : type;
    }

    private static String statusName(String status) {
        JsonObject names = cat().root.getAsJsonObject("orderStatusNames");
        return names.has(status) ? names.get(status).getAsString() : status;
    }

    private static Object history(Call c) {
        List<State.Order> all = c.client().orders;
        int page = Math.max(1, (int) Json.num(c.body, 1, "page"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(history(all.get(i)));
        return Json.obj("orders", out);
    }
}
