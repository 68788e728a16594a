/*
 * Decides whether a launch event belongs to one embed view: the event's embed_id must equal the
 * view's id, and the view's activity must exist and be neither finishing nor destroyed.
 */
package com.baidu.swan.apps.embed.view;

import android.text.TextUtils;

import app.home.launch.callback.EventFilter;
import app.runtime.SwanAppEvent;

class ActivityMatchFilter implements EventFilter<SwanAppEvent.Basic, Boolean> {
    private final SwanAppEmbedView embedView;

    ActivityMatchFilter(SwanAppEmbedView embedView) {
        this.embedView = embedView;
    }

    @Override
    public Boolean apply(SwanAppEvent.Basic event) {
        // TextUtils.equals counts two nulls as equal, so an event without embed_id matches only a
        // view whose id is also null.
        return TextUtils.equals(event.getString("embed_id"), embedView.getEmbedId()) &&
                embedView.getActivity() != null
                && !embedView.getActivity().isFinishing()
                && !embedView.getActivity().isDestroyed();
    }
}
