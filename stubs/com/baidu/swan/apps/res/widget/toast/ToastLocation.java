// Stand-in for the swan SDK's toast position (com.baidu.swan.apps.res.widget.toast): where on the
// screen a toast shows.
package com.baidu.swan.apps.res.widget.toast;

public enum ToastLocation {
    MIDDLE,
    BOTTOM
}
