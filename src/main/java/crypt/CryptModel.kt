/*
 * Bundles a payload map with an id and a timestamp into JSON.
 */
package crypt

import org.json.JSONObject

data class CryptModel (
    val uuid: String,
    val dateTime: String,
    val data: Map<*, *>
    ) {

    fun toJson(): JSONObject {
        // Written after the map, so these two override data keys of the same name.
        return JSONObject(data).apply {
            put("uuid", uuid)
            put("dateTime", dateTime)
        }
    }
}
