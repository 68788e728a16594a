/*
 * Makes a Flexbox layout manager accept any view group layout params by converting them into its
 * own params type.
 */
package com.baidu.baike.tools.recyclerview

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Wraps any given [ViewGroup.LayoutParams] into [FlexboxLayoutManager.LayoutParams].
 */
class FlexboxLayoutManagerWrapper(val context: Context) : FlexboxLayoutManager(context) {
    /**
     * Returns Flexbox params built from lp instead of the inherited result.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }
}
