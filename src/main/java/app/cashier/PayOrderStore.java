/*
 * Contract for a pending-order store: list access, add, remove by id and clear, plus four
 * lifecycle hooks that receive the callback used to deliver results.
 */
package app.cashier;

import app.core.Component;
import app.pay.ui.PayCallback;

import java.util.List;

public interface PayOrderStore extends Component {

    List<PayOrder> getOrders();

    void addOrder(PayOrder order);

    void removeOrder(String orderId);

    void clearOrders();

    void onStart(PayCallback callback);

    void onResume(PayCallback callback);

    void onPause(PayCallback callback);

    void onStop(PayCallback callback);

}
