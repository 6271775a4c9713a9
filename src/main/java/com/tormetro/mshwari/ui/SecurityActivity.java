/*
 * A tap on save reads the PIN and trims it. Input shorter than four characters only gets an error
 * on the field. Anything else is encrypted and stored, the session is marked signed in, and
 * MainActivity opens. finish removes this screen so back does not return to PIN setup.
 */
package com.tormetro.mshwari.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.SessionManager;

/**
 * PIN setup after sign-up: stores the PIN encrypted, signs the user in and opens MainActivity.
 */
public class SecurityActivity extends AppCompatActivity {
    @BindView(R.id.ase_pin)
    EditText _pin;
    @BindView(R.id.ase_save)
    TextView _save;

    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);

        session = new SessionManager(this);
        _save.setOnClickListener(view -> {
            String pin = _pin.getText().toString().trim();
            // Length is counted after trimming, so "  12  " counts as two characters and is
            // rejected.
            if (pin.length() < 4) {
                _pin.setError("Please enter a PIN of at least 4 digits");
            } else {
                // SignInActivity encrypts the typed PIN and compares it with this stored value, so
                // both screens must use the same encrypt.
                session.setPin(SessionManager.encrypt(pin));
                session.setLogin(true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
    }
}
