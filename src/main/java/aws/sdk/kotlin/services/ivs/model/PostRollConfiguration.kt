/*
 * Holds an ad-break setting for the end of a stream as two non-null values, durationSeconds and
 * enabled, built through the companion invoke and its Builder. Unset fields arrive as 0 and false
 * rather than null, so an untouched builder still yields a complete object.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Ad break set at the end of a stream. */
class PostRollConfiguration private constructor(builder: Builder) {
    val durationSeconds: Int = builder.durationSeconds
    val enabled: Boolean = builder.enabled

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PostRollConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PostRollConfiguration(")
        append("durationSeconds=$durationSeconds,")
        append("enabled=$enabled")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: durationSeconds 30 and enabled true give 31 * 30 + 1231 = 2161, since Boolean
        // true hashes to 1231 and an Int hashes to itself.
        var result = durationSeconds.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostRollConfiguration

        if (durationSeconds != other.durationSeconds) return false
        if (enabled != other.enabled) return false

        return true
    }

    @SdkDsl
    class Builder {
        /**
         * These defaults mean build() can never fail for a missing value.
         */
        var durationSeconds: Int = 0
        var enabled: Boolean = false

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PostRollConfiguration = PostRollConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
