/*
 * Holds a channel's multitrack input settings: a non-null enabled flag plus optional
 * maximumResolution and policy enums, set in a DSL block on a Builder and copied by the private
 * constructor. Since the builder's flag starts at false, an empty block gives a disabled
 * configuration with both enums null.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Multitrack input settings of a channel. */
class MultitrackInputConfiguration private constructor(builder: Builder) {
    /**
     * Never null: the builder's field is a plain Boolean with a false default, so no check is
     * needed.
     */
    val enabled: Boolean = builder.enabled
    val maximumResolution: MultitrackMaximumResolution? = builder.maximumResolution
    val policy: MultitrackPolicy? = builder.policy

    companion object {
        operator fun invoke(block: Builder.() -> Unit): MultitrackInputConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("MultitrackInputConfiguration(")
        append("enabled=$enabled,")
        append("maximumResolution=$maximumResolution,")
        append("policy=$policy")
        append(")")
    }

    override fun hashCode(): Int {
        // On the JVM true hashes to 1231 and false to 1237, so a disabled configuration with both
        // enums null gives (1237 * 31 + 0) * 31 + 0 = 1188757.
        var result = enabled.hashCode()
        result = 31 * result + maximumResolution.hashCode()
        result = 31 * result + policy.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultitrackInputConfiguration

        if (enabled != other.enabled) return false
        if (maximumResolution != other.maximumResolution) return false
        if (policy != other.policy) return false

        return true
    }

    @SdkDsl
    class Builder {
        var enabled: Boolean = false
        var maximumResolution: MultitrackMaximumResolution? = null
        var policy: MultitrackPolicy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MultitrackInputConfiguration = MultitrackInputConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
