/*
 * Holds the reply to starting a viewer session revocation, which has no fields; the companion
 * invoke creates a Builder, applies the caller's block and calls build to produce it.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartViewerSessionRevocationResponse private constructor(builder: Builder) {

    /**
     * Hashing the class rather than any field keeps hashCode consistent with equals, under which
     * all instances of this exact class are equal.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is StartViewerSessionRevocationResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("StartViewerSessionRevocationResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: StartViewerSessionRevocationResponse) : this()

        @PublishedApi
        internal fun build(): StartViewerSessionRevocationResponse = StartViewerSessionRevocationResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StartViewerSessionRevocationResponse = Builder().apply(block).build()
    }
}
