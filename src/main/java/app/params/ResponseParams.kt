/*
 * Mutable holder for response bytes and a nullable status code that defaults to 0 rather than
 * null.
 */
package app.params

data class ResponseParams(var responseMessage: ByteArray? = null, var responseStatusCode: Int? = 0)
