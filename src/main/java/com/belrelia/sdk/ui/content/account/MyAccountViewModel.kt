/*
 * Backs the account screen: it loads the signed-in profile, the linked users in allowed regions
 * and, in some cases, a sales balance into the loadable `data` value, while tracking authorization
 * state, the biometric toggle and one-off notifications. Construction triggers `reload`, and each
 * later move of `authState` to Authorized triggers another. `invalidateAuthState` copies the
 * repository's login state into `authState`, which is what starts those later reloads.
 * `reloadBalance` reuses the last loaded `UserData` and fetches only the balance. Failures to get
 * a balance surface through `notificationData`, which the screen clears with `clearNotification`.
 */
package com.belrelia.sdk.ui.content.account

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManager
import com.belrelia.sdk.core.bioauth.NotSupportedBioAuthManager
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.data.uiPreferences
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.ui.base.utils.IO
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class MyAccountViewModel(
    private val userRepository: UserRepository = AXSSDK.user,
    uiPreferences: UiPreferencesRepository = Services.uiPreferences,
    private val localesRepository: LocalesRepository = AXSSDK.locales,
    private val bioAuthManager: BiometricAuthenticationManager = NotSupportedBioAuthManager(),
) : BaseViewModel() {

    companion object {
        /**
         * `getAllowedFSUsers` keeps only linked users whose region is in this list, so users in
         * any other region never count toward the balance logic.
         */
        private val ALLOWED_REGIONS = listOf(LocalesRepository.RegionData.US, LocalesRepository.RegionData.UK)
    }

    /**
     * Recomputed from the repository on every read, and it yields only Authorized or Unauthorized,
     * never Unknown.
     */
    private val authRepoState: AuthorizationState
        get() = if (userRepository.isAuthorized) AuthorizationState.Authorized.INSTANCE else AuthorizationState.Unauthorized.INSTANCE

    val data = LoadableLiveData<Data?>(null)
    /**
     * Starts as Unknown rather than Unauthorized when signed out, so the first
     * `invalidateAuthState` call always changes it.
     */
    val authState = AppLiveData(
        if (userRepository.isAuthorized) AuthorizationState.Authorized.INSTANCE else AuthorizationState.Unknown.INSTANCE
    )
    val notificationData = AppLiveData<Account.Notification>(null)

    val isSpecialThemeCustomized: Boolean = uiPreferences.isSpecialThemeCustomized()

    val isBioAuthSupported get() = bioAuthManager.isBioAuthSupported()
    /**
     * Customization is offered only when the region supports it and the special theme has not
     * already been customized.
     */
    val isCustomizationSupported: Boolean =
        localesRepository.region.isThemeCustomizationSupported && !isSpecialThemeCustomized

    val bioAuthEnabled = AppLiveData(bioAuthManager.isBiometricAuthenticationUserEnabled())

    init {
        reload()
        // `init` already loaded once; this observer reloads again each time the state becomes
        // Authorized, for example after `invalidateAuthState` detects a new sign-in.
        authState.observe(this) {
            if (it == AuthorizationState.Authorized.INSTANCE) {
                reload()
            }
        }
    }

    fun getFSUsers(): List<User> = userRepository.linkedFlashUsers ?: ArrayList()
    val helpUrl: String get() = localesRepository.region.helpUrl

    /**
     * Disabling is immediate. Enabling waits on the manager inside `viewModelScope` and stores its
     * result, so a failed save leaves the flag false.
     */
    fun changeBioAuthEnabledState(fragment: Fragment) {
        if (bioAuthEnabled.value == true) {
            bioAuthManager.clearSavedAuthSession()
            bioAuthEnabled.value = false
        } else {
            viewModelScope.launch(UI) {
                val isBiometricsSessionSuccess = bioAuthManager.saveBiometricsAuthenticationSession(fragment)
                bioAuthEnabled.postValue(isBiometricsSessionSuccess)
            }
        }
    }

    fun invalidateAuthState() {
        // Assigns only on a real change, so setting the same state again does not notify observers
        // or cause an extra reload.
        if (authState.value != authRepoState) authState.value = authRepoState
    }

    fun getAllowedFSUsers(): List<User> = userRepository.linkedFlashUsers.orEmpty()
        .filter { ALLOWED_REGIONS.contains(it.getRegion()) }

    /**
     * Only the first user is used as the master account. The result is null when the list is empty
     * or the bank returns no data.
     */
    suspend fun getBalance(users: List<User>): Account.SalesBalance? = withContext(IO) {
        val masterUser = users.firstOrNull()
            ?: return@withContext null
        val balance = userRepository.bank.getAccountBalance(masterUser).data
            ?: return@withContext null
        return@withContext Account.SalesBalance(masterUser, balance)
    }

    fun reload() {
        data.setValue(null)
        data.load(scope) {
            // A signed-out user yields `Data(false, null)`. A signed-in user is expected to have a
            // profile, which the `!!` asserts.
            if (!userRepository.isAuthorized) return@load Data(false, null)
            val user = userRepository.profile!!
            val userImage = userRepository.profileImage
            val allowedFsUsers = getAllowedFSUsers()
            bioAuthEnabled.postValue(bioAuthManager.isBiometricAuthenticationUserEnabled())

            // publish the profile first; the balance is loaded afterwards and a missing
            // balance only raises a notification
            if (allowedFsUsers.size <= 1) {
                update(Data(true, UserData(user, userImage, allowedFsUsers, null)))

                val balance = getBalance(allowedFsUsers)

                if (allowedFsUsers.isNotEmpty() && balance == null) {
                    launch(UI) { notify(Account.Notification.LoadBalancesError) }
                }

                return@load Data(true, UserData(user, userImage, allowedFsUsers, balance))
            } else {
                return@load Data(true, UserData(user, userImage, allowedFsUsers, null))
            }
        }
    }

    fun reloadBalance() {
        // Does nothing until a successful load has produced user data.
        val userData = data.data?.userData ?: return

        // Refreshes only in the single-user case, matching `reload`. The name, email and image are
        // copied from the previous `UserData`.
        if (userData.linkedUsers.size == 1) {
            data.load(scope) {
                val balance = getBalance(userData.linkedUsers)

                if (balance == null) {
                    launch(UI) { notify(Account.Notification.LoadBalancesError) }
                }

                Data(true, UserData(userData, userData.linkedUsers, balance = balance))
            }
        }
    }

    fun clearNotification() {
        notificationData.value = null
    }

    fun notify(notification: Account.Notification) {
        // Uses `postValue`, so it can be called off the main thread.
        notificationData.postValue(notification)
    }

    class UserData(
        firstName: String,
        lastName: String,
        email: String,
        avatar: Bitmap?,
        val linkedUsers: List<User>,
        val balance: Account.SalesBalance?
    ) : Account.GeneralUserInfo(firstName, lastName, email, avatar) {
        constructor(user: UserPreference, avatar: Bitmap?, linkedUsers: List<User>, balance: Account.SalesBalance?) : this(user.firstName, user.lastName, user.email, avatar, linkedUsers, balance)
        constructor(user: UserData, linkedUsers: List<User>, balance: Account.SalesBalance?) : this(user.firstName, user.lastName, user.email, user.image, linkedUsers, balance)
    }

    /**
     * In `reload`, `authorized == false` always comes with a null `userData`.
     */
    data class Data(val authorized: Boolean, val userData: UserData?)
}
