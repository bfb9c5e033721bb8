package com.zalverio.zhizuo.view.ui;

import android.app.Activity;

/**
 * Adds nothing to Activity; it starts with no content view set.
 */
public class DaPianPhotoActivity extends Activity {
}
