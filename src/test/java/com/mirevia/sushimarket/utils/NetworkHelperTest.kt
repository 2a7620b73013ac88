/*
 * Parses server bodies with Gson into GetMyPromoCodeMethodResponse and checks NetworkHelper on
 * them. isOk false makes a body invalid and gives the status message. A status without a message
 * gives an empty string, a body without any status is invalid, and isOk true is valid.
 */
package com.mirevia.sushimarket.utils

import com.google.gson.Gson
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * What the promo-code screen shows from the body the server answers with.
 */
class NetworkHelperTest {

    private fun parse(body: String) = Gson().fromJson(body, GetMyPromoCodeMethodResponse::class.java)

    @Test
    fun errorBodyGivesTheServerMessage() {
        val response = parse("""{"status":{"isOk":false,"error":"not_found","message":"Промокод не найден"},"result":null}""")

        assertFalse(NetworkHelper.isResponseValid(response))
        assertEquals("Промокод не найден", NetworkHelper.getErrorMessage(response))
    }

    @Test
    fun bodyWithoutMessageOrStatus() {
        assertEquals("", NetworkHelper.getErrorMessage(parse("""{"status":{"isOk":false,"error":"internal"}}""")))
        // With no status key at all, the body must count as invalid rather than throw.
        assertFalse(NetworkHelper.isResponseValid(parse("{}")))
        assertTrue(NetworkHelper.isResponseValid(parse("""{"status":{"isOk":true},"result":{"promoCode":"FRIEND"}}""")))
    }
}
