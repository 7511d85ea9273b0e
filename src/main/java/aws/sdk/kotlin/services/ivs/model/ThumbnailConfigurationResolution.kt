package aws.sdk.kotlin.services.ivs.model

/** Resolution of recorded thumbnails. [value] is the wire string. */
enum class ThumbnailConfigurationResolution(val value: String) {
    SD("SD"),
    HD("HD"),
    FULL_HD("FULL_HD"),
    LOWEST_RESOLUTION("LOWEST_RESOLUTION");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): ThumbnailConfigurationResolution =
            requireNotNull(entries.find { it.value == value }) { "Unknown ThumbnailConfigurationResolution value: $value" }
    }
}
