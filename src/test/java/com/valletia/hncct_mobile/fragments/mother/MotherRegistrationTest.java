package com.valletia.hncct_mobile.fragments.mother;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.activities.ActivityLogin;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DBHelper;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mother registration (new and edit) and her visit confirmation hub, driven from ActivityMain, offline. */
@RunWith(RobolectricTestRunner.class)
public class MotherRegistrationTest {

    private static final String CNIC = "35202-1234567-1";
    private static final String MRN = "HNCCT-17-7-5";

    private Application app;
    private ActivityMain main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // offline: search reads the local tables and nothing is posted
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Globals.imageUrl = "";
        DataSourceOperations db = new DataSourceOperations(app);
        db.open();
        UserDataObject user = new UserDataObject();
        user.setUser_id(7);
        user.setUsername("amina");
        user.setUser_password("amina123");
        user.setFacility_id(17);
        db.insertUserData(user);
        db.close();

        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.etLoginUserName)).setText("amina");
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText("amina123");
        login.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();
        main = Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newMotherFromSearchIsSavedQueuedWithNextMrnAndOpensHerHub() throws Exception {
        String lastMrn = Utils.getMRNNo_(app);
        FragmentRegistrationMotherForm form = openNewForm();
        assertEquals(CNIC, text(R.id.etCnic)); // the CNIC typed on search
        fillForm();
        photo(form, R.id.ivBirthCert);
        click(R.id.btnSubmit);

        String[] parts = lastMrn.split("-");
        String mrn = parts[0] + "-" + parts[1] + "-" + parts[2] + "-" + (Integer.parseInt(parts[3]) + 1);
        assertEquals(mrn, Utils.getMRNNo_(app));
        DataSourceOperations db = open();
        MotherRegObject mother = db.getMotherRecord(mrn);
        assertEquals("Sadia", mother.getFirst_name());
        assertEquals(CNIC, mother.getCnic());
        assertEquals("Married", mother.getMarital_status());
        assertEquals("13", mother.getTehsil()); // Model Town, Lahore
        assertEquals(CNIC, db.getVisitorInfoRecords(mrn).getCnic());
        JSONObject queued = onlyQueued(db, Globals.APIs.ParamKeys.MOTHER_DATA).getJSONObject("mother_reg_table");
        assertEquals(mrn, queued.getString("mrn"));
        assertTrue(queued.getString(Globals.Params.MOTHER_IMAGE).length() > 0);
        db.close();

        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Alert")).getDialog().findViewById(R.id.btnPositive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof FragmentVisitConfirmationMother);
        assertEquals(app.getString(R.string.new_user), text(R.id.tvUserType));
    }

    @Test
    public void formRefusesAnEmptyFieldAShortMobileAndAMissingPhoto() {
        String lastMrn = Utils.getMRNNo_(app);
        openNewForm();
        fillForm();
        setText(R.id.etFirstName, "");
        click(R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_enter_first_name), message());

        setText(R.id.etFirstName, "Sadia");
        setText(R.id.etPrimaryContact, "0300-12345");
        click(R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_enter_primary_no), message());

        setText(R.id.etPrimaryContact, "0300-1234567");
        click(R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_select_image), message());

        DataSourceOperations db = open();
        assertEquals(0, db.getCountOfUnsent());
        db.close();
        assertEquals(lastMrn, Utils.getMRNNo_(app));
        assertTrue(shown() instanceof FragmentRegistrationMotherForm);
    }

    @Test
    public void editFromSearchKeepsHerRecordAndSavesUnderTheSameMrn() throws Exception {
        storeMother(null);
        String lastMrn = Utils.getMRNNo_(app);
        rowButton(R.id.btnEditProfile);
        assertTrue(shown() instanceof FragmentRegistrationMotherForm);
        assertEquals("Married", text(R.id.etMaritalStatus));
        assertEquals("Punjabi", text(R.id.etRace));
        assertEquals("Model Town", text(R.id.etTehsil));

        setText(R.id.etAddress, "House 9, Raiwind Road");
        click(R.id.btnSubmit);

        assertEquals(lastMrn, Utils.getMRNNo_(app));
        DataSourceOperations db = open();
        MotherRegObject mother = db.getMotherRecord(MRN);
        assertEquals("House 9, Raiwind Road", mother.getAddress());
        assertEquals("Married", mother.getMarital_status());
        assertEquals("Punjabi", mother.getRace());
        JSONObject queued = onlyQueued(db, Globals.APIs.ParamKeys.MOTHER_DATA).getJSONObject("mother_reg_table");
        assertEquals(MRN, queued.getString("mrn"));
        assertEquals("Married", queued.getString("marital_status"));
        db.close();
    }

    @Test
    public void hubShowsABispBeneficiaryAndOpensVitalsOnlyOnceAVisitPhotoIsSet() {
        storeMother(null);
        SQLiteDatabase bisp = new DBHelper(app).getWritableDatabase();
        bisp.execSQL("INSERT INTO bisp_data (col_3) VALUES (?)", new Object[]{CNIC});
        bisp.close();
        rowButton(R.id.btnVisitConfirmation);
        FragmentVisitConfirmationMother hub = (FragmentVisitConfirmationMother) shown();
        assertEquals(app.getString(R.string.beneficiary), text(R.id.tvUserType));

        click(R.id.btnVitals);
        assertEquals(app.getString(R.string.please_select_image), message());
        assertSame(hub, shown());

        photo(hub, R.id.ivBirthCert);
        click(R.id.btnVitals);
        assertTrue(shown() instanceof FragmentVitalsMother);
    }

    @Test
    public void nextVisitWindowFollowsHerLmpAndCheckOutReturnsToSearch() {
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DATE, -100); // inside visit 1 (days 0-112), so visit 2 (113-196) is next
        storeMother(Utils.getDate(lmp.getTimeInMillis(), Globals.DOB_FORMAT_5));
        rowButton(R.id.btnVisitConfirmation);

        click(R.id.btnNextVisit);
        Calendar from = (Calendar) lmp.clone();
        from.add(Calendar.DATE, 113);
        lmp.add(Calendar.DATE, 196);
        assertEquals(app.getString(R.string.your_next_visit_will_be_between) + " " + Utils.getDate(from.getTimeInMillis(), Globals.DOB_FORMAT_2)
                + " - " + Utils.getDate(lmp.getTimeInMillis(), Globals.DOB_FORMAT_2), message());

        photo((BaseFragment) shown(), R.id.ivBirthCert);
        click(R.id.btnCheckOut);
        assertTrue(shown() instanceof FragmentMainSearch);
        assertEquals("", Globals.imageUrl);
    }

    // ---- helpers ----

    private FragmentRegistrationMotherForm openNewForm() {
        setText(R.id.etMotherCNIC, CNIC);
        click(R.id.rbtPregnant);
        click(R.id.btnPatientRegistration);
        return (FragmentRegistrationMotherForm) shown();
    }

    /** Every required field, through the form's own pickers. */
    private void fillForm() {
        setText(R.id.etregAnc, "ANC-11");
        pick(R.id.etReferredBy, "LHW");
        setText(R.id.etFirstName, "Sadia");
        setText(R.id.etLastName, "Bibi");
        pick(R.id.etBloodGroup, "B+");
        click(R.id.etDob);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 0, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        pick(R.id.etProvince, app.getString(R.string.punjab));
        pick(R.id.etDistrict, "Lahore");
        pick(R.id.etTehsil, "Model Town");
        pick(R.id.etUC, "UC-2 Model Town");
        setText(R.id.etAddress, "House 5, Street 2");
        pick(R.id.etMaritalStatus, "Married");
        setText(R.id.etHusbandName, "Kashif");
        setText(R.id.etPrimaryContact, "0300-1234567");
    }

    /** A registered mother, as search stores her: her record and her visit row (with an LMP when given). */
    private void storeMother(String lmp) {
        MotherRegObject mother = new MotherRegObject();
        mother.setFirst_name("Nasreen");
        mother.setLast_name("Akhtar");
        mother.setCnic(CNIC);
        mother.setMrn(MRN);
        mother.setReg_no("ANC-7");
        mother.setRefered_by("Self");
        mother.setBlood_group("O+");
        mother.setDob("01-02-1994");
        mother.setAge("30 y 0 m 0 d");
        mother.setProvince(app.getString(R.string.punjab));
        mother.setDistrict("3");
        mother.setTehsil("13");
        mother.setUc("38");
        mother.setAddress("House 1, Model Town");
        mother.setMarital_status("Married");
        mother.setRace("Punjabi");
        mother.setPrimary_contact("0301-7654321");
        mother.setRelation(app.getString(R.string.mother));
        mother.setMother_image(UIHelper.getInstance().encodeTobase64(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        VisitInfoObject visit = new VisitInfoObject();
        visit.setCnic(CNIC);
        visit.setMrn_no(MRN);
        visit.setReg_no("ANC-7");
        visit.setName("Nasreen Akhtar");
        visit.setMotherName("Nasreen Akhtar");
        visit.setRelation(app.getString(R.string.mother));
        visit.setContact_no("0301-7654321");
        DataSourceOperations db = open();
        db.insertMotherData(mother);
        long id = db.insertVisitInfoData(visit);
        if (lmp != null) {
            db.updateVisitorInfoRecordMother(CNIC, lmp, (int) id);
        }
        db.close();
    }

    /** Searches her CNIC and presses a button of the first result row. */
    private void rowButton(int buttonId) {
        setText(R.id.etMotherCNIC, CNIC);
        click(R.id.btnSearch);
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.itemRecyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Takes a photo for the screen: the picker's camera item, then the camera's bitmap in the "data" extra. */
    private void photo(BaseFragment fragment, int imageId) {
        click(imageId);
        chooseInLatestDialog(app.getString(R.string.image_picker_camera));
        fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    private void pick(int fieldId, String item) {
        click(fieldId);
        chooseInLatestDialog(item);
    }

    private void chooseInLatestDialog(String item) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the list");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JSONObject onlyQueued(DataSourceOperations db, String url) throws Exception {
        ArrayList<UnSentRecordObject> queued = db.getUnSentRecordsList();
        assertEquals(1, queued.size());
        assertTrue(queued.get(0).getUrl().endsWith(url));
        return new JSONObject(queued.get(0).getJsonObject());
    }

    private String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void setText(int id, String value) {
        ((EditText) main.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private DataSourceOperations open() {
        DataSourceOperations db = new DataSourceOperations(app);
        db.open();
        return db;
    }
}
