// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime.serde.json

import com.fasterxml.jackson.core.JsonFactory

/** The name a field has in JSON. */
class JsonSerialName(val name: String)

/** One factory for every JSON reader and writer: it is thread-safe and costly to build. */
internal val jsonFactory = JsonFactory()
