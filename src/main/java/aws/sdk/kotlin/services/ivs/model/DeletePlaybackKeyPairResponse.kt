/*
 * Represents the reply to a playback key pair delete as a value with no properties; the companion
 * invoke applies the caller's block to a new Builder and builds the result.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeletePlaybackKeyPairResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is DeletePlaybackKeyPairResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("DeletePlaybackKeyPairResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        @PublishedApi
        internal constructor(x: DeletePlaybackKeyPairResponse) : this()

        @PublishedApi
        internal fun build(): DeletePlaybackKeyPairResponse = DeletePlaybackKeyPairResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeletePlaybackKeyPairResponse = Builder().apply(block).build()
    }
}
