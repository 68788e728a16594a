package com.baidu.baike.common.web;

import android.app.AlertDialog;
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
 * favourite, and a share button for the page's share event; on an internal web page also a back
 * button while the page can go back, and the guide to the page's sections while it has one. The
 * page acts on their clicks through its ActionCallback.
 */
public class WebBottomBar extends LinearLayout {

    /** What the page does on the bar's buttons. */
    public interface ActionCallback {
        /** isFavorite: the state the button showed when clicked. */
        void onFavoriteClick(boolean isFavorite);

        void onShareClick(ShareEvent event);

        default void onBackClick() {
        }

        /** An entry of the guide was picked. */
        default void onGuideSelected(int position, WebGuideModel.GuideItem item) {
        }
    }

    private ViewGroup mParentLayout;
    private ActionCallback mCallback;
    private ShareEvent mShareEvent;
    private boolean mFavorite;
    private TextView mFavoriteButton;
    private TextView mShareButton;
    private TextView mBackButton;
    private TextView mGuideButton;
    private WebGuideModel mGuide;
    private int mGuideSelectPos = -1;

    public WebBottomBar(Context context) {
        super(context);
        initActions();
    }

    public WebBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initActions();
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
        mBackButton = (TextView) findViewById(R.id.btn_back);
        mGuideButton = (TextView) findViewById(R.id.btn_guide);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onBackClick();
                }
            }
        });
        mGuideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuide();
            }
        });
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

    public void showBackButton() {
        mBackButton.setVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        mBackButton.setVisibility(View.GONE);
    }

    public boolean isBackButtonShown() {
        return mBackButton.getVisibility() == View.VISIBLE;
    }

    public void setGuideVisibility(int visibility) {
        mGuideButton.setVisibility(visibility);
    }

    public void setGuideData(WebGuideModel guide) {
        mGuide = guide;
    }

    /** The entry of the guide marked as picked; -1 for none. */
    public void setGuideSelectPos(int position) {
        mGuideSelectPos = position;
    }

    /** The guide's sections in a list, the picked one marked; a pick goes to the callback. */
    private void showGuide() {
        if (mGuide == null || mGuide.list == null || mGuide.list.isEmpty()) {
            return;
        }
        String[] titles = new String[mGuide.list.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mGuide.list.get(i).title;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.web_guide)
                .setSingleChoiceItems(titles, mGuideSelectPos, (dialog, which) -> {
                    dialog.dismiss();
                    mGuideSelectPos = which;
                    if (mCallback != null) {
                        mCallback.onGuideSelected(which, mGuide.list.get(which));
                    }
                })
                .show();
    }
}
