/*
 * Wraps a CancelCheck as the combined listener that copyWithProgressAndCancel needs, forwarding
 * only cancellation.
 */
package app.io.stream;

public final class CancelCheckAdapter implements StreamUtils.CancellableProgressListener {
  private final StreamUtils.CancelCheck cancelCheck;

  public CancelCheckAdapter(StreamUtils.CancelCheck cancelCheck) {
    this.cancelCheck = cancelCheck;
  }

  @Override
  public boolean isCancelled() {
    // A null check means the copy is never cancelled.
    return cancelCheck != null && cancelCheck.isCancelled();
  }

  // Progress is ignored.
  @Override
  public void progress(long current, long total) {
  }
}
