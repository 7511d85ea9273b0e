/*
 * Holds the channel and stream key that a channel-creation call returns, as an immutable value
 * whose private constructor is reached only through the nested Builder. Callers fill a Builder
 * through the companion invoke or through copy, and build then reads its fields into a new
 * instance. equals, hashCode and toString all cover both fields.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateChannelResponse private constructor(builder: Builder) {
    /**
     * The channel that has been created.
     */
    val channel: Channel? = builder.channel

    /**
     * The stream-key for the channel that has been created.
     */
    val streamKey: StreamKey? = builder.streamKey

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateChannelResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateChannelResponse(")
        append("channel=$channel,")
        append("streamKey=$streamKey")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 and each later field is added after multiplying by 31, so a
        // response with both fields null hashes to 0.
        var result = channel?.hashCode() ?: 0
        result = 31 * result + (streamKey?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateChannelResponse

        if (channel != other.channel) return false
        if (streamKey != other.streamKey) return false

        return true
    }

    /**
     * The Builder starts from this instance's fields, so any field the block leaves alone keeps
     * its value, and this instance is not changed.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateChannelResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        var channel: Channel? = null

        var streamKey: StreamKey? = null

        @PublishedApi
        internal constructor(x: CreateChannelResponse) : this() {
            this.channel = x.channel
            this.streamKey = x.streamKey
        }

        @PublishedApi
        internal fun build(): CreateChannelResponse = CreateChannelResponse(this)

        /**
         * The channel that has been created.
         */
        fun channel(block: Channel.Builder.() -> Unit) {
            // Replaces any channel set earlier with a newly built one instead of merging into it.
            this.channel = Channel.invoke(block)
        }

        /**
         * The stream-key for the channel that has been created.
         */
        fun streamKey(block: StreamKey.Builder.() -> Unit) {
            this.streamKey = StreamKey.invoke(block)
        }

        // Returns the builder unchanged, since no field is adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
