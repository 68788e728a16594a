/*
 * Runnable that uploads one finished StabilityEvent: when run, it converts the event to JSON and
 * passes it to ErrorReporter.report under a fixed report id.
 */
package swan.stability;

import host.sdk.miniapp.core.statistic.ErrorReporter;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;

/**
 * Report task
 */
public class ReportTask implements Runnable {

  private final StabilityEvent event;

  public ReportTask(StabilityEvent event) {
    this.event = event;
  }

  @Override
  public void run() {
    if (StabilityMonitor.isDebug()) {
      String message = "run: " + event.toJson().toString();
    }
    ErrorReporter.report("4165", event.toJson());
  }
}
