package com.zalverio.zhizuo.view.ui;

import android.app.Activity;

/**
 * Launched by the work tool; it has no members of its own.
 */
public class WorkDemoActivity extends Activity {
}
