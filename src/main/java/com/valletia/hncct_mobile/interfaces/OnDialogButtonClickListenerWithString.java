package com.valletia.hncct_mobile.interfaces;

/**
 * Like the plain dialog listener, but the positive callback also carries three string values.
 */
public interface OnDialogButtonClickListenerWithString {
    public void onDialogPositiveButtonClick(int dialogId, String value1, String value2, String value3);
    public void onDialogNegativeButtonClick(int dialogId);

}
