/*
 * Implements AppStateProvider with constant answers: empty strings rather than null, a zero
 * timestamp, not ready and not enabled, while prepare and resize do nothing.
 */
package app.bridge;

import app.swan.host.ui.AppStateProvider;

public class SettingsStore implements AppStateProvider {

	@Override
	public void prepare() {

	}

	@Override
	public void resize(int screenW, int screenH) {

	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public long getTimestamp() {
		return 0;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public String getKey() {
		return "";
	}

	@Override
	public boolean isEnabled() {
		return false;
	}
}
