package aws.sdk.kotlin.services.ivs.model

/** Latency mode of a channel. [value] is the wire string. */
enum class ChannelLatencyMode(val value: String) {
    NORMAL("NORMAL"),
    LOW("LOW");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): ChannelLatencyMode =
            requireNotNull(entries.find { it.value == value }) { "Unknown ChannelLatencyMode value: $value" }
    }
}
