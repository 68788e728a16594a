/*
 * Builder for a list-style dialog. Before delegating to the base build, it restacks the
 * controller's panels in a RelativeLayout from the bottom up: the button panel is pinned to the
 * bottom, the second divider sits above it, and the custom content sits above the divider.
 */
package app.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.AppResources;

/**
 * Dialog list builder.
 */
public class ListBuilder extends SwanAlertDialog.Builder {
    public Context context2;

    public ListBuilder(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public SwanAlertDialog buildDialog() {
        // Pixel height from the list-item dimension, stored in the inherited buttonHeight field
        // and used for the button panel's height.
        buttonHeight = context2.getResources().getDimensionPixelSize(AppResources.DimenRes.aiapps_action_sheet_list_item);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        controller.buttonPanel.setLayoutParams(buttonParams);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context2.getResources().getDimensionPixelSize(AppResources.DimenRes.aiapps_action_sheet_bottom_divider));
        // ABOVE rules resolve sibling ids, so the button panel and divider need ids in the layout;
        // each new params object replaces the view's earlier params.
        dividerParams.addRule(RelativeLayout.ABOVE, controller.buttonPanel.getId());
        controller.dividerSecond.setLayoutParams(dividerParams);
        setContentBackgroundColor(AppResources.ColorRes.aiapps_action_sheet_split_color);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.ABOVE, controller.dividerSecond.getId());
        // Content wraps its height and ends at the divider, so it grows upward from the button
        // area.
        controller.customPanel.setLayoutParams(contentParams);
        // The base build runs last, after all layout params are in place.
        return super.buildDialog();
    }
}
