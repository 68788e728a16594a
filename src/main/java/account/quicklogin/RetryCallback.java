/*
 * Records the launch result on the gate, then finishes its delegation.
 */
package account.quicklogin;

class RetryCallback implements IntResultCallback {
    private final QuickLoginGate gate;

    RetryCallback(QuickLoginGate gate) {
        this.gate = gate;
    }

    @Override
    public void onResult(int result) {
        // The result is stored before finishing, so it is in resultData once delegation ends.
        gate.resultData.putInt("quick_login", result);
        QuickLoginGate.startQuickLogin(gate);
    }
}
