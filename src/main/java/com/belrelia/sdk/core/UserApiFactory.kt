/*
 * Function object that turns an AxsApiDelegate into a UserApi by calling UserApi's constructor.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.user.UserApi

internal object UserApiFactory : (AxsApiDelegate) -> UserApi by ::UserApi
