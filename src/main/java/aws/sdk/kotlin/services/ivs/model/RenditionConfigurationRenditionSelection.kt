package aws.sdk.kotlin.services.ivs.model

/** Which renditions are recorded. [value] is the wire string. */
enum class RenditionConfigurationRenditionSelection(val value: String) {
    ALL("ALL"),
    NONE("NONE"),
    CUSTOM("CUSTOM");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): RenditionConfigurationRenditionSelection =
            requireNotNull(entries.find { it.value == value }) { "Unknown RenditionConfigurationRenditionSelection value: $value" }
    }
}
