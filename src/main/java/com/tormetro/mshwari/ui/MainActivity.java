package com.tormetro.mshwari.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.Configuration;
import com.tormetro.mshwari.soul.Legion;
import com.tormetro.mshwari.soul.SessionManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.am_notification) TextView _notification;
    @BindView(R.id.am_welcome) TextView _welcome;
    @BindView(R.id.am_loan) LinearLayout _loan;
    @BindView(R.id.am_withdraw) LinearLayout _withdraw;
    @BindView(R.id.am_topup) LinearLayout _topup;
    @BindView(R.id.am_repay) LinearLayout _repay;
    @BindView(R.id.am_request) LinearLayout _request;
    @BindView(R.id.am_credit) LinearLayout _credit;
    @BindView(R.id.am_help) LinearLayout _help;
    @BindView(R.id.am_faq) LinearLayout _faq;
    @BindView(R.id.am_share) LinearLayout _share;
    @BindView(R.id.ad_view) AdView mAdView;
    @BindView(R.id.am_login) LinearLayout _login;
    @BindView(R.id.am_login_text) TextView _login_text;
    private int count = 0, i = 0;
    private Handler handler = new Handler();
    private SessionManager session;
    private Configuration conf;
    private Dialog logDialog, ratingDialog, accDialog, loanStatusDialog, eligibleDialog;
    private static String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
    InterstitialAd mInterstitialAd;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            _notification.setText("2547"+genNumber(0, 3)+"xxxx"+genNumber(0, 9)+genNumber(0, 9)+ genNumber(0, 9) + " was just awarded " + genNumber(1, 6)+",000/= Loan");
            i++;
            handler.postDelayed(runnable, 5000);
        }
    };

    private String genNumber(int min, int max) {
        Random random = new Random();
        int randomNumber = random.nextInt(max - min + 1) + min;
        return String.valueOf(randomNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        session = new SessionManager(this);
        conf = new Configuration(this);
        if (!conf.checkPermission()) {
            conf.loadPermissions();
        }

        _welcome.setText("Dashboard: Welcome "+session.getName());

        if (!session.getRating()){
            if (session.getRatingCount().equals("")){
                session.setRatingCount(Legion.getCurrentDate());
            }else {
                if (Legion.getDays(session.getRatingCount()) <= -3){
                    Log.e("days ", String.valueOf(Legion.getDays(session.getRatingCount())));
                    ratingDialog();
                }

            }
        }

        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);

        handler.post(runnable);
        clickListener();

    }

    protected void clickListener(){
        _login.setOnClickListener(view -> {
            session.setLogin(false);
            startActivity(new Intent(MainActivity.this, SignInActivity.class));
        });

        _loan.setOnClickListener(view -> {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    super.onAdLoaded();
                }

            });

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                Log.e("Faq ", "ad should show");
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.show();
                Log.e("Faq ", "ad should be loaded");
            }

            Log.e("Faq ", session.getDate());

            if (session.getDate().length() > 0){
                loanStatusDialog = new Dialog(MainActivity.this);
                loanStatusDialog.setCanceledOnTouchOutside(false);
                loanStatusDialog.setCancelable(true);
                loanStatusDialog.setContentView(R.layout.dialog_loan_status);
                Window window = loanStatusDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loanStatusDialog.show();
                TextView dismiss = loanStatusDialog.findViewById(R.id.dls_dismiss);
                TextView check = loanStatusDialog.findViewById(R.id.dls_rate);
                TextView body = loanStatusDialog.findViewById(R.id.dls_description);

                body.setText("Check the status of your " + session.getAmount()+" Ksh loan.");

                dismiss.setOnClickListener(v -> {
                    loanStatusDialog.dismiss();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // No store app: the dialog is closed all the same.
                    }
                });

                check.setOnClickListener(v -> {
                    loanStatusDialog.dismiss();
                    startActivity(new Intent(MainActivity.this, LoanStatusActivity.class));
                });
            }else {
                startActivity(new Intent(MainActivity.this, LoanActivity.class));
            }
        });

        _withdraw.setOnClickListener(view -> {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    super.onAdLoaded();
                }

            });

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                Log.e("Faq ", "ad should show");
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.show();
                Log.e("Faq ", "ad should be loaded");
            }
            eligibleDialog("You balance is zero", "You have no money to withdraw");
        });

        _repay.setOnClickListener(view -> {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    super.onAdLoaded();
                }

            });

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                Log.e("Faq ", "ad should show");
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.show();
                Log.e("Faq ", "ad should be loaded");
            }
            eligibleDialog("You have zero loans", "You no active loans to repay");

        });

        _topup.setOnClickListener(view -> {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    super.onAdLoaded();
                }

            });

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                Log.e("Faq ", "ad should show");
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.show();
                Log.e("Faq ", "ad should be loaded");
            }
            eligibleDialog("You have zero loans", "You no active loans to repay");
        });
        _request.setOnClickListener(view -> {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                    super.onAdLoaded();
                }

            });

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                Log.e("Faq ", "ad should show");
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.show();
                Log.e("Faq ", "ad should be loaded");
            }
            Log.e("Faq ", session.getDate());

            if (session.getDate().length() > 0){
                loanStatusDialog = new Dialog(MainActivity.this);
                loanStatusDialog.setCanceledOnTouchOutside(false);
                loanStatusDialog.setCancelable(true);
                loanStatusDialog.setContentView(R.layout.dialog_loan_status);
                Window window = loanStatusDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loanStatusDialog.show();
                TextView dismiss = loanStatusDialog.findViewById(R.id.dls_dismiss);
                TextView check = loanStatusDialog.findViewById(R.id.dls_rate);
                TextView body = loanStatusDialog.findViewById(R.id.dls_description);

                body.setText("Check the status of your " + session.getAmount()+" Ksh loan.");

                dismiss.setOnClickListener(v -> {
                    loanStatusDialog.dismiss();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // No store app: the dialog is closed all the same.
                    }
                });

                check.setOnClickListener(v -> {
                    loanStatusDialog.dismiss();
                    startActivity(new Intent(MainActivity.this, LoanStatusActivity.class));
                });
            }else {
                startActivity(new Intent(MainActivity.this, LoanActivity.class));
            }
        });

        _credit.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, CreditActivity.class));
        });

        _help.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, HelpActivity.class));
        });

        _faq.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, FaqActivity.class));
        });

        _share.setOnClickListener(view -> {
            String shareBody = getResources().getString(R.string.app_share)+" ";
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody+GOOGLE_PLAY_URL+getPackageName());
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "Share..."));
        });
    }

    private void ratingDialog(){
        ratingDialog = new Dialog(this);
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.setCancelable(true);
        ratingDialog.setContentView(R.layout.dialog_review_rating);
        Window window = ratingDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.show();
        TextView rate = ratingDialog.findViewById(R.id.drr_rate);
        TextView dismiss = ratingDialog.findViewById(R.id.drr_dismiss);

        dismiss.setOnClickListener(view -> {
            session.setRatingCount(Legion.getCurrentDate());
            ratingDialog.dismiss();
        });

        rate.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app: the rating is still taken as given.
            }
                ratingDialog.dismiss();
            session.setRating(true);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        conf.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stops the award line's refresh and a pending logout step, which would otherwise keep
        // running after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (logDialog != null) {
            logDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
            if (count == 1){
                count = 0;
                super.onBackPressed();
                finishAffinity();
            }else {
                logDialog = new Dialog(MainActivity.this);
                logDialog.setCanceledOnTouchOutside(false);
                logDialog.setCancelable(true);
                logDialog.setContentView(R.layout.dialog_logout);
                Window window = logDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                logDialog.show();
                LinearLayout loader = logDialog.findViewById(R.id.dl_logout_loader);
                LinearLayout dialog = logDialog.findViewById(R.id.dl_logout);
                TextView logout = logDialog.findViewById(R.id.dl_logout_logout);
                TextView dismiss = logDialog.findViewById(R.id.dl_logout_dismiss);

                dismiss.setOnClickListener(view -> {
                    logDialog.dismiss();
                    count = 0;
                });

                logout.setOnClickListener(view -> {
                    dialog.setVisibility(View.GONE);
                    loader.setVisibility(View.VISIBLE);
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
                    handler.postDelayed(() -> {
                        logDialog.dismiss();
                        finishAffinity();
                    }, 5000);

                });
                count ++;
            }
    }

    private void eligibleDialog(String title, String description){
        eligibleDialog = new Dialog(MainActivity.this);
        eligibleDialog.setCanceledOnTouchOutside(false);
        eligibleDialog.setCancelable(true);
        eligibleDialog.setContentView(R.layout.dialog_eligibility);
        Window window = eligibleDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        eligibleDialog.show();
        TextView _title = eligibleDialog.findViewById(R.id.de_title);
        TextView _description = eligibleDialog.findViewById(R.id.de_description);
        TextView dismiss = eligibleDialog.findViewById(R.id.de_dismiss);

        _title.setText(title);
        _description.setText(description);
        dismiss.setOnClickListener(view -> {
            eligibleDialog.dismiss();
        });
    }

}
