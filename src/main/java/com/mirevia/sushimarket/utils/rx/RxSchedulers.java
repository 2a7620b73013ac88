package com.mirevia.sushimarket.utils.rx;

/**
 * The schedulers generation 1's RxModule provides; nothing injects it yet.
 */
public interface RxSchedulers {
}
