package app.platform.base.report;

/**
 * A listener attached to an AppRuntime for its report events.
 */
public interface ReportEvent {
}
