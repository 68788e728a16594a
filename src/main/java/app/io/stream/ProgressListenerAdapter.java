/*
 * Wraps a ProgressListener as the combined listener that copyWithProgressAndCancel needs,
 * forwarding only byte counts.
 */
package app.io.stream;

public final class ProgressListenerAdapter implements StreamUtils.CancellableProgressListener {
  private final StreamUtils.ProgressListener listener;

  public ProgressListenerAdapter(StreamUtils.ProgressListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean isCancelled() {
    // Never cancels, so the copy runs to end of stream.
    return false;
  }

  @Override
  public void progress(long current, long total) {
    if (listener != null) {
      listener.progress(current, total);
    }
  }
}
