/*
 * Encrypts a string with an RSA public key supplied as text and returns the ciphertext in Base64.
 */
package crypt

import android.util.Base64
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaEncryptor {

        @JvmStatic
        fun encrypt(data: String, key: String):String{

            // The public key arrives Base64-encoded twice
            val base64KeyBytes = Base64.decode(key.toByteArray(), Base64.DEFAULT)
            // The second decode yields the DER bytes that X509EncodedKeySpec expects.
            val keyBytes= Base64.decode(base64KeyBytes, Base64.DEFAULT)

            val spec = X509EncodedKeySpec(keyBytes)
            val kf = KeyFactory.getInstance("RSA")

            // PKCS#1 padding limits the plaintext to the key size in bytes minus 11, for example
            // 245 bytes for a 2048-bit key, and longer data makes doFinal throw.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            val random =  SecureRandom()
            cipher.init(Cipher.ENCRYPT_MODE, kf.generatePublic(spec), random)
            return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
        }
}
