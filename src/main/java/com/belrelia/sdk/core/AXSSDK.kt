/*
 * Holds the SDK's global state and wires its pieces together: init stores the Config and
 * application context, loads the per-environment tokens, gives BaseApi a delegate, mirrors the
 * config into Settings and resets stale cache data. The delegate's getters read config, locales,
 * identity, user and urlProtectionProvider each time they are called, so later changes to these
 * are seen by every request. Repositories, managers and the API delegate are created lazily on
 * first use through Modules, and the public properties on AXSSDK hand out those same instances.
 * Config and tokens can be rebuilt on demand from Settings or resources when init was not called
 * in this process.
 */
package com.belrelia.sdk.core

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.belrelia.sdk.core.api.ApiDelegate
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.api.HostResolver
import com.belrelia.sdk.core.api.barcode.BarcodeRepository
import com.belrelia.sdk.core.api.configs.ClientConfigsApi
import com.belrelia.sdk.core.api.configs.ClientConfigsRepository
import com.belrelia.sdk.core.api.content.artists.ArtistsApi
import com.belrelia.sdk.core.api.content.artists.ArtistsRepository
import com.belrelia.sdk.core.api.content.events.EventsApi
import com.belrelia.sdk.core.api.content.events.EventsRepository
import com.belrelia.sdk.core.api.content.venues.VenuesApi
import com.belrelia.sdk.core.api.content.venues.VenuesRepository
import com.belrelia.sdk.core.api.identity.IdentityApi
import com.belrelia.sdk.core.api.identity.IdentityRepository
import com.belrelia.sdk.core.api.location.LocationApi
import com.belrelia.sdk.core.api.location.LocationRepository
import com.belrelia.sdk.core.api.notifications.NotificationsApi
import com.belrelia.sdk.core.api.notifications.NotificationsRepository
import com.belrelia.sdk.core.api.resale.ResaleApi
import com.belrelia.sdk.core.api.resale.ResaleRepository
import com.belrelia.sdk.core.api.search.SearchApi
import com.belrelia.sdk.core.api.search.SearchRepository
import com.belrelia.sdk.core.api.telesign.TelesignApi
import com.belrelia.sdk.core.api.telesign.TelesignRepository
import com.belrelia.sdk.core.api.token.RefreshTokenApi
import com.belrelia.sdk.core.api.user.CookieManager
import com.belrelia.sdk.core.api.user.UserApi
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.auth.AuthApi
import com.belrelia.sdk.core.api.user.auth.AuthRepository
import com.belrelia.sdk.core.api.user.bank.UserBankAccountApi
import com.belrelia.sdk.core.api.user.bank.UserBankAccountRepository
import com.belrelia.sdk.core.api.user.geography.GeographicalApi
import com.belrelia.sdk.core.api.user.geography.GeographicalRepository
import com.belrelia.sdk.core.api.user.tickets.ListingApi
import com.belrelia.sdk.core.api.user.tickets.OrderHistoryApi
import com.belrelia.sdk.core.api.user.tickets.TicketsApi
import com.belrelia.sdk.core.api.user.tickets.TicketsConversionApi
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManager
import com.belrelia.sdk.core.bioauth.providers.BioAuthProvider
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.managers.DeviceManager
import com.belrelia.sdk.core.managers.locale.LocalesApi
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSMethodOfDelivery
import com.belrelia.sdk.core.models.AXSSocialLoginOption
import com.belrelia.sdk.core.notifications.InAppNotificationScheduler
import com.belrelia.sdk.core.repositories.login.facebook.FacebookApi
import com.belrelia.sdk.core.utils.BarcodeGenerator
import com.belrelia.sdk.core.utils.covid.CovidManager
import com.belrelia.sdk.core.utils.covid.CovidUIManager

public object AXSSDK {
  /**
   * Also compared with the version kept in the cache during init to detect an SDK upgrade.
   */
  @JvmStatic
  public val version: String = "4.15.4"

  /**
   * Backing field for tokens; filled by init, or on first read of tokens, and kept from then on,
   * so a later change of config.environment does not reload it.
   */
  private var _tokens: TokenStore? = null
  /**
   * Backing field for config; set by init or the setter, or rebuilt from Settings on first read.
   */
  private var _config: Config? = null
  /**
   * Backing field for the application context; filled by init, or on first getAppContext call from
   * the context held by Settings.
   */
  private var _appContext: Context? = null
  /**
   * Tokens read from string resources for one environment; the internal constructor means only
   * this module builds it, and only sdkToken is visible to callers outside the module.
   */
  public data class TokenStore internal constructor(
    val sdkToken: String,
    internal val oAuthToken: String,
    internal val identityToken: String,
    internal val forgetPasswordToken: String,
    internal val clientConfigsToken: String,
    internal val coreApiGatewayToken: String
  )

  /**
   * Consulted through the BaseApi delegate for each URL; while it is null, every protection token
   * is null.
   */
  public var urlProtectionProvider: UrlProtectionTokenProvider? = null

  /**
   * Each public repository property below delegates to the matching lazy value in
   * Modules.Repositories, so both paths return one shared instance.
   */
  @JvmStatic
  public val user: UserRepository
    by lazy { Modules.Repositories.user }

  @JvmStatic
  public val barcode: BarcodeRepository
    by lazy { Modules.Repositories.barcode }

  @JvmStatic
  public val notificationInbox: NotificationsRepository
    by lazy { Modules.Repositories.notificationInbox }

  @JvmStatic
  public val identity: IdentityRepository
    by lazy { Modules.Repositories.identity }

  @JvmStatic
  public val locales: LocalesRepository
    by lazy { Modules.Repositories.locales }

  @JvmStatic
  public val events: EventsRepository
    by lazy { Modules.Repositories.events }

  @JvmStatic
  public val artists: ArtistsRepository
    by lazy { Modules.Repositories.artists }

  @JvmStatic
  public val venues: VenuesRepository
    by lazy { Modules.Repositories.venues }

  @JvmStatic
  public val location: LocationRepository
    by lazy { Modules.Repositories.location }

  @JvmStatic
  public val search: SearchRepository
    by lazy { Modules.Repositories.search }

  @JvmStatic
  public val resale: ResaleRepository
    by lazy { Modules.Repositories.resale }

  @JvmStatic
  public val telesign: TelesignRepository
    by lazy { Modules.Repositories.telesign }

  @JvmStatic
  public val geo: GeographicalRepository
    by lazy { Modules.Repositories.geo }

  /**
   * Exposes the COVID UI manager from Modules.Managers rather than a repository.
   */
  @JvmStatic
  public val covid: CovidUIManager
    by lazy { Modules.Managers.covidUI }

  /**
   * Created on first access; Modules.Api passes it to every API it builds.
   */
  internal val apiDelegate: AxsApiDelegate
    by lazy { ApiDelegateProvider() }

  @JvmStatic
  public fun init(context: Context, config: Config) {
    _config = config
    _appContext = context.applicationContext
    _tokens = loadTokens()
    BaseApi.init(
      object : ApiDelegate {
        /** The environment for the current app */
        override fun getEnv(): AXSEnvironment {
          // Reads AXSSDK.config rather than the init parameter, so a Config assigned later through
          // the setter is picked up.
          return AXSSDK.config.environment
        }

        /** specifies which region we are in */
        override fun getRegionId(): String {
          // Each call goes to the locales repository, so the region reflects whatever it currently
          // holds.
          return locales.regionId
        }

        override fun getAppId(): String {
          return identity.getAxsAppId()
        }

        override fun getSdkToken(): String {
          return tokens.sdkToken
        }

        /** get the first section of the client id*/
        override fun getShortClientId(): Int {
          // Derived from the part of clientId before the first underscore; see
          // Config.shortClientId.
          return AXSSDK.config.shortClientId
        }

        /** returns the client secret */
        override fun getClientSecret(): String {
          return AXSSDK.config.clientSecret
        }

        /** returns the client id */
        override fun getClientId(): String {
          return AXSSDK.config.clientId
        }

        override fun getHostResolver(): HostResolver {
          // A new HostResolver is built on each call, using the application context.
          return HostResolver(getAppContext())
        }

        override fun getUserToken(): String? {
          // Null while the user repository has no access token, so requests made then carry no
          // user token.
          return user.accessToken?.accessToken
        }

        override fun getUrlProtectionToken(url: String): String? {
          return urlProtectionProvider?.getProtectionToken(url)
        }
      }
    )
    // Mirrors the config into Settings; the config getter rebuilds a Config from these same
    // Settings fields when _config is empty.
    Settings.getInstance().apply {
      apiEnvironment = config.environment
      enableFlashSeatsMarketPlace = config.enableFlashSeatsMarketPlace
      isFlashSeatsManualSiteSkinEnabled = config.isFlashSeatsManualSiteSkinEnabled
      socialLoginOptions = config.socialLoginOption
      orderHistoryRequestTimeOut = config.orderHistoryRequestTimeout
      setClientProperties(
        config.partnerClientId,
        config.clientId,
        config.clientSecret,
        context
      )
      setFlashSeatsUser(
        config.fsUser,
        config.fsPassword
      )
      methodOfDeliverySupport = config.methodOfDeliverySupport
      isTicketFAQEnabled = config.isTicketFAQEnabled
    }

    // When the cached version differs, order history is cleared. For example, a cache written by
    // 4.15.3 has its orderHistory set to null under 4.15.4, and the new version is then stored so
    // the next init keeps it.
    with(Modules.Managers) {
      if (cache.version != version) {
        cache.orderHistory = null
      }
      cache.version = version
    }

    // Runs after BaseApi.init and the Settings setup.
    identity.postIdentity()
    // Set again on every init, regardless of any earlier value.
    Modules.Managers.cache.autoShowBioPrompt = true
  }

  /**
   * Picks the token resources for the configured environment; the when covers each listed
   * environment, so adding one to AXSEnvironment needs a new branch here. QA, QA5 and DEV1 share
   * the QA resources.
   */
  private fun loadTokens(): TokenStore = when (config.environment) {
    AXSEnvironment.QA,
    AXSEnvironment.QA5,
    AXSEnvironment.DEV1 -> TokenStore(
      sdkToken = R.string.axs_access_token_app_qa.asResourceString(),
      oAuthToken = R.string.axs_access_token_oauth_qa.asResourceString(),
      identityToken = R.string.axs_access_token_identity_qa.asResourceString(),
      forgetPasswordToken = R.string.axs_access_token_forget_password_qa.asResourceString(),
      clientConfigsToken = R.string.axs_access_token_client_configs_qa.asResourceString(),
      coreApiGatewayToken = R.string.axs_access_token_core_api_gateway_token_qa.asResourceString()
    )
    // Staging takes sdkToken from the production resource, clientConfigsToken from a staging
    // resource and the remaining four from QA resources.
    AXSEnvironment.STAGING -> TokenStore(
      sdkToken = R.string.axs_access_token_app_production.asResourceString(),
      oAuthToken = R.string.axs_access_token_oauth_qa.asResourceString(),
      identityToken = R.string.axs_access_token_identity_qa.asResourceString(),
      forgetPasswordToken = R.string.axs_access_token_forget_password_qa.asResourceString(),
      clientConfigsToken = R.string.axs_access_token_client_configs_staging.asResourceString(),
      coreApiGatewayToken = R.string.axs_access_token_core_api_gateway_token_qa.asResourceString()
    )
    // Both production environments share the production resources.
    AXSEnvironment.PRODUCTION,
    AXSEnvironment.DISCOVERY_PROD -> TokenStore(
      sdkToken = R.string.axs_access_token_app_production.asResourceString(),
      oAuthToken = R.string.axs_access_token_oauth_production.asResourceString(),
      identityToken = R.string.axs_access_token_identity_production.asResourceString(),
      forgetPasswordToken = R.string.axs_access_token_forget_password_production.asResourceString(),
      clientConfigsToken = R.string.axs_access_token_client_configs_production.asResourceString(),
      coreApiGatewayToken = R.string.axs_access_token_core_api_gateway_token_production.asResourceString()
    )
  }

  /** Resolves this string resource id with the application context */
  private fun Int.asResourceString(): String = getAppContext().getString(this)

  /**
   * The JvmName gives Java the getter appContext(), because the default name getAppContext() would
   * clash with the function of that name.
   */
  internal val appContext: Context
    @JvmName("appContext") get() = getAppContext()

  /** lazy Context getter */
  internal fun getAppContext(): Context {
    // Falls back to the context held by Settings when init has not set one in this process.
    if (_appContext == null) {
      _appContext = Settings.getInstance().context.applicationContext
    }
    // Throws NullPointerException if no context could be obtained.
    return _appContext!!
  }

  /**
   * Assigning a new Config does not update Settings or reload tokens.
   */
  public var config: Config
    set(value) {
      _config = value
    }
    get() {
      // Rebuilds the Config from Settings when it is read before init, and caches the result.
      if (_config == null) {
        Settings.getInstance().let {
          _config = Config(
            environment = it.apiEnvironment,
            clientId = it.clientId,
            clientSecret = it.clientSecret,
            partnerClientId = it.partnerClientId,
            fsUser = it.fsUserName,
            fsPassword = it.fsPassword,
            isFlashSeatsManualSiteSkinEnabled = it.isFlashSeatsManualSiteSkinEnabled,
            enableFlashSeatsMarketPlace = it.enableFlashSeatsMarketPlace,
            socialLoginOption = it.socialLoginOptions,
            methodOfDeliverySupport = it.methodOfDeliverySupport,
            isTicketFAQEnabled = it.isTicketFAQEnabled
          ).apply {
            // These two are body properties, not constructor parameters, so they are copied after
            // construction.
            orderHistoryRequestTimeout = it.orderHistoryRequestTimeOut
            dayOfEventPushNotificationIntent = it.dayOfEventPushNotificationIntent
          }
        }
      }
      return _config!!
    }
  /**
   * Loaded once on first read; it needs config and an app context to resolve the resources.
   */
  public val tokens: TokenStore
    get() {
      if (_tokens == null) {
        _tokens = loadTokens()
      }
      return _tokens!!
    }

  /**
   * The JvmOverloads constructor lets Java callers omit trailing defaulted parameters. Only
   * constructor parameters take part in equals, hashCode and copy; the body properties
   * orderHistoryRequestTimeout and dayOfEventPushNotificationIntent are ignored by equals and
   * reset to 0 and null by copy.
   */
  public data class Config @JvmOverloads constructor(
    val environment: AXSEnvironment,
    val clientId: String,
    val clientSecret: String,
    val partnerClientId: String,
    val fsUser: String?,
    val fsPassword: String?,
    val isFlashSeatsManualSiteSkinEnabled: Boolean = true,
    val enableFlashSeatsMarketPlace: Boolean = true,
    var socialLoginOption: Set<AXSSocialLoginOption> = setOf(
      AXSSocialLoginOption.FACEBOOK,
      AXSSocialLoginOption.BLIZZARD,
      AXSSocialLoginOption.APPLE
    ),
    var methodOfDeliverySupport: Set<AXSMethodOfDelivery> = setOf(
      AXSMethodOfDelivery.AXSMobileId,
      AXSMethodOfDelivery.ETicket
    ),
    val isTicketFAQEnabled: Boolean = true
  ) {

    /**
     * Offers the same defaults as the Config constructor, plus setters for the two body
     * properties, which build applies after construction.
     */
    public class Builder(
      private val environment: AXSEnvironment,
      private val clientId: String,
      private val clientSecret: String,
      private val partnerClientId: String,
    ) {
      /**
       * Both flash credentials stay null unless setFlashCredentials is called, and that call
       * always sets the two together.
       */
      private var fsUser: String? = null
      private var fsPassword: String? = null
      private var isFlashSeatsManualSiteSkinEnabled: Boolean = true
      private var enableFlashSeatsMarketPlace: Boolean = true
      /**
       * Zero unless setOrderHistoryTimeout is called, matching the Config default.
       */
      private var orderHistoryTimeout: Long = 0
      private var notificationsIntent: PendingIntent? = null
      /**
       * Default set of social login options; setSupportedSocialLoginOptions replaces the set
       * rather than adding to it.
       */
      private var socialLoginOption: Set<AXSSocialLoginOption> = setOf(
        AXSSocialLoginOption.FACEBOOK,
        AXSSocialLoginOption.BLIZZARD,
        AXSSocialLoginOption.APPLE
      )
      /**
       * Default delivery methods; setMethodOfDeliverySupport replaces the whole set.
       */
      private var methodOfDeliverySupport: Set<AXSMethodOfDelivery> = setOf(
        AXSMethodOfDelivery.AXSMobileId,
        AXSMethodOfDelivery.ETicket
      )
      private var isTicketFAQEnabled = true

      public fun setFlashCredentials(user: String, password: String): Builder {
        this.fsUser = user
        this.fsPassword = password
        return this
      }

      public fun setMarketPlaceEnabled(enabled: Boolean): Builder {
        enableFlashSeatsMarketPlace = enabled
        return this
      }

      public fun setOrderHistoryTimeout(timeout: Long): Builder {
        orderHistoryTimeout = timeout
        return this
      }

      public fun setFlashSeatsManualSiteSkinEnabled(enabled: Boolean): Builder {
        isFlashSeatsManualSiteSkinEnabled = enabled
        return this
      }

      public fun setSupportedSocialLoginOptions(options: Set<AXSSocialLoginOption>): Builder = apply {
        socialLoginOption = options
      }

      /**
       * Storing the intent is how this option is turned on; there is no separate flag.
       */
      public fun setDayOfEventPushNotificationEnabled(intent: PendingIntent): Builder = apply {
        this.notificationsIntent = intent
      }

      public fun setMethodOfDeliverySupport(methods: Set<AXSMethodOfDelivery>): Builder = apply {
        methodOfDeliverySupport = methods
      }

      /**
       * Sets isTicketFAQEnabled, which init copies into Settings.
       */
      public fun setLiveSupportEnabled(enabled: Boolean): Builder = apply {
        isTicketFAQEnabled = enabled
      }

      /**
       * Each call returns a new Config from the builder's current values, so one builder can
       * produce several configs.
       */
      public fun build(): Config {
        return Config(
          environment = environment,
          clientId = clientId,
          clientSecret = clientSecret,
          partnerClientId = partnerClientId,
          fsUser = fsUser,
          fsPassword = fsPassword,
          isFlashSeatsManualSiteSkinEnabled = isFlashSeatsManualSiteSkinEnabled,
          enableFlashSeatsMarketPlace = enableFlashSeatsMarketPlace,
          socialLoginOption = socialLoginOption,
          methodOfDeliverySupport = methodOfDeliverySupport,
          isTicketFAQEnabled = isTicketFAQEnabled
        ).apply {
          orderHistoryRequestTimeout = orderHistoryTimeout
          dayOfEventPushNotificationIntent = notificationsIntent
        }
      }
    }

    /**
     * Copied into Settings.orderHistoryRequestTimeOut by init.
     */
    public var orderHistoryRequestTimeout: Long = 0
    public var dayOfEventPushNotificationIntent: PendingIntent? = null
    /**
     * Computed once when the Config is constructed. For "123_abc", split gives ["123", "abc"] and
     * the result is 123; a first part that is not an integer, including an empty clientId, makes
     * toInt throw NumberFormatException during construction.
     */
    public val shortClientId: Int = clientId.split("_").firstOrNull()?.toInt() ?: 0
  }

  /**
   * Implemented by the host app and set on urlProtectionProvider; BaseApi reaches it through
   * getUrlProtectionToken.
   */
  public interface UrlProtectionTokenProvider {
    /** Returns the protection token for [url], or null if there is none. */
    public fun getProtectionToken(url: String): String?
  }

  /** Holders of the SDK's core modules */
  public object Modules {
    /**
     * Each manager is created on its first access and shared after that; bioAuthProvider and
     * barcodeGenerator are visible only inside the module.
     */
    public object Managers {
      public val cache: CacheManager by lazy { CacheManagerProvider() }

      public val cookies: CookieManager by lazy { CookieManagerProvider() }

      public val device: DeviceManager by lazy { DeviceManagerProvider() }

      public val notificationScheduler: InAppNotificationScheduler by lazy { NotificationSchedulerProvider() }

      public val covid: CovidManager by lazy { CovidManagerProvider() }

      public val covidUI: CovidUIManager by lazy { CovidUIManagerProvider() }

      public val bioAuth: BiometricAuthenticationManager by lazy { BioAuthManagerProvider() }

      internal val bioAuthProvider: BioAuthProvider by lazy { BioAuthProviderFactory() }

      internal val barcodeGenerator: BarcodeGenerator by lazy { BarcodeGeneratorProvider() }
    }

    /**
     * Lazily created shared repositories; the public properties on AXSSDK return these same
     * instances.
     */
    public object Repositories {
      public val locales: LocalesRepository by lazy { LocalesRepositoryProvider() }

      public val auth: AuthRepository by lazy { AuthRepositoryProvider() }

      public val bankAccount: UserBankAccountRepository by lazy { BankAccountRepositoryProvider() }

      public val user: UserRepository by lazy { UserRepositoryProvider() }

      public val tickets: TicketsRepository by lazy { TicketsRepositoryProvider() }

      public val barcode: BarcodeRepository by lazy { BarcodeRepositoryProvider() }

      public val notificationInbox: NotificationsRepository by lazy { NotificationInboxRepositoryProvider() }

      public val identity: IdentityRepository by lazy { IdentityRepositoryProvider() }

      public val geo: GeographicalRepository by lazy { GeographicalRepositoryProvider() }

      public val clientConfigs: ClientConfigsRepository by lazy { ClientConfigsRepositoryProvider() }

      public val events: EventsRepository by lazy { EventsRepositoryProvider() }

      public val artists: ArtistsRepository by lazy { ArtistsRepositoryProvider() }

      public val venues: VenuesRepository by lazy { VenuesRepositoryProvider() }

      public val location: LocationRepository by lazy { LocationRepositoryProvider() }

      public val search: SearchRepository by lazy { SearchRepositoryProvider() }

      public val resale: ResaleRepository by lazy { ResaleRepositoryProvider() }

      public val telesign: TelesignRepository by lazy { TelesignRepositoryProvider() }
    }

    /**
     * Unlike Managers and Repositories, these fields are not lazy: every API here is built when
     * Modules.Api is first accessed, and that also creates apiDelegate if it does not exist yet.
     */
    public object Api {
      /**
       * Runs builder with apiDelegate as its receiver, so this inside each lambda below is the
       * shared delegate.
       */
      private fun <D, T : BaseApi<D>> buildApi(builder: AxsApiDelegate.() -> T): T = builder(apiDelegate)

      public val locales: LocalesApi = buildApi { LocalesApi(this) }
      public val auth: AuthApi = buildApi { AuthApi(this) }
      public val token: RefreshTokenApi = buildApi { RefreshTokenApi(this) }
      public val user: UserApi = buildApi { UserApi(this) }
      public val bankAccount: UserBankAccountApi = buildApi { UserBankAccountApi(this) }
      public val listing: ListingApi = buildApi { ListingApi(this) }
      public val orderHistory: OrderHistoryApi = buildApi { OrderHistoryApi(this) }
      public val tickets: TicketsApi = buildApi { TicketsApi(this) }
      public val ticketsConversion: TicketsConversionApi = buildApi { TicketsConversionApi(this) }
      public val identity: IdentityApi = buildApi { IdentityApi(this) }
      public val notifications: NotificationsApi = buildApi { NotificationsApi(this) }
      public val geo: GeographicalApi = buildApi { GeographicalApi(this) }
      public val clientConfigs: ClientConfigsApi = buildApi { ClientConfigsApi(this) }
      public val events: EventsApi = buildApi { EventsApi(this) }
      public val artists: ArtistsApi = buildApi { ArtistsApi(this) }
      public val venues: VenuesApi = buildApi { VenuesApi(this) }
      public val location: LocationApi = buildApi { LocationApi(this) }
      public val search: SearchApi = buildApi { SearchApi(this) }
      public val resale: ResaleApi = buildApi { ResaleApi(this) }
      public val facebook: FacebookApi = buildApi { FacebookApi(this) }
      /**
       * Built directly rather than through buildApi, with two lambdas that are read on each call;
       * orEmpty turns a missing user access token into an empty string.
       */
      public val telesign: TelesignApi = TelesignApi(
        apiDelegate,
        { AXSSDK.user.accessToken?.accessToken.orEmpty() },
        { tokens.coreApiGatewayToken }
      )
    }
  }
}
