/*
 * Describes a channel resource with fourteen fields. All are nullable except the two Booleans
 * authorized and insecureIngest, which the Builder starts at false. Callers set fields inside the
 * companion invoke block, and build passes the Builder to the private constructor, which copies
 * each value. No field is checked, so building always succeeds. equals, hashCode and toString each
 * visit the fields in declaration order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A channel resource. */
class Channel private constructor(builder: Builder) {
    val adConfigurationArn: String? = builder.adConfigurationArn
    val arn: String? = builder.arn
    /**
     * Never null: an unset builder value reads as false, so an absent flag and an explicit false
     * look the same here.
     */
    val authorized: Boolean = builder.authorized
    val containerFormat: ContainerFormat? = builder.containerFormat
    val ingestEndpoint: String? = builder.ingestEndpoint
    val insecureIngest: Boolean = builder.insecureIngest
    val latencyMode: ChannelLatencyMode? = builder.latencyMode
    val name: String? = builder.name
    val playbackRestrictionPolicyArn: String? = builder.playbackRestrictionPolicyArn
    val playbackUrl: String? = builder.playbackUrl
    val preset: TranscodePreset? = builder.preset
    val recordingConfigurationArn: String? = builder.recordingConfigurationArn
    val tags: Map<String, String>? = builder.tags
    val type: ChannelType? = builder.type

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Channel = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Channel(")
        append("adConfigurationArn=$adConfigurationArn,")
        append("arn=$arn,")
        append("authorized=$authorized,")
        append("containerFormat=$containerFormat,")
        append("ingestEndpoint=$ingestEndpoint,")
        append("insecureIngest=$insecureIngest,")
        append("latencyMode=$latencyMode,")
        append("name=$name,")
        append("playbackRestrictionPolicyArn=$playbackRestrictionPolicyArn,")
        append("playbackUrl=$playbackUrl,")
        append("preset=$preset,")
        append("recordingConfigurationArn=$recordingConfigurationArn,")
        append("tags=$tags,")
        append("type=$type")
        append(")")
    }

    /**
     * Booleans hash as on the JVM, 1231 for true and 1237 for false. Enum fields hash by identity,
     * so the result can differ between JVM runs when latencyMode, containerFormat or type is set.
     * Example: with only authorized true set, the running value is 1231 after authorized, 38161
     * after containerFormat, 1182991 after ingestEndpoint and 36673958 after insecureIngest.
     */
    override fun hashCode(): Int {
        var result = adConfigurationArn.hashCode()
        result = 31 * result + arn.hashCode()
        result = 31 * result + authorized.hashCode()
        result = 31 * result + containerFormat.hashCode()
        result = 31 * result + ingestEndpoint.hashCode()
        result = 31 * result + insecureIngest.hashCode()
        result = 31 * result + latencyMode.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + playbackRestrictionPolicyArn.hashCode()
        result = 31 * result + playbackUrl.hashCode()
        result = 31 * result + preset.hashCode()
        result = 31 * result + recordingConfigurationArn.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check above ensures this cast cannot fail.
        other as Channel

        if (adConfigurationArn != other.adConfigurationArn) return false
        if (arn != other.arn) return false
        if (authorized != other.authorized) return false
        if (containerFormat != other.containerFormat) return false
        if (ingestEndpoint != other.ingestEndpoint) return false
        if (insecureIngest != other.insecureIngest) return false
        if (latencyMode != other.latencyMode) return false
        if (name != other.name) return false
        if (playbackRestrictionPolicyArn != other.playbackRestrictionPolicyArn) return false
        if (playbackUrl != other.playbackUrl) return false
        if (preset != other.preset) return false
        if (recordingConfigurationArn != other.recordingConfigurationArn) return false
        if (tags != other.tags) return false
        if (type != other.type) return false

        return true
    }

    @SdkDsl
    class Builder {
        var adConfigurationArn: String? = null
        var arn: String? = null
        var authorized: Boolean = false
        var containerFormat: ContainerFormat? = null
        var ingestEndpoint: String? = null
        var insecureIngest: Boolean = false
        var latencyMode: ChannelLatencyMode? = null
        var name: String? = null
        var playbackRestrictionPolicyArn: String? = null
        var playbackUrl: String? = null
        var preset: TranscodePreset? = null
        var recordingConfigurationArn: String? = null
        var tags: Map<String, String>? = null
        var type: ChannelType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Channel = Channel(this)

        /**
         * A no-op, since every Channel field either may be null or has a default.
         */
        internal fun correctErrors(): Builder = this
    }
}
