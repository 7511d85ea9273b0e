/*
 * Wraps the optional playback restriction policy returned by GetPlaybackRestrictionPolicy. The
 * companion invoke block builds it, the constructor copies the one field without checks, and
 * equals, hashCode and toString rest on that field alone.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the GetPlaybackRestrictionPolicy operation. */
class GetPlaybackRestrictionPolicyResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it, which toString prints as the text null.
     */
    val playbackRestrictionPolicy: PlaybackRestrictionPolicy? = builder.playbackRestrictionPolicy

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetPlaybackRestrictionPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPlaybackRestrictionPolicyResponse(")
        append("playbackRestrictionPolicy=$playbackRestrictionPolicy")
        append(")")
    }

    /**
     * A null policy hashes to 0; otherwise the hash is the policy's own, so it matches equals.
     */
    override fun hashCode(): Int = playbackRestrictionPolicy.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetPlaybackRestrictionPolicyResponse

        if (playbackRestrictionPolicy != other.playbackRestrictionPolicy) return false

        return true
    }

    @SdkDsl
    class Builder {
        var playbackRestrictionPolicy: PlaybackRestrictionPolicy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPlaybackRestrictionPolicyResponse = GetPlaybackRestrictionPolicyResponse(this)

        /**
         * Returns the builder unchanged, since the only field may be null.
         */
        internal fun correctErrors(): Builder = this
    }
}
