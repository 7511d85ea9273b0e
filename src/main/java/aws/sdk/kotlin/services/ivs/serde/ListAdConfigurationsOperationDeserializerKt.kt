/*
 * Handles the ListAdConfigurations response in two ways: throwListAdConfigurationsError turns an
 * error response into the matching typed exception and always throws it, while
 * deserializeListAdConfigurationsOperationBody reads a success body into the response builder. The
 * error path first reads the error code with RestJsonErrorDeserializer and then picks a
 * deserializer by that code. The body path reads the adConfigurations list one element at a time
 * through deserializeAdConfigurationSummaryDocument, which shares the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.AdConfigurationSummary
import aws.sdk.kotlin.services.ivs.model.IvsException
import aws.sdk.kotlin.services.ivs.model.ListAdConfigurationsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListAdConfigurationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call, so the per-code deserializers receive a call
    // whose response carries these bytes as its body.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IvsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes are matched as exact strings; any other code, including a null one, becomes a base
    // IvsException carrying the parsed message.
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            val exception = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, response, errorDetails)
            throw exception
        }
        "InternalServerException" -> {
            val exception = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, response, errorDetails)
            throw exception
        }
        "ValidationException" -> {
            val exception = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, response, errorDetails)
            throw exception
        }
        else -> {
            val baseException = IvsException(errorDetails.message)
            setAseErrorMetadata(baseException, response, errorDetails)
            throw baseException
        }
    }
}

internal fun deserializeListAdConfigurationsOperationBody(builder: ListAdConfigurationsResponse.Builder, payload: ByteArray): Unit {
    val payloadDeserializer = JsonDeserializer(payload)
    val AdConfigurationsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("adConfigurations"))
    val NextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val objDescriptor_0 = SdkObjectDescriptor.build {
        field(AdConfigurationsDescriptor)
        field(NextTokenDescriptor)
    }

    payloadDeserializer.deserializeStruct(objDescriptor_0) {
        deserializeStructure@while(true) {
            when (findNextFieldIndex()) {
                // The list is read with the same payloadDeserializer, so element parsing continues
                // at the current position in the stream, and the finished list replaces any
                // earlier value in the builder.
                AdConfigurationsDescriptor.index -> builder.adConfigurations =
                    payloadDeserializer.deserializeList(AdConfigurationsDescriptor) {
                        val col0 = mutableListOf<AdConfigurationSummary>()
                        while (hasNextElement()) {
                            // null elements are rejected
                            if (!nextHasValue()) {
                                // One null element fails the whole response instead of being
                                // dropped, so the list never holds nulls.
                                throw DeserializationException("Invalid server response, missing required field from 'adConfigurations'.")
                            }
                            val el0 = deserializeAdConfigurationSummaryDocument(payloadDeserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                NextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@deserializeStructure 
                else -> skipValue()
            }
        }
    }

}
