/*
 * Sends thumb add and delete requests for an id and reports each outcome to one ThumbCallback,
 * pairing every request with success and error consumers built on this presenter.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.ThumbAddV1;
import com.baidu.kc.network.ThumbDelV1;

import app.ui.base.ViewRequestBinder;

public class ThumbPresenter extends ViewRequestBinder {
  public ThumbCallback callback;

  public ThumbPresenter(ThumbCallback callback) {
    this.callback = callback;
  }

  public void addThumb(String id) {
    requestNoResult(HttpHelper.api().thumbAddV1(1, id),
        new ThumbAddSuccessConsumer(this),
        new ThumbAddErrorConsumer(this));
  }

  public void deleteThumb(String id) {
    requestNoResult(HttpHelper.api().thumbDelV1(1, id),
        new ThumbDelSuccessConsumer(this),
        new ThumbDelErrorConsumer(this));
  }

  /**
   * A success passes the response straight through with ErrorCode.SUCCESS.
   */
  public void onAddSuccess(ThumbAddV1 result) throws Throwable {
    callback.onThumbAdded(result, ErrorCode.SUCCESS);
  }

  /**
   * The exception's details are dropped, so the callback only sees a null result and COMMON_ERR.
   */
  public void onAddFailed(ApiException e) throws Throwable {
    callback.onThumbAdded(null, ErrorCode.COMMON_ERR);
  }

  public void onDeleteSuccess(ThumbDelV1 result) throws Throwable {
    callback.onThumbDeleted(result, ErrorCode.SUCCESS);
  }

  /**
   * As with adds, a failed delete reports a null result and COMMON_ERR, discarding the exception.
   */
  public void onDeleteFailed(ApiException e) throws Throwable {
    callback.onThumbDeleted(null, ErrorCode.COMMON_ERR);
  }
}
