/*
 * Half-screen activity variant that reports SwanAppProcessInfo.MAIN as its process during
 * onCreate.
 */
package com.baidu.swan.apps;

import com.baidu.swan.apps.process.SwanAppProcessInfo;

public class SwanAppHalfScreenActivityMain extends SwanAppHalfScreenActivity {

    @Override
    public SwanAppProcessInfo getProcessInfo() {
        return SwanAppProcessInfo.MAIN;
    }

}
