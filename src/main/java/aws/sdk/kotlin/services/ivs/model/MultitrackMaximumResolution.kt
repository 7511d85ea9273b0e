package aws.sdk.kotlin.services.ivs.model

/** Maximum resolution of multitrack input. [value] is the wire string. */
enum class MultitrackMaximumResolution(val value: String) {
    SD("SD"),
    HD("HD"),
    FULL_HD("FULL_HD");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): MultitrackMaximumResolution =
            requireNotNull(entries.find { it.value == value }) { "Unknown MultitrackMaximumResolution value: $value" }
    }
}
