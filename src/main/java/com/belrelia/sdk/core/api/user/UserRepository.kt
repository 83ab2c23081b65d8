package com.belrelia.sdk.core.api.user

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.api.identity.IdentityRepository
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.user.auth.AuthRepository
import com.belrelia.sdk.core.api.user.bank.UserBankAccountRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.communications.model.CommunicationsInfo
import com.belrelia.sdk.core.entities.network.responses.AdditionalAttribute
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsInfo
import com.belrelia.sdk.core.entities.plain.FlashSeatsMember
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.utils.covid.CovidManager

import java.util.Locale

import kotlinx.coroutines.yield

class UserRepository(
    private val authRepositoryProvider: () -> AuthRepository,
    private val userBankAccountRepositoryProvider: () -> UserBankAccountRepository,
    private val identityRepositoryProvider: () -> IdentityRepository,
    private val ticketsRepositoryProvider: () -> TicketsRepository,
    private val localesRepositoryProvider: () -> LocalesRepository,
    private val userApiProvider: () -> UserApi,
    private val cacheManagerProvider: () -> CacheManager,
    private val cookieManagerProvider: () -> CookieManager,
    private val covidSavingManagerProvider: () -> CovidManager
) {

    val auth by lazy { authRepositoryProvider.invoke() }
    val bank by lazy { userBankAccountRepositoryProvider.invoke() }
    val tickets by lazy { ticketsRepositoryProvider.invoke() }

    private fun FlashSeatsMember.asUser() = User().also { user ->
        user.email = email
        user.mobileId = mobileId
        user.memberId = memberId
        user.token = token
        user.firstName = firstName
        user.lastName = lastName
        user.regionId = regionId
    }

    private val unauthorized: AXSAuthorizationApiError
        get() = AXSAuthorizationApiError().with {
            unauthorized = true
        }

    /**
     * Create user's profile image from the initials
     * @param preference user preference model
     * @param size profile image size
     */
    private fun getUserProfileImage(preference: UserPreference, size: Int = 512): Bitmap {
        val profilePic = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(profilePic)

        val text = Paint().also {
            it.isAntiAlias = true
            it.color = Color.WHITE
            it.textSize = size * 0.35f
            it.isFakeBoldText = true
        }

        val initials = ("${preference.firstName.takeIf { it.isNotBlank() }?.get(0) ?: ""}" +
                "${preference.lastName.takeIf { it.isNotBlank() }?.get(0) ?: ""}").uppercase(Locale.getDefault())
        val rect = Rect()
        text.getTextBounds(initials, 0, initials.length, rect)

        val xPos = (size - rect.width()) / 2f - (1f * rect.left)
        val yPos = (rect.height() + size) / 2f - (1f * rect.bottom)

        canvas.drawText(initials, xPos, yPos, text)

        return profilePic
    }

    /**
     * Set actual Flashseats users data
     * @param preference user profile model
     * @param flashAccounts flashseats members to save info
     * @param unlinkIds ids of the users to update or null to replace all users
     */
    private fun patchFSUsersData(preference: UserPreference, flashAccounts: List<FlashSeatsMember>, unlinkIds: List<Long>? = null) {
        if (unlinkIds == null) {
            val flashUsers = flashAccounts.map { it.asUser() }
            cacheManagerProvider.invoke().linkedFlashUsers = ArrayList(flashUsers)
        } else {
            val unlinked = cacheManagerProvider.invoke().linkedFlashUsers?.filterNot {
                unlinkIds.contains(it.memberId)
            } ?: emptyList()
            val accounts = flashAccounts.filter {
                unlinkIds.contains(it.memberId)
            }.map {
                it.asUser()
            }
            cacheManagerProvider.invoke().linkedFlashUsers = ArrayList<User>().also { list ->
                list.addAll(unlinked)
                list.addAll(accounts)
            }
        }
        cacheManagerProvider.invoke().linkedFlashUser = cacheManagerProvider.invoke().linkedFlashUsers?.let { accounts ->
            selectSuitableFlashUser(accounts, preference.email, localesRepositoryProvider.invoke().regionId)
        }
    }

    /**
     * Select the flashseats account which matches the most of the given email and region
     * @param accounts flashseats accounts list
     * @param email user email
     * @param regionId region id
     */
    private fun selectSuitableFlashUser(accounts: List<User>, email: String, regionId: String): User? = accounts.maxByOrNull {
        val emailScore = if (it.email == email) 1 else 0
        val regionScore = if (it.regionId == regionId) 1 else 0
        return@maxByOrNull emailScore + regionScore
    }

    /**
     * Save user preferences with local storage manager
     * @param preference user profile model
     */
    private fun setProfile(preference: UserPreference?) {
        cacheManagerProvider.invoke().userProfile = preference
    }

    /**
     * Change alerts state
     * @param alerts list of alerts models
     */
    fun changeAlertsState(alerts: List<CommunicationsInfo>): AXSCall<List<CommunicationsInfo>, AXSAuthorizationApiError> = AXSCall {
        val profile = profile
        val userId = profile?.userId
        if (profile == null || userId == null) {
            return@AXSCall AXSRequest(null, AXSAuthorizationApiError().apply { unauthorized = true }, -1)
        }
        val res = AXSCall {
            userApiProvider.invoke().changeAlertsState(
                userId,
                alerts
            )
        }.executeAsync()
        return@AXSCall AXSRequest(res.data as? List<CommunicationsInfo>, res.error, res.responseCode)
    }

    /**
     * Change user's password
     * @param currentPassword current user's password
     * @param newPassword new password
     */
    fun changePassword(currentPassword: String, newPassword: String): AXSCall<Unit, AXSChangePasswordError> = AXSCall {
        val profile = profile
        val userId = profile?.userId
        val token = accessToken?.accessToken
        return@AXSCall if (profile == null || userId == null || token == null) {
            AXSRequest(null, AXSChangePasswordError().apply { unauthorized = true }, -1)
        } else {
            userApiProvider.invoke().createPassword(userId, currentPassword, newPassword, token)
        }
    }

    /**
     * Change user's password
     * @param userId linked userId
     * @param newPassword new password
     * @param accessToken user's access token
     */
    internal fun changePassword(userId: String, newPassword: String, accessToken: String?)
            : AXSCall<Unit, AXSChangePasswordError> = AXSCall {
        userApiProvider.invoke().changePassword(
            userId,
            newPassword,
            accessToken
        )
    }

    /**
     * Connect user's Facebook account
     * @param userId facebook user id
     */
    fun connectFacebook(userId: String): AXSCall<UserPreference, AXSAuthorizationApiError> = AXSCall {
        val profile = profile
        return@AXSCall if (profile != null) {
            val social = profile.social ?: UserPreference.Social()
            val facebook = UserPreference.Social.Facebook()
            facebook.id = userId
            facebook.active = true
            social.facebook = facebook
            profile.social = social
            saveUserProfile(profile).execute().toRequest()
        } else {
            AXSRequest(null, unauthorized, 0)
        }
    }

    /**
     * Disconnect user's Facebook account
     */
    fun disconnectFacebook(): AXSCall<UserPreference, AXSAuthorizationApiError> = AXSCall {
        val profile = profile
        return@AXSCall if (profile != null) {
            if (profile.social == null) {
                AXSRequest(profile, null, 0)
            } else {
                profile.social?.facebook?.active = false
                saveUserProfile(profile).execute().toRequest()
            }
        } else {
            AXSRequest(null, unauthorized, 0)
        }
    }

    /**
     * Get saved communications preference
     */
    fun getCommunications(): AXSCall<List<CommunicationsInfo>, AXSAuthorizationApiError> = AXSCall {
        val profile = profile
        val userId = profile?.userId
        return@AXSCall if (profile != null && userId != null) {
            return@AXSCall userApiProvider.invoke().getCommunications(userId)
        } else {
            AXSRequest(null, AXSAuthorizationApiError().apply { unauthorized = true }, -1)
        }
    }

    /**
     * Save communications preference
     */
    fun setCommunications(communicationPrefs: String): AXSCall<List<CommunicationsInfo>, AXSAuthorizationApiError> = AXSCall {
        val profile = profile
        val userId = profile?.userId
        return@AXSCall if (profile != null && userId != null) {
            return@AXSCall userApiProvider.invoke().setCommunications(
                userId,
                communicationPrefs
            )
        } else {
            AXSRequest(null, AXSAuthorizationApiError().apply { unauthorized = true }, -1)
        }
    }

    /**
     * Get user's access token
     */
    val accessToken: AccessToken?
        get() = cacheManagerProvider.invoke().accessToken

    /**
     * Get whether flash is not supported in the current region or a linked flash user exists for this region
     */
    val isFlashAccountVerified: Boolean
        get() = if (localesRepositoryProvider.invoke().region.isFlashSupported) {
            val linked = linkedFlashUsers
            linked != null && linked.any { it.regionId == localesRepositoryProvider.invoke().regionId }
        } else {
            true
        }

    /**
     * Get list of linked flashseats user accounts
     */
    val linkedFlashUsers: List<User>?
        get() = cacheManagerProvider.invoke().linkedFlashUsers

    /**
     * Get default linked flashseats user account
     */
    val defaultFlashUser: User?
        get() = cacheManagerProvider.invoke().linkedFlashUser

    /**
     * Get user's profile information
     */
    val profile: UserPreference?
        get() = cacheManagerProvider.invoke().userProfile

    /**
     * Get image of the user
     */
    val profileImage: Bitmap?
        get() = profile?.let { getUserProfileImage(it) }

    /**
     * Get list of recently transferred contacts
     * @param memberId flashseats member id
     * @param region region info instance
     */
    fun getRecentTransferredContactList(memberId: Long, region: LocalesRepository.RegionData)
            : AXSCall<List<AXSRecentContact>, AXSAuthorizationApiError> = AXSCall {
        val token = accessToken?.accessToken
        return@AXSCall if (token != null && profile != null) {
            userApiProvider.invoke().getRecentTransferredContactList(
                profile!!.email,
                token,
                memberId,
                region
            )
        } else {
            AXSRequest(null, AXSAuthorizationApiError().with { unauthorized = true }, 0)
        }
    }

    /**
     * Get if user was authorized previously
     */
    val isAuthorized: Boolean
        get() = cacheManagerProvider.invoke().accessToken?.accessToken != null && profile != null

    /**
     * Collect member_id, mobile_id and token per region of flashseats users from the profile attributes
     * @param userPreference user profile model
     */
    internal fun getFlashUsersIds(userPreference: UserPreference) = ArrayList<FlashSeatsInfo>().also { membersIds ->
        for (attribute in userPreference.additionalUserAttributes) {
            when (attribute.category) {
                2 -> {
                    // mobile_id
                    val memberId = attribute.key.toLong()
                    val mobileId = attribute.value.toLong()
                    val regionId = attribute.regionId
                    val data = membersIds.firstOrNull { it.memberId == memberId && it.regionId == regionId }
                    if (data == null) {
                        membersIds.add(FlashSeatsInfo(memberId, mobileId, regionId))
                    } else {
                        data.mobileId = mobileId
                    }
                }
                3 -> {
                    // token
                    val memberId = attribute.key.toLong()
                    val token = attribute.value
                    val regionId = attribute.regionId
                    val data = membersIds.firstOrNull { it.memberId == memberId && it.regionId == regionId }
                    if (data == null) {
                        membersIds.add(FlashSeatsInfo(memberId, -1L, regionId, token))
                    } else {
                        data.token = token
                    }
                }
            }
        }
    }

    /**
     * Load linked flashseats accounts
     * @param userPreference user profile model
     */
    internal fun loadLinkedFlashUsers(userPreference: UserPreference) = AXSCall<List<FlashSeatsMember>, AXSAuthorizationApiError> {
        val ids = getFlashUsersIds(userPreference)
        val response = authRepositoryProvider.invoke().getFlashAccounts(ids).execute()
        if (response.data == null) {
            return@AXSCall AXSRequest(null, response.error, response.responseCode)
        }
        AXSRequest(response.data!!.getMembers(ids), response.error, response.responseCode)
    }

    /**
     * Load user's profile information
     * @param accessToken user's access token
     */
    internal fun loadUserProfile(accessToken: String?)
            : AXSCall<UserPreference, AXSAuthorizationApiError> = AXSCall {
        return@AXSCall userApiProvider.invoke().getUserPreferences(accessToken)
    }

    /**
     * Reload user's flashseats users data
     * @param memberIds ids of the members to reload or null to reload all of them
     */
    fun reloadFSUsers(memberIds: List<Long>?) = AXSCall<Unit, AXSAuthorizationApiError> {
        val profile = profile
        return@AXSCall if (profile != null) {
            val ids = getFlashUsersIds(profile).filter { memberIds == null || memberIds.contains(it.memberId) }
            val response = authRepositoryProvider.invoke().getFlashAccounts(ids).execute()
            if (response.data == null) {
                return@AXSCall AXSRequest(null, response.error, response.responseCode)
            }
            patchFSUsersData(profile, response.data!!.getMembers(ids), memberIds)
            AXSRequest(Unit, null, 0)
        } else {
            AXSRequest(null, unauthorized, 0)
        }
    }

    /**
     * Reload user's profile information
     */
    fun reloadUserProfile(): AXSCall<UserPreference, AXSAuthorizationApiError> = AXSCall {
        val profileResponse = loadUserProfile(null).execute()
        if (accessToken == null || profileResponse.data == null) {
            return@AXSCall profileResponse.toRequest()
        }
        // get all linked flashseats accounts info
        val flashResponse = loadLinkedFlashUsers(profileResponse.data!!).execute()
        if (flashResponse.data == null) {
            return@AXSCall AXSRequest(null, flashResponse.error, flashResponse.responseCode)
        }
        yield()
        saveUserData(profileResponse.data!!, flashResponse.data!!, accessToken!!) // reset user data with updated info
        profileResponse.toRequest()
    }

    /**
     * Save user's data: profile, flashseats data, cookies
     * @param profile user profile
     * @param flashUsers set of linked flashseats users
     * @param accessToken user access token
     */
    internal fun saveUserData(profile: UserPreference, flashUsers: List<FlashSeatsMember>, accessToken: AccessToken) {
        cookieManagerProvider.invoke().saveTokenToCookie(accessToken, profile)
        cacheManagerProvider.invoke().accessToken = accessToken
        cacheManagerProvider.invoke().userProfile = profile
        patchFSUsersData(profile, flashUsers)
    }

    /**
     * Save user's profile data
     * @param profile user profile model to save
     */
    fun saveUserProfile(profile: UserPreference): AXSCall<UserPreference, AXSAuthorizationApiError> = AXSCall {
        val response = saveUserProfile(null, profile).execute()
        response.data?.let { setProfile(it) }
        return@AXSCall response.toRequest()
    }

    /**
     * Save user's profile data with authorization token
     * @param accessToken user's access token
     * @param profile user profile model to save
     */
    internal fun saveUserProfile(accessToken: String?, profile: UserPreference)
            : AXSCall<UserPreference, AXSAuthorizationApiError> = AXSCall {
        return@AXSCall userApiProvider.invoke().saveUserPreferences(
            accessToken,
            profile,
            UserPreference.getSavedBarCode()
        )
    }

    /**
     * Save user's covid agreement
     * @param key covid agreement attribute key
     * @param regionId region id associated with agreement save
     * @param timestamp the time in milliseconds when the user has agreed
     */
    fun saveCovidAgreement(key: String, regionId: String, timestamp: Long): AXSCall<Unit, AXSAuthorizationApiError> = AXSCall {
        val profile = this@UserRepository.profile
        return@AXSCall if (profile != null) {
            userApiProvider.invoke().saveCovidAgreement(
                profile.email,
                AdditionalAttribute(
                    key,
                    timestamp.toString(),
                    regionId,
                    2019
                )
            )
        } else {
            AXSRequest(null, unauthorized, -1)
        }
    }

    /**
     * Schedule covid agreement save
     * @param order user's order instance
     * @param time time in milliseconds
     */
    fun scheduleCovidAgreementSave(order: AXSOrder, time: Long) {
        setProfile(covidSavingManagerProvider.invoke().scheduleCovidAgreementSaving(order, time))
    }

    /**
     * Schedule covid agreement save
     * @param user flashseats user
     * @param time time in milliseconds
     */
    fun scheduleCovidAgreementSave(user: User, time: Long) {
        setProfile(covidSavingManagerProvider.invoke().scheduleCovidAgreementSaving(user, time))
    }

    /**
     * Set password
     * @param password user's new password
     */
    fun setPassword(password: String): AXSCall<Unit, AXSChangePasswordError> = AXSCall {
        val profile = profile
        val userId = profile?.userId
        val token = accessToken?.accessToken
        return@AXSCall if (profile == null || userId == null || token == null) {
            AXSRequest(null, AXSChangePasswordError().apply { unauthorized = true }, -1)
        } else {
            userApiProvider.invoke().createPassword(
                userId,
                userId,
                password,
                token
            )
        }
    }

    /**
     * Signs out and removes cached data
     */
    fun signOut() {
        cacheManagerProvider.invoke().clear()
        identityRepositoryProvider.invoke().unlinkIdentity()
        cookieManagerProvider.invoke().clear()
        cacheManagerProvider.invoke().autoShowBioPrompt = false
    }

    /**
     * Change user's password
     * @param newPassword new password
     */
    fun changePassword(newPassword: String): AXSCall<Unit, AXSChangePasswordError> = AXSCall {
        val profile = profile
        val userId = profile?.userId
        val token = accessToken?.accessToken
        return@AXSCall when {
            profile != null && userId != null && token != null ->
                changePassword(userId, newPassword, token).executeAsync().toRequest()
            else -> AXSRequest(null, AXSChangePasswordError().apply { unauthorized = true }, -1)
        }
    }
}
