/*
 * Ties one product to the basket for a view that shows its count. setProduct picks the product,
 * and each add, decrease or remove call edits the injected Basket, refreshes the shown count and
 * reports the change to YandexMetrica e-commerce analytics. The ...AndSendEvent variants also post
 * a ProductStateChangedEvent on the default EventBus after the basket change, so other listeners
 * can refresh the same product. Count and pack size come from the basket's not-available entries
 * when the product is on stop, and from its regular entries otherwise.
 */
package com.mirevia.sushimarket.controllers.basketcontroller;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.events.ProductStateChangedEvent;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BasketControllerPresenter extends BasePresenter<BasketControllerView> {

    /**
     * Product this presenter acts on. setProduct must set it before any add, decrease, remove or
     * event call, because those pass it to the basket or read its id.
     */
    private ProductOutput mProduct;
    @Inject
    Basket mBasket;

    @Inject
    ApplicationSettings mApplicationSettings;


    /**
     * Injection runs here, so mBasket and mApplicationSettings are filled before any other method
     * can use them.
     */
    public BasketControllerPresenter() {
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

    }


    public void setProduct(ProductOutput product) {
        mProduct = product;
        getViewState().showCount(getCount());
        getTotalCost();
    }

    public void addProduct() {
        // The delivery flag from settings is passed along with the product, so the basket entry is
        // added under the current delivery or pickup mode.
        mBasket.addProduct(mProduct, mApplicationSettings.getIsDelivery());
        getViewState().showCount(getCount());
        getTotalCost();
        try {
            // The count is read after the add, so the event carries the new quantity. Any
            // exception from building or sending the event is swallowed, so an analytics failure
            // cannot interrupt the basket update already made.
            YandexMetrica.reportECommerce(new YandexMetricaHelper().addCartItemEvent(mProduct, getCount()));
        } catch (Exception e){}
    }

    public void decreaseProductCount() {
        mBasket.decreaseProductCount(mProduct);
        getViewState().showCount(getCount());
        getTotalCost();
        // Removal is reported only when this decrease leaves no entry or a zero count. For
        // example, 1 -> 0 reports, while 3 -> 2 reports nothing. The second argument is the
        // product's first pack size, and an exception there, such as from an empty list, is
        // swallowed.
        if (getCount()<1){
            try {
                YandexMetrica.reportECommerce(new YandexMetricaHelper().removeCartItemEvent(mProduct, mProduct.getPackSizes().get(0)));
            } catch (Exception e){}
        }
    }

    public void removeProduct() {
        // The count is captured before removal, because afterwards getCount returns 0 for this
        // product. Unlike add and decrease, this method does not refresh the shown count.
        Integer removedCount = getCount();
        mBasket.removeProduct(mProduct);
        try {
            YandexMetrica.reportECommerce(new YandexMetricaHelper().removeCartItemEvent(mProduct, removedCount));
        } catch (Exception e) {
        }
    }

    /**
     * The event is posted only after the basket edit, so subscribers that read the basket again
     * see the new state.
     */
    public void addProductAndSendEvent() {
        addProduct();
        sendProductStateChangedEvent();
    }

    public void decreaseProductAndSendEvent() {
        decreaseProductCount();
        sendProductStateChangedEvent();
    }

    public void removeProductAndSendEvent() {
        removeProduct();
        sendProductStateChangedEvent();
    }

    public Double getTotalCost() {
        return mBasket.getTotalCost(mProduct);
    }

    /**
     * Returns 0 when no product is set or the basket has no entry for it. The
     * mProduct.getIsOnStop() flag chooses which basket list is searched, so the same id can give
     * different counts depending on that flag.
     */
    public Integer getCount() {
        if (mProduct != null) {
            Basket.OrderProduct orderProduct = null;
            if (mProduct.getIsOnStop())
                orderProduct = mBasket.getNotAvailableProduct(mProduct.getId());
            else
                orderProduct = mBasket.getProduct(mProduct.getId());
            if (orderProduct != null)
                return orderProduct.getCount();
        }
        return 0;
    }

    /**
     * Uses the same lookup as getCount, but returns the pack size stored with the basket entry, or
     * 0 when there is none.
     */
    public Integer getPackSize() {
        if (mProduct != null) {
            Basket.OrderProduct orderProduct = null;
            if (mProduct.getIsOnStop())
                orderProduct = mBasket.getNotAvailableProduct(mProduct.getId());
            else
                orderProduct = mBasket.getProduct(mProduct.getId());
            if (orderProduct != null)
                return orderProduct.getPackSize();
        }

        return 0;
    }

    /**
     * Only the product id is posted, and mProduct must be non-null here or this throws.
     */
    private void sendProductStateChangedEvent() {
        EventBus.getDefault().post(new ProductStateChangedEvent(mProduct.getId()));
    }

}
