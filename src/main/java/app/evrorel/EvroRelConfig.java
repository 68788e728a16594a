/*
 * Holds two mutable float thresholds, low and mid, which default to zero, printed by toString.
 */
package app.evrorel;

public class EvroRelConfig {
    public float lowThreshold;
    public float midThreshold;

    @Override
    public String toString() {
        return "EvroRelConfig{" +
                "lowThreshold=" + lowThreshold +
                ", midThreshold=" + midThreshold +
                '}';
    }
}
