/*
 * Holds a stream key: its arn, the owning channel's arn, tags and the key value, all optional and
 * copied once from a Builder through the companion invoke. equals and hashCode include the value,
 * so two keys with the same arn but different values are unequal and usually hash differently.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A stream key, with its value. */
class StreamKey private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val channelArn: String? = builder.channelArn
    val tags: Map<String, String>? = builder.tags
    val value: String? = builder.value

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StreamKey = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StreamKey(")
        append("arn=$arn,")
        append("channelArn=$channelArn,")
        append("tags=$tags,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + channelArn.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamKey

        // Fields are compared in declaration order and the first mismatch returns false; the value
        // comparison comes last.
        if (arn != other.arn) return false
        if (channelArn != other.channelArn) return false
        if (tags != other.tags) return false
        if (value != other.value) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var channelArn: String? = null
        var tags: Map<String, String>? = null
        var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StreamKey = StreamKey(this)

        /**
         * No defaults apply, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
