package app.holder;

import app.swan.bridge.SwanAppConfigProvider;

/**
 * The one config provider that {@link InstanceHolder} keeps for the mini-app host.
 */
public class ConstructorMarker implements SwanAppConfigProvider {
}
