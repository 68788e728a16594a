package com.baidu.swan.game.ad.component;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import g.h.e.c.i_2;
import g.h.e.j.a;
import g.h.f.c_2;
import g.h.h.c.a.d_2;

public class AdImageVIew extends AppCompatImageView {

    public AdImageVIew(Context context) {
        super(context);
    }

    public AdImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call starts a separate fetch and nothing here cancels an earlier one, so repeated calls
     * can each set the image when their results arrive.
     */
    public void setImageUrl(String url) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        c_2<a<g.h.l.m.c_2>> dataSource =
                d_2.b().a(imageRequest, getContext());
        dataSource.a(new BitmapCallback(this), i_2.a());
    }
}
