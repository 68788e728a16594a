/*
 * Overlay that shows a question title, a source line and a viewer count, with a close button and a
 * light or dark style. initView inflates the layout into this view and caches each child, so the
 * setters and theme methods rely on that layout providing every id looked up there. The close
 * button's listener hides or shows the whole view. The theme methods restyle the same cached
 * children and set the overall opacity.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ugc.ResourceIds;

public class VideoQuestionView extends RelativeLayout
{
    public View containerView;
    public View contentView;
    public View tailView;
    public TextView titleView;
    public TextView fromView;
    public TextView viewerCountView;
    public View closeButton;
    public View bottomTextWrapper;

    public VideoQuestionView(Context context)
    {
        super(context);
        initView(context);
    }

    public VideoQuestionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public VideoQuestionView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        // With this view as the root, the layout is attached and inflate returns the root itself.
        // So contentView is this view, and an alpha set on it dims everything.
        contentView = inflate(context, ResourceIds.LayoutRes.video_question, this);
        containerView = contentView.findViewById(ResourceIds.IdRes.container);
        tailView = contentView.findViewById(ResourceIds.IdRes.tail);
        titleView = contentView.findViewById(ResourceIds.IdRes.title);
        fromView = contentView.findViewById(ResourceIds.IdRes.from);
        viewerCountView = contentView.findViewById(ResourceIds.IdRes.viewer_count);

        closeButton = contentView.findViewById(ResourceIds.IdRes.close);
        bottomTextWrapper = contentView.findViewById(ResourceIds.IdRes.bottom_text_wrapper);
        // clickListener is a field initializer, which runs before the constructor body, so it is
        // already set by the time it is attached here.
        closeButton.setOnClickListener(clickListener);
    }

    public void setQuestion(String text)
    {
        titleView.setText(text);
    }

    /**
     * Setting the source text also shows the bottom wrapper; nothing in this class hides it again.
     */
    public void setHeadLine(String headLine)
    {
        fromView.setText(headLine);
        bottomTextWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Shares the bottom wrapper with setHeadLine, so either call makes both the source and viewer
     * lines' container visible.
     */
    public void setTail(String viewer)
    {
        viewerCountView.setText(viewer);
        bottomTextWrapper.setVisibility(View.VISIBLE);
    }

    // Clicking the close button toggles the visibility of this view
    public OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Comparing against closeButton limits the toggle to that button if the listener is
            // attached to other views.
            if (v == closeButton) {
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }
        }
    };

    public void applyLightTheme()
    {
        containerView.setBackgroundResource(ResourceIds.DrawableRes.video_question_bg);
        tailView.setBackgroundResource(ResourceIds.DrawableRes.video_question_bg_bottom);
        titleView.setTextColor(
                getContext().getResources().getColor(ResourceIds.ColorRes.video_question_title_a));
        fromView.setTextColor(
                getContext().getResources().getColor(ResourceIds.ColorRes.video_question_from_a));
        viewerCountView.setTextColor(getContext().getResources()
                .getColor(ResourceIds.ColorRes.video_question_viewercount_a));
        // Restores full opacity in case applyDarkTheme dimmed the view earlier.
        contentView.setAlpha(1f);
    }

    public void applyDarkTheme()
    {
        // Unlike the light theme, the text colors here are fixed gray literals rather than
        // resources, and the whole view is drawn at half opacity.
        containerView.setBackgroundResource(ResourceIds.DrawableRes.video_question_bg_b);
        tailView.setBackgroundResource(ResourceIds.DrawableRes.video_question_bg_bottom_b);
        titleView.setTextColor(Color.parseColor("#999999"));
        fromView.setTextColor(Color.parseColor("#666666"));
        viewerCountView.setTextColor(Color.parseColor("#666666"));
        contentView.setAlpha(0.5f);
    }
}
