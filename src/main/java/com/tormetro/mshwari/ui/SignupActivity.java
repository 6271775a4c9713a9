/*
 * Runs the sign-up screen, which collects an email, a name and a phone number, checks them, and
 * saves them to SessionManager. After saving, it shows a loader dialog for 2.5 seconds on a
 * background thread, then opens SecurityActivity and closes itself. The screen also loads a banner
 * ad and an interstitial ad, whose listener shows the interstitial as soon as a load completes.
 * The login link opens SignInActivity. The back arrow requests the interstitial again and then
 * closes the screen.
 */
package com.tormetro.mshwari.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.SessionManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SignupActivity extends AppCompatActivity {
    @BindView(R.id.as_email)
    EditText _email;
    @BindView(R.id.as_name)
    EditText _name;
    @BindView(R.id.as_number)
    EditText _number;
    @BindView(R.id.as_back)
    ImageView back;

    @BindView(R.id.as_login)
    TextView _login;
    @BindView(R.id.as_register)
    TextView _register;

    /**
     * A new dialog is built on each register tap that passes the checks, and the delay thread
     * dismisses whichever one is current.
     */
    Dialog loadDialog;
    @BindView(R.id.ad_view)
    AdView mAdView;

    //ad
    InterstitialAd mInterstitialAd;

    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the inflated layout and stay null until this call.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        // The ad SDK is initialised with the app id from resources before either ad is requested.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        //FOR BANNER
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //FOR INTERSTITIAL
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);

        // The listener shows the interstitial whenever a load finishes, so the ad appears as soon
        // as it arrives rather than at a fixed point.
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
            mInterstitialAd.loadAd(interstitialRequest);
            mInterstitialAd.show();
            Log.e("Faq ", "ad should be loaded");
        }
        // Login starts SignInActivity without finishing, so pressing back there returns to this
        // screen.
        _login.setOnClickListener(view -> {
            startActivity(new Intent(this, SignInActivity.class));
        });
        // The checks run in order and stop at the first failure, so each tap marks only one field.
        // Email and name only need to be non-blank after trimming, and the number only needs at
        // least 10 characters. For example, a number of " 12345 " trims to 5 characters and gets
        // the error.
        _register.setOnClickListener(view -> {
            if (_email.getText().toString().trim().length() <= 0) {
                _email.setError("Please enter valid Email");
            } else if (_name.getText().toString().trim().length() <= 0) {
                _name.setError("Please enter valid name");
            } else if (_number.getText().toString().trim().length() < 10) {
                _number.setError("Please enter valid phonenumber");
            }else {
                loadDialog = new Dialog(SignupActivity.this);
                // The back key can dismiss the loader, but a touch outside it cannot.
                loadDialog.setCanceledOnTouchOutside(false);
                loadDialog.setCancelable(true);
                loadDialog.setContentView(R.layout.dialog_loader);
                // A transparent window background leaves only the dialog_loader layout visible.
                loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadDialog.show();

                // The trimmed values are saved before the delay starts, so they are already stored
                // when SecurityActivity opens.
                sessionManager.setEmail(_email.getText().toString().trim());
                sessionManager.setName(_name.getText().toString().trim());
                sessionManager.setNumber(_number.getText().toString().trim());

                // The thread waits 2500 ms off the main thread, then dismisses the loader, starts
                // SecurityActivity and finishes this screen, so back from there skips sign-up.
                Thread thread = new Thread() {
                    public void run() {
                        try {
                            sleep(2500);

                            loadDialog.dismiss();
                            startActivity(new Intent(SignupActivity.this, SecurityActivity.class));
                            finish();
                        } catch (Exception e) {
                        }
                    }
                };
                thread.start();
            }
        });

        // Back replaces the earlier ad listener with one that does the same thing, requests the
        // interstitial if none is loaded, and closes the screen.
        back.setOnClickListener(view -> {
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
                mInterstitialAd.loadAd(interstitialRequest);
                mInterstitialAd.show();
                Log.e("Faq ", "ad should be loaded");
            }

            // Finish runs right after the ad request, so the screen closes whether or not an ad
            // appears.
            finish();
        });
    }
}
