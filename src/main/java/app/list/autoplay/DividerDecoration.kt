/*
 * Spaces and paints dividers between items of a VSRecyclerView, laid out along the orientation
 * given by a DecorationConfig; other RecyclerView types get neither offsets nor dividers.
 * getItemOffsets reserves startPadding before the first real item, dividerSize before every other
 * item and endPadding after the last, skipping headers, footers and detached views. onDraw then
 * paints a filled bar dividerSize thick after each attached child except the last, inset by
 * dividerInset at both ends. The config's color is read into the paint once, when the decoration
 * is built.
 */
package app.list.autoplay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.kc.widget.recyclerview.VSRecyclerView

class DividerDecoration(private val mDividerModel: DecorationConfig) : RecyclerView.ItemDecoration() {

    /**
     * The color is captured here at construction, so later changes to the config's dividerColor
     * are not picked up.
     */
    private val paint=Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style=Paint.Style.FILL
        it.color=mDividerModel.dividerColor()
    }


    private fun applyHorizontalOffsets(
        outRect: Rect, view: View, recyclerView: RecyclerView
    ) {
        if (recyclerView is VSRecyclerView) {
            val position = recyclerView.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            if (recyclerView.isHeaderOrFooter(position)) {
                return
            }
            // Example with startPadding 16, dividerSize 2 and endPadding 16: real index 0 gets
            // left 16, every later item gets left 2, and the item whose index equals itemCount - 1
            // also gets right 16.
            val itemPosition = recyclerView.getRealPosition(position)
            if (itemPosition == 0) {
                //第一个item
                outRect.left = mDividerModel.startPadding()
            } else {
                outRect.left = mDividerModel.dividerSize()
            }
            if (itemPosition == recyclerView.adapter!!.itemCount - 1) {
                //最后一个item
                outRect.right = mDividerModel.endPadding()
                return
            }
        }

    }

    private fun applyVerticalOffsets(
        outRect: Rect, view: View, recyclerView: RecyclerView
    ) {
        if (recyclerView is VSRecyclerView) {
            val position = recyclerView.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            if (recyclerView.isHeaderOrFooter(position)) {
                return
            }
            val itemPosition = recyclerView.getRealPosition(position)
            // The same rule applies on the vertical axis: top takes the leading gap and bottom the
            // trailing one.
            if (itemPosition == 0) {
                //第一个item
                outRect.top = mDividerModel.startPadding()
            } else {
                outRect.top = mDividerModel.dividerSize()
            }
            if (itemPosition == recyclerView.adapter!!.itemCount - 1) {
                //最后一个item
                outRect.bottom = mDividerModel.endPadding()
                return
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // An orientation other than VERTICAL or HORIZONTAL leaves outRect untouched, so no space
        // is added.
        if (mDividerModel.orientation() == RecyclerView.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent)
        } else if (mDividerModel.orientation() == RecyclerView.HORIZONTAL) {
            applyHorizontalOffsets(outRect, view, parent)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (mDividerModel.orientation() == RecyclerView.VERTICAL) {
            drawVerticalDividers(c, parent, state)
        } else if (mDividerModel.orientation() == RecyclerView.HORIZONTAL) {
            drawHorizontalDividers(c, parent, state)
        }
    }

    private fun drawHorizontalDividers(
        c: Canvas, recyclerView: RecyclerView, state: RecyclerView.State
    ) {
        if (recyclerView is VSRecyclerView) {

            val childCount = recyclerView.childCount
            c.save()
            // The range stops at childCount - 1, so the last attached child, whatever its adapter
            // position, gets no divider drawn after it.
            for (i in 0 until childCount - 1) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION){
                    continue
                }
                if (recyclerView.isHeaderOrFooter(position)) {
                    continue
                }
                val top = child.top
                val bottom = child.bottom
                // The bar starts at the child's right edge plus the list's right padding and spans
                // dividerSize. With zero padding, it fills the gap left by the next item's left
                // offset.
                val left = child.right + recyclerView.paddingRight

                c.drawRect(
                    left.toFloat(),
                    (top + mDividerModel.dividerInset()).toFloat(),
                    (left + mDividerModel.dividerSize()).toFloat(),
                    (bottom - mDividerModel.dividerInset()).toFloat(),
                    paint
                )
            }
            c.restore()
        }
    }

    private fun drawVerticalDividers(
        c: Canvas, recyclerView: RecyclerView, state: RecyclerView.State
    ) {
        if (recyclerView is VSRecyclerView) {
            val childCount = recyclerView.childCount
            c.save()
            // As in the horizontal case, the last attached child is excluded, so no bar is drawn
            // below it.
            for (i in 0 until childCount - 1) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION){
                    continue
                }
                if (recyclerView.isHeaderOrFooter(position)) {
                    continue
                }
                // Example: child bottom 300, paddingBottom 0, dividerSize 2, dividerInset 10, left
                // 0 and right 400 give a bar from (10, 300) to (390, 302). This fills the next
                // item's top offset.
                val top = child.bottom + recyclerView.paddingBottom
                val bottom = top + mDividerModel.dividerSize()
                val left = child.left
                val right = child.right
                c.drawRect(
                    (left + mDividerModel.dividerInset()).toFloat(),
                    top.toFloat(),
                    (right-mDividerModel.dividerInset()).toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
            c.restore()
        }
    }
}
