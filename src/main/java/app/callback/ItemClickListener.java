package app.callback;

import android.view.View;

/**
 * The click listener that a binding hands to its views for a click expression in its layout: it
 * calls the binding back with the id of the expression that was clicked.
 */
public final class ItemClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ItemClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
