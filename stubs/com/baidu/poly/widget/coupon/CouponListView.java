/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the coupon list of the
 * coupon dialog. It shows the coupons through the app's CouponListAdapter, asks its listener to
 * price a picked coupon, and on a good price marks it as the selected one and hands it on.
 */
package com.baidu.poly.widget.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

import app.pay.cashier.ui.coupon.model.CouponItem;
import app.pay.price.PayResultCallback;
import coupon.list.CouponListAdapter;

public class CouponListView extends ListView implements CouponListAdapter.CouponSelectionListener {
    /**
     * a(selected, coupon): the pick is final; a(selected, coupon, callback): price the pick first;
     * c() and y(): the list opened and closed.
     */
    public interface b_2 {
        void a(boolean selected, CouponItem coupon);

        void a(boolean selected, CouponItem coupon, PayResultCallback callback);

        void c();

        void y();
    }

    private final CouponListAdapter adapter;
    private List<CouponItem> coupons;
    private b_2 listener;
    private boolean selectionEnabled = true;

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new CouponListAdapter(context);
        setAdapter(adapter);
    }

    /** Shows the coupons; with selectable true, coupons that ask for confirmation select directly. */
    public void a(List<CouponItem> coupons, Boolean selectable) {
        this.coupons = coupons;
        adapter.setData(coupons, selectable != null && selectable, this);
    }

    public void setListener(b_2 listener) {
        this.listener = listener;
    }

    public CouponItem getSelectedItem() {
        if (coupons != null) {
            for (CouponItem item : coupons) {
                if (item.selected == 1) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onSelectionChanged(boolean enabled) {
        selectionEnabled = enabled;
    }

    @Override
    public void onCouponSelected(final CouponItem couponItem) {
        if (listener == null) {
            return;
        }
        final boolean enabled = selectionEnabled;
        listener.a(enabled, couponItem, new PayResultCallback() {
            @Override
            public void onResult(CalculateResult result) {
                if (result.code != 0) {
                    return;
                }
                if (coupons != null) {
                    for (CouponItem item : coupons) {
                        item.selected = item == couponItem ? 1 : 0;
                    }
                }
                adapter.notifyDataSetChanged();
                listener.a(enabled, couponItem);
            }
        });
    }
}
