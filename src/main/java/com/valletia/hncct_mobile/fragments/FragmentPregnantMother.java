package com.valletia.hncct_mobile.fragments;

import android.annotation.SuppressLint;

import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;

/**
 * Counselling for pregnant women, opened from the drawer menu: the same dialog as
 * FragmentLactatingMother, with its own title and text.
 */
@SuppressLint("ValidFragment")
public class FragmentPregnantMother extends FragmentLactatingMother {

    /**
     * All arguments pass to FragmentLactatingMother unchanged; only the title and text the caller
     * supplies set this dialog apart.
     */
    @SuppressLint("ValidFragment")
    public FragmentPregnantMother(String title, String message, String positiveText, String negativeText, int requestCode, OnDialogButtonClickListener onDialogButtonClickListener, boolean isCancel) {
        super(title, message, positiveText, negativeText, requestCode, onDialogButtonClickListener, isCancel);
    }
}
