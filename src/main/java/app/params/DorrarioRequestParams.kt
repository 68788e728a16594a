/*
 * Pairs optional raw request bytes with an optional BaseRequest, comparing and hashing the bytes
 * by content and the request through its own equals and hashCode.
 */
package app.params

import dorrario.request.BaseRequest

data class DorrarioRequestParams(
    var requestData: ByteArray?,
    var dorrarioRequest: BaseRequest?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DorrarioRequestParams) return false

        if (!requestData.contentEquals(other.requestData)) return false
        if (dorrarioRequest != other.dorrarioRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestData?.contentHashCode() ?: 0
        // Multiplying by 31 makes the field order matter in the hash, and a null field contributes
        // 0.
        result = 31 * result + (dorrarioRequest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DorrarioRequestParams(requestData=${requestData.contentToString()}, dorrarioRequest=$dorrarioRequest)"
    }
}
