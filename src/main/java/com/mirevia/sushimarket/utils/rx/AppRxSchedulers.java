package com.mirevia.sushimarket.utils.rx;

/**
 * The app's RxSchedulers, as generation 1's RxModule builds it.
 */
public class AppRxSchedulers implements RxSchedulers {
}
