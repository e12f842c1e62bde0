/*
 * Runs ActivitySplash against the stub server, with the telephony shadow's device id set to
 * StubServer.IMEI, and waits until the splash starts its next activity. A first start must store
 * two users with hashed passwords, keep the raw user reply without the plain password, save
 * facility 17 and mark master data as synced. When users are stored but master data is not, the
 * splash must fetch and store it again. When offline with users stored, it must still open login.
 */
package com.valletia.hncct_mobile.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.StubServer;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final StubServer server = new StubServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        ScreenTestHelper.grantPermissions();
        // The device id is set before any splash is built, and every test in this class builds
        // one.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(StubServer.IMEI);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashChecksVersionStoresDeviceUsersFetchesMasterDataAndOpensLogin() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        // The splash works asynchronously. peekNextStartedActivity leaves the intent in place so
        // that getNextStartedActivity can still take it afterwards.
        StubServer.waitFor(() -> shadow.peekNextStartedActivity() != null);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        DataSourceOperations db = ScreenTestHelper.openDatabase();
        // The server's reply yields two users. The first, amina, has a stored password that does
        // not contain the plain text.
        assertEquals(2, db.getUserDataList().size());
        assertEquals("amina", db.getUserDataList().get(0).getUsername());
        assertFalse(db.getUserDataList().get(0).getUser_password().contains("amina123"));
        db.close();
        assertFalse(Utils.getUserData(app).contains("amina123")); // the reply kept for a later import
        assertTrue(Utils.getUserData(app).contains("amina"));
        // Facility 17 comes from the server's reply and is saved where Utils.getFacilityId reads
        // it.
        assertEquals(17, Utils.getFacilityId(app));
        assertTrue(Utils.isMasterDataSynced(app));
    }

    @Test
    public void usersStoredWithoutTheMasterDataAskAgainAndStoreIt() throws Exception {
        ScreenTestHelper.storeUser(); // as a start leaves them when the master data sync did not succeed
        // A mother is posted so the refetch can be seen: after the splash, her CNIC finds exactly
        // one visitor row.
        server.post("mother_data", StubServer.motherUpload(StubServer.MRN, "Amna"));

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        StubServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertTrue(Utils.isMasterDataSynced(app));
        DataSourceOperations db = ScreenTestHelper.openDatabase();
        assertEquals(1, db.getVisitorInfoRecord(StubServer.CNIC).size());
        db.close();
    }

    @Test
    public void offlineWithUsersStoredOpensLogin() throws Exception {
        // Going offline comes before the users are stored and the splash is built, so the splash
        // cannot reach the server and must still open login.
        ScreenTestHelper.goOffline();
        ScreenTestHelper.storeUser();

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        StubServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(ActivityLogin.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
