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
 * Launcher screen: a signed-in user goes straight to MainActivity; anyone else enters the PIN set
 * in SecurityActivity, or moves on to SignupActivity.
 */
public class SignInActivity extends AppCompatActivity {
    @BindView(R.id.asi_pin)
    EditText _pin;
    @BindView(R.id.asi_login)
    TextView _login;
    @BindView(R.id.asi_register)
    TextView _register;

    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);
        if (session.getLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        _register.setOnClickListener(view -> startActivity(new Intent(this, SignupActivity.class)));
        _login.setOnClickListener(view -> {
            // The PIN is stored encrypted, so the input is encrypted the same way to compare.
            String pin = _pin.getText().toString().trim();
            if (pin.length() <= 0) {
                _pin.setError("Please enter your PIN");
            } else if (!SessionManager.encrypt(pin).equals(session.getPin())) {
                _pin.setError("Wrong PIN");
            } else {
                session.setLogin(true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
    }
}
