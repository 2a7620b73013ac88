/*
 * Builds an encrypted payload. encode wraps the caller's map in a CryptModel together with a
 * random UUID nonce and a local timestamp, serialises it to JSON, and encrypts it with
 * RsaEncryptor. The key string comes from deriveKey, which rebuilds it from encodedData on every
 * call.
 */
package tech.telvimex.crypto

import crypt.CryptModel
import crypt.RsaEncryptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object Cryptogram {
    private val encodedData =
        "TUlJg0TAuaHNQFkSxdak53e1IQEmlqi9pfZ8QU595ShzNVjCZ2tx1IZQiLaGtpRzl3MaApWRPM9EJBUUVGQUFPQ0FROJTxjHaEFNSUlCQ2dLQ0FRRUF2cWVrOGhXWW4wK3dIbTB6K0VcKnCf7k0TLzdwdnVuNFljOHdkbzgyL0RUek1HVXU1STVIZHVOL0ZYWGtuN3hCeVJRUGtIT3BGN3BHSXRueWhTeWtFVm1FMFhGZ3FydmpNQ2FzUElVaXZ6YlVNL2txT0RUNVdnK3IyU0JNbDdVeWJKbVZJYnZMTXIvRWwyaW91K3Z0bmmpL4OWJWTDJvWHFWclBOSzBLODdyWVRMdEcwZE1iNmtXa2FtZnZHKzNjN21kN2ZCZWFPaUFaVE5tc1dQUXFCRlRNd215QWM2YzFVY0h3NjJ1UXdCSnFzUUw4eXJiQmM1eFlucnlxTWtka3lKdHNLRVdDOEQ4SjhFQWRvRTAySzMwRXVBT1NyRmlsRGxHeVZPQk1hcThRMGk2dENnQ21pbWQrRzlEaXBPQXdkb2p1eDRpZ1llSFU3NnNoanZ3cnFTTTNzd2lEYURWalFJREFRQUI="

    private fun deriveKey(): String {
        val builder = StringBuilder(encodedData)

        // For i from 2 to 11, integer division gives 500 / (i*i - i), for example 250 for i=2 and
        // 4 for i=11. Reversing the list yields positions in ascending order, starting at 4.
        val indicesToRemove = (2..11).map { i ->
            500 / (i * i - i)
        }.reversed()

        // Deletions run from the lowest position upward, so each later position counts within the
        // already shortened text. Chunk sizes alternate between 8 and 6 characters, starting with
        // 8.
        indicesToRemove.forEachIndexed { index, i ->
            val chunkSize = if (index % 2 == 0) 8 else 6
            builder.delete(i, i + chunkSize)
        }

        return builder.toString()
    }

    @JvmStatic
    fun encode(data: Map<String, String>): String {
        val nonce = UUID.randomUUID().toString()
        // Latin digits (Locale.US) and the device's default time zone; the pattern carries no zone.
        val timestamp =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

        val cm = CryptModel(nonce, timestamp, data)
        val unencryptedString = cm.toJson().toString()
        return RsaEncryptor.encrypt(unencryptedString, deriveKey())
    }
}
