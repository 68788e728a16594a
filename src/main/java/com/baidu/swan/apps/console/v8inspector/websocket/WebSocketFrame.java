package com.baidu.swan.apps.console.v8inspector.websocket;

/**
 * A frame of the inspector's web socket (RFC 6455).
 */
public class WebSocketFrame {

    /** The status codes a close frame carries (RFC 6455, 7.4.1). */
    public enum CloseCode {
        NormalClosure(1000),
        GoingAway(1001),
        ProtocolError(1002),
        UnsupportedData(1003),
        NoStatusRcvd(1005),
        AbnormalClosure(1006),
        InvalidFramePayloadData(1007),
        PolicyViolation(1008),
        MessageTooBig(1009),
        MandatoryExt(1010),
        InternalServerError(1011),
        TLSHandshake(1015);

        private final int code;

        CloseCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
