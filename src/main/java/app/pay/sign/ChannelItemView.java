package app.pay.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.poly.widget.autosign.ErrorObserver;

import app.pay.core.R;

/**
 * One row of the auto-sign channel list: the channel's name and its select mark. A tap on the row
 * asks the listener to choose it.
 */
public class ChannelItemView extends FrameLayout {

    public interface OnChannelSelectListener {
        void onSelect(ChannelItemView itemView);
    }

    public TextView nameView;
    public View selectView;

    public ChannelItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.poly_view_auto_sign_channel_item, this);
        nameView = findViewById(R.id.poly_sign_item_name);
        selectView = findViewById(R.id.poly_sign_item_select_view);
    }

    public void bind(ErrorObserver channel, final OnChannelSelectListener listener) {
        nameView.setText(channel.getDisplayName());
        selectView.setSelected(channel.getSelected() == 1);
        setOnClickListener(v -> listener.onSelect(ChannelItemView.this));
    }
}
