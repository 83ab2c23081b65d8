package com.belrelia.sdk.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.models.AXSMethodOfDelivery;
import com.belrelia.sdk.core.models.AXSSocialLoginOption;

import java.util.EnumSet;
import java.util.Set;

/**
 * The SDK's process-wide settings: the host app fills them (environment, client, Flash user) and
 * AXSSDK rebuilds its Config from them when init has not been called.
 */
public class Settings {
    private static final String PREFERENCES_NAME = "com.belrelia.sdk.core.shared_preferences";
    private static final Settings INSTANCE = new Settings();

    private Context context;
    private AXSEnvironment apiEnvironment = AXSEnvironment.PRODUCTION;
    private String apiHost;
    private String clientId;
    private String clientSecret;
    private String partnerClientId;
    private String fsUserName;
    private String fsPassword;
    private boolean enableFlashSeatsMarketPlace = true;
    private boolean flashSeatsManualSiteSkinEnabled = true;
    private boolean ticketFAQEnabled = true;
    private long orderHistoryRequestTimeOut;
    private PendingIntent dayOfEventPushNotificationIntent;
    private Set<AXSSocialLoginOption> socialLoginOptions = EnumSet.allOf(AXSSocialLoginOption.class);
    private Set<AXSMethodOfDelivery> methodOfDeliverySupport = EnumSet.allOf(AXSMethodOfDelivery.class);
    private String marketplaceNavigationTitle;
    private boolean sdkInstalledStatus;

    public static Settings getInstance() {
        return INSTANCE;
    }

    /** Sets the client the SDK speaks for and the context it works in. */
    public void setClientProperties(String partnerClientId, String clientId, String clientSecret, Context context) {
        this.partnerClientId = partnerClientId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.context = context.getApplicationContext();
        this.sdkInstalledStatus = true;
    }

    public void setFlashSeatsUser(String userName, String password) {
        this.fsUserName = userName;
        this.fsPassword = password;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public AXSEnvironment getApiEnvironment() { return apiEnvironment; }
    public void setApiEnvironment(AXSEnvironment apiEnvironment) { this.apiEnvironment = apiEnvironment; }
    /** The root url of the ticketing backend; null means the axs_api_host string. */
    public String getApiHost() { return apiHost; }
    public void setApiHost(String apiHost) { this.apiHost = apiHost; }
    public String getClientId() { return clientId; }
    public String getClientSecret() { return clientSecret; }
    public String getPartnerClientId() { return partnerClientId; }
    public String getFsUserName() { return fsUserName; }
    public String getFsPassword() { return fsPassword; }
    public boolean getEnableFlashSeatsMarketPlace() { return enableFlashSeatsMarketPlace; }
    public void setEnableFlashSeatsMarketPlace(boolean value) { this.enableFlashSeatsMarketPlace = value; }
    public boolean isFlashSeatsManualSiteSkinEnabled() { return flashSeatsManualSiteSkinEnabled; }
    public void setFlashSeatsManualSiteSkinEnabled(boolean value) { this.flashSeatsManualSiteSkinEnabled = value; }
    public boolean isTicketFAQEnabled() { return ticketFAQEnabled; }
    public void setTicketFAQEnabled(boolean value) { this.ticketFAQEnabled = value; }
    public long getOrderHistoryRequestTimeOut() { return orderHistoryRequestTimeOut; }
    public void setOrderHistoryRequestTimeOut(long value) { this.orderHistoryRequestTimeOut = value; }
    public PendingIntent getDayOfEventPushNotificationIntent() { return dayOfEventPushNotificationIntent; }
    public void setDayOfEventPushNotificationIntent(PendingIntent intent) { this.dayOfEventPushNotificationIntent = intent; }
    public Set<AXSSocialLoginOption> getSocialLoginOptions() { return socialLoginOptions; }
    public void setSocialLoginOptions(Set<AXSSocialLoginOption> options) { this.socialLoginOptions = options; }
    public Set<AXSMethodOfDelivery> getMethodOfDeliverySupport() { return methodOfDeliverySupport; }
    public void setMethodOfDeliverySupport(Set<AXSMethodOfDelivery> methods) { this.methodOfDeliverySupport = methods; }
    public String getMarketplaceNavigationTitle() { return marketplaceNavigationTitle; }
    public void setMarketplaceNavigationTitle(String title) { this.marketplaceNavigationTitle = title; }
    public boolean getSDKInstalledStatus() { return sdkInstalledStatus; }
}
