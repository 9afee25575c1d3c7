package app.settings

/**
 * The choices of the "gallery_thumb_size" setting: value is what is stored, scale the grid's row
 * height in inches (rows are scale x ydpi pixels high).
 */
enum class ThumbSize(@JvmField val value: Int, @JvmField val scale: Float) {
    SMALL(0, 0.5f),
    MEDIUM(1, 0.75f),
    LARGE(2, 1.0f);

    companion object {
        @JvmField
        val DEFAULT = MEDIUM

        @JvmField
        val BY_VALUE: Map<Int, ThumbSize> = entries.associateBy { it.value }
    }
}
