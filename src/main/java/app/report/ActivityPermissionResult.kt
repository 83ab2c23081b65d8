/*
 * Holds the outcome of a permission request: a request code plus parallel arrays of permission
 * names and grant results. Data classes compare arrays by reference, so equals and hashCode are
 * overridden to compare array contents.
 */
package app.report

data class ActivityPermissionResult(
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActivityPermissionResult

        if (requestCode != other.requestCode) return false
        if (!permissions.contentEquals(other.permissions)) return false
        if (!grantResults.contentEquals(other.grantResults)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + permissions.contentHashCode()
        result = 31 * result + grantResults.contentHashCode()
        return result
    }
}
