/*
 * Drives ActivityMainSearch under Robolectric against a StubServer that each test starts before it
 * runs and stops after. A test first loads the server with a mother or puts uploads in the unsent
 * queue, then starts the activity, fills the CNIC field and taps search. It then checks the rows
 * shown, the intent a row button starts, and how the sync icon empties the queue. The helpers
 * share the search field, so start must run before rows or searchByCnic is called.
 */
package com.valletia.hncct_mobile.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.StubServer;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.mother.FragmentVisitConfirmationMother;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valletia.hncct_mobile.ScreenTestHelper.idle;
import static com.valletia.hncct_mobile.StubServer.CNIC;
import static com.valletia.hncct_mobile.StubServer.MRN;
import static com.valletia.hncct_mobile.StubServer.motherUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityMainSearch started directly: the same search as the main screen, and its own sync icon. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainSearchTest {

    /**
     * Each test instance gets a new server, which setUp starts and tearDown stops, so no server is
     * left running after a test.
     */
    private final StubServer server = new StubServer();
    private ActivityMainSearch search;

    @Before
    public void setUp() throws Exception {
        server.start();
        ScreenTestHelper.grantPermissions();
        // Permissions, facility and user are stored before any test calls start, because every
        // test here builds the activity only after setUp.
        ScreenTestHelper.saveFacilityAndUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        // setup() takes the activity through its lifecycle to the resumed state before the test
        // touches its views.
        search = Robolectric.buildActivity(ActivityMainSearch.class).setup().get();
        idle();
    }

    private RecyclerView rows() {
        // The helper lays the list out before it is returned, so getChildCount counts the rows
        // actually shown and not just the adapter's items.
        return ScreenTestHelper.layOut((RecyclerView) search.findViewById(R.id.itemRecyclerView));
    }

    private void searchByCnic() throws Exception {
        ((EditText) search.findViewById(R.id.etMotherCNIC)).setText(CNIC);
        search.findViewById(R.id.btnSearch).performClick();
        // The online search answers asynchronously, so the helper polls until exactly one row
        // shows. Each test that calls it has posted one mother with this CNIC.
        StubServer.waitFor(() -> rows().getChildCount() == 1);
    }

    @Test
    public void searchByCnicListsTheMotherWhoseRowOpensHerVisitInMain() throws Exception {
        server.post("mother_data", motherUpload(MRN, "Amna"));
        start();
        ((EditText) search.findViewById(R.id.etMotherCNIC)).setText(CNIC);
        search.findViewById(R.id.btnSearch).performClick();
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.itemRecyclerView);
        // The test waits only for an adapter to be set, not for a row count, before it presses the
        // first row.
        StubServer.waitFor(() -> rows.getAdapter() != null);

        ScreenTestHelper.pressRowButton(search, 0, R.id.btnVisitConfirmation);

        // Pressing the visit button finishes this activity and starts another one carrying the
        // CNIC extra. That intent is replayed into ActivityMain, which must open the mother's
        // visit confirmation with Globals.MRN_No set to her MRN.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CNIC, next.getStringExtra("CNIC"));
        assertTrue(search.isFinishing());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        idle();
        assertTrue(ScreenTestHelper.shown(main) instanceof FragmentVisitConfirmationMother);
        assertEquals(MRN, Globals.MRN_No);
    }

    @Test
    public void todaysPatientsWithNoneTodayAndAnEmptySearchEmptyTheRowsShown() throws Exception {
        server.post("mother_data", motherUpload(MRN, "Amna"));
        start();
        searchByCnic();
        // Tapping today's patients after a one-row search replaces the list with zero rows, since
        // the posted mother has no visit today.
        search.findViewById(R.id.btnPatientToday).performClick();
        assertEquals(0, rows().getChildCount());

        // The second search brings the one row back, so the empty search that follows is what
        // clears it.
        searchByCnic();
        ((EditText) search.findViewById(R.id.etMotherCNIC)).setText("");
        search.findViewById(R.id.btnSearch).performClick(); // online with every field empty: nothing is asked
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void syncReplyKeepsTheResultsWhoseRowStillOpens() throws Exception {
        server.post("mother_data", motherUpload(MRN, "Amna"));
        DataSourceOperations db = ScreenTestHelper.openDatabase();
        // A second upload for another MRN is queued so the sync icon has work to do. The badge
        // hiding marks the end of that sync, and after it the first result row must still open
        // with the CNIC.
        db.insertRecordInUnsentTable(1, Globals.APIs.BASE_URL + "mother_data", motherUpload("HNCCT-17-7-2", "Sana"));
        db.close();
        start();
        searchByCnic();
        TextView count = (TextView) search.findViewById(R.id.tvCount);
        search.findViewById(R.id.ivSync).performClick();
        StubServer.waitFor(() -> count.getVisibility() == View.GONE);

        ScreenTestHelper.pressRowButton(search, 0, R.id.btnVisitConfirmation);
        assertEquals(CNIC, shadowOf(search).getNextStartedActivity().getStringExtra("CNIC"));
    }

    @Test
    public void syncIconSendsTheQueueAndEmptiesIt() throws Exception {
        DataSourceOperations db = ScreenTestHelper.openDatabase();
        db.insertRecordInUnsentTable(1, Globals.APIs.BASE_URL + "mother_data", motherUpload(MRN, "Amna"));
        db.close();
        start();
        TextView count = (TextView) search.findViewById(R.id.tvCount);
        // The badge shows the queued upload count as text when the activity starts, here one.
        assertEquals("1", count.getText().toString());

        search.findViewById(R.id.ivSync).performClick();
        // The badge is hidden once the queue has been sent. The database is then reopened to
        // confirm that no unsent record remains.
        StubServer.waitFor(() -> count.getVisibility() == View.GONE);

        db = ScreenTestHelper.openDatabase();
        assertEquals(0, db.getCountOfUnsent());
        db.close();
    }
}
