/*
 * Receives the final outcome of a status poll: success or failure.
 */
package app.pay.poll;

public interface PollListener {
	void onSuccess();

	void onFailure();
}
