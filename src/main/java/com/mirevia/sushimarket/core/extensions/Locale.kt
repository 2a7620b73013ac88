/*
 * Property form of getCurrentLocale: the configuration's first locale.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.Context
import java.util.Locale

val Context.currentLocale: Locale
    get() = getCurrentLocale()
