package com.belrelia.sdk.ui.content.tickets.upcoming.empty

import android.graphics.Bitmap
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.ui.base.template.BaseViewModel

/** The signed-in user shown on the no-upcoming-events screen: profile, picture and linked marketplace account. */
internal class NoUpcomingEventsViewModel(
    private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {

    val hasFSAccount: Boolean get() = userRepository.defaultFlashUser != null

    val userProfile: UserPreference? get() = userRepository.profile

    fun getUserImage(): Bitmap? = userRepository.profileImage
}
