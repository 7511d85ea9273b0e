/*
 * Holds the arguments of GetStreamSession: a required channelArn and an optional streamId. A DSL
 * block sets them on a Builder, build hands the builder to the private constructor, and that
 * constructor rejects a missing channelArn.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the GetStreamSession operation. */
class GetStreamSessionRequest private constructor(builder: Builder) {
    val channelArn: String = requireNotNull(builder.channelArn) { "A non-null value must be provided for channelArn" }
    /**
     * Null when unset; it is not checked at build.
     */
    val streamId: String? = builder.streamId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetStreamSessionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetStreamSessionRequest(")
        append("channelArn=$channelArn,")
        append("streamId=$streamId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = channelArn.hashCode()
        // Standard 31-multiplier fold where a null streamId adds 0, so channelArn "a" with no
        // streamId hashes to 31 * 97 + 0 = 3007. Overflow wraps as Int arithmetic does.
        result = 31 * result + streamId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetStreamSessionRequest

        if (channelArn != other.channelArn) return false
        if (streamId != other.streamId) return false

        return true
    }

    @SdkDsl
    class Builder {
        var channelArn: String? = null
        var streamId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetStreamSessionRequest = GetStreamSessionRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
