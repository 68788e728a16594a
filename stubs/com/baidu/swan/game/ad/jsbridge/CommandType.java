// Stand-in for the mini-game ad SDK's bridge command types (com.baidu.swan.game.ad.jsbridge.
// CommandType, not served): what an ad view asks its host to do; the banner asks to open its ad.
package com.baidu.swan.game.ad.jsbridge;

public enum CommandType {
    BANNER_VIEW
}
