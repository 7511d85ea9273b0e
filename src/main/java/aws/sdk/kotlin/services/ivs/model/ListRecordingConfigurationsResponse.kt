/*
 * Holds one page of ListRecordingConfigurations results: a required list of
 * RecordingConfigurationSummary and an optional nextToken. A DSL block fills a Builder, and build
 * runs the private constructor, which throws if the list is missing. When correctErrors is called
 * first, it puts an empty list in its place so the check passes.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the ListRecordingConfigurations operation. */
class ListRecordingConfigurationsResponse private constructor(builder: Builder) {
    val nextToken: String? = builder.nextToken
    /**
     * Null throws IllegalArgumentException with this message; an empty list is valid.
     */
    val recordingConfigurations: List<RecordingConfigurationSummary> = requireNotNull(builder.recordingConfigurations) { "A non-null value must be provided for recordingConfigurations" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListRecordingConfigurationsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListRecordingConfigurationsResponse(")
        append("nextToken=$nextToken,")
        append("recordingConfigurations=$recordingConfigurations")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken.hashCode()
        // A null token with an empty list hashes to 31 * 0 + 1 = 1, since an empty list hashes to
        // 1.
        result = 31 * result + recordingConfigurations.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListRecordingConfigurationsResponse

        if (nextToken != other.nextToken) return false
        if (recordingConfigurations != other.recordingConfigurations) return false

        return true
    }

    @SdkDsl
    class Builder {
        var nextToken: String? = null
        var recordingConfigurations: List<RecordingConfigurationSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRecordingConfigurationsResponse = ListRecordingConfigurationsResponse(this)

        internal fun correctErrors(): Builder {
            // Only the list is filled; nextToken may stay null.
            if (recordingConfigurations == null) recordingConfigurations = emptyList()
            return this
        }
    }
}
