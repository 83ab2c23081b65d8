/*
 * Backs the account profile screen by exposing the repository's cached profile as live data and
 * deriving the Facebook connection state from each profile posted to it. Facebook connect and
 * disconnect mark the state as processing, call the repository on the view model scope and post
 * any returned profile, which the init observer maps back to Connected or Disconnected. Saving
 * validates the zip code form, writes the value into the cached profile before the request, and
 * rolls it back if the repository returns no data.
 */
package com.belrelia.sdk.ui.content.account.info

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.Location
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLoaded
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The core ViewModel for User's profile
 */
class AccountInfoViewModel(private val userRepository: UserRepository = AXSSDK.user) : BaseViewModel() {

    /**
     * Contains the current Facebook Connection state
     */
    val fbState = AppLiveData<FBState>(FBState.Disconnected)

    /**
     * The "Save" button state
     */
    val saveState = LoadableLiveData(false)

    /**
     * The current user's account
     */
    val userAccount = AppLiveData(userRepository.profile!!)

    /**
     * Zip code input validation form
     */
    val inputForm = InputForm()
    val zipCode = inputForm.register(userAccount.value!!.location?.postalCode ?: "")

    init {
        userAccount.observe(this) { profile ->
            fbState.value = if (profile?.social?.facebook?.active == true && profile.social.facebook.id != null) FBState.Connected else FBState.Disconnected
        }

        // Only a load that ends with true commits the form's cached value.
        saveState.observeLoaded(this) {
            if (it)
                inputForm.save(true)
        }
    }

    fun connectFacebook(userId: String) {
        fbState.value = FBState.Processing
        scope.launch {
            userRepository.connectFacebook(userId).data?.let(userAccount::postValue)
        }
    }

    fun disconnectFacebook() {
        fbState.value = FBState.Processing
        scope.launch {
            userRepository.disconnectFacebook().data?.let(userAccount::postValue)
        }
    }

    /**
     * Logout user
     */
    fun logout() {
        userRepository.signOut()
    }

    /**
     * Saves the [zipCode] value
     *
     * Updates the cached local user profile right away and restores its previous location if saving fails
     */
    fun save() {
        inputForm.validate()
        if (inputForm.isValid()) {
            inputForm.cache()

            val profile = userRepository.profile!!

            val location = profile.location
            val snapshot = location?.postalCode

            // A missing location is created so the postal code can be set; if the save fails, the
            // original null location is put back.
            profile.location = profile.location ?: Location()
            profile.location!!.postalCode = zipCode.cachedValue

            saveState.load(scope) {
                val data = userRepository.saveUserProfile(profile).data
                if (data != null) {
                    userAccount.postValue(data)
                    true
                } else {
                    // The rollback runs on the UI context and restores the snapshot postal code on
                    // the same location object.
                    withContext(UI) {
                        location?.postalCode = snapshot
                        profile.location = location
                    }
                    false
                }
            }
        }
    }

    enum class FBState {
        Connected, Disconnected, Processing;
    }
}
