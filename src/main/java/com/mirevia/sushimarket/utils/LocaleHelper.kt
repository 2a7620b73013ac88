package com.mirevia.sushimarket.utils

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleHelper {

    /**
     * The first locale of the configuration; without resources, the default locale.
     */
    @JvmStatic
    fun getCurrentLocale(resources: Resources?): Locale =
        resources?.let { ConfigurationCompat.getLocales(it.configuration)[0] } ?: Locale.getDefault()
}
