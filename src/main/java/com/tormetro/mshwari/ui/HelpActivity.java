/*
 * Shows a help screen of six sections, each a title row that shows or hides its description when
 * tapped. The screen also has a toolbar whose up arrow returns to MainActivity, a banner ad and an
 * interstitial ad. onCreate sets the layout, binds the annotated fields, wires the toolbar and the
 * section toggles, then loads both ads. The interstitial is shown from its listener whenever a
 * load finishes, and onCreate also tries to show it directly, loading again first when it is not
 * yet loaded. loadInterstitial depends on mInterstitialAd having been created and given its ad
 * unit id.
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

public class HelpActivity extends AppCompatActivity {
    /**
     * ButterKnife.bind fills these fields in onCreate. Each title field pairs with the description
     * field of the same number, which it toggles.
     */
    @BindView(R.id.toolbar_) Toolbar _toolbar;
    @BindView(R.id.help_title) LinearLayout _one_title;
    @BindView(R.id.help_description_one) LinearLayout _one_description;
    @BindView(R.id.help_title_two) LinearLayout _two_title;
    @BindView(R.id.help_description_two) LinearLayout _two_description;
    @BindView(R.id.help_title_three) LinearLayout _three_title;
    @BindView(R.id.help_description_three) LinearLayout _three_description;
    @BindView(R.id.help_title_four) LinearLayout _four_title;
    @BindView(R.id.help_description_four) LinearLayout _four_description;
    @BindView(R.id.help_title_five) LinearLayout _five_title;
    @BindView(R.id.help_description_five) LinearLayout _five_description;
    @BindView(R.id.help_title_six) LinearLayout _six_title;
    @BindView(R.id.help_description_six) LinearLayout _six_description;
    @BindView(R.id.ad_view_help) AdView mAdView;

    /**
     * Created in onCreate with the interstitial ad unit id. Both loadInterstitial and the listener
     * use it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Binding must follow setContentView, since every annotated view is looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);
        setSupportActionBar(_toolbar);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        setTitle("Help");
        // Depends on setSupportActionBar above, which makes the toolbar the action bar that shows
        // the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow starts MainActivity and finishes this screen, rather than going
                // back to whatever screen opened it.
                startActivity(new Intent(HelpActivity.this, MainActivity.class));
                finish();
            }
        });

/* .................................Click Listeners......................................*/
        clickListeners();

/* .................................Ads Initialized......................................*/
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        loadInterstitial();
        // Shows the interstitial each time a load completes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                super.onAdLoaded();
            }
        });

        // mInterstitialAd is always non-null here since it was assigned above, so the branch
        // depends only on isLoaded.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Log.e("Faq ", "ad should show");
        } else {
            loadInterstitial();
            mInterstitialAd.show();
            Log.e("Faq ", "ad should be loaded");
        }

    }

    /**
     * Each listener treats VISIBLE as open. A tap then sets GONE, which also frees the
     * description's layout space, and any other state, including INVISIBLE, becomes VISIBLE.
     */
    private void clickListeners() {
        _one_title.setOnClickListener(v -> {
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

        _six_title.setOnClickListener(v -> {
            if (_six_description.getVisibility() == View.VISIBLE) {
                _six_description.setVisibility(View.GONE);
            } else {
                _six_description.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Starts an asynchronous load with a default request. Showing happens from the listener set in
     * onCreate, not here.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
