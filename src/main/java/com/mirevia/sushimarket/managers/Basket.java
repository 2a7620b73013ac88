package com.mirevia.sushimarket.managers;

import com.mirevia.sushimarket.core.schemas.CreateOrderItem;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.ValidateOrderItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The basket of the screens.* flow: the lines the client ordered, the lines the store can't sell now (not
 * available), the chosen gift and the sum with packaging. It is kept in the preferences, so it
 * outlives the process.
 */
public class Basket {

    private static final String BASKET_STATE = "gen1_basket_state";

    private final SharedPreferencesManager mPreferences;
    private final ApplicationSettings mApplicationSettings;
    private final BehaviorSubject<Integer> mOrderProductCount = BehaviorSubject.create();

    private State mState;

    public Basket(SharedPreferencesManager preferences, ApplicationSettings applicationSettings) {
        mPreferences = preferences;
        mApplicationSettings = applicationSettings;
        State state = preferences.get(BASKET_STATE, State.class);
        mState = state != null ? state : new State();
        mOrderProductCount.onNext(orderProductCount());
    }

    /**
     * A product already in the basket grows by one pack; a new one comes in with one pack.
     */
    public void addProduct(ProductOutput product, boolean isDelivery) {
        OrderProduct orderProduct = find(mState.products, product.getId());
        if (orderProduct != null) {
            orderProduct.setCount(orderProduct.getCount() + orderProduct.getPackSize());
        } else {
            mState.products.add(new OrderProduct(product, isDelivery));
        }
        save();
    }

    /**
     * Takes one pack off; the line goes when nothing is left of it.
     */
    public void decreaseProductCount(ProductOutput product) {
        List<OrderProduct> list = mState.products;
        OrderProduct orderProduct = find(list, product.getId());
        if (orderProduct == null) {
            list = mState.notAvailableProducts;
            orderProduct = find(list, product.getId());
        }
        if (orderProduct == null) {
            return;
        }
        orderProduct.setCount(orderProduct.getCount() - orderProduct.getPackSize());
        if (orderProduct.getCount() <= 0) {
            list.remove(orderProduct);
        }
        save();
    }

    public void removeProduct(ProductOutput product) {
        mState.products.remove(find(mState.products, product.getId()));
        mState.notAvailableProducts.remove(find(mState.notAvailableProducts, product.getId()));
        save();
    }

    public OrderProduct getProduct(String productId) {
        return find(mState.products, productId);
    }

    public OrderProduct getNotAvailableProduct(String productId) {
        return find(mState.notAvailableProducts, productId);
    }

    /**
     * What the line of this product costs: its price times its count, 0 when it is not in the basket.
     */
    public Double getTotalCost(ProductOutput product) {
        OrderProduct orderProduct = product != null ? find(mState.products, product.getId()) : null;
        if (orderProduct == null || orderProduct.getPrice() == null) {
            return 0.0;
        }
        return orderProduct.getPrice() * orderProduct.getCount();
    }

    public int getProductCount(String productId) {
        OrderProduct orderProduct = find(mState.products, productId);
        return orderProduct != null ? orderProduct.getCount() : 0;
    }

    /**
     * The number of lines; 0 means an empty basket.
     */
    public int getProductsCount() {
        return mState.products.size();
    }

    /**
     * The number of pieces over all lines, as the basket badge shows it.
     */
    public int orderProductCount() {
        int count = 0;
        for (OrderProduct orderProduct : mState.products) {
            count += orderProduct.getCount();
        }
        return count;
    }

    public Observable<Integer> getOrderProductCount() {
        return mOrderProductCount;
    }

    public void notifyBasketState() {
        mOrderProductCount.onNext(orderProductCount());
    }

    /**
     * The lines as an order call sends them.
     */
    public CreateOrderItem[] getProducts() {
        return mState.products.toArray(new OrderProduct[0]);
    }

    public ValidateOrderItem[] getValidateOrderItems() {
        ValidateOrderItem[] items = new ValidateOrderItem[mState.products.size()];
        for (int i = 0; i < items.length; i++) {
            OrderProduct orderProduct = mState.products.get(i);
            items[i] = new ValidateOrderItem();
            items[i].setProductId(orderProduct.getProductId());
            items[i].setCount(orderProduct.getCount());
        }
        return items;
    }

    /**
     * The sum of the lines, without packaging.
     */
    public Double orderSummary() {
        double sum = 0;
        for (OrderProduct orderProduct : mState.products) {
            if (orderProduct.getPrice() != null) {
                sum += orderProduct.getPrice() * orderProduct.getCount();
            }
        }
        return sum;
    }

    public void setOrderSummaryWithPackaging(Double orderSummaryWithPackaging) {
        mState.orderSummaryWithPackaging = orderSummaryWithPackaging;
        save();
    }

    /**
     * The sum the cart last worked out with packaging; the plain sum until it has done so.
     */
    public Double getOrderSummaryWithPackaging() {
        return mState.orderSummaryWithPackaging != null ? mState.orderSummaryWithPackaging : orderSummary();
    }

    public void setGift(GiftOutput gift) {
        mState.selectedGiftId = gift != null ? gift.getId() : null;
        save();
    }

    public String getSelectedGiftId() {
        return mState.selectedGiftId;
    }

    public void setUserSelectedGift(GiftOutput gift) {
        mState.userSelectedGiftId = gift != null ? gift.getId() : null;
        save();
    }

    public String getUserSelectedGiftId() {
        return mState.userSelectedGiftId;
    }

    /**
     * The given lines take the place of the basket's lines.
     */
    public void replaceProduct(List<OrderProduct> products) {
        mState.products = new ArrayList<>(products);
        save();
    }

    public void removeNotAvailableOrderProduct(OrderProduct orderProduct) {
        mState.notAvailableProducts.remove(orderProduct);
        save();
    }

    public void removeAllNotAvailableOrderProduct(List<OrderProduct> orderProducts) {
        mState.notAvailableProducts.removeAll(orderProducts);
        save();
    }

    public void addAllNotAvailableOrderProduct(List<OrderProduct> orderProducts) {
        mState.notAvailableProducts.addAll(orderProducts);
        save();
    }

    public int getNotAvailableOrderProductsCountWithoutAdditional() {
        return notAvailableWithoutAdditional().size();
    }

    public OrderProduct getNotAvailableOrderProductWithoutAdditional(int index) {
        return notAvailableWithoutAdditional().get(index);
    }

    /**
     * Compares the basket with the products as the server just validated them and fills the
     * caller's lists: newProducts (the basket's lines at the validated prices, with lines that are
     * sold again), priceChangedIds, notAvailable (lines now on stop or gone) and toRemove (stored
     * not-available lines that are sold again). Nothing in the basket changes here. Returns -1 when
     * nothing changed, else the new sum of the lines and the packaging.
     */
    public double checkProductsInBasket(List<OrderProduct> newProducts, List<String> priceChangedIds,
                                        List<OrderProduct> notAvailable, List<OrderProduct> toRemove,
                                        ProductOutput[] validatedProducts, OrderItemOutput[] packaging,
                                        boolean isDelivery) {
        boolean changed = false;
        double sum = 0;
        for (OrderProduct oldProduct : mState.products) {
            ProductOutput validated = findValidated(validatedProducts, oldProduct.getProductId());
            if (validated == null || validated.getIsOnStop()) {
                notAvailable.add(oldProduct);
                changed = true;
                continue;
            }
            OrderProduct newProduct = new OrderProduct(validated, isDelivery);
            newProduct.setCount(oldProduct.getCount());
            if (oldProduct.getPrice() == null || oldProduct.getPrice() != validated.getPriceRub()) {
                priceChangedIds.add(oldProduct.getProductId());
                changed = true;
            }
            newProducts.add(newProduct);
            sum += validated.getPriceRub() * newProduct.getCount();
        }
        for (OrderProduct oldProduct : mState.notAvailableProducts) {
            ProductOutput validated = findValidated(validatedProducts, oldProduct.getProductId());
            if (validated != null && !validated.getIsOnStop()) {
                OrderProduct newProduct = new OrderProduct(validated, isDelivery);
                newProduct.setCount(oldProduct.getCount());
                newProducts.add(newProduct);
                toRemove.add(oldProduct);
                sum += validated.getPriceRub() * newProduct.getCount();
                changed = true;
            }
        }
        if (!changed) {
            return -1;
        }
        if (packaging != null) {
            for (OrderItemOutput item : packaging) {
                sum += item.getProductPriceRub() * item.getCount();
            }
        }
        return sum;
    }

    private List<OrderProduct> notAvailableWithoutAdditional() {
        List<OrderProduct> list = new ArrayList<>();
        for (OrderProduct orderProduct : mState.notAvailableProducts) {
            if (!orderProduct.isAdditional()) {
                list.add(orderProduct);
            }
        }
        return list;
    }

    private static ProductOutput findValidated(ProductOutput[] products, String productId) {
        if (products != null && productId != null) {
            for (ProductOutput product : products) {
                if (productId.equals(product.getId())) {
                    return product;
                }
            }
        }
        return null;
    }

    public void clear() {
        mState = new State();
        save();
    }

    private void save() {
        mPreferences.put(BASKET_STATE, mState);
        notifyBasketState();
    }

    private static OrderProduct find(List<OrderProduct> list, String productId) {
        if (productId != null) {
            for (OrderProduct orderProduct : list) {
                if (productId.equals(orderProduct.getProductId())) {
                    return orderProduct;
                }
            }
        }
        return null;
    }

    /**
     * A basket line: the order line of core.schemas with its name, price, stop state and whether
     * it is an additional product.
     */
    public static class OrderProduct extends com.mirevia.sushimarket.core.schemas.OrderProduct {

        public OrderProduct() {
        }

        boolean additional;

        public OrderProduct(ProductOutput product, boolean isDelivery) {
            super(product, isDelivery);
            additional = Boolean.TRUE.equals(product.getIsAdditional());
        }

        /**
         * An extra the cart offers beside the menu (sauces, sticks…).
         */
        public boolean isAdditional() {
            return additional;
        }
    }

    private static class State {
        List<OrderProduct> products = new ArrayList<>();
        List<OrderProduct> notAvailableProducts = new ArrayList<>();
        String selectedGiftId;
        String userSelectedGiftId;
        Double orderSummaryWithPackaging;
    }
}
