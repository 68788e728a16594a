/*
 * Hands out a bridge service by forwarding each request to the source given at construction.
 */
package app.bridge3;

public class BridgeProvider {
    public interface Source2 {
        BridgeService getBridge();
    }
    public BridgeProvider(Source2 source2) {
        source = source2;
    }
    public Source2 source;

    public BridgeService getBridge() {
        return source.getBridge();
    }

}
