package app.host.impl;

import app.swan.core.host.api.ErrorReporter;

/**
 * The host's own ErrorReporter: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppErrorReporterImpl implements ErrorReporter {
}
