/*
 * Wraps the optional StreamSession result of GetStreamSession, built by running a DSL block on a
 * Builder and copying its one field in the private constructor.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the GetStreamSession operation. */
class GetStreamSessionResponse private constructor(builder: Builder) {
    val streamSession: StreamSession? = builder.streamSession

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetStreamSessionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetStreamSessionResponse(")
        append("streamSession=$streamSession")
        append(")")
    }

    /**
     * A response with no session hashes to 0.
     */
    override fun hashCode(): Int = streamSession.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means only another GetStreamSessionResponse can
        // match; the class is final, so no subclass exists anyway.
        if (javaClass != other?.javaClass) return false

        other as GetStreamSessionResponse

        if (streamSession != other.streamSession) return false

        return true
    }

    @SdkDsl
    class Builder {
        var streamSession: StreamSession? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetStreamSessionResponse = GetStreamSessionResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
