/*
 * Builds the HTTP request for GetPlaybackKeyPair: a POST to a fixed path whose JSON body comes
 * from serializeGetPlaybackKeyPairOperationBody.
 */
package aws.sdk.kotlin.services.ivs.transform

import aws.sdk.kotlin.services.ivs.model.GetPlaybackKeyPairRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetPlaybackKeyPairOperationSerializer : HttpSerialize<GetPlaybackKeyPairRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetPlaybackKeyPairRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is constant; the request's arn travels in the body, not the URL.
        builder.url {
            path = "/GetPlaybackKeyPair"
        }

          val payload = serializeGetPlaybackKeyPairOperationBody(context, input)
          builder.body = ByteArrayContent(payload)
          // setMissing keeps any Content-Type already on the builder and adds application/json
          // only when none is set.
          if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}
