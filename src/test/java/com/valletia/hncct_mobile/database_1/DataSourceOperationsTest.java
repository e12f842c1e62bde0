/*
 * Exercises DataSourceOperations directly on the Robolectric application context, opening it
 * before each test and closing it after. Tests insert model objects and read them back. They cover
 * mothers looked up by MRN, the unsent queue by count and id, and visit rows keyed by MRN. They
 * also cover partial-match search across CNIC, MRN, registration number, name and contact, and
 * saves to the delivery notes, second stage and mother tables.
 */
package com.valletia.hncct_mobile.database_1;

import com.valletia.hncct_mobile.model_entities.MotherDeliveryNotesObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.MotherSecondStageObject;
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

    /**
     * One open connection per test. Every test relies on setUp having called open and on tearDown
     * closing it.
     */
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

        // The test takes a positive return from insertMotherData as a successful insert.
        assertTrue(dso.insertMotherData(mother) > 0);

        assertTrue(dso.isRecordAvailableInRegMotherTable("M-0001"));
        MotherRegObject found = dso.getMotherRecord("M-0001");
        assertEquals("Amna", found.getFirst_name());
        assertEquals("M-0001", found.getMrn());
    }

    @Test
    public void unsentQueueCountsAndDeletesById() throws Exception {
        // Each record carries its own id, URL and JSON body. The ids matter because deletion goes
        // by id.
        dso.insertRecordInUnsentTable(1, "http://example.org/a", new JSONObject().put("mrn", "M-1"));
        dso.insertRecordInUnsentTable(2, "http://example.org/b", new JSONObject().put("mrn", "M-2"));
        assertEquals(2, dso.getCountOfUnsent());

        // The id is passed as a string, while getId returns a number. Deleting id 1 leaves only
        // the record queued with id 2.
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
        // The second insert uses the same MRN with a new contact and date, so it updates the
        // existing row instead of adding one.
        dso.insertVisitInfoData(visit);

        // The arguments are CNIC, MRN, registration number, name and contact, in that order, and
        // an empty string leaves that field out of the search.
        ArrayList<VisitInfoObject> rows = dso.getVisitorInfoRecord("", "C-0001", "", "", "");
        assertEquals(1, rows.size());
        assertEquals("03002222222", rows.get(0).getContact_no());
    }

    @Test
    public void searchMatchesEveryFilledFieldAsPartOfTheValue() {
        VisitInfoObject amna = new VisitInfoObject();
        amna.setCnic("35202-1234567-8");
        amna.setMrn_no("HNCCT-1");
        amna.setReg_no("R-10");
        amna.setName("Amna Bibi");
        amna.setContact_no("03001234567");
        dso.insertVisitInfoData(amna);
        VisitInfoObject sadia = new VisitInfoObject();
        sadia.setCnic("35202-1234567-9");
        sadia.setMrn_no("HNCCT-2");
        sadia.setReg_no("R-10");
        sadia.setName("Sadia");
        sadia.setContact_no("03009999999");
        dso.insertVisitInfoData(sadia);

        // cnic, reg no and name: the name narrows the two rows to one
        assertEquals(1, dso.getVisitorInfoRecord("1234567", "", "R-1", "Amna", "").size());
        // a part of the name or of the contact number is enough, as in the other branches
        assertEquals(1, dso.getVisitorInfoRecord("1234567", "HNCCT", "", "Amn", "").size());
        // Example: CNIC part 1234567 and MRN part HNCCT both match both rows, but only Amna's
        // number contains 1234, so one row remains.
        assertEquals(1, dso.getVisitorInfoRecord("1234567", "HNCCT", "", "", "1234").size());
        assertEquals(1, dso.getVisitorInfoRecord("1234567", "", "", "", "1234").size());
        // With no CNIC given, the MRN part and the contact part alone still narrow the result to
        // Amna.
        assertEquals(1, dso.getVisitorInfoRecord("", "HNCCT", "", "", "1234").size());
    }

    @Test
    public void savesKeepEveryRecordAndValue() {
        MotherDeliveryNotesObject notes = new MotherDeliveryNotesObject();
        notes.setMrn_no("M-1");
        notes.setMinute_5("9");
        dso.insertDataInMotherDeliveryNotesTable(notes);
        // Delivery notes saved under M-1 are read back by MRN with the same minute_5 value.
        assertEquals("9", dso.getMotherDeliveryNotes("M-1").getMinute_5());

        // an MRN that differs only in case is another record, and is written as one
        MotherSecondStageObject lower = new MotherSecondStageObject();
        lower.setMrn_no("m-2");
        lower.setTime("10:00");
        assertTrue(dso.insertDataInMotherSecondStageTable(lower) > 0);
        MotherSecondStageObject upper = new MotherSecondStageObject();
        upper.setMrn_no("M-2");
        upper.setTime("11:00");
        // Both inserts return a positive value, so M-2 is stored as its own record and not refused
        // as a duplicate of m-2.
        assertTrue(dso.insertDataInMotherSecondStageTable(upper) > 0);

        // a mother saved again before she has an MRN is updated, not refused
        MotherRegObject mother = new MotherRegObject();
        mother.setFirst_name("Amna");
        assertTrue(dso.insertMotherData(mother) > 0);
        mother.setFirst_name("Amna Bibi");
        // Saving the same object again, still without an MRN, returns 1 instead of a failure
        // value.
        assertEquals(1, dso.insertMotherData(mother));
    }
}
