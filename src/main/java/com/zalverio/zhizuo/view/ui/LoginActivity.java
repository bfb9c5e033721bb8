package com.zalverio.zhizuo.view.ui;

import android.app.Activity;

/**
 * Started by logged-out taps, yet it shows no layout or form.
 */
public class LoginActivity extends Activity {
}
