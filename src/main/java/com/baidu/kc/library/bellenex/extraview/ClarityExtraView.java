/*
 * Builds a side panel of tappable clarity rows, with the selected row drawn in red and the rest in
 * white. setClarities rebuilds the rows and stores the listener. Tapping a row other than the
 * selected one reports its value without moving the highlight. Only show moves the highlight,
 * recoloring the existing rows by the value kept in each row's tag.
 */
package com.baidu.kc.library.bellenex.extraview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

import app.player.AppResourceIds;
import app.storage.DensityUtils;

import java.util.List;

public class ClarityExtraView extends FrameLayout {
    public Context context;
    public LinearLayout optionContainer;
    public int selectedClarity;
    public ClarityListener listener;

    public interface ClarityListener {
        void onClaritySelected(int clarity);
    }

    public ClarityExtraView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ClarityExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClarityExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setId(AppResourceIds.Id.player_extra_clarity_view);
        this.context = context;
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.layout_ks_player_extra_clarity_view, this);
        LayoutParams lp = new LayoutParams(DensityUtils.dipToPx(this.context, 278.0F), LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        optionContainer = findViewById(AppResourceIds.Id.root_view);
        // Giving the panel its own click listener makes it clickable, so taps on its empty area
        // stop here instead of reaching views behind it.
        setOnClickListener(ClarityExtraView::consumeClick);
    }

    public void setClarities(List<KsPlayerSettingsModel.BelleNexClarityMode> clarities, int selected, ClarityListener listener) {
        this.listener = listener;
        // Stored before the rows are built because addClarityOption colors each row by comparing
        // against it; for example, selected 2 with values 1, 2, 3 makes only the second row red.
        this.selectedClarity = selected;
        // Clearing first keeps repeated calls from stacking a second set of rows.
        optionContainer.removeAllViews();
        for (int i = 0; i < clarities.size(); i++) {
            addClarityOption(clarities.get(i));
        }
    }

    public void onClarityClicked(KsPlayerSettingsModel.BelleNexClarityMode mode, View v) {
        // Tapping the already selected row does nothing; selectedClarity is not changed here, so
        // the red row stays put until show is called.
        if (selectedClarity == mode.value) {
            return;
        }
        if (listener != null) {
            listener.onClaritySelected(mode.value);
        }
    }

    public static void consumeClick(View v) {
        // 消费点击事件
    }

    public void show(int clarity) {
        setVisibility(View.VISIBLE);
        highlightSelected(clarity);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void addClarityOption(KsPlayerSettingsModel.BelleNexClarityMode mode) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTextColor(ContextCompat.getColor(context, mode.value == selectedClarity ? AppResourceIds.Color.red : android.R.color.white));
        textView.setText(mode.title);
        // The tag holds the mode value so highlightSelected can read it back from each row without
        // the original list.
        textView.setTag(mode.value);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(v -> onClarityClicked(mode, v));

        // Zero height with weight 1 gives every row an equal share of the container's height when
        // the container stacks its children vertically.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1;
        textView.setLayoutParams(lp);
        optionContainer.addView(textView);
    }

    private void highlightSelected(int clarity) {
        // A negative clarity, as in show(-1), only makes the panel visible and keeps the current
        // highlight.
        if (clarity < 0) {
            return;
        }

        selectedClarity = clarity;
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            TextView child = (TextView) optionContainer.getChildAt(i);
            int modeValue = (int) child.getTag();
            child.setTextColor(getResources().getColor(modeValue == clarity ? AppResourceIds.Color.red : AppResourceIds.Color.white));
        }
    }
}
