/*
 * Describes a playback key pair through four optional fields, arn, fingerprint, name and tags, set
 * in a DSL block on a Builder and copied by the private constructor without checks. Equality,
 * hashing and toString all cover the four fields in that order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A playback key pair. */
class PlaybackKeyPair private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val fingerprint: String? = builder.fingerprint
    val name: String? = builder.name
    /**
     * The builder's map is stored as passed, not copied, so changing a mutable map afterwards
     * alters equals and hashCode.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PlaybackKeyPair = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PlaybackKeyPair(")
        append("arn=$arn,")
        append("fingerprint=$fingerprint,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null adds 0, and a map hashes to the sum of its entries' hashes, so null and empty
        // tags both contribute 0.
        var result = arn.hashCode()
        result = 31 * result + fingerprint.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlaybackKeyPair

        if (arn != other.arn) return false
        if (fingerprint != other.fingerprint) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var fingerprint: String? = null
        var name: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PlaybackKeyPair = PlaybackKeyPair(this)

        internal fun correctErrors(): Builder = this
    }
}
