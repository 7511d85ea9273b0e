/*
 * Wraps the optional RecordingConfiguration result of GetRecordingConfiguration. The companion
 * invoke fills a Builder in a DSL block, and build passes it to the private constructor, which
 * copies the one field. Equality, hashing and toString all go through that field.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Response of the GetRecordingConfiguration operation. */
class GetRecordingConfigurationResponse private constructor(builder: Builder) {
    val recordingConfiguration: RecordingConfiguration? = builder.recordingConfiguration

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetRecordingConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetRecordingConfigurationResponse(")
        append("recordingConfiguration=$recordingConfiguration")
        append(")")
    }

    /**
     * A null field hashes to 0 through Kotlin's nullable hashCode, so every empty response shares
     * that hash, and any two empty responses compare equal.
     */
    override fun hashCode(): Int = recordingConfiguration.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetRecordingConfigurationResponse

        if (recordingConfiguration != other.recordingConfiguration) return false

        return true
    }

    @SdkDsl
    class Builder {
        var recordingConfiguration: RecordingConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetRecordingConfigurationResponse = GetRecordingConfigurationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
