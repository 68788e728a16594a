/*
 * Holds a flow event, a page id and a finished flag for an fmp measurement.
 */
package app.performance;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.performance.UbcFlowEvent;

/**
 * fmp数据记录
 * 用于：
 * 1. 保存UbcFlowEvent实例
 * 2. 保存pageId
 * 3. 标记是否处理完成
 */
public class FmpRecord {
    public UbcFlowEvent mFlowEvent;
    public String mPageId;
    public boolean mIsFinished;  //是否处理完成

    public static final String FMP_DATA_KEY = "fmp_data_record";

    public UbcFlowEvent getFlowEvent() {
        return mFlowEvent;
    }

    // 仅在尚未设置或要求覆盖时赋值
    public void setFlowEvent(@NonNull UbcFlowEvent flowEvent, boolean override) {
        // Without override the first value wins: setting event A and then B with override false
        // keeps A, while override true replaces it with B.
        if (mFlowEvent == null || override) {
            mFlowEvent = flowEvent;
        }
    }

    public void setFinished(boolean isFinished) {
        mIsFinished = isFinished;
    }

    public String getPageId() {
        return mPageId;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    // 仅在尚未设置或要求覆盖时赋值
    public void setPageId(@NonNull String pageId, boolean override) {
        // Same first-wins rule as setFlowEvent; an unset (null) page id is always replaced.
        if (mPageId == null || override) {
            mPageId = pageId;
        }
    }

}
