/*
 * Represents the empty reply to untagging a resource, built by the companion invoke, which applies
 * the caller's block to a fresh Builder and then calls build.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UntagResourceResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Identity is checked first, then an exact class match, so every UntagResourceResponse equals
     * every other one.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is UntagResourceResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("UntagResourceResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: UntagResourceResponse) : this()

        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse(this)

        /**
         * Returns this builder unchanged, since it has no fields to check.
         */
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UntagResourceResponse = Builder().apply(block).build()
    }
}
