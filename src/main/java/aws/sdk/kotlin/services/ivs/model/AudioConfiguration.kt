/*
 * Holds immutable audio-rendition settings, created through the nested Builder by the companion
 * invoke or by copy. channels, sampleRate and targetBitrate are non-null Longs that default to 0
 * in the Builder, so build never fails, and an unset number reads as 0, the same as an explicit 0.
 * codec and track may stay null. equals, hashCode and toString all use the five properties in
 * declaration order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Object specifying audio-rendition configuration settings.
 *
 * @param channels Number of audio channels.
 * @param codec Codec for this rendition.
 * @param sampleRate Audio sample rate in Hz.
 * @param targetBitrate Audio bitrate in bits per second.
 * @param track Track to use, for audio with multiple tracks.
 */
public class AudioConfiguration private constructor(builder: Builder) {
    public val channels: kotlin.Long = builder.channels
    public val codec: kotlin.String? = builder.codec
    public val sampleRate: kotlin.Long = builder.sampleRate
    public val targetBitrate: kotlin.Long = builder.targetBitrate
    public val track: kotlin.String? = builder.track

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AudioConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AudioConfiguration(")
        append("channels=$channels,")
        append("codec=$codec,")
        append("sampleRate=$sampleRate,")
        append("targetBitrate=$targetBitrate,")
        append("track=$track")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, and a null codec or track adds 0. For
        // example, with channels = 2 and codec null, result is 2 and then 31 * 2 + 0 = 62.
        var result = channels.hashCode()
        result = 31 * result + (codec.hashCode())
        result = 31 * result + (sampleRate.hashCode())
        result = 31 * result + (targetBitrate.hashCode())
        result = 31 * result + (track.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioConfiguration

        // Stops at the first field that differs; Long fields compare by value.
        if (channels != other.channels) return false
        if (codec != other.codec) return false
        if (sampleRate != other.sampleRate) return false
        if (targetBitrate != other.targetBitrate) return false
        if (track != other.track) return false

        return true
    }

    /**
     * Starts from the current values, so copy { sampleRate = 48000 } keeps the other four fields
     * unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AudioConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // A default of 0 instead of null means no numeric field has to be set before build.
        public var channels: kotlin.Long = 0
        public var codec: kotlin.String? = null
        public var sampleRate: kotlin.Long = 0
        public var targetBitrate: kotlin.Long = 0
        public var track: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AudioConfiguration) : this() {
            this.channels = x.channels
            this.codec = x.codec
            this.sampleRate = x.sampleRate
            this.targetBitrate = x.targetBitrate
            this.track = x.track
        }

        @PublishedApi
        internal fun build(): AudioConfiguration = AudioConfiguration(this)

        // Returns the builder unchanged, since no field is required and there is nothing to fill
        // in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
