/*
 * Models an access-denied error as an IvsException whose fields are fixed at construction. Callers
 * fill a Builder through the companion invoke block, and build copies every builder field into the
 * exception. All nine fields are nullable, so building never fails on a missing value.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The caller may not perform the operation. Holds the response's headers; [message] is the body's exceptionMessage. */
class AccessDeniedException private constructor(builder: Builder) : IvsException() {
    val accessControlAllowOrigin: String? = builder.accessControlAllowOrigin
    val accessControlExposeHeaders: String? = builder.accessControlExposeHeaders
    val cacheControl: String? = builder.cacheControl
    val contentSecurityPolicy: String? = builder.contentSecurityPolicy
    val exceptionMessage: String? = builder.exceptionMessage
    val strictTransportSecurity: String? = builder.strictTransportSecurity
    val xAmznErrorType: String? = builder.xAmznErrorType
    val xContentTypeOptions: String? = builder.xContentTypeOptions
    val xFrameOptions: String? = builder.xFrameOptions
    /**
     * This is a getter rather than a stored value, so message always equals exceptionMessage,
     * including null when that was never set.
     */
    override val message: String? get() = exceptionMessage

    companion object {
        operator fun invoke(block: Builder.() -> Unit): AccessDeniedException = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var accessControlAllowOrigin: String? = null
        var accessControlExposeHeaders: String? = null
        var cacheControl: String? = null
        var contentSecurityPolicy: String? = null
        var exceptionMessage: String? = null
        var strictTransportSecurity: String? = null
        var xAmznErrorType: String? = null
        var xContentTypeOptions: String? = null
        var xFrameOptions: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        /**
         * Returns the builder unchanged because no field here is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
