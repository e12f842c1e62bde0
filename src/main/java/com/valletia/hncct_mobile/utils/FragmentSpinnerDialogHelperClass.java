/*
 * Lazily creates one shared instance on the first getInstance call and returns that same instance
 * on every later call; the class holds no other state.
 */
package com.valletia.hncct_mobile.utils;

public class FragmentSpinnerDialogHelperClass {

    private static FragmentSpinnerDialogHelperClass fragmentSpinnerDialogHelperInstance = null;

    public static FragmentSpinnerDialogHelperClass getInstance() {
        if (fragmentSpinnerDialogHelperInstance == null) {
            fragmentSpinnerDialogHelperInstance = new FragmentSpinnerDialogHelperClass();

        }
        return fragmentSpinnerDialogHelperInstance;
    }

}
