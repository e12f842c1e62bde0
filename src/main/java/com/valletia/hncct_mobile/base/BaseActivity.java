package com.valletia.hncct_mobile.base;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.communication.DoInBackground;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.utils.PermissionUtil;
import com.valletia.hncct_mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Base of every activity: asks the runtime permissions the app needs, opens the datasource and
 * builds the screen through the template methods, in this order: setContentView with
 * getLayoutResourceId, initializeControls, attachListeners, initializeData. When permissions still
 * have to be asked, initializeData waits for the answer.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        DoInBackground.OnPostExecutionListener {

    /**
     * The only code onRequestPermissionsResult acts on; results arriving with any other request
     * code do not start initializeData.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1001;
    /**
     * LocationManager sends at most one update per 60000 ms (one minute), and only after a move of
     * at least 10 metres.
     */
    private static final long LOCATION_MIN_TIME = 60000;
    private static final float LOCATION_MIN_DISTANCE = 10;

    /**
     * Permissions the start needs: the IMEI (phone state), the location listeners, and the camera
     * and storage for the photos.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Filled at the splash and read by the later screens, hence static.
     */
    protected static String DEVICE_IMEI;
    protected static TelephonyManager mTelephonyManager;
    protected static Location myLocation;

    /**
     * The listeners keep no reference to an activity; they only keep myLocation up to date.
     */
    private static final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Every activity reads this one static fix, so a screen opened later sees the last fix
            // taken on an earlier screen.
            myLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    protected DataSourceOperations mDbOperationOnDS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // every screen starts in the language saved from the drawer, also after the app restarts
        Utils.changeLanguage(Utils.getLanguage(this), this);
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, but any dialog it leads to is only requested after
        // the controls exist.
        ArrayList<String> permissionsToAsk = getPermissionsToAsk();
        // Made before initializeControls, so subclasses may use the datasource already there.
        mDbOperationOnDS = new DataSourceOperations(this);
        setContentView(getLayoutResourceId());
        initializeControls();
        attachListeners();
        // Empty when every permission is granted or disabled; then nothing will call
        // onRequestPermissionsResult, so the data starts here.
        if (permissionsToAsk.isEmpty()) {
            initializeData();
        } else {
            // initializeData runs from onRequestPermissionsResult once the user has answered
            ActivityCompat.requestPermissions(this,
                    permissionsToAsk.toArray(new String[permissionsToAsk.size()]), PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * The permissions that are not granted yet and may still be asked; those the user disabled
     * ("never ask again") are left out, so the start goes on without them.
     */
    private ArrayList<String> getPermissionsToAsk() {
        final ArrayList<String> permissionsToAsk = new ArrayList<>();
        for (final String permission : PERMISSIONS) {
            PermissionUtil.checkPermission(this, permission, new PermissionUtil.PermissionAskListener() {
                @Override
                public void onPermissionAsk() {
                    permissionsToAsk.add(permission);
                }

                @Override
                public void onPermissionPreviouslyDenied() {
                    permissionsToAsk.add(permission);
                }

                @Override
                public void onPermissionDisabled() {
                }

                @Override
                public void onPermissionGranted() {
                }
            }, ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
        }
        return permissionsToAsk;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initializeData runs whatever the answers were; a refused permission never stops the
        // screen from loading.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            initializeData();
        }
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initializeControls();

    protected abstract void attachListeners();

    protected abstract void initializeData();

    @Override
    public void onClick(View view) {

    }

    /**
     * GET with a loader; the reply comes back to onPostExecution with the same request code.
     */
    public void callGetMethod(String url, int requestCode) {
        // Empty body and message, loader not cancelable by the user, this activity as the
        // listener.
        DoInBackground doInBackground = new DoInBackground(this, requestCode, url, DoInBackground.MethodType.GET, new JSONObject(), "", false, this, true);
        doInBackground.execute();
    }

    /**
     * POST of the given JSON body with no loader; the reply comes back to onPostExecution with the
     * same request code.
     */
    public void callPostMethodWithoutLoader(String url, int requestCode, JSONObject jsonObject) {
        // The same as callGetMethod except for the body and the loader, which is off.
        DoInBackground doInBackground = new DoInBackground(this, requestCode, url, DoInBackground.MethodType.POST, jsonObject, "", false, this, false);
        doInBackground.execute();
    }

    @Override
    public void onPostExecution(String response, int requestCode) {

    }

    protected String getSystemDate() {
        // Locale.ENGLISH keeps the digits and month names in English whatever language
        // Utils.changeLanguage chose, so the server always gets one format.
        SimpleDateFormat sdf = new SimpleDateFormat(Globals.WEB_DATE_FORMAT, Locale.ENGLISH);
        return sdf.format(new Date());
    }

    /**
     * Puts the fragment in R.id.container of the support fragment manager.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean clearBackStack,
                                boolean allowStateLoss, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack) {
            // With a null name and POP_BACK_STACK_INCLUSIVE every entry is popped. The pop is
            // queued, so it runs before the transaction built below.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            // The entry is named by tag, so it can be popped by that name later.
            transaction.addToBackStack(tag);
        }
        if (allowStateLoss) {
            // commit throws IllegalStateException once onSaveInstanceState has run; this variant
            // still replaces, but the change is lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Starts location updates from the cellular network provider.
     */
    protected void getCellulerNetworkLoc() {
        requestLocationUpdates(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Starts location updates from the GPS provider.
     */
    protected void getGPSLocation() {
        requestLocationUpdates(LocationManager.GPS_PROVIDER);
    }

    /**
     * Takes the provider's last known fix at once and keeps myLocation updated. A provider the
     * device lacks, or a location permission that was refused, only leaves myLocation as it is.
     */
    private void requestLocationUpdates(String provider) {
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // getAllProviders also lists disabled providers, so a GPS that is switched off still gets
        // the listener and reports once it is on.
        if (locationManager == null || !locationManager.getAllProviders().contains(provider)) {
            return;
        }
        try {
            Location lastLocation = locationManager.getLastKnownLocation(provider);
            // Null when the provider has no fix yet; myLocation then keeps its earlier value.
            if (lastLocation != null) {
                myLocation = lastLocation;
            }
            // Both providers share mLocationListener, so myLocation holds whichever fix arrived
            // last.
            locationManager.requestLocationUpdates(provider, LOCATION_MIN_TIME, LOCATION_MIN_DISTANCE, mLocationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    protected void setError(EditText editText, String message) {
        editText.setError(message);
    }

    protected void hideKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the field holds no complete CNIC (13 digits, dashes allowed).
     */
    protected boolean isCNICEmpty(EditText editText) {
        // For example "12345-1234567-1" leaves 13 digits, so the field is not empty.
        return !hasDigits(editText.getText().toString(), 13);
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
        // For example "0300-1234567" leaves 11 digits, so the field is not empty.
        return !hasDigits(editText.getText().toString(), 11);
    }

    /**
     * True when the text, without blanks and dashes, is exactly count digits.
     */
    private static boolean hasDigits(String text, int count) {
        // trim only removes blanks at the ends; a blank inside the number stays and makes
        // isDigitsOnly false.
        String digits = text.trim().replace("-", "");
        return digits.length() == count && TextUtils.isDigitsOnly(digits);
    }
}
