/*
 * Holds the result of deleting a recording configuration, which carries no fields; a Builder is
 * made by the companion invoke, the caller's block runs on it, and build produces the response.
 */
package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteRecordingConfigurationResponse private constructor(builder: Builder) {

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is DeleteRecordingConfigurationResponse && this::class == other::class)

    override fun toString(): String = buildString {
        append("DeleteRecordingConfigurationResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * The given response is ignored, so this builder starts blank, and building from it gives
         * a response equal to any other instance.
         */
        @PublishedApi
        internal constructor(x: DeleteRecordingConfigurationResponse) : this()

        @PublishedApi
        internal fun build(): DeleteRecordingConfigurationResponse = DeleteRecordingConfigurationResponse(this)

        internal fun correctErrors(): Builder = this
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteRecordingConfigurationResponse = Builder().apply(block).build()
    }
}
