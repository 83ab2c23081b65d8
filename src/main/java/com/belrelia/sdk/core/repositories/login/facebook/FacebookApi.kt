package com.belrelia.sdk.core.repositories.login.facebook

import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi

/** The API module for Facebook sign-in; its requests are made by AuthApi. */
class FacebookApi(apiDelegate: AxsApiDelegate) : BaseApi<AxsApiDelegate>(apiDelegate)
