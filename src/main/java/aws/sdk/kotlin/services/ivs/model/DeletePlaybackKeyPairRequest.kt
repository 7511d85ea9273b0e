/*
 * Carries the required key-pair arn for a DeletePlaybackKeyPair call. The companion invoke block
 * fills a Builder, and build checks and copies the arn.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the DeletePlaybackKeyPair operation. */
class DeletePlaybackKeyPairRequest private constructor(builder: Builder) {
    /**
     * A null builder arn stops construction here with IllegalArgumentException and this message.
     */
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeletePlaybackKeyPairRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeletePlaybackKeyPairRequest(")
        append("arn=$arn")
        append(")")
    }

    /**
     * Hashing by the non-null arn alone keeps hashCode consistent with equals, which compares only
     * arn.
     */
    override fun hashCode(): Int = arn.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeletePlaybackKeyPairRequest

        if (arn != other.arn) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeletePlaybackKeyPairRequest = DeletePlaybackKeyPairRequest(this)

        /**
         * Does not supply an arn, so an unset one still makes build throw.
         */
        internal fun correctErrors(): Builder = this
    }
}
