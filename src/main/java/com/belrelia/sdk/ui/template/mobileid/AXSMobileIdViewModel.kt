package com.belrelia.sdk.ui.template.mobileid

import android.graphics.Bitmap
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.barcode.BarcodeRepository
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.utils.BarcodeGenerator
import com.belrelia.sdk.core.utils.covid.CovidUIManager
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData

class AXSMobileIdViewModel(
    private val userRepository: UserRepository = AXSSDK.user,
    val covidManager: CovidUIManager = AXSSDK.covid,
    private val barcodeRepository: BarcodeRepository = AXSSDK.barcode,
    private val sdkConfig: AXSSDK.Config = AXSSDK.config,
) : BaseViewModel() {

    val updateStatus = LoadableLiveData(Unit)
    var covidNoticeEnabled = true

    private var userFilter: ((List<User>) -> List<User>?)? = null

    var isFakeBarcodeEnabled: Boolean = false

    /**
     * Set it if needed to show default user when list of FlashSeats users is empty
     * */
    private var defaultUser: User? = null

    fun getBarcode(user: User): Bitmap? {
        // With the notice enabled the QR comes from the repository and may be null; otherwise it
        // is built locally from the short client ID.
        return if (covidNoticeEnabled) {
            barcodeRepository.generateMobileIdQR(user).data
        } else {
            BarcodeGenerator { sdkConfig.shortClientId }
                .generateMobileIdQR(user.memberId, user.mobileId)
        }

    }

    /**
     * Influence which barcodes will be shown. Not called if linked FlashSeats users are null.
     *
     * @param userFilter The filter. Left untouched if null.
     * */
    fun setUserFilter(userFilter: ((List<User>) -> List<User>?)?) {
        this.userFilter = userFilter
    }

    fun getBarcodesData(): List<User> {
        // The filter runs only when linked users exist; a null result from the filter is treated
        // like an empty list.
        val users = userRepository.linkedFlashUsers
            ?.let { users -> userFilter.let { filter -> if (filter != null) filter(users.toList()) else users } }

        if (!users.isNullOrEmpty()) {
            return users.toList()
        }
        // Falls back to the default user, or to an empty list when none was set.
        return defaultUser?.let { listOf(it) } ?: emptyList()
    }

    fun refresh(data: User) {
        // Reloads only this user's member ID, with progress reported through updateStatus.
        updateStatus.load(scope) {
            userRepository.reloadFSUsers(listOf(data.memberId)).data
        }
    }

    /**
     * Set default FlashSeats user. It is previously valid data.
     * This will be shown if list of users is empty
     *
     * @param memberId mobileID memberId
     * @param mobileId a User mobileId
     * @param regionId a User regionId
     * */
    fun setDefaultUser(memberId: Long, mobileId: Long, regionId: String,) {
        val user = User()
        user.memberId = memberId
        user.mobileId = mobileId
        user.regionId = regionId
        defaultUser = user
    }

    fun shouldShowCovidAgreement(user: User): Boolean {
        // Shown only when the manager asks for it and the notice is enabled.
        return covidManager.shouldShowCovidAgreement(user) && covidNoticeEnabled
    }


}
