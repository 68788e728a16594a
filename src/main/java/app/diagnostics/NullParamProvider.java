/*
 * ParamProvider implementation whose getParam returns null on every call.
 */
package app.diagnostics;

public final class NullParamProvider implements ParamProvider {

    @Override
    public String getParam() {
        return null;
    }
}
