package com.valletia.hncct_mobile.interfaces;

/**
 * Positive and negative button callbacks, each told which dialog by int id.
 */
public interface OnDialogButtonClickListener {
    public void onDialogPositiveButtonClick(int dialogId);
    public void onDialogNegativeButtonClick(int dialogId);

}
