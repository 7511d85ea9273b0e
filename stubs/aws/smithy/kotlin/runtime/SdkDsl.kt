// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders so that an inner DSL block cannot reach an outer builder by accident.
 */
@DslMarker
annotation class SdkDsl
