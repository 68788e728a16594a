/*
 * Bottom-sheet dialog that lists coupons and reports the chosen one through
 * CouponSelectionCallback. The constructor inflates the layout and wires the close button and the
 * cancel path; callers then call setListener and setCoupons. The list, confirm and cancel listener
 * classes read the dialog's view and callback through the static accessors. Each path ends in
 * onSelect on the stored callback, if one is set.
 */
package app.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.poly.widget.coupon.CouponListView;

import app.resource.ids.AppResources;
import app.core.Component;
import app.pay.cashier.ui.coupon.model.CouponItem;

import java.util.List;

public class CouponListDialog extends Dialog implements Component {

    public CouponSelectionCallback listener;

    public CouponListView couponList;
    public ImageView closeButton;
    public FrameLayout titleContainer;

    /**
     * Uses the shared cashier dialog theme.
     */
    public CouponListDialog(final Context context) {
        this(context, AppResources.StyleRes2.CashierSDK_CommonDialog);
    }

    public CouponListDialog(final Context context, final int themeId) {
        super(context, themeId);
        initViews();
    }

    /**
     * Static accessors let the helper listener classes reach the dialog's view and callback; both
     * may return null.
     */
    public static CouponListView getCouponList(final CouponListDialog dialog) {
        return dialog.couponList;
    }

    public static CouponSelectionCallback getListener(final CouponListDialog dialog) {
        return dialog.listener;
    }

    private void initViews() {
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(AppResources.LayoutRes2.dialog_couponlist_cashiersdk);

        final Window window = getWindow();
        // getWindow can be null, and then the window settings are skipped. Otherwise the sheet
        // sits at the bottom, full width and as tall as its content.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(AppResources.StyleRes2.cashier_coupon_dialog_anim);
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        couponList = (CouponListView) findViewById(AppResources.IdRes2.cashier_couponlist_view);

        titleContainer = (FrameLayout) findViewById(AppResources.IdRes2.cashier_fl_title_content);
        // The title area is always hidden in this dialog.
        titleContainer.setVisibility(View.GONE);

        closeButton = (ImageView) findViewById(AppResources.IdRes2.iv_close);
        closeButton.setOnClickListener(new CouponConfirmListener(this));

        // A back press or cancel reports the current selection in the same way as the close
        // button.
        setOnCancelListener(new CouponCancelListener(this));
    }

    /**
     * Must be set before the user acts; with a null callback, every path only closes the dialog.
     */
    public void setListener(final CouponSelectionCallback listener) {
        this.listener = listener;
    }

    public void setCoupons(final List<CouponItem> coupons) {
        if (null != couponList) {
            couponList.a(coupons, null);
            // Each call attaches a fresh CouponViewListener, which replaces any earlier one.
            couponList.setListener(new CouponViewListener(this));
        }
    }

    /**
     * The boolean is false on the close and cancel paths; on the list path it is whatever the list
     * view passes.
     */
    public interface CouponSelectionCallback extends Component {
        void onSelect(boolean c, CouponItem coupon);
    }
}
