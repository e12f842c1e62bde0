package com.valletia.hncct_mobile.interfaces;

import android.view.View;

/**
 * Declares cancel and okay callbacks, each receiving a View argument.
 */
public interface DialogCallback {
    void cancel(View view);

    void okay(View view);
}
