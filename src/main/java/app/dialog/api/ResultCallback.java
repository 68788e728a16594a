/*
 * Single callback carrying an integer status code and a message.
 */
package app.dialog.api;

public interface ResultCallback {
	void onResult(int statusCode, String message);
}
