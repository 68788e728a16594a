/*
 * Shows a list of DeviceAppInfo entries as rows in a RecyclerView. Each row shows an icon loaded
 * through LandscapeDeviceForegroundView and a name cut to five characters plus an ellipsis. The
 * first row is highlighted when its app id matches the running app's id. setItems stores the list,
 * works out that highlight flag once and refreshes every row, and bindItem reads both. Each bound
 * row carries its item as the view tag, and the adapter, acting as the single click listener,
 * reads the tag back to open that app.
 */
package app.landscape.device;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.apps.landscapedevice.LandscapeDeviceForegroundView;

import app.R;
import app.home.launch.ScreenUtils;
import app.runtime.SwanAppController;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final int MAX_LABEL_LENGTH = 6;
    public static final String ELLIPSIS = "…";

    public List<DeviceAppInfo> items;
    /**
     * True only when the list is non-empty and its first entry has the same app id as the running
     * app; set in setItems rather than on each bind, so it can be stale if the running app changes
     * without a new setItems call.
     */
    public boolean firstItemSelected;

    public void setItems(List<DeviceAppInfo> items) {
        this.items = items;
        firstItemSelected = items != null && !items.isEmpty()
                && TextUtils.equals(items.get(0).getAppId(), SwanAppController.getInstance().getAppId());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.swanapp_activity_landscape_info_history_item, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((HistoryViewHolder) holder, position);
    }

    public void bindItem(@NonNull HistoryViewHolder holder, int position) {
        // Skips a position past the end of the list, and any position when no list has been set.
        if (items == null || items.size() <= position) {
            return;
        }
        DeviceAppInfo item = items.get(position);
        LandscapeDeviceForegroundView.loadImageInto(holder.icon, item.getIconUrl());
        String name = item.getAppName();
        // Names longer than six characters keep five and gain the ellipsis, so "ABCDEFG" becomes
        // "ABCDE…", while a six-character name stays whole; a null name goes to setText unchanged.
        if (name != null && name.length() > MAX_LABEL_LENGTH) {
            name = name.substring(0, 5) + ELLIPSIS;
        }
        holder.nameText.setText(name);
        // Holders are recycled, so the else branch clears the background; without it a reused row
        // that once showed position 0 would keep the highlight.
        if (firstItemSelected && position == 0) {
            holder.contentRoot.setBackgroundResource(R.drawable.swanapp_activity_landscape_history_select_bg);
        } else {
            holder.contentRoot.setBackground(null);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentRoot.getLayoutParams();
        // Only the first row is pushed below the status bar plus a fixed dimension; other rows
        // reset to zero for the same recycling reason.
        if (position == 0) {
            params.topMargin = ScreenUtils.getStatusBarHeight()
                    + holder.contentRoot.getResources().getDimensionPixelSize(R.dimen.swan_app_landscape_device_list_top_margin);
        } else {
            params.topMargin = 0;
        }

        // The tag is how onClick learns which item was tapped, since one listener serves all rows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without a DeviceAppInfo tag are ignored.
        if (!(tag instanceof DeviceAppInfo)) {
            return;
        }
        DeviceAppInfo device = (DeviceAppInfo) tag;
        LandscapeDeviceForegroundView.navigateToScheme(device.getAppId(), device.getExtraJson());
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup contentRoot;
        public ImageView icon;
        public TextView nameText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            contentRoot = itemView.findViewById(R.id.history_item_content_root);
            icon = itemView.findViewById(R.id.history_item_aiapps_icon);
            nameText = itemView.findViewById(R.id.history_item_aiapps_name);
        }
    }
}
