package com.baidu.searchbox.process.ipc.delegate.activity;

import androidx.annotation.Nullable;

/**
 * Interface for hold the and manage the dispatching of activity result in the delegating process.
 *
 */
public interface ActivityResultDispatcherHolder {

    /**
     * 返回 {@link ActivityResultDispatcher}.
     *
     * @return 当前的 {@link ActivityResultDispatcher} or Null
     */
    @Nullable
    ActivityResultDispatcher getResultDispatcher();
}
