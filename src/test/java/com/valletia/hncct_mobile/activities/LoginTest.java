/*
 * Checks ActivityLogin against a user that ScreenTestHelper.storeUser saves before each test. The
 * login helper builds a new activity, types a name and password, taps login and returns the
 * activity. A success shows up as an intent to ActivityMain plus the login finishing. A refusal
 * shows up as no started activity plus either a dialog or an error on the field.
 */
package com.valletia.hncct_mobile.activities;

import android.content.Intent;
import android.widget.EditText;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.ScreenTestHelper;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.valletia.hncct_mobile.ScreenTestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        ScreenTestHelper.grantPermissions();
        ScreenTestHelper.storeUser();
    }

    /**
     * Each call builds a new activity, so one test can try several logins in a row without
     * carrying state over.
     */
    private ActivityLogin login(String name, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.etLoginUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        return login;
    }

    @Test
    public void rightPasswordOpensMainWithSearch() {
        // The name is typed in upper case and the login still succeeds. The tests below show that
        // the password case, by contrast, must match exactly.
        ActivityLogin login = login("AMINA", "amina123");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // After a successful login, Utils.getUserId returns the stored user's id, 7.
        assertEquals(7, Utils.getUserId(RuntimeEnvironment.getApplication()));

        // The started intent is replayed into ActivityMain to confirm it lands on the search
        // fragment.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        idle();
        assertTrue(ScreenTestHelper.shown(main) instanceof FragmentMainSearch);
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The name is right but the password is in another case, so no activity starts and a
        // dialog is shown.
        ActivityLogin login = login("amina", "AMINA123");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordIsStoredHashedAndOnlyTheExactOneLogsIn() {
        DataSourceOperations db = ScreenTestHelper.openDatabase();
        // The first stored user's password is read straight from the database, and it must not
        // contain the plain password in any letter case.
        String stored = db.getUserDataList().get(0).getUser_password();
        db.close();
        assertFalse(stored.toLowerCase().contains("amina123"));

        // Example: Amina123 differs from amina123 only in its first letter and is refused, while
        // the exact password is accepted.
        assertNull(shadowOf(login("amina", "Amina123")).getNextStartedActivity());
        assertNotNull(shadowOf(login("amina", "amina123")).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedWithItsMessage() {
        ActivityLogin login = login("amina", "");

        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty password puts the please_enter_password error on that field and starts no
        // activity.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_enter_password),
                ((EditText) login.findViewById(R.id.etLoginPassword)).getError().toString());
    }
}
