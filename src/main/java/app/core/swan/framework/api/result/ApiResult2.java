package app.core.swan.framework.api.result;

public class ApiResult2 {
}
