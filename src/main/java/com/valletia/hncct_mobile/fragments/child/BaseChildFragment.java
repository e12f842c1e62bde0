package com.valletia.hncct_mobile.fragments.child;

import android.os.Bundle;
import android.view.View;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;

/**
 * Base for the child screens: it supplies a layout and hides the toolbar on resume, and its
 * lifecycle hooks do nothing.
 */
public class BaseChildFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        // Subclasses that do not override this inflate the patient vitals child layout.
        return R.layout.fragment_patient_vitals_child;
    }

    @Override
    protected void initializeControls(View rootView) {

    }

    /**
     * These hooks are left empty so that a subclass overrides only the ones its screen needs.
     */
    @Override
    protected void initializationBundle(Bundle mBundle) {
    }

    @Override
    protected void attachListeners() {
    }

    @Override
    protected void initializeData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so that the toolbar state set here is the last one applied
        // when the screen comes back.
        hideToolBarSync();
    }
}
