/*
 * Loads orders page by page for the Paging library through the service, using 1-based page numbers
 * as keys. A page that has orders always offers a next key, so appending stops only after an empty
 * page arrives.
 */
package com.mirevia.sushimarket.managers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.mirevia.sushimarket.core.exceptions.PagingException
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.core.schemas.requests.GetOrdersRequest
import com.mirevia.sushimarket.core.schemas.responses.GetOrdersResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService

/**
 * Первая страница заказов.
 */
private const val INITIAL_PAGE = 1

/**
 * Источник постраничной загрузки заказов.
 *
 * @param service сервис, через который запрашиваются заказы.
 */
class OrdersPagingSource(private val service: ServerApiCoroutinesService) : PagingSource<Int, Order>() {

    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        // Finds the page nearest the anchor and derives its key from a neighbour: prevKey 2 gives
        // 3, and with no prevKey, nextKey 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        return try {
            val currentPage = params.key ?: INITIAL_PAGE
            val response = service.getOrders(GetOrdersRequest(page = currentPage))

            when (response) {
                is NetworkResult.Success<*> -> {
                    // If data has another type this cast throws, and the catch below turns that
                    // into LoadResult.Error.
                    val result = response.data as GetOrdersResponse.Result
                    // An empty page ends appending, while page 3 with orders yields nextKey 4.
                    val nextPage = if (result.orders.isNotEmpty()) currentPage + 1 else null
                    // Page 1 has no predecessor, which stops prepending.
                    val previousPage = if (currentPage == 1) null else currentPage - 1
                    LoadResult.Page(result.orders, previousPage, nextPage)
                }
                is NetworkResult.Error -> LoadResult.Error(PagingException(response))
            }
        } catch (e: Exception) {
            // Any exception thrown while loading becomes a paging error instead of propagating out
            // of load.
            LoadResult.Error(e)
        }
    }
}
