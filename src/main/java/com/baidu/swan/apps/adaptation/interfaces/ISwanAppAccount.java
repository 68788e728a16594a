package com.baidu.swan.apps.adaptation.interfaces;

/**
 * A i swan app account of the mini-app host.
 */
public interface ISwanAppAccount {
}
