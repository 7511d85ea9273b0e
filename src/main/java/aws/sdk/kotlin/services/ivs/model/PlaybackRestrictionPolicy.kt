/*
 * Holds an immutable snapshot of a playback restriction policy's six optional fields, filled
 * through a mutable Builder. A caller passes a configuration lambda to the companion invoke, which
 * creates a Builder, runs the lambda on it and hands it to the private constructor, which copies
 * each field once. After that the object never changes. toString, hashCode and equals all read the
 * same six fields in the same order, so two instances built with equal values compare equal and
 * hash alike.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A playback restriction policy. */
class PlaybackRestrictionPolicy private constructor(builder: Builder) {
    /**
     * Every field may be null, because the constructor does no check and applies no default; null
     * here means the builder never set the field.
     */
    val allowedCountries: List<String>? = builder.allowedCountries
    val allowedOrigins: List<String>? = builder.allowedOrigins
    val arn: String? = builder.arn
    val enableStrictOriginEnforcement: Boolean? = builder.enableStrictOriginEnforcement
    val name: String? = builder.name
    val tags: Map<String, String>? = builder.tags

    companion object {
        /**
         * The Builder constructor is internal, so from outside the module this is how an instance
         * is made: the block runs against a fresh Builder and build() is called right after it.
         */
        operator fun invoke(block: Builder.() -> Unit): PlaybackRestrictionPolicy = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PlaybackRestrictionPolicy(")
        append("allowedCountries=$allowedCountries,")
        append("allowedOrigins=$allowedOrigins,")
        append("arn=$arn,")
        append("enableStrictOriginEnforcement=$enableStrictOriginEnforcement,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Nullable hashCode gives 0 for null, so a policy with every field null hashes to 0. Each
        // later field multiplies the running result by 31 before adding its own hash.
        var result = allowedCountries.hashCode()
        result = 31 * result + allowedOrigins.hashCode()
        result = 31 * result + arn.hashCode()
        result = 31 * result + enableStrictOriginEnforcement.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using is rejects null and any other type before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as PlaybackRestrictionPolicy

        if (allowedCountries != other.allowedCountries) return false
        if (allowedOrigins != other.allowedOrigins) return false
        if (arn != other.arn) return false
        if (enableStrictOriginEnforcement != other.enableStrictOriginEnforcement) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    class Builder {
        var allowedCountries: List<String>? = null
        var allowedOrigins: List<String>? = null
        var arn: String? = null
        var enableStrictOriginEnforcement: Boolean? = null
        var name: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PlaybackRestrictionPolicy = PlaybackRestrictionPolicy(this)

        /**
         * Returns the builder unchanged, as no field here has a default to fill.
         */
        internal fun correctErrors(): Builder = this
    }
}
