package com.baidu.baike.activity.video.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.SparseArray;
import android.view.Surface;

import com.baidu.baike.activity.video.material.MaterialItem;
import com.baidu.baike.video.VideoUtils;
import com.baidu.baike.video.animation.PicAnimationGroupSet;
import com.baidu.baike.video.slide.SlideAnimationGroup;
import com.baidu.baike.video.slide.SlideInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A slide show's timeline and drawing. Each slide of the preview group lasts delay + duration, shared
 * evenly among those of its pictures that exist; pictures no slide names follow, each for the style's
 * picture time. The style (PicAnimationGroupSet) moves each picture over its time; the slide's text is
 * drawn over its pictures.
 */
public class SlideShowModel {
    private static final int EXPORT_FPS = 25;

    private final List<MaterialItem> pics = new ArrayList<>();
    private List<Span> spans = new ArrayList<>();
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private PicAnimationGroupSet groupSet;
    private SlideAnimationGroup previewGroup = new SlideAnimationGroup();
    private ViewCallback viewCallback;
    private long currentTime;
    private long duration;

    public void setAnimationGroupSet(PicAnimationGroupSet groupSet) {
        this.groupSet = groupSet;
        layout();
    }

    public void setPreviewGroup(SlideAnimationGroup previewGroup) {
        this.previewGroup = previewGroup;
        layout();
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setData(List<MaterialItem> items) {
        pics.clear();
        pics.addAll(items);
        synchronized (bitmaps) {
            bitmaps.clear();
        }
        layout();
        currentTime = 0;
        if (viewCallback != null) {
            viewCallback.onModelChanged();
        }
    }

    public int getCount() {
        return pics.size();
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long time) {
        layout();
        currentTime = Math.max(0, Math.min(time, duration));
    }

    /** Progress in percent of the whole show. */
    public int getProgress() {
        return duration == 0 ? 0 : (int) (currentTime * 100 / duration);
    }

    public void setProgress(int progress) {
        setCurrentTime(duration * progress / 100);
    }

    public boolean isFinished() {
        return currentTime >= duration;
    }

    public void draw(Canvas canvas) {
        // Slides may have been added to the preview group since the last frame.
        layout();
        draw(canvas, currentTime, spans);
    }

    private void draw(Canvas canvas, long time, List<Span> spans) {
        canvas.drawColor(Color.BLACK);
        if (spans.isEmpty()) {
            return;
        }
        Span span = spans.get(spans.size() - 1);
        for (Span s : spans) {
            if (time < s.start + s.length) {
                span = s;
                break;
            }
        }
        Bitmap picture = picture(span.pic, Math.max(canvas.getWidth(), canvas.getHeight()));
        if (picture != null) {
            groupSet.draw(canvas, picture, Math.min(1f, (time - span.start) / (float) span.length));
        }
        if (span.slide != null) {
            previewGroup.draw(canvas, span.slide, time - span.slideStart);
        }
    }

    /**
     * Records the show to an MP4 of width by height in the video folder, on a thread of its own, a
     * frame each 1/25 s of the show's time; the listener hears the file's path, or null on failure.
     */
    public void exportVideo(final int width, final int height, final ExportListener listener) {
        final File file = new File(VideoUtils.getCacheDir(), "slide_" + System.currentTimeMillis() + ".mp4");
        layout();
        final List<Span> frames = new ArrayList<>(spans);
        final long length = duration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaRecorder recorder = new MediaRecorder();
                boolean done = false;
                try {
                    recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                    recorder.setVideoSize(width, height);
                    recorder.setVideoFrameRate(EXPORT_FPS);
                    recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
                    recorder.setOutputFile(file.getPath());
                    recorder.prepare();
                    Surface surface = recorder.getSurface();
                    recorder.start();
                    long begin = System.currentTimeMillis();
                    for (long frame = 0; frame * 1000 / EXPORT_FPS <= length; frame++) {
                        // The recorder stamps a frame when it is posted: post each on its time.
                        long wait = begin + frame * 1000 / EXPORT_FPS - System.currentTimeMillis();
                        if (wait > 0) {
                            Thread.sleep(wait);
                        }
                        Canvas canvas = surface.lockCanvas(null);
                        draw(canvas, frame * 1000 / EXPORT_FPS, frames);
                        surface.unlockCanvasAndPost(canvas);
                    }
                    recorder.stop();
                    done = true;
                } catch (Exception e) {
                    file.delete();
                } finally {
                    recorder.release();
                }
                listener.onExported(done ? file.getPath() : null);
            }
        }, "slide-export").start();
    }

    private Bitmap picture(int index, int size) {
        synchronized (bitmaps) {
            Bitmap bitmap = bitmaps.get(index);
            if (bitmap == null) {
                String path = pics.get(index).getImagePath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(path, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (size > 0 && Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
                    options.inSampleSize *= 2;
                }
                bitmap = decode(path, options);
                bitmaps.put(index, bitmap);
            }
            return bitmap;
        }
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private void layout() {
        // A new list each time: an export still draws from the one it took.
        List<Span> spans = new ArrayList<>();
        int count = pics.size();
        boolean[] timed = new boolean[count];
        long time = 0;
        for (SlideInfo slide : previewGroup.getSlides()) {
            List<Integer> shown = new ArrayList<>();
            for (int index : slide.picIndexes) {
                if (index < count) {
                    shown.add(index);
                }
            }
            if (shown.isEmpty()) {
                continue;
            }
            long length = (slide.delay + slide.duration) / shown.size();
            for (int i = 0; i < shown.size(); i++) {
                spans.add(new Span(shown.get(i), time + i * length, length, slide, time));
                timed[shown.get(i)] = true;
            }
            time += length * shown.size();
        }
        for (int index = 0; index < count && groupSet != null; index++) {
            if (!timed[index]) {
                spans.add(new Span(index, time, groupSet.getPictureDuration(), null, time));
                time += groupSet.getPictureDuration();
            }
        }
        this.spans = spans;
        duration = time;
        currentTime = Math.min(currentTime, duration);
    }

    /** One picture's place on the timeline, with the slide it belongs to. */
    private static class Span {
        final int pic;
        final long start;
        final long length;
        final SlideInfo slide;
        final long slideStart;

        Span(int pic, long start, long length, SlideInfo slide, long slideStart) {
            this.pic = pic;
            this.start = start;
            this.length = length;
            this.slide = slide;
            this.slideStart = slideStart;
        }
    }

    /** The view that shows the model: told when the pictures change. */
    public interface ViewCallback {
        void onModelChanged();
    }

    /** Hears the end of an export: the video's path, or null when it failed. */
    public interface ExportListener {
        void onExported(String path);
    }
}
