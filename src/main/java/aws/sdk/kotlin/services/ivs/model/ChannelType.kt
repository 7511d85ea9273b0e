package aws.sdk.kotlin.services.ivs.model

/** Type of a channel. [value] is the wire string. */
enum class ChannelType(val value: String) {
    BASIC("BASIC"),
    STANDARD("STANDARD"),
    ADVANCED_SD("ADVANCED_SD"),
    ADVANCED_HD("ADVANCED_HD");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): ChannelType =
            requireNotNull(entries.find { it.value == value }) { "Unknown ChannelType value: $value" }
    }
}
