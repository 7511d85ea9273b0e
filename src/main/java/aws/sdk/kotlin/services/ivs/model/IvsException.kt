package aws.sdk.kotlin.services.ivs.model

import aws.smithy.kotlin.runtime.ServiceException

/** Base of every exception the service's deserializers throw; also thrown for an unmodeled error code. */
open class IvsException(message: String? = null, cause: Throwable? = null) : ServiceException(message, cause)
