/*
 * Collects the fixed values the Dorrario request code shares: header names and values, MIME types,
 * cloud storage endpoint paths, session map keys, error messages, and numeric status and code
 * values. Only the two base URLs are computed, at class load, from the OSS client; every other
 * member is a literal.
 */
package app.session;

import app.oss.client.OssClientProvider;

/**
 * Shared constants for Dorrario headers, session keys, error messages and status codes.
 */
public class DorrarioConstants {
    public static final int STATUS_OK = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_NONE = -1;

    public static final short CODE_ZERO = 0;
    public static final short CODE_ONE = 1;
    public static final short CODE_TWO = 2;
    public static final short CODE_THREE = 3;
    public static final short CODE_FOUR = 4;
    public static final short CODE_FIVE = 5;
    public static final short CODE_SIX = 6;
    public static final short CODE_SEVEN = 7;

    public static final byte TYPE_TWO = 2;
    public static final byte FLAG_ONE = 1;
    public static final byte FLAG_TWO = 2;
    public static final byte BYTE_00 = 0;
    public static final byte BYTE_03 = 3;
    public static final byte BYTE_E5 = (byte) 229;
    public static final byte BYTE_A7 = (byte) 167;
    public static final byte BYTE_15 = 21;
    public static final byte BYTE_16 = 22;
    public static final byte BYTE_17 = 23;
    public static final byte BYTE_FALSE = 0;
    public static final byte BYTE_TRUE = 1;

    public static final int STATUS_THREE = 3;

    public static final int STATUS_TWO = 2;

    public static final int CODE_2119 = 2119;

    public static final String DOWN_GRADE_MSG = "down grade";

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    public static final int CODE_2111 = 2111;
    public static final String MIME_OCTET_STREAM = "application/octet-stream";

    public static final int CODE_2112 = 2112;
    public static final String MIME_JSON = "application/json";

    public static final int CODE_2113 = 2113;
    /**
     * DorrarioCommonRequest uses this as the header name. On a GET the header carries the Base64
     * payload, and on a POST its value is HEADER_DORRARIO_VALUE.
     */
    public static final String HEADER_DORRARIO = "Dorrario";

    public static final int CODE_2114 = 2114;

    public static final String HEADER_HOST_NAME = "Host-Name";

    public static final String HEADER_HOST_VERSION = "Host-Version";

    public static final String HEADER_SDK_VERSION = "SDK-Version";

    public static final int CODE_2120 = 2120;
    public static final  int STATUS_NEG_TWO = -2;

    public static final String HEADER_DOWNGRADE = "Dorrario-Downgrade";

    public static final byte[] PREFIX_BYTES = new byte[]{0X00, (byte) 0x9E};

    /**
     * A POST sends this as the Dorrario header's value, so the header name and value are the same
     * word while the payload travels in the body.
     */
    public static final String HEADER_DORRARIO_VALUE = "Dorrario";

    /**
     * Appended to BASE_URL after a slash to form DORRARIO_BASE_URL.
     */
    public static final String DORRARIO_PATH = "dorrario";

    public static final String GET_USER_CLOUD_STORAGE_PATH = "ma/game/od/get_user_cloud_storage";

    public static final String SET_USER_CLOUD_STORAGE_PATH = "ma/game/od/set_user_cloud_storage";

    public static final String KEY_SERVICE_ID = "serviceId";

    public static final String KEY_ENABLE_DORRARIO = "enableDorrario";

    public static final String KEY_SECRET = "secretKey";

    public static final String KEY_SESSION_TICKET = "sessionTicket";

    public static final String KEY_EXPIRE_TIME = "expireTime";


    /**
     * A lowercase charset name, which still matches UTF-8 because Java charset lookup ignores
     * case.
     */
    public static final String CHARSET_UTF8 = "utf-8";

    // Empty string
    public static final String EMPTY_STRING = "";

    public static final String DORRARIO_TAG = "Dorrario";


    /**
     * Evaluated once when this class is first loaded. The OSS client must exist by then, and later
     * changes to its base URL do not reach BASE_URL or DORRARIO_BASE_URL.
     */
    public static final String BASE_URL = OssClientProvider.getClient().getBaseUrl();
    /**
     * The parts are joined with exactly one slash, so a base of "base" yields "base/dorrario", and
     * a base ending in a slash would give a double slash.
     */
    public static final String DORRARIO_BASE_URL = BASE_URL + "/" + DORRARIO_PATH;

    public static final String ERR_CREATE_RECORD = "client create record data error";

    public static final String SDK_NAME = "DORRARIO_SDK";
    public static final String ERR_DECODE_PARAMS = "client decode server params error";
    public static final String ERR_NO_BODY = "not have body";

    public static final String ERR_BODY_ENCODE = "body encode fail";

    public static final String ERR_PKG_SIGN = "pkg sign fail";

    public static final String EXT_KEY = "ext";

    public static final String VALUE_ONE = "1";

    public static final String ERR_NO_HOST_CONFIG = "not have host config";

    public static final String ERR_NO_SESSION = "not have session";

    /**
     * The request code checks for this value in the Dorrario response header to start a recovery.
     * Its bytes are also the marker that parseResponse returns, so onSuccess can spot that case
     * with Arrays.equals.
     */
    public final static String RECOVERY_MARK = "recovery";
}
