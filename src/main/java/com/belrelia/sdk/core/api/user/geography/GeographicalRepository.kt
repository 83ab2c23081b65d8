/*
 * Builds the list of countries for a member and region, with each country's states nested inside
 * it, for the user whose profile supplies the email. The API and user repository are fetched
 * through their providers inside each call body, so every execution uses whatever instances the
 * providers return at that moment. getCountries checks for an email first, then runs the countries
 * and states requests concurrently and merges the two results into one request.
 */
package com.belrelia.sdk.core.api.user.geography

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSCountry
import com.belrelia.sdk.core.models.AXSState
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import kotlinx.coroutines.async

class GeographicalRepository(
    private val geoApiProvider: () -> GeographicalApi,
    private val userRepoProvider: () -> UserRepository
) {
    private fun getStates(email: String, memberId: Long, regionId: String): AXSCall<List<AXSState>, AXSAuthorizationApiError> =
        AXSCall { geoApiProvider().getStates(email, memberId, regionId) }

    fun getCountries(memberId: Long, regionId: String): AXSCall<List<AXSCountry>, AXSAuthorizationApiError> =
        AXSCall {
            // With no profile or no email, the call returns an unauthorized error with response
            // code 0 and sends no request.
            val email = userRepoProvider().profile?.email ?: return@AXSCall AXSRequest(
                null,
                AXSAuthorizationApiError().with {
                    unauthorized = true
                },
                0
            )
            // Countries and states are fetched concurrently, then states are grouped under their country
            val countriesTask = async { AXSCall { geoApiProvider().getCountries(email, memberId, regionId) }.executeAsync() }
            val statesTask = async { getStates(email, memberId, regionId).executeAsync() }
            countriesTask.await().let { countriesResponse ->
                statesTask.await().let { statesResponse ->
                    when {
                        // A countries failure wins: its result is passed through even if the
                        // states request also failed.
                        countriesResponse.data == null -> countriesResponse.toRequest()
                        // A states failure discards any countries that were fetched, so callers
                        // never get countries without their states.
                        statesResponse.data == null -> AXSRequest(null, statesResponse.error, statesResponse.responseCode)
                        else -> AXSRequest(countriesResponse.data!!.map { countryData ->
                            val matchedStates = statesResponse.data!!.filter { stateData -> stateData.countryId == countryData.id }
                            // The merged result takes its error and response code from the states
                            // response.
                            countryData.copy(
                                states = matchedStates
                            )
                        }, statesResponse.error, statesResponse.responseCode)
                    }
                }
            }
        }
}
