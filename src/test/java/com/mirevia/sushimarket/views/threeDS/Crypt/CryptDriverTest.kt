/*
 * Builds CloudPayments cryptograms and checks both the plain prefix and the encrypted block, which
 * is decrypted with a key pair made per test instance. CPCard.cpPublicKey is replaced for the
 * cryptogram test and put back after every test. A card that fails its checksum, or an expiry with
 * month 13, must make getCryptCard throw IllegalArgumentException.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt

import com.mirevia.sushimarket.views.threeDS.Crypt.CloudPayments.CryptCloudPayments
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The card cryptogram an acquirer's driver builds, read back with a key pair made here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CryptDriverTest {

    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val publicKey = Base64.getEncoder().encodeToString(keys.public.encoded)
    /**
     * Read when the instance is built, before a test changes the key, so restoreKey can put back
     * the value it had.
     */
    private val placeholderKey = CPCard.cpPublicKey

    @After
    fun restoreKey() {
        CPCard.cpPublicKey = placeholderKey
    }

    private fun decrypt(base64: String): String =
        Cipher.getInstance("RSA/ECB/PKCS1Padding")
            .apply { init(Cipher.DECRYPT_MODE, keys.private) }
            .doFinal(Base64.getDecoder().decode(base64))
            .toString(Charsets.US_ASCII)

    @Test
    fun cloudPaymentsCryptogramCarriesTheCardAndPublicIdUnderTheAcquirerKey() {
        CPCard.cpPublicKey = publicKey

        val crypt = CryptCloudPayments()
            .getCryptCard("4111 1111 1111 1111", "03/35", "123", mapOf("mdOrder" to "md-1"))
            .cardCryptogram("pk_test", 1_700_000_000L)

        // "01", first six and last four digits, expiry as yyMM, key version, then the encrypted block.
        assertEquals("01" + "411111" + "1111" + "3503" + "04", crypt.substring(0, 18))
        // The spaces of "4111 1111 1111 1111" are dropped and 03/35 becomes 3503. The CVV and the
        // public id "pk_test" follow, all joined by "@".
        assertEquals("4111111111111111@3503@123@pk_test", decrypt(crypt.substring(18)))
    }

    @Test
    fun cardThatFailsTheChecksumOrExpiryGivesNoCard() {
        val driver = CryptCloudPayments()
        assertThrows(IllegalArgumentException::class.java) {
            // The final 2 breaks the Luhn check, which 4111 1111 1111 1111 passes.
            driver.getCryptCard("4111 1111 1111 1112", "03/35", "123", emptyMap())
        }
        assertThrows(IllegalArgumentException::class.java) {
            driver.getCryptCard("4111 1111 1111 1111", "13/35", "123", emptyMap())
        }
    }
}
