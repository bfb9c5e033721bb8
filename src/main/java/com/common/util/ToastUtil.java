package com.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts with the application context that init was given at start.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showErrorMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showSuccessMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
