package aws.sdk.kotlin.services.ivs.model

/** Thumbnail recording mode. [value] is the wire string. */
enum class RecordingMode(val value: String) {
    DISABLED("DISABLED"),
    INTERVAL("INTERVAL");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): RecordingMode =
            requireNotNull(entries.find { it.value == value }) { "Unknown RecordingMode value: $value" }
    }
}
