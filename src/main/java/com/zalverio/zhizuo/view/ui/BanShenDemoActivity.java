/*
 * An empty Activity: it adds nothing and sets no content view.
 */
package com.zalverio.zhizuo.view.ui;

import android.app.Activity;

/**
 * Opened by the banshen tool in the tests, but it shows nothing.
 */
public class BanShenDemoActivity extends Activity {
}
