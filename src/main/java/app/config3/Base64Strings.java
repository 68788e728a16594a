/*
 * Holds string constants that a static initializer fills once by decoding Base64 text with
 * Android's Base64 class. Other classes read them as plain static fields.
 */
package app.config3;

import android.util.Base64;

/**
 * Strings that are decoded from Base64 at runtime.
 */
public final class Base64Strings {

    public static final String textOne;
    public static final String textTwo;
    public static final String textThree;
    public static final String textFour;
    public static final String textFive;
    public static final String textSix;
    public static final String textSeven;
    public static final String oemHostName;
    public static final String oemCookieManagerClass;

    static {
        // The static block runs once, when the class is first loaded. A decode that throws there
        // fails initialization of the whole class.
        textOne = decodeBase64("");
        textTwo = decodeBase64("");
        textThree = decodeBase64("");
        textFour = decodeBase64("");
        textFive = decodeBase64("");
        textSix = decodeBase64("");
        textSeven = decodeBase64("");
        oemHostName = decodeBase64("");
        oemCookieManagerClass = decodeBase64("");

    }

    public Base64Strings() {
    }


    /**
     * Decodes with the DEFAULT flags and builds the String in the platform default charset.
     * Malformed input makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String base64Str) {
        return new String(Base64.decode(base64Str, Base64.DEFAULT));
    }
}
