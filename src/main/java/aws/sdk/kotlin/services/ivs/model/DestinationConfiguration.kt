/*
 * Wraps one optional S3 destination. Equality, hashing and printing all rest on that single s3
 * field.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Where recorded video is stored. */
class DestinationConfiguration private constructor(builder: Builder) {
    val s3: S3DestinationConfiguration? = builder.s3

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DestinationConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DestinationConfiguration(")
        append("s3=$s3")
        append(")")
    }

    override fun hashCode(): Int {
        // Equals the hash of s3, or 0 when s3 is null, since the nullable hashCode returns 0 for
        // null.
        var result = s3.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DestinationConfiguration

        if (s3 != other.s3) return false

        return true
    }

    @SdkDsl
    class Builder {
        var s3: S3DestinationConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DestinationConfiguration = DestinationConfiguration(this)

        /**
         * There is no required field, so there is nothing to correct.
         */
        internal fun correctErrors(): Builder = this
    }
}
