/*
 * Abstract base holding a public int value and an optional Bundle.
 */
package app.eventbus2;

import android.os.Bundle;

public abstract class BundleHolder {
    public int value;
    public Bundle extras;
}
