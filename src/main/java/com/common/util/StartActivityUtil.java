/*
 * Starts cls with a plain explicit intent from context, with no extras or flags.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;

public class StartActivityUtil {
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
