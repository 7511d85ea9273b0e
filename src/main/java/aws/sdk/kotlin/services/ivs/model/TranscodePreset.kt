package aws.sdk.kotlin.services.ivs.model

/** Transcode preset of a channel. [value] is the wire string. */
enum class TranscodePreset(val value: String) {
    HIGHER_BANDWIDTH_DELIVERY("HIGHER_BANDWIDTH_DELIVERY"),
    CONSTRAINED_BANDWIDTH_DELIVERY("CONSTRAINED_BANDWIDTH_DELIVERY");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): TranscodePreset =
            requireNotNull(entries.find { it.value == value }) { "Unknown TranscodePreset value: $value" }
    }
}
