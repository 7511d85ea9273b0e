/*
 * Holds one streaming session of a channel: its nested channel, ingest and recording settings,
 * start and end times, stream id and a list of events. All eight fields are optional and copied
 * once from a Builder filled through the companion invoke. equals and hashCode recurse into the
 * nested models and the event list, so equality depends on those types' own equals, StreamEvent's
 * included. ingestConfiguration and ingestConfigurations are kept side by side, and the code does
 * not tie one to the other.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One session of a stream on a channel. */
class StreamSession private constructor(builder: Builder) {
    val channel: Channel? = builder.channel
    /**
     * endTime and startTime are not checked against each other, so the constructor accepts an end
     * before the start, or an end with no start.
     */
    val endTime: java.time.Instant? = builder.endTime
    val ingestConfiguration: IngestConfiguration? = builder.ingestConfiguration
    val ingestConfigurations: IngestConfigurations? = builder.ingestConfigurations
    val recordingConfiguration: RecordingConfiguration? = builder.recordingConfiguration
    val startTime: java.time.Instant? = builder.startTime
    val streamId: String? = builder.streamId
    /**
     * The events list keeps the order given. equals compares it element by element, so the same
     * events in a different order make two sessions unequal.
     */
    val truncatedEvents: List<StreamEvent>? = builder.truncatedEvents

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StreamSession = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StreamSession(")
        append("channel=$channel,")
        append("endTime=$endTime,")
        append("ingestConfiguration=$ingestConfiguration,")
        append("ingestConfigurations=$ingestConfigurations,")
        append("recordingConfiguration=$recordingConfiguration,")
        append("startTime=$startTime,")
        append("streamId=$streamId,")
        append("truncatedEvents=$truncatedEvents")
        append(")")
    }

    override fun hashCode(): Int {
        // Eight fields are folded with the factor 31. With only streamId set, the result is 31 *
        // streamId.hashCode(), because the null fields add 0 and only truncatedEvents comes after
        // streamId.
        var result = channel.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + ingestConfiguration.hashCode()
        result = 31 * result + ingestConfigurations.hashCode()
        result = 31 * result + recordingConfiguration.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + streamId.hashCode()
        result = 31 * result + truncatedEvents.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamSession

        if (channel != other.channel) return false
        if (endTime != other.endTime) return false
        if (ingestConfiguration != other.ingestConfiguration) return false
        if (ingestConfigurations != other.ingestConfigurations) return false
        if (recordingConfiguration != other.recordingConfiguration) return false
        if (startTime != other.startTime) return false
        if (streamId != other.streamId) return false
        if (truncatedEvents != other.truncatedEvents) return false

        return true
    }

    @SdkDsl
    class Builder {
        var channel: Channel? = null
        var endTime: java.time.Instant? = null
        var ingestConfiguration: IngestConfiguration? = null
        var ingestConfigurations: IngestConfigurations? = null
        var recordingConfiguration: RecordingConfiguration? = null
        var startTime: java.time.Instant? = null
        var streamId: String? = null
        var truncatedEvents: List<StreamEvent>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StreamSession = StreamSession(this)

        /**
         * Returns the builder as is, because no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
