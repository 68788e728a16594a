/*
 * Half-screen activity variant that reports SwanAppProcessInfo.P1 as its process during onCreate.
 */
package com.baidu.swan.apps;

import com.baidu.swan.apps.process.SwanAppProcessInfo;

public class SwanAppHalfScreenActivity1 extends SwanAppHalfScreenActivity {
    @Override
    public SwanAppProcessInfo getProcessInfo() {
        return SwanAppProcessInfo.P1;
    }

}
