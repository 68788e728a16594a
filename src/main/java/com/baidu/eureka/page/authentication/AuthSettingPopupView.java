/*
 * Shows a bottom menu dialog that lists titled options and passes the chosen option's int type to
 * a listener. The show method stores the item list in the fragment arguments under KEY_DATA, and
 * onCreate reads it back into items, which getItems returns to the base dialog. The adapter
 * inflates a row per item, sets its title and click handler, and hides the divider on the last
 * row. onItemClick dismisses the dialog, then calls the listener. setupViews restyles the base
 * dialog's close button and divider.
 */
package com.baidu.eureka.page.authentication;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.baike.R;

import app.account2.SettingPopupClickListener;
import app.storage.DensityUtils;
import app.ui.dialog2.BottomMenuDialog;
import app.ui.recycler.ItemProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthSettingPopupView extends BottomMenuDialog {

    /**
     * This starts as an empty list and is replaced in onCreate by the list from the arguments.
     */
    public List<SettingPopupItem> items = new ArrayList<>();


    @Override
    public List<?> getItems() {
        return items;
    }

    @Override
    public ItemProvider createAdapterFactory() {
        return new SettingPopupAdapter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void setupViews() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        // The close row is set to 48dp, converted to pixels for the screen density.
        params.height = DensityUtils.dipToPx(getActivity(),48.0F);
        closeView.setLayoutParams(params);
        dialogLayout.setBackground(getResources().getDrawable(R.drawable.bg_auth_bottom_popup_view));
        closeView.setBackground(getResources().getDrawable(R.drawable.selector_auth_setting_item_click));
        closeView.setTextColor(Color.parseColor("#333333"));
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        params2.height = DensityUtils.dipToPx(getActivity(),7.0F);
        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dividerView.setLayoutParams(params2);
        dividerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must already hold KEY_DATA, as show sets them. Reading the list from the
        // arguments keeps the list when the fragment is recreated.
        items = (List<SettingPopupItem>) getArguments().getSerializable(KEY_DATA);
    }

    /**
     * The listener lives only in a field, not in the Bundle. A fragment recreated through the
     * no-arg constructor therefore has a null listener, and its row clicks do nothing.
     */
    public static void show(FragmentManager fragmentManager, ArrayList<SettingPopupItem> items,OnSettingSelectedListener listener) {
        AuthSettingPopupView settingPopupView = new AuthSettingPopupView(listener);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, items);
        settingPopupView.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseBottomMenuStyle);
        settingPopupView.setArguments(bundle);
        settingPopupView.showAllowingStateLoss(fragmentManager, "");
    }

    public static final String KEY_DATA = "key_data";



    @SuppressLint("ValidFragment")
    public AuthSettingPopupView(OnSettingSelectedListener listener) {
        this.listener = listener;
    }

    public AuthSettingPopupView() {
    }

    public OnSettingSelectedListener listener;


    public interface OnSettingSelectedListener {
        void onSelect(int type);
    }

    public class SettingPopupAdapter extends ItemProvider {

        @NonNull
        @Override
        public SettingPopupHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new SettingPopupHolder(inflater.inflate(R.layout.layout_auth_settings_popup_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
            bindHolder((SettingPopupHolder) holder, (SettingPopupItem) data);
        }

        /**
         * indexOf matches items with equals, which SettingPopupItem inherits from Object, so it
         * compares identity. It also scans the list on every bind.
         */
        public void bindHolder(@NonNull SettingPopupHolder holder, @NonNull SettingPopupItem item) {
            holder.title.setText(item.title);
            holder.itemView.setOnClickListener(new SettingPopupClickListener(this, item));
            // the last item has no divider below it
            if (items.indexOf(item) == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                // Recycled holders may arrive with the divider hidden from a last row, so
                // visibility is set both ways.
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        public void onItemClick(@NonNull SettingPopupItem item, View v) {
            if(listener != null){
                // The dialog closes before the callback runs, so the listener acts after the menu
                // is gone.
                dismiss();
                listener.onSelect(item.type);
            }
        }
    }

    /**
     * Serializable is needed because the item list travels in the Bundle through putSerializable.
     */
    public static class SettingPopupItem implements Serializable {
        public String title;
        public int type;

        public SettingPopupItem(String title,int type) {
            this.title = title;
            this.type = type;
        }


    }

    public class SettingPopupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.setting_popup_item_title)
        public TextView title;
        @BindView(R.id.divider)
        public View divider;

        public SettingPopupHolder(View itemView) {
            super(itemView);
            // The binding object is not kept, so its unbind is never called from here, and the
            // fields stay set for the holder's life.
            new AuthSettingPopupView$SettingPopupHolder_ViewBinding(this, itemView);
        }
    }
}
