/*
 * Discards every reported name; getNames always returns the shared empty immutable list.
 */
package app.bridge;

import app.swan.host.ui.ReportSink;

import java.util.Collections;
import java.util.List;

public class FavorIdStore implements ReportSink {

	@Override
	public void report(String name) {

	}

	@Override
	public List<String> getNames() {
		return Collections.emptyList();
	}
}
