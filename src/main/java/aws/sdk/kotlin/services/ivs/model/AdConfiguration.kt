/*
 * Holds an ad-configuration resource built from a mutable Builder. The constructor copies each
 * builder field and rejects a null arn or a null configuration list. correctErrors can fill those
 * two first so that build succeeds. equals, hashCode and toString cover all five fields in the
 * same order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An ad-configuration resource. */
class AdConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's arn is
     * still null.
     */
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    val mediaTailorPlaybackConfigurations: List<MediaTailorPlaybackConfiguration> = requireNotNull(builder.mediaTailorPlaybackConfigurations) { "A non-null value must be provided for mediaTailorPlaybackConfigurations" }
    val name: String? = builder.name
    val postRollConfiguration: PostRollConfiguration? = builder.postRollConfiguration
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): AdConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AdConfiguration(")
        append("arn=$arn,")
        append("mediaTailorPlaybackConfigurations=$mediaTailorPlaybackConfigurations,")
        append("name=$name,")
        append("postRollConfiguration=$postRollConfiguration,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Null fields add 0 through Kotlin's nullable hashCode. Example: arn "a" (97), an empty list
     * (1) and three nulls give 97, then 3008, 93248, 2890688 and finally 89611328.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + mediaTailorPlaybackConfigurations.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + postRollConfiguration.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also returns false for a null other, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as AdConfiguration

        if (arn != other.arn) return false
        if (mediaTailorPlaybackConfigurations != other.mediaTailorPlaybackConfigurations) return false
        if (name != other.name) return false
        if (postRollConfiguration != other.postRollConfiguration) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var mediaTailorPlaybackConfigurations: List<MediaTailorPlaybackConfiguration>? = null
        var name: String? = null
        var postRollConfiguration: PostRollConfiguration? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AdConfiguration = AdConfiguration(this)

        /**
         * Replaces only the two values the constructor requires. A present arn or list and every
         * optional field are left untouched.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (mediaTailorPlaybackConfigurations == null) mediaTailorPlaybackConfigurations = emptyList()
            return this
        }
    }
}
