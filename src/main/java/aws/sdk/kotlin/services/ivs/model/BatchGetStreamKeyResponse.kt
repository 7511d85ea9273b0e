/*
 * Carries the result of a BatchGetStreamKey call as nine nullable fields: the streamKeys and
 * errors lists plus seven header values. The companion invoke runs a block on a fresh Builder, and
 * build copies every field. Nothing is checked, so construction never throws. equals, hashCode and
 * toString all walk the fields in alphabetical order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the BatchGetStreamKey operation, with the HTTP headers its deserializer reads. */
class BatchGetStreamKeyResponse private constructor(builder: Builder) {
    val accessControlAllowOrigin: String? = builder.accessControlAllowOrigin
    val accessControlExposeHeaders: String? = builder.accessControlExposeHeaders
    val cacheControl: String? = builder.cacheControl
    val contentSecurityPolicy: String? = builder.contentSecurityPolicy
    /**
     * Null when not set, which differs from an empty list in both equals and hashCode: null hashes
     * to 0, an empty list to 1.
     */
    val errors: List<BatchError>? = builder.errors
    val streamKeys: List<StreamKey>? = builder.streamKeys
    val strictTransportSecurity: String? = builder.strictTransportSecurity
    val xContentTypeOptions: String? = builder.xContentTypeOptions
    val xFrameOptions: String? = builder.xFrameOptions

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchGetStreamKeyResponse = Builder().apply(block).build()
    }

    /**
     * Every field is printed, header values included, with a null shown as the text null.
     */
    override fun toString(): String = buildString {
        append("BatchGetStreamKeyResponse(")
        append("accessControlAllowOrigin=$accessControlAllowOrigin,")
        append("accessControlExposeHeaders=$accessControlExposeHeaders,")
        append("cacheControl=$cacheControl,")
        append("contentSecurityPolicy=$contentSecurityPolicy,")
        append("errors=$errors,")
        append("streamKeys=$streamKeys,")
        append("strictTransportSecurity=$strictTransportSecurity,")
        append("xContentTypeOptions=$xContentTypeOptions,")
        append("xFrameOptions=$xFrameOptions")
        append(")")
    }

    /**
     * Folds the fields left to right as result = 31 * result + field hash, with a null adding 0,
     * and the Int arithmetic wraps on overflow. Example: with only streamKeys set to an empty
     * list, the result stays 0 through errors, becomes 1 at streamKeys, then 31, 961 and 29791.
     */
    override fun hashCode(): Int {
        var result = accessControlAllowOrigin.hashCode()
        result = 31 * result + accessControlExposeHeaders.hashCode()
        result = 31 * result + cacheControl.hashCode()
        result = 31 * result + contentSecurityPolicy.hashCode()
        result = 31 * result + errors.hashCode()
        result = 31 * result + streamKeys.hashCode()
        result = 31 * result + strictTransportSecurity.hashCode()
        result = 31 * result + xContentTypeOptions.hashCode()
        result = 31 * result + xFrameOptions.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class comparison comes first, so a null or a different type returns false before the
        // cast below runs.
        if (javaClass != other?.javaClass) return false

        other as BatchGetStreamKeyResponse

        if (accessControlAllowOrigin != other.accessControlAllowOrigin) return false
        if (accessControlExposeHeaders != other.accessControlExposeHeaders) return false
        if (cacheControl != other.cacheControl) return false
        if (contentSecurityPolicy != other.contentSecurityPolicy) return false
        if (errors != other.errors) return false
        if (streamKeys != other.streamKeys) return false
        if (strictTransportSecurity != other.strictTransportSecurity) return false
        if (xContentTypeOptions != other.xContentTypeOptions) return false
        if (xFrameOptions != other.xFrameOptions) return false

        return true
    }

    @SdkDsl
    class Builder {
        var accessControlAllowOrigin: String? = null
        var accessControlExposeHeaders: String? = null
        var cacheControl: String? = null
        var contentSecurityPolicy: String? = null
        var errors: List<BatchError>? = null
        var streamKeys: List<StreamKey>? = null
        var strictTransportSecurity: String? = null
        var xContentTypeOptions: String? = null
        var xFrameOptions: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetStreamKeyResponse = BatchGetStreamKeyResponse(this)

        /**
         * Returns the builder as is; with no required field there is nothing to fill.
         */
        internal fun correctErrors(): Builder = this
    }
}
