/*
 * Carries the optional StreamKey returned by GetStreamKey, created through a DSL block run on a
 * Builder whose value the private constructor copies.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the GetStreamKey operation. */
class GetStreamKeyResponse private constructor(builder: Builder) {
    val streamKey: StreamKey? = builder.streamKey

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetStreamKeyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetStreamKeyResponse(")
        // Prints the StreamKey through its own toString, so what appears here depends on that
        // class.
        append("streamKey=$streamKey")
        append(")")
    }

    override fun hashCode(): Int = streamKey.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetStreamKeyResponse

        // Compares through StreamKey's equals; two responses that both hold null are equal.
        if (streamKey != other.streamKey) return false

        return true
    }

    @SdkDsl
    class Builder {
        var streamKey: StreamKey? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetStreamKeyResponse = GetStreamKeyResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
