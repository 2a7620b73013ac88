/*
 * Shows one product received as a JSON string in the launching intent and lets the user mark it as
 * a favourite and change how many are in the basket. onCreate parses the product, fills the views,
 * hands the same object (possibly null) to both presenters, and reports a product-view analytics
 * event. The favourite icon is set through showFavorite, which ProductDetailsPresenter calls once
 * the menu exists or when the user taps the item. BasketControllerPresenter drives showCount,
 * which switches between the single choose button and the plus/minus count controls.
 */
package com.mirevia.sushimarket.screens.productdetails;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.logansquare.LoganSquare;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerView;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.TypefaceSpanHelper;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailsView, BasketControllerView {

    /**
     * Callers put the product here as a JSON-serialised ProductOutput string, and the previous
     * screen's name under BUNDLE_KEY_PREVIOUS_SCREEN. These keys are public and not final.
     */
    public static String BUNDLE_KEY_PRODUCT = "product";
    public static String BUNDLE_KEY_PRODUCT_ID = "product_id";
    public static String BUNDLE_KEY_PREVIOUS_SCREEN = "previous_screen";

    @Inject
    Picasso mPicasso;

    @Inject
    ApplicationSettings mApplicationSettings;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.product_image)
    ImageView mImageView;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_description)
    TextView productDescription;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_weight)
    TextView productWeight;
    @BindView(R.id.product_price_section)
    RelativeLayout productPriceSection;
    @BindView(R.id.nutritions_values)
    TextView nutritionsValues;
    @BindView(R.id.nutrition_section)
    LinearLayout nutritionSection;
    @BindView(R.id.activity_product_choose)
    Button activityProductChoose;
    @BindView(R.id.remove_button)
    ImageView removeButton;
    @BindView(R.id.product_count)
    TextView productCount;
    @BindView(R.id.add_button)
    ImageView addButton;
    @BindView(R.id.control_section)
    RelativeLayout controlSection;
    @BindView(R.id.count_section)
    FrameLayout countSection;


    /**
     * Stays null when the product extra is missing or empty or fails to parse. In that case
     * setProduct leaves every view as the layout defines it.
     */
    private ProductOutput mProduct;

    @InjectPresenter
    ProductDetailsPresenter mProductDetailsPresenter;

    @InjectPresenter
    BasketControllerPresenter mBasketControllerPresenter;


    /**
     * Stays null until onCreateOptionsMenu runs, so showFavorite calls made before then are
     * silently dropped.
     */
    private MenuItem mFavoriteMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Views must be bound and mPicasso/mApplicationSettings injected before setProduct below,
        // because setProduct writes to the views and reads those fields.
        ButterKnife.bind(this);
        AppController.getComponent().inject(this);
        Intent lIntent = getIntent();
        if (lIntent != null && !TextUtils.isEmpty(lIntent.getStringExtra(BUNDLE_KEY_PRODUCT))) {
                try {
                    // If parsing fails, the error is logged and mProduct stays null; the screen
                    // still opens.
                    mProduct = LoganSquare.parse(lIntent.getStringExtra(BUNDLE_KEY_PRODUCT), ProductOutput.class);
                } catch (IOException e) {
                    NetworkHelper.logParsingError(e, getClass().getSimpleName());
                    e.printStackTrace();
                }
        }
        // The views are filled before either presenter receives the product. Both presenters get
        // the same reference, null included.
        setProduct();
        mProductDetailsPresenter.setProduct(mProduct);
        mBasketControllerPresenter.setProduct(mProduct);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close_black));
        toolbar.setTitle(R.string.empty);
        setSupportActionBar(toolbar);

        try {
            // When no previous screen name was passed, the analytics event gets an empty string.
            String lPreviousScreenName = "";
            if (lIntent != null && !TextUtils.isEmpty(lIntent.getStringExtra(BUNDLE_KEY_PREVIOUS_SCREEN))) {
                lPreviousScreenName = lIntent.getStringExtra(BUNDLE_KEY_PREVIOUS_SCREEN);
            }
            // Any exception thrown while building or sending the event is swallowed, so analytics
            // can never stop the screen from opening.
            YandexMetrica.reportECommerce(
                    new YandexMetricaHelper().showProductDetailsEvent(mProduct, lPreviousScreenName)
            );
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) {
        getMenuInflater().inflate(R.menu.favorite, pMenu);
        mFavoriteMenu = pMenu.findItem(R.id.favorite_menu_favorite);
        // The presenter is told only after mFavoriteMenu is assigned, so its showFavorite call can
        // update the icon.
        mProductDetailsPresenter.onMenuLoaded();
        return true;
    }

    @Override
    public void showFavorite(boolean pIsFavorite) {
        if (mFavoriteMenu != null)
            mFavoriteMenu.setIcon(pIsFavorite ? R.drawable.icn_fav : R.drawable.icn_fav_not);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        int id = pItem.getItemId();
        // Only the favourite item is handled here. Every other item, such as the toolbar
        // navigation icon, falls through to the superclass.
        if (id == R.id.favorite_menu_favorite) {
            mProductDetailsPresenter.addToFavoritePressed();
            return true;
        }

        return super.onOptionsItemSelected(pItem);
    }

    private void setProduct() {
        if (mProduct == null) {
            return;
        }

        productName.setText(mProduct.getName());
        productDescription.setText(mProduct.getCompose());
        // For example, weight 250 with unit "g" shows as "250 g".
        productWeight.setText(mProduct.getWeight() + " " + mProduct.getWeightUnit());
        String lImageUrl = "";
        TypefaceSpanHelper lMullerExtraBoldTypefaceSpanHelper = new TypefaceSpanHelper("", Typeface.createFromAsset(getAssets(), "fonts/MullerExtraBold.otf"));
        TypefaceSpanHelper lMullerRegularTypefaceSpanHelper = new TypefaceSpanHelper("", Typeface.createFromAsset(getAssets(), "fonts/MullerRegular.otf"));

        // The suffix uses the single-piece string unless the product has more than one piece. For
        // example, a count of 8 formats per_piece with 8, while 0 or 1 keeps per_piece_one.
        String lString = getString(R.string.per_piece_one);
        int lRollsCount = mProduct.getCountInItem();
        if (lRollsCount > 1) {
            lString = getString(R.string.per_piece, lRollsCount);
        }
        // The full text is the formatted price, a space, the currency, a space and the suffix. It
        // is passed through the rouble typeface helper before the spans are added.
        SpannableStringBuilder lPriceBuilder = new SpannableStringBuilder(
                TypeFaceRub.spanWithRoubleTypeface(this,
                        NumberKt.formatPrice(mProduct.getPriceRub()).concat(" ")
                                .concat(mApplicationSettings.getCurrency()).concat(" ").concat(lString)));
        // The three spans count back lString.length() characters from the end, so they cover
        // exactly the suffix as long as the text still ends with it. For example, a 6-character
        // suffix in a 20-character text gets spans over 14..20: regular font, 16dp size (the true
        // flag means dip), and dark grey colour.
        lPriceBuilder.setSpan(lMullerRegularTypefaceSpanHelper, lPriceBuilder.length() - lString.length(), lPriceBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        lPriceBuilder.setSpan(new AbsoluteSizeSpan(16, true), lPriceBuilder.length() - lString.length(), lPriceBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        lPriceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark_grey)),
                lPriceBuilder.length() - lString.length(), lPriceBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        productPrice.setText(lPriceBuilder);

        // The section is hidden only when all four values are zero after intValue, which drops any
        // fraction, so 0.4 counts as zero. All four getters must return non-null values.
        if (mProduct.getProtein().intValue() == 0 && mProduct.getFat().intValue() == 0
                && mProduct.getCarbohydrates().intValue() == 0 && mProduct.getEnergy().intValue() == 0) {
            nutritionSection.setVisibility(View.GONE);
        } else {
            // This builds "protein X / fat Y / carbs Z / calories W", using the string resources
            // for each label and the divider, with single spaces between every part.
            StringBuilder nutritionBuilder = new StringBuilder()
                    .append(getString(R.string.activity_product_protein))
                    .append(" ")
                    .append(mProduct.getProtein())
                    .append(" ")
                    .append(getString(R.string.activity_product_nutrition_divider))
                    .append(" ")
                    .append(getString(R.string.activity_product_fat))
                    .append(" ")
                    .append(mProduct.getFat())
                    .append(" ")
                    .append(getString(R.string.activity_product_nutrition_divider))
                    .append(" ")
                    .append(getString(R.string.activity_product_carbo))
                    .append(" ")
                    .append(mProduct.getCarbohydrates())
                    .append(" ")
                    .append(getString(R.string.activity_product_nutrition_divider))
                    .append(" ")
                    .append(getString(R.string.activity_product_calories))
                    .append(" ")
                    .append(mProduct.getEnergy());


            nutritionsValues.setText(nutritionBuilder);
            nutritionSection.setVisibility(View.VISIBLE);
        }
        // Only the first image URL is used. A null or empty list leaves lImageUrl empty, so the
        // stub drawable is shown.
        if (mProduct.getImageUrls() != null && mProduct.getImageUrls().size() > 0) {
            lImageUrl = mProduct.getImageUrls().get(0);
        }

        if (!TextUtils.isEmpty(lImageUrl)) {
            // The relative URL is expanded by UrlHelper first. The stub is shown while loading and
            // on failure, fit waits for the view's size, and centerInside keeps the whole image
            // visible.
            mPicasso.load(UrlHelper.getFullUrl(lImageUrl))
                    .placeholder(R.drawable.ic_stub)
                    .error(R.drawable.ic_stub)
                    .fit()
                    .noFade()
                    .centerInside()
                    .into(mImageView);
        } else {
            mImageView.setImageResource(R.drawable.ic_stub);
        }


        // The click listeners are attached only when a product exists, because of the early return
        // above. With a null product, the choose, add and remove buttons do nothing.
        activityProductChoose.setOnClickListener(view -> mBasketControllerPresenter.addProduct());
        addButton.setOnClickListener(view -> mBasketControllerPresenter.addProduct());
        removeButton.setOnClickListener(view -> mBasketControllerPresenter.decreaseProductCount());
    }

    @Override
    public void showCount(Integer count) {
        // A null, zero or negative count brings back the choose button and clears the count text.
        // A positive count, for example 3, hides the button and shows the count controls with the
        // count formatted into the pcs-suffix string.
        if (count == null || count <= 0) {
            controlSection.setVisibility(View.GONE);
            activityProductChoose.setVisibility(View.VISIBLE);
            productCount.setText("");
        } else {
            activityProductChoose.setVisibility(View.GONE);
            controlSection.setVisibility(View.VISIBLE);
            productCount.setText(getString(R.string.activity_product_count_pcs_suffix, count));
        }
    }
}
