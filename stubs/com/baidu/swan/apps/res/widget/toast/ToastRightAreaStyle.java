// Stand-in for the swan SDK's toast right-area style (com.baidu.swan.apps.res.widget.toast): the
// right end of a toast as a jump link or a button.
package com.baidu.swan.apps.res.widget.toast;

public enum ToastRightAreaStyle {
    JUMP,
    BUTTON
}
