/*
 * Lays out the lines of one past order as a flat list: product rows, then packaging rows, then
 * gift rows, and finally one delivery-or-pickup row when an order type is set. The three list
 * setters copy into internal lists and refresh the whole list, while setOrderType and setCurrency
 * only store values that onBindViewHolder reads later. getItemViewType maps a position to a
 * section by adding up the sizes of the earlier sections, and the getProduct, getPackaging and
 * getGift helpers subtract the same offsets to find the item. Every row uses one layout and
 * forwards clicks to the listener passed in.
 */
package com.mirevia.sushimarket.screens.ordershistory.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.CurrencyType;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderHistoryProductsAdapter extends RecyclerView.Adapter<OrderHistoryProductsAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; all four share the same row layout and differ
     * only in how onBindViewHolder fills it.
     */
    private final int VIEW_TYPE_PRODUCT = 0;
    private final int VIEW_TYPE_PACKAGING = 1;
    private final int VIEW_TYPE_GIFT = 2;
    private final int VIEW_TYPE_DELIVERY = 3;

    /**
     * These fields are filled by the Dagger injection call in the constructor, so they are null
     * until that call returns; they are package-private so the members injector can assign them.
     */
    @Inject
    Context mContext;
    @Inject
    Picasso mPicasso;
    @Inject
    ApplicationSettings mApplicationSettings;

    /**
     * The lists start empty and are only cleared and refilled, never replaced, so the null checks
     * in the size helpers do not see null from this class.
     */
    private List<OrderItemOutput> mProducts;
    private List<OrderItemOutput> mPackaging;
    private List<GiftOutput> mGifts;
    private OrderType mOrderType;
    /**
     * Delivery price in whole units shown on the delivery row; setOrderType may set it to null,
     * which onBindViewHolder renders as 0.
     */
    private Integer mDeliveryPrice;

    private View.OnClickListener onClickListener;
    private CurrencyType mCurrencyType;

    /**
     * The listener is attached to every row's itemView in onBindViewHolder.
     */
    OrderHistoryProductsAdapter(View.OnClickListener onClickListener) {
        mProducts = new ArrayList<>();
        mPackaging = new ArrayList<>();
        mGifts = new ArrayList<>();
        mDeliveryPrice = 0;
        AppController.getComponent().inject(this);
        this.onClickListener = onClickListener;
    }

    /**
     * Copies the given items, so later changes to the caller's list do not affect the rows; null
     * clears the section.
     */
    public void setProducts(List<OrderItemOutput> products) {
        mProducts.clear();
        if (products != null) {
            mProducts.addAll(products);
        }
        notifyDataSetChanged();
    }

    public void setPackaging(List<OrderItemOutput> packaging) {
        mPackaging.clear();
        if (packaging != null) {
            mPackaging.addAll(packaging);
        }
        notifyDataSetChanged();
    }

    public void setGift(List<GiftOutput> gift) {
        mGifts.clear();
        if (gift != null) {
            mGifts.addAll(gift);
        }
        notifyDataSetChanged();
    }

    /**
     * A null order type removes the final row, since getOrderTypeSize then returns 0. Unlike the
     * list setters it does not notify the adapter, so the change is shown only when rows are next
     * bound.
     */
    public void setOrderType(OrderType orderType, Integer deliveryPrice) {
        mOrderType = orderType;
        mDeliveryPrice = deliveryPrice;
    }

    public void setCurrency(CurrencyType currencyType) {
        mCurrencyType = currencyType;
    }

    // Rows go in order: products, packaging, gifts, then a single delivery/pickup row.
    @Override
    public int getItemViewType(int position) {
        int productsSize = getProductsSize();
        int packagingSize = getPackagingSize();
        int giftsSize = getGiftsSize();
        // Checks run from the last section back, and each compares the position with the total
        // size of the sections before it. For example, with 2 products, 1 packaging item, 1 gift
        // and an order type, positions 0–1 are products, 2 is packaging, 3 is the gift and 4 is
        // the delivery row. The size > 0 tests skip empty sections.
        if (getOrderTypeSize() > 0 && (productsSize + packagingSize + giftsSize) <= position) {
            return VIEW_TYPE_DELIVERY;
        } else if (giftsSize > 0 && (productsSize + packagingSize) <= position) {
            return VIEW_TYPE_GIFT;
        } else if (packagingSize > 0 && productsSize <= position) {
            return VIEW_TYPE_PACKAGING;
        } else {
            return VIEW_TYPE_PRODUCT;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All view types inflate the same row layout; viewType is ignored here.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_order_history_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderItemOutput orderItemOutput = null;
        GiftOutput giftOutput;
        // Product and packaging rows fill the same views, so only the list the item comes from
        // differs.
        if (holder.getItemViewType() == VIEW_TYPE_PRODUCT
                || holder.getItemViewType() == VIEW_TYPE_PACKAGING) {
            if (holder.getItemViewType() == VIEW_TYPE_PRODUCT) {
                orderItemOutput = getProduct(position);
            } else {
                orderItemOutput = getPackaging(position);
            }
            if (orderItemOutput != null) {
                // The price text fills a string resource with the formatted unit price, the
                // currency label and the quantity, and the span helper then applies the rouble
                // typeface.
                holder.mPriceCount.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                        mContext.getString(R.string.price_count_history_mask, NumberKt.formatPrice(orderItemOutput.getProductPriceRub()),
                                mApplicationSettings.getCurrencyValue(mCurrencyType),
                                orderItemOutput.getCount())));
                holder.mName.setText(orderItemOutput.getProductName());
                if (orderItemOutput.getProductImageUrls() != null
                        && orderItemOutput.getProductImageUrls().length > 0) {
                    loadImage(orderItemOutput.getProductImageUrls()[0], holder.mImage);
                } else {
                    // Cancels any load still pending for this recycled ImageView so it cannot
                    // replace the stub set by loadImage(null, ...).
                    mPicasso.cancelRequest(holder.mImage);
                    loadImage(null, holder.mImage);
                }
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_GIFT) {
            giftOutput = getGift(position);
            if (giftOutput != null) {
                // A missing gift price is shown as 0; the value is printed with String.valueOf, so
                // a price of 150 appears as "150.0".
                double price = 0;
                if (giftOutput.getPriceRub() != null) {
                    price = giftOutput.getPriceRub();
                }
                holder.mPriceCount.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                        String.valueOf(price).concat(" ").concat(mApplicationSettings.getCurrencyValue(mCurrencyType))));
                holder.mName.setText(holder.itemView.getContext().getString(R.string.order_history_gift, giftOutput.getName()));
                loadImage(giftOutput.getImageUrl(), holder.mImage);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_DELIVERY) {
            // Any non-null type other than DELIVERY shows a zero price with the pickup label and
            // hides the image.
            if (mOrderType == OrderType.DELIVERY) {
                holder.mPriceCount.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                        String.valueOf(mDeliveryPrice != null ? mDeliveryPrice : 0).concat(" ").concat(mApplicationSettings.getCurrencyValue(mCurrencyType))));
                holder.mName.setText(R.string.delivery);
            } else {
                holder.mPriceCount.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                        String.valueOf(0)
                                .concat(" ")
                                .concat(mApplicationSettings.getCurrencyValue(mCurrencyType))));
                holder.mName.setText(R.string.pickup);
                holder.mImage.setVisibility(View.INVISIBLE);
            }
        }
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return getProductsSize() + getPackagingSize() + getGiftsSize() + getOrderTypeSize();
    }

    private int getProductsSize() {
        return mProducts == null ? 0 : mProducts.size();
    }

    private int getPackagingSize() {
        return mPackaging == null ? 0 : mPackaging.size();
    }

    private int getGiftsSize() {
        return mGifts == null ? 0 : mGifts.size();
    }

    private int getOrderTypeSize() {
        return mOrderType == null ? 0 : 1;
    }

    /**
     * Returns null when the position is past the products; onBindViewHolder then leaves the row's
     * views unchanged.
     */
    private OrderItemOutput getProduct(int position) {
        return getProductsSize() > position ? mProducts.get(position) : null;
    }

    private OrderItemOutput getPackaging(int position) {
        // Converts the adapter position to an index in mPackaging by subtracting the product
        // count; with 2 products, position 2 becomes index 0.
        position -= getProductsSize();
        return getPackagingSize() > position ? mPackaging.get(position) : null;
    }

    private GiftOutput getGift(int position) {
        // Subtracts the product and packaging counts; with 2 products and 1 packaging item,
        // position 3 becomes gift index 0.
        position -= (getProductsSize() + getPackagingSize());
        return getGiftsSize() > position ? mGifts.get(position) : null;
    }

    /**
     * An empty or null url sets the stub directly. Otherwise UrlHelper makes the url absolute, and
     * Picasso shows the stub while loading and on error. onlyScaleDown keeps the 300x300 resize
     * from enlarging smaller images.
     */
    private void loadImage(String url, ImageView imageView) {
        if (imageView != null) {
            if (TextUtils.isEmpty((url))) {
                imageView.setImageResource(R.drawable.ic_stub);

            } else {
                mPicasso.load(UrlHelper.getFullUrl(url))
                        .placeholder(R.drawable.ic_stub)
                        .error(R.drawable.ic_stub)
                        .resize(300, 300)
                        .onlyScaleDown().noFade().into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

    /**
     * Holds the three child views of the row layout so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mPriceCount;
        ImageView mImage;
        TextView mName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.recycler_item_order_history_product_image);
            mName = itemView.findViewById(R.id.recycler_item_order_history_product_name);
            mPriceCount = itemView.findViewById(R.id.recycler_item_order_history_product_price_count);
        }
    }
}
