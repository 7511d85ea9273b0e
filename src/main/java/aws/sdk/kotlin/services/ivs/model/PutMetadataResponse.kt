/*
 * Models the reply to a metadata put as a response with no properties, built by the companion
 * invoke from a fresh Builder that the caller's block runs against.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutMetadataResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is PutMetadataResponse && this::class == other::class)

    override fun toString(): String = buildString {
        // Only the class name and an empty pair of parentheses are printed, giving
        // PutMetadataResponse(), because there are no properties to show.
        append("PutMetadataResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: PutMetadataResponse) : this()

        @PublishedApi
        internal fun build(): PutMetadataResponse = PutMetadataResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutMetadataResponse = Builder().apply(block).build()
    }
}
