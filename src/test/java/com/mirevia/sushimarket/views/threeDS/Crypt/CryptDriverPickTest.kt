/*
 * Asks CryptDriver.getDriver for each acquiring type. SBER gives a driver that builds
 * CryptCardSber cards, ALFABANK gives a CryptCloudPayments, and NONE and null give no driver. For
 * Sber, the card's public key is swapped for one generated here, so its private half can decrypt
 * the cryptogram.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt

import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.views.threeDS.Crypt.CloudPayments.CryptCloudPayments
import com.mirevia.sushimarket.views.threeDS.Crypt.Sber.CryptCardSber
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The driver CardPaymentPresenter gets for an order's acquiring, and the Sber cryptogram it builds,
 * read back with a key pair made here.
 */
@RunWith(RobolectricTestRunner::class)
class CryptDriverPickTest {

    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun sberOrderIsEncryptedWithTheBankOrderAndCard() {
        val card = CryptDriver.getDriver(AcquiringType.SBER)!!
            .getCryptCard("4111111111111111", "03/35", "123", mapOf("mdOrder" to "md-9")) as CryptCardSber
        // copy replaces only pubKey and keeps the card values that getCryptCard set.
        card.cardParams = card.cardParams.copy(pubKey = Base64.getEncoder().encodeToString(keys.public.encoded))

        val plain = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            .apply { init(Cipher.DECRYPT_MODE, keys.private) }
            .doFinal(Base64.getDecoder().decode(card.cardCryptogram("unused", 1_700_000_000L)))
            .toString(Charsets.US_ASCII)
            .split("/")

        assertEquals("1700000000", plain.first())
        // takeLast(4) skips any fields between the timestamp and the card. The expiry 03/35 shows
        // as 203503, year 2035 then month 03, and md-9 is the mdOrder passed in.
        assertEquals(listOf("4111111111111111", "123", "203503", "md-9"), plain.takeLast(4))
    }

    @Test
    fun otherAcquiringUsesCloudPaymentsAndNoneHasNoDriver() {
        assertTrue(CryptDriver.getDriver(AcquiringType.ALFABANK) is CryptCloudPayments)
        assertNull(CryptDriver.getDriver(AcquiringType.NONE))
        assertNull(CryptDriver.getDriver(null))
    }
}
