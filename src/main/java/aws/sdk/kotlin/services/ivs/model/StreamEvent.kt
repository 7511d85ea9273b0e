/*
 * Holds one stream-session event: an optional time, name and type, copied once from a Builder
 * filled through the companion invoke. equals and hashCode use all three fields, so two events
 * built separately with the same instant, name and type are equal.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An event in a stream session. */
class StreamEvent private constructor(builder: Builder) {
    val eventTime: java.time.Instant? = builder.eventTime
    val name: String? = builder.name
    val type: String? = builder.type

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StreamEvent = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StreamEvent(")
        append("eventTime=$eventTime,")
        append("name=$name,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        // A java.time.Instant compares by seconds and nanoseconds, so instants equal to the
        // nanosecond hash alike. A null time adds 0.
        var result = eventTime.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamEvent

        if (eventTime != other.eventTime) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    @SdkDsl
    class Builder {
        var eventTime: java.time.Instant? = null
        var name: String? = null
        var type: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StreamEvent = StreamEvent(this)

        /**
         * Returns the builder as is; every field may stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
