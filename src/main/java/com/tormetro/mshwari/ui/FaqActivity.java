/*
 * FAQ screen where each of five title rows shows or hides its own description when tapped.
 * onCreate sets the layout, binds views, wires the toolbar's up button back to MainActivity, loads
 * a banner ad and attaches the toggles. It then requests an interstitial ad, which its listener
 * shows once loaded. The toggles change only the visibility of the descriptions, and each
 * title-and-description pair acts on its own.
 */
package com.tormetro.mshwari.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormetro.mshwari.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class FaqActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate. Title and description fields pair by number, and each
     * title toggles only its matching description.
     */
    @BindView(R.id.toolbar_)
    Toolbar _toolbar;
    @BindView(R.id.faq_title)
    LinearLayout _one_title;
    @BindView(R.id.faq_description_one)
    LinearLayout _one_description;
    @BindView(R.id.faq_title_two)
    LinearLayout _two_title;
    @BindView(R.id.faq_description_two)
    LinearLayout _two_description;
    @BindView(R.id.faq_title_three)
    LinearLayout _three_title;
    @BindView(R.id.faq_description_three)
    LinearLayout _three_description;
    @BindView(R.id.faq_title_four)
    LinearLayout _four_title;
    @BindView(R.id.faq_description_four)
    LinearLayout _four_description;
    @BindView(R.id.faq_title_five)
    LinearLayout _five_title;
    @BindView(R.id.faq_description_five)
    LinearLayout _five_description;

    @BindView(R.id.ad_view_faq)
    AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ButterKnife.bind(this);
        setSupportActionBar(_toolbar);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        // basic initializations

        setTitle("FAQs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        _toolbar.setNavigationOnClickListener(v -> {
            startActivity(new Intent(FaqActivity.this, MainActivity.class));
            finish();
        });

        // admob stuffs

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Called after binding, so the title fields are non-null when their listeners are
        // attached.
        clickListeners();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitial();
        // Shows the interstitial as soon as a load finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                super.onAdLoaded();
            }
        });

        // Whichever branch runs, it logs at error level under the tag "Faq ".
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            Log.e("Faq ","ad should show");
        }else{
            loadInterstitial();
            mInterstitialAd.show();
            Log.e("Faq ","ad should be loaded");
        }

    }

    private void clickListeners() {
        _one_title.setOnClickListener(v -> {
            // A description that is GONE or INVISIBLE becomes VISIBLE, and only a VISIBLE one
            // flips to GONE, so a second tap hides it again.
            if (_one_description.getVisibility() == View.VISIBLE) {
                _one_description.setVisibility(View.GONE);
            } else {
                _one_description.setVisibility(View.VISIBLE);
            }
        });

        _two_title.setOnClickListener(v -> {
            if (_two_description.getVisibility() == View.VISIBLE) {
                _two_description.setVisibility(View.GONE);
            } else {
                _two_description.setVisibility(View.VISIBLE);
            }
        });

        _three_title.setOnClickListener(v -> {
            if (_three_description.getVisibility() == View.VISIBLE) {
                _three_description.setVisibility(View.GONE);
            } else {
                _three_description.setVisibility(View.VISIBLE);
            }
        });

        _four_title.setOnClickListener(v -> {
            if (_four_description.getVisibility() == View.VISIBLE) {
                _four_description.setVisibility(View.GONE);
            } else {
                _four_description.setVisibility(View.VISIBLE);
            }
        });

        _five_title.setOnClickListener(v -> {
            if (_five_description.getVisibility() == View.VISIBLE) {
                _five_description.setVisibility(View.GONE);
            } else {
                _five_description.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Starts a new ad request and calls show() right after it, unlike the CreditActivity version;
     * the listener set in onCreate shows the ad once the load completes.
     */
    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.show();

    }

}
