/*
 * Screen for requesting credit to a phone number and showing how far the last request has
 * progressed. On creation it binds views and loads a banner and an interstitial ad. It then reads
 * the saved credit date from SessionManager and turns its age in days, from Legion.getDays, into
 * one of three stages. Tapping the request view checks the number, saves it with today's date,
 * shows a dialog and updates the pending text after a delay. The request lives in the preferences,
 * so the stage shown depends on the date saved by an earlier visit.
 */
package com.tormetro.mshwari.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.Legion;
import com.tormetro.mshwari.soul.SessionManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CreditActivity extends AppCompatActivity {

    /**
     * Preferences wrapper holding the saved credit number and request date.
     */
    private SessionManager session;
    /**
     * Dialog from the latest loadDialog call; onDestroy dismisses it if one was created.
     */
    private Dialog loaderDialog;
    /**
     * Holds the delayed dialog task so that onDestroy can remove it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    /**
     * Fields below are filled by ButterKnife.bind in onCreate and stay non-private so the binding
     * class can assign them.
     */
    @BindView(R.id.toolbar_)
    Toolbar _toolbar;
    @BindView(R.id.ac_request)
    TextView _request;
    @BindView(R.id.ac_pending)
    TextView _pending;
    @BindView(R.id.ac_wait)
    TextView _wait;
    @BindView(R.id.ac_status)
    TextView _status;
    @BindView(R.id.ac_number_input)
    EditText _number;
    @BindView(R.id.ac_emotion)
    ImageView _emotion;

    @BindView(R.id.ad_view_second)
    AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every use of the bound fields comes after it.
        ButterKnife.bind(this);
        setSupportActionBar(_toolbar);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        // basic initializations

        setTitle("Credit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up navigation starts MainActivity and finishes this screen rather than returning through
        // the back stack.
        _toolbar.setNavigationOnClickListener(v -> {
            startActivity(new Intent(CreditActivity.this, MainActivity.class));
            finish();
        });

        session = new SessionManager(this);

        // admob stuff

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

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

        // If an ad is already loaded it is shown now; otherwise another load is requested, and the
        // listener above shows the ad when it arrives.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else{
            loadInterstitial();
            mInterstitialAd.show();
        }

        // An empty saved date means no request is stored; that branch leaves _status and the
        // visibility of _wait as laid out.
        if (!session.getCreditDate().equals("")) {
            // The stage follows the days since the stored date, which getDays gives as a negative
            // number. None means received, one means processing, and more means complete.
            if (Legion.getDays(session.getCreditDate()) >= 0) {
                _pending.setText("Credit request received");
                _status.setText(getResources().getText(R.string.credit_day_zero));
                _wait.setVisibility(View.GONE);
            } else if (Legion.getDays(session.getCreditDate()) == -1) {
                _pending.setText("Credit request being processed");
                _status.setText(getResources().getText(R.string.credit_day_one));
                _wait.setVisibility(View.GONE);
            } else {
                _pending.setText("Credit processing complete");
                _status.setText(getResources().getText(R.string.credit_day_two));
                _wait.setVisibility(View.VISIBLE);
                // Clearing the date after reporting completion makes the next visit take the
                // no-request branch.
                session.setCreditDate("");
            }
        } else {
            _pending.setText("You have no pending credit request");
            _wait.setText("Request another one");
        }

        clickListeners();
    }

    private void clickListeners() {
        _request.setOnClickListener(v -> {
            // Input with fewer than 9 characters after trimming is rejected with an error on the
            // field, and nothing is saved.
            if (_number.getText().toString().trim().length() < 9) {
                _number.setError("Invalid Number");
            } else {
                loadDialog();
            }
        });
    }

    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    private void loadDialog() {
        loaderDialog = new Dialog(this);
        loaderDialog.setCanceledOnTouchOutside(false);
        loaderDialog.setCancelable(true);
        loaderDialog.setContentView(R.layout.dialog_credit_request);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.show();
        // The number and today's date are saved before the delay, so the request survives if the
        // screen closes during it, and the next onCreate computes the stage from this date.
        session.setCreditNumber(_number.getText().toString().trim());
        session.setCreditDate(Legion.getCurrentDate());

        // The handler runs on the UI thread. After 5 seconds it refreshes the pending text and
        // dismisses the dialog, unless the screen is destroyed first.
        handler.postDelayed(() -> {
            _number.setText("");
            // Reads the number back from the preferences, so the text shows the value just saved.
            _pending.setText("You have one pending credit request for " + session.getCreditNumber());
            _wait.setText("Please wait");
            loaderDialog.dismiss();
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // The request is already saved; only its delayed step and its dialog end with this screen.
        handler.removeCallbacksAndMessages(null);
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
        super.onDestroy();
    }

}
