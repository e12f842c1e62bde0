/*
 * Drives the child screens end to end under Robolectric, with the user logged in and the device
 * offline. setUp starts each test on the search screen of ActivityMain. The helpers click, type
 * and pick only inside whichever fragment ScreenTestHelper reports as shown. Each test then checks
 * the dialogs, the local database and the JSON left in the unsent queue. registerChild fills and
 * submits the registration form and lands on the child's visit confirmation hub. hubPhotos must
 * run there before the vitals, history, exam or certificate screens will open. The MRNs expected
 * here are the ones the app issues after setUp: the mother's ends in 1 and the first child's in 2.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import static com.valletia.hncct_mobile.ScreenTestHelper.choose;
import static com.valletia.hncct_mobile.ScreenTestHelper.idle;
import static com.valletia.hncct_mobile.ScreenTestHelper.layOut;
import static com.valletia.hncct_mobile.ScreenTestHelper.openDatabase;
import static com.valletia.hncct_mobile.ScreenTestHelper.pressOk;
import static com.valletia.hncct_mobile.ScreenTestHelper.pressYes;
import static com.valletia.hncct_mobile.ScreenTestHelper.queuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The child's jobs driven from the app's start: a stored user logs in, ActivityMain shows the
 * search, a child is registered there and the visit confirmation hub opens each visit screen.
 * The device is offline, so every upload stays in the unsent queue where it is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildScreensTest {

    /**
     * Indexes into the gender picker list; fillForm passes them to choose, so BOY picks the first
     * item and GIRL the second.
     */
    private static final int BOY = 0, GIRL = 1;

    /**
     * The application, used to read the localised strings and arrays that the assertions compare
     * against.
     */
    private Application app;
    /**
     * The activity that every helper reads its shown fragment from; it is replaced on each login
     * in setUp.
     */
    private ActivityMain main;
    /** Born 3 months and 2 days ago: 3 whole months (WHO row 3) and 91-94 days old. */
    private final Calendar dob = Calendar.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ScreenTestHelper.grantPermissions();
        ScreenTestHelper.goOffline();
        ScreenTestHelper.storeUser();
        ScreenTestHelper.saveFacilityAndUser();
        // Globals fields are static and so outlive a single test in the same JVM; clearing the
        // photo URLs gives every test the same empty start, which the checkout assertion relies
        // on.
        Globals.imageChildUrl = "";
        Globals.imageMotherUrl = "";
        // JUnit builds a new instance for each test, so dob moves back from the current date
        // exactly once per test.
        dob.add(Calendar.MONTH, -3);
        dob.add(Calendar.DAY_OF_MONTH, -2);
        // Logs in only after the permissions, offline state, stored user and facility are in
        // place.
        main = ScreenTestHelper.logInToMain();
    }

    // ---- helpers -------------------------------------------------------------------------

    private Fragment shown() {
        // Every lookup goes through this fragment, so an id resolves in the current screen rather
        // than in a screen left on the back stack.
        return ScreenTestHelper.shown(main);
    }

    private View view(int id) {
        // Searches only the shown fragment's view tree; a fragment without a view would fail here.
        return shown().getView().findViewById(id);
    }

    private String text(int id) {
        // Works for both labels and input fields, because EditText extends TextView.
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        click(view(id));
    }

    private static void click(View view) {
        ScreenTestHelper.click(view);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // Drains the main looper after each edit, so any work the screen posts in response has run
        // before the next step reads the screen.
        idle();
    }

    private void photo(View picture) {
        ScreenTestHelper.takePhoto(main, picture);
    }

    private void openForm() {
        // The child radio must be set before the registration button, so that the button opens the
        // child form.
        click(R.id.rbtChild);
        click(R.id.btnPatientRegistration);
    }

    /** Fills every required field of the open registration form except the photo. */
    private void fillForm(String firstName, int gender) {
        // The registration number echoes the first name; the exam test later expects "REG-Ali" in
        // the exam header.
        type(R.id.etregAnc, "REG-" + firstName);
        click(R.id.etReferredBy);
        choose(0);
        type(R.id.etFirstName, firstName);
        type(R.id.etLastName, "Khan");
        click(R.id.etGender);
        choose(gender);
        click(R.id.etDob);
        // The latest dialog is the date picker that the dob click just opened; setting the date
        // and pressing its positive button writes dob into the field.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(R.id.etAddress, "House 4, Street 2");
        click(R.id.etDistrict);
        choose(0);
        click(R.id.etTehsil);
        choose(0);
        click(R.id.etUC);
        choose(0);
        click(R.id.etPlaceOfBirth);
        choose(0);
        // The mother fields arrive filled when the form was opened from a mother's row (the
        // add-child test sees "Sara Bibi"), so only a blank form gets a name and CNIC typed in.
        if (text(R.id.etMotherName).isEmpty()) {
            type(R.id.etMotherName, "Sara Bibi");
            type(R.id.etMotherCnic, "35201-1234567-1");
        }
        type(R.id.etPrimaryContact, "0300-1234567");
    }

    private void submit() {
        // The photo must come before submitting: without it, submit shows please_select_image and
        // nothing is queued, as the first test shows.
        photo(view(R.id.ivBirthCert));
        click(R.id.btnSubmit);
        pressYes();
    }

    /** Registers a child from the search screen and answers "Yes": the child's hub opens. */
    private void registerChild(String firstName, int gender) {
        openForm();
        fillForm(firstName, gender);
        submit();
    }

    private void hubPhotos() {
        // The cast fails the test at once if registration did not land on the hub.
        FragmentVisitConfirmationChild hub = (FragmentVisitConfirmationChild) shown();
        // Both photo views use the id ivBirthCert, so each is looked up inside its own layout: the
        // child's first, then the mother's.
        photo(hub.getView().findViewById(R.id.layoutPictureChild).findViewById(R.id.ivBirthCert));
        photo(hub.getView().findViewById(R.id.layoutPictureMother).findViewById(R.id.ivBirthCert));
    }

    /** Registers a child and opens its vitals with both photos taken; returns the WAZ shown for 6.0 kg. */
    private String wazOfSixKilos(String firstName, int gender) {
        registerChild(firstName, gender);
        hubPhotos();
        click(R.id.btnVitals);
        // The weight field is found by its hint, the way a user finds it; etWaz is read straight
        // after the edit, without saving, so the score must update as the weight is typed.
        fieldHinted(shown().getView(), "Weight").setText("6.0");
        idle();
        return text(R.id.etWaz);
    }

    /** The shown field that carries this hint, as the user finds it. */
    private static EditText fieldHinted(View screen, String hint) {
        // A breadth-first walk: the list grows while the index moves along it, so each view's
        // children are checked after every view of the level above. The match nearest the root
        // wins, and hidden fields are skipped.
        ArrayList<View> views = new ArrayList<>();
        views.add(screen);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof EditText && view.getVisibility() == View.VISIBLE && hint.contentEquals(((EditText) view).getHint())) {
                return (EditText) view;
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        // Reached only when no visible field carries the hint, which fails the test with the hint
        // named.
        throw new AssertionError("no field " + hint);
    }

    /** The first shown button with this id in the search result rows. */
    private View rowButton(int id) {
        // The recycler goes through layOut before its children are read as result rows.
        ViewGroup rows = layOut((ViewGroup) view(R.id.itemRecyclerView));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View button = rows.getChildAt(i).findViewById(id);
            // Rows hide buttons that do not apply to them, so the first row whose button is
            // visible is the one chosen.
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no row button");
    }

    /** Files the open certificate screen's certificate with its photo. */
    private void certificate(String number) {
        // Takes the certificate photo, types the number, submits and confirms, then expects the
        // success message.
        photo(view(R.id.ivBirthCert));
        type(R.id.etBirthRegistrationNo, number);
        click(R.id.btnSubmit);
        pressYes();
        assertEquals(app.getString(R.string.record_inserted_successfully), pressOk());
    }

    /**
     * Stores Zara as the first start's master data stores a child of the facility (ActivitySplash):
     * a child row without a photo and a visit row of no visit date; then searches her by name.
     */
    private void syncedChild(String dob) {
        // Writes Zara straight into the tables rather than registering her through the form, so
        // she has no photo and her visit row has no visit date.
        DataSourceOperations db = openDatabase();
        EditChildSubObject child = new EditChildSubObject();
        child.setFirst_name("Zara");
        child.setLast_name("Khan");
        child.setGender(app.getString(R.string.girl));
        // dob may be null, as in the unknown-age vitals test; it is stored on both rows.
        child.setDob(dob);
        child.setReg_no("REG-9");
        child.setRefered_by("LHW");
        child.setAddress("House 4");
        // The district and tehsil ids come from the first entries of the local lookup tables, with
        // the tehsil filtered by that district's id, so both refer to rows that exist.
        child.setDistrict(db.getDistricts().get(0).getId());
        child.setTehsil(db.getTehsils(String.valueOf(child.getDistrict())).get(0).getId());
        child.setPlace_of_birth("Home");
        child.setMother_name("Sara Bibi");
        child.setMother_cnic("35201-1234567-1");
        child.setPrimary_contact("0300-1234567");
        // These MRNs differ from the -17-7- numbers the app issues in these tests, so an assertion
        // can tell her stored record from a new registration.
        child.setMrn_no("HNCCT-17-3-2");
        child.setMother_mrn("HNCCT-17-3-1");
        db.insertDataInChildRegTable(child);
        VisitInfoObject row = new VisitInfoObject();
        row.setName("Zara Khan");
        row.setChildName("Zara Khan");
        row.setMotherName("Sara Bibi");
        row.setCnic("35201-1234567-1");
        row.setRelation(app.getString(R.string.daughter));
        row.setDob(dob);
        row.setMrn_no("HNCCT-17-3-2");
        row.setMother_mrn("HNCCT-17-3-1");
        row.setReg_no("REG-9");
        db.insertVisitInfoData(row);
        // The connection is closed before the UI runs its own search over the same tables.
        db.close();
        type(R.id.etName, "Zara");
        click(R.id.btnSearch);
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Looks among the shown screen's child fragments and takes the first one of the given
        // class; the exam screen holds its clinical and immunisation parts this way.
        for (Fragment f : shown().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    // ---- registration ----------------------------------------------------------------------

    @Test
    public void registeringANewChildNeedsAPhotoStoresChildAndMotherQueuesUploadWithTheChildsMrnAndOpensTheHub() throws Exception {
        openForm();
        fillForm("Amna", GIRL);
        // Before any photo is taken, choosing a girl puts the female icon into the photo view.
        assertEquals(Integer.valueOf(R.drawable.female_icon), Integer.valueOf(shadowOf(((ImageView) view(R.id.ivBirthCert)).getDrawable()).getCreatedFromResId()));
        click(R.id.btnSubmit);
        // Submitting without a photo is refused with a message, and nothing reaches the unsent
        // queue.
        assertEquals(app.getString(R.string.please_select_image), pressOk());
        assertNull(queuedUpload("child_data/child_reg_info"));

        submit();

        JSONObject reg = queuedUpload("child_data/child_reg_info").getJSONObject("child_reg_table");
        // One registration creates two records: the mother gets the number ending in 1 and the
        // child the one ending in 2.
        assertEquals("HNCCT-17-7-1", reg.getString("mother_mrn"));
        assertEquals("HNCCT-17-7-2", reg.getString("mrn"));
        assertEquals(app.getString(R.string.daughter), reg.getString("relation"));
        DataSourceOperations db = openDatabase();
        EditChildSubObject child = db.getChildRecord("HNCCT-17-7-2");
        assertEquals("Amna", child.getFirst_name());
        // The stored facility id, 17, matches the middle part of the MRNs the app issued.
        assertEquals(17, child.getFacility_id());
        assertEquals("HNCCT-17-7-1", child.getMother_mrn());
        // The mother's record is split from the typed "Sara Bibi", so its first name is "Sara".
        assertEquals("Sara", db.getMotherRecord("HNCCT-17-7-1").getFirst_name());
        assertEquals("HNCCT-17-7-1", db.getVisitorInfoRecords("HNCCT-17-7-2").getMother_mrn());
        db.close();
        assertTrue(shown() instanceof FragmentVisitConfirmationChild);
        // The hub works on the child held in Globals.MRN_No, which is the new child's number.
        assertEquals("HNCCT-17-7-2", Globals.MRN_No);
    }

    @Test
    public void addingAChildToAMotherRowKeepsHerMrnAndEditingAChildKeepsItsMrn() throws Exception {
        registerChild("Ali", BOY);
        // Checking out returns to the search screen, where the mother is searched by her CNIC.
        click(R.id.btnCheckOut);
        type(R.id.etMotherCNIC, "35201-1234567-1");
        click(R.id.btnSearch);
        // Adds a child from the mother's row, which pre-fills the mother fields that fillForm then
        // leaves alone.
        click(rowButton(R.id.btnAddChild));
        assertEquals("Sara Bibi", text(R.id.etMotherName).trim());
        fillForm("Zara", GIRL);
        submit();

        JSONObject reg = queuedUpload("child_data/child_reg_info").getJSONObject("child_reg_table");
        assertEquals("HNCCT-17-7-1", reg.getString("mother_mrn"));
        // Zara gets the number ending in 3: the counter moved past Ali's 2, while the mother keeps
        // the number ending in 1.
        assertEquals("HNCCT-17-7-3", reg.getString("mrn"));
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(app.getDatabasePath("hncct_local.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, DatabaseUtils.queryNumEntries(sql, "tbl_mother_reg_table")); // her one row, shared by both children
        sql.close();
        // The hub needs both photos before the certificate screen opens.
        hubPhotos();
        click(R.id.btnBirthCert);
        certificate("BR-2024-118");
        // The certificate is filed under the hub's current child, not under Ali, who was
        // registered first.
        assertEquals("HNCCT-17-7-3", queuedUpload("birth_certificate_registration").getString("mrn")); // Zara's own

        click(R.id.btnCheckOut);
        // The CNIC is cleared so that the search runs by name alone.
        type(R.id.etMotherCNIC, "");
        type(R.id.etName, "Zara");
        click(R.id.btnSearch);
        click(rowButton(R.id.btnEditProfile));
        assertEquals("Zara", text(R.id.etFirstName));
        type(R.id.etAddress, "House 9");
        click(R.id.btnSubmit);
        // An existing child's edit is saved without taking a new photo here.
        pressYes();

        reg = queuedUpload("child_data/child_reg_info").getJSONObject("child_reg_table");
        assertEquals("HNCCT-17-7-3", reg.getString("mrn"));
        assertEquals("House 9", reg.getString("address"));
        // Editing issues no new number: the last MRN handed out is still Zara's.
        assertEquals("HNCCT-17-7-3", Utils.getMRNNo_(app));
    }

    @Test
    public void editingAChildOfTheFacilitysRecordsWithoutAPhotoTakesOneAndKeepsHerMother() throws Exception {
        // Stores her with a date of birth, without any photo, and searches her name.
        syncedChild("05-01-2024");
        click(rowButton(R.id.btnEditProfile));
        assertEquals("Zara", text(R.id.etFirstName));
        type(R.id.etAddress, "House 9");
        assertTrue(view(R.id.ivBirthCert).isEnabled()); // no photo came with her
        submit();

        JSONObject reg = queuedUpload("child_data/child_reg_info").getJSONObject("child_reg_table");
        assertEquals("House 9", reg.getString("address"));
        // Her mother's MRN comes from the stored row, not from a newly registered mother.
        assertEquals("HNCCT-17-3-1", reg.getString("mother_mrn"));
        DataSourceOperations db = openDatabase();
        assertEquals("HNCCT-17-3-1", db.getVisitorInfoRecords("HNCCT-17-3-2").getMother_mrn()); // her visit row too
        db.close();
    }

    // ---- visit confirmation hub ------------------------------------------------------------

    @Test
    public void hubNeedsBothPhotosShowsTheNextVisitWindowFromBirthAndTheVitalsHistoryAndChecksOutToSearch() {
        registerChild("Ali", BOY);
        click(R.id.btnVitals);
        // Vitals stay closed until both the child and mother photos are set, and the hub stays
        // shown.
        assertEquals(app.getString(R.string.please_select_mother_and_child_image), pressOk());
        assertTrue(shown() instanceof FragmentVisitConfirmationChild);
        click(R.id.btnVitalHistory);
        // Before any vitals are saved, the history button reports that there is no record.
        assertEquals(app.getString(R.string.no_record_available), pressOk());

        hubPhotos();
        click(R.id.btnNextVisit);
        // 91-94 days old is child visit 3 (70-97 days), so the next is visit 4: 98-273 days from birth
        Calendar from = (Calendar) dob.clone();
        // Visit 4 opens 98 days after birth and closes at 273 days, and both ends are formatted
        // with DOB_FORMAT_2.
        from.add(Calendar.DAY_OF_MONTH, 98);
        Calendar to = (Calendar) dob.clone();
        to.add(Calendar.DAY_OF_MONTH, 273);
        assertEquals(app.getString(R.string.your_next_visit_will_be_between) + " " + Utils.getDate(from.getTimeInMillis(), Globals.DOB_FORMAT_2)
                + " - " + Utils.getDate(to.getTimeInMillis(), Globals.DOB_FORMAT_2), pressOk());

        click(R.id.btnVitals);
        type(R.id.etHeightLength, "60"); // lying (the default)
        type(R.id.etMuac, "13.5");
        type(R.id.etBirthWeight, "3.5");
        click(R.id.btnSave);
        // Two confirmations then the success message complete the save.
        pressYes();
        pressYes();
        pressOk();
        click(R.id.btnVitalHistory);
        Dialog history = ShadowDialog.getLatestDialog();
        assertEquals("Ali Khan", ((EditText) history.findViewById(R.id.etName)).getText().toString());
        View row = layOut((ViewGroup) history.findViewById(R.id.rvMedicalHistory)).getChildAt(0);
        DataSourceOperations db = openDatabase();
        // The row's date is the stored record's mob_created, shown as it is.
        assertEquals(db.getChildVitalHistory("HNCCT-17-7-2").get(0).getMob_created(),
                ((TextView) row.findViewById(R.id.tvDate)).getText().toString()); // its date
        db.close();
        assertEquals("60", ((EditText) row.findViewById(R.id.etVitalHeight)).getText().toString());
        // The history row shows the typed birth weight in the field hinted "Weight".
        assertEquals("3.5", fieldHinted(row, "Weight").getText().toString());
        history.findViewById(R.id.btnClose).performClick();

        click(R.id.btnCheckOut);
        assertTrue(shown() instanceof FragmentMainSearch);
        // Checkout clears the child photo URL, so the next child's hub starts without a photo.
        assertEquals("", Globals.imageChildUrl);
    }

    @Test
    public void vitalsHistoryRowsScrolledIntoViewShowNoHeightOfAnotherRecord() {
        registerChild("Ali", BOY);
        hubPhotos();
        DataSourceOperations db = openDatabase();
        // Twenty records, each tagged by its pulse "P0" to "P19"; only the first ten get a height,
        // 60 to 69, and the rest get none.
        for (int i = 0; i < 20; i++) {
            ChildVitalsHistoryChildSubObject vitals = new ChildVitalsHistoryChildSubObject();
            vitals.setMrn("HNCCT-17-7-2");
            vitals.setPulse("P" + i);
            vitals.setHeight(i < 10 ? "6" + i : null);
            db.insertDataInChildVitalTable(vitals);
        }
        db.close();
        click(R.id.btnVitalHistory);
        RecyclerView rows = layOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvMedicalHistory));
        for (int step = 0; step < 40; step++) {
            // Forty scrolls of 500 px carry the list to its end, so the rows on screen are reused
            // holders that earlier showed other records.
            rows.scrollBy(0, 500);
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Recovers the record index from the pulse by dropping the "P"; for example "P12"
            // gives 12.
            int record = Integer.parseInt(((EditText) row.findViewById(R.id.etVitalPulse)).getText().toString().substring(1));
            // A record from 0 to 9 must show "6" plus its index, and any later record must show an
            // empty height; a height left over in a reused holder fails here.
            assertEquals(record < 10 ? "6" + record : "", ((EditText) row.findViewById(R.id.etVitalHeight)).getText().toString());
        }
    }

    // ---- vitals ------------------------------------------------------------------------------

    @Test
    public void vitalsRefuseEmptyMeasuresThenStoreAndQueueTheStandingHeightWithZScores() throws Exception {
        registerChild("Ali", BOY);
        hubPhotos();
        click(R.id.btnVitals);
        assertEquals("Ali Khan", text(R.id.etName));
        click(R.id.btnSave);
        // Saving with empty measures marks the birth weight field with an error and queues
        // nothing.
        assertNotNull(((EditText) view(R.id.etBirthWeight)).getError());
        assertNull(queuedUpload("child_data/child_vitals"));

        // Standing replaces the default lying position, and the queue must record it as standing
        // true and recumbent false.
        click(R.id.rbStanding);
        type(R.id.etHeightLength, "65");
        type(R.id.etMuac, "13.5");
        type(R.id.etBirthWeight, "6.0");
        click(R.id.btnSave);
        assertTrue(pressOk().startsWith(app.getString(R.string.weight) + ":6.0")); // birth weight above 4.5
        // Answering Yes to the birth weight alert keeps the weight of 6.0 and continues the save.
        pressYes();
        assertEquals(app.getString(R.string.record_inserted_successfully), pressOk());
        assertTrue(shown() instanceof FragmentVisitConfirmationChild);

        JSONObject vitals = queuedUpload("child_data/child_vitals");
        assertEquals("HNCCT-17-7-2", vitals.getString("mrn"));
        JSONObject measures = vitals.getJSONObject("child_vitals");
        assertEquals("65", measures.getString("height"));
        assertEquals("true", measures.getString("standing"));
        assertEquals("false", measures.getString("recumbent"));
        // Each z-score is filled, because this child's age is known from the form.
        for (String score : new String[]{"waz", "haz", "whz", "maz"}) {
            assertFalse(score, measures.getString(score).isEmpty());
        }
        DataSourceOperations db = openDatabase();
        ChildVitalsHistoryChildSubObject stored = db.getChildVitalHistory("HNCCT-17-7-2").get(0);
        db.close();
        assertTrue(stored.isStanding());
        assertEquals("65", stored.getHeight());

    }

    @Test
    public void vitalsTakeALeadingPointAndACorrectedWeightAndLeaveTheAgeScoresOfAChildOfUnknownAgeEmpty() throws Exception {
        // A child stored with no date of birth has no age for the age-based scores.
        syncedChild(null);
        click(rowButton(R.id.btnVisitConfirmation));
        hubPhotos();
        click(R.id.btnVitals);
        // A lone point typed first must be accepted before the real value replaces it.
        type(R.id.etMuac, ".");
        type(R.id.etMuac, "13.5");
        type(R.id.etHeightLength, "60");
        type(R.id.etBirthWeight, ".");
        type(R.id.etBirthWeight, "6.0");
        click(R.id.btnSave);
        assertTrue(pressOk().startsWith(app.getString(R.string.weight) + ":6.0")); // above 4.5
        // The alert's negative button goes back to the form so the weight can be corrected.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative));
        type(R.id.etBirthWeight, "3.5");
        click(R.id.btnSave);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive)); // no alert now: the save confirmation
        pressYes();
        pressYes();
        assertEquals(app.getString(R.string.record_inserted_successfully), pressOk());

        JSONObject measures = queuedUpload("child_data/child_vitals").getJSONObject("child_vitals");
        assertEquals("3.5", measures.getString("birth_weight"));
        assertEquals("", measures.getString("waz")); // no age, no weight-for-age
    }

    @Test
    public void wazComesFromTheReferenceRowOfTheChildsGenderAndAgeInMonths() {
        // WAZ row month 3: Male L 0.1738 M 6.3762 S 0.11727 -> ((6.0/6.3762)^0.1738 - 1) / (0.1738 * 0.11727) = -0.5158
        assertEquals(-0.5158, Double.parseDouble(wazOfSixKilos("Ali", BOY)), 1e-3);
        // Back returns from vitals to the hub, whose checkout brings search back for the second
        // child.
        main.onBackPressed();
        idle();
        click(R.id.btnCheckOut);
        // Female L 0.0402 M 5.8458 S 0.12619 -> ((6.0/5.8458)^0.0402 - 1) / (0.0402 * 0.12619) = 0.2064
        assertEquals(0.2064, Double.parseDouble(wazOfSixKilos("Zara", GIRL)), 1e-3);
    }

    // ---- history -----------------------------------------------------------------------------

    @Test
    public void historyKeepsTheIllnessChoiceRefusesWithoutComplicationAndStoresQueuesAndShowsIt() throws Exception {
        registerChild("Ali", BOY);
        hubPhotos();
        click(R.id.btnMedicalHistory);
        click(R.id.etIllnessHistory);
        // Picks the second illness option; reopening the picker must show that same item checked.
        choose(1);
        click(R.id.etIllnessHistory);
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.rbBreastFedInOneHourYes);
        click(R.id.btnSave);
        // Saving is refused while complications are empty, and the error is set on that field.
        assertNotNull(((EditText) view(R.id.etComplications)).getError());

        type(R.id.etComplications, "none");
        click(R.id.btnSave);
        pressYes();
        assertEquals(app.getString(R.string.record_inserted_successfully), pressOk());

        JSONObject history = queuedUpload("child_data/child_history");
        assertEquals("HNCCT-17-7-2", history.getString("mrn"));
        JSONObject answers = history.getJSONObject("child_history");
        assertEquals(app.getResources().getStringArray(R.array.illness_history)[1], answers.getString("illness_history"));
        assertEquals("true", answers.getString("breast_fed_within_one_hour"));
        // A breastfeeding question left unanswered is queued as "false".
        assertEquals("false", answers.getString("exclusive_breast_fed_for_six_months"));

        click(R.id.btnMedicalHistory);
        click(R.id.btnMedicalHistory);
        // After the two presses, the latest dialog is the medical history, titled and named for
        // the child.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.medical_history), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Ali Khan", ((EditText) dialog.findViewById(R.id.etName)).getText().toString());
    }

    // ---- child exam: clinical exam and immunisation ----------------------------------------------

    @Test
    public void childExamQueuesTheClinicalExamAndTheImmunisationOnlyWithACardPhoto() throws Exception {
        registerChild("Ali", BOY);
        hubPhotos();
        click(R.id.btnPhysicalExamination);
        assertEquals("Ali Khan", text(R.id.etName));
        // The exam header repeats the registration number that fillForm built from the first name.
        assertEquals("REG-Ali", text(R.id.etRegAnc));

        FragmentClinicalExaminationChild exam = tab(FragmentClinicalExaminationChild.class);
        click(exam.getView().findViewById(R.id.etAppetite));
        choose(0);
        click(exam.getView().findViewById(R.id.cbVomiting));
        click(exam.getView().findViewById(R.id.btnSave));
        pressYes();
        assertEquals(app.getString(R.string.record_inserted_successfully), pressOk());
        JSONObject clinical = queuedUpload("child_data/clinical_exam_child");
        assertEquals("HNCCT-17-7-2", clinical.getString("mrn"));
        // The clinical exam sends a checked box as the localised yes string under an upper-case
        // key, while immunisation sends "true" or "false".
        assertEquals(app.getString(R.string.yes), clinical.getJSONObject("clinical_exam_child").getString("VOMITING"));

        FragmentImmunizationChild immunisation = tab(FragmentImmunizationChild.class);
        click(immunisation.getView().findViewById(R.id.btnSave));
        // Immunisation is refused without a card photo, and nothing is queued for it.
        assertEquals(app.getString(R.string.add_immunization_card_image), pressOk());
        assertNull(queuedUpload("child_data/immunization_child"));
        photo(immunisation.getView().findViewById(R.id.ivBirthCert));
        click(immunisation.getView().findViewById(R.id.cbBCG));
        click(immunisation.getView().findViewById(R.id.btnSave));
        pressYes();
        assertEquals(app.getString(R.string.record_inserted_successfully), pressOk());
        JSONObject vaccines = queuedUpload("child_data/immunization_child");
        assertEquals("HNCCT-17-7-2", vaccines.getString("mrn"));
        assertEquals("true", vaccines.getJSONObject("immunization_child").getString("bcg"));
        // An unchecked vaccine is queued as "false".
        assertEquals("false", vaccines.getJSONObject("immunization_child").getString("opv0"));

        main.onBackPressed();
        idle();
        click(R.id.btnPhysicalExamination);
        // Reopening the exam from the hub shows the saved BCG as checked.
        assertTrue(((CheckBox) tab(FragmentImmunizationChild.class).getView().findViewById(R.id.cbBCG)).isChecked());
    }

    // ---- birth registration certificate ------------------------------------------------------------

    @Test
    public void birthCertificateNeedsPhotoAndNumberAndQueuesThemForTheChild() throws Exception {
        registerChild("Ali", BOY);
        hubPhotos();
        click(R.id.btnBirthCert);
        assertEquals("Ali Khan", text(R.id.etChildName));
        click(R.id.btnSubmit);
        // Submitting with neither photo nor number gives the photo message and also sets an error
        // on the number field.
        assertEquals(app.getString(R.string.capture_birth_reg_img), pressOk());
        assertNotNull(((EditText) view(R.id.etBirthRegistrationNo)).getError());

        certificate("BR-2024-117");

        JSONObject certificate = queuedUpload("birth_certificate_registration");
        assertEquals("HNCCT-17-7-2", certificate.getString("mrn"));
        // The certificate carries both the child's MRN and the mother's.
        assertEquals("HNCCT-17-7-1", certificate.getString("mother_mrn"));
        assertEquals("BR-2024-117", certificate.getJSONObject("birth_certificate_registration").getString("birth_registration_certificate_no"));
        assertTrue(shown() instanceof FragmentVisitConfirmationChild);
    }
}
