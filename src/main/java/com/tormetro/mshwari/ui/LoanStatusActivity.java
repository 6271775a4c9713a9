package com.tormetro.mshwari.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

public class LoanStatusActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_) Toolbar _toolbar;
    @BindView(R.id.als_request) TextView _request;
    @BindView(R.id.als_pending) TextView _pending;
    @BindView(R.id.als_status) TextView _status;
    private Dialog loaderDialog;
    private InterstitialAd mInterstitialAd;
    private SessionManager session;
    @BindView(R.id.ad_view_second) AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_status);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ButterKnife.bind(this);

        setSupportActionBar(_toolbar);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        setTitle("Loan Status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        _toolbar.setNavigationOnClickListener(view -> {
            startActivity(new Intent(LoanStatusActivity.this, MainActivity.class));
            finish();
        });
        session = new SessionManager(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                super.onAdLoaded();
            }
        });

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            loadInterstitial();
            mInterstitialAd.show();
        }

        if (!session.getDate().equals("")){
            if (Legion.getDays(session.getDate()) >= 0){
                _pending.setText("Loan request received");
                _status.setText(getResources().getText(R.string.loan_day_zero));
                _request.setVisibility(View.GONE);
            }else if (Legion.getDays(session.getDate())  == -1){
                _pending.setText("Loan request being processed");
                _status.setText(getResources().getText(R.string.loan_day_one));
                _request.setVisibility(View.GONE);
            }else {
                _pending.setText("Loan processing complete");
                _status.setText(getResources().getText(R.string.loan_day_two));
                _request.setVisibility(View.VISIBLE);
                session.setDate("");
            }
        }else {
            _pending.setText("You have no pending loan request");

            _request.setVisibility(View.GONE);
        }

        clickListeners();
    }

    private void clickListeners(){
        _request.setOnClickListener(view -> {
            startActivity(new Intent(LoanStatusActivity.this, CreditActivity.class));
        });
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
