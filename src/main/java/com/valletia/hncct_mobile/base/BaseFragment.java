package com.valletia.hncct_mobile.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.communication.DoInBackground;
import com.valletia.hncct_mobile.database.LocalDatabaseManager;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.SpinnerObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base of every content screen. onCreateView inflates getLayoutResourceId, opens the datasources
 * and then calls initializationBundle, initializeControls, attachListeners and initializeData, in
 * this order. Toolbar work is handed on to the hosting ToolbarActivity.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        DoInBackground.OnPostExecutionListener {

    /**
     * Request codes of showImagePikerDialog, as read back in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * The values match the item positions of the picker dialog (0 camera, 1 gallery), which
     * onClick relies on.
     */
    private static final int SELECT_FILE = 1;

    protected DataSourceOperations mDbOperationOnDS;
    protected LocalDatabaseManager mDbManager;
    private String mFragmentTitle;
    private int mFragmentIconId;

    /**
     * Told which pick-list was used (its title) and the position chosen in it.
     */
    public interface OnViewClickListener {
        void onViewClick(String title, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResourceId(), container, false);
        mDbOperationOnDS = new DataSourceOperations(getActivity());
        // The application context, so the singleton keeps no reference to the activity.
        mDbManager = LocalDatabaseManager.getInstance(getActivity().getApplicationContext());
        // getArguments is null when no arguments were set, so subclasses must accept a null
        // bundle.
        initializationBundle(getArguments());
        initializeControls(rootView);
        attachListeners();
        // Runs before the view is returned, so the view is not yet in the activity's hierarchy.
        initializeData();
        return rootView;
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initializeControls(View rootView);

    protected abstract void initializationBundle(Bundle bundle);

    protected abstract void attachListeners();

    protected abstract void initializeData();

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPostExecution(String response, int requestCode) {

    }

    public void setFragmentTitle(String fragmentTitle) {
        this.mFragmentTitle = fragmentTitle;
    }

    public void setFragmentIconId(int fragmentIconId) {
        this.mFragmentIconId = fragmentIconId;
    }

    /**
     * GET with a loader; the reply comes back to this fragment's onPostExecution.
     */
    protected void callGetMethod(String url, int requestCode) {
        // The activity is the loader's context; the reply goes to this fragment's onPostExecution.
        DoInBackground doInBackground = new DoInBackground(getActivity(), requestCode, url, DoInBackground.MethodType.GET, new JSONObject(), "", false, this, true);
        doInBackground.execute();
    }

    /**
     * The host must be a BaseActivity with R.id.container, or the cast throws ClassCastException.
     */
    protected void replaceFragment(Fragment fragment, boolean addToBackStack, boolean clearBackStack,
                                   boolean allowStateLoss, String tag) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, addToBackStack, clearBackStack, allowStateLoss, tag);
    }

    /**
     * The toolbar helpers below cast the host to ToolbarActivity; any other host throws
     * ClassCastException.
     */
    protected void setNavigationTitle(String title) {
        ((ToolbarActivity) getActivity()).updateTitle(title);
    }

    protected void showToolbarSync() {
        ((ToolbarActivity) getActivity()).showSync();
    }

    protected void hideToolBarSync() {
        ((ToolbarActivity) getActivity()).hideSync();
    }

    protected void updateCount() {
        ((ToolbarActivity) getActivity()).updateCount();
    }

    /**
     * Sends the unsent records through the activity, which also deletes each one the server
     * accepts.
     */
    protected void updateRecords() {
        ((ToolbarActivity) getActivity()).updateRecords();
    }

    protected Location getMyLocation() {
        return ((ToolbarActivity) getActivity()).getLocation();
    }

    protected void hideKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void setError(EditText editText, String message) {
        editText.setError(message);
    }

    /**
     * Shows a validation message in a dialog instead of on the field.
     */
    protected void setErrorToDialog(String message) {
        Dialogs.showDialog(message, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
    }

    /**
     * Moves the focus to the field, with the cursor after its text.
     */
    protected void setCursorPosition(EditText editText) {
        editText.requestFocus();
        // A selection at the text length puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * True when the text is no complete CNIC (13 digits, dashes allowed).
     */
    protected boolean isCNICEmpty(String cnic) {
        // Unlike the other checks this one takes a String, which may be null; null counts as
        // empty.
        return cnic == null || !hasDigits(cnic, 13);
    }

    /**
     * True when no MRN is entered.
     */
    protected boolean isMRNEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * True when the field holds no complete mobile number (11 digits, dashes allowed).
     */
    protected boolean isMobileEmpty(EditText editText) {
        return !hasDigits(editText.getText().toString(), 11);
    }

    /**
     * True when the text, without blanks and dashes, is exactly count digits.
     */
    private static boolean hasDigits(String text, int count) {
        String digits = text.trim().replace("-", "");
        return digits.length() == count && TextUtils.isDigitsOnly(digits);
    }

    protected boolean isRecordAvailableInBispTable(String cnic) {
        // Opened and closed around this one query, so the datasource is left closed between calls.
        mDbOperationOnDS.open();
        boolean isAvailable = mDbOperationOnDS.isRecordAvailableInBispData(cnic);
        mDbOperationOnDS.close();
        return isAvailable;
    }

    /**
     * One SpinnerObject per string, its id being its position in the list.
     */
    protected ArrayList<SpinnerObject> getListData(List<String> list) {
        ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SpinnerObject spinnerObject = new SpinnerObject();
            // The id equals the index, so a position reported by loadSpinner also indexes this
            // list.
            spinnerObject.setID(i);
            spinnerObject.setTitle(list.get(i));
            spinnerObjects.add(spinnerObject);
        }
        return spinnerObjects;
    }

    /**
     * A pick-one list titled title, with selectedPosition checked (-1 for none). The choice is
     * written into editText and reported as onViewClick(title, position).
     */
    protected void loadSpinner(final String title, final ArrayList<SpinnerObject> list, final EditText editText,
                               int selectedPosition, final OnViewClickListener onViewClickListener) {
        // Titles are copied in list order, so the dialog position is the list index.
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getTitle();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(items, selectedPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        editText.setText(list.get(position).getTitle());
                        // A choice clears the validation error shown on the field earlier.
                        editText.setError(null);
                        dialogInterface.dismiss();
                        // The listener is called without a null check, so callers must pass one.
                        onViewClickListener.onViewClick(title, position);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Yes/no confirmation; the answer goes to the listener with requestCode.
     */
    protected void loadCustomDialog(String message, OnDialogButtonClickListener onDialogButtonClickListener, int requestCode) {
        CustomDialog customDialog = new CustomDialog(getString(R.string.app_name), message, getString(R.string.yes),
                getString(R.string.no), requestCode, onDialogButtonClickListener, false);
        // The fragment manager this fragment belongs to shows the dialog, under the tag "Alert".
        customDialog.show(getFragmentManager(), "Alert");
    }

    /**
     * Yes/no confirmation asked when leaving a screen by back. "Yes" first removes the screen's
     * back handler, so the back it then performs really leaves, and tells the screen with request
     * code 1 when it is an OnDialogButtonClickListener.
     */
    protected void loadCustomDialog(String message) {
        loadCustomDialog(message, new OnDialogButtonClickListener() {
            @Override
            public void onDialogPositiveButtonClick(int requestCode) {
                if (getActivity() instanceof NavigationDrawerActivity) {
                    ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
                }
                // A fragment that does not implement the interface gets no answer here.
                if (BaseFragment.this instanceof OnDialogButtonClickListener) {
                    ((OnDialogButtonClickListener) BaseFragment.this).onDialogPositiveButtonClick(requestCode);
                }
            }

            @Override
            public void onDialogNegativeButtonClick(int requestCode) {
                if (BaseFragment.this instanceof OnDialogButtonClickListener) {
                    ((OnDialogButtonClickListener) BaseFragment.this).onDialogNegativeButtonClick(requestCode);
                }
            }
        }, 1);
    }

    /**
     * Lets the user take a photo (request code 0, bitmap in the "data" extra) or pick one from the
     * gallery (request code 1, its Uri in getData()); the result comes to this fragment's
     * onActivityResult.
     */
    protected void showImagePikerDialog() {
        String[] items = {getString(R.string.image_picker_camera), getString(R.string.image_picker_gallery)};
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.image_picker_title))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which is the item position: 0 is the camera, anything else the gallery.
                        if (which == REQUEST_CAMERA) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // With no EXTRA_OUTPUT the camera app returns only a small thumbnail
                            // bitmap.
                            startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent, SELECT_FILE);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Decodes a Base64 image; null when the text is no Base64 image.
     */
    protected Bitmap StringToBitMap(String encodedString) {
        try {
            // Base64.DEFAULT also accepts line breaks; malformed Base64 throws
            // IllegalArgumentException.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are no image, so valid Base64 can still
            // give null.
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
