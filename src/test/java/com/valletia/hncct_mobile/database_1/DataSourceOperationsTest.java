package com.valletia.hncct_mobile.database_1;

import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataSourceOperationsTest {

    private DataSourceOperations dso;

    @Before
    public void setUp() {
        dso = new DataSourceOperations(RuntimeEnvironment.getApplication());
        dso.open();
    }

    @After
    public void tearDown() {
        dso.close();
    }

    @Test
    public void registeredMotherIsFoundAgainByMrn() {
        MotherRegObject mother = new MotherRegObject();
        mother.setFirst_name("Amna");
        mother.setCnic("35202-1234567-8");
        mother.setMrn("M-0001");

        assertTrue(dso.insertMotherData(mother) > 0);

        assertTrue(dso.isRecordAvailableInRegMotherTable("M-0001"));
        MotherRegObject found = dso.getMotherRecord("M-0001");
        assertEquals("Amna", found.getFirst_name());
        assertEquals("M-0001", found.getMrn());
    }

    @Test
    public void unsentQueueCountsAndDeletesById() throws Exception {
        dso.insertRecordInUnsentTable(1, "http://example.org/a", new JSONObject().put("mrn", "M-1"));
        dso.insertRecordInUnsentTable(2, "http://example.org/b", new JSONObject().put("mrn", "M-2"));
        assertEquals(2, dso.getCountOfUnsent());

        dso.deleteUnSaveRecByID("1");

        assertEquals(1, dso.getCountOfUnsent());
        assertEquals(2, dso.getUnSentRecordsList().get(0).getId());
    }

    @Test
    public void visitForSameMrnIsUpdatedNotDuplicated() {
        VisitInfoObject visit = new VisitInfoObject();
        visit.setMrn_no("C-0001");
        visit.setContact_no("03001111111");
        visit.setDate_created("2024-01-01");
        dso.insertVisitInfoData(visit);

        visit.setContact_no("03002222222");
        visit.setDate_created("2024-02-01");
        dso.insertVisitInfoData(visit);

        ArrayList<VisitInfoObject> rows = dso.getVisitorInfoRecord("", "C-0001", "", "", "");
        assertEquals(1, rows.size());
        assertEquals("03002222222", rows.get(0).getContact_no());
    }
}
