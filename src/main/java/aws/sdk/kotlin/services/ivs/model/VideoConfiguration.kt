/*
 * Holds a stream's video settings as an immutable value built through the companion invoke, which
 * applies a DSL block to a fresh Builder and copies its seven fields. The three text fields are
 * nullable. The four numeric fields are plain Long with a builder default of 0, so an unset number
 * and an explicit 0 cannot be told apart. toString, hashCode and equals all use the same seven
 * fields in declaration order.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Video settings of an ingested stream. */
class VideoConfiguration private constructor(builder: Builder) {
    val codec: String? = builder.codec
    val encoder: String? = builder.encoder
    val targetBitrate: Long = builder.targetBitrate
    val targetFramerate: Long = builder.targetFramerate
    val track: String? = builder.track
    val videoHeight: Long = builder.videoHeight
    val videoWidth: Long = builder.videoWidth

    companion object {
        operator fun invoke(block: Builder.() -> Unit): VideoConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VideoConfiguration(")
        append("codec=$codec,")
        append("encoder=$encoder,")
        append("targetBitrate=$targetBitrate,")
        append("targetFramerate=$targetFramerate,")
        append("track=$track,")
        append("videoHeight=$videoHeight,")
        append("videoWidth=$videoWidth")
        append(")")
    }

    /**
     * Null text fields hash to 0, and so does 0L, so a default-built instance with every field
     * unset hashes to 0.
     */
    override fun hashCode(): Int {
        var result = codec.hashCode()
        result = 31 * result + encoder.hashCode()
        result = 31 * result + targetBitrate.hashCode()
        result = 31 * result + targetFramerate.hashCode()
        result = 31 * result + track.hashCode()
        result = 31 * result + videoHeight.hashCode()
        result = 31 * result + videoWidth.hashCode()
        return result
    }

    /**
     * Fields are compared one by one, returning false at the first difference; the Long fields
     * compare by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoConfiguration

        if (codec != other.codec) return false
        if (encoder != other.encoder) return false
        if (targetBitrate != other.targetBitrate) return false
        if (targetFramerate != other.targetFramerate) return false
        if (track != other.track) return false
        if (videoHeight != other.videoHeight) return false
        if (videoWidth != other.videoWidth) return false

        return true
    }

    @SdkDsl
    class Builder {
        var codec: String? = null
        var encoder: String? = null
        var targetBitrate: Long = 0
        var targetFramerate: Long = 0
        var track: String? = null
        var videoHeight: Long = 0
        var videoWidth: Long = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VideoConfiguration = VideoConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
