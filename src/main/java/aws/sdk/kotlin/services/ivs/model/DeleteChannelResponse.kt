/*
 * Models the empty reply to a channel delete: it holds no state, and callers create it through the
 * companion invoke, which runs their block on a fresh Builder and then calls build.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteChannelResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Any two instances of exactly this class compare equal, which matches hashCode because that
     * hashes only the class.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is DeleteChannelResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("DeleteChannelResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: DeleteChannelResponse) : this()

        @PublishedApi
        internal fun build(): DeleteChannelResponse = DeleteChannelResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteChannelResponse = Builder().apply(block).build()
    }
}
