/*
 * Adapts an Android IsoDep link to the EMV parser's IProvider so the parser can exchange APDUs
 * with a contactless card; connect must be called before transceive.
 */
package com.mirevia.sushimarket.utils.nfc

import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.exception.CommunicationException
import com.github.devnied.emvnfccard.parser.IProvider
import java.io.IOException

class NFCProvider(private val isoDep: IsoDep) : IProvider {

    @Throws(IOException::class)
    fun connect() {
        isoDep.connect()
    }

    @Throws(CommunicationException::class)
    override fun transceive(pCommand: ByteArray): ByteArray =
        try {
            isoDep.transceive(pCommand)
        } catch (e: IOException) {
            // The IOException is rewrapped as the parser's exception type, keeping only its
            // message.
            throw CommunicationException(e.message)
        }

    /**
     * Historical bytes come first, then the higher-layer response, then an empty array, so the
     * result is never null.
     */
    override fun getAt(): ByteArray = isoDep.historicalBytes ?: isoDep.hiLayerResponse ?: ByteArray(0)
}
