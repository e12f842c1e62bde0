/*
 * Shows fragment_other_layout as a fragment with no controls, listeners, data or bundle handling
 * of its own.
 */
package com.valletia.hncct_mobile.fragments;

import android.os.Bundle;
import android.view.View;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;

public class FragmentOther extends BaseFragment {

    private static Bundle mBundle;

    public FragmentOther() {
    }
    public static FragmentOther getInstance(Bundle bundle, String title, int id) {
        FragmentOther fragment = new FragmentOther();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(id);
        // Static, so each getInstance call overwrites it and all instances see the bundle of the
        // latest one.
        mBundle = bundle;
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_other_layout;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {

    }

    @Override
    protected void attachListeners() {

    }

    @Override
    protected void initializeData() {

    }
}
