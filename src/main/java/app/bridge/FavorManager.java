/*
 * Implements the host FavorManager contract without any storage: queries report nothing as
 * favoured, mutations do nothing, and the three methods that take callbacks answer at once, on the
 * calling thread, with a failure.
 */
package app.bridge;

import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.favordata.SwanFavorItemData;


public class FavorManager implements app.swan.host.ui.FavorManager {

	@Override
	public SwanFavorItemData parseItem(Cursor cursor) {
		return new SwanFavorItemData();
	}

	/**
	 * A null callback is skipped; otherwise onFailed fires synchronously, before this method
	 * returns.
	 */
	@Override
	public void setLoadCallback(FavorLoadCallback callback) {
		if (callback != null) {
			callback.onFailed();
		}
	}

	@Override
	public void sync() {

	}

	@Override
	public void showDialog(FragmentActivity activity) {

	}

	@Override
	public boolean isFavor(String id) {
		return false;
	}

	@Override
	public void removeFavor(String id) {

	}

	@Override
	public void fetchItem(String params, FavorResultCallback callback) {
		if (callback != null) {
			callback.onResult(false);
		}
	}

	@Override
	public Uri getUri() {
		// Uri.EMPTY rather than null, so callers can use the result without a null check.
		return Uri.EMPTY;
	}

	@Override
	public void close() {

	}

	@Override
	public void addFavor(String appId) {

	}

	@Override
	public void refresh() {

	}

	@Override
	public void deleteFavor(String type) {

	}

	@Override
	public void updateItem(String id, FavorResultCallback callback) {
		if (callback != null) {
			callback.onResult(false);
		}
	}
}
