/*
 * Drives a home screen of tool buttons: onViewClicked routes each tap to another activity, to an
 * EventBus message, or to a picture picker after storing a per-tool number in the static current
 * field. Most buttons first require a non-empty stored token and send the user to LoginActivity
 * otherwise; every button then requires PermissUtil's check to pass. Picker results come back
 * through onActivityResult, which resolves the first Uri to a file path with getRealFilePath and
 * shows it. View fields are filled by ButterKnife in initView, before any click can arrive.
 */
package com.zalverio.zhizuo.fragment.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.event.MessageEvent;
import com.common.mvpbase.BaseFragment;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.LogUtil;
import com.common.util.SPUtils;
import com.common.util.ScreenUtil;
import com.common.util.StartActivityUtil;
import com.common.util.ToastUtil;
import com.google.gson.JsonObject;
import com.zalverio.zhizuo.R;
import com.zalverio.zhizuo.http.HttpManager;
import com.zalverio.zhizuo.util.PermissUtil;
import com.zalverio.zhizuo.util.SelectPicUtil;
import com.zalverio.zhizuo.view.ui.BanShenDemoActivity;
import com.zalverio.zhizuo.view.ui.DaPianPhotoActivity;
import com.zalverio.zhizuo.view.ui.LoginActivity;
import com.zalverio.zhizuo.view.ui.TempActivity;
import com.zalverio.zhizuo.view.ui.WorkDemoActivity;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IndexFragment extends BaseFragment {
    /**
     * Request code given to every picker launch below; onActivityResult acts on a result only when
     * requestCode matches it.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    private final static int FILECHOOSER_RESULTCODE = 2;
    private String mCameraPhotoPath;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private WebView mWebView;
    /**
     * Filled by the ButterKnife binding in initView and set back to null by its unbind, so it is
     * only usable between those two calls.
     */
    @BindView(R.id.bc_img)
    ImageView bc_img;
    /**
     * Bound to the R.id.img ImageView; initView gives it full width and a fixed aspect ratio.
     */
    @BindView(R.id.img)
    ImageView mzBannerView;
    private Fragment f4;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private FragmentManager fm;
    String saveImageUrl;
    String urlDemo;
    private FragmentTransaction ft;

    /**
     * Public static, so it lives in the class rather than in any one fragment instance; each
     * picker tool stores its own distinct number from 1 to 8 here just before the picker opens.
     */
    public static int current;

    private OnButtonClick onButtonClick;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    private String flag = "1";

    @Override
    public void initPresenter() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the layout root are not applied
        // here.
        view = inflater.inflate(R.layout.fragment_index, null);
        // Must follow inflation: ButterKnife.bind builds the matching IndexFragment_ViewBinding,
        // which looks views up inside this tree and attaches the click listeners.
        ButterKnife.bind(this, view);
        // Height is screen width divided by 1.62, truncated to int; on a 1080-pixel-wide screen
        // that is 1080 / 1.62 ≈ 666.67, so the image is 1080 by 666 pixels.
        mzBannerView
                .setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext),
                        (int) (ScreenUtil.getScreenWidth(mContext) / 1.62)));
        // The web view is not among the ButterKnife bindings, so it is looked up by id directly.
        mWebView = view.findViewById(R.id.webview_bill);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Ids fall into two groups: login-gated ones, which go to LoginActivity when the stored token
     * is empty, and the cut, size, compress, format and paiban tools, which need only the
     * permission check.
     */
    @OnClick({R.id.txt_dapian, R.id.txt_change_bg, R.id.txt_koutu, R.id.txt_color, R.id.txt_work, R.id.txt_banshen,
            R.id.txt_cut, R.id.txt_size, R.id.txt_compress, R.id.txt_format, R.id.txt_paiban, R.id.txt_id_photo,
            R.id.bc_img, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.bc_img:
        case R.id.img:
            // SPUtils.get falls back to an empty string, so a missing token and an empty stored
            // token both count as logged out; the early return means the permission check is never
            // reached.
            if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                ToastUtil.getInstance().showErrorMsg("请先登录");
                StartActivityUtil.startActivity(mContext, LoginActivity.class);
                return;
            } else {
                // The action runs only when the check returns true; when it fails, the same check
                // is called a second time and nothing else happens, so the tap has no further
                // effect.
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    // Both image views share this case and post a MessageEvent carrying "hb" on
                    // the default EventBus instead of opening a screen; whatever subscribes to
                    // that bus decides what follows.
                    EventBus.getDefault().post(new MessageEvent("hb"));
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
            }
            break;

            case R.id.txt_dapian:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        StartActivityUtil.startActivity(mContext, DaPianPhotoActivity.class);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;

            case R.id.txt_change_bg:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        // current is assigned before selectPic, so it already holds this tool's
                        // number while the picker is showing.
                        current = 8;
                        SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;
            case R.id.txt_koutu:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        current = 7;
                        SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;
            case R.id.txt_color:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        current = 6;
                        SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;

            case R.id.txt_work:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        StartActivityUtil.startActivity(mContext, WorkDemoActivity.class);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;

            case R.id.txt_banshen:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        StartActivityUtil.startActivity(mContext, BanShenDemoActivity.class);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;


            // From here through txt_paiban the tools skip the token check entirely.
            case R.id.txt_cut:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 1;
                    SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_size:

                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 3;
                    SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_compress:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 4;
                    SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_format:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 2;
                    SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_paiban:


                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 5;
                    SelectPicUtil.selectPic(getActivity(), 1, INPUT_FILE_REQUEST_CODE);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }

                break;
            // Login-gated like the first group, but opens TempActivity rather than a picker.
            case R.id.txt_id_photo:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                } else {
                    if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                        StartActivityUtil.startActivity(mContext, TempActivity.class);
                    } else {
                        PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                    }
                }
                break;

        }
    }

    public interface OnButtonClick {
        void onClick(View v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The switch is on resultCode first, so a cancelled or failed result does nothing,
        // whatever its request code.
        switch (resultCode) {
            case Activity.RESULT_OK:

                if (requestCode == INPUT_FILE_REQUEST_CODE) {
                    // Matisse.obtainResult reads the selected Uris out of the result Intent; only
                    // the first one is resolved.
                    List<Uri> pathList = Matisse.obtainResult(intent);
                    Uri uri = pathList.get(0);
                    // path is null when the Uri cannot be resolved to a file path.
                    String path = getRealFilePath(mContext, uri);
                    // The path, which may be null, is only logged and shown in a toast; nothing
                    // else uses it.
                    LogUtil.d("dsafasdf", path);
                    ToastUtil.getInstance().showErrorMsg(path);
                }
                break;
        }
    }

    public static String getRealFilePath(Context context, Uri uri) {
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is requested and only the first row is read; a null cursor, an
            // empty cursor or a missing column all leave data null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whenever the query returned a cursor, whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void errorMsg(String msg) {

    }


    /**
     * Sends a login request with fixed profile values through HttpManager.userLogin, wrapped in a
     * ProgressSubscriber that shows a progress label. On success it stores those values plus the
     * uid and token from the response in SPUtils; that token is what the checks in onViewClicked
     * read.
     */
    private void login() {
        Map<String, Object> map = new HashMap();
        map.put("openid", "123465789465789465");
        map.put("type", "wx");
        map.put("nickname", "示例用户");
        map.put("avatar", "https://ss0.bdstatic.com/-0U0b8Sm1A5BphGlnYG/kmarketingadslogo/6221504f043b7c57e64cfcb785f0f1a4_259_194.jpg");
        LogUtil.d("sdfsad", map.toString());
        SubjectPost loginPost = new SubjectPost(new ProgressSubscriber(new
                HttpOnNextListener() {
                    @Override
                    public void onNext(Object obj) {
                        // The response must carry uid and token: Gson's get returns null for an
                        // absent key and getAsString on it throws. uid is saved before token, so a
                        // throw on token leaves uid stored without a token.
                        JsonObject jsonObject = JSONUtils.getAsJsonObject(obj);
                        SPUtils.put(mContext, "openId", "123465789465789465");
                        SPUtils.put(mContext, "nickname", "示例用户");
                        SPUtils.put(mContext, "av", "https://ss0.bdstatic.com/-0U0b8Sm1A5BphGlnYG/kmarketingadslogo/6221504f043b7c57e64cfcb785f0f1a4_259_194.jpg");
                        SPUtils.put(mContext, "login_type", "wx");
                        SPUtils.put(mContext, "uid", jsonObject.get("uid").getAsString());
                        SPUtils.put(mContext, "token", jsonObject.get("token").getAsString());
                        ToastUtil.getInstance().showSuccessMsg("登录成功");
                    }

                    @Override
                    public void onFail(Object obj) {
                        // Failure only shows the error object's text; no stored value changes.
                        ToastUtil.getInstance().showErrorMsg(obj.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                }, mContext, true, false, "登录中..."), map);
        HttpManager.getInstance().userLogin(loginPost);
    }
}
