/*
 * Adapts View.OnClickListener so that one Listener can serve many views. Each instance keeps a
 * listener and an integer source id, and every click calls _internalCallbackOnClick with that id
 * and the clicked View.
 */
package com.bravobex.truck.generated.callback;

// Listener Stub Implementations

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
