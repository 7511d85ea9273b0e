// Stand-in for the runtime that the imports name (aws.smithy.kotlin.runtime); not that runtime's code.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { String, Boolean, Integer, Long, Enum, Timestamp, Struct, List, Map }

/**
 * One member of a structure: its kind and its JSON name. index is given when the field is added to
 * an SdkObjectDescriptor.
 */
class SdkFieldDescriptor(val kind: SerialKind, val trait: JsonSerialName) {
    var index: Int = -1
        internal set
}

/**
 * The fields of one structure, each numbered in the order it was added.
 */
class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

class DeserializationException(message: String?) : RuntimeException(message)
