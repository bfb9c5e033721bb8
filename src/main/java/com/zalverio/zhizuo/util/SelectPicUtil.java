package com.zalverio.zhizuo.util;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class SelectPicUtil {
    /**
     * Opens the image picker from the activity for up to maxCount images; the activity gets the
     * answer under requestCode.
     */
    public static void selectPic(Activity activity, int maxCount, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxCount)
                .forResult(requestCode);
    }
}
