package com.mirevia.sushimarket.core.schemas;

import java.io.Serializable;

/**
 * Feedback left on an order ("feedback"); no field of it is read by the app.
 */
public class FeedbackOutput implements Serializable {
}
