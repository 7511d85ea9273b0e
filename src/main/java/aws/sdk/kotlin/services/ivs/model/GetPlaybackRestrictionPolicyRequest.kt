/*
 * Holds the arn for a GetPlaybackRestrictionPolicy call. Unlike GetPlaybackKeyPairRequest, the arn
 * may stay null, so build never throws.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the GetPlaybackRestrictionPolicy operation. */
class GetPlaybackRestrictionPolicyRequest private constructor(builder: Builder) {
    /**
     * Copied without a check, so a request can exist with no arn at all.
     */
    val arn: String? = builder.arn

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetPlaybackRestrictionPolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPlaybackRestrictionPolicyRequest(")
        append("arn=$arn")
        append(")")
    }

    /**
     * Null arn gives 0; otherwise this is the string's own hash, consistent with equals.
     */
    override fun hashCode(): Int = arn.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetPlaybackRestrictionPolicyRequest

        if (arn != other.arn) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPlaybackRestrictionPolicyRequest = GetPlaybackRestrictionPolicyRequest(this)

        /**
         * A no-op: with arn optional there is nothing to correct.
         */
        internal fun correctErrors(): Builder = this
    }
}
