/*
 * Wraps a list of render contexts as FrameRenderer tracks that all draw through one shared
 * TextureOutput. setup builds a track for each context, picks the last enabled one as the selected
 * track, and creates the output on that track's GL context, or on reload points the existing
 * output at it. Each per-track call attaches that track's context to the output before the
 * renderer acts. start renders every track and then activates the output; reload swaps the tracks
 * but keeps the output, and release frees both.
 */
package app.media.pipeline;

import render.buffer.Size2;
import texture.output.TextureOutput;
import render.pipeline.RenderPass;
import gl.render.RenderContext;

import java.util.ArrayList;

/**
 * Multi-Render Animator
 */
public class TrackPipeline {

    public static final String TAG = "a";

    public ArrayList<FrameRenderer> tracks;
    /**
     * Index into tracks of the track whose GL context backs the output; it starts at 0 and reload
     * does not reset it, so with no enabled context the previous value stays.
     */
    public int selectedTrack;
    /**
     * Created only when setup gets a size, which happens only from the constructor.
     */
    public TextureOutput codec;

    public TrackPipeline(Size2 size, ArrayList<RenderContext> renderers) {
        this.selectedTrack = 0;
        setup(size, renderers);
    }


    /**
     * 新增并替换新效果
     * @param newRenderers 新效果
     */
    public void reload(ArrayList<RenderContext> newRenderers) {
        // Clears the output, releases the old renderers, then runs setup with a null size so the
        // existing output is retargeted instead of rebuilt.
        codec.clear();

        for (FrameRenderer renderer : tracks) {
            renderer.release();
        }

        tracks.clear();

        setup(null, newRenderers);
    }

    /**
     * Both parts are null-checked and set to null, so a second call does nothing.
     */
    public void release() {
        if (codec != null) {
            codec.refresh();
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

    private void setup(Size2 size, ArrayList<RenderContext> renderers) {
        if (renderers == null || renderers.size() == 0) {
            return;
        }

        if (tracks == null) {
            tracks = new ArrayList<FrameRenderer>();
        } else {
            tracks.clear();
        }

        // A renderer that throws is skipped, and selectedTrack indexes the built tracks; the last
        // enabled one wins. Example: three contexts, #1 fails, #2 enabled gives selectedTrack 1
        // with two tracks.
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

        // The selected index must name a built track; skipped contexts shrink the list.
        if (tracks.size() > selectedTrack) {
            if (size != null) {
                codec = new TextureOutput(tracks.get(selectedTrack).getGlContext(), size);
            } else {
                codec.updateContext(tracks.get(selectedTrack).getGlContext());
            }
        }

        // Each renderer is refreshed right after its context is attached to the output.
        for (FrameRenderer renderer : tracks) {
            codec.attachContext(renderer.getGlContext());
            renderer.refreshRenderer();
        }
    }

    /**
     * Hands the same pass to every track, attaching each track's context first.
     */
    public void queueFrame(RenderPass pass) {
        for (FrameRenderer renderer : tracks) {
            codec.attachContext(renderer.getGlContext());
            renderer.switchRenderer(pass);
        }
    }

    /**
     * Does nothing without an output or tracks; the output is activated once, after every track
     * has rendered.
     */
    public void start() {
        if ((codec == null) || (tracks == null || tracks.size() == 0)) {
            return;
        }

        for (FrameRenderer renderer : tracks) {
            codec.attachContext(renderer.getGlContext());
            renderer.render();
        }

        codec.activate();
    }

}
