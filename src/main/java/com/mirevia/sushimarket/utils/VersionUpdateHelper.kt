/*
 * Compares a remote version string against the fixed local version "4.34.168" to choose REQUIRED,
 * NOT_REQUIRED or NOTHING. Both strings are split into integer parts, and only the first two parts
 * are compared.
 */
package com.mirevia.sushimarket.utils

import android.text.TextUtils
import com.mirevia.sushimarket.core.enumerations.UpdateType

object VersionUpdateHelper {

    @JvmStatic
    fun getUpdateType(remoteVersion: String): UpdateType = try {
        val listVersionNumbers = getListVersionNumbers("4.34.168")
        val listVersionNumbersRemote = getListVersionNumbers(remoteVersion)
        // For example, remote "5.0.0" gives 5 > 4, so REQUIRED; "4.35.0" gives NOT_REQUIRED;
        // "4.34.200" gives NOTHING because the third part is never compared.
        when {
            // major update
            listVersionNumbersRemote[0] > listVersionNumbers[0] -> UpdateType.REQUIRED
            // minor update
            listVersionNumbersRemote[0] == listVersionNumbers[0] &&
                listVersionNumbersRemote[1] > listVersionNumbers[1] -> UpdateType.NOT_REQUIRED
            else -> UpdateType.NOTHING
        }
    } catch (ex: Exception) {
        // A remote string with fewer than two numeric parts makes the index lookups throw, so it
        // ends up here as NOTHING; so does a part too large for an Int.
        UpdateType.NOTHING
    }

    /**
     * Drops a "-debug" suffix, and drops any segment that is not all digits, so the remaining
     * parts shift left; for example, "4.x.1" yields [4, 1].
     */
    @JvmStatic
    private fun getListVersionNumbers(version: String): List<Int> =
        version.removeSuffix("-debug")
            .split(".")
            .filter { TextUtils.isDigitsOnly(it) }
            .map { it.toInt() }
}
