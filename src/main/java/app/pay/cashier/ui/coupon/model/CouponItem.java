package app.pay.cashier.ui.coupon.model;

/**
 * One row of the coupon list: a coupon (type 0), the "use no coupon" row (-1) or the membership
 * rights row (-100). Price in fen; selected and needConfirm are 1 for yes.
 */
public class CouponItem {
    public int type;
    public int style;
    public String title;
    public String subtitle;
    public long price;
    public int selected;
    public int needConfirm;
    public Confirm confirm;
    public Explain explain;

    /** The dialog asked before a coupon that needs confirmation is taken. */
    public static class Confirm {
        public String dialogTitle;
        public String dialogMessage;
        public String confirmText;
        public String cancelText;
    }

    /** The membership rights row; state 1 turns coupon selection off. */
    public static class Explain {
        public int state;
        public String title;
    }
}
