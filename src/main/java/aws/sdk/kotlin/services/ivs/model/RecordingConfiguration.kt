/*
 * Holds a recording configuration made of an arn, a name, tags and two nested configuration
 * objects, all optional. The companion invoke runs a block against a new Builder and builds it,
 * and the private constructor copies each field once, so the result does not change afterward.
 * equals and hashCode delegate to the nested DestinationConfiguration and ThumbnailConfiguration,
 * so two instances match only if those objects' own equals says so.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A recording configuration. */
class RecordingConfiguration private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val destinationConfiguration: DestinationConfiguration? = builder.destinationConfiguration
    val name: String? = builder.name
    val tags: Map<String, String>? = builder.tags
    val thumbnailConfiguration: ThumbnailConfiguration? = builder.thumbnailConfiguration

    companion object {
        operator fun invoke(block: Builder.() -> Unit): RecordingConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RecordingConfiguration(")
        append("arn=$arn,")
        append("destinationConfiguration=$destinationConfiguration,")
        append("name=$name,")
        append("tags=$tags,")
        append("thumbnailConfiguration=$thumbnailConfiguration")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with the multiplier 31. Reordering these lines
        // changes every hash value, although equal objects would still hash alike.
        var result = arn.hashCode()
        result = 31 * result + destinationConfiguration.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + thumbnailConfiguration.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass or any other type never matches, and null fails here too, because
        // other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as RecordingConfiguration

        if (arn != other.arn) return false
        if (destinationConfiguration != other.destinationConfiguration) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (thumbnailConfiguration != other.thumbnailConfiguration) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var destinationConfiguration: DestinationConfiguration? = null
        var name: String? = null
        var tags: Map<String, String>? = null
        var thumbnailConfiguration: ThumbnailConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RecordingConfiguration = RecordingConfiguration(this)

        /**
         * No field needs a default, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
