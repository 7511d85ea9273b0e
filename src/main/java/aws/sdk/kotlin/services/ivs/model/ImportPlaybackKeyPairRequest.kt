/*
 * Holds the arguments of ImportPlaybackKeyPair: required publicKeyMaterial plus optional name and
 * tags. A DSL block fills a Builder, and build passes it to the private constructor. Only
 * publicKeyMaterial is checked there, so a request can exist with neither name nor tags.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Request of the ImportPlaybackKeyPair operation. */
class ImportPlaybackKeyPairRequest private constructor(builder: Builder) {
    val name: String? = builder.name
    val publicKeyMaterial: String = requireNotNull(builder.publicKeyMaterial) { "A non-null value must be provided for publicKeyMaterial" }
    /**
     * Keeps the map given to the builder, not a copy, so later changes to a mutable map passed in
     * show up in equals and hashCode.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ImportPlaybackKeyPairRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ImportPlaybackKeyPairRequest(")
        append("name=$name,")
        // The key material is printed in full along with the other fields.
        append("publicKeyMaterial=$publicKeyMaterial,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + publicKeyMaterial.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportPlaybackKeyPairRequest

        if (name != other.name) return false
        if (publicKeyMaterial != other.publicKeyMaterial) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var name: String? = null
        var publicKeyMaterial: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ImportPlaybackKeyPairRequest = ImportPlaybackKeyPairRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
