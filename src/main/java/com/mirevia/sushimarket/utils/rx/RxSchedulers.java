package com.mirevia.sushimarket.utils.rx;

/**
 * The schedulers application.builder's RxModule provides; nothing injects it yet.
 */
public interface RxSchedulers {
}
