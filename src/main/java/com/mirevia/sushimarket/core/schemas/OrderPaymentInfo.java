package com.mirevia.sushimarket.core.schemas;

import java.io.Serializable;

/**
 * Payment details of an order ("paymentInfo"); no field of it is read by the app.
 */
public class OrderPaymentInfo implements Serializable {
}
