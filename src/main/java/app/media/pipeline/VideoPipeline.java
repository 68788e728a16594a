/*
 * Builds FrameRenderer tracks from render contexts and drives them through one SurfaceOutput made
 * on a Surface, SurfaceTexture or SurfaceHolder. setup selects the last enabled track and creates
 * the output on its GL context, or on reload retargets the existing output. Each per-track call
 * attaches that track's context to the output first. seekTo renders every track at a position
 * under this object's monitor, wakes threads waiting on it, then renders and activates the output
 * at that position. Width and height come from the output, or 0 when there is none.
 */
package app.media.pipeline;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import texture.output.SurfaceOutput;
import render.pipeline.RenderPass;
import gl.render.RenderContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-Render Output Wrapper
 */
public class VideoPipeline {

    public static final String TAG = "b";

    public List<FrameRenderer> tracks;
    /**
     * Index into tracks of the track whose GL context backs the output; reload does not reset it,
     * so with no enabled context the old value stays.
     */
    public int selectedTrack;
    /**
     * Stays null when no track exists at the selected index.
     */
    public SurfaceOutput codec;

    /**
     * output picks the output type: Surface, SurfaceTexture or SurfaceHolder. Any other object leaves
     * codec null, and later drawing calls skip.
     */
    public VideoPipeline(Object output, List<RenderContext> renderers) {
        selectedTrack = 0;
        setup(output, renderers);
    }


    /**
     * 新增并替换新效果
     * @param newRenderers 新效果
     */
    public void reload(List<RenderContext> newRenderers) {
        // Clears the output and releases the old renderers, then runs setup with a null output so
        // the existing output is retargeted rather than rebuilt.
        codec.clear();

        for (FrameRenderer renderer : tracks) {
            renderer.release();
        }

        tracks.clear();
        setup(null, newRenderers);
    }

    /**
     * Null-checks and clears both fields, so a repeated call does nothing.
     */
    public void release() {
        if (codec != null) {
            codec.release();
            codec = null;
        }

        if (tracks != null) {
            for (FrameRenderer renderer : tracks) {
                renderer.release();
            }

            tracks.clear();
            tracks = null;
        }
    }

    private void setup(Object output, List<RenderContext> renderers) {
        if (renderers == null || renderers.size() == 0) {
            return;
        }

        if (tracks == null) {
            tracks = new ArrayList<FrameRenderer>();
        } else {
            tracks.clear();
        }

        // A renderer that throws is skipped, and selectedTrack indexes the built tracks; the last
        // enabled one wins.
        for (int i = 0; i < renderers.size(); i++) {
            try {
                FrameRenderer renderer = new FrameRenderer(renderers.get(i));
                tracks.add(renderer);

                if (renderers.get(i).isEnabled()) {
                    selectedTrack = tracks.size() - 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Skipped contexts can leave fewer tracks than the selected index needs.
        if (tracks.size() > selectedTrack) {
            if (output != null) {
                if (output instanceof Surface) {
                    codec = new SurfaceOutput(tracks.get(selectedTrack).getGlContext(), (Surface) output, true);
                } else if (output instanceof SurfaceTexture) {
                    codec = new SurfaceOutput(tracks.get(selectedTrack).getGlContext(), (SurfaceTexture) output);
                } else if (output instanceof SurfaceHolder) {
                    codec = new SurfaceOutput(tracks.get(selectedTrack).getGlContext(), (SurfaceHolder) output);
                }
            } else if ((tracks != null) && (tracks != null)) {
                FrameRenderer renderer = tracks.get(selectedTrack);
                if ((renderer != null) && (codec != null)) {
                    codec.updateContext(renderer.getGlContext());
                }
            }
        }

        // Without an output, renderers are neither attached nor refreshed.
        for (FrameRenderer renderer : tracks) {
            if (codec != null) {
                codec.attachContext(renderer.getGlContext());
                renderer.refreshRenderer();
            }
        }
    }

    /**
     * Every track gets the same pass, but only while an output exists.
     */
    public void queueFrame(RenderPass pass) {
        for (FrameRenderer renderer : tracks) {
            if (codec != null) {
                codec.attachContext(renderer.getGlContext());
                renderer.switchRenderer(pass);
            }
        }
    }

    /**
     * Does nothing without an output or tracks.
     */
    public void seekTo(long position) {
        if ((codec == null) || (tracks == null || tracks.size() == 0)) {
            return;
        }

        // Tracks render at the position while holding this object's monitor, and notifyAll then
        // wakes any thread waiting on the pipeline; the output itself renders and activates after
        // the lock is released.
        synchronized (this) {
            for (FrameRenderer renderer : tracks) {
                codec.attachContext(renderer.getGlContext());
                renderer.renderAt(position);
            }

            notifyAll();
        }

        codec.renderAt(position);
        codec.activate();
    }

    /**
     * Returns 0 when there is no output; getVideoHeight does the same.
     */
    public int getVideoWidth() {
        if (codec != null) {
            return codec.getWidth();
        }

        return 0;
    }

    public int getVideoHeight() {
        if (codec != null) {
            return codec.getHeight();
        }

        return 0;
    }

}
