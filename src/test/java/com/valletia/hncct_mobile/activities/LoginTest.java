package com.valletia.hncct_mobile.activities;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the users the splash stores from the device lookup
        DataSourceOperations db = new DataSourceOperations(app);
        db.open();
        UserDataObject user = new UserDataObject();
        user.setUser_id(7);
        user.setUsername("amina");
        user.setUser_password("amina123");
        user.setFacility_id(17);
        db.insertUserData(user);
        db.close();
    }

    private ActivityLogin login(String name, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.etLoginUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    @Test
    public void rightPasswordOpensMainWithSearchUnderToolbar() {
        ActivityLogin login = login("AMINA", "amina123");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(7, Utils.getUserId(app));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof FragmentMainSearch);
        assertNotNull(main.findViewById(R.id.tool_bar));
    }

    @Test
    public void wrongPasswordIsRefused() {
        ActivityLogin login = login("amina", "AMINA123");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyFieldIsRefusedWithItsMessage() {
        ActivityLogin login = login("amina", "");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(app.getString(R.string.please_enter_password),
                ((EditText) login.findViewById(R.id.etLoginPassword)).getError().toString());
    }
}
