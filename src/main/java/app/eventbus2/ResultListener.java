/*
 * Callback interface that receives an integer type code with a Bundle payload.
 */
package app.eventbus2;

import android.os.Bundle;

public interface ResultListener {
    void onResult(int type, Bundle msg);
}
