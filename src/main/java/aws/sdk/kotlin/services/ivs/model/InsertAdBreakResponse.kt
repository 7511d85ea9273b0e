/*
 * Wraps the adBreakId returned by InsertAdBreak, which may be null; the companion invoke runs a
 * DSL block on a Builder and the private constructor copies the field.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the InsertAdBreak operation. */
class InsertAdBreakResponse private constructor(builder: Builder) {
    val adBreakId: String? = builder.adBreakId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): InsertAdBreakResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InsertAdBreakResponse(")
        append("adBreakId=$adBreakId")
        append(")")
    }

    /**
     * A null id hashes to 0; otherwise the result is the string's own hash.
     */
    override fun hashCode(): Int = adBreakId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InsertAdBreakResponse

        // Ids are compared by string content, not identity.
        if (adBreakId != other.adBreakId) return false

        return true
    }

    @SdkDsl
    class Builder {
        var adBreakId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InsertAdBreakResponse = InsertAdBreakResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
