package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable snapshot of a Builder: each property is read once at construction, so later changes to
 * the builder do not reach an already built request.
 */
class CreateChannelRequest private constructor(builder: Builder) {
    val adConfigurationArn: String? = builder.adConfigurationArn

    /**
     * Whether the channel is private (enabled for playback authorization). Default: false.
     */
    val authorized: Boolean = builder.authorized

    /**
     * Indicates which container format will be used for the channel.
     */
    val containerFormat: ContainerFormat? = builder.containerFormat

    /**
     * Whether the channel allows insecure ingest. Default: false.
     */
    val insecureIngest: Boolean = builder.insecureIngest

    /**
     * Channel latency mode.
     */
    val latencyMode: ChannelLatencyMode? = builder.latencyMode

    /**
     * Object specifying multitrack input configuration.
     */
    val multitrackInputConfiguration: MultitrackInputConfiguration? = builder.multitrackInputConfiguration

    /**
     * Channel name.
     */
    val name: String? = builder.name

    /**
     * Playback-restriction-policy ARN.
     */
    val playbackRestrictionPolicyArn: String? = builder.playbackRestrictionPolicyArn

    /**
     * Optional transcode preset for the channel.
     */
    val preset: TranscodePreset? = builder.preset

    /**
     * Recording-configuration ARN.
     */
    val recordingConfigurationArn: String? = builder.recordingConfigurationArn

    /**
     * Tags for the channel, as key:value pairs.
     */
    val tags: Map<String, String>? = builder.tags

    /**
     * Channel type, which determines the allowable resolution and bitrate.
     */
    val type: ChannelType? = builder.type

    companion object {
        /**
         * Lets callers write CreateChannelRequest { name = ... }; fields left unset keep the
         * builder defaults, false for the two flags and null for the rest.
         */
        operator fun invoke(block: Builder.() -> Unit): CreateChannelRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateChannelRequest(")
        append("adConfigurationArn=$adConfigurationArn,")
        append("authorized=$authorized,")
        append("containerFormat=$containerFormat,")
        append("insecureIngest=$insecureIngest,")
        append("latencyMode=$latencyMode,")
        append("multitrackInputConfiguration=$multitrackInputConfiguration,")
        append("name=$name,")
        append("playbackRestrictionPolicyArn=$playbackRestrictionPolicyArn,")
        append("preset=$preset,")
        append("recordingConfigurationArn=$recordingConfigurationArn,")
        append("tags=$tags,")
        append("type=$type")
        append(")")
    }

    /**
     * Must cover the same fields as equals so that equal requests hash alike. Each step is 31 *
     * result + field hash, with null giving 0 and Int overflow wrapping silently; e.g. a null ARN
     * then authorized = true gives 31 * 0 + 1231 = 1231 before the next field.
     */
    override fun hashCode(): Int {
        var result = adConfigurationArn?.hashCode() ?: 0
        result = 31 * result + authorized.hashCode()
        result = 31 * result + (containerFormat?.hashCode() ?: 0)
        result = 31 * result + insecureIngest.hashCode()
        result = 31 * result + (latencyMode?.hashCode() ?: 0)
        result = 31 * result + (multitrackInputConfiguration?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (playbackRestrictionPolicyArn?.hashCode() ?: 0)
        result = 31 * result + (preset?.hashCode() ?: 0)
        result = 31 * result + (recordingConfigurationArn?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateChannelRequest

        if (adConfigurationArn != other.adConfigurationArn) return false
        if (authorized != other.authorized) return false
        if (containerFormat != other.containerFormat) return false
        if (insecureIngest != other.insecureIngest) return false
        if (latencyMode != other.latencyMode) return false
        if (multitrackInputConfiguration != other.multitrackInputConfiguration) return false
        if (name != other.name) return false
        if (playbackRestrictionPolicyArn != other.playbackRestrictionPolicyArn) return false
        if (preset != other.preset) return false
        if (recordingConfigurationArn != other.recordingConfigurationArn) return false
        // Map equality compares entries, so two tag maps holding the same pairs match regardless
        // of insertion order; null matches only null.
        if (tags != other.tags) return false
        if (type != other.type) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CreateChannelRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        var adConfigurationArn: String? = null

        /**
         * Whether the channel is private (enabled for playback authorization). Default: false.
         */
        var authorized: Boolean = false

        /**
         * Indicates which container format will be used for the channel.
         */
        var containerFormat: ContainerFormat? = null

        /**
         * Whether the channel allows insecure ingest. Default: false.
         */
        var insecureIngest: Boolean = false

        /**
         * Channel latency mode.
         */
        var latencyMode: ChannelLatencyMode? = null

        /**
         * Object specifying multitrack input configuration.
         */
        var multitrackInputConfiguration: MultitrackInputConfiguration? = null

        /**
         * Channel name.
         */
        var name: String? = null

        /**
         * Playback-restriction-policy ARN.
         */
        var playbackRestrictionPolicyArn: String? = null

        /**
         * Optional transcode preset for the channel.
         */
        var preset: TranscodePreset? = null

        /**
         * Recording-configuration ARN.
         */
        var recordingConfigurationArn: String? = null

        /**
         * Tags for the channel, as key:value pairs.
         */
        var tags: Map<String, String>? = null

        /**
         * Channel type, which determines the allowable resolution and bitrate.
         */
        var type: ChannelType? = null

        // Every property must be copied here, or copy() would silently reset the one left out to
        // its default.
        @PublishedApi
        internal constructor(x: CreateChannelRequest) : this() {
            this.adConfigurationArn = x.adConfigurationArn
            this.authorized = x.authorized
            this.containerFormat = x.containerFormat
            this.insecureIngest = x.insecureIngest
            this.latencyMode = x.latencyMode
            this.multitrackInputConfiguration = x.multitrackInputConfiguration
            this.name = x.name
            this.playbackRestrictionPolicyArn = x.playbackRestrictionPolicyArn
            this.preset = x.preset
            this.recordingConfigurationArn = x.recordingConfigurationArn
            this.tags = x.tags
            this.type = x.type
        }

        // Performs no validation: fields left unset are carried into the request as null or false.
        @PublishedApi
        internal fun build(): CreateChannelRequest = CreateChannelRequest(this)

        /**
         * Object specifying multitrack input configuration.
         */
        fun multitrackInputConfiguration(block: MultitrackInputConfiguration.Builder.() -> Unit) {
            // Replaces any earlier multitrackInputConfiguration wholesale; fields set in block are
            // not merged into an existing value.
            this.multitrackInputConfiguration = MultitrackInputConfiguration.invoke(block)
        }

        // Returns the builder unchanged; no field is adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
