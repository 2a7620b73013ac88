package com.mirevia.sushimarket.screens.cart;

import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.screens.cart.models.Gift;
import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The basket screen as CartPresenter drives it (the cart, and the menu and ordering screens that show
 * the basket state too). The latest call of each method is kept and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartView extends MvpView {
    void showLoading(boolean isLoading);
    void enableReady(boolean isBasketEmpty);
    void setBasketEmpty(boolean isEmpty);
    void setProducts(ProductOutput[] products);
    void setAdditionalProducts(ProductOutput[] products);
    void setGiftProducts(List<Gift> gifts);
    void setPackagingItems(OrderItemOutput[] items);
    void showSum(Double sum);
    void showCartDialog(String message);
    void showCartDialog(int resId);
    void showAdditionalDialog(List<ProductOutput> products);
    void hideCartDialog();
    void showDelete(boolean isContain);
    void showClearBasket();
    void showDataContainer(boolean isShow);
    void showFailLoad(boolean isShow);
    void showChangeProducts(Double sum);
    void showGiftDialog(GiftOutput item);
    void goToOrdering();
    void showCityStopListDialog(String message);
    void showStoreStopListDialog(String message, boolean determinedStore);
}
