/*
 * Adapts one request to an HttpOnNextListener. onStart shows the optional dialog and then notifies
 * the listener. onNext and onError close the dialog before passing on the result, and only a
 * successful reply is followed by onComplete. The dialog exists only when showProgress was true,
 * so each use checks it for null.
 */
package com.common.net.subscribers;

import android.app.ProgressDialog;
import android.content.Context;

import com.common.net.listener.HttpOnNextListener;

/**
 * Shows a progress dialog with the message while a request runs, then hands the reply or the
 * failure to the listener.
 */
public class ProgressSubscriber {
    private final HttpOnNextListener listener;
    private final Context context;
    private ProgressDialog dialog;

    public ProgressSubscriber(HttpOnNextListener listener, Context context, boolean showProgress,
            boolean cancelable, String message) {
        this.listener = listener;
        this.context = context;
        if (showProgress) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setMessage(message);
        }
    }

    public Context getContext() {
        return context;
    }

    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
        listener.onStart();
    }

    public void onNext(Object obj) {
        dismiss();
        listener.onNext(obj);
        listener.onComplete();
    }

    public void onError(Throwable e) {
        dismiss();
        // The listener gets the Throwable itself as its failure object, and no onComplete follows.
        listener.onFail(e);
    }

    private void dismiss() {
        // Skipped when there is no dialog or it is not showing, so dismissing is harmless in
        // either case.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
