/*
 * Builds the player's top bar from an inflated layout holding a title, a source label, a share
 * button and a menu button. setVideoModel stores the title and source text and records the
 * hasTitle and shareEnabled flags. setTopBarVisible later combines those flags with the requested
 * visibility to show or hide the title and share button. The menu button depends on both
 * controlsVisible and the state code passed to onPlayStateChanged. Share and menu clicks go to the
 * KsControllerView given to setControllerView and are ignored until one is set.
 */
package com.baidu.kc.library.bellenex.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.player.AppResourceIds;
import app.player.clarity.DensityUtil;
import app.player.model.PlayerInfo;

public class ControllerTopView extends LinearLayout implements View.OnClickListener {
    public ControllerTopView(final Context context) {
        this(context, null);
    }

    public ControllerTopView(final Context context,
            @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerTopView(final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Nullable
    public ViewGroup topContainer;
    @Nullable
    public TextView titleView;
    @Nullable
    public ImageView shareButton;
    @Nullable
    public ImageView menuButton;
    /**
     * Starts true, so until setControlsVisible(false) is called the menu follows the play state
     * alone.
     */
    public boolean controlsVisible = true;
    /**
     * Read only by setTopBarVisible; setVideoModel sets it from the model's autoPlay flag.
     */
    public boolean shareEnabled;
    /**
     * Recorded by setTitle so that showing the bar keeps an empty title hidden.
     */
    public boolean hasTitle;
    public TextView sourceView;

    public View extraTitleView;

    public KsControllerView controllerView;
    private void inflateViews(final Context context) {
        // Inflating with this as root attaches the layout as children, so the findViewById calls
        // below search inside it.
        inflate(context, AppResourceIds.Layout2.layout_ks_player_controller_top_view, this);
        topContainer = findViewById(AppResourceIds.Id.layout_top_container);
        titleView = findViewById(AppResourceIds.Id.video_title_tv);
        sourceView = findViewById(AppResourceIds.Id.video_source_tv);
        shareButton = findViewById(AppResourceIds.Id.share_btn);
        menuButton = findViewById(AppResourceIds.Id.menu_btn);
        // Both buttons share one listener, and onClick tells them apart by view ID.
        shareButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    private void init(final Context context) {
        inflateViews(context);
    }

    private void setMenuVisible(boolean visible) {
        // The menu shows only when both flags are true, otherwise it becomes INVISIBLE and keeps
        // its layout space; e.g. controlsVisible false with visible true gives INVISIBLE.
        menuButton.setVisibility(controlsVisible && visible ? VISIBLE : INVISIBLE);
    }

    private void setSource(String source) {
        if (sourceView != null) {
            // A null or empty source removes the label from layout with GONE.
            if (TextUtils.isEmpty(source)) {
                sourceView.setVisibility(GONE);
            } else {
                sourceView.setText(source);
                sourceView.setVisibility(VISIBLE);
            }
        }
    }

    private void setTitle(String title) {
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                hasTitle = false;
                titleView.setVisibility(GONE);
            } else {
                hasTitle = true;
                // A non-empty title is set but not made visible here; setTopBarVisible decides
                // that from hasTitle.
                titleView.setText(title);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResourceIds.Id.menu_btn) {
            if (controllerView != null) {
                controllerView.showSettingsPanel();
            }
        } else if (id == AppResourceIds.Id.share_btn) {
            if (controllerView != null) {
                controllerView.shareVideo();
            }
        }
    }

    /**
     * Codes 3, 5 and 6 request the menu and 0, 2, 4, 7 and 8 hide it; any other code leaves it
     * unchanged.
     */
    public void onPlayStateChanged(final int state) {
        switch (state) {
            case 0:
                setMenuVisible(false);
                break;
            case 2:
                setMenuVisible(false);
                break;
            case 3:
                setMenuVisible(true);
                break;
            case 4:
                setMenuVisible(false);
                break;
            case 5:
                setMenuVisible(true);
                break;
            case 6:
                setMenuVisible(true);
                break;
            case 7:
                setMenuVisible(false);
                break;
            case 8:
                setMenuVisible(false);
                break;
            default:
                break;
        }
    }

    public void setControllerView(KsControllerView controllerView) {
        this.controllerView = controllerView;
    }

    public void setControlsVisible(boolean visible) {
        // Stored first because setMenuVisible reads it; passing true shows the menu whatever the
        // last play state was.
        controlsVisible = visible;
        setMenuVisible(visible);
    }

    public void setTopBarVisible(boolean visible) {
        // The share button stays GONE unless sharing is enabled and the bar is shown; e.g.
        // shareEnabled false with visible true gives GONE.
        shareButton.setVisibility(shareEnabled && visible ? VISIBLE : GONE);

        if (titleView != null) {
            titleView.setVisibility(!visible || !hasTitle ? GONE : VISIBLE);
        }
    }

    public void setExtraTitleView(View extraTitleView) {
        // The previous extra view is detached from its real parent before replacement, so repeated
        // calls do not stack views; passing null only removes it.
        if (this.extraTitleView != null) {
            View realParent = DensityUtil.getRealParent(this.extraTitleView);
            if (realParent instanceof ViewGroup) {
                ((ViewGroup)realParent).removeView(this.extraTitleView);
            }
        }

        this.extraTitleView = extraTitleView;

        if (this.extraTitleView != null) {
            // The inflated container is hidden and the new view is added to the container's real
            // parent with the view's own layout params.
            this.topContainer.setVisibility(GONE);
            View realParent = DensityUtil.getRealParent(this.topContainer);
            if (realParent instanceof ViewGroup) {
                ((ViewGroup)realParent).addView(this.extraTitleView, this.extraTitleView.getLayoutParams());
            }
        }
    }

    public void setVideoModel(PlayerInfo model) {
        // An invalid model leaves the earlier title, source and share flag unchanged.
        if (!PlayerInfo.isInvalid(model)) {
            setTitle(model.title);
            setSource(model.media != null ? model.media.source : null);
            // Only the flag changes here; the share button updates on the next setTopBarVisible
            // call.
            shareEnabled = model.autoPlay;
        }
    }
}
