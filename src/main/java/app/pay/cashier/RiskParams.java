package app.pay.cashier;

import android.os.Bundle;

/**
 * The order under a risk check; the check adds its results (logicType, authId, passVerify,
 * noRequirePhone) to the extras the payment goes on with.
 */
public class RiskParams {
    public Bundle extras;

    public RiskParams(Bundle extras) {
        this.extras = extras;
    }
}
