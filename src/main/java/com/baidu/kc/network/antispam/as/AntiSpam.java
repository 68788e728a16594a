/*
 * Keeps a registry of per-key anti-spam sessions and runs the client half of their handshake.
 * javaInitAntispam builds a DES-encrypted hex request from a fresh challenge and the session's
 * phone fields. The javaSetToken variants decrypt the two server replies, check them against the
 * session and store a ten-character random value, which javaGetSign then uses to MD5-sign content.
 * Sessions live in the shared static list objSpamServers and are reached through
 * getSpamServerOrCreate. Every static method first offers the call to the Titan interceptor in $ic
 * and returns its result when it gives one.
 */
package com.baidu.kc.network.antispam.as;

import android.text.TextUtils;

import com.baidu.kc.network.antispam.as.entity.CellPhone;
import com.baidu.kc.network.antispam.as.entity.DesStrHdr;
import com.baidu.kc.network.antispam.as.entity.SpamServer;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

/**
 * 用于应用防刷量服务通信数据加密、解密
 */
public class AntiSpam {
    public static final String DES_KEY = "YOUR_DES_KEY";
    /**
     * DES key that encrypts the init request and decrypts the first token part (signA).
     */
    public static final String KEY1 = "YOUR_KEY1";
    /**
     * Appended to a five-character prefix of the decrypted signA to form the DES key for signB.
     */
    public static final String KEY2 = "YOUR_KEY2";
    public static final String KEY3 = "YOUR_KEY3";

    public static final String KEY4 = "com.baidu.baike";

    public static final String REGISTER_SECRET_TOKEN = "YOUR_REGISTER_SECRET_TOKEN";

    /**
     * Shared registry of sessions, appended to by createSpamServer and scanned front to back by
     * getSpamServer, so the first entry with a matching key wins.
     */
    public static ArrayList<SpamServer> objSpamServers;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Builds a session, fills its phone fields and registers it; it does not check for an existing
     * key, so callers go through getSpamServerOrCreate to avoid duplicate entries.
     */
    public static SpamServer createSpamServer(String key, String androidDeviceID) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLL = interceptable.invokeLL(65538, null, key, androidDeviceID)) != null) {
            return (SpamServer) invokeLL.objValue;
        }
        // Null inputs become empty strings so the stored key is never null and the length taken
        // below cannot fail.
        String key_extend = key;
        if (key == null) {
            key_extend = "";
        }
        String androidDeviceID_extend = androidDeviceID;
        if (androidDeviceID == null) {
            androidDeviceID_extend = "";
        }
        SpamServer spamServer = new SpamServer();
        // initSpamServer attaches a fresh CellPhone and clears randomNumber, so the new session
        // has no token until a javaSetToken call succeeds.
        initSpamServer(spamServer);
        spamServer.key = key_extend;
        CellPhone cellPhone = spamServer.cellPhone;
        if (cellPhone != null) {
            cellPhone.androidDeviceID = androidDeviceID_extend;
            CellPhone signCellPhone = spamServer.cellPhone;
            // The signature hash is the MD5 of a fixed package string, so it is the same for every
            // session; javaInitAntispam sends it and the token checks compare it against the
            // decrypted reply.
            signCellPhone.signaturesMd5 = MD5.md5("com.baidu.baike");
            CellPhone extraCellPhone = spamServer.cellPhone;
            extraCellPhone.extrastr = "consult_client_android_sdk";
            // Both lengths are cached because the token parsers use them to find field offsets and
            // to check the expected length of signB.
            extraCellPhone.androidDeviceIDLength = androidDeviceID_extend.length();
            spamServer.cellPhone.extrastrLength = spamServer.cellPhone.extrastr.length();
        }

        objSpamServers.add(spamServer);
        return spamServer;
    }

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            // When the class-init interceptor answers with flag bit 1 set, the normal
            // initialization below is skipped, including creation of objSpamServers.
            if (interceptable != null &&
                    (invokeClinit = interceptable.invokeClinit(544523117, "Lcom/baidu/kc/network/antispam/as/AntiSpam;")) != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(544523117, "Lcom/baidu/kc/network/antispam/as/AntiSpam;");
                    break clinit;
                }
            }
            objSpamServers = new ArrayList<>();
        }
    }

    /**
     * The constructor does nothing itself; an installed interceptor may run a replacement body
     * instead.
     */
    public AntiSpam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Returns the first registered session whose key equals the argument, or null for a null key
     * or when nothing matches.
     */
    public static SpamServer getSpamServer(String key) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeL = interceptable.invokeL(65539, null, key)) != null) {
            return (SpamServer) invokeL.objValue;
        }
        if (key == null) {
            return null;
        }
        for (int i = 0; i < objSpamServers.size(); i++) {
            SpamServer spamServer = objSpamServers.get(i);
            if (spamServer != null && key.equals(spamServer.key)) {
                return spamServer;
            }
        }
        return null;
    }

    /**
     * Reuses the session registered under key if one exists; otherwise it creates and registers a
     * new one with the given device ID.
     */
    public static SpamServer getSpamServerOrCreate(String key, String androidDeviceID) {
        SpamServer spamServer;
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLL = interceptable.invokeLL(65540, null, key, androidDeviceID)) != null) {
            return (SpamServer) invokeLL.objValue;
        }
        SpamServer existingServer = getSpamServer(key);

        if (existingServer == null) {
            spamServer = createSpamServer(key, androidDeviceID);
        } else {
            spamServer = existingServer;
        }
        return spamServer;
    }

    /**
     * Clears the device ID and signature hash; extrastr and the lengths keep their default values.
     */
    public static void initCellPhone(CellPhone cellPhone) {
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                interceptable.invokeL(65541, null, cellPhone) != null) {
            return;
        }
        if (cellPhone == null) {
            return;
        }
        cellPhone.androidDeviceID = null;
        cellPhone.signaturesMd5 = null;
    }

    /**
     * Gives the session a new, cleared CellPhone and drops any stored random value; a null session
     * is ignored.
     */
    public static void initSpamServer(SpamServer spamServer) {
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                interceptable.invokeL(65542, null, spamServer) != null) {
            return;
        }
        if (spamServer == null) {
            return;
        }
        CellPhone cellPhone = new CellPhone();
        initCellPhone(cellPhone);
        spamServer.cellPhone = cellPhone;
        spamServer.randomNumber = null;
    }

    /**
     * Signs content with the random value stored by a successful token call and returns null if
     * there is no session for key or no token yet.
     */
    public static String javaGetSign(String key, String content) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        String sign = null;
        if (interceptable != null &&
                (invokeLL = interceptable.invokeLL(65543, null, key, content)) != null) {
            return (String) invokeLL.objValue;
        }
        SpamServer spamServer = getSpamServer(key);
        if (spamServer == null) {
            return null;
        }
        if (spamServer.randomNumber != null) {

            char[] charArray = spamServer.randomNumber;
            String prefix = "[" + com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(charArray) + "]";
            // For a stored value abcdefghij and content x=1, the hashed text is [abcdefghij]@x=1.
            String signSource = prefix + "@" + content;
            String md5 = MD5.md5(signSource);
            sign = md5;

        }
        return sign;
    }

    public static String javaInitAntispam(String key, String androidDeviceID) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLL = interceptable.invokeLL(65544, null, key, androidDeviceID)) != null) {
            return (String) invokeLL.objValue;
        }

        // Creates the session on first use, so the init request can be built before any token
        // exists.
        SpamServer spamServerOrCreate = getSpamServerOrCreate(key, androidDeviceID);

        if (spamServerOrCreate == null) {
            return "";
        }
        // getChallenge fills all ten slots with random alphanumeric characters, and this challenge
        // leads the request.
        char[] charArr = new char[10];
        com.baidu.kc.network.antispam.as.CryJni.getChallenge(charArr);

        // Each nested check requires one field the request needs; if any is missing the method
        // falls through and returns an empty string.
        if (!(spamServerOrCreate == null || spamServerOrCreate.cellPhone == null || spamServerOrCreate.cellPhone.signaturesMd5 == null)) {
            String signaturesMd5 = spamServerOrCreate.cellPhone.signaturesMd5;
            if (!(spamServerOrCreate == null || spamServerOrCreate.cellPhone == null || spamServerOrCreate.cellPhone.androidDeviceID == null)) {
                String storedDeviceID = spamServerOrCreate.cellPhone.androidDeviceID;
                // A device ID already stored in the session takes precedence over the argument,
                // which is used and saved only when the stored one is empty.
                if (TextUtils.isEmpty(storedDeviceID)) {
                    androidDeviceID = androidDeviceID == null ? "" : androidDeviceID;
                    spamServerOrCreate.cellPhone.androidDeviceID = androidDeviceID;
                    spamServerOrCreate.cellPhone.androidDeviceIDLength = androidDeviceID.length();
                } else {
                    androidDeviceID = storedDeviceID;
                }
                if (!(spamServerOrCreate == null || spamServerOrCreate.cellPhone == null || spamServerOrCreate.cellPhone.extrastr == null)) {
                    String extrastr = spamServerOrCreate.cellPhone.extrastr;
                    String challenge = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(charArr);
                    // The request text joins challenge, signature hash, device ID and extrastr;
                    // the token parsers later expect the server to echo these fields at fixed
                    // offsets.
                    String signStr = com.baidu.kc.network.antispam.as.CharUtil.concatStringBySharp(challenge, signaturesMd5, androidDeviceID, extrastr);

                    if (null == signStr) {
                        return "";
                    }
                    // The joined text is DES-encrypted with KEY1 and returned as hex; any failure
                    // gives an empty string rather than null.
                    DesStrHdr desStrHdrs = com.baidu.kc.network.antispam.as.Des.desEncrypt(signStr, KEY1);


                    if (null == desStrHdrs) {
                        return "";
                    }
                    return com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(com.baidu.kc.network.antispam.as.Des.str2hex(desStrHdrs.str, desStrHdrs.size));
                }
            }
        }
        return "";
    }

    /**
     * Validates the two server replies and, if they match this session, stores the ten-character
     * random value that javaGetSign needs; it returns false on any mismatch or missing part.
     */
    public static boolean javaSetToken(String key, String androidDeviceID, String signA, String signB) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLLLL = interceptable.invokeLLLL(65545, null, key, androidDeviceID, signA, signB)) != null) {
            return invokeLLLL.booleanValue;
        }
        if (signA == null || signB == null) {
            return false;
        }
        SpamServer spamServerOrCreate = getSpamServerOrCreate(key, androidDeviceID);

        if (spamServerOrCreate == null || spamServerOrCreate.cellPhone == null) {
            return false;
        }

        // A session created without a device ID takes the argument here, so the device ID
        // comparison below has a value to match.
        if (TextUtils.isEmpty(spamServerOrCreate.cellPhone.androidDeviceID)) {
            androidDeviceID = androidDeviceID == null ? "" : androidDeviceID;
            spamServerOrCreate.cellPhone.androidDeviceID = androidDeviceID;
            spamServerOrCreate.cellPhone.androidDeviceIDLength = androidDeviceID.length();
        }


        char[] hex2Str = com.baidu.kc.network.antispam.as.Des.hex2Str(signA.toCharArray());
        // The length passed to decrypt is the hex length divided by four; for example, a
        // 192-character signA gives 48.
        char[] calledChars = com.baidu.kc.network.antispam.as.Des.desDecrypt(hex2Str, KEY1.toCharArray(), signA.length() / 4);
        if (calledChars == null || calledChars.length == 0) {
            return false;
        }

        // The device ID field starts at index 46, so a shorter reply cannot hold all the fields.
        if (calledChars.length < 46) {
            return false;
        }


        // split the decrypted token into its NUL-terminated fields
        calledChars[10] = Character.MIN_VALUE;
        // The layout assumed here is the challenge in 0 to 9, the 32-character signature hash in
        // 12 to 43, the device ID from 46, and extrastr two slots after the device ID ends.
        calledChars[44] = Character.MIN_VALUE;


        // The end of the device ID comes from the cached length; with a 16-character ID, slot 62
        // is cleared and extrastr is read from 64. An ID longer than the reply allows would index
        // past the array.
        calledChars[10 + 36 + spamServerOrCreate.cellPhone.androidDeviceIDLength] = Character.MIN_VALUE;


        String signaturesMd5Part = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(calledChars, 12);
        String deviceIdPart = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(calledChars, 46);
        String extrastrPart = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(calledChars, 10 + 36 + spamServerOrCreate.cellPhone.androidDeviceIDLength + 2);

        // All three echoed fields must equal the session's own values, otherwise the reply is
        // rejected before signB is touched.
        if (calledChars == null || signaturesMd5Part == null || deviceIdPart == null || !deviceIdPart.equals(spamServerOrCreate.cellPhone.androidDeviceID) || signaturesMd5Part == null || !signaturesMd5Part.equals(spamServerOrCreate.cellPhone.signaturesMd5) || extrastrPart == null || !extrastrPart.equals(spamServerOrCreate.cellPhone.extrastr)) {
            return false;
        }

        // Clearing slot 5 cuts the conversion to the first five challenge characters, in the same
        // way the terminators above split the fields. The character is then restored so the full
        // challenge can still be compared later.
        char savedChar = calledChars[5];
        calledChars[5] = Character.MIN_VALUE;
        String secondKey = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(calledChars) + KEY2;
        calledChars[5] = savedChar;
        char[] decdeStr = com.baidu.kc.network.antispam.as.Des.desDecrypt(com.baidu.kc.network.antispam.as.Des.hex2Str(signB.toCharArray()), secondKey.toCharArray(), signB.length() / 4);
        int extrastrLength = spamServerOrCreate.cellPhone.extrastrLength;
        // The decrypted signB must have exactly 24 plus extrastrLength characters: challenge,
        // random value and extrastr with their separators.
        if (decdeStr == null || com.baidu.kc.network.antispam.as.CharUtil.getStringLength(decdeStr) != 24 + extrastrLength) {
            return false;
        }

        // In signB the challenge fills 0 to 9, the random value 12 to 21 and extrastr starts at
        // 24.
        decdeStr[10] = Character.MIN_VALUE;
        decdeStr[22] = Character.MIN_VALUE;


        String randomPart = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(decdeStr, 12);
        String decodedExtrastr = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(decdeStr, 24);
        // After slot 10 is cleared, the measured length must be exactly the ten challenge
        // characters.
        if (decdeStr == null || com.baidu.kc.network.antispam.as.CharUtil.getStringLength(decdeStr) != 10) {
            return false;
        }

        if (randomPart == null) {
            return false;
        }

        String randomStr = randomPart;
        String calledStr = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(calledChars);
        String decodedStr = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(decdeStr);

        // The challenge echoed in signB must equal the one in signA, which ties the two replies
        // together.
        if (!calledStr.equals(decodedStr)) {
            return false;
        }


        if (decodedExtrastr.equals(spamServerOrCreate.cellPhone.extrastr)) {
            // Eleven slots hold the ten random characters plus a terminating zero.
            char[] randomNumber = new char[11];
            com.baidu.kc.network.antispam.as.CharUtil.memoryCopy(randomNumber, randomStr.toCharArray(), 10);
            spamServerOrCreate.randomNumber = randomNumber;
            return true;
        }
        return false;
    }

    /**
     * Same handshake as javaSetToken with looser checks: it does not fill in a missing device ID,
     * requires signB to be only at least 22 characters long, does not compare signB's extrastr,
     * and instead requires the random part to be exactly ten characters.
     */
    public static boolean javaSetTokenForBaike(String key, String androidDeviceID, String signA, String signB) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLLLL = interceptable.invokeLLLL(65546, null, key, androidDeviceID, signA, signB)) != null) {
            return invokeLLLL.booleanValue;
        }
        if (signA == null || signB == null) {
            return false;
        }

        SpamServer spamServerOrCreate = getSpamServerOrCreate(key, androidDeviceID);

        if (spamServerOrCreate == null || spamServerOrCreate.cellPhone == null) {
            return false;
        }

        char[] hex2Str = com.baidu.kc.network.antispam.as.Des.hex2Str(signA.toCharArray());

        char[] calledChars = com.baidu.kc.network.antispam.as.Des.desDecrypt(hex2Str, KEY1.toCharArray(), signA.length() / 4);

        if (calledChars == null || calledChars.length == 0) {
            return false;
        }

        if (calledChars.length < 46) {
            return false;
        }

        // split the decrypted token into its NUL-terminated fields
        calledChars[10] = Character.MIN_VALUE;
        calledChars[44] = Character.MIN_VALUE;
        calledChars[10 + 36 + spamServerOrCreate.cellPhone.androidDeviceIDLength] = Character.MIN_VALUE;
        String signaturesMd5Part = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(calledChars, 12);
        String deviceIdPart = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(calledChars, 46);
        String extrastrPart = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(calledChars, 10 + 36 + spamServerOrCreate.cellPhone.androidDeviceIDLength + 2);

        if (calledChars == null || signaturesMd5Part == null || deviceIdPart == null || !deviceIdPart.equals(spamServerOrCreate.cellPhone.androidDeviceID) || signaturesMd5Part == null || !signaturesMd5Part.equals(spamServerOrCreate.cellPhone.signaturesMd5) || extrastrPart == null || !extrastrPart.equals(spamServerOrCreate.cellPhone.extrastr)) {
            return false;
        }
        char savedChar = calledChars[5];
        calledChars[5] = Character.MIN_VALUE;
        String secondKey = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(calledChars) + KEY2;
        calledChars[5] = savedChar;
        char[] decodedChars = com.baidu.kc.network.antispam.as.Des.desDecrypt(com.baidu.kc.network.antispam.as.Des.hex2Str(signB.toCharArray()), secondKey.toCharArray(), signB.length() / 4);

        // Slots 10 and 22 are written next, so at least 22 characters are required before they are
        // cleared.
        if (com.baidu.kc.network.antispam.as.CharUtil.getStringLength(decodedChars) < 22) {
            return false;
        }
        decodedChars[10] = Character.MIN_VALUE;
        decodedChars[22] = Character.MIN_VALUE;

        String randomPart = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToStringWithOffset(decodedChars, 12);
        // After slot 10 is cleared, the measured length must be the ten challenge characters;
        // otherwise the method returns false.
        if (decodedChars != null && com.baidu.kc.network.antispam.as.CharUtil.getStringLength(decodedChars) == 10) {
            if (randomPart == null || randomPart.length() != 10) {
                return false;
            }
            String calledStr = com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(calledChars);
            // The challenges from both replies must match before the random value is stored.
            if (!calledStr.equals(com.baidu.kc.network.antispam.as.CharUtil.convertCharArrayToString(decodedChars))) {
                return false;
            }

            int randomBufferLength = 11; // ten random chars plus terminator
            char[] randomNumber = new char[randomBufferLength];
            com.baidu.kc.network.antispam.as.CharUtil.memoryCopy(randomNumber, randomPart.toCharArray(), 10);

            spamServerOrCreate.randomNumber = randomNumber;
            return true;
        }
        return false;

    }
}
