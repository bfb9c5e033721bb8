/*
 * Robolectric tests that start the app through its manifest launch intent and drive IndexFragment
 * by clicking its views. They then check toasts, started activities, permission requests, the
 * picker request and EventBus posts. launch rebuilds the activity before each test, and tap idles
 * the main looper so that work posted by a click has run before the checks. nextStarted removes
 * one started intent per call, so a following null shows that only one was started. Login is
 * simulated with the "token" preference, and permissions with the application shadow.
 */
package com.zalverio.zhizuo.fragment.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.event.MessageEvent;
import com.common.util.SPUtils;
import com.zalverio.zhizuo.R;
import com.zalverio.zhizuo.util.PermissUtil;
import com.zalverio.zhizuo.view.ui.BanShenDemoActivity;
import com.zalverio.zhizuo.view.ui.DaPianPhotoActivity;
import com.zalverio.zhizuo.view.ui.LoginActivity;
import com.zalverio.zhizuo.view.ui.TempActivity;
import com.zalverio.zhizuo.view.ui.WorkDemoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /**
     * Every banner and tool view that the start test expects on screen. The five views not in
     * GATED (txt_cut, txt_size, txt_compress, txt_format, txt_paiban) are left out of the
     * logged-out check.
     */
    private static final int[] ALL = {R.id.img, R.id.bc_img, R.id.txt_dapian, R.id.txt_change_bg, R.id.txt_koutu,
            R.id.txt_color, R.id.txt_work, R.id.txt_banshen, R.id.txt_cut, R.id.txt_size, R.id.txt_compress,
            R.id.txt_format, R.id.txt_paiban, R.id.txt_id_photo};
    private static final int[] GATED = {R.id.img, R.id.bc_img, R.id.txt_dapian, R.id.txt_change_bg, R.id.txt_koutu,
            R.id.txt_color, R.id.txt_work, R.id.txt_banshen, R.id.txt_id_photo};

    private FragmentActivity activity;
    /**
     * Set by onMessage, and only while the banner test has this object registered with EventBus.
     */
    private String event;

    /** Starts the app as Android's launcher would: the manifest's launch intent for this package. */
    @Before
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException unless the launch activity is a FragmentActivity,
        // which the fragment lookups below rely on.
        Class<? extends FragmentActivity> start =
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        // setup runs create, start and resume, so IndexFragment is added and resumed before any
        // test body runs.
        activity = Robolectric.buildActivity(start, intent).setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn() {
        // Any non-empty token counts as logged in; loggedOutTapsAskToLogIn shows that an empty one
        // does not.
        SPUtils.put(activity, "token", "t0k3n");
    }

    private void grantPermissions() {
        // Granted on the application, so PermissUtil.checkPermissions finds none missing and
        // requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissUtil.appNeedPermissions);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void start() {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        View banner = activity.findViewById(R.id.img);
        assertEquals(width, banner.getWidth());
        // The banner height is width / 1.62, truncated: a 320px wide screen gives 197px.
        assertEquals((int) (width / 1.62), banner.getHeight());
        assertTrue(activity.findViewById(R.id.webview_bill).isShown());
        for (int id : ALL) {
            View view = activity.findViewById(id);
            assertTrue(view.isShown());
            if (view instanceof TextView) {
                assertFalse(((TextView) view).getText().toString().isEmpty());
            }
        }
    }

    @Test
    public void loggedOutTapsAskToLogIn() {
        // Permissions are granted first, so the missing login alone decides what each tap does.
        grantPermissions();
        for (int id : GATED) {
            tap(id);
            // Each gated tap shows the login prompt as a toast and starts exactly one
            // LoginActivity.
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertNull(nextStarted());
        }
        ShadowToast.reset();
        // An empty token counts as logged out, just like a missing one. The toast reset above
        // makes the next check see only the new toast.
        SPUtils.put(activity, "token", "");
        tap(R.id.txt_work);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void missingPermissionsAreRequestedFirst() {
        // Logged in but with nothing granted, every view in ALL, the ungated ones included, must
        // request permissions.
        logIn();
        ShadowActivity.PermissionsRequest last = null;
        for (int id : ALL) {
            tap(id);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Each tap makes a new request object; on the first pass last is still null.
            assertNotSame(last, request);
            // With nothing granted, the missing list equals appNeedPermissions in its own order.
            assertArrayEquals(PermissUtil.appNeedPermissions, request.requestedPermissions);
            last = request;
        }
        // Robolectric shows each request as the permission controller's screen; nothing else opens.
        for (Intent started; (started = nextStarted()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        }

        // Once permissions are granted, a tap opens its screen and makes no further request, so
        // the last request stays the same object.
        grantPermissions();
        tap(R.id.txt_dapian);
        assertEquals(DaPianPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertSame(last, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void toolsOpenTheirScreens() {
        logIn();
        grantPermissions();
        // Ids and screens are paired by index; txt_id_photo opens TempActivity.
        int[] ids = {R.id.txt_dapian, R.id.txt_work, R.id.txt_banshen, R.id.txt_id_photo};
        Class<?>[] screens = {DaPianPhotoActivity.class, WorkDemoActivity.class, BanShenDemoActivity.class,
                TempActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            assertNull(nextStarted());
        }
    }

    @Test
    public void pickerToolsSetTheirCodeAndOpenThePicker() {
        grantPermissions();
        tap(R.id.txt_cut);
        // txt_cut works before logIn, so it needs no token, and it sets code 1.
        assertEquals(1, IndexFragment.current);
        assertPickerStarted();

        logIn();
        int[] ids = {R.id.txt_format, R.id.txt_size, R.id.txt_compress, R.id.txt_paiban, R.id.txt_color,
                R.id.txt_koutu, R.id.txt_change_bg};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            // The codes follow the array order: txt_format gets 2, txt_size 3, and so on up to
            // txt_change_bg with 8.
            assertEquals(i + 2, IndexFragment.current);
            assertPickerStarted();
        }
    }

    private void assertPickerStarted() {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The request code is 1 whichever tool was tapped, while current differs per tool.
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // With the stub, EXTRA_ALLOW_MULTIPLE is true only for a maximum above 1, so false means
        // one image. The default of true makes a missing extra fail the check.
        assertFalse(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    @Test
    public void pickedImagePathIsShown() {
        grantPermissions();
        tap(R.id.txt_cut);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result reaches the fragment through MainActivity.onActivityResult; a cancelled
        // result shows no toast.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/me.jpg")));
        assertEquals("/sdcard/DCIM/me.jpg", ShadowToast.getTextOfLatestToast());
    }

    /** Answers MediaStore-like queries: the Uri's last segment picks the cursor. */
    public static class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // "rows" gives two rows, so the first is the one used. "empty" has no rows, "nocolumn"
            // lacks the DATA column, and any other segment gets a null cursor.
            switch (uri.getLastPathSegment()) {
                case "rows":
                    MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
                    rows.addRow(new Object[]{"/sdcard/first.jpg"});
                    rows.addRow(new Object[]{"/sdcard/second.jpg"});
                    return rows;
                case "empty":
                    return new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
                case "nocolumn":
                    MatrixCursor other = new MatrixCursor(new String[]{"_id"});
                    other.addRow(new Object[]{1});
                    return other;
                default:
                    return null;
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void getRealFilePathResolvesEachScheme() {
        Robolectric.setupContentProvider(Images.class, "images");
        // A Uri with no scheme and a file Uri both give their path unchanged. Content Uris give
        // the first DATA value or null, and other schemes such as http give null.
        assertEquals("/sdcard/a.jpg", IndexFragment.getRealFilePath(activity, Uri.parse("/sdcard/a.jpg")));
        assertEquals("/sdcard/b.jpg", IndexFragment.getRealFilePath(activity, Uri.parse("file:///sdcard/b.jpg")));
        assertEquals("/sdcard/first.jpg", IndexFragment.getRealFilePath(activity, Uri.parse("content://images/rows")));
        assertNull(IndexFragment.getRealFilePath(activity, Uri.parse("content://images/empty")));
        assertNull(IndexFragment.getRealFilePath(activity, Uri.parse("content://images/nocolumn")));
        assertNull(IndexFragment.getRealFilePath(activity, Uri.parse("content://images/null")));
        assertNull(IndexFragment.getRealFilePath(activity, Uri.parse("http://host/c.jpg")));
    }

    @Subscribe
    public void onMessage(MessageEvent message) {
        event = message.getMessage();
    }

    @Test
    public void bannerTapPostsHbEvent() {
        // Logged in and granted, so neither gate stops the banner taps.
        logIn();
        grantPermissions();
        EventBus.getDefault().register(this);
        try {
            tap(R.id.img);
            assertEquals("hb", event);
            event = null;
            tap(R.id.bc_img);
            assertEquals("hb", event);
        } finally {
            // The default bus is shared by the whole process, so the subscriber is removed even
            // when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
        // Banner taps start no activity.
        assertNull(nextStarted());
    }

    @Test
    public void unbindClearsBindingOnce() {
        IndexFragment fragment = (IndexFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Binding the fragment to its own view a second time gives an Unbinder the test can call.
        Unbinder unbinder = ButterKnife.bind(fragment, fragment.getView());
        assertSame(activity.findViewById(R.id.img), fragment.mzBannerView);
        unbinder.unbind();
        assertNull(fragment.mzBannerView);
        assertNull(fragment.bc_img);
        grantPermissions();
        tap(R.id.txt_cut);
        // After unbind the click no longer reaches the fragment, so no picker starts.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // ButterKnife's unbinder throws IllegalStateException on a second unbind.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
