/*
 * Base for the app's pages. onCreateView caches the host activity and context, inflates the layout
 * without attaching it to the container, binds the views and calls initView(). Every onResume
 * calls onFragmentShown(), which by default goes straight to onLazyLoad(). A subclass that
 * overrides onFragmentShown() therefore decides whether loading runs.
 */
package com.valsavex.vjaoisfqerq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Every page: inflates getLayoutId(), binds its views with ButterKnife and calls initView().
 * onFragmentShown() runs each time the page is shown (resumed), and leads to onLazyLoad().
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both calls throw when the fragment is not attached; the fields stay null until the first
        // view is made.
        activity = requireActivity();
        context = requireContext();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentShown();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void onFragmentShown() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }

    protected void showTip(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
