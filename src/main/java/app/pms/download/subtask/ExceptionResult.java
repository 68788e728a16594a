package app.pms.download.subtask;

/**
 * What an AppRuntime's loader gives back.
 */
public class ExceptionResult {
}
