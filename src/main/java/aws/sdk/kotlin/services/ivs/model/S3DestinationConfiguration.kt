/*
 * Holds the single required bucket name for recorded video, checked at build time. invoke runs the
 * block on a new Builder and builds it. If bucketName was left null, the constructor throws
 * IllegalArgumentException from requireNotNull.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An S3 bucket that recorded video is stored in. */
class S3DestinationConfiguration private constructor(builder: Builder) {
    /**
     * Once built, bucketName is never null, so callers need no null handling.
     */
    val bucketName: String = requireNotNull(builder.bucketName) { "A non-null value must be provided for bucketName" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): S3DestinationConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("S3DestinationConfiguration(")
        append("bucketName=$bucketName")
        append(")")
    }

    override fun hashCode(): Int {
        var result = bucketName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as S3DestinationConfiguration

        if (bucketName != other.bucketName) return false

        return true
    }

    @SdkDsl
    class Builder {
        var bucketName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3DestinationConfiguration = S3DestinationConfiguration(this)

        /**
         * Fills a null bucketName so that a later build() passes the requireNotNull check instead
         * of throwing; a value that is already set is kept.
         */
        internal fun correctErrors(): Builder {
            if (bucketName == null) bucketName = ""
            return this
        }
    }
}
