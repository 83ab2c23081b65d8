/*
 * Models a proximity region identified by id and name, typed as beacon or geofence; geofence
 * details sit in a nullable nested centre-radius-coordinates record.
 */
package com.belrelia.sdk.core.base.models.proximity

data class AXSRegion(
        var id: String,
        var type: Type,
        var name: String,
        var geofence: Geofence?
) {
    /**
     * Each kind carries its own integer code in value, separate from its ordinal.
     */
    enum class Type(val value: Int) {
        Beacon(1),
        Geofence(2)
    }

    data class Geofence(
        val latitude: Double,
        val longitude: Double,
        val radius: Int,
        val coordinates: List<LatLng>?
    )

    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )
}
