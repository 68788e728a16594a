package app.platform.swan.core.api.base;

public abstract class SwanBaseApi {
}
