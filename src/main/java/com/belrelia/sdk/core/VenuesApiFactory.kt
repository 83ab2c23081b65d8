/*
 * Function object that turns an AxsApiDelegate into a VenuesApi by calling VenuesApi's
 * constructor.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.content.venues.VenuesApi

internal object VenuesApiFactory : (AxsApiDelegate) -> VenuesApi by ::VenuesApi
