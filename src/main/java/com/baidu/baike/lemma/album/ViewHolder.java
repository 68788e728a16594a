/*
 * Holds one album row's title and image views, kept as the row's tag for reuse.
 */
package com.baidu.baike.lemma.album;

import android.widget.TextView;

import com.baidu.baike.base.widget.FadeInNetworkImageView;

class ViewHolder {
    public FadeInNetworkImageView pictureView;
    public TextView titleView;
}
