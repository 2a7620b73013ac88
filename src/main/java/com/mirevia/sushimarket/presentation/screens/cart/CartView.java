/*
 * Declares the cart screen's display operations that a presenter calls; CartView$$State implements
 * the same methods to queue each call and forward it to attached views. The class-level
 * AddToEndSingleStrategy annotation covers every method here, so only the latest call per method
 * tag is kept.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput;
import com.mirevia.sushimarket.data.model.entities.CartProductEntity;
import com.mirevia.sushimarket.presentation.models.Gift;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartView extends MvpView {

    void showMainLoading(boolean value);

    void showLoadingValidateCart(boolean value);

    void enableReady(boolean value);

    void showNeedLoginDialog(String message);

    void setItems(List<CartProductEntity> products, List<CartProductEntity> notAvailableProducts, List<ProductOutput> additionalProducts,
                  List<Gift.Standard> gifts, List<Gift.Present> presents, List<PackagingOutput> packaging);

    void showSum(Double sum);

    void showCartDialog(String message);

    /**
     * Shares the "showCartDialog" tag with the String overload, so the two replace each other in
     * the queue.
     */
    void showCartDialog(int message);

    void showEmptyAddressDialog();

    void showAdditionalDialog(List<ProductOutput> additionalProducts);

    void showClear(boolean value);

    void showClearCart();

    void showDataContainer(boolean value);

    void showFailLoad(boolean value);

    void showChangeProducts(Double sum);

    void goToOrdering();

}
