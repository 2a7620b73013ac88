/*
 * Fetches member banks from a remote JSON endpoint through Retrofit and maps each one to a
 * BankDictionary whose link is built from a caller's URL; one shared instance is created lazily.
 */
package tech.telvimex.sbp

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.telvimex.sbp.model.BankDictionary
import tech.telvimex.sbp.network.OkHttpClientHelper
import tech.telvimex.sbp.network.ServerApi

class SBP(context: Context) {

    companion object {
        private const val URL = "https://qr.nspk.ru/proxyapp/"
        @Volatile
        private var instance: SBP? = null
        fun getInstance(context: Context): SBP {
            return instance ?: synchronized(this) {
                // Checked again under the lock so only one instance is ever built; the context
                // passed on later calls is ignored.
                instance ?: SBP(context).also { instance = it }
            }
        }
    }

    suspend fun getBankList(url: String) = (serevrApi.getMembers()).dictionary
        .map {
            BankDictionary(
                bankName = it.bankName,
                logoURL = it.logoURL,
                dboLink = if (it.isWebClientActive && it.webClientUrl.isNotEmpty())
                    url.replace(
                        "https://qr.nspk.ru",
                        it.webClientUrl
                    )
                else
                    url.replace("https", it.schema)
            )
        }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(URL)
        .client(OkHttpClientHelper.getOkHttpClient(context))
        .addConverterFactory(GsonConverterFactory.create()).build()

    private val serevrApi = retrofit.create(ServerApi::class.java)

}
