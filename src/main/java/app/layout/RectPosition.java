package app.layout;

import android.view.ViewGroup;

import annotations.Nullable2;

/**
 * 矩形位置信息
 * 
 */
public class RectPosition implements Cloneable {

    /**
     * 无效值
     */
    public static final int UNSET = Integer.MIN_VALUE;
    /**
     * 大小和位置
     */
    public int left;
    public int top;
    public int height;
    public int width;

    /**
     * 是否进行 auto 适配
     */
    public boolean widthAuto;
    public boolean heightAuto;

    /**
     * 是否需要刷新 Size 和位置
     */
    public boolean forceUpdatePosition;

    /**
     * 是否固定定位
     */
    public boolean fixed;

    /**
     * fixed 下的位置
     */
    public int fixedTop;
    public int fixedRight;
    public int fixedLeft;
    public int fixedBottom;

    /**
     * 创建默认的 {@link RectPosition}
     */
    public static RectPosition createDefault() {
        // MATCH_PARENT is negative, so isSizeResolved stays true only because both auto flags are
        // set first. For example, width -1 with widthAuto false is not resolved.
        RectPosition rectPosition = new RectPosition();
        rectPosition.setWidthAuto(true);
        rectPosition.setHeightAuto(true);
        rectPosition.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rectPosition.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        return rectPosition;
    }

    /**
     * 默认构造函数
     */
    public RectPosition() {
        // Every constructor resets the fixed edges to UNSET, so a new instance reports no fixed
        // edge until a setter runs.
        this.widthAuto = false;
        this.heightAuto = false;
        this.forceUpdatePosition = false;
        this.fixedTop = UNSET;
        this.fixedRight = UNSET;
        this.fixedLeft = UNSET;
        this.fixedBottom = UNSET;
    }

    /**
     * 拷贝构造函数
     */
    public RectPosition(RectPosition target) {
        this.widthAuto = false;
        this.heightAuto = false;
        this.forceUpdatePosition = false;
        this.fixedTop = UNSET;
        this.fixedRight = UNSET;
        this.fixedLeft = UNSET;
        this.fixedBottom = UNSET;
        // A null target leaves the defaults in place. forceUpdatePosition is never copied, so the
        // copy always starts without a forced refresh.
        if (target != null) {
            this.left = target.left;
            this.top = target.top;
            this.width = target.width;
            this.height = target.height;
            this.widthAuto = target.widthAuto;
            this.heightAuto = target.heightAuto;
            this.fixed = target.fixed;
            this.fixedTop = target.fixedTop;
            this.fixedBottom = target.fixedBottom;
            this.fixedLeft = target.fixedLeft;
            this.fixedRight = target.fixedRight;
        }
    }

    /**
     * 构造函数
     */
    public RectPosition(int left, int top, int width, int height) {
        this.widthAuto = false;
        this.heightAuto = false;
        this.forceUpdatePosition = false;
        this.fixedTop = UNSET;
        this.fixedRight = UNSET;
        this.fixedLeft = UNSET;
        this.fixedBottom = UNSET;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * 设置 fixed 布局下 bottom 的位置
     * 
     * @param bottom fixed 布局下 bottom 的位置
     */
    public void setFixedBottom(int bottom) {
        this.fixedBottom = bottom;
    }

    /**
     * 获取 fixed 布局下的 bottom 位置
     * 
     * @return fixed 布局下的 bottom 位置
     */
    public int getFixedBottom() {
        return this.fixedBottom;
    }

    /**
     * 设置 fixed 布局下的 left 位置
     * 
     * @param left fixed 布局下的 left 位置
     */
    public void setFixedLeft(int left) {
        this.fixedLeft = left;
    }

    /**
     * 获取 fixed 布局下的 left 位置
     * 
     * @return fixed 布局下的 left 位置
     */
    public int getFixedLeft() {
        return this.fixedLeft;
    }

    /**
     * 设置 fixed 布局下的 right 位置
     * 
     * @param right fixed 布局下的 right 位置
     */
    public void setFixedRight(int right) {
        this.fixedRight = right;
    }

    /**
     * 获取 fixed 布局下的 right 位置
     * 
     * @return fixed 布局下的 right 位置
     */
    public int getFixedRight() {
        return this.fixedRight;
    }

    /**
     * 设置 fixed 布局下的 top 位置
     * 
     * @param top fixed 布局下的 top 位置
     */
    public void setFixedTop(int top) {
        this.fixedTop = top;
    }

    /**
     * 获取 fixed 布局下的 top 位置
     * 
     * @return fixed 布局下的 top 位置
     */
    public int getFixedTop() {
        return this.fixedTop;
    }

    /**
     * 设置大小自动适配标记
     */
    public void setWidthAuto(boolean widthAuto) {
        this.widthAuto = widthAuto;
    }

    /**
     * 设置大小自动适配标记
     */
    public void setHeightAuto(boolean heightAuto) {
        this.heightAuto = heightAuto;
    }

    /**
     * 设置是否需要强制刷新 View 的位置
     */
    public void setForceUpdatePosition(boolean forceUpdatePosition) {
        this.forceUpdatePosition = forceUpdatePosition;
    }

    /**
     * 设置是否进行固定定位
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * 设置 Left
     */
    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * 设置 Top
     */
    public void setTop(int top) {
        this.top = top;
    }

    /**
     * 设置宽度
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 设置高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 判断两个 RectPosition 是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RectPosition) {
            RectPosition pos = (RectPosition) obj;
            // widthAuto, heightAuto and forceUpdatePosition are not compared, so two positions
            // that differ only in those flags are equal.
            return (left == pos.left) && (top == pos.top) // Position
                    && (height == pos.height) && (width == pos.width) // Size
                    && (fixed == pos.fixed) // Fixed
                    && (fixedTop == pos.fixedTop && fixedBottom == pos.fixedBottom && fixedLeft == pos.fixedLeft
                            && fixedRight == pos.fixedRight); // Fixed with edges
        }
        return false;
    }

    /**
     * 获取 left 位置
     *
     * @return left 位置
     */
    public int getLeft() {
        return left;
    }

    /**
     * 获取 top 位置
     *
     * @return top 位置
     */
    public int getTop() {
        return top;
    }

    /**
     * 获取 宽度信息
     *
     * @return 宽度信息
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取 高度信息
     *
     * @return 高度信息
     */
    public int getHeight() {
        return height;
    }

    /**
     * 拷贝出当前的 {@link RectPosition}
     *
     * @return 克隆出的当前 {@link RectPosition}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy duplicates every field because all fields are primitives. Unlike the copy
        // constructor, it keeps forceUpdatePosition.
        return super.clone();
    }

    /**
     * 判断是否需要更新尺寸和位置
     */
    public boolean needsUpdate(@Nullable2 RectPosition pos) {
        // A null pos is never equal, so it always needs an update. forceUpdatePosition forces a
        // refresh even when the positions are equal.
        return (!equals(pos) || forceUpdatePosition);
    }

    /**
     * 判断是否固定定位
     *
     * @return 是否固定定位
     */
    public boolean isFixed() {
        return fixed;
    }

    /**
     * 判断是否设置了任意一边的 fixed 位置
     *
     * @return 是否设置了任意一边的 fixed 位置
     */
    public boolean hasFixedEdge() {
        // Bottom is dropped only when top is set, and right only when left is set. So this is true
        // exactly when any fixed edge differs from UNSET.
        return hasFixedTop() || hasFixedBottom() || hasFixedLeft() || hasFixedRight();
    }

    /**
     * 判断是否设置了 bottom 位置，和 top 同时存在时不视为有效值
     *
     * @return 是否设置了 bottom 位置，和 top 同时存在时不视为有效值
     */
    public boolean hasFixedBottom() {
        // Top wins over bottom. For example, fixedTop 10 and fixedBottom 20 give false, so layout
        // anchors to the top.
        return (fixedBottom != UNSET && !hasFixedTop());
    }

    /**
     * 判断是否设置了 top 位置
     *
     * @return 是否设置了 top 位置
     */
    public boolean hasFixedTop() {
        return (fixedTop != UNSET);
    }

    /**
     * 判断是否设置了 left 位置
     *
     * @return 是否设置了 left 位置
     */
    public boolean hasFixedLeft() {
        return (fixedLeft != UNSET);
    }

    /**
     * 判断是否设置了 right 位置，和 left 同时存在时不视为有效值
     *
     * @return 是否设置了 right 位置，和 left 同时存在时不视为有效值
     */
    public boolean hasFixedRight() {
        // Left wins over right. For example, fixedLeft 0 and fixedRight 8 give false.
        return (fixedRight != UNSET && !hasFixedLeft());
    }

    /**
     * 判断宽和高是否都已确定（auto 或设置了非负值）
     *
     * @return 宽和高是否都已确定
     */
    public boolean isSizeResolved() {
        // A side counts as resolved when it is auto or its size is zero or more. Both sides must
        // be resolved.
        return (widthAuto || width >= 0) & (heightAuto || height >= 0);
    }

    /**
     * toString 实现
     * 
     * @return toString 方法返回值
     */
    @Override
    public String toString() {
        return "SwanAppRectPosition{" + "left=" + left + ", top=" + top + ", width=" + width + ", height=" + height
                + ", mWidthAuto=" + widthAuto + ", mHeightAuto=" + heightAuto + ", mForceUpdatePosition="
                + forceUpdatePosition + ", mFixed=" + fixed + ", fixedTop=" + fixedTop + ", fixedRight=" + fixedRight
                + ", fixedLeft=" + fixedLeft + ", fixedBottom=" + fixedBottom + '}';
    }
}
