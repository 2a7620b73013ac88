/*
 * Holds, for the whole process, the country list and the selected country, which may be null.
 */
package com.mirevia.sushimarket.presentation.models

import com.mirevia.sushimarket.core.schemas.Country

object CountrySingleton{
    var countries: List<Country> = listOf()
    var country: Country? = null
}
