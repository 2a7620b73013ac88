/*
 * Carries no data, so any JSON object maps to an empty instance.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetFullVersionMethodRequest {
}
