/*
 * Connects IndexFragment to its inflated layout: the constructor looks up fourteen views by id,
 * stores the two ImageViews into the fragment's fields and gives every view a click listener that
 * forwards to onViewClicked. Each view is also kept in its own field so unbind can detach its
 * listener. unbind may be called once after construction; it clears the target first, so a second
 * call throws, and it nulls the fragment's view fields, which must not be used afterwards.
 */
package com.zalverio.zhizuo.fragment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalverio.zhizuo.R;

/**
 * IndexFragment的绑定ui
 */
public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private IndexFragment target;

    private View imgView;
    private View bcImgView;
    private View txtDapianView;
    private View txtChangeBgView;
    private View txtKoutuView;
    private View txtColorView;
    private View txtWorkView;
    private View txtBanshenView;
    private View txtCutView;
    private View txtSizeView;
    private View txtCompressView;
    private View txtFormatView;
    private View txtPaibanView;
    private View txtIdPhotoView;

    /**
     * Needs every listed id to be present in source; findRequiredView throws when one is missing,
     * and its message quotes the description string passed in.
     */
    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        View view;
        // The description strings only feed the error message when the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.img, "field 'mzBannerView' and method 'onViewClicked'");
        // castView checks that the view is an ImageView before it is assigned; the field name
        // differs from the id, so this mapping lives only here and in the fragment's @BindView.
        target.mzBannerView = Utils.castView(view, R.id.img, "field 'mzBannerView'", ImageView.class);
        // Kept so unbind can remove this listener later.
        imgView = view;
        // ButterKnife's debouncing listener drops taps that arrive in quick succession; it passes
        // the clicked view itself, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bc_img, "field 'bc_img' and method 'onViewClicked'");
        target.bc_img = Utils.castView(view, R.id.bc_img, "field 'bc_img'", ImageView.class);
        bcImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text views have no fragment field, only a click listener, which is why their
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.txt_dapian, "method 'onViewClicked'");
        txtDapianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change_bg, "method 'onViewClicked'");
        txtChangeBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_koutu, "method 'onViewClicked'");
        txtKoutuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_color, "method 'onViewClicked'");
        txtColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_work, "method 'onViewClicked'");
        txtWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_banshen, "method 'onViewClicked'");
        txtBanshenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining ids follow the same pattern; a new clickable id needs a listener here, a
        // field of its own, a matching clear in unbind and an entry in the fragment's @OnClick
        // list.
        view = Utils.findRequiredView(source, R.id.txt_cut, "method 'onViewClicked'");
        txtCutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_size, "method 'onViewClicked'");
        txtSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_compress, "method 'onViewClicked'");
        txtCompressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_format, "method 'onViewClicked'");
        txtFormatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_paiban, "method 'onViewClicked'");
        txtPaibanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_id_photo, "method 'onViewClicked'");
        txtIdPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        // Throwing rather than returning quietly makes a double unbind visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a retry after a later failure still reports
        // the bindings as cleared.
        this.target = null;

        // After this, code touching bc_img or mzBannerView on the fragment gets null.
        target.mzBannerView = null;
        target.bc_img = null;

        // Each listener holds the fragment through the captured target, so removing it lets the
        // views stop referencing the fragment; only then is the view reference dropped.
        imgView.setOnClickListener(null);
        imgView = null;
        bcImgView.setOnClickListener(null);
        bcImgView = null;
        txtDapianView.setOnClickListener(null);
        txtDapianView = null;
        txtChangeBgView.setOnClickListener(null);
        txtChangeBgView = null;
        txtKoutuView.setOnClickListener(null);
        txtKoutuView = null;
        txtColorView.setOnClickListener(null);
        txtColorView = null;
        txtWorkView.setOnClickListener(null);
        txtWorkView = null;
        txtBanshenView.setOnClickListener(null);
        txtBanshenView = null;
        txtCutView.setOnClickListener(null);
        txtCutView = null;
        txtSizeView.setOnClickListener(null);
        txtSizeView = null;
        txtCompressView.setOnClickListener(null);
        txtCompressView = null;
        txtFormatView.setOnClickListener(null);
        txtFormatView = null;
        txtPaibanView.setOnClickListener(null);
        txtPaibanView = null;
        txtIdPhotoView.setOnClickListener(null);
        txtIdPhotoView = null;
    }
}
