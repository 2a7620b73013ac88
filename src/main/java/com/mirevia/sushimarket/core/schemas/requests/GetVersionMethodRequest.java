/*
 * Carries no fields; its mapper reads any JSON object into it.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetVersionMethodRequest {
}
