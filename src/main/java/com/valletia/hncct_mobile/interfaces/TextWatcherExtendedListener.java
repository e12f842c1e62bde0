package com.valletia.hncct_mobile.interfaces;

import android.text.Editable;
import android.text.NoCopySpan;
import android.view.View;

/**
 * Mirrors the three TextWatcher callbacks, each with a leading View argument; extending NoCopySpan
 * keeps an attached instance out of copied text.
 */
public interface TextWatcherExtendedListener extends NoCopySpan {

    public void onTextChanged(final View view, CharSequence s, int start, int before, int count);

    public void beforeTextChanged(final View view, CharSequence s, int start, int count, int after);

    public void afterTextChanged(final View view, Editable s);
}
