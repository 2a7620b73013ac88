package com.mirevia.sushimarket.core.schemas.requests

/**
 * The JSON object read from a scanned QR code, sent on with the keys it holds.
 */
class SendQrCodeAuthRequest : HashMap<String, Any?>()
