package coupon.list;

import java.util.List;

import app.pay.cashier.ui.coupon.model.CouponItem;

/**
 * Finds the coupon to select in a coupon list.
 */
public class CouponUtils {

    /** The selected coupon row (not the no-use or rights row), or null. */
    public static CouponItem findSelected(List<CouponItem> items) {
        if (items != null) {
            for (CouponItem item : items) {
                if (item.type >= 0 && item.selected == 1) {
                    return item;
                }
            }
        }
        return null;
    }

    /** With selection on, the first coupon row; else, or with none, the no-use row; else null. */
    public static CouponItem findFallback(List<CouponItem> items, boolean enabled) {
        if (items == null) {
            return null;
        }
        CouponItem noUse = null;
        for (CouponItem item : items) {
            if (enabled && item.type >= 0) {
                return item;
            }
            if (item.type == -1 && noUse == null) {
                noUse = item;
            }
        }
        return noUse;
    }
}
