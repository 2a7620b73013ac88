package com.mirevia.sushimarket.utils.rx;

/**
 * The app's RxSchedulers, as application.builder's RxModule builds it.
 */
public class AppRxSchedulers implements RxSchedulers {
}
