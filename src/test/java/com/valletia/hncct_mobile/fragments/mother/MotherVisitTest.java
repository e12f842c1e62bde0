/*
 * Robolectric tests that drive the mother's visit screens inside ActivityMain, with no network.
 * setUp prepares the device: permissions, offline mode, a GPS fix, a stored user, the splash, and
 * the facility and user. It then inserts one registration row and one visit row under MRN before
 * main is built, so the screens read them at start. Each test opens the hub through the
 * patients-today list and fills fields through pick lists. It saves through a confirm dialog (yes,
 * then OK), then checks the database and the upload queued under an endpoint name. The private
 * helpers wrap ScreenTestHelper so each test reads as a chain of taps.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.activities.ActivitySplash;
import com.valletia.hncct_mobile.database_1.DBHelper;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.model_entities.MotherImmunizationObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Utils;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.valletia.hncct_mobile.ScreenTestHelper.choose;
import static com.valletia.hncct_mobile.ScreenTestHelper.goOffline;
import static com.valletia.hncct_mobile.ScreenTestHelper.idle;
import static com.valletia.hncct_mobile.ScreenTestHelper.latestMessage;
import static com.valletia.hncct_mobile.ScreenTestHelper.layOut;
import static com.valletia.hncct_mobile.ScreenTestHelper.openDatabase;
import static com.valletia.hncct_mobile.ScreenTestHelper.pressOk;
import static com.valletia.hncct_mobile.ScreenTestHelper.pressYes;
import static com.valletia.hncct_mobile.ScreenTestHelper.queuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mother's visit screens, each reached from her visit confirmation hub: ActivityMain → search
 * screen → "patients today" → her row → hub → photo → the hub's buttons. Offline, so every save
 * stays in the unsent queue.
 */
@RunWith(RobolectricTestRunner.class)
public class MotherVisitTest {

    /**
     * Key that ties the two seeded rows together; every database lookup and every queued-payload
     * check in these tests goes through it.
     */
    private static final String MRN = "17-7-2024-0001";
    private static final String CNIC = "35202-1234567-8";

    /**
     * Set in setUp and used for string resources and for opening DBHelper directly.
     */
    private Application app;
    /**
     * Built last in setUp; click(int) and shown() act on it, so it must exist before any helper
     * that taps the hub.
     */
    private ActivityMain main;

    /**
     * Order matters: permissions, offline mode and the location fix come before the splash, and
     * the rows are written before ActivityMain is built.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ScreenTestHelper.grantPermissions();
        goOffline();
        // This fix's longitude, 74.3, reappears on the saved medical-history and obstetric rows,
        // which the medical-history test asserts.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5);
        here.setLongitude(74.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ScreenTestHelper.storeUser();
        // the splash takes the location fix; the device lookup and the login leave facility and user
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // No test sets a facility or user id itself, yet stored rows are later expected to carry
        // facility_id "17" and user_id "7", so those values come from this setup.
        ScreenTestHelper.saveFacilityAndUser();

        // stored as the registration form stores her
        MotherRegObject mother = new MotherRegObject();
        mother.setFirst_name("Amna");
        mother.setLast_name("Bibi");
        mother.setCnic(CNIC);
        mother.setDob("10-03-1995");
        // A fixed age string; when this registration row is deleted, the vitals screen shows an
        // age worked out from the date of birth instead.
        mother.setAge("29 y 0 m 0 d");
        mother.setMrn(MRN);
        mother.setReg_no("ANC-1");
        mother.setRelation(app.getString(R.string.mother));
        VisitInfoObject visit = new VisitInfoObject();
        visit.setMotherName("Amna Bibi");
        visit.setCnic(CNIC);
        visit.setRelation(app.getString(R.string.mother));
        visit.setDob("10-03-1995");
        visit.setIsBeneficiary("false");
        visit.setMrn_no(MRN);
        visit.setReg_no("ANC-1");
        // openHub takes row 0 of the patients-today list, so this visit row carries today's date
        // in dd/MM/yyyy.
        visit.setDate_created(Utils.getDate(System.currentTimeMillis(), "dd/MM/yyyy"));
        // Opened, written and closed before main is built, so the activity finds both rows when it
        // starts.
        DataSourceOperations db = openDatabase();
        db.insertMotherData(mother);
        db.insertVisitInfoData(visit);
        db.close();

        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Lets queued main-looper work finish, so the first tap meets a settled screen.
        idle();
    }

    // ---- vitals

    @Test
    public void vitalsRefuseAnEmptyFieldAskAboutAFeverAndAfterItsCorrectionStoreAndQueue() throws Exception {
        // The hub photo comes first; without it some hub buttons refuse to open their screen.
        openHubWithPhoto();
        click(R.id.btnVitals);
        FragmentVitalsMother vitals = (FragmentVitalsMother) shown();

        // Kept so assertSame can show that a refused save opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(vitals.getView(), R.id.btnSave);
        assertEquals(app.getString(R.string.please_enter_weight), vitals.etWeight.getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());

        // a lone "." typed first into the decimal fields is no number yet, and no weight
        for (EditText field : new EditText[]{vitals.etWeight, vitals.etHeight, vitals.etMuac, vitals.etHB}) {
            field.setText(".");
            field.setError(null); // as typing clears the mark
        }
        // With every decimal field holding ".", both weight and height are marked, so "." must not
        // parse as a number.
        click(vitals.getView(), R.id.btnSave);
        assertEquals(app.getString(R.string.please_enter_weight), vitals.etWeight.getError().toString());
        assertEquals(app.getString(R.string.please_enter_height), vitals.etHeight.getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());

        fillVitals(vitals, "61.5", 9); // 103 °F
        click(vitals.getView(), R.id.btnSave);
        // The alert lists each out-of-range value as label:value on its own line, then the
        // referral advice at the end.
        String alert = latestMessage();
        assertTrue(alert, alert.startsWith(app.getString(R.string.temp) + ":103\n"));
        assertTrue(alert.endsWith(app.getString(R.string.please_refer_to_dhq_thq)));
        // OK closes the fever alert; the negative button then closes the next dialog without
        // saving, leaving the form open to correct.
        pressOk();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnNegative);
        pick(vitals.etTemp, 4); // corrected to 98 °F: nothing out of range, straight to the confirmation
        click(vitals.getView(), R.id.btnSave);
        // A save with nothing out of range goes straight to the save_rec confirmation; yes stores
        // the record, and OK returns to the hub.
        assertEquals(app.getString(R.string.save_rec), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage));
        pressYes();
        pressOk();

        assertTrue(shown() instanceof FragmentVisitConfirmationMother);
        DataSourceOperations db = openDatabase();
        // Only one vitals row exists at this point, so index 0 is the row just saved.
        PatientVitalsMotherObject stored = db.getMotherVitalsHistory(MRN).get(0);
        db.close();
        assertEquals("61.5", stored.getWeight());
        assertEquals("98 °F", stored.getTemp());
        // BMI is weight over height in metres squared: 61.5 / (1.60 × 1.60) = 61.5 / 2.56 =
        // 24.0234375, shown to five decimals as 24.02344.
        assertEquals("24.02344", stored.getBmi());
        // Offline, the save is held as a queued upload, found here by the endpoint name
        // "mother_vital".
        JSONObject queued = queuedUpload("mother_vital");
        assertEquals(MRN, queued.getString("mrn"));
        assertEquals("Amna", queued.getString("first_name"));
        assertEquals("61.5", queued.getJSONObject("mother_vitals").getString("weight"));
    }

    @Test
    public void twoSavedVisitsAreListedWithTheirDatesInHerHistoryAndGiveTheWeightGain() throws Exception {
        openHubWithPhoto();
        // Saved through the screen, so the row also gets the date_created that the history dialog
        // shows.
        saveVitals("60");
        // one visit gives no gain yet, on the vitals and on the clinical exam
        click(R.id.btnVitals);
        // With a single visit there is nothing to subtract from, so the gain field shows "0".
        assertEquals("0", ((FragmentVitalsMother) shown()).etWtGain.getText().toString());
        main.onBackPressed();
        idle();
        click(R.id.btnPhysicalExamination);
        // Tab 0 of the woman exam is the clinical exam; it works out its gain the same way.
        assertEquals("0", ((FragmentClinicalExaminationMother) tab((FragmentWomanExam) shown(), 0)).etWtGain.getText().toString());
        main.onBackPressed();
        idle();
        saveVitals("61.5");

        click(R.id.btnVitalHistory);
        // layOut measures the list so view holders exist for findViewHolderForAdapterPosition.
        RecyclerView list = layOut(ShadowDialog.getLatestDialog().findViewById(R.id.rvMedicalHistory));
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("61.5", text(second, R.id.etVitalWeight));
        // The USG field shows the stored flag as plain text; these saves never set it.
        assertEquals("false", text(second, R.id.etVitalUsg));
        // The second row's date is read straight from the table; it must not be empty, or two
        // empty strings would pass the equality check by chance.
        String saved = rows("mother_vitals_table").get(1).getAsString("date_created");
        assertFalse(saved.isEmpty());
        assertEquals(saved, text(second, R.id.tvDate));
        // The dialog is closed and the looper idled before tapping the hub again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        idle();

        click(R.id.btnVitals);
        // The gain is latest minus previous weight: 61.5 − 60 = 1.5.
        assertEquals("1.5", ((FragmentVitalsMother) shown()).etWtGain.getText().toString());
    }

    // ---- medical history

    @Test
    public void medicalHistoryWarnsOfACSectionThenStoresAndQueuesHistoryWithBothObstetricRows() throws Exception {
        openHubWithPhoto();
        click(R.id.btnMedicalHistory);
        FragmentMedicalExaminationMother history = (FragmentMedicalExaminationMother) shown();
        assertEquals("Amna Bibi", history.etName.getText().toString());

        // Adding an obstetric row with no year, mode or outcome chosen is refused with a message.
        click(history.getView(), R.id.btnAddObstatricHistory);
        assertEquals(app.getString(R.string.select_year_mode_outcome), latestMessage());
        pressOk();

        // Picked by list position; the stored gravida turns out to be "3" for position 2, so
        // positions are not the values themselves.
        pick(history.etGravida, 2);
        pick(history.etPara, 1);
        pick(history.etAbortion, 0);
        // An LMP 40 days back falls in the first trimester.
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DATE, -40);
        history.etLMP.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(lmp.get(Calendar.YEAR), lmp.get(Calendar.MONTH), lmp.get(Calendar.DAY_OF_MONTH));
        // Confirming the picker fills LMP, and the screen works out EDD and trimester from it.
        ScreenTestHelper.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // EDD is LMP plus nine months plus seven days, months first; from 30 May with a 28-day
        // February this gives 28 Feb, then 7 Mar, while adding days first would give 6 Mar.
        Calendar edd = (Calendar) lmp.clone();
        edd.add(Calendar.MONTH, 9);
        edd.add(Calendar.DATE, 7);
        assertEquals(day(lmp), history.etLMP.getText().toString());
        assertEquals(day(edd), history.etEDD.getText().toString());
        assertEquals(app.getString(R.string.first), history.etTrimester.getText().toString());

        addObstetricRow(history, "2019", 0);
        addObstetricRow(history, "2021", 2); // C.Section
        // Both rows are kept, and both are later sent in past_obstetric_history.
        assertEquals(2, history.rvObstatricHistory.getAdapter().getItemCount());
        history.rbHypertension.performClick();

        click(history.getView(), R.id.btnSave);
        // A C.Section row raises a warning before the confirmation: OK closes it, yes saves, and
        // OK closes the success message.
        assertTrue(latestMessage().startsWith("C.Section\n"));
        pressOk();
        pressYes();
        pressOk();

        DataSourceOperations db = openDatabase();
        PatientHistoryMotherObject stored = db.getMotherMedicalHistory(MRN).get(0);
        assertEquals("3", stored.getGravida());
        assertEquals(day(edd), stored.getEdd());
        assertEquals("74.3", stored.getLng());
        // The hypertension radio button ends up as "true" in the past-medical-history record.
        assertEquals("true", db.getMotherPastMedicalHistory(MRN).getHyper_tension());
        // The obstetric rows also carry the longitude from the fix set in setUp.
        assertEquals(74.3, db.getPastObstatricHistoryRecords(MRN).get(0).getLng(), 0.0);
        // The chosen LMP is copied onto her visit row as well.
        assertEquals(day(lmp), db.getVisitorInfoRecords(MRN).getLmp());
        db.close();
        // This endpoint name ends in a slash, unlike the others.
        JSONObject queued = queuedUpload("mother_medical_history/").getJSONObject("mother_history");
        JSONArray rows = queued.getJSONArray("past_obstetric_history");
        assertEquals(2, rows.length());
        assertEquals("2019", rows.getJSONObject(0).getString("year"));
        assertEquals("C.Section", rows.getJSONObject(1).getString("mode_of_delivery"));
    }

    @Test
    public void pregnantAgainChecksTheUserThenResetsHerCase() throws Exception {
        // Earlier history and a TT1 dose are seeded so the reset has something to clear.
        DataSourceOperations db = openDatabase();
        PatientHistoryMotherObject earlier = new PatientHistoryMotherObject();
        earlier.setMrn_no(MRN);
        earlier.setGravida("2");
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DATE, -40);
        earlier.setLmp(day(lmp));
        db.insertDataInMotherMedicalHistoryTable(earlier);
        MotherImmunizationObject tt = new MotherImmunizationObject();
        tt.setMrn(MRN);
        tt.setTt1("true");
        db.insertDataInMotherImmuneTable(tt);
        db.close();

        openHubWithPhoto();
        click(R.id.btnMedicalHistory);
        FragmentMedicalExaminationMother history = (FragmentMedicalExaminationMother) shown();
        // While a history row exists, gravida is locked.
        assertFalse(history.etGravida.isEnabled());
        click(history.getView(), R.id.btnPregnantAgain);
        // Confirming the question leads to a credentials dialog; the reset only runs after a valid
        // login.
        pressYes();
        Dialog credentials = ShadowDialog.getLatestDialog();
        ((EditText) credentials.findViewById(R.id.etLoginUserName)).setText("amina");
        ((EditText) credentials.findViewById(R.id.etLoginPassword)).setText("amina");
        click(credentials.getWindow().getDecorView(), R.id.btnLogin);
        // A wrong password is refused with a message, and the credentials dialog stays open for
        // another try.
        assertEquals(app.getString(R.string.please_enter_valid_user_name_password), latestMessage());
        pressOk();
        ((EditText) credentials.findViewById(R.id.etLoginPassword)).setText("amina123");
        // The right password for the stored user performs the reset at once, with no further
        // dialog.
        click(credentials.getWindow().getDecorView(), R.id.btnLogin);

        // Exactly one reset is logged, stamped with the facility set up in setUp.
        List<ContentValues> resets = rows("tbl_case_reset");
        assertEquals(1, resets.size());
        assertEquals("17", resets.get(0).getAsString("facility_id"));
        db = openDatabase();
        // The reset wipes her medical history and her immunisation row; getMrn is null when no row
        // is found.
        assertTrue(db.getMotherMedicalHistory(MRN).isEmpty());
        assertNull(db.getMotherImmuneInfo(MRN).getMrn());
        db.close();
        assertEquals("amina", queuedUpload("case_reset").getString("user_name"));
        // With the history gone, gravida can be entered again.
        assertTrue(history.etGravida.isEnabled());
    }

    // ---- woman exam

    @Test
    public void clinicalExamTakesGainAndBmiFromHerVitalsNeedsBothDipsticksAlertsOnAlbuminThenStoresAndQueues() throws Exception {
        // Written straight to the table, with no screen and no queued upload, just to give the
        // exam two weights to compare.
        storeVitals("60");
        storeVitals("61.5");
        openHubWithPhoto();
        click(R.id.btnPhysicalExamination);
        FragmentWomanExam exam = (FragmentWomanExam) shown();
        assertEquals("Amna Bibi", exam.etName.getText().toString());
        FragmentClinicalExaminationMother clinical = tab(exam, 0);
        // Gain is the latest weight minus the one before (61.5 − 60), and BMI comes from 61.5 kg
        // and 160 cm, as in the vitals test.
        assertEquals("1.5", clinical.etWtGain.getText().toString());
        assertEquals("24.02344", clinical.etBMI.getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        // Both dipsticks are required: each empty one is marked, and no dialog opens.
        click(clinical.getView(), R.id.btnSave);
        assertEquals(app.getString(R.string.enter_albumin), clinical.etAlbunium.getError().toString());
        assertEquals(app.getString(R.string.enter_glucose), clinical.etGlucose.getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());

        // Position 2 on the albumin list is the one stored as "+2" and shown in the alert as
        // urine_value_2, which triggers the referral alert.
        pick(clinical.etAlbunium, 2);
        pick(clinical.etGlucose, 0);
        clinical.etOtherComplications.setText("Oedema");
        click(clinical.getView(), R.id.btnSave);
        // pressOk closes the alert and returns its text, so the whole message can be checked.
        assertEquals(app.getString(R.string.albunium) + ":" + app.getString(R.string.urine_value_2) + "\n"
                + app.getString(R.string.please_refer_to_dhq_thq), pressOk());
        pressYes();
        pressOk();

        ContentValues stored = rows("clinical_exam_mother_tbl").get(0);
        assertEquals("17", stored.getAsString("facility_id"));
        assertEquals("7", stored.getAsString("user_id"));
        assertEquals("+2", stored.getAsString("albumin"));
        assertEquals("1.5", stored.getAsString("weight_gain"));
        JSONObject queued = queuedUpload("mother_clinical_exam");
        assertEquals(MRN, queued.getString("mrn"));
        assertEquals("Oedema", queued.getJSONObject("clinical_exam_mother").getString("other_complication"));
    }

    @Test
    public void immunisationNeedsTheCardPhotoGivesDosesInOrderAndShowsThemTickedNextTime() throws Exception {
        openHubWithPhoto();
        click(R.id.btnPhysicalExamination);
        FragmentImmunizationMother immunisation = tab((FragmentWomanExam) shown(), 1);
        // Doses unlock in order: before any dose only TT1 is enabled.
        assertTrue(immunisation.cbTT1.isEnabled());
        assertFalse(immunisation.cbTT2.isEnabled());
        immunisation.cbTT1.performClick();

        // The hub photo does not count here; this screen needs its own card photo before it saves.
        click(immunisation.getView(), R.id.btnSave);
        assertEquals(app.getString(R.string.please_select_image), latestMessage());
        pressOk();
        takePhoto(immunisation.getView());
        click(immunisation.getView(), R.id.btnSave);
        pressYes();
        pressOk();

        assertTrue(shown() instanceof FragmentVisitConfirmationMother);
        DataSourceOperations db = openDatabase();
        MotherImmunizationObject stored = db.getMotherImmuneInfo(MRN);
        db.close();
        assertEquals("true", stored.getTt1());
        // Doses not given are stored as "false", not left empty.
        assertEquals("false", stored.getTt2());
        assertFalse(stored.getCard_image().isEmpty());
        JSONObject queued = queuedUpload("mother_immunization");
        assertEquals(MRN, queued.getString("mrn"));
        assertEquals("true", queued.getJSONObject("immunization_mother").getString("tt1"));

        // Reopening shows the saved dose ticked and unlocks only the next one.
        click(R.id.btnPhysicalExamination);
        immunisation = tab((FragmentWomanExam) shown(), 1);
        assertTrue(immunisation.cbTT1.isChecked());
        assertTrue(immunisation.cbTT2.isEnabled());
        assertFalse(immunisation.cbTTPlus.isEnabled());
    }

    @Test
    public void aMotherKnownOnlyByHerVisitRowIsFoundByMrnOnHistoryAndExam() {
        // as when she came in with her child's registration: a visit row, no registration row
        SQLiteDatabase sql = new DBHelper(app).getWritableDatabase();
        // Removing every registration row leaves her only in the visit table, so the screens must
        // find her by MRN there.
        sql.delete("tbl_mother_reg_table", null, null);
        sql.close();
        openHubWithPhoto();

        click(R.id.btnMedicalHistory);
        assertEquals("Amna Bibi", ((FragmentMedicalExaminationMother) shown()).etName.getText().toString());
        main.onBackPressed();
        idle();
        click(R.id.btnPhysicalExamination);
        FragmentWomanExam exam = (FragmentWomanExam) shown();
        assertEquals("Amna Bibi", exam.etName.getText().toString());
        // The clinical tab still gets her visit info, with the MRN, from the visit row.
        assertEquals(MRN, ((FragmentClinicalExaminationMother) tab(exam, 0)).visitInfoObject.getMrn_no());
    }

    @Test
    public void aMotherKnownOnlyByHerVisitRowKeepsHerMrnGetsHerAgeAndSeesHerVitalsHistory() {
        // a visit row, no registration row, as above
        SQLiteDatabase sql = new DBHelper(app).getWritableDatabase();
        sql.delete("tbl_mother_reg_table", null, null);
        sql.close();
        // One vitals row exists before the hub opens, so the history already lists one visit.
        storeVitals("60");
        openHubWithPhoto();

        click(R.id.btnVitalHistory);
        assertHistory(1);

        click(R.id.btnVitals);
        FragmentVitalsMother vitals = (FragmentVitalsMother) shown();
        assertEquals(MRN, vitals.etMrn.getText().toString());
        // With no registration row, her age is worked out from the visit row's birth date as
        // years, months and days, the way Joda Time splits the period.
        Period age = new Period(new LocalDate(1995, 3, 10), LocalDate.now(), PeriodType.yearMonthDay());
        assertEquals(age.getYears() + " y " + age.getMonths() + " m " + age.getDays() + " d", vitals.etAge.getText().toString());
        fillVitals(vitals, "61.5", 4);
        click(vitals.getView(), R.id.btnSave);
        pressYes();
        pressOk();

        click(R.id.btnVitals);
        // The same history dialog can also be opened from inside the vitals screen, and it now
        // lists the visit just saved.
        click(shown().getView(), R.id.btnVitalHistory);
        assertHistory(2);
    }

    // ---- other than public sector

    @Test
    public void deliveryElsewhereNeedsTheCardPhotoThenStoresAndQueuesUnderHerMrn() throws Exception {
        openHubWithPhoto();
        click(R.id.btnOtherThanPublicSector);
        FragmentOtherThanPublicSector delivery = (FragmentOtherThanPublicSector) shown();
        assertEquals(MRN, delivery.etMrn.getText().toString());

        // An empty submit reports the missing card photo first; after OK, the place-of-delivery
        // field is also marked.
        click(delivery.getView(), R.id.btnSubmit);
        assertEquals(app.getString(R.string.please_add_delivery_card_image), latestMessage());
        pressOk();
        assertEquals(app.getString(R.string.enter_place_of_delivery), delivery.etPlaceOfDelivery.getError().toString());

        // Position 1 on the place list is stored as "BHU".
        pick(delivery.etPlaceOfDelivery, 1);
        delivery.etNameOfPlace.setText("Noor Clinic");
        pick(delivery.etDistrict, 0);
        delivery.etNameOfSba.setText("Sana");
        pick(delivery.etTypeOfDelivery, 0);
        pick(delivery.etBabyCondition, 0);
        pick(delivery.etBabyGender, 1);
        pick(delivery.etBaby, 0);
        delivery.etBirthWeight.setText("3.1");
        delivery.etBirthLength.setText("50");
        delivery.etDeliveryDate.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        takePhoto(delivery.getView());
        // Submitted with the photo taken; then yes saves and OK closes the success message.
        click(delivery.getView(), R.id.btnSubmit);
        pressYes();
        pressOk();

        ContentValues stored = rows("mother_other_than_public_sct_tbl").get(0);
        assertEquals(MRN, stored.getAsString("mrn_no"));
        assertEquals("BHU", stored.getAsString("plc_of_dev"));
        JSONObject queued = queuedUpload("other_than_public_sector");
        assertEquals(MRN, queued.getString("mrn"));
        assertEquals("Noor Clinic", queued.getJSONObject("other_than_public_sector").getString("name_of_place"));
    }

    // ---- procedure

    @Test
    public void procedureOpensOnlyWithThePhotoAndShowsThePanelOfTheChosenOrder() {
        // Opened without a photo, so the procedure button must refuse and the hub stays shown.
        openHub();
        click(R.id.btnProcedureDelivery);
        assertEquals(app.getString(R.string.please_select_image), latestMessage());
        pressOk();
        assertTrue(shown() instanceof FragmentVisitConfirmationMother);

        // The photo is taken on the hub itself, after which the same button opens the procedure
        // screen.
        takePhoto(shown().getView());
        click(R.id.btnProcedureDelivery);
        FragmentExamProcedureMother procedure = (FragmentExamProcedureMother) shown();
        // Each order type shows only its own panel and hides the panel shown before.
        click(procedure.getView(), R.id.rbRadiology);
        assertEquals(View.GONE, procedure.llInvestigation.getVisibility());
        assertEquals(View.VISIBLE, procedure.llRadiology.getVisibility());
        click(procedure.getView(), R.id.rbMedicine);
        assertEquals(View.GONE, procedure.llRadiology.getVisibility());
        assertEquals(View.VISIBLE, procedure.llMedicine.getVisibility());
    }

    // ---- helpers

    private void openHub() {
        // Row 0 is the only visit for today, the one inserted in setUp.
        click(R.id.btnPatientToday);
        // Opens her hub from that row's visit-confirmation button.
        ScreenTestHelper.pressRowButton(main, 0, R.id.btnVisitConfirmation);
        assertTrue(shown() instanceof FragmentVisitConfirmationMother);
    }

    private void openHubWithPhoto() {
        openHub();
        takePhoto(shown().getView());
    }

    /** Takes the screen's photo with the camera. */
    private void takePhoto(View screen) {
        // Every screen here keeps its photo in a view with the same id, so one helper serves the
        // hub, immunisation and delivery screens.
        ScreenTestHelper.takePhoto(main, screen.findViewById(R.id.ivBirthCert));
    }

    /**
     * Height, MUAC and HB stay fixed; BP, sugar and dipstick picks are in range, so only the
     * temperature position decides whether the alert appears.
     */
    private void fillVitals(FragmentVitalsMother vitals, String weight, int temperature) {
        vitals.etWeight.setText(weight);
        vitals.etHeight.setText("160");
        vitals.etMuac.setText("24");
        vitals.etHB.setText("12");
        pick(vitals.etSystolicBp, 1);
        pick(vitals.etDiastolicBp, 1);
        pick(vitals.etTemp, temperature);
        pick(vitals.etBSRValue, 1);
        pick(vitals.etAlbunium, 0);
        pick(vitals.etGlucose, 0);
    }

    private void saveVitals(String weight) {
        click(R.id.btnVitals);
        FragmentVitalsMother vitals = (FragmentVitalsMother) shown();
        fillVitals(vitals, weight, 4); // 98 °F
        click(vitals.getView(), R.id.btnSave);
        pressYes();
        pressOk();
    }

    /**
     * Only the fields the tests need are set, and nothing is queued for upload.
     */
    private void storeVitals(String weight) {
        PatientVitalsMotherObject vitals = new PatientVitalsMotherObject();
        vitals.setMrn(MRN);
        vitals.setWeight(weight);
        vitals.setHeight("160");
        vitals.setBsr_random("");
        vitals.setBsr_fasting("");
        DataSourceOperations db = openDatabase();
        db.insertDataInMotherVitalsTable(vitals);
        db.close();
    }

    /** Her vitals history dialog lists this many visits under her name; closes it. */
    private void assertHistory(int visits) {
        // The newest dialog must be the history opened just before this call.
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView list = layOut(history.findViewById(R.id.rvMedicalHistory));
        assertEquals(visits, list.getAdapter().getItemCount());
        assertEquals("Amna Bibi", text(history.getWindow().getDecorView(), R.id.etName));
        history.findViewById(R.id.btnClose).performClick();
        idle();
    }

    private void addObstetricRow(FragmentMedicalExaminationMother history, String year, int mode) {
        history.etYears.setText(year);
        pick(history.etModeOfDelivery, mode);
        pick(history.etOutcomes, 0);
        // Each tap adds one row if year, mode and outcome are all set.
        click(history.getView(), R.id.btnAddObstatricHistory);
    }

    /**
     * The cast is unchecked: the caller's expected type must match the tab at that position.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(FragmentWomanExam exam, int position) {
        // Moving the pager and idling lets that page be created before the child fragments are
        // searched.
        exam.viewPager.setCurrentItem(position);
        idle();
        for (Fragment page : exam.getChildFragmentManager().getFragments()) {
            // Matched by type, not by list index: position 0 means the clinical exam, and any
            // other position means immunisation.
            if (position == 0 ? page instanceof FragmentClinicalExaminationMother : page instanceof FragmentImmunizationMother) {
                return (T) page;
            }
        }
        // Fails the test if the pager never made the page.
        throw new AssertionError("no tab " + position);
    }

    private Fragment shown() {
        return ScreenTestHelper.shown(main);
    }

    private void click(int id) {
        ScreenTestHelper.click(main.findViewById(id));
    }

    private static void click(View screen, int id) {
        ScreenTestHelper.click(screen.findViewById(id));
    }

    /** Opens a pick list by tapping its field and chooses a row. */
    private static void pick(EditText field, int position) {
        ScreenTestHelper.click(field);
        choose(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Formats a day as the screens write it: day without a leading zero, two-digit month,
     * four-digit year, with English digits whatever the device locale.
     */
    private static String day(Calendar calendar) {
        return new SimpleDateFormat("d-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Reads a whole table as ContentValues rows, for columns no DataSourceOperations getter
     * covers; tests index it in the order the query returns.
     */
    private List<ContentValues> rows(String table) {
        List<ContentValues> rows = new ArrayList<>();
        DBHelper helper = new DBHelper(app);
        SQLiteDatabase sql = helper.getReadableDatabase();
        Cursor cursor = sql.rawQuery("SELECT * FROM " + table, null);
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        cursor.close();
        // The cursor is closed before its helper, and the helper is opened and closed here on its
        // own.
        helper.close();
        return rows;
    }
}
