/*
 * Shows a confirmation dialog built from texts and a listener handed to the constructor and kept
 * in fields. onCreateDialog inflates the layout, and initializeControls binds its views, fills
 * them and makes this class the click handler of both buttons. onResume centres the window and
 * applies the cancel flag each time the fragment resumes. onClick dismisses and then calls the
 * listener with the request code. onPause dismisses the dialog, so it does not outlast its screen.
 */
package com.valletia.hncct_mobile.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;

/**
 * Confirmation dialog with a title, a message and a positive and a negative button. The button
 * pressed is reported to the listener with the request code, then the dialog closes.
 */
@SuppressLint("ValidFragment")
public class CustomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bound by initializeControls during onCreateDialog; onClick compares the clicked view against
     * these two references.
     */
    Button btnPositive, btnNegative;
    TextView tvTitle, tvMessage;
    /**
     * When false, neither the back key nor a tap outside closes the dialog, so only a button press
     * ends it. The flag is applied in onResume, not when the dialog is built.
     */
    boolean isCancel = false;

    String title, message, positiveText, negativeText;
    OnDialogButtonClickListener onDialogButtonClickListener;
    /**
     * Passed back unchanged to the listener, so one listener can tell several dialogs apart.
     */
    int requestCode;

    @SuppressLint("ValidFragment")
    public CustomDialog(String title, String message, String positiveText, String negativeText, int requestCode, OnDialogButtonClickListener onDialogButtonClickListener, boolean isCancel) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.onDialogButtonClickListener = onDialogButtonClickListener;
        this.requestCode = requestCode;
        this.isCancel = isCancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_fragment_confirm, null);
        initializeControls(rootView);
        Dialog dialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStylePrimary);
        // The title feature has to be removed before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    private void initializeControls(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        btnPositive = (Button) view.findViewById(R.id.btnPositive);
        btnNegative = (Button) view.findViewById(R.id.btnNegative);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss runs before the listener is called. A click from any view other than the two
        // buttons reports nothing.
        dismiss();
        if (v == btnPositive) {
            onDialogButtonClickListener.onDialogPositiveButtonClick(requestCode);
        } else if (v == btnNegative) {
            onDialogButtonClickListener.onDialogNegativeButtonClick(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().setCanceledOnTouchOutside(isCancel);
            getDialog().setCancelable(isCancel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The constructor takes arguments, so the dialog could not be recreated later; it is
        // closed instead.
        dismiss();
    }
}
