/*
 * Runs one tick of the overlay's progress loop: it refreshes the countdown text and control
 * visibility, sets the bar in whole seconds and reposts itself every 100 ms until the end.
 */
package reward.video.overlay;

/**
 * 播放进度条更新器
 */
class ProgressUpdater implements Runnable {
    private final RewardVideoOverlay overlay;

    ProgressUpdater(RewardVideoOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if (overlay.player != null) {
            overlay.updateTimeText();
            int position = overlay.player.getCurrentPosition();
            overlay.adjustControls(overlay.duration, position);
            // Reads one second ahead. For example, 29500 of 30000 ms gives 30, and the loop stops.
            int progress = Math.min(position + 1000, overlay.duration);
            overlay.progressBar.setProgress(progress / 1000);
            if (progress < overlay.duration) {
                overlay.handler.postDelayed(overlay.progressRunnable, 100);
            }
        }
    }
}
