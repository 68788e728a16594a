/*
 * Binds a list of coupon entries to rows of a ListView-style widget and turns taps on those rows
 * into coupon choices that are passed to a CouponSelectionListener. setData supplies the list, the
 * listener and the selectable flag, then asks the widget to rebind. getView reuses or inflates a
 * row and shows one of three layouts depending on the entry's type. It then attaches a click
 * listener that selects directly, selects through a confirmation dialog, or recomputes the choice
 * through selectCoupon. Each tap also sends a StatEvent through StatReporter.
 */
package coupon.list;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.poly.widget.duvip.RightInfoView;

import app.resource.ids.AppResources;
import app.pay.session.PriceFormatter;
import app.pay.session.ScreenUtils;
import app.pay.session.TextFitter;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.cashier.ui.coupon.model.CouponItem;
import app.pay.ui.CommonDialog;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
    /**
     * Callback that receives every outcome of row taps; onSelectionChanged passes the enabled flag
     * before the chosen coupon is handed to onCouponSelected.
     */
    public interface CouponSelectionListener {
        void onCouponSelected(CouponItem couponItem);
        void onSelectionChanged(boolean enabled);
    }

    /**
     * Caches the child views of one inflated row so a recycled row is rebound without repeating
     * findViewById lookups; it is stored as the row's tag.
     */
    public static class CouponViewHolder {
        public LinearLayout couponLayout;
        public TextView couponTitleView;
        public TextView couponTitlesubView;
        public View lineView;
        public TextView noUseCouponTitleView;
        public LinearLayout noUseLayout;
        public ImageView noUseSelectIcon;
        public TextView priceView;
        public RightInfoView rightInfoView;
        public FrameLayout rightLayout;
        public ImageView selectIcon;
        public LinearLayout titleLayout;
        public ImageView titleTagView;

        public CouponViewHolder(View view) {
            this.titleLayout = (LinearLayout) view.findViewById(AppResources.IdRes2.ll_left_content);
            this.rightLayout = (FrameLayout) view.findViewById(AppResources.IdRes2.fl_right_content);
            this.lineView = view.findViewById(AppResources.IdRes2.view_line);
            this.couponTitleView = (TextView) view.findViewById(AppResources.IdRes2.coupon_title);
            this.couponTitlesubView = (TextView) view.findViewById(AppResources.IdRes2.coupon_subtitle);
            this.selectIcon = (ImageView) view.findViewById(AppResources.IdRes2.select_icon);
            this.priceView = (TextView) view.findViewById(AppResources.IdRes2.cashersdk_tv_coupon_price);
            this.titleTagView = (ImageView) view.findViewById(AppResources.IdRes2.coupon_tag);
            this.noUseLayout = (LinearLayout) view.findViewById(AppResources.IdRes2.coupon_no_use_item_ll);
            this.couponLayout = (LinearLayout) view.findViewById(AppResources.IdRes2.coupon_item_ll);
            this.noUseCouponTitleView = (TextView) view.findViewById(AppResources.IdRes2.coupon_no_use_title);
            this.noUseSelectIcon = (ImageView) view.findViewById(AppResources.IdRes2.select_no_use_icon);
            this.rightInfoView = (RightInfoView) view.findViewById(AppResources.IdRes2.coupon_duvip_explain_item);
        }
    }

    /**
     * Supplies the dialog button labeled with the item's confirm.cancelText; pressing it is the
     * path that applies the selection.
     */
    private class CancelDialogHandler extends CommonDialog.ButtonEntity {
        private final CouponListAdapter adapter;
        private final CouponItem item;

        private class CancelDialogClick implements CommonDialog.ButtonCallback {
            private final CancelDialogHandler handler;

            public CancelDialogClick(CancelDialogHandler cancelDialogHandler) {
                this.handler = cancelDialogHandler;
            }

            /**
             * Enables selection and then selects the item, in that order, so the listener sees the
             * enabled state before the choice; the stat event is reported and the dialog dismissed
             * even when no listener is set.
             */
            @Override
            public void onButtonClick(Dialog dialog) {
                if (this.handler.adapter.listener != null) {
                    this.handler.adapter.listener.onSelectionChanged(true);
                    this.handler.adapter.listener.onCouponSelected(this.handler.item);
                }
                StatReporter.report(new StatEvent("307"));
                dialog.dismiss();
            }
        }

        public CancelDialogHandler(CouponListAdapter couponListAdapter, CouponItem couponItem) {
            this.adapter = couponListAdapter;
            this.item = couponItem;
        }

        @Override
        public String getText() {
            return this.item.confirm.cancelText;
        }

        @Override
        public CommonDialog.ButtonCallback getCallback() {
            return new CancelDialogClick(this);
        }
    }

    /**
     * Supplies the dialog button labeled with confirm.confirmText; pressing it only reports a stat
     * event and dismisses, leaving the current selection unchanged.
     */
    private class ConfirmDialogHandler extends CommonDialog.ButtonEntity {
        private final CouponListAdapter adapter;
        private final CouponItem item;

        private class ConfirmDialogClick implements CommonDialog.ButtonCallback {
            private final ConfirmDialogHandler handler;

            public ConfirmDialogClick(ConfirmDialogHandler confirmDialogHandler) {
                this.handler = confirmDialogHandler;
            }

            @Override
            public void onButtonClick(Dialog dialog) {
                StatReporter.report(new StatEvent("308"));
                dialog.dismiss();
            }
        }

        public ConfirmDialogHandler(CouponListAdapter couponListAdapter, CouponItem couponItem) {
            this.adapter = couponListAdapter;
            this.item = couponItem;
        }

        @Override
        public String getText() {
            return this.item.confirm.confirmText;
        }

        @Override
        public CommonDialog.ButtonCallback getCallback() {
            return new ConfirmDialogClick(this);
        }
    }

    /**
     * Row listener for items that need confirmation; it opens the dialog instead of selecting.
     */
    private class ItemClickListener implements View.OnClickListener {
        private final CouponListAdapter adapter;
        private final CouponItem item;

        public ItemClickListener(CouponListAdapter couponListAdapter, CouponItem couponItem) {
            this.adapter = couponListAdapter;
            this.item = couponItem;
        }

        /**
         * Tapping a row that is already selected (selected == 1) does nothing, and nothing happens
         * without a listener; otherwise the dialog opens and two stat events are reported.
         */
        @Override
        public void onClick(View view) {
            if (this.adapter.listener != null && this.item.selected != 1) {
                CouponListAdapter.this.showConfirmDialog(this.item);
                StatReporter.report(new StatEvent("305"));
                StatReporter.report(new StatEvent("306"));
            }
        }
    }

    /**
     * Row listener that selects the item immediately, with no dialog.
     */
    private class SelectClickListener implements View.OnClickListener {
        private final CouponListAdapter adapter;
        private final CouponItem item;

        public SelectClickListener(CouponListAdapter couponListAdapter, CouponItem couponItem) {
            this.adapter = couponListAdapter;
            this.item = couponItem;
        }

        /**
         * Same guard as the confirm path: an already-selected item or a missing listener makes the
         * tap a no-op.
         */
        @Override
        public void onClick(View view) {
            if (this.adapter.listener != null && this.item.selected != 1) {
                this.adapter.listener.onCouponSelected(this.item);
                StatReporter.report(new StatEvent("305"));
            }
        }
    }

    /**
     * Listener for the right-info row; it is attached only when the item has a non-null explain,
     * which selectCoupon depends on.
     */
    private class UseClickListener implements View.OnClickListener {
        private final CouponListAdapter adapter;
        private final CouponItem item;

        public UseClickListener(CouponListAdapter couponListAdapter, CouponItem couponItem) {
            this.adapter = couponListAdapter;
            this.item = couponItem;
        }

        /**
         * The stat event is reported before selectCoupon runs, so it is recorded even when the
         * listener is null and nothing is selected.
         */
        @Override
        public void onClick(View view) {
            StatReporter.report(new StatEvent("304"));
            CouponListAdapter.this.selectCoupon(this.item);
        }
    }

    /**
     * Backing data; when null, getCount reports 0 so getView is not asked for rows.
     */
    public List<CouponItem> items;
    public CouponSelectionListener listener;
    public Context mContext;
    /**
     * When true, items with needConfirm == 1 are selected directly without the dialog.
     */
    public boolean selectable;

    public CouponListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Derives the enabled flag from the item's explain state and then chooses which coupon to
     * report. When enabled, the coupon returned by CouponUtils.findSelected is preferred. When
     * disabled, or when none is found, CouponUtils.findFallback picks one using the same flag.
     * Requires couponItem.explain to be non-null.
     */
    private void selectCoupon(CouponItem couponItem) {
        if (this.listener != null) {
            boolean enabled = true;
            if (couponItem.explain.state == 1) {
                enabled = false;
            }
            this.listener.onSelectionChanged(enabled);
            // When disabled, findSelected is skipped entirely, so the fallback always decides the
            // result.
            CouponItem findSelected = enabled ? CouponUtils.findSelected(this.items) : null;
            if (findSelected == null) {
                findSelected = CouponUtils.findFallback(this.items, enabled);
            }
            this.listener.onCouponSelected(findSelected);
        }
    }

    /**
     * Nothing is shown without a context or without the item's confirm data, so such a tap has no
     * visible effect apart from its stat events. The confirm-text button is passed first and the
     * cancel-text button second.
     */
    private void showConfirmDialog(CouponItem couponItem) {
        Context context = this.mContext;
        if (context != null && couponItem != null && couponItem.confirm != null) {
            new CommonDialog.CommonDialogBuilder().setTitle(couponItem.confirm.dialogTitle).setContent(couponItem.confirm.dialogMessage).setButtonEntities(new ConfirmDialogHandler(this, couponItem), new CancelDialogHandler(this, couponItem)).build(context).show();
        }
    }

    @Override
    public int getCount() {
        List<CouponItem> list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * Bounds-checks only the upper end; an index at or past the end yields null, which getView
     * treats as "leave the row as given".
     */
    @Override
    public CouponItem getItem(int i) {
        if (i < this.items.size()) {
            return this.items.get(i);
        }
        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates a row only when no convertView is offered; a recycled view keeps its holder tag.
     * Every binding must reset every visibility it depends on, because a recycled row may last
     * have shown a different type.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        CouponItem item = getItem(i);
        // Returns the recycled view unchanged, which may be null, when the position has no item.
        if (item == null) {
            return view;
        }
        if (view == null) {
            itemView = LayoutInflater.from(this.mContext).inflate(AppResources.LayoutRes2.coupon_list_item, null, false);
            itemView.setTag(new CouponViewHolder(itemView));
        } else {
            itemView = view;
        }
        // Views without a CouponViewHolder tag are returned without binding or listeners.
        if (itemView.getTag() != null && (itemView.getTag() instanceof CouponViewHolder)) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) itemView.getTag();
            // type -1 shows the no-use row, -100 the right-info row, anything else a coupon
            int type = item.type;
            if (type == -1) {
                // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                couponViewHolder.couponLayout.setVisibility(8);
                couponViewHolder.rightInfoView.setVisibility(8);
                couponViewHolder.noUseLayout.setVisibility(0);
                couponViewHolder.noUseCouponTitleView.setText(item.title);
                ImageView imageView = couponViewHolder.noUseSelectIcon;
                imageView.setSelected(item.selected == 1);
                couponViewHolder.titleTagView.setVisibility(8);
            } else if (type == -100) {
                couponViewHolder.couponLayout.setVisibility(8);
                couponViewHolder.noUseLayout.setVisibility(8);
                couponViewHolder.rightInfoView.setVisibility(0);
                couponViewHolder.rightInfoView.a();
                couponViewHolder.rightInfoView.a(item.explain);
            } else {
                couponViewHolder.rightInfoView.setVisibility(8);
                couponViewHolder.noUseLayout.setVisibility(8);
                couponViewHolder.couponLayout.setVisibility(0);
                // Only styles 1 and 0 restyle the row; any other value keeps the backgrounds and
                // tag visibility left by the row's previous binding.
                int style = item.style;
                if (style == 1) {
                    couponViewHolder.titleLayout.setBackgroundResource(AppResources.DrawableRes2.poly_sdk_conpon_item_background_vip_left);
                    couponViewHolder.rightLayout.setBackgroundResource(AppResources.DrawableRes2.poly_sdk_conpon_item_background_vip_right);
                    couponViewHolder.lineView.setBackgroundResource(AppResources.DrawableRes2.poly_sdk_coupon_item_vip_line);
                    couponViewHolder.titleTagView.setBackgroundResource(AppResources.DrawableRes2.discount_coupon_background_vip_tag);
                    couponViewHolder.titleTagView.setVisibility(0);
                } else if (style == 0) {
                    couponViewHolder.titleLayout.setBackgroundResource(AppResources.DrawableRes2.cashersdk_conpon_item_background_left);
                    couponViewHolder.rightLayout.setBackgroundResource(AppResources.DrawableRes2.cashersdk_conpon_item_background_right);
                    couponViewHolder.lineView.setBackgroundResource(AppResources.DrawableRes2.coupon_item_line);
                    couponViewHolder.titleTagView.setVisibility(8);
                }
                couponViewHolder.couponTitleView.setText(item.title);
                // A null or empty subtitle hides the subtitle view so it takes no space.
                if (TextUtils.isEmpty(item.subtitle)) {
                    couponViewHolder.couponTitlesubView.setVisibility(8);
                } else {
                    couponViewHolder.couponTitlesubView.setVisibility(0);
                    couponViewHolder.couponTitlesubView.setText(item.subtitle);
                }
                couponViewHolder.selectIcon.setSelected(item.selected == 1);
                // Builds the price text as a currency sign plus the formatted price; for example,
                // if PriceFormatter returns "12.5" the text is "￥12.5".
                String str = "￥";
                String format = PriceFormatter.format(item.price);
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(format);
                String priceText = sb.toString();
                SpannableString spannableString = new SpannableString(priceText);
                // Shrinks only the first character, the currency sign, to 14sp converted to
                // pixels; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(this.mContext, 14.0f)), 0, 1, 33);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the size is computed from the whole
                // unspanned price string, while the span then overrides the sign's size.
                couponViewHolder.priceView.setTextSize(1, TextFitter.computeTextScale(this.mContext, Typeface.DEFAULT_BOLD, 60, 32, priceText));
                couponViewHolder.priceView.setText(spannableString);
            }
            // Right-info rows clear the row-level listener left over from recycling, so only the
            // info view responds to taps, and only when explain is present.
            if (item.type == -100) {
                itemView.setOnClickListener(null);
                couponViewHolder.rightInfoView.setOnClickListener(item.explain != null ? new UseClickListener(this, item) : null);
            } else if (item.needConfirm != 1 || this.selectable) {
                itemView.setOnClickListener(new SelectClickListener(this, item));
            } else {
                itemView.setOnClickListener(new ItemClickListener(this, item));
            }
        }
        return itemView;
    }

    /**
     * Replaces the list, listener and flag together, then triggers a full rebind; listeners built
     * earlier keep references to their old items until rows are rebound.
     */
    public void setData(List<CouponItem> list, boolean selectable, CouponSelectionListener couponSelectionListener) {
        this.items = list;
        this.listener = couponSelectionListener;
        this.selectable = selectable;
        notifyDataSetChanged();
    }
}
