// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime.serde.json

/** The name a field has in JSON. */
class JsonSerialName(val name: String)
