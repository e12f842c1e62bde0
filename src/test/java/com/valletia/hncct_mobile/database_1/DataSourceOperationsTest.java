package com.valletia.hncct_mobile.database_1;

import com.valletia.hncct_mobile.model_entities.DistrictObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.TehsilObject;
import com.valletia.hncct_mobile.model_entities.UCObject;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
        mother.setLat(31.52);
        mother.setLng(74.35);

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

    @Test
    public void referenceDataChainsAndGrowthRowsAreReadable() {
        DistrictObject lahore = null;
        for (DistrictObject district : dso.getDistricts()) {
            if (district.getDistrict_name().equals("Lahore")) {
                lahore = district;
            }
        }
        assertNotNull(lahore);

        ArrayList<TehsilObject> tehsils = dso.getTehsils(String.valueOf(lahore.getId()));
        assertFalse(tehsils.isEmpty());
        ArrayList<UCObject> ucs = dso.getUCs(String.valueOf(tehsils.get(0).getId()));
        assertFalse(ucs.isEmpty());

        assertTrue(dso.isWAZRecordAvailable(0, "Male"));
        assertEquals("3.3464", dso.getWazDataByMonth(0, "Male").getmField());
        assertTrue(dso.isWHZHeightRecordAvailable(65.0, "Female"));

        assertEquals(1, dso.getVisitDays(20, "C").getVisitNo());
        assertEquals(42, dso.getVisitNo(2, "C").getFrom());
    }
}
