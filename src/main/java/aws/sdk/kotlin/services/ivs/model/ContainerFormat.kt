package aws.sdk.kotlin.services.ivs.model

/** Container format of a channel's stream. [value] is the wire string. */
enum class ContainerFormat(val value: String) {
    TS("TS"),
    FRAGMENTED_MP4("FRAGMENTED_MP4");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): ContainerFormat =
            requireNotNull(entries.find { it.value == value }) { "Unknown ContainerFormat value: $value" }
    }
}
