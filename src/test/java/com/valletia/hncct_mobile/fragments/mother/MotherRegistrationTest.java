/*
 * Drives mother registration and her visit confirmation hub through ActivityMain under
 * Robolectric, with the device offline. The new-form tests enter from search with a CNIC and the
 * pregnant option, fill the form through its own pickers, and then check the stored record, the
 * visit row and the queued upload. The other tests use storeMother to write a mother straight into
 * the tables, find her by CNIC and press a button on her result row. Reading Utils.getMRNNo_
 * before and after a step shows whether that step used up a new MRN.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DBHelper;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.valletia.hncct_mobile.ScreenTestHelper.latestMessage;
import static com.valletia.hncct_mobile.ScreenTestHelper.openDatabase;
import static com.valletia.hncct_mobile.ScreenTestHelper.queuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Mother registration (new and edit) and her visit confirmation hub, driven from ActivityMain, offline. */
@RunWith(RobolectricTestRunner.class)
public class MotherRegistrationTest {

    /**
     * Typed on search for new forms and stored for existing mothers, so searches always find her
     * by it.
     */
    private static final String CNIC = "35202-1234567-1";
    /**
     * The MRN that storeMother gives its mother; the edit test expects her saved under it.
     */
    private static final String MRN = "HNCCT-17-7-5";

    private Application app;
    private ActivityMain main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ScreenTestHelper.grantPermissions();
        ScreenTestHelper.goOffline(); // search reads the local tables and nothing is posted
        // Globals fields are static and outlive a single test; the checkout test expects this URL
        // to be empty again.
        Globals.imageUrl = "";
        ScreenTestHelper.storeUser();
        // The user is stored before login, so every test starts on the search screen.
        main = ScreenTestHelper.logInToMain();
    }

    @Test
    public void newMotherFromSearchIsSavedQueuedWithNextMrnAndOpensHerHub() throws Exception {
        // The last MRN issued, read before registering so the next one can be worked out from it.
        String lastMrn = Utils.getMRNNo_(app);
        openNewForm();
        assertEquals(CNIC, text(R.id.etCnic)); // the CNIC typed on search
        fillForm();
        photo();
        // Submitting saves the record and queues the upload before any confirmation; the Yes
        // pressed later only opens the hub.
        click(R.id.btnSubmit);

        String[] parts = lastMrn.split("-");
        // The next MRN raises the last part by one; for example HNCCT-17-7-1 becomes HNCCT-17-7-2.
        String mrn = parts[0] + "-" + parts[1] + "-" + parts[2] + "-" + (Integer.parseInt(parts[3]) + 1);
        assertEquals(mrn, Utils.getMRNNo_(app));
        DataSourceOperations db = openDatabase();
        MotherRegObject mother = db.getMotherRecord(mrn);
        assertEquals("Sadia", mother.getFirst_name());
        assertEquals(CNIC, mother.getCnic());
        assertEquals("Married", mother.getMarital_status());
        assertEquals("Punjabi", mother.getRace());
        assertEquals("13", mother.getTehsil()); // Model Town, Lahore
        assertEquals(CNIC, db.getVisitorInfoRecords(mrn).getCnic());
        db.close();
        JSONObject queued = queuedUpload(Globals.APIs.ParamKeys.MOTHER_DATA).getJSONObject("mother_reg_table");
        assertEquals(mrn, queued.getString("mrn"));
        // The photo taken on the form travels encoded in the queued record.
        assertTrue(queued.getString(Globals.Params.MOTHER_IMAGE).length() > 0);

        ScreenTestHelper.pressYes();
        assertTrue(shown() instanceof FragmentVisitConfirmationMother);
        // A freshly registered mother is labelled new_user on her hub.
        assertEquals(app.getString(R.string.new_user), text(R.id.tvUserType));
    }

    @Test
    public void formRefusesAnEmptyFieldAShortMobileAndAMissingPhoto() {
        String lastMrn = Utils.getMRNNo_(app);
        openNewForm();
        fillForm();
        // Each refusal is checked on its own, with the other fields still valid, and the message
        // is read from the latest dialog.
        setText(R.id.etFirstName, "");
        click(R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_enter_first_name), latestMessage());

        setText(R.id.etFirstName, "Sadia");
        // This number has fewer digits than the accepted 0300-1234567, so it is refused.
        setText(R.id.etPrimaryContact, "0300-12345");
        click(R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_enter_primary_no), latestMessage());

        setText(R.id.etPrimaryContact, "0300-1234567");
        click(R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_select_image), latestMessage());

        DataSourceOperations db = openDatabase();
        // None of the refused submits queued anything or used up an MRN, and the form is still
        // shown.
        assertEquals(0, db.getCountOfUnsent());
        db.close();
        assertEquals(lastMrn, Utils.getMRNNo_(app));
        assertTrue(shown() instanceof FragmentRegistrationMotherForm);
    }

    @Test
    public void editFromSearchKeepsHerRecordAndSavesUnderTheSameMrn() throws Exception {
        storeMother(null);
        String lastMrn = Utils.getMRNNo_(app);
        // Editing from her row must fill the pickers and typed fields back from her stored record.
        rowButton(R.id.btnEditProfile);
        assertTrue(shown() instanceof FragmentRegistrationMotherForm);
        assertEquals("Married", text(R.id.etMaritalStatus));
        assertEquals("Punjabi", text(R.id.etRace));
        // The stored tehsil id is shown as its name.
        assertEquals("Model Town", text(R.id.etTehsil));

        setText(R.id.etAddress, "House 9, Raiwind Road");
        click(R.id.btnSubmit);

        // Saving an edit keeps her own MRN and issues no new one.
        assertEquals(lastMrn, Utils.getMRNNo_(app));
        DataSourceOperations db = openDatabase();
        MotherRegObject mother = db.getMotherRecord(MRN);
        db.close();
        assertEquals("House 9, Raiwind Road", mother.getAddress());
        assertEquals("Married", mother.getMarital_status());
        assertEquals("Punjabi", mother.getRace());
        JSONObject queued = queuedUpload(Globals.APIs.ParamKeys.MOTHER_DATA).getJSONObject("mother_reg_table");
        assertEquals(MRN, queued.getString("mrn"));
        assertEquals("Married", queued.getString("marital_status"));
    }

    @Test
    public void hubShowsABispBeneficiaryAndOpensVitalsOnlyOnceAVisitPhotoIsSet() {
        storeMother(null);
        SQLiteDatabase bisp = new DBHelper(app).getWritableDatabase();
        // A bisp_data row holding her CNIC makes the hub show her as beneficiary, against new_user
        // in the first test.
        bisp.execSQL("INSERT INTO bisp_data (col_3) VALUES (?)", new Object[]{CNIC});
        bisp.close();
        rowButton(R.id.btnVisitConfirmation);
        FragmentVisitConfirmationMother hub = (FragmentVisitConfirmationMother) shown();
        assertEquals(app.getString(R.string.beneficiary), text(R.id.tvUserType));

        click(R.id.btnVitals);
        // A stored mother image is not enough: vitals open only after a photo is taken on the hub,
        // and the hub stays shown until then.
        assertEquals(app.getString(R.string.please_select_image), latestMessage());
        assertSame(hub, shown());

        photo();
        click(R.id.btnVitals);
        assertTrue(shown() instanceof FragmentVitalsMother);
    }

    @Test
    public void nextVisitWindowFollowsHerLmpAndCheckOutReturnsToSearch() {
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DATE, -100); // inside visit 1 (days 0-112), so visit 2 (113-196) is next
        // The LMP is stored in DOB_FORMAT_5, and the window shown is formatted with DOB_FORMAT_2.
        storeMother(Utils.getDate(lmp.getTimeInMillis(), Globals.DOB_FORMAT_5));
        rowButton(R.id.btnVisitConfirmation);

        click(R.id.btnNextVisit);
        Calendar from = (Calendar) lmp.clone();
        from.add(Calendar.DATE, 113);
        // lmp itself becomes the window's end, 196 days on, since it is not needed after the
        // clone.
        lmp.add(Calendar.DATE, 196);
        assertEquals(app.getString(R.string.your_next_visit_will_be_between) + " " + Utils.getDate(from.getTimeInMillis(), Globals.DOB_FORMAT_2)
                + " - " + Utils.getDate(lmp.getTimeInMillis(), Globals.DOB_FORMAT_2), latestMessage());

        photo();
        click(R.id.btnCheckOut);
        assertTrue(shown() instanceof FragmentMainSearch);
        // Checkout clears the photo URL taken on the hub.
        assertEquals("", Globals.imageUrl);
    }

    // ---- helpers ----

    private void openNewForm() {
        // The CNIC typed on search carries into the new form, where the first test expects it.
        setText(R.id.etMotherCNIC, CNIC);
        click(R.id.rbtPregnant);
        click(R.id.btnPatientRegistration);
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
        // Pressing the date picker's positive button writes the date into the dob field.
        ScreenTestHelper.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        pick(R.id.etProvince, app.getString(R.string.punjab));
        pick(R.id.etDistrict, "Lahore");
        pick(R.id.etTehsil, "Model Town");
        pick(R.id.etUC, "UC-2 Model Town");
        // Each picker is filled before the next: the district, tehsil and union council follow the
        // chosen province and district.
        setText(R.id.etAddress, "House 5, Street 2");
        pick(R.id.etMaritalStatus, "Married");
        assertTrue(main.findViewById(R.id.etRace).requestFocus()); // typed, as no list offers it
        setText(R.id.etRace, "Punjabi");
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
        DataSourceOperations db = openDatabase();
        db.insertMotherData(mother);
        // The id returned for the visit row is the one whose LMP is then set.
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
        // Presses the given button on the first row of the results.
        ScreenTestHelper.pressRowButton(main, 0, buttonId);
    }

    /** Takes the screen's photo with the camera. */
    private void photo() {
        // The activity-wide lookup takes the first ivBirthCert in the whole view tree, the photo
        // of whichever screen is shown.
        ScreenTestHelper.takePhoto(main, main.findViewById(R.id.ivBirthCert));
    }

    private void pick(int fieldId, String item) {
        click(fieldId);
        // Chooses a picker item by its text, not by position.
        ScreenTestHelper.choose(item);
    }

    private Fragment shown() {
        return ScreenTestHelper.shown(main);
    }

    private void click(int id) {
        // Ids are looked up across the whole activity, not just inside the shown fragment.
        ScreenTestHelper.click(main.findViewById(id));
    }

    private void setText(int id, String value) {
        ((EditText) main.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
