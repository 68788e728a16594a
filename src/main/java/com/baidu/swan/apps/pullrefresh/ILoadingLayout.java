package com.baidu.swan.apps.pullrefresh;

/**
 * What a pull-to-refresh header or footer shows: its state, and the size its content takes.
 */
public interface ILoadingLayout {

    /** The states of a header or footer, in the order a pull goes through them. */
    enum State {
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        NO_MORE_DATA
    }

    void setState(State state);

    State getState();

    /** @return the height of the content, which a pull must pass to refresh */
    int getContentSize();

    void setLastUpdatedLabel(CharSequence label);
}
