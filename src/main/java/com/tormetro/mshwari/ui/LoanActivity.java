/*
 * Runs a loan request screen: the user picks an amount and a repayment period from two dropdowns,
 * sees the amount plus 11 percent as the sum to repay, and taps a request button. A valid request
 * stores the amount, the current date and the period through SessionManager and tries to show an
 * interstitial ad. It then shows a loader dialog for five seconds and replaces it with a success
 * dialog whose two buttons open the app's store page or show the interstitial. The delayed step
 * runs on the shared handler, which onDestroy clears together with the loader dialog. Binding in
 * onCreate must come before any use of the annotated views.
 */
package com.tormetro.mshwari.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.Legion;
import com.tormetro.mshwari.soul.SessionManager;
import com.tormetro.mshwari.views.spinner.SpinnerPoa;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class LoanActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_) Toolbar _toolbar;
    /**
     * Both dropdowns are SpinnerPoa views filled from string arrays in onCreate. The code reads
     * their displayed text, not the chosen position.
     */
    @BindView(R.id.al_amount) SpinnerPoa _amount;
    @BindView(R.id.al_period) SpinnerPoa _period;
    @BindView(R.id.al_interest) EditText _interest;
    /**
     * Shows the amount plus interest after an amount is picked.
     */
    @BindView(R.id.al_repay) EditText _repay;
    @BindView(R.id.al_request) TextView _request;

    /**
     * Created in onCreate and written only when a request passes validation.
     */
    private SessionManager session;
    /**
     * Reassigned on each request tap. The delayed runnable and onDestroy act on whichever loader
     * dialog the field holds at that time.
     */
    private Dialog successDialog, loaderDialog;
    // Bound to the main looper, since the activity is created there.
    private final Handler handler = new Handler();
    /**
     * Uses the second interstitial ad unit id. The same instance is reused by onCreate and by
     * every request and success dialog tap.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        ButterKnife.bind(this);
        setSupportActionBar(_toolbar);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        setTitle("Loan Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoanActivity.this, MainActivity.class));
                finish();
            }
        });

/* .................................Providers......................................*/
        session = new SessionManager(this);

/* .................................Expense Spinner set up......................................*/

        String[] amount = getResources().getStringArray(R.array.array_amount);
        // The adapters hold the resource arrays' entries, so the text each dropdown shows is one
        // of those strings.
        ArrayAdapter<String> amount_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, amount);
        _amount.setAdapter(amount_adapter);

        String[] frequency = getResources().getStringArray(R.array.array_frequency);
        ArrayAdapter<String> frequency_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, frequency);
        _period.setAdapter(frequency_adapter);

/* .................................Ads Initialized......................................*/
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_two));

        loadInterstitial();
        // Shows the interstitial whenever a load completes. Later taps replace this listener with
        // equivalent ones.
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

/* .................................Will calculate interest......................................*/
        _amount.setOnItemClickListener((parent, view, position, id) -> {
            _amount.setError(null);
            // Placeholder or empty text leaves the repay field as it was.
            if (_amount.getText().toString().trim().equals("Choose amount") ||
                    _amount.getText().toString().trim().isEmpty()) {
                return;
            }
            // Integer.valueOf throws NumberFormatException if the chosen entry is not a whole
            // number, so the amount array must hold plain integers apart from the placeholder.
            int chosenAmount = Integer.valueOf(_amount.getText().toString().trim());
            double interest = 0.11D * chosenAmount;
            // Repay is the amount plus 11 percent as a double: choosing 1000 gives interest 110.0
            // and shows 1110.0.
            _repay.setText(String.valueOf(chosenAmount + interest));
        });

        // Picking any period clears an error left by an earlier failed request.
        _period.setOnItemClickListener((parent, view, position, id) -> _period.setError(null));

        _request.setOnClickListener(v -> {
            // Nothing is requested while the amount placeholder or an empty field is shown.
            if (_amount.getText().toString().trim().equals("Choose amount") ||
                    _amount.getText().toString().trim().isEmpty()) {
                _amount.setError("Please choose amount");
                return;
            }
            // Unlike the amount, the period has no placeholder check, so any non-empty text
            // passes.
            if (_period.getText().toString().trim().isEmpty()) {
                _period.setError("Please choose period");
                return;
            }
            // Each dropdown's value is stored as its trimmed display text, and the date comes from
            // Legion.getCurrentDate().
            session.setAmount(_amount.getText().toString().trim());
            session.setDate(Legion.getCurrentDate());
            session.setPeriod(_period.getText().toString().trim());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    super.onAdLoaded();
                }
            });

            // When no ad is loaded, a fresh load starts, and the listener set below shows the ad
            // when that load completes.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAd.show();
                        super.onAdLoaded();
                    }
                });
            }
/* .................................Confirmation dialog......................................*/
            loaderDialog = new Dialog(this);
            loaderDialog.setCanceledOnTouchOutside(false);
            // Back can close the loader but a tap outside it cannot. Closing it early does not
            // cancel the delayed success dialog.
            loaderDialog.setCancelable(true);
            // Reuses the dialog_logout layout: its logout part is hidden and its loader part shown
            // below, with the message replaced.
            loaderDialog.setContentView(R.layout.dialog_logout);
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loaderDialog.show();

            LinearLayout _logoutLoader = loaderDialog.findViewById(R.id.dl_logout_loader);
            LinearLayout _logout = loaderDialog.findViewById(R.id.dl_logout);

            final TextView loaderMessage = loaderDialog.findViewById(R.id.dl_loader_message);
            loaderMessage.setText("Requesting Loan");

            _logout.setVisibility(View.GONE);
            _logoutLoader.setVisibility(View.VISIBLE);

            // The runnable fires after 5000 ms, that is 5 seconds, unless the screen is destroyed
            // first.
            handler.postDelayed(() -> {
                // The loader is closed before the success dialog is built, so only one of the two
                // is on screen at a time.
                loaderDialog.dismiss();

/* .................................Success dialog......................................*/
                successDialog = new Dialog(this);
                successDialog.setCanceledOnTouchOutside(false);
                successDialog.setCancelable(true);
                successDialog.setContentView(R.layout.dialog_success);
                successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                successDialog.show();

                TextView _dismiss = successDialog.findViewById(R.id.ds_dismiss);
                TextView _rate = successDialog.findViewById(R.id.ds_rate);
                TextView _title = successDialog.findViewById(R.id.ds_title);
                TextView _description = successDialog.findViewById(R.id.ds_description);
                _title.setText("Loan request success");
                _description.setText("Your loan request was received successfully. It might take a" +
                        " few hours before its approved due to the large number of loan requests.");

                // This button closes the dialog, opens the app's page in a store app through the
                // market URI built from the package name, and then finishes the screen.
                _dismiss.setOnClickListener(v1 -> {
                    successDialog.dismiss();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // No store app: the screen still closes.
                    }
                    finish();
                });

                // This button closes the dialog and shows the interstitial, loading it first when
                // it is not ready. The screen stays open.
                _rate.setOnClickListener(v1 -> {
                    successDialog.dismiss();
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
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                mInterstitialAd.show();
                                super.onAdLoaded();
                            }
                        });
                    }
                });
            }, 5000L);
        });

    }

    @Override
    protected void onDestroy() {
        // A request still waiting on its delay is dropped with its loader, so neither outlives
        // this screen. The request itself is already saved.
        handler.removeCallbacksAndMessages(null);
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Requires mInterstitialAd to exist with its ad unit id set. Showing is left to the listener.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
