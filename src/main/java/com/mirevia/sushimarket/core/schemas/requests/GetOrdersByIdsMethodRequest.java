package com.mirevia.sushimarket.core.schemas.requests;

/**
 * Body of the older call of this name; no caller sets a field of it yet.
 */
public class GetOrdersByIdsMethodRequest {
}
