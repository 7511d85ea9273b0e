/*
 * Keeps a channel's arn and name, both optional. Construction goes through the companion invoke
 * block, and equals and hashCode use just those two fields.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Summary of a channel, as listed. */
class ChannelSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val name: String? = builder.name

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ChannelSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ChannelSummary(")
        append("arn=$arn,")
        append("name=$name")
        append(")")
    }

    /**
     * Null parts add 0. For example, arn null and name "a" gives 31 * 0 + 97 = 97, and two nulls
     * give 0.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelSummary

        if (arn != other.arn) return false
        if (name != other.name) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChannelSummary = ChannelSummary(this)

        /**
         * Returns the builder untouched, as neither field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
