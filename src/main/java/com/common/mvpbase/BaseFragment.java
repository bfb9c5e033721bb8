/*
 * Builds a fragment's view by calling initPresenter and then initView, and defers its first data
 * load to lazyload. lazyload is called at most once per fragment instance, on the first onResume.
 * mContext is set in onAttach, before onCreateView, so both initPresenter and initView can use it.
 * The progress and error hooks are left to subclasses.
 */
package com.common.mvpbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose view comes from initView, after initPresenter. lazyload runs once, the first
 * time the fragment is shown.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Never assigned in this class; subclasses that use it have to set it themselves.
     */
    protected View view;
    /** The activity this fragment is attached to. */
    protected Context mContext;
    /**
     * Stays true for the life of the instance, so later resumes, such as returning from another
     * screen, do not call lazyload again.
     */
    private boolean loaded;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyload();
        }
    }

    public abstract void initPresenter();

    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void lazyload();

    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void errorMsg(String msg);
}
