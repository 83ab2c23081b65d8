package app.assets

/**
 * Fetches the fonts that boxes name, so their typefaces are at hand when the boxes are drawn.
 */
interface FontRepository {
    /** Fetches [font] unless a local or earlier fetched copy exists. */
    suspend fun preload(font: FontDescriptor)
}
