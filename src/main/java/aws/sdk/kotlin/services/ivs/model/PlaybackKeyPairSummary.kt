/*
 * Summarises a playback key pair with three optional fields, arn, name and tags, set on a Builder
 * through a DSL block and copied by the private constructor without validation. It is a separate
 * class from PlaybackKeyPair, so the javaClass check keeps the two from comparing equal even with
 * the same arn.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Summary of a playback key pair. */
class PlaybackKeyPairSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val name: String? = builder.name
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PlaybackKeyPairSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PlaybackKeyPairSummary(")
        append("arn=$arn,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    /**
     * All three null gives 0; arn "a" alone gives 97 * 31 * 31 = 93217.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlaybackKeyPairSummary

        // Returns false at the first differing field, checking arn, then name, then tags.
        if (arn != other.arn) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var name: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PlaybackKeyPairSummary = PlaybackKeyPairSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
