/*
 * Holds the arn, channel arn and tags of a stream key, without the key value, and is built through
 * the companion invoke. A summary and a StreamKey with the same three fields never compare equal,
 * because equals first requires the same runtime class.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Summary of a stream key, without its value. */
class StreamKeySummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val channelArn: String? = builder.channelArn
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StreamKeySummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StreamKeySummary(")
        append("arn=$arn,")
        append("channelArn=$channelArn,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // With all three fields null the hash is 0. With only tags set to an empty map it is also
        // 0, since an empty Map hashes to 0. Those two objects differ under equals but share a
        // hash.
        var result = arn.hashCode()
        result = 31 * result + channelArn.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamKeySummary

        if (arn != other.arn) return false
        if (channelArn != other.channelArn) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var channelArn: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StreamKeySummary = StreamKeySummary(this)

        /**
         * Returns this unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
