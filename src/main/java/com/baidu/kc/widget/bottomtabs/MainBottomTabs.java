/*
 * Lays out bottom tabs in a horizontal row, building a MainBottomView from each BottomViewModel
 * with weight 1 so the tabs share the width evenly. A tab's index is its position among this
 * layout's children. The badge, selection, removal, move and swap methods all address tabs by that
 * position. insertTab, removeTab, addTabView and appendTab end with updateIndexes, so each model's
 * index field matches its position again. setTabs does not call it. Moving and swapping build new
 * views from the models rather than reattaching the old views.
 */
package com.baidu.kc.widget.bottomtabs;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

public class MainBottomTabs extends LinearLayout {

    public MainBottomTabs(Context context) {
        super(context);
        initView(context);
    }

    public MainBottomTabs(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainBottomTabs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainBottomTabs(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Turning off clipping lets children draw outside their own bounds and into this layout's
     * padding.
     */
    private void initView(Context context) {
        setOrientation(HORIZONTAL);

        setClipChildren(false);

        setClipToPadding(false);
    }

    /**
     * A null or empty list returns early and keeps the current tabs. Models' index fields are left
     * as passed in.
     */
    public void setTabs(List<BottomViewModel> tabInfoList) {
        if (tabInfoList != null && tabInfoList.size() != 0) {
            removeAllViews();
            for (int i = 0; i < tabInfoList.size(); i++) {
                BottomViewModel tabInfo = tabInfoList.get(i);
                MainBottomView view = new MainBottomView(getContext(), tabInfo);
                // Width 0 with weight 1 splits the row equally: with 4 tabs, each gets a quarter
                // of the width.
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.weight = 1;
                addView(view, lp);
            }
            requestLayout();
        }
    }


    /**
     * Touches only the child at that position. An index outside 0..childCount-1 matches nothing
     * and does nothing.
     */
    public void setTabHasNew(int index,boolean isHasNew){
        for (int i=0; i<getChildCount(); i++){
            if(index==i){
                if(getChildAt(i) instanceof MainBottomView){
                    ((MainBottomView) getChildAt(i)).setHasNew(isHasNew);
                }
            }
        }
    }

    public void setTabNewNumber(int index, int number){
        for (int i=0; i<getChildCount(); i++){
            if(index==i){
                if(getChildAt(i) instanceof MainBottomView){
                    ((MainBottomView) getChildAt(i)).setNewNumber(number);
                }
            }
        }
    }


    /**
     * Selects the matching tab and deselects every other one. An out-of-range index leaves all
     * tabs deselected.
     */
    public void selectTab(int index){
        for (int i=0; i<getChildCount(); i++){
            if(getChildAt(i) instanceof MainBottomView){
                ((MainBottomView) getChildAt(i)).setViewSelect(index == i);
            }
        }
    }


    /**
     * Later tabs shift down by one, so updateIndexes runs after the removal to renumber their
     * models.
     */
    public void removeTab(int index) {

        removeViewAt(index);

        requestLayout();

        updateIndexes();
    }

    /**
     * The child at fromIndex must be a MainBottomView. Its model is read before the removal, and
     * toIndex then counts positions after the removal. For example, A,B,C,D with moveTab(0,2)
     * becomes B,C,D and then B,C,A,D. The new view is built fresh, so selection and badge changes
     * made after construction are not carried over.
     */
    public void moveTab(int fromIndex, int toIndex) {

        if (fromIndex == toIndex) {
            return;
        }

        MainBottomView tabView = (MainBottomView) getChildAt(fromIndex);

        removeTab(fromIndex);

        insertTab(toIndex, tabView.getBottomViewModel());

    }

    public void insertTab(int index, BottomViewModel tabInfo) {

        MainBottomView view = new MainBottomView(getContext(), tabInfo);

        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);

        // The layout params were set on the view beforehand, so this addView keeps weight 1.
        addView(view, index);

        requestLayout();
        updateIndexes();
    }

    /**
     * Accepts any view, but only MainBottomView children get their model index updated, although
     * this view still takes up a position.
     */
    public void addTabView(int index, View view) {

        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        // Uses horizontal centering only, unlike the full centering given to model-built tabs.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);

        addView(view, index);
        requestLayout();
        updateIndexes();
    }

    /**
     * No layout params are set, so LinearLayout's default wrap-content params apply with no
     * weight, and this tab does not share the width equally.
     */
    public void appendTab(BottomViewModel tabInfo) {
        MainBottomView view = new MainBottomView(getContext(), tabInfo);
        addView(view);
        requestLayout();
        updateIndexes();
    }

    /**
     * Non-MainBottomView children still count toward i, so model indexes always equal raw child
     * positions.
     */
    public void updateIndexes() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof MainBottomView) {
                ((MainBottomView) childView).getBottomViewModel().index = i;
            }
        }
    }

    public void swapTabs(int fromIndex, int toIndex) {
        if (fromIndex == toIndex) {
            return;
        }
        int minIndex= Math.min(fromIndex, toIndex);
        int maxIndex = Math.max(fromIndex, toIndex);

        /**
         * VIEW A,B,C,D,E
         * 从A,D，则换成以下步骤：
         * ①D添加到序号0
         * ②移除序号1的A
         * ③A添加到序号3
         * ④移除序号4的D
         */
        MainBottomView tabViewMin = (MainBottomView) getChildAt(minIndex);

        BottomViewModel tabInfoMax = ((MainBottomView) getChildAt(maxIndex)).getBottomViewModel();
        // Both views are read before anything shifts. After this insert, minIndex points at the
        // new copy, so tabViewMin is the only remaining handle to the original view. Each remove
        // targets index+1 because the preceding insert pushed the old view one place right.
        insertTab(minIndex,tabInfoMax);
        removeTab(minIndex+1);
        insertTab(maxIndex,tabViewMin.getBottomViewModel());
        removeTab(maxIndex+1);
        updateIndexes();
    }

}
