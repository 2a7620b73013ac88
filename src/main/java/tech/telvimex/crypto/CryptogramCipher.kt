package tech.telvimex.crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object CryptogramCipher {

    @JvmStatic
    internal fun encode(data: String, key: String): String {
        val keyBytes = Base64.decode(Base64.decode(key.toByteArray(), Base64.DEFAULT), Base64.DEFAULT)
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        val random = SecureRandom()
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(x509KeySpec), random)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }
}
