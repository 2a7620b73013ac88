// Stands in for the acquiring bank behind the backend's payment API: card web form, card
// cryptogram with 3-D Secure, saved-card token, SBP link and SberPay invoice. It answers with the
// forms and links the app expects and never marks an order paid: only a test may do that, through
// BackendStub.setOrderPaid.
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;
import com.mirevia.sushimarket.stub.backend.BackendStub.Call;
import com.mirevia.sushimarket.stub.backend.BackendStub.Json;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static com.mirevia.sushimarket.stub.backend.BackendStub.ENVELOPE;
import static com.mirevia.sushimarket.stub.backend.BackendStub.state;

final class PaymentHandlers {

    static final String BANK = Catalogue.BASE + "/bank/";

    private PaymentHandlers() {}

    static void register() {
        ENVELOPE.put("v2/order/payment-settings", c -> {
            State.Order o = payable(c);
            return Json.obj("acquiring", o.acquiring, "slug", o.paymentType, "verifyParam", Json.str(state.catalogue.root, "acquiringPublicId"));
        });
        ENVELOPE.put("v2/payment/card", PaymentHandlers::card);
        ENVELOPE.put("v2/payment/post3ds", c -> {
            State.Order o = payable(c);
            if (!o.id.equals(mdOrder(c.str("md")))) throw new ApiError("unsuccessful_payment", "Платёж не найден");
            BackendStub.log("3-D Secure result for order " + o.number + " received; the bank leaves it unpaid");
            return new JsonObject();
        });
        ENVELOPE.put("v2/payment/sbp", c -> {
            State.Order o = payable(c);
            return Json.obj("link", BANK + "sbp/" + o.id + "?sum=" + Math.round(o.priced.total() * 100) + "&cur=RUB");
        });
        ENVELOPE.put("v2/payment/sber-pay", c -> {
            State.Order o = payable(c);
            return Json.obj("bankInvoiceId", UUID.nameUUIDFromBytes(("invoice|" + o.id).getBytes(StandardCharsets.UTF_8)).toString());
        });
    }

    /** The caller's order, still open and waiting for an online payment. */
    private static State.Order payable(Call c) {
        State.Order o = state.order(c.client(), c.str("orderId"));
        if (o.paid || "canceled".equals(o.status)) throw new ApiError("order_not_allowed", "Заказ не ждёт оплаты");
        return o;
    }

    private static String md(State.Order o) { return "md-" + o.id; }

    private static String mdOrder(String md) { return md == null || !md.startsWith("md-") ? null : md.substring(3); }

    /**
     * One route, three calls told apart by the body and the order's acquiring: a token pays with a
     * saved card; a card payment with a cryptogram (first without one, to get md; then with it, to
     * get the 3-D Secure page); the web card form for the acquirings that take it.
     */
    private static Object card(Call c) {
        State.Order o = payable(c);
        if (c.body.has("token")) {
            BackendStub.log("saved-card payment of order " + o.number + " sent to the bank; it stays unpaid");
            return new JsonObject();
        }
        if (c.body.has("cryptogram") || !("sber_new".equals(o.acquiring) || "yookassa".equals(o.acquiring))) {
            String crypt = c.str("cryptogram");
            if (crypt == null) return Json.obj("md", md(o));
            if (crypt.isBlank()) throw new ApiError("unsuccessful_payment", "Не удалось прочитать данные карты");
            return Json.obj("md", md(o), "redirectUrl", BANK + "acs?orderId=" + o.id, "termUrl", Catalogue.BASE + "/payRedirect",
                    "paReq", "pareq-" + o.id, "is3DSVer2", false);
        }
        return Json.obj("redirectUrl", BANK + "form?orderId=" + o.id, "termUrl", Catalogue.BASE + "/payRedirect");
    }

    /** The bank's HTML pages: card form, 3-D Secure (ACS), SBP and the return page. */
    static byte[] page(Call c, String query) {
        String orderId = query == null ? "" : query.replaceAll(".*orderId=([^&]*).*", "$1");
        if (c.path.startsWith("bank/sbp/")) orderId = c.path.substring(9);
        State.Order o = state.orders.get(orderId);
        String title, body;
        if (o == null) {
            title = "Тестовый банк";
            body = c.path.equals("payRedirect") ? "<p>Вернитесь в приложение.</p>" : "<p>Платёж не найден.</p>";
        } else if (c.path.equals("bank/form")) {
            title = "Оплата заказа №" + o.number;
            body = "<p>Сумма: " + o.priced.total() + " ₽</p><form method='post' action='/bank/declined?orderId=" + o.id + "'>"
                    + "<input name='pan' placeholder='Номер карты'><input name='exp' placeholder='ММ/ГГ'><input name='cvc' placeholder='CVC'>"
                    + "<button type='submit'>Оплатить</button></form>";
        } else if (c.path.equals("bank/acs")) {
            title = "Подтверждение платежа";
            body = "<p>Заказ №" + o.number + ", " + o.priced.total() + " ₽</p><form method='post' action='/payRedirect'>"
                    + "<input type='hidden' name='MD' value='" + md(o) + "'><input type='hidden' name='PaRes' value='pares-" + o.id + "'>"
                    + "<input name='code' placeholder='Код из СМС'><button type='submit'>Подтвердить</button></form>";
        } else if (c.path.startsWith("bank/sbp/")) {
            title = "Оплата по СБП";
            body = "<p>Заказ №" + o.number + ", " + o.priced.total() + " ₽. Подтвердите оплату в приложении банка.</p>";
        } else {
            title = "Платёж не прошёл";
            body = "<p>Тестовый банк не списывает деньги: заказ №" + o.number + " остаётся неоплаченным.</p>";
        }
        String html = "<!doctype html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
