/*
 * Builds authorized POST requests that fetch country and state lists from the core API gateway.
 * Both request methods read the user token, client id, app id and gateway token from the delegate
 * at call time. They wrap these with fixed site constants into a GetCountriesStatesPayload, and
 * differ only in the service path and the response type. The returned AXSRequest carries reader
 * lambdas that decode the response with this class's gson, which configureGson extends with
 * country and state deserializers.
 */
package com.belrelia.sdk.core.api.user.geography

import com.google.gson.stream.JsonReader

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.models.AXSCountry
import com.belrelia.sdk.core.models.AXSState
import com.belrelia.sdk.core.networking.AXSRequest

import java.io.InputStreamReader

import com.google.gson.GsonBuilder

class GeographicalApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

	companion object {
		/**
		 * Both requests post to this same gateway endpoint; the service path in the payload picks
		 * countries or states.
		 */
		private const val ENDPOINT_GET_CREDIT_CARDS = "gateway/core-api"

		private const val PARAM_GET_COUNTRIES_PATH = "Countries.svc/"
		private const val PARAM_GET_STATES_PATH = "States.svc/"
		private const val PARAM_METHOD = "get"
		/**
		 * Fixed values placed in every query: site skin 0 and site id 1.
		 */
		private const val PARAM_SITE_SKIN = 0
		private const val PARAM_SITE_ID = 1
	}

	override fun configureGson(builder: GsonBuilder): GsonBuilder {
		// Starts from the base configuration so its settings are kept and these adapters are added
		// on top.
		val customGson = super.configureGson(builder)
		customGson.registerTypeAdapter(AXSCountry::class.java, CountryDeserializer())
		customGson.registerTypeAdapter(AXSState::class.java, StateDeserializer())
		return customGson
	}

	// Get Countries through the Countries.svc method of the core API gateway
	fun getCountries(
			email: String,
			countriesVersion: Long,
			regionId: String
	): AXSRequest<List<AXSCountry>, AXSAuthorizationApiError> {
		val userToken = apiDelegate.userToken

		val methodName = PARAM_GET_COUNTRIES_PATH

		// Query
		val version = countriesVersion.toString()
		val shortClientId = apiDelegate.shortClientId
		val appId = apiDelegate.appId
		// The query params travel inside the JSON body, not in the URL.
		val queryParams = CountryStateQueryParams(PARAM_SITE_SKIN, shortClientId, appId, PARAM_SITE_ID)
		// Body
		val payload = GetCountriesStatesPayload(
				userToken,
				email,
				PARAM_METHOD,
				methodName,
				version,
				regionId,
				queryParams)
		// The gateway token goes in a header. The response reader keeps only the countries list
		// from the wrapper object. The error reader creates an error by reflection and then parses
		// the message and response code into it.
		return AXSRequest(
				url = buildUrl(ApiType.Web, ENDPOINT_GET_CREDIT_CARDS),
				method = AXSRequest.Method.POST,
				headers = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
				body = toJson(payload),
				responseReader = { gson.fromJson<GetCountriesResponse>(JsonReader(InputStreamReader(it)), GetCountriesResponse::class.java).countries },
				errorReader = { message, responseCode -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(message, responseCode) } })
	}

	// Get States through the States.svc method of the core API gateway
	fun getStates(
			email: String,
			statesVersion: Long,
			regionId: String
	): AXSRequest<List<AXSState>, AXSAuthorizationApiError> {
		val userToken = apiDelegate.userToken

		val methodName = PARAM_GET_STATES_PATH

		// Query
		val version = statesVersion.toString()
		val shortClientId = apiDelegate.shortClientId
		val appId = apiDelegate.appId
		val queryParams = CountryStateQueryParams(PARAM_SITE_SKIN, shortClientId, appId, PARAM_SITE_ID)
		// Body
		val payload = GetCountriesStatesPayload(
				userToken,
				email,
				PARAM_METHOD,
				methodName,
				version,
				regionId,
				queryParams)

		// Uses the same endpoint and header as getCountries; only the response wrapper and the
		// extracted list differ.
		return AXSRequest(
				url = buildUrl(ApiType.Web, ENDPOINT_GET_CREDIT_CARDS),
				method = AXSRequest.Method.POST,
				headers = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
				body = toJson(payload),
				responseReader = { gson.fromJson<GetStatesResponse>(JsonReader(InputStreamReader(it)), GetStatesResponse::class.java).states },
				errorReader = { message, responseCode -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(message, responseCode) } })
	}
}
