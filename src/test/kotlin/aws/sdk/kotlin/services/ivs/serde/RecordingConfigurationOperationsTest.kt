/*
 * Checks the recording configuration operations: the Get and List requests serialize to exact
 * JSON, and their responses deserialize nested structures, enums, lists, maps and paging tokens
 * into model objects. The destination value is shared by both response tests, since the single
 * configuration and the summary carry the same S3 destination.
 */
package aws.sdk.kotlin.services.ivs.serde

import aws.sdk.kotlin.services.ivs.model.DestinationConfiguration
import aws.sdk.kotlin.services.ivs.model.GetRecordingConfigurationRequest
import aws.sdk.kotlin.services.ivs.model.ListRecordingConfigurationsRequest
import aws.sdk.kotlin.services.ivs.model.RecordingConfiguration
import aws.sdk.kotlin.services.ivs.model.RecordingConfigurationSummary
import aws.sdk.kotlin.services.ivs.model.RecordingMode
import aws.sdk.kotlin.services.ivs.model.S3DestinationConfiguration
import aws.sdk.kotlin.services.ivs.model.ThumbnailConfiguration
import aws.sdk.kotlin.services.ivs.model.ThumbnailConfigurationResolution
import aws.sdk.kotlin.services.ivs.model.ThumbnailConfigurationStorage
import kotlin.test.Test
import kotlin.test.assertEquals

class RecordingConfigurationOperationsTest {
    private val destination = DestinationConfiguration { s3 = S3DestinationConfiguration { bucketName = "bucket" } }

    @Test
    fun getRecordingConfigurationRequestWritesArn() {
        val req = GetRecordingConfigurationRequest { arn = "rc" }
        assertRequest(GetRecordingConfigurationOperationSerializer(), req, "/GetRecordingConfiguration", """{"arn":"rc"}""")
    }

    @Test
    fun getRecordingConfigurationResponseReadsNestedConfiguration() {
        // Enum members arrive as their wire strings, such as INTERVAL and FULL_HD. storage is a
        // list whose order must be kept: SEQUENTIAL, then LATEST.
        val res = deserialize(
            GetRecordingConfigurationOperationDeserializer(),
            """{"recordingConfiguration":{"arn":"rc","destinationConfiguration":{"s3":{"bucketName":"bucket"}},"name":"n","tags":{"k":"v"},"thumbnailConfiguration":{"recordingMode":"INTERVAL","resolution":"FULL_HD","storage":["SEQUENTIAL","LATEST"],"targetIntervalSeconds":30}}}""",
        )
        val expected = RecordingConfiguration {
            arn = "rc"
            destinationConfiguration = destination
            name = "n"
            tags = mapOf("k" to "v")
            thumbnailConfiguration = ThumbnailConfiguration {
                recordingMode = RecordingMode.INTERVAL
                resolution = ThumbnailConfigurationResolution.FULL_HD
                storage = listOf(ThumbnailConfigurationStorage.SEQUENTIAL, ThumbnailConfigurationStorage.LATEST)
                targetIntervalSeconds = 30
            }
        }
        assertEquals(expected, res.recordingConfiguration)
    }

    @Test
    fun listRecordingConfigurationsRequestWritesPaging() {
        // maxResults is written as a bare JSON number, ahead of nextToken, to match the expected
        // string exactly.
        val req = ListRecordingConfigurationsRequest { maxResults = 10; nextToken = "t1" }
        assertRequest(
            ListRecordingConfigurationsOperationSerializer(), req, "/ListRecordingConfigurations", """{"maxResults":10,"nextToken":"t1"}""",
        )
    }

    @Test
    fun listRecordingConfigurationsResponseReadsSummariesAndToken() {
        // The summary JSON has no thumbnail object, unlike the Get response above.
        val res = deserialize(
            ListRecordingConfigurationsOperationDeserializer(),
            """{"nextToken":"t2","recordingConfigurations":[{"arn":"rc","destinationConfiguration":{"s3":{"bucketName":"bucket"}},"name":"n","tags":{"k":"v"}}]}""",
        )
        // The token t2 differs from the request test's t1, so the value read clearly comes from
        // this response.
        assertEquals("t2", res.nextToken)
        val summary = RecordingConfigurationSummary {
            arn = "rc"
            destinationConfiguration = destination
            name = "n"
            tags = mapOf("k" to "v")
        }
        assertEquals(listOf(summary), res.recordingConfigurations)
    }
}
