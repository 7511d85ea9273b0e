/*
 * Holds the arguments of InsertAdBreak, a channelArn and a durationSeconds. Both are optional
 * here: the private constructor copies them from a Builder filled in a DSL block without checking
 * either.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the InsertAdBreak operation. */
class InsertAdBreakRequest private constructor(builder: Builder) {
    val channelArn: String? = builder.channelArn
    /**
     * No range is enforced; zero, negative and null values all pass into the request unchanged.
     */
    val durationSeconds: Int? = builder.durationSeconds

    companion object {
        operator fun invoke(block: Builder.() -> Unit): InsertAdBreakRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InsertAdBreakRequest(")
        append("channelArn=$channelArn,")
        append("durationSeconds=$durationSeconds")
        append(")")
    }

    override fun hashCode(): Int {
        var result = channelArn.hashCode()
        // An Int hashes to itself, so a null channelArn with durationSeconds 30 gives 31 * 0 + 30
        // = 30.
        result = 31 * result + durationSeconds.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InsertAdBreakRequest

        if (channelArn != other.channelArn) return false
        if (durationSeconds != other.durationSeconds) return false

        return true
    }

    @SdkDsl
    class Builder {
        var channelArn: String? = null
        var durationSeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InsertAdBreakRequest = InsertAdBreakRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
