/*
 * Holds a single order id as a value object. Equality and hash code depend only on that id, so a
 * new instance built from an id matches a stored one, which lets a list find it.
 */
package app.cashier;

import android.text.TextUtils;

import app.core.Component;

import java.util.Objects;

public class PayOrder implements Component {

    public static final String CHECK_RESULT_ACTION = "CHECK_PAY_ORDER_RESULT";

    public String orderId;

    public PayOrder(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal to a PayOrder.
        if (obj == null || PayOrder.class != obj.getClass()) {
            return false;
        }

        PayOrder other = (PayOrder) obj;
        return TextUtils.equals(this.orderId, other.orderId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId);
    }


}
