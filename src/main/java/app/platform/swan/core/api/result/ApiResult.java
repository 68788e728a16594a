package app.platform.swan.core.api.result;

public class ApiResult {
}
