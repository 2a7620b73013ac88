/*
 * Feeds a ViewPager with one image slide per offer, each slide narrower than the screen, and
 * reports taps with the offer's id. Context and Picasso are injected in the constructor.
 * ButterKnife rebinds the single mImage field to each newly inflated slide, so that field always
 * refers to the slide built last. setOffers and setIsDelivery change state and notify the pager;
 * because getItemPosition returns POSITION_NONE, every page is then rebuilt.
 */
package com.mirevia.sushimarket.screens.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.schemas.OfferOutput;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OffersSlideAdapter extends PagerAdapter {
    private List<OfferOutput> mOffers;
    private onClickListener mListener;
    private boolean isDelivery;

    public OffersSlideAdapter(onClickListener listener, boolean isDelivery) {
        // Injection runs first so mContext and mPicasso are set before any page is built or
        // measured.
        AppController.getComponent().inject(this);
        mOffers = new ArrayList<>();
        mListener = listener;
        this.isDelivery = isDelivery;
    }

    @Inject
    Context mContext;

    @Inject
    Picasso mPicasso;

    @BindView(R.id.view_pager_item_offer_image)
    ImageView mImage;

    public void setIsDelivery(boolean isDelivery) {
        this.isDelivery = isDelivery;
        notifyDataSetChanged();
    }

    public void setOffers(List<OfferOutput> offers) {
        // The list is kept by reference; passing null is allowed and makes getCount report 0
        // pages.
        mOffers = offers;
        notifyDataSetChanged();
    }

    @Override
    public float getPageWidth(int position) {
        final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The page width is 260dp as a fraction of the screen width: if 260dp comes to 780px on a
        // 1080px screen, the result is about 0.72, so part of the next slide stays visible.
        final float slideWidth = (float) UiUtils.convertDpToPixels(mContext, 260);
        return slideWidth / metrics.widthPixels;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_pager_item_offer, container, false);
        // Binding points mImage at this page's image view; the image load and click listener below
        // must use it before another page is instantiated.
        ButterKnife.bind(this, view);

        OfferOutput output = mOffers.get(position);

        String imageUrl = output.getImageUrl();
        // An empty or null URL shows the stub directly; otherwise Picasso loads the full URL with
        // the stub as both placeholder and error image.
        if (!TextUtils.isEmpty(imageUrl)) {
            mPicasso
                    .load(UrlHelper.getFullUrl(imageUrl))
                    .placeholder(R.drawable.ic_stub)
                    .error(R.drawable.ic_stub)
                    .into(mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_stub);
        }

        // The lambda captures this page's offer, so the reported id stays correct after mImage is
        // rebound to another page.
        mImage.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(output.get_id());
            }
        });

        // The inflated view is both added to the container and returned as the page key, which
        // matches the identity check in isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mOffers == null ? 0 : mOffers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page survives a data change, so
        // notifyDataSetChanged destroys and recreates them all.
        return POSITION_NONE;
    }

    interface onClickListener {
        void onClick(String offerId);
    }
}
