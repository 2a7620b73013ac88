// Stand-in for net.cyrenor.mobile.payment.sdk.core.SDKCore and TokenResult (the card-payment SDK,
// not served). generateWithCard checks the card with the SDK's validation rules kept in the tree and
// makes the card cryptogram: "timestamp/uuid/pan/cvc/yyyyMM/mdOrder" encrypted with the card's public
// key (RSA, PKCS#1 v1.5), in base64. Invalid params give no token and an error per field.
package net.cyrenor.mobile.payment.sdk.core

import android.content.Context
import net.cyrenor.mobile.payment.sdk.core.model.CardParams
import net.cyrenor.mobile.payment.sdk.core.validation.BaseValidationRule
import net.cyrenor.mobile.payment.sdk.core.validation.rules.IntRangeRule
import net.cyrenor.mobile.payment.sdk.core.validation.rules.LuhnStringRule
import net.cyrenor.mobile.payment.sdk.core.validation.rules.RegExRule
import net.cyrenor.mobile.payment.sdk.core.validation.rules.StringLengthRule
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Calendar
import java.util.UUID
import javax.crypto.Cipher

class TokenResult(val token: String?, val errors: Map<String, String>)

class SDKCore(private val context: Context) {

    fun generateWithCard(params: CardParams?, timestamp: Long): TokenResult {
        if (params == null) return TokenResult(null, mapOf("params" to "card params are required"))
        val errors = linkedMapOf<String, String>()
        fun check(field: String, value: String?, vararg rules: BaseValidationRule<String>) {
            if (value.isNullOrEmpty()) { errors[field] = "$field is required"; return }
            rules.map { it.validateForError(value) }.firstOrNull { !it.isValid }?.let { errors[field] = it.message.orEmpty() }
        }
        check("mdOrder", params.mdOrder)
        check("pan", params.pan, RegExRule("invalid-format", "card number must be digits", Regex("\\d+")),
            StringLengthRule("invalid-length", "card number must have 13 to 19 digits", 13, 19),
            LuhnStringRule("invalid-checksum", "card number fails the Luhn check"))
        check("cvc", params.cvc, RegExRule("invalid-format", "CVC must be 3 digits", Regex("\\d{3}")))
        check("expiry", params.expiryMMYY, RegExRule("invalid-format", "expiry must be MM/YY", Regex("\\d{2}/\\d{2}")))
        check("pubKey", params.pubKey)
        val yyyyMM = params.expiryMMYY?.takeIf { "expiry" !in errors }?.let { "20${it.substring(3)}${it.substring(0, 2)}".toInt() }
        if (yyyyMM != null) {
            val now = Calendar.getInstance().let { it[Calendar.YEAR] * 100 + it[Calendar.MONTH] + 1 }
            listOf(IntRangeRule("invalid-month", "expiry month must be 01 to 12", 1, 12).validateForError(yyyyMM % 100),
                IntRangeRule("expired", "the card has expired", min = now).validateForError(yyyyMM))
                .firstOrNull { !it.isValid }?.let { errors["expiry"] = it.message.orEmpty() }
        }
        if (errors.isNotEmpty()) return TokenResult(null, errors)

        val plain = "$timestamp/${UUID.randomUUID()}/${params.pan}/${params.cvc}/$yyyyMM/${params.mdOrder}"
        return try {
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(params.pubKey)))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
            TokenResult(Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray())), emptyMap())
        } catch (e: Exception) {
            TokenResult(null, mapOf("pubKey" to "invalid public key: ${e.message}"))
        }
    }
}
