package com.baidu.swan.apps.favordata;

/**
 * One mini-app in the user's favourites, as a row of the favourites' content provider gives it.
 */
public class SwanFavorItemData {
}
