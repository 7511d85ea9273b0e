// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime.operation

/**
 * Per-call context handed to every serializer and deserializer; nothing here reads from it.
 */
class ExecutionContext
