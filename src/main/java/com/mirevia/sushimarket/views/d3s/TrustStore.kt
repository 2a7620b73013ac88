package com.mirevia.sushimarket.views.d3s

import android.util.Base64
import com.mirevia.sushimarket.views.threeDS.pemKeyContent
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory

class TrustStore {
    companion object {

        @JvmStatic
        fun initTrustStore(): TrustManagerFactory {
            return fromPem(
                "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        ""
            )
        }


        private fun fromPem(pem: String): TrustManagerFactory {
            return fromBase64String(pemKeyContent(pem))
        }

        private fun fromBase64String(base64cert: String): TrustManagerFactory {
            val decoded: ByteArray = Base64.decode(base64cert, Base64.NO_WRAP)
            val caInput: InputStream = ByteArrayInputStream(decoded)
            return fromInputStream(caInput)
        }

        private fun fromInputStream(caInput: InputStream): TrustManagerFactory {
            // Load CAs from an InputStream
            val cf = CertificateFactory.getInstance("X.509")
            val ca = caInput.use {
                cf.generateCertificate(it)
            }

            // Create a KeyStore containing our trusted CAs
            val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", ca)

            // Create a TrustManager that trusts the CAs in our KeyStore
            val trustFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustFactory.init(keyStore)

            return trustFactory
        }

    }
}
