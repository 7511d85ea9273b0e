/*
 * Represents the stateless reply to a stream key delete, created by applying a caller's block to a
 * new Builder in the companion invoke and then building it.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteStreamKeyResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is DeleteStreamKeyResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("DeleteStreamKeyResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: DeleteStreamKeyResponse) : this()

        @PublishedApi
        internal fun build(): DeleteStreamKeyResponse = DeleteStreamKeyResponse(this)

        /**
         * Returns the same builder unchanged, because there are no fields to check or adjust
         * before build runs.
         */
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteStreamKeyResponse = Builder().apply(block).build()
    }
}
