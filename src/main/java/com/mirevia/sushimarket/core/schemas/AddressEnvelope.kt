/*
 * Wraps one AddressOutput that may be null, so a missing address still travels inside a non-null
 * object.
 */
package com.mirevia.sushimarket.core.schemas

class AddressEnvelope(val address: AddressOutput?)
