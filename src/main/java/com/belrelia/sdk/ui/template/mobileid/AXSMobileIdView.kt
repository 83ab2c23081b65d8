package com.belrelia.sdk.ui.template.mobileid

import com.belrelia.sdk.core.models.flashseats.User

internal class MemberRegionFilter(
    private val memberId: Long,
    private val mobileId: Long,
    private val regionId: String
) : (List<User>) -> List<User> {

    /**
     * Keeps only users whose member ID and region both match; an empty list gives an empty list.
     */
    override fun invoke(it: List<User>): List<User> {
        return it.filter { user ->
            user.memberId == memberId &&
                user.regionId == regionId
        }
    }
}
