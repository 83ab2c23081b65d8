package com.belrelia.sdk.ui.content.tickets.upcoming

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.base.data.SDKDataLoader
import com.belrelia.sdk.ui.base.template.BaseViewModel

/** Whether the user is signed in, and the order of the next event in the cached order history. */
internal class UpcomingEventViewModel(
    private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {

    val authorized: Boolean get() = userRepository.isAuthorized

    val order: AXSOrder? get() = SDKDataLoader.getUpcomingEvent()
}
