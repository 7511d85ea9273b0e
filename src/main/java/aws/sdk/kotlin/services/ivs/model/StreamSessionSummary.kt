/*
 * Holds the start time, end time and stream id of one session, all optional. It is built through
 * the companion invoke and copied once in the private constructor. toString, hashCode and equals
 * all walk the fields in the order endTime, startTime, streamId.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Summary of a stream session. */
class StreamSessionSummary private constructor(builder: Builder) {
    val endTime: java.time.Instant? = builder.endTime
    val startTime: java.time.Instant? = builder.startTime
    val streamId: String? = builder.streamId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StreamSessionSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StreamSessionSummary(")
        append("endTime=$endTime,")
        append("startTime=$startTime,")
        append("streamId=$streamId")
        append(")")
    }

    override fun hashCode(): Int {
        // With only endTime set, the hash is endTime.hashCode() * 961, since two more
        // multiplications by 31 follow and the null fields add 0.
        var result = endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + streamId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamSessionSummary

        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (streamId != other.streamId) return false

        return true
    }

    @SdkDsl
    class Builder {
        var endTime: java.time.Instant? = null
        var startTime: java.time.Instant? = null
        var streamId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StreamSessionSummary = StreamSessionSummary(this)

        /**
         * Returns this, because no defaults apply.
         */
        internal fun correctErrors(): Builder = this
    }
}
