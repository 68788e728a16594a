/*
 * Mutable holder for the handshake request, response and key bytes; every field starts null.
 */
package app.params

data class HandshakeParams(
    var clientHello: PageProto.BatchRequest? = null,
    var serverHello: PageProto.PageResponse? = null,
    var encodeDHPublicKey: ByteArray? = null
)
