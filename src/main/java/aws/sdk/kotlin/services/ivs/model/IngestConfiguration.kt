/*
 * Pairs an optional AudioConfiguration with an optional VideoConfiguration, both set in a DSL
 * block on a Builder and copied by the private constructor. Neither is required, so an instance
 * built from an empty block is valid and has both fields null.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Audio and video settings of an ingested stream. */
class IngestConfiguration private constructor(builder: Builder) {
    val audio: AudioConfiguration? = builder.audio
    val video: VideoConfiguration? = builder.video

    companion object {
        operator fun invoke(block: Builder.() -> Unit): IngestConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IngestConfiguration(")
        append("audio=$audio,")
        append("video=$video")
        append(")")
    }

    override fun hashCode(): Int {
        var result = audio.hashCode()
        // With both fields null the hash is 31 * 0 + 0 = 0; otherwise each part's own hashCode
        // decides the result.
        result = 31 * result + video.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IngestConfiguration

        if (audio != other.audio) return false
        // Audio is compared first; a mismatch there returns before video is looked at.
        if (video != other.video) return false

        return true
    }

    @SdkDsl
    class Builder {
        var audio: AudioConfiguration? = null
        var video: VideoConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IngestConfiguration = IngestConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
