/*
 * Wraps the optional key pair returned by GetPlaybackKeyPair. Construction through the companion
 * invoke block never throws, and equality follows keyPair alone.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the GetPlaybackKeyPair operation. */
class GetPlaybackKeyPairResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it; the constructor copies whatever the builder holds.
     */
    val keyPair: PlaybackKeyPair? = builder.keyPair

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetPlaybackKeyPairResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPlaybackKeyPairResponse(")
        append("keyPair=$keyPair")
        append(")")
    }

    /**
     * A null keyPair hashes to 0, so every response without a key pair shares that hash and
     * compares equal.
     */
    override fun hashCode(): Int = keyPair.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetPlaybackKeyPairResponse

        if (keyPair != other.keyPair) return false

        return true
    }

    @SdkDsl
    class Builder {
        var keyPair: PlaybackKeyPair? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPlaybackKeyPairResponse = GetPlaybackKeyPairResponse(this)

        /**
         * Nothing is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
