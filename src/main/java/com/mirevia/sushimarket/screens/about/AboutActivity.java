/*
 * Fills the About screen with the app version, the selected city's support phone and the city's
 * social network icons. onCreate reports an open-screen analytics event, inflates the layout and
 * binds the views. It then injects the settings before setCityField reads the city from them, so
 * that order must hold. Each phone or icon that is shown gets a click listener that builds an
 * intent and launches it through startActivityWithException from the base activity.
 */
package com.mirevia.sushimarket.screens.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.SocialNetworkLink;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

import javax.inject.Inject;

/**
 * Контроллер экрана "О приложении"
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.activity_about_version)
    TextView mVersion;

    @BindView(R.id.activity_about_vk)
    ImageView mVk;
    @BindView(R.id.activity_about_fb)
    ImageView mFb;
    @BindView(R.id.activity_about_ok)
    ImageView mOk;
    @BindView(R.id.activity_about_insta)
    ImageView mInsta;
    @BindView(R.id.activity_about_twitter)
    ImageView mTwitter;
    @BindView(R.id.activity_about_support_phone)
    TextView mSupportPhone;


    @Inject
    ApplicationSettings mApplicationSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The event is reported on every onCreate, including recreation after a configuration
        // change.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenAboutScreen.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Injection must come before setCityField, which reads mApplicationSettings.
        AppController.getComponent().inject(this);
        UiUtils.actionBar(
                getSupportActionBar(),
                R.string.activity_about_title,
                R.drawable.ic_close_white
        );
        // The version text is a fixed string formatted into a resource template, not read from the
        // package info.
        mVersion.setText(getString(R.string.activity_about_version, "2.16.146"));
        setCityField();
    }

    private void setCityField() {
        CityOutput city = this.mApplicationSettings.getCity();
        // With no city chosen, the phone text and all social icons keep the state set in the
        // layout.
        if (city == null) {
            return;
        }

        this.mSupportPhone.setText(city.getPhone());
        // This opens the dialer with the number filled in instead of calling directly, and
        // ACTION_DIAL needs no call permission. The lambda reads city.getPhone() again at click
        // time.
        this.mSupportPhone.setOnClickListener(v -> startActivityWithException(new Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", city.getPhone(), null)
        )));

        List<SocialNetworkLink> socialNetworkLinks = city.getSocialNetworkLinks();
        // There is one slot per supported network, and a slot left null leaves its icon in its
        // layout state.
        SocialNetworkLink vk = null;
        SocialNetworkLink fb = null;
        SocialNetworkLink ok = null;
        SocialNetworkLink instagram = null;
        // getSocialNetworkLinks() must not return null, or this loop throws. Unknown types are
        // ignored, and a repeated type keeps its last entry. mTwitter is never shown here.
        for (SocialNetworkLink socialLink : socialNetworkLinks) {
            // A link with no type maps to the empty string, which matches no case and is skipped.
            // For example, types instagram, null and vkontakte fill only instagram and vk.
            switch (socialLink.getType() == null ? "" : socialLink.getType().getIdentifier()) {
                case "vkontakte":
                    vk = socialLink;
                    break;
                case "facebook":
                    fb = socialLink;
                    break;
                case "odnoklassniki":
                    ok = socialLink;
                    break;
                case "instagram":
                    instagram = socialLink;
                    break;
            }
        }
        if (vk != null) {
            // The URL is read once here and captured by the click listener.
            final String url = vk.getUrl();
            this.mVk.setVisibility(View.VISIBLE);
            this.mVk.setOnClickListener(v -> openInBrowser(url));
        }
        if (fb != null) {
            final String url = fb.getUrl();
            this.mFb.setVisibility(View.VISIBLE);
            this.mFb.setOnClickListener(v -> openInBrowser(url));
        }
        if (ok != null) {
            final String url = ok.getUrl();
            this.mOk.setVisibility(View.VISIBLE);
            this.mOk.setOnClickListener(v -> openInBrowser(url));
        }
        if (instagram != null) {
            final String url = instagram.getUrl();
            this.mInsta.setVisibility(View.VISIBLE);
            this.mInsta.setOnClickListener(v -> openInBrowser(url));
        }
    }

    /**
     * The VIEW intent is marked BROWSABLE, so only activities that accept browsable links resolve
     * it.
     */
    private void openInBrowser(String url) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        startActivityWithException(i);
    }
}
