package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.os.Bundle;
import android.widget.EditText;

import com.belrelia.sdk.core.managers.flashseats.telesign.TeleSignManager;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;

/**
 * Takes the code sent to the buyer's phone (by the "phoneCodeVerificationType" extra's way) and
 * checks it: a right code finishes the screen with RESULT_OK, a wrong one marks the field.
 */
@Deprecated
public class PhoneCodeVerificationActivity extends FlashSeatsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_phone_code_verification);
        final EditText code = findViewById(R.id.txtVerificationCode);
        findViewById(R.id.btnVerify).setOnClickListener(new OnIntendedClickListener() {
            @Override
            public void onIntendedClick() {
                String text = code.getText().toString().trim();
                if (text.matches("\\d{1,9}") && TeleSignManager.getInstance().isValidCode(Integer.parseInt(text))) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    code.setError(getString(R.string.axs_error_verification_code));
                }
            }
        });
        setTrackPageName("fs phone verify code");
        setTrackPageType("fs purchase flow");
    }
}
