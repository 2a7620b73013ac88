// Stands in for the backend's account API: phone login/registration with SMS codes (v4 and v5),
// VK ID sign-in, sessions, profile read/update/delete.
package com.mirevia.sushimarket.stub.backend;

import com.google.gson.JsonObject;
import com.mirevia.sushimarket.stub.backend.BackendStub.ApiError;
import com.mirevia.sushimarket.stub.backend.BackendStub.Call;
import com.mirevia.sushimarket.stub.backend.BackendStub.Json;

import java.util.UUID;

import static com.mirevia.sushimarket.stub.backend.BackendStub.ENVELOPE;
import static com.mirevia.sushimarket.stub.backend.BackendStub.PLAIN;
import static com.mirevia.sushimarket.stub.backend.BackendStub.state;

final class AuthHandlers {

    static final int RESEND_SECONDS = 60;

    private AuthHandlers() {}

    static void register() {
        ENVELOPE.put("v2/clients/is-registered", c -> Json.obj("is_registered", state.clientByPhone(c.str("phone")) != null));
        ENVELOPE.put("v4/login", c -> {
            if (state.clientByPhone(c.str("phone")) == null) throw new ApiError("invalid_user", "Клиент с этим номером не зарегистрирован");
            state.sendCode(c.str("phone"));
            return new JsonObject();
        });
        ENVELOPE.put("v4/register", c -> {
            if (state.clientByPhone(c.str("phone")) != null) throw new ApiError("already_exists", "Клиент с этим номером уже зарегистрирован");
            state.sendCode(c.str("phone"));
            state.pendingAuth.put("register:" + State.digits(c.str("phone")), new String[]{c.rawBody});
            return new JsonObject();
        });
        ENVELOPE.put("v4/login/confirm", c -> confirm(c, false));
        ENVELOPE.put("v4/register/confirm", c -> confirm(c, true));
        ENVELOPE.put("v4/auth/vk", AuthHandlers::vk);
        ENVELOPE.put("checkSession", c -> Json.obj("sessionIsValid", c.clientOrNull() != null));
        ENVELOPE.put("logout", c -> {
            c.client();
            state.closeSession(c.sessionId());
            return new JsonObject();
        });
        ENVELOPE.put("getMyProfile", c -> Json.obj("profile", c.client().profile));
        ENVELOPE.put("updateMyProfile", AuthHandlers::updateProfile);
        ENVELOPE.put("clientAccountRemove", c -> {
            State.Client client = c.client();
            state.removeClient(client);
            return Json.obj("client", client.phone, "email_send", false, "deletingStatus", "deleted");
        });

        PLAIN.put("v5/auth", c -> {
            String phone = c.str("phone");
            String code = state.sendCode(phone);
            return Json.obj("auth_token_temp", newTempToken(phone, code), "re_send_again_seconds", RESEND_SECONDS);
        });
        PLAIN.put("v5/auth/resend-code", c -> {
            String[] pending = state.pendingAuth.remove(c.str("auth_token_temp"));
            if (pending == null) throw new ApiError("expired", "Время действия кода истекло, запросите новый", 422);
            return Json.obj("auth_token_temp", newTempToken(pending[0], state.sendCode(pending[0])));
        });
        PLAIN.put("v5/auth/verify-code", c -> {
            String[] pending = state.pendingAuth.get(c.str("auth_token_temp"));
            if (pending == null) throw new ApiError("expired", "Время действия кода истекло, запросите новый", 422);
            if (!pending[1].equals(c.str("code"))) throw new ApiError("invalid_parameter", "Неверный код", 400);
            state.pendingAuth.remove(c.str("auth_token_temp"));
            boolean isNew = state.clientByPhone(pending[0]) == null;
            State.Client client = state.register(pending[0], null);
            return Json.obj("session", state.openSession(client), "profile", client.profile, "is_new_client", isNew);
        });
    }

    private static String newTempToken(String phone, String code) {
        String token = UUID.randomUUID().toString();
        state.pendingAuth.put(token, new String[]{State.digits(phone), code});
        return token;
    }

    private static Object confirm(Call c, boolean isRegister) {
        String phone = c.str("phone");
        if (!state.codeMatches(phone, c.str("smsCode", "code", "sms_code"))) throw new ApiError("invalid_parameter", "Неверный код из СМС");
        state.codes.remove(State.digits(phone));
        State.Client client;
        if (isRegister) {
            String[] pending = state.pendingAuth.remove("register:" + State.digits(phone));
            JsonObject form = Json.parseObject(pending == null ? null : pending[0]);
            client = state.register(phone, Json.str(form, "name", "firstName"));
            copyProfileFields(form, client.profile);
        } else {
            client = state.clientByPhone(phone);
            if (client == null) throw new ApiError("invalid_user", "Клиент с этим номером не зарегистрирован");
        }
        return Json.obj("session", state.openSession(client), "profile", client.profile);
    }

    /**
     * VK ID sign-in: succeeds only for an auth code that the VK ID stand-in issued, redeemed with
     * the request's code_verifier through its static com.vk.id.VKID.redeemAuthCode (looked up by
     * reflection, so the stand-in also builds alone; without the VK ID stand-in no code passes).
     */
    private static Object vk(Call c) throws ReflectiveOperationException {
        Object user = null;
        String code = c.str("code"), verifier = c.str("code_verifier");
        if (code != null && verifier != null) {
            try {
                Class<?> vkid = Class.forName("com.vk.id.VKID", true, AuthHandlers.class.getClassLoader());
                user = vkid.getMethod("redeemAuthCode", String.class, String.class).invoke(null, code, verifier);
            } catch (ClassNotFoundException e) {
                BackendStub.log("VK ID stand-in not on the class path");
            }
        }
        if (user == null) throw new ApiError("invalid_user", "Не удалось войти через VK ID");
        String phone = (String) user.getClass().getMethod("getPhone").invoke(user);
        State.Client client = state.register(phone, (String) user.getClass().getMethod("getFirstName").invoke(user));
        return Json.obj("session", state.openSession(client), "profile", client.profile);
    }

    private static Object updateProfile(Call c) {
        State.Client client = c.client();
        copyProfileFields(c.body, client.profile);
        return Json.obj("profile", client.profile);
    }

    /** Copies the editable profile fields of a request (register or update) into the profile. */
    private static void copyProfileFields(JsonObject from, JsonObject profile) {
        String name = Json.str(from, "name", "firstName");
        if (name != null) profile.addProperty("firstName", name);
        String birthday = Json.str(from, "birthdayDate", "birthday");
        if (birthday != null) profile.addProperty("birthday", birthday);
        for (String k : new String[]{"gender", "email"}) {
            String v = Json.str(from, k);
            if (v != null) profile.addProperty(k, v);
        }
        for (String k : new String[]{"subscribeNews", "requiredCallConfirmOrder"}) {
            if (from.has(k)) profile.addProperty(k, Json.bool(from, k));
        }
    }
}
