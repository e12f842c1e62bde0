package com.valletia.hncct_mobile.activities;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.StubServer;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.mother.FragmentVisitConfirmationMother;
import com.valletia.hncct_mobile.model_entities.MainUserDataIObject;
import com.valletia.hncct_mobile.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valletia.hncct_mobile.fragments.MainScreenTest.CNIC;
import static com.valletia.hncct_mobile.fragments.MainScreenTest.MRN;
import static com.valletia.hncct_mobile.fragments.MainScreenTest.motherUpload;
import static com.valletia.hncct_mobile.fragments.MainScreenTest.postToStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityMainSearch started directly: the same search as the main screen, and its own sync icon. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainSearchTest {

    private final StubServer server = new StubServer();
    private Application app;
    private ActivityMainSearch search;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainUserDataIObject facility = new MainUserDataIObject();
        facility.setFacility_id(17);
        Utils.setFacilityData(facility, app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        search = Robolectric.buildActivity(ActivityMainSearch.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchByCnicListsTheMotherWhoseRowOpensHerVisitInMain() throws Exception {
        postToStandIn("mother_data", motherUpload(MRN, "Amna"));
        start();
        ((EditText) search.findViewById(R.id.etMotherCNIC)).setText(CNIC);
        search.findViewById(R.id.btnSearch).performClick();
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.itemRecyclerView);
        StubServer.waitFor(() -> rv.getAdapter() != null);

        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnVisitConfirmation).performClick();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CNIC, next.getStringExtra("CNIC"));
        assertTrue(search.isFinishing());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentVisitConfirmationMother);
        assertEquals(MRN, Globals.MRN_No);
    }

    @Test
    public void syncIconSendsTheQueueAndEmptiesIt() throws Exception {
        DataSourceOperations db = new DataSourceOperations(app);
        db.open();
        db.insertRecordInUnsentTable(1, Globals.APIs.BASE_URL + "mother_data", motherUpload(MRN, "Amna"));
        db.close();
        start();
        TextView count = (TextView) search.findViewById(R.id.tvCount);
        assertEquals("1", count.getText().toString());

        search.findViewById(R.id.ivSync).performClick();
        StubServer.waitFor(() -> count.getVisibility() == View.GONE);

        db.open();
        assertEquals(0, db.getCountOfUnsent());
        db.close();
    }
}
