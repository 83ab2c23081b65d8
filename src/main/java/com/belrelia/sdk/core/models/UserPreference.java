/*
 * Holds the user's profile and alert settings as a lazily built, process-wide shared object that
 * is mirrored as JSON in the SDK's shared preferences. getInstance restores it from storage or
 * starts an empty one. savePreference, updateUserPreferences and fetchUserPreferences replace the
 * shared object and then persist it. invalidate only clears the in-memory copy, while
 * clearPreference also deletes the stored JSON. Persisting always writes the static shared object,
 * not the instance the method is called on. Static helpers keep a barcode token and a first-launch
 * marker under their own preference keys.
 */
package com.belrelia.sdk.core.models;

import android.content.SharedPreferences;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError;
import com.belrelia.sdk.core.communications.model.CommunicationsInfo;
import com.belrelia.sdk.core.entities.network.responses.AdditionalAttribute;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.networking.AXSCallback;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class UserPreference extends BaseModel {

    private static final String TAG = "UserPreference";
    public static final String BARCODE_TOKENT_KEY = "com.axssdk.axs_barcode.token";
    private static final String SHARED_PREFERENCES_KEY = "com.belrelia.sdk.core.shared_preferences";
    private static final String USER_PREFERENCES_KEY = "user_preferences";
    /**
     * Key under which setFirstLaunch stores the user's email rather than a boolean; isFirstLaunch
     * compares the current email against it.
     */
    private static final String FIRST_LAUNCH_PROPERTY = "fl";
    /**
     * Cached shared profile; null means the next getInstance call rebuilds it from storage.
     */
    private static UserPreference sharedInstance;

    /**
     * Annotated fields map to snake_case JSON keys, while unannotated fields such as id, email,
     * phone and isSpecialOffersAlertActive use their own field names as keys.
     */
    @SerializedName("marketing_consent")
    private Boolean isConsent;
    @SerializedName("terms_conditions")
    private String terms;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String id;
    private String email;
    private String phone;
    @SerializedName("privacy_policy")
    private String privacyPolicy;

    @SerializedName("event_performer_alert_active")
    private Boolean isEventPerformerAlertActive;
    @SerializedName("venue_alert_active")
    private Boolean isVenueAlertActive;

    @SerializedName("axs_newsletter_alert_active")
    private Boolean isAXSNewsletterAlertActive;

    private Boolean isSpecialOffersAlertActive;

    private List<CommunicationsInfo> communications;

    private Location location;

    private Social social;

    /**
     * Primitive, so it reads false when absent, whereas the Boolean flags read null.
     */
    private boolean isNative;

    private Boolean isTrackingCurrentLocation;

    private List<Device> devices;

    /**
     * Starts as an empty list, so for an object created with new the getter returns an empty list
     * rather than null.
     */
    private List<AdditionalAttribute> additionalUserAttributes = new ArrayList<>();

    /**
     * The first call reads the stored JSON and falls back to an empty object when nothing comes
     * back. Later calls return the cached object until invalidate, clearPreference or a null
     * server response clears it.
     */
    public static UserPreference getInstance() {
        if (sharedInstance == null) {
            UserPreference savedUserPreference = getSavedUserPreference();
            sharedInstance = savedUserPreference != null ? savedUserPreference : new UserPreference();
        }
        return sharedInstance;
    }

    private static UserPreference getSavedUserPreference() {
        // The preference lookup yields null when no profile was saved or after clearPreference
        // removed it.
        String saved = Settings.getInstance().getSharedPreferences().getString(USER_PREFERENCES_KEY, null);
        return ResourceManager.getInstance().getGsonInstance().fromJson(saved, UserPreference.class);
    }

    /**
     * Clears only the static cache; the stored JSON stays, so the next getInstance reloads the
     * last persisted profile.
     */
    public void invalidate() {
        sharedInstance = null;
    }

    /**
     * The argument becomes the shared instance before saving, because saveUserPreferences
     * serializes the shared instance, not this object. The access token is then written to its
     * cookie when one exists.
     */
    public void savePreference(UserPreference preference){
        sharedInstance = preference;
        saveUserPreferences();

        if (AccessToken.getCurrentAccessToken() != null) {
            AccessToken.getCurrentAccessToken().saveTokenToCookie();
        }
    }

    public List<AdditionalAttribute> getAdditionalUserAttributes() {
        return additionalUserAttributes;
    }

    public List<CommunicationsInfo> getCommunications() {
        return communications;
    }

    public Boolean getConsent() {
        return isConsent;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Null names come back as empty strings, so callers can join them directly; email, phone and
     * id are returned as stored and may be null.
     */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public Boolean getIsAXSNewsletterAlertActive() {
        return isAXSNewsletterAlertActive;
    }

    public Boolean getIsEventPerformerAlertActive() {
        return isEventPerformerAlertActive;
    }

    public Boolean getIsSpecialOffersAlertActive() {
        return isSpecialOffersAlertActive;
    }

    public Boolean getIsTrackingCurrentLocation() {
        return isTrackingCurrentLocation;
    }

    public Boolean getIsVenueAlertActive() {
        return isVenueAlertActive;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public Location getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public Social getSocial() {
        return social;
    }

    public String getUserId() {
        return id;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setCommunications(List<CommunicationsInfo> communications) {
        this.communications = communications;
    }

    public void setConsent(Boolean consent) {
        isConsent = consent;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsAXSNewsletterAlertActive(Boolean AXSNewsletterAlertActive) {
        isAXSNewsletterAlertActive = AXSNewsletterAlertActive;
    }

    public void setIsEventPerformerAlertActive(Boolean eventPerformerAlertActive) {
        isEventPerformerAlertActive = eventPerformerAlertActive;
    }

    public void setIsSpecialOffersAlertActive(Boolean specialOffersAlertActive) {
        isSpecialOffersAlertActive = specialOffersAlertActive;
    }

    public void setIsTrackingCurrentLocation(Boolean trackingCurrentLocation) {
        isTrackingCurrentLocation = trackingCurrentLocation;
    }

    public void setIsVenueAlertActive(Boolean venueAlertActive) {
        isVenueAlertActive = venueAlertActive;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSocial(Social social) {
        this.social = social;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getTerms() {
        return terms;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setUserId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and a missing location gives ZIP: null; for example,
        // first name Ann with no last name prints User: Ann null.
        return new StringBuilder()
                .append("User: ").append(firstName).append(" ").append(lastName)
                .append("\nEmail: ").append(email)
                .append("\nID: ").append(id)
                .append("Phone: ").append(phone)
                .append(" ZIP: ").append(location != null ? location.getPostalCode() : null)
                .toString();
    }

    /**
     * Sends this object to the user API and, on success, replaces the shared instance with the
     * server's response. A success with a null body also sets the shared instance to null, so the
     * next getInstance reloads from storage, and it reports the same generic invalid-response
     * failure as an error. The error object and status are not passed to the callback in either
     * failure path.
     */
    public void updateUserPreferences(final Callback callback) {
        AXSSDK
                .getUser()
                .saveUserProfile(this)
                .executeAsync(
                        new AXSCallback<UserPreference, AXSAuthorizationApiError>() {
                            @Override
                            public void onError(AXSAuthorizationApiError error, int status) {
                                callback.onFailure(new Exception(Settings.getInstance().getContext().getString(R.string.axs_error_invalid_response)));
                            }

                            @Override
                            public void onSuccess(UserPreference response, int status) {
                                sharedInstance = response;
                                if (sharedInstance != null) {
                                    // Any saved barcode token is removed after a profile update,
                                    // before the new profile is written.
                                    deleteBarcode();
                                    saveUserPreferences();
                                    // getInstance returns the response just stored, because
                                    // sharedInstance is non-null here.
                                    callback.onSuccess(getInstance());
                                } else {
                                    callback.onFailure(new Exception(Settings.getInstance().getContext().getString(R.string.axs_error_invalid_response)));
                                }
                            }
                        });
    }

    /**
     * Reloads the profile from the server without sending local changes. On success it replaces
     * and persists the shared instance, then refreshes the token cookie, in that order, before the
     * callback runs.
     */
    public void fetchUserPreferences(final Callback callback) {
        AXSSDK
                .getUser()
                .reloadUserProfile()
                .executeAsync(
                        new AXSCallback<UserPreference, AXSAuthorizationApiError>() {
                            @Override
                            public void onError(AXSAuthorizationApiError error, int status) {
                                callback.onFailure(new Exception(Settings.getInstance().getContext().getString(R.string.axs_error_invalid_response)));
                            }

                            @Override
                            public void onSuccess(UserPreference response, int status) {
                                sharedInstance = response;
                                if (sharedInstance != null) {
                                    saveUserPreferences();
                                    if (AccessToken.getCurrentAccessToken() != null) {
                                        AccessToken.getCurrentAccessToken().saveTokenToCookie();
                                    }
                                    callback.onSuccess(getInstance());
                                } else {
                                    callback.onFailure(new Exception(Settings.getInstance().getContext().getString(R.string.axs_error_invalid_response)));
                                }
                            }
                        });
    }

    /**
     * Writes nothing when the cache is null. apply updates the in-memory preferences at once and
     * writes to disk in the background, so a read right after sees the new JSON.
     */
    public void saveUserPreferences()
    {
        if(sharedInstance != null)
        {
            SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
            editor.putString(USER_PREFERENCES_KEY, sharedInstance.toJson());
            editor.apply();
        }
    }

    private void deleteUserPreferences()
    {
        SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.remove(USER_PREFERENCES_KEY);
        editor.apply();
    }

    /**
     * Static and independent of the profile object. The token survives clearPreference, but
     * deleteBarcode and a successful updateUserPreferences remove it.
     */
    public static void saveBarcode(String barCode)
    {
        SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.putString(BARCODE_TOKENT_KEY, barCode);
        editor.apply();
    }

    public static String getSavedBarCode() {
        return Settings.getInstance().getSharedPreferences().getString(BARCODE_TOKENT_KEY, null);
    }
    /**
     * Deletes the stored barcode from shared preferences db
     */
    public static void deleteBarcode()
    {
        SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.remove(BARCODE_TOKENT_KEY);
        editor.apply();
    }

    /**
     * Stores the current user's email under the first launch flag in shared preferences.
     */
    public void setFirstLaunch() {
        SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.putString(FIRST_LAUNCH_PROPERTY, email);
        editor.apply();
    }

    /**
     *
     * @return true if the email stored under the first launch flag differs from this user's email, false instead
     */
    public Boolean isFirstLaunch() {
        // The empty-string default means a missing marker never matches a non-empty email. When
        // the stored value equals this user's email the result is false; any other email, or a
        // null email, gives true.
        String loggedInUserGmail = Settings.getInstance().getSharedPreferences().getString(FIRST_LAUNCH_PROPERTY, "");
        return !loggedInUserGmail.equals(email);
    }

    /**
     * Determines whether or not the User is currently logged in
     * @return true if an access token is present and the user has an id
     */
    public Boolean isUserLoggedIn() {
        // The conditions short-circuit, so the token's getAccessToken is read only after the
        // current token is known to be non-null.
        return (AccessToken.getCurrentAccessToken() != null
                && AccessToken.getCurrentAccessToken().getAccessToken() != null
                && getUserId() != null);
    }

    /**
     * Deletes the persisted JSON before clearing the cache, so a later getInstance finds nothing
     * stored and starts from an empty profile. The barcode and first-launch entries are left in
     * place.
     */
    public void clearPreference() {

        deleteUserPreferences();
        sharedInstance = null;
    }

    /**
     * Nested social-account details whose public fields are read and written directly during
     * serialization.
     */
    public static class Social {
        public Blizzard blizzard;

        public Facebook facebook;

        public static class Blizzard {
            public Boolean active;
            public String id;

        }

        public static class Facebook {
            public Boolean active;
            public String email;
            public String id;
            public String firstName;
            public String lastName;
            public Data data = new Data();

            /**
             * The three JSON fields start as empty arrays, so they hold arrays rather than null
             * until replaced.
             */
            public static class Data {

                public JsonElement friends = new JsonArray();
                public JsonElement likes = new JsonArray();
                public JsonElement events = new JsonArray();
            }
        }

    }
}
