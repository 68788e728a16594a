package app.list.autoplay

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes and colour of the gaps that [DividerDecoration] reserves and paints between list items.
 * A vertical list is spaced by its row spacing (divider height), a horizontal one by its column
 * spacing; the first item is pushed by the top spacing and the last by the edge spacing, and the
 * painted bar is inset by the margin at both ends.
 */
class DecorationConfig {
    private var orientation = RecyclerView.VERTICAL
    private var rowSpacing = 0
    private var columnSpacing = 0
    private var topSpacing = 0
    private var edgeSpacing = 0
    private var margin = 0
    private var dividerColor = Color.TRANSPARENT

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setDividerHeight(height: Int) {
        rowSpacing = height
    }

    fun setRowSpacing(spacing: Int) {
        rowSpacing = spacing
    }

    fun setColumnSpacing(spacing: Int) {
        columnSpacing = spacing
    }

    fun setTopSpacing(spacing: Int) {
        topSpacing = spacing
    }

    fun setEdgeSpacing(spacing: Int) {
        edgeSpacing = spacing
    }

    fun setMargin(margin: Int) {
        this.margin = margin
    }

    fun setLeftMargin(margin: Int) {
        this.margin = margin
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
    }

    fun orientation(): Int = orientation

    fun dividerSize(): Int = if (orientation == RecyclerView.HORIZONTAL) columnSpacing else rowSpacing

    fun startPadding(): Int = topSpacing

    fun endPadding(): Int = edgeSpacing

    fun dividerInset(): Int = margin

    fun dividerColor(): Int = dividerColor
}
