package swan.framework.apps.core.api.invoke;

public final class ApiInvokeHelper {
}
