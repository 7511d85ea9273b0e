/*
 * Holds the lists of audio and video settings, both required at build. A DSL block fills a
 * Builder. When correctErrors runs before build, it replaces a missing list with an empty one, so
 * the private constructor's requireNotNull checks pass instead of throwing.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Audio and video settings of every track of an ingested stream. */
class IngestConfigurations private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException when the list is null; an empty list is accepted.
     */
    val audioConfigurations: List<AudioConfiguration> = requireNotNull(builder.audioConfigurations) { "A non-null value must be provided for audioConfigurations" }
    val videoConfigurations: List<VideoConfiguration> = requireNotNull(builder.videoConfigurations) { "A non-null value must be provided for videoConfigurations" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): IngestConfigurations = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IngestConfigurations(")
        append("audioConfigurations=$audioConfigurations,")
        append("videoConfigurations=$videoConfigurations")
        append(")")
    }

    override fun hashCode(): Int {
        // Lists hash by their elements in order, and an empty list hashes to 1, so two empty lists
        // give 31 * 1 + 1 = 32.
        var result = audioConfigurations.hashCode()
        result = 31 * result + videoConfigurations.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IngestConfigurations

        // List equality goes element by element, in order, through each configuration's own
        // equals.
        if (audioConfigurations != other.audioConfigurations) return false
        if (videoConfigurations != other.videoConfigurations) return false

        return true
    }

    @SdkDsl
    class Builder {
        var audioConfigurations: List<AudioConfiguration>? = null
        var videoConfigurations: List<VideoConfiguration>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IngestConfigurations = IngestConfigurations(this)

        internal fun correctErrors(): Builder {
            if (audioConfigurations == null) audioConfigurations = emptyList()
            if (videoConfigurations == null) videoConfigurations = emptyList()
            return this
        }
    }
}
