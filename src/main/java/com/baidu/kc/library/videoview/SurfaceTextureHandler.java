/*
 * Keeps the video view's surface texture and the player's Surface in step with the texture view's
 * lifecycle. When a texture becomes available, the handler reattaches the view's kept texture if
 * its Surface is still valid and, on API 26 and up, the texture is not released. Otherwise it
 * releases the old pair and wraps the new texture in a Surface for the player. On destruction it
 * stores the texture in the view and returns false, leaving it unreleased so it can be reattached
 * later.
 */
package com.baidu.kc.library.videoview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    private final KsVideoView videoView;

    public SurfaceTextureHandler(KsVideoView v) {
        videoView = v;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Nothing is done when the view has no player.
        if (videoView.mPlayer != null) {
            // SurfaceTexture.isReleased exists only from Android O, so older versions rely on
            // Surface.isValid alone.
            if (videoView.mSurface != null && videoView.mSurfaceTexture != null
                    && videoView.mSurface.isValid()
                    && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O
                    || !videoView.mSurfaceTexture.isReleased())) {
                // Reattaching keeps the Surface the player already draws to, so no new surface is
                // requested.
                videoView.setSurfaceTexture(videoView.mSurfaceTexture);
            } else {
                // the existing SurfaceTexture is of no use
                videoView.destroySurface();
                videoView.mSurfaceTexture = surfaceTexture;
                videoView.mSurface = new Surface(videoView.mSurfaceTexture);
                videoView.mPlayer.requestSurface(videoView.mSurface);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Keeping this texture lets onSurfaceTextureAvailable reattach it when the view is shown
        // again.
        videoView.mSurfaceTexture = surfaceTexture;
        // Must return false. The surface texture is released when
        // mSurfaceTexture is released in KsVideoView.destroySurface()
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // do nothing.
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // do nothing.
    }
}
