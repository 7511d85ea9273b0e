package aws.sdk.kotlin.services.ivs.model

/** Whether multitrack input is allowed or required. [value] is the wire string. */
enum class MultitrackPolicy(val value: String) {
    ALLOW("ALLOW"),
    REQUIRE("REQUIRE");

    companion object {
        /** Throws IllegalArgumentException on an unknown wire string. */
        fun fromValue(value: String): MultitrackPolicy =
            requireNotNull(entries.find { it.value == value }) { "Unknown MultitrackPolicy value: $value" }
    }
}
