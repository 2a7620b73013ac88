/*
 * Derives the DELIVERY-type working times from workingTimesNew, filtering again on every access.
 */
package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.enumerations.WorkingTimeType
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.WorkingTimeOutput

val CityOutput.workingTimesDelivery: List<WorkingTimeOutput>
    get() = workingTimesNew.filter { it.type == WorkingTimeType.DELIVERY }
