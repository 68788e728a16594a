/*
 * Posted by onApplyResult for any result other than 10000 or 60001; it calls the sign view's a().
 */
package cashier.sign.dialog;

public class ShowErrorRunnable implements Runnable {

    private final ApplySignDialog owner;

    public ShowErrorRunnable(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.getSignView().a();
    }

}
