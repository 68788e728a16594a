package com.baidu.baike.common.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.common.share.ShareEvent;

/**
 * The bar below an older web or history page: a favourite button showing whether the page is a
 * favourite, and a share button for the page's share event. The page acts on their clicks through
 * its ActionCallback.
 */
public class WebBottomBar extends LinearLayout {

    /** What the page does on the bar's buttons. */
    public interface ActionCallback {
        /** isFavorite: the state the button showed when clicked. */
        void onFavoriteClick(boolean isFavorite);

        void onShareClick(ShareEvent event);
    }

    private ViewGroup mParentLayout;
    private ActionCallback mCallback;
    private ShareEvent mShareEvent;
    private boolean mFavorite;
    private TextView mFavoriteButton;
    private TextView mShareButton;

    public WebBottomBar(Context context) {
        super(context);
    }

    public WebBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout of the page the bar belongs to; the page itself puts the bar in place. */
    public void setParentLayout(ViewGroup parent) {
        mParentLayout = parent;
    }

    /** Lays out the buttons and joins their clicks to the callback. */
    public void initActions() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_web_bottom_bar, this, true);
        mFavoriteButton = (TextView) findViewById(R.id.btn_favorite);
        mShareButton = (TextView) findViewById(R.id.btn_share);
        mFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onFavoriteClick(mFavorite);
                }
            }
        });
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null && mShareEvent != null) {
                    mCallback.onShareClick(mShareEvent);
                }
            }
        });
    }

    /** Shows the favourite state, and the share button only while there is something to share. */
    public void updateActions() {
        if (mFavoriteButton == null) {
            return;
        }
        mFavoriteButton.setText(mFavorite ? R.string.web_favorited : R.string.web_favorite);
        mFavoriteButton.setSelected(mFavorite);
        mShareButton.setEnabled(mShareEvent != null);
    }

    public void setActionCallback(ActionCallback callback) {
        mCallback = callback;
    }

    public void setShareEvent(ShareEvent event) {
        mShareEvent = event;
        updateActions();
    }

    public void setFavoriteState(boolean favorite) {
        mFavorite = favorite;
        if (mFavoriteButton != null) {
            mFavoriteButton.setVisibility(View.VISIBLE);
        }
        updateActions();
    }

    public void setFavoriteBtnVisibility(int visibility) {
        if (mFavoriteButton != null) {
            mFavoriteButton.setVisibility(visibility);
        }
    }
}
