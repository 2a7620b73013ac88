/*
 * Shows the offer list as expandable rows and hands every load, retry and refresh to
 * OffersPresenter, which reports back through the OffersView methods. onCreate binds the views,
 * injects Picasso, passes an offer id from the launching intent to the presenter, and builds the
 * adapter. setOffers fills the adapter. When the presenter has moved a chosen offer to the top,
 * setOffers also expands row 0 after the next layout. Tapping a row toggles it open or closed, and
 * while it opens, the list scrolls to that row.
 */
package com.mirevia.sushimarket.screens.offers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.schemas.OfferOutput;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.views.NpaLinearLayoutManager;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OffersActivity extends NavigationActivity implements OffersView {

    /**
     * Intent extra key for the id of the offer to put first and expand.
     */
    public static String SELECTED_OFFER = "selected_offer";

    @Inject
    Picasso mPicasso;

    /**
     * Filled in by OffersActivity$$PresentersBinder.bind with the presenter Moxy keeps for this
     * screen.
     */
    @InjectPresenter
    OffersPresenter mOffersPresenter;

    @BindView(R.id.activity_offers_recycler)
    RecyclerView offersRecycler;

    @BindView(R.id.activity_offers_empty_list)
    TextView mEmptyList;

    @BindView(R.id.activity_offers_fail_load)
    TextView mFailLoad;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.activity_offers_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private OffersAdapter offersAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_offers;
    }

    @Override
    public int getNavigationMenuItemId() {
        return R.id.action_offers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on every onCreate, so a re-created activity reports the open event again.
        prepareYaMetrica();
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through OffersActivity_ViewBinding; it must come before any
        // of those fields is used below.
        ButterKnife.bind(this);

        AppController.getComponent().inject(this);

        // A missing extra gives null, which the presenter's TextUtils.isEmpty check treats as no
        // selected offer.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mOffersPresenter.setSelectedOfferId(getIntent().getStringExtra(SELECTED_OFFER));
        }

        getSupportActionBar().setTitle(R.string.activity_offers_title);

        // Each row callback scrolls the list smoothly to that row's adapter position.
        offersAdapter = new OffersAdapter((position) -> {
            offersRecycler.smoothScrollToPosition(position);
        });
        offersRecycler.setLayoutManager(new NpaLinearLayoutManager(this));
        offersRecycler.setAdapter(offersAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, rows that are rebound after a change are redrawn in place
        // instead of cross-fading.
        animator.setSupportsChangeAnimations(false);
        offersRecycler.setItemAnimator(animator);

        // Tapping the empty or failure message retries with the full-screen progress bar (isReload
        // false), while a swipe reloads with the refresh spinner (isReload true).
        mEmptyList.setOnClickListener(view -> {
            mOffersPresenter.getOffers(false);
        });

        mFailLoad.setOnClickListener(view -> {
            mOffersPresenter.getOffers(false);
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mOffersPresenter.getOffers(true);
        });
    }

    private void prepareYaMetrica() {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenOffersScreen.getName());
    }

    /**
     * showFirst is true only when the presenter found the selected offer and moved it to index 0.
     * Row 0 has no view until the RecyclerView lays out the new data, so the expansion waits for a
     * layout pass.
     */
    @Override
    public void setOffers(List<OfferOutput> offerOutputs, boolean isDelivery, boolean showFirst) {
        offersRecycler.setVisibility(View.VISIBLE);
        offersAdapter.setData(offerOutputs);
        if(showFirst && offersAdapter!=null && offersRecycler!=null && offersRecycler.getLayoutManager() != null) {

            // Expand the selected offer once it has been laid out at the top
            offersRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so only the first layout
                    // after this data expands the row, and later layouts leave rows as the user
                    // set them.
                    offersRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if(offersRecycler != null) {
                        // findViewByPosition gives null if row 0 is not attached, and then nothing
                        // expands.
                        View firstChild = offersRecycler.getLayoutManager().findViewByPosition(0);
                        if (firstChild != null) {
                            ExpandableLayout mExpandableContainer = firstChild.findViewById(R.id.recycler_item_offer_expandable_container);
                            if (mExpandableContainer != null) {
                                // onBindViewHolder has just cleared this row's expansion listener,
                                // so this expansion does not scroll the list.
                                mExpandableContainer.expand();
                            }
                        }
                    }
                }
            });

        }
    }

    @Override
    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefreshing(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showEmpty(boolean show) {
        // The rows are cleared whether show is true or false. The presenter calls showEmpty(false)
        // at the start of each load, so the old list disappears while loading.
        offersAdapter.setData(null);
        mEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailLoadOffers(boolean show) {
        mFailLoad.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    interface OnOfferListener {
        void onOfferClick(int position);
    }

    /**
     * Keeps its own copy of the offers and binds each one to a collapsible row. Rows report their
     * position to the OnOfferListener given at construction.
     */
    class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

        private OnOfferListener mOnOfferListener;

        /**
         * Never reassigned; setData clears and refills this same list, so the caller's list is
         * copied rather than kept.
         */
        private List<OfferOutput> actions = new ArrayList<>();

        /**
         * A null argument leaves the adapter empty. notifyDataSetChanged rebinds every visible
         * row, and that rebinding is what collapses rows left open from earlier data.
         */
        public void setData(List<OfferOutput> actions) {
            this.actions.clear();
            if (actions != null) {
                this.actions.addAll(actions);
            }
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.recycler_item_offer_image)
            ImageView mImage;

            @BindView(R.id.recycler_item_offer_title)
            TextView mTitle;

            @BindView(R.id.recycler_item_offer_description)
            TextView mDescription;

            @BindView(R.id.recycler_item_offer_expandable_container)
            ExpandableLayout mExpandableContainer;

            OnOfferListener onOfferListener;

            ViewHolder(View view, OnOfferListener onOfferListener) {
                super(view);
                ButterKnife.bind(this, view);
                this.onOfferListener = onOfferListener;

                // A tap collapses an open row. On a closed row it starts expanding and attaches an
                // update listener that reports the row's current position on each expansion
                // update, so the activity keeps scrolling toward it.
                itemView.setOnClickListener(view1 -> {
                    if (mExpandableContainer.isExpanded()) {
                        mExpandableContainer.collapse();
                    } else {
                        mExpandableContainer.expand();

                        mExpandableContainer.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {

                            @Override
                            public void onExpansionUpdate(float expansionFraction, int state) {
                                // The position is checked against the current count because the
                                // data may be replaced or cleared while the row animates. A
                                // detached row gives RecyclerView.NO_POSITION, which is -1 and
                                // fails the first check.
                                int adapterPosition = getBindingAdapterPosition();

                                if (adapterPosition >= 0 && adapterPosition < getItemCount()) {
                                    onOfferListener.onOfferClick(getBindingAdapterPosition());
                                }
                            }
                        });
                    }
                });
            }
        }

        public OffersAdapter(OnOfferListener onOfferListener) {
            this.mOnOfferListener = onOfferListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches rows itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_view_item_offer, parent, false), mOnOfferListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OfferOutput offerOutputsItem = actions.get(holder.getAdapterPosition());

            // A recycled row may still be expanded from the offer it showed before; its expansion
            // listener goes first, so collapsing does not scroll the list to this row.
            holder.mExpandableContainer.setOnExpansionUpdateListener(null);
            // Passing false closes the row at once without animation, so a reused row never shows
            // a closing animation as it scrolls in.
            holder.mExpandableContainer.collapse(false);

            // A null entry leaves the row's previous text and image in place, only collapsed.
            if (offerOutputsItem != null) {
                holder.mTitle.setText(offerOutputsItem.getName());

                // The offer gives its description already read from HTML.
                holder.mDescription.setText(offerOutputsItem.getDescription());

                String imgUrl = offerOutputsItem.getImageUrl();

                // A null or empty image URL shows the stub drawable directly. Otherwise Picasso
                // loads the full URL from UrlHelper and shows the stub until the image arrives.
                if (!TextUtils.isEmpty(imgUrl)) {
                    mPicasso
                            .load(UrlHelper.getFullUrl(imgUrl))
                            .placeholder(R.drawable.ic_stub)
                            .into(holder.mImage);
                } else {
                    holder.mImage.setImageResource(R.drawable.ic_stub);
                }
            }
        }

        @Override
        public int getItemCount() {
            return actions == null ? 0 : actions.size();
        }
    }
}
