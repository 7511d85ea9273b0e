/*
 * Turns BatchGetChannel HTTP responses into results or exceptions. throwBatchGetChannelError reads
 * the whole error body and parses it as a restJson1 error. It then raises an IvsException carrying
 * error metadata. deserializeBatchGetChannelOperationBody walks the JSON object of a successful
 * response and fills the "channels" and "errors" lists on a response builder. It delegates each
 * element to the channel and batch-error document readers.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.BatchGetChannelResponse
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The declared return type is Nothing, so every path ends in a throw.
 */
internal suspend fun throwBatchGetChannelError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here. A response copy holding the bytes is built so the error
    // metadata can still reach the payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = IvsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // No codes are matched, so every parsed error, whatever its code, becomes a generic
    // IvsException with the parsed message.
    val err = when (errorDetails.code) {
        // no error codes defined on the service to match on, just bucket the exception as unknown service exception
        else -> IvsException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Descriptors are rebuilt on each call. The field indexes they assign are what findNextFieldIndex
 * returns below.
 */
internal fun deserializeBatchGetChannelOperationBody(builder: BatchGetChannelResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("channels"))
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELS_DESCRIPTOR)
        field(ERRORS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each occurrence of the field assigns a fresh list to the builder, replacing any
                // earlier value.
                CHANNELS_DESCRIPTOR.index -> builder.channels = buildList {
                    deserializer.deserializeList(CHANNELS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON nulls inside the array are consumed but not added. For example,
                            // [a, null, b] yields a list of two channels.
                            if (nextHasValue()) add(deserializeChannelDocument(deserializer))
                            else deserializeNull()
                        }
                    }
                }
                ERRORS_DESCRIPTOR.index -> builder.errors = buildList {
                    deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) add(deserializeBatchErrorDocument(deserializer))
                            else deserializeNull()
                        }
                    }
                }

                // A null index means the object has ended. Any unrecognised field index is
                // skipped, so unknown JSON keys are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
