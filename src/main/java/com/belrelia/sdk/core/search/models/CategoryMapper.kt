package com.belrelia.sdk.core.search.models

/** The search service's id of each category. */
object CategoryMapper {
    @JvmStatic
    fun getCategoryId(category: SearchCategory): Int = when (category) {
        SearchCategory.Event -> 1
        SearchCategory.Artist -> 2
        SearchCategory.Venue -> 3
        SearchCategory.Unknown -> 0
    }
}
