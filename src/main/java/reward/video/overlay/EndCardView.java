package reward.video.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.entity.AdElementInfo;

/**
 * The built-in end frame of a reward video: the ad's picture over the screen, its icon, title and
 * description in the middle; a tap hands on as the reward layout's own click.
 */
public class EndCardView extends RelativeLayout {
    private RelativeLayout host;

    public EndCardView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void bind(AdElementInfo adInfo, RelativeLayout rewardLayout) {
        host = rewardLayout;
        AdImageVIew picture = new AdImageVIew(getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setImageUrl(adInfo.I());
        addView(picture, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        AdImageVIew icon = new AdImageVIew(getContext());
        icon.setImageUrl(adInfo.K());
        int iconSize = Math.round(64 * getResources().getDisplayMetrics().density);
        card.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        card.addView(text(adInfo.Z(), 18));
        card.addView(text(adInfo.B(), 14));
        LayoutParams cardParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(CENTER_IN_PARENT);
        addView(card, cardParams);
        setOnClickListener(v -> rewardLayout.performClick());
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Takes the end frame off the reward layout. */
    public void destroy() {
        if (host != null) {
            host.removeView(this);
            host = null;
        }
        removeAllViews();
    }
}
