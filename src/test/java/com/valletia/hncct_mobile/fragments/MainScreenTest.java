/*
 * Drives ActivityMain the way a user would, with a stub server started before and stopped after
 * each test and a facility and user saved in setUp. The helpers build the activity and open the
 * drawer with the toolbar button, stepping the looper until its slide ends. They also type into a
 * search field, tap search, and press buttons in the laid-out result rows, reading the shown
 * fragment after each step. visitRow writes patient rows straight into the database, while online
 * tests post mother, vital and child records to the server. The tests cover drawer dialogs, the
 * user guide, language change, online and offline search, rows opening by relation, sync of the
 * unsent queue, and master data fetched by the splash.
 */
package com.valletia.hncct_mobile.fragments;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.StubServer;
import com.valletia.hncct_mobile.activities.ActivityLogin;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.activities.ActivitySplash;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.child.FragmentRegistrationChildForm;
import com.valletia.hncct_mobile.fragments.child.FragmentVisitConfirmationChild;
import com.valletia.hncct_mobile.fragments.mother.FragmentRegistrationMotherForm;
import com.valletia.hncct_mobile.fragments.mother.FragmentVisitConfirmationMother;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.valletia.hncct_mobile.ScreenTestHelper.goOffline;
import static com.valletia.hncct_mobile.ScreenTestHelper.idle;
import static com.valletia.hncct_mobile.ScreenTestHelper.openDatabase;
import static com.valletia.hncct_mobile.StubServer.CNIC;
import static com.valletia.hncct_mobile.StubServer.MRN;
import static com.valletia.hncct_mobile.StubServer.motherUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the main screen, driven through ActivityMain's drawer, toolbar and search screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final StubServer server = new StubServer();
    private Application app;
    /**
     * Set by startMain and replaced on each call, so every helper acts on the most recently built
     * screen.
     */
    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        ScreenTestHelper.grantPermissions();
        ScreenTestHelper.saveFacilityAndUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- helpers ----

    private void startMain() {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
    }

    private Fragment shown() {
        return ScreenTestHelper.shown(main);
    }

    private void click(int id) {
        ScreenTestHelper.click(main.findViewById(id));
    }

    /** Lets the drawer slide: its animation advances as the screen is drawn. */
    private void frames() {
        View drawer = main.findViewById(R.id.drawer);
        // Forty steps of twenty milliseconds, 800 ms in all, each followed by computeScroll so the
        // drawer's scroll actually moves forward.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        idle();
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(main.findViewById(R.id.fragment_drawer));
    }

    /** Opens the drawer with the toolbar's menu button and taps the item. */
    private void drawer(int item) {
        click(R.id.action_bar_menu_button);
        frames();
        // The item is looked up inside fragment_drawer's view, and frames runs again so the
        // drawer's slide can play out after the tap.
        main.findViewById(R.id.fragment_drawer).findViewById(item).performClick();
        frames();
    }

    private void back() {
        // onBackPressed is called directly and frames follows, because a back press can close the
        // open drawer with the same slide.
        main.onBackPressed();
        frames();
    }

    private void search(String text, int field) {
        ((EditText) main.findViewById(field)).setText(text);
        // The text is set before the tap, so the search reads the new value.
        click(R.id.btnSearch);
    }

    private RecyclerView.Adapter<?> results() {
        return ((RecyclerView) main.findViewById(R.id.itemRecyclerView)).getAdapter();
    }

    /** The result list laid out, as the screen shows it. */
    private RecyclerView rows() {
        return ScreenTestHelper.layOut((RecyclerView) main.findViewById(R.id.itemRecyclerView));
    }

    /** A fresh main screen, searched offline by name; the first row's button is tapped. */
    private Fragment openRow(String name, int button) {
        // Each call builds a new ActivityMain, so one test can call openRow several times. It
        // searches by name and presses the given button on the first row.
        startMain();
        search(name, R.id.etName);
        ScreenTestHelper.pressRowButton(main, 0, button);
        return shown();
    }

    /** A patient row as the registration forms and searches leave it. */
    private void visitRow(String mrn, String name, String relation, String date) {
        VisitInfoObject row = new VisitInfoObject();
        row.setMrn_no(mrn);
        row.setCnic(CNIC);
        row.setName(name);
        row.setMotherName("Amna Bibi");
        row.setChildName(name);
        // The relation decides which screens the row's buttons open, as
        // offlineRowsOpenTheScreensOfTheirRelation checks. Every row written here shares one CNIC
        // and registration number.
        row.setRelation(relation);
        row.setReg_no("ANC-9");
        // The date may be null, meaning no date is stored with the row.
        row.setDate_created(date);
        DataSourceOperations db = openDatabase();
        db.insertVisitInfoData(row);
        db.close();
    }

    // ---- drawer, tutorial, language ----

    @Test
    public void drawerItemsShowTheCounsellingDialogs() {
        startMain();
        drawer(R.id.tvMenuLactatingMother);
        // The counselling dialogs are put on the platform fragment manager under the tag Alert.
        // Tapping the positive button removes the dialog, and the next drawer item shows the
        // pregnant mother dialog.
        DialogFragment counselling = (DialogFragment) main.getFragmentManager().findFragmentByTag("Alert");
        assertEquals(FragmentLactatingMother.class, counselling.getClass());
        ScreenTestHelper.click(counselling.getDialog().findViewById(R.id.btnPositive));
        assertNull(main.getFragmentManager().findFragmentByTag("Alert"));

        drawer(R.id.tvMenuPregnantMother);
        assertEquals(FragmentPregnantMother.class, main.getFragmentManager().findFragmentByTag("Alert").getClass());
    }

    @Test
    public void userGuideShowsTheBundledPageAndBackClosesTheDrawerThenReturnsToSearch() throws Exception {
        startMain();
        drawer(R.id.tvMenuUserGuide);

        assertTrue(shown() instanceof FragmentAppTutorial);
        String url = shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/guideline_html_data/HNCCT- User guideline.html", url);
        // Opening the part of the URL after the asset prefix proves the page is bundled with the
        // app.
        assertNotNull(app.getAssets().open(url.substring("file:///android_asset/".length())));

        click(R.id.action_bar_menu_button);
        frames();
        assertTrue(drawerOpen());
        // With the drawer open, the first back only closes it and leaves the tutorial shown. Only
        // the second back returns to search.
        back();
        assertFalse(drawerOpen());
        assertTrue(shown() instanceof FragmentAppTutorial);

        back();
        assertTrue(shown() instanceof FragmentMainSearch);
    }

    @Test
    public void arabicButtonSavesTheLanguageAndMainRestartsInArabic() {
        startMain();
        drawer(R.id.btnMenuArabic);

        // The language is saved as ar and main restarts itself. The restart intent is replayed
        // after the device qualifiers are set to English, and the drawer label must still be the
        // Arabic one, so the saved language wins.
        assertEquals("ar", Utils.getLanguage(app));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), restart.getComponent().getClassName());

        RuntimeEnvironment.setQualifiers("en"); // as after the app was closed on an English device
        main = Robolectric.buildActivity(ActivityMain.class, restart).setup().get();
        assertEquals("إرشاد الأم المرضع",
                ((TextView) main.findViewById(R.id.tvMenuLactatingMother)).getText().toString());
    }

    // ---- search ----

    @Test
    public void onlineSearchByCnicStoresTheMotherAndHerRowOpensVisitConfirmation() throws Exception {
        server.post("mother_data", motherUpload(MRN, "Amna"));
        startMain();

        search(CNIC, R.id.etMotherCNIC);
        // An online search answers later, so the test waits for an adapter. The mother found is
        // also stored locally, both in the mother table and as a visit row.
        StubServer.waitFor(() -> results() != null);

        assertEquals(1, results().getItemCount());
        DataSourceOperations db = openDatabase();
        assertEquals("Amna", db.getMotherRecord(MRN).getFirst_name());
        assertEquals(MRN, db.getVisitorInfoRecord(CNIC).get(0).getMrn_no());
        db.close();

        ScreenTestHelper.pressRowButton(main, 0, R.id.btnVisitConfirmation);
        assertTrue(shown() instanceof FragmentVisitConfirmationMother);
        // Pressing a mother row's visit button sets Globals.MRN_No to that row's MRN.
        assertEquals(MRN, Globals.MRN_No);
    }

    @Test
    public void onlineSearchByANameInUrduScriptWithASpaceFindsTheMother() throws Exception {
        server.post("mother_data", motherUpload(MRN, "آمنہ"));
        startMain();

        // The name is posted in Urdu script and searched with an extra word after a space, and it
        // still yields one result.
        search("آمنہ Bibi", R.id.etName);
        StubServer.waitFor(() -> results() != null);
        assertEquals(1, results().getItemCount());
    }

    @Test
    public void todaysPatientsWithNoneTodayAndAnEmptySearchEmptyTheRowsShown() throws Exception {
        server.post("mother_data", motherUpload(MRN, "Amna"));
        startMain();
        search(CNIC, R.id.etMotherCNIC);
        StubServer.waitFor(() -> rows().getChildCount() == 1);
        click(R.id.btnPatientToday);
        assertEquals(0, rows().getChildCount());

        search(CNIC, R.id.etMotherCNIC);
        StubServer.waitFor(() -> rows().getChildCount() == 1);
        search("", R.id.etMotherCNIC); // online with every field empty: nothing is asked
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void rowsScrolledIntoViewShowNoContactOfAnotherPatient() {
        DataSourceOperations db = openDatabase();
        // Twenty matching rows are written; rows 0 to 9 have a contact and rows 10 to 19 have
        // none. Scrolling forty times by 500 pixels makes the list reuse row views.
        for (int i = 0; i < 20; i++) {
            VisitInfoObject row = new VisitInfoObject();
            row.setMrn_no("M-" + i);
            row.setName("Amna " + i);
            row.setMotherName("Amna " + i);
            row.setRelation("Mother");
            row.setContact_no(i < 10 ? "0300-" + i : null);
            db.insertVisitInfoData(row);
        }
        db.close();
        goOffline();
        startMain();
        search("Amna", R.id.etName);

        RecyclerView rows = rows();
        for (int step = 0; step < 40; step++) {
            rows.scrollBy(0, 500);
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // substring(2) drops the two-character prefix, so M-13 gives 13, and that record
            // expects an empty contact.
            int record = Integer.parseInt(((TextView) row.findViewById(R.id.tvMRN)).getText().toString().substring(2));
            assertEquals(record < 10 ? "0300-" + record : "", ((TextView) row.findViewById(R.id.tvContact)).getText().toString());
        }
    }

    @Test
    public void emptyOrIncompleteFieldsFindNothing() {
        visitRow("M-1", "Amna Bibi", "Mother", null);
        startMain();
        click(R.id.btnSearch); // online: nothing is asked
        // Tapping search with every field empty leaves no adapter set on the list.
        assertNull(results());

        goOffline();
        search("35202", R.id.etMotherCNIC); // not a whole CNIC: offered to register instead
        assertNull(results());
        // Instead of results, the llPatient section is made visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llPatient).getVisibility());
    }

    @Test
    public void offlineRowsOpenTheScreensOfTheirRelation() throws Exception {
        visitRow("M-1", "Amna Bibi", "Mother", null);
        visitRow("C-1", "Ali Khan", "Son", null);
        goOffline();

        // A Son row's visit button opens child confirmation with MRN C-1, and its edit button
        // opens the child form with Globals.Edit set. A Mother row's add child button opens the
        // child form with ADD_CHILD_TO_MOTHER set and her MRN in MRN_No_Mother.
        assertTrue(openRow("Ali", R.id.btnVisitConfirmation) instanceof FragmentVisitConfirmationChild);
        assertEquals("C-1", Globals.MRN_No);
        assertTrue(openRow("Ali", R.id.btnEditProfile) instanceof FragmentRegistrationChildForm);
        assertTrue(Globals.Edit);
        assertTrue(openRow("Amna", R.id.btnEditProfile) instanceof FragmentRegistrationMotherForm);
        Fragment addChild = openRow("Amna", R.id.btnAddChild);
        assertTrue(addChild instanceof FragmentRegistrationChildForm);
        assertTrue(addChild.getArguments().getBoolean(Globals.Arguments.ADD_CHILD_TO_MOTHER));
        assertEquals("M-1", Globals.MRN_No_Mother);
    }

    @Test
    public void standInUnreachableFallsBackToLocalRowsByCnic() throws Exception {
        visitRow("M-1", "Amna Bibi", "Mother", null);
        startMain();
        // The server is stopped after main starts, so the online CNIC search cannot reach it, and
        // the one local row for that CNIC is listed instead.
        server.stop();

        search(CNIC, R.id.etMotherCNIC);
        StubServer.waitFor(() -> results() != null);
        assertEquals(1, results().getItemCount());
    }

    @Test
    public void visitConfirmedTodayIsListedUnderTodaysPatients() {
        // The row carries a past date, so before any visit today's patients sets no adapter. After
        // her visit is confirmed and back is pressed, the same button lists her.
        visitRow("M-1", "Amna Bibi", "Mother", "01/01/2020");
        goOffline();
        startMain();
        click(R.id.btnPatientToday);
        assertNull(results());

        search("Amna", R.id.etName);
        ScreenTestHelper.pressRowButton(main, 0, R.id.btnVisitConfirmation);
        back();
        click(R.id.btnPatientToday);
        assertEquals(1, results().getItemCount());
    }

    // ---- sync ----

    @Test
    public void syncIconDeletesWhatTheStandInTookAndKeepsTheRest() throws Exception {
        DataSourceOperations db = openDatabase();
        db.insertRecordInUnsentTable(1, Globals.APIs.BASE_URL + "mother_data", motherUpload(MRN, "Amna"));
        // Record 1 points at the stub server's mother_data URL and record 2 at a URL outside it.
        // After the sync the badge drops from 2 to 1, and the only record left is id 2.
        db.insertRecordInUnsentTable(2, "http://127.0.0.1:1/api/mother_data", motherUpload("HNCCT-17-7-2", "Sana"));
        db.close();
        startMain();
        View toolbar = main.findViewById(R.id.tool_bar);
        TextView count = (TextView) toolbar.findViewById(R.id.tvCount);
        assertEquals("2", count.getText().toString());

        toolbar.findViewById(R.id.ivSync).performClick();
        StubServer.waitFor(() -> "1".contentEquals(count.getText()));

        db = openDatabase();
        assertEquals(2, db.getUnSentRecordsList().get(0).getId());
        db.close();
    }

    // ---- master data ----

    @Test
    public void firstStartStoresTheFacilityRecordsAndFindsThemOffline() throws Exception {
        server.post("mother_data", motherUpload(MRN, "Amna"));
        // Vitals and a child for facility 17 are posted for the splash to fetch. Afterwards the
        // mother's vitals history holds weight 61.
        server.post("mother_vital", new JSONObject().put("facility_id", 17).put("mrn", MRN)
                .put("mother_vitals", new JSONObject().put("weight", "61")));
        server.post("child_data/child_reg_info", new JSONObject().put("facility_id", 17)
                .put("child_reg_table", new JSONObject().put("first_name", "Zara").put("last_name", "Khan")
                        .put("mother_cnic", CNIC).put("mother_mrn", MRN).put("mrn", "HNCCT-17-7-2").put("reg_no", "ANC-9").put("gender", "Girl")));
        // The device id is set because this test runs the splash before main, as StartTest does.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(StubServer.IMEI);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        StubServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(ActivityLogin.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        DataSourceOperations db = openDatabase();
        assertEquals("61", db.getMotherVitalsHistory(MRN).get(0).getWeight());
        db.close();
        goOffline();
        startMain();
        search(CNIC, R.id.etMotherCNIC);
        // An offline CNIC search lists two rows: the mother, and the child Zara, whose mother_cnic
        // is the same CNIC. Zara's row then opens child confirmation.
        assertEquals(2, results().getItemCount());
        assertTrue(openRow("Zara", R.id.btnVisitConfirmation) instanceof FragmentVisitConfirmationChild);
    }
}
