package aws.sdk.kotlin.services.ivs.model

/** Storage type of recorded thumbnails. [value] is the wire string. */
enum class ThumbnailConfigurationStorage(val value: String) {
    SEQUENTIAL("SEQUENTIAL"),
    LATEST("LATEST");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): ThumbnailConfigurationStorage =
            requireNotNull(entries.find { it.value == value }) { "Unknown ThumbnailConfigurationStorage value: $value" }
    }
}
