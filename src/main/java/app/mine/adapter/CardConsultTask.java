/*
 * Sends a card consult request for a room and a card, then turns the reply into a callback.
 * Success reports SUCCESS with no message, and failure reports COMMON_ERR with the error's text.
 */
package app.mine.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.CardConsultV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;

import app.ui.base.ActivityObserver;
import app.ui.base.ViewRequestBinder;

public class CardConsultTask extends ViewRequestBinder {

    public CardConsultCallback callback;

    public CardConsultTask(CardConsultCallback callback) {
        this.callback = callback;
    }

    public void requestConsult(String roomId, int cardId) {
        requestNoResult(HttpHelper.api().cardConsultV1(1, roomId, cardId),
                new ConsultResultConsumer(this),
                new ConsultErrorConsumer(this));
    }

    /**
     * The response body is ignored; only the fact that the request succeeded reaches the callback.
     */
    public void onConsultSuccess(CardConsultV1 result) throws Throwable {
        callback.onResult(ErrorCode.SUCCESS, null);
    }

    public void onConsultError(ApiException error) throws Throwable {
        callback.onResult(ErrorCode.COMMON_ERR, error.getErrorMessage());
    }

    /**
     * msg is null on success and holds the API error message on failure.
     */
    public interface CardConsultCallback extends ActivityObserver {
        void onResult(ErrorCode errorCode, String msg);
    }
}
