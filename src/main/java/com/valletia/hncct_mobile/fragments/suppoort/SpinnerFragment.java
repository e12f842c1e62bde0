/*
 * Builds a dialog with no title bar and a transparent window, holding a ListView that shows each
 * SpinnerObject's title in single-choice mode. The constructor keeps the caller's Activity, which
 * serves as the inflater source, the dialog context and the adapter context, in place of
 * getActivity(). setSelectedItemPosition has to be called before the dialog is created, because
 * the checked row is applied only in initializeControls. A row's position indexes spinnerObjects
 * directly, so a tapped row maps back to its object.
 */
package com.valletia.hncct_mobile.fragments.suppoort;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.SpinnerObject;

import java.util.ArrayList;

/**
 * Pick-one list over SpinnerObjects (for example districts, tehsils and UCs from the database). A
 * tap on an item reports it through onSingleClick, with the title, and closes the list. Every
 * caller asks for a single choice with no message, so isSingleChoice, message and positiveText are
 * not used, and onMultipleClick is never called.
 */
@SuppressLint("ValidFragment")
public class SpinnerFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Supplied by the caller and used for inflation, the Dialog and the ArrayAdapter.
     */
    Activity activity;
    String title, negativeText;
    ArrayList<SpinnerObject> spinnerObjects;
    onSpinnerClick onSpinnerClickListener;
    /**
     * -1 means no row starts checked; initializeControls ignores any value outside 0 to size-1.
     */
    int selectedItemPosition = -1;

    TextView tvTitle;
    ListView lvSpinnerItems;
    Button btnNegative;

    /**
     * Each callback passes the dialog's title, so one listener serving several pickers can tell
     * which picker answered.
     */
    public interface onSpinnerClick {
        void onSingleClick(String title, SpinnerObject spinnerObject);

        void onMultipleClick(String title, ArrayList<SpinnerObject> spinnerObjects);
    }

    @SuppressLint("ValidFragment")
    public SpinnerFragment(Activity activity, String title, String message, String positiveText, String negativeText,
                           boolean isSingleChoice, ArrayList<SpinnerObject> spinnerObjects, onSpinnerClick onSpinnerClickListener) {
        this.activity = activity;
        this.title = title;
        this.negativeText = negativeText;
        this.spinnerObjects = spinnerObjects;
        this.onSpinnerClickListener = onSpinnerClickListener;
    }

    /**
     * The position shown as chosen when the list opens; a position outside the list marks none.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        // Takes effect only if called before the dialog is created; a later call does not change a
        // list that is already shown.
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = activity.getLayoutInflater().inflate(R.layout.dialog_spinner_fragment, null);
        initializeControls(rootView);
        Dialog dialog = new Dialog(activity, R.style.AppCompatAlertDialogStylePrimary);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    private void initializeControls(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        lvSpinnerItems = (ListView) view.findViewById(R.id.lvSpinnerItems);
        btnNegative = (Button) view.findViewById(R.id.btnNegative);

        tvTitle.setText(title);
        btnNegative.setText(negativeText);

        // Titles are added in list order, so index i here matches spinnerObjects index i;
        // onItemClick relies on this when it maps a position back to an object.
        ArrayList<String> titles = new ArrayList<>();
        for (SpinnerObject spinnerObject : spinnerObjects) {
            titles.add(spinnerObject.getTitle());
        }
        lvSpinnerItems.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvSpinnerItems.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, titles));
        // For a list of 3 items, a position of 1 checks and scrolls to the second row, while -1 or
        // 3 leaves every row unchecked.
        if (selectedItemPosition >= 0 && selectedItemPosition < spinnerObjects.size()) {
            lvSpinnerItems.setItemChecked(selectedItemPosition, true);
            lvSpinnerItems.setSelection(selectedItemPosition);
        }

        lvSpinnerItems.setOnItemClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A tap both chooses and closes, since the layout has no confirm button; the chosen object
        // is looked up by the same position as its title.
        dismiss();
        onSpinnerClickListener.onSingleClick(title, spinnerObjects.get(position));
    }

    @Override
    public void onClick(View v) {
        // The negative button closes the dialog without telling the listener, so a cancel produces
        // no callback.
        if (v == btnNegative) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the gravity is set; cancelability keeps the Dialog's defaults, unlike the
        // counselling and history dialogs.
        if (getDialog() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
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
