package com.valletia.hncct_mobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valletia.hncct_mobile.activities.ActivityLogin;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.model_entities.MainUserDataIObject;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.utils.Utils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The device state the start leaves behind and the taps a user makes, shared by the screen tests. */
public final class ScreenTestHelper {

    /**
     * Plain text as typed at login; storeUser and logInToMain must use the same pair.
     */
    public static final String USER_NAME = "amina";
    public static final String PASSWORD = "amina123";

    private ScreenTestHelper() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The permissions the start asks for, as granted by the user. */
    public static void grantPermissions() {
        // Granted on the shadow, so the start asks no permission questions.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** No network: searches read the local tables and every upload stays queued. */
    public static void goOffline() {
        // A null active network makes ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The device's user (id 7 of facility 17), as the splash stores it from the device lookup. */
    public static void storeUser() {
        UserDataObject user = new UserDataObject();
        user.setUser_id(7);
        user.setUsername(USER_NAME);
        user.setUser_password(PASSWORD);
        user.setFacility_id(17);
        DataSourceOperations db = openDatabase();
        db.insertUserData(user);
        db.close();
    }

    /** Facility 17 and user 7, as the device lookup and the login leave them. */
    public static void saveFacilityAndUser() {
        MainUserDataIObject facility = new MainUserDataIObject();
        // Only the id is set, so the facility name is stored as null. Together with user 7, MRNs
        // read "HNCCT-17-7-N".
        facility.setFacility_id(17);
        Utils.setFacilityData(facility, app());
        Utils.saveUserId(7, app());
    }

    /** Logs the stored user in and opens the main screen that the login starts. */
    public static ActivityMain logInToMain() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.etLoginUserName)).setText(USER_NAME);
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        // Robolectric records the intent the login starts but does not launch it, so the main
        // screen is built from that intent.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    public static DataSourceOperations openDatabase() {
        DataSourceOperations db = new DataSourceOperations(app());
        db.open();
        return db;
    }

    /** The body of the last queued upload whose URL ends with this endpoint, or null when none is queued. */
    public static JSONObject queuedUpload(String endpoint) throws Exception {
        JSONObject last = null;
        DataSourceOperations db = openDatabase();
        for (UnSentRecordObject record : db.getUnSentRecordsList()) {
            // Matching on "/" + endpoint keeps "mother_data" from matching a longer name ending
            // the same way. Later rows overwrite earlier ones.
            if (record.getUrl().endsWith("/" + endpoint)) {
                last = new JSONObject(record.getJsonObject());
            }
        }
        db.close();
        return last;
    }

    /** Runs what the main looper has due, and what it posts a little later. */
    public static void idle() {
        // Advances the paused looper's clock 50 ms, so posts delayed by up to 50 ms also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen shown in the activity's container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lays a list out so its rows are bound (Robolectric gives it no size of its own). */
    public static <V extends View> V layOut(V list) {
        // Without measure and layout the RecyclerView binds no rows. Only rows within 1080×4000 px
        // are found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Taps a button of a row of the search results. */
    public static void pressRowButton(Activity activity, int position, int buttonId) {
        RecyclerView rows = layOut((RecyclerView) activity.findViewById(R.id.itemRecyclerView));
        click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId));
    }

    /** The list of the open pick-list: loadSpinner's and the image picker's dialog, or a SpinnerFragment. */
    private static ListView latestList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // AlertDialog for loadSpinner and the picker; otherwise the custom layout's list.
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : (ListView) dialog.findViewById(R.id.lvSpinnerItems);
    }

    /** Taps a row of the open pick-list. */
    public static void choose(int position) {
        // No row view is passed; the position doubles as the id.
        latestList().performItemClick(null, position, position);
        idle();
    }

    /** Taps the row of the open pick-list that reads this text. */
    public static void choose(String item) {
        ListView list = latestList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                choose(i);
                return;
            }
        }
        // Fails the test when no row's text matches.
        throw new AssertionError("no " + item + " in the list");
    }

    /** The text of the message or alert shown last. */
    public static String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** "OK" on the message or alert shown last; returns its text. */
    public static String pressOk() {
        String message = latestMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** "Yes" on the confirmation dialog (CustomDialog). */
    public static void pressYes() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
    }

    /** Taps the picture, picks the camera and answers it with a shot (a Bitmap in "data"). */
    public static void takePhoto(Activity activity, View picture) {
        click(picture);
        // Row 0 of the picker opens the camera.
        choose(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idle();
    }
}
