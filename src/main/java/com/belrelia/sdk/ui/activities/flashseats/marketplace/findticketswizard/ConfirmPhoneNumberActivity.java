/*
 * Collects a phone number, a country and a contact method (text message or voice call), then asks
 * TeleSignManager to send a verification code. The offer arrives as the JSON "selectedOffer" extra
 * and fills the event header. The Next button validates the form and then calls
 * verifyCodeWithPhone. Success opens PhoneCodeVerificationActivity with the same offer JSON and
 * the chosen method's ordinal, and failure shows a toast. Tapping a grid cell makes that cell the
 * only selected option and updates selectedVerificationType.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.PhoneVerificationType;
import com.belrelia.sdk.core.events.flashseats.OnPhoneVerificationListener;
import com.belrelia.sdk.core.managers.flashseats.marketplace.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.telesign.TeleSignManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Country;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.ContactMethodsGridAdapter;
import com.belrelia.sdk.ui.custom.ui.Form.FormFieldSpinner;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;
import com.belrelia.sdk.ui.models.flashseats.ContactMethod;
import com.belrelia.sdk.ui.presentation.myevents.events.OfferEventView;
import com.belrelia.sdk.ui.utilities.FormValidator;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

@Deprecated
public class ConfirmPhoneNumberActivity extends FlashSeatsActivity {
    private Offer offer;
    private EditText txtPhoneNumber;
    private Spinner countrySpinner;
    private List<ContactMethod> contactMethodOptions;
    /**
     * Zero means no country is chosen, which is the placeholder row; validation rejects that
     * value.
     */
    private long selectedCountry = 0;
    /**
     * Defaults to text message, matching the first grid option, which onCreate creates as
     * selected.
     */
    private PhoneVerificationType selectedVerificationType = PhoneVerificationType.TextMessage;
    private GridView contactMethodsGrid;
    private ContactMethodsGridAdapter contactMethodsGridAdapter;

    private void prepareForTracking() {
        setTrackPageName("fs phone verify confirm");
        setTrackPageType("fs purchase flow");

        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(offer.getEvent()));
    }

    private void setUpCountrySpinner() {
        // The view with id county is cast to FormFieldSpinner and stored as a Spinner.
        countrySpinner = (FormFieldSpinner) findViewById(R.id.county);

        if (countrySpinner != null) {
            final List<Country> countries = MarketPlaceManager.getInstance().getCountries();
            List<String> countryNames = new ArrayList<String>();
            // A placeholder is inserted at position 0, so every country is shifted by one.
            // Position 3 maps to countries.get(2).
            countryNames.add(getString(R.string.axs_entry_country));

            for (Country country: countries) {
                countryNames.add(country.name);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, countryNames);
            countrySpinner.setAdapter(adapter);

            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position == 0) {
                        selectedCountry = 0;
                    } else {
                        Country country = countries.get(position - 1);
                        selectedCountry = country.countryId;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void setUpSectionsGrid() {
    // The grid and adapter are created once; later calls only refresh the items if the grid was
    // found.
    if(contactMethodsGridAdapter == null) {
        contactMethodsGrid = findViewById(R.id.contactMethodsGridview);

        contactMethodsGridAdapter = new ContactMethodsGridAdapter(ContactMethodsGridAdapter.getAdapterItemList(contactMethodOptions), this);
        contactMethodsGrid.setAdapter(contactMethodsGridAdapter);
        contactMethodsGrid.setOnItemClickListener(sectionGridOnItemClickListener);
    } else {

        if (contactMethodsGrid != null) {
            contactMethodsGridAdapter.setAdapterItemList(ContactMethodsGridAdapter.getAdapterItemList(contactMethodOptions));
        }
    }
}

    private void showPhoneCodeVerificationActivity() {
        Intent phoneCodeVerificationActivityIntent = new Intent(ConfirmPhoneNumberActivity.this, PhoneCodeVerificationActivity.class);
        phoneCodeVerificationActivityIntent.putExtra("selectedOffer", new Gson().toJson(offer));
        // The verification type is passed as its ordinal int rather than as the enum.
        phoneCodeVerificationActivityIntent.putExtra("phoneCodeVerificationType", selectedVerificationType.ordinal());
        // With NO_HISTORY, the code screen is not kept on the back stack once the user leaves it.
        phoneCodeVerificationActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        ConfirmPhoneNumberActivity.this.startActivity(phoneCodeVerificationActivityIntent);
    }

    private void showSpinnerSelectionError(Spinner spinner) {
        // Marks the spinner's selected item view with an empty error message, or does nothing if
        // no view is shown.
        TextView errorText = (TextView)spinner.getSelectedView();
        if(errorText != null)
        {
            errorText.setError("");
        }
    }

    /**
     * Both checks always run, so a bad phone number and a missing country are flagged together.
     */
    private boolean validateCreateAccountForm() {
        boolean isValid = true;

        if (!FormValidator.isValidPhone(txtPhoneNumber.getText().toString())) {
            isValid = false;
            txtPhoneNumber.setError(getString(R.string.axs_error_phone_number));
        }

        if (selectedCountry == 0) {
            isValid = false;
            showSpinnerSelectionError(countrySpinner);
        }

        return isValid;
    }

    private void verifyCodeWithPhone() {
        String phoneNumber = txtPhoneNumber.getText().toString();

        // Prefix the number with the country code 1 when it is missing
        if (phoneNumber.charAt(0) != '1') {
            phoneNumber = "1" + txtPhoneNumber.getText().toString();
        }

        TeleSignManager manager = TeleSignManager.getInstance();
        // The result arrives through the listener, so the next screen opens only in the success
        // callback.
        manager.verifyCodeWithPhoneNumber(phoneNumber, selectedVerificationType, new OnPhoneVerificationListener() {

            @Override
            public void onPhoneVerificationSucess() {
                showPhoneCodeVerificationActivity();
            }

            @Override
            public void onPhoneVerificationFailure(BaseResonseModel error) {
                Toast.makeText(ConfirmPhoneNumberActivity.this, getString(R.string.axs_error_verification_code), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final AdapterView.OnItemClickListener sectionGridOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                long id) {

            // All options are cleared first so that exactly one is selected after the tap.
            for (int i = 0; i < contactMethodOptions.size(); i++) {
                contactMethodOptions.get(i).setSelected(false);
            }

            ContactMethod sectionSelected = contactMethodOptions.get(position);
            sectionSelected.setSelected(true);

            // The grid position is shifted by one before the PhoneVerificationType lookup, so
            // position 0 looks up value 1.
            selectedVerificationType = PhoneVerificationType.getValue(position + 1);

            contactMethodsGridAdapter.setAdapterItemList(ContactMethodsGridAdapter.getAdapterItemList(contactMethodOptions));
        }
    };

    public final View.OnClickListener btnNextListener = new OnIntendedClickListener() {
        @Override
        public void onIntendedClick() {

            if (validateCreateAccountForm()) {
                verifyCodeWithPhone();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_confirm_phone_number);

        // The two options are created in a fixed order, text message (selected) then voice call,
        // and the grid positions follow this order.
        contactMethodOptions =  new ArrayList<ContactMethod>() {{
            String callMessage = getString(R.string.axs_txt_text_message);
            add(new ContactMethod(callMessage, true));

            String voiceCallMessage = getString(R.string.axs_txt_voice_call);
            add(new ContactMethod(voiceCallMessage, false));
        }};

        Gson serializer = new Gson();
        // The offer must be present, since its event is read on the next line and again in
        // prepareForTracking.
        offer = serializer.fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
        Event event = offer.getEvent();

        OfferEventView eventDetailsView = (OfferEventView) findViewById(R.id.event_details_fragment);

        if (eventDetailsView != null) {
            eventDetailsView.setOrder(event);
        }

        Button btnNext = findViewById(R.id.btnNext);

        if (btnNext != null) {
            btnNext.setOnClickListener(btnNextListener);
        }

        txtPhoneNumber = findViewById(R.id.txtPhoneNumber);

        // Both run after setContentView, because each looks up views from the inflated layout.
        setUpCountrySpinner();
        setUpSectionsGrid();

        prepareForTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.axs_menu_fsmy_events, menu);
        return true;
    }
}
