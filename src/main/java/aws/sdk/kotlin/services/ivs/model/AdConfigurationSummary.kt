/*
 * Holds an immutable summary of an ad configuration, created only through the nested Builder.
 * Callers fill a Builder inside the block given to the companion invoke or to copy, and build
 * passes that Builder to the private constructor, which reads each field once. The constructor
 * throws if arn or mediaTailorPlaybackConfigurations is still null; the other three properties may
 * stay null. correctErrors puts defaults into those two required fields so that build can succeed
 * on partial data. equals, hashCode and toString all cover the same five properties in declaration
 * order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An ad-configuration resource summary.
 *
 * @param arn ARN of the ad configuration.
 * @param mediaTailorPlaybackConfigurations Configuration of the original AWS Elemental MediaTailor playback configuration.
 * @param name Name of the ad configuration.
 * @param postRollConfiguration Ad break configuration set at the end of the stream.
 * @param tags Tags attached to the ad configuration resource, as `string:string` (key:value) maps.
 */
public class AdConfigurationSummary private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's arn was
     * never set.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * Only null fails here; an empty list passes the check.
     */
    public val mediaTailorPlaybackConfigurations: List<aws.sdk.kotlin.services.ivs.model.MediaTailorPlaybackConfiguration> = requireNotNull(builder.mediaTailorPlaybackConfigurations) { "A non-null value must be provided for mediaTailorPlaybackConfigurations" }
    public val name: kotlin.String? = builder.name
    public val postRollConfiguration: aws.sdk.kotlin.services.ivs.model.PostRollConfiguration? = builder.postRollConfiguration
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds it, so a missing required field shows up
         * here as an exception.
         */
        public operator fun invoke(block: Builder.() -> Unit): AdConfigurationSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AdConfigurationSummary(")
        append("arn=$arn,")
        append("mediaTailorPlaybackConfigurations=$mediaTailorPlaybackConfigurations,")
        append("name=$name,")
        append("postRollConfiguration=$postRollConfiguration,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (mediaTailorPlaybackConfigurations.hashCode())
        // Kotlin's Any?.hashCode() returns 0 for null, so a null name, postRollConfiguration or
        // tags adds 0 instead of throwing.
        result = 31 * result + (name.hashCode())
        result = 31 * result + (postRollConfiguration.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdConfigurationSummary

        if (arn != other.arn) return false
        if (mediaTailorPlaybackConfigurations != other.mediaTailorPlaybackConfigurations) return false
        if (name != other.name) return false
        if (postRollConfiguration != other.postRollConfiguration) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Builder(this) carries over the same list and map references, so the result shares them with
     * this instance; build then checks the required fields again after block runs.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AdConfigurationSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var mediaTailorPlaybackConfigurations: List<aws.sdk.kotlin.services.ivs.model.MediaTailorPlaybackConfiguration>? = null
        public var name: kotlin.String? = null
        public var postRollConfiguration: aws.sdk.kotlin.services.ivs.model.PostRollConfiguration? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AdConfigurationSummary) : this() {
            this.arn = x.arn
            this.mediaTailorPlaybackConfigurations = x.mediaTailorPlaybackConfigurations
            this.name = x.name
            this.postRollConfiguration = x.postRollConfiguration
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): AdConfigurationSummary = AdConfigurationSummary(this)

        // Builds a PostRollConfiguration from block through its companion invoke and replaces any
        // value set earlier.
        public fun postRollConfiguration(block: PostRollConfiguration.Builder.() -> kotlin.Unit): kotlin.Unit {
            this.postRollConfiguration = aws.sdk.kotlin.services.ivs.model.PostRollConfiguration.invoke(block)
        }

        // Fills only the two required fields when they are null, arn with an empty string and the
        // list with an empty list, leaves the optional fields untouched, and returns the same
        // builder so build can follow.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (mediaTailorPlaybackConfigurations == null) mediaTailorPlaybackConfigurations = emptyList()
            return this
        }
    }
}
