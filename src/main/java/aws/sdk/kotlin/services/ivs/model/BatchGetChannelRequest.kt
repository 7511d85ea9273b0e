/*
 * Wraps the list of ARNs for a BatchGetChannel call. The constructor rejects a null list, and
 * equality and hashing follow the list's own.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the BatchGetChannel operation. */
class BatchGetChannelRequest private constructor(builder: Builder) {
    /**
     * An empty list passes this check; only null throws IllegalArgumentException.
     */
    val arns: List<String> = requireNotNull(builder.arns) { "A non-null value must be provided for arns" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchGetChannelRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchGetChannelRequest(")
        append("arns=$arns")
        append(")")
    }

    override fun hashCode(): Int = arns.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatchGetChannelRequest

        if (arns != other.arns) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arns: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetChannelRequest = BatchGetChannelRequest(this)

        /**
         * Does nothing, so a builder with arns unset still throws at build.
         */
        internal fun correctErrors(): Builder = this
    }
}
