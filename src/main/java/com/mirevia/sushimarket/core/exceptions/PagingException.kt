package com.mirevia.sushimarket.core.exceptions

import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult

/**
 * Carries a failed page load's network error to the paging UI.
 */
class PagingException(val networkError: NetworkResult.Error<Any>) : Exception(networkError.message)
