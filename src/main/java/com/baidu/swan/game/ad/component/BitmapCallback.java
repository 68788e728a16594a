package com.baidu.swan.game.ad.component;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import g.h.e.j.a;
import g.h.f.c_2;
import g.h.l.h.b_2;

public class BitmapCallback extends b_2 {

    private final AdImageVIew imageView;

    public BitmapCallback(AdImageVIew imageView) {
        this.imageView = imageView;
    }

    /**
     * A null bitmap is skipped, so the view keeps whatever image it already shows.
     */
    @Override
    public void a(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void e(c_2<a<g.h.l.m.c_2>> dataSource) {
        // Load failures are ignored.
    }
}
