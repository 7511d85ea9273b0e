/*
 * Represents the empty reply to a stream stop, created by the companion invoke, which applies the
 * caller's block to a new Builder before building.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopStreamResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is StopStreamResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("StopStreamResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: StopStreamResponse) : this()

        @PublishedApi
        internal fun build(): StopStreamResponse = StopStreamResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        /**
         * For example, StopStreamResponse { } returns a new empty instance, and because invoke is
         * inline, the block's body is placed directly in the calling code.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StopStreamResponse = Builder().apply(block).build()
    }
}
