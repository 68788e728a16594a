/*
 * Static access point that returns the BridgeService held by the IdManager instance obtained for
 * the given context.
 */
package app.helios;

import android.content.Context;

import app.bridge3.BridgeService;

public class HeliosHelper {
    public static  BridgeService getSdkConfig(Context context) {

        return IdManager.getInstance(context).getBridgeService();

    }
}
