package aws.sdk.kotlin.services.ivs.model

/** A rendition to record. [value] is the wire string. */
enum class RenditionConfigurationRendition(val value: String) {
    SD("SD"),
    HD("HD"),
    FULL_HD("FULL_HD"),
    LOWEST_RESOLUTION("LOWEST_RESOLUTION");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): RenditionConfigurationRendition =
            requireNotNull(entries.find { it.value == value }) { "Unknown RenditionConfigurationRendition value: $value" }
    }
}
