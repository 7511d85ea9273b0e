/*
 * Wraps the one required playbackConfigurationArn of a MediaTailor playback configuration, set
 * through a DSL block on a Builder and checked for null by the private constructor. When
 * correctErrors is called before build, it swaps a null ARN for an empty string, so build returns
 * an object instead of throwing.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A MediaTailor playback configuration that an ad configuration uses. */
class MediaTailorPlaybackConfiguration private constructor(builder: Builder) {
    val playbackConfigurationArn: String = requireNotNull(builder.playbackConfigurationArn) { "A non-null value must be provided for playbackConfigurationArn" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): MediaTailorPlaybackConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("MediaTailorPlaybackConfiguration(")
        append("playbackConfigurationArn=$playbackConfigurationArn")
        append(")")
    }

    override fun hashCode(): Int {
        // The result is just the ARN's string hash; no 31 multiplier applies with a single field.
        var result = playbackConfigurationArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaTailorPlaybackConfiguration

        if (playbackConfigurationArn != other.playbackConfigurationArn) return false

        return true
    }

    @SdkDsl
    class Builder {
        var playbackConfigurationArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MediaTailorPlaybackConfiguration = MediaTailorPlaybackConfiguration(this)

        internal fun correctErrors(): Builder {
            // Only null is replaced; a value already set is left alone.
            if (playbackConfigurationArn == null) playbackConfigurationArn = ""
            return this
        }
    }
}
