/*
 * Models the field-free reply to tagging a resource; the companion invoke runs the caller's block
 * on a new Builder, and build turns that Builder into the response.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is TagResourceResponse && this::class == other::class)

    override fun toString(): String = buildString {
        // Closing the parentheses straight away yields TagResourceResponse(), because there is
        // nothing to print between them.
        append("TagResourceResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Copying from an existing response carries nothing over, so this is equivalent to calling
         * the no-argument constructor.
         */
        @PublishedApi
        internal constructor(x: TagResourceResponse) : this()

        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): TagResourceResponse = Builder().apply(block).build()
    }
}
