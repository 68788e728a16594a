package com.baidu.baike.video.slide;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The slides of a slide show, in play order, and how a slide's text is drawn over its pictures:
 * fading in over its first 300 ms, centred near the bottom.
 */
public class SlideAnimationGroup {
    private static final long FADE_IN = 300;

    private final List<SlideInfo> slides = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideAnimationGroup() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(2, 1, 1, Color.BLACK);
    }

    public void addSlide(SlideInfo slide) {
        slides.add(slide);
    }

    public void insertSlide(int index, SlideInfo slide) {
        slides.add(index, slide);
    }

    public void insertSlides(int index, Collection<SlideInfo> items) {
        slides.addAll(index, items);
    }

    public void removeSlide(SlideInfo slide) {
        slides.remove(slide);
    }

    public void removeSlideAt(int index) {
        slides.remove(index);
    }

    public List<SlideInfo> getSlides() {
        return slides;
    }

    /** Draws the slide's text when slideTime (ms since the slide began) lies in its shown span. */
    public void draw(Canvas canvas, SlideInfo slide, long slideTime) {
        long shown = slideTime - slide.delay;
        if (slide.text == null || shown < 0 || shown >= slide.duration) {
            return;
        }
        textPaint.setTextSize(canvas.getHeight() / 12f);
        textPaint.setAlpha((int) (255 * Math.min(1f, shown / (float) FADE_IN)));
        canvas.drawText(slide.text, canvas.getWidth() / 2f, canvas.getHeight() * 0.88f, textPaint);
    }
}
