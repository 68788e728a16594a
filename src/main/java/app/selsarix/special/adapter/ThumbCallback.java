/*
 * Receives the outcome of thumb add and delete requests; on failure ThumbPresenter passes a null
 * result with ErrorCode.COMMON_ERR.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.ThumbAddV1;
import com.baidu.kc.network.ThumbDelV1;

import app.ui.base.ActivityObserver;

public interface ThumbCallback extends ActivityObserver {
  void onThumbAdded(ThumbAddV1 result, ErrorCode err);
  void onThumbDeleted(ThumbDelV1 result, ErrorCode err);
}
