package app.platform.swan.core.api.base;

public interface SwanApiContext {
}
