package com.valletia.hncct_mobile.database_1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.CaseResetObject;
import com.valletia.hncct_mobile.model_entities.ChildClinicalExaminationObject;
import com.valletia.hncct_mobile.model_entities.ChildImmuneObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;

import java.util.ArrayList;

/**
 * Reads and writes child, immunisation, case-reset and mother tables through one shared
 * SQLiteDatabase. Methods that read take Globals.lock; the ones that insert, update or delete do
 * not.
 */
public class DataSourceOperations {

    private SQLiteDatabase sqLiteDataBase;

    /**
     * Builds one ChildClinicalExaminationObject for each matching row in child_clinical_exam_tbl,
     * in the order the cursor returns them. Only the six complaint columns are copied.
     */
    public ArrayList<ChildClinicalExaminationObject> getChildClinicalInfo(String mrnNo) {

        ArrayList<ChildClinicalExaminationObject> childClinicalExamine = new ArrayList<ChildClinicalExaminationObject>();

        // Reads are done while holding Globals.lock, so they do not run in step with other code
        // that takes the same lock around this database.
        synchronized (Globals.lock) {
            // The mrn_no is bound as a parameter, so quotes in it cannot change the SQL. LIKE
            // still treats % and _ in it as wildcards. If nothing matches, the method returns an
            // empty list, never null.
            String query = "SELECT * FROM child_clinical_exam_tbl WHERE mrn_no LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrnNo)});

            // getColumnIndex returns -1 for a column the table lacks, and reading index -1 throws.
            // Every name read here must therefore exist in the table.
            while (cursor.moveToNext()) {
                ChildClinicalExaminationObject childClinicalExaminationObject = new ChildClinicalExaminationObject();
                childClinicalExaminationObject.setOther_comp(cursor.getString(cursor.getColumnIndex("other_comp")));
                childClinicalExaminationObject.setVomiting(cursor.getString(cursor.getColumnIndex("vomiting")));
                childClinicalExaminationObject.setCough(cursor.getString(cursor.getColumnIndex("cough")));
                childClinicalExaminationObject.setOedema(cursor.getString(cursor.getColumnIndex("oedema")));
                childClinicalExaminationObject.setDiarrhea(cursor.getString(cursor.getColumnIndex("diarrhea")));
                childClinicalExaminationObject.setAppitite(cursor.getString(cursor.getColumnIndex("appitite")));

                childClinicalExamine.add(childClinicalExaminationObject);
            }
            // The cursor is closed before the lock is released, so no open cursor outlives the
            // synchronized block.
            cursor.close();

        }

        return childClinicalExamine;


    }



    public long insertDataInChildImmuneTable(ChildImmuneObject childImmuneObject) {
        long returnValue = 0;

        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childImmuneObject.getUser_id());
        childObject.put("facility_id", childImmuneObject.getFacility_id());
        childObject.put("lat", childImmuneObject.getLat());
        childObject.put("lng", childImmuneObject.getLng());
        childObject.put("date_created", childImmuneObject.getDate_created());
        childObject.put("date_modified", childImmuneObject.getDate_modified());
        childObject.put("cnic", childImmuneObject.getCnic());
        childObject.put("mrn_no", childImmuneObject.getMrn_no());
        childObject.put("mother_image",childImmuneObject.getMother_image());
        childObject.put("child_image",childImmuneObject.getChild_image());
        // ContentValues keeps one value per key, so this second put of lat and lng, and the later
        // user_id, replace the earlier values. The row gets only one value for each column.
        childObject.put("lat", childImmuneObject.getLat());
        childObject.put("lng", childImmuneObject.getLng());
        childObject.put("user_id", childImmuneObject.getUser_id());
        childObject.put("card_image", childImmuneObject.getCard_image());
        childObject.put("bcg", childImmuneObject.getBcg());
        childObject.put("opv_0", childImmuneObject.getOpv_0());
        childObject.put("penta_1", childImmuneObject.getPenta_1());
        childObject.put("pneumo_1", childImmuneObject.getPneumo_1());
        childObject.put("opv_1", childImmuneObject.getOpv_1());
        childObject.put("penta_2", childImmuneObject.getPenta_2());
        childObject.put("pneumo_2", childImmuneObject.getPneumo_2());
        childObject.put("opv_2", childImmuneObject.getOpv_2());
        childObject.put("penta_3", childImmuneObject.getPenta_3());
        childObject.put("pneumo_3", childImmuneObject.getPneumo_3());
        childObject.put("opv_3", childImmuneObject.getOpv_3());
        childObject.put("ipv", childImmuneObject.getIpv());
        childObject.put("measles_1", childImmuneObject.getMeasles_1());
        childObject.put("measles", childImmuneObject.getMeasles());
        childObject.put("reg_no", childImmuneObject.getReg_no());

        // The result of checkChildImmuneInfo alone decides between inserting and updating. The
        // ContentValues above are built the same way for both paths, so every listed column is
        // written on an update too.
        if (!checkChildImmuneInfo(childImmuneObject)) {

            // The insert path returns the new row id, or -1 when SQLite rejects the row. The
            // update path below returns the number of rows changed instead. Callers get either
            // kind of number from the same return value, so 0 means an update that matched no row,
            // not a failure.
            returnValue = sqLiteDataBase.insert("child_immune_tbl", null, childObject);


        } else {
            // The update matches on mrn_no with "=", while the readers match the same column with
            // LIKE. A mrn_no holding % or _ can therefore be read back as several rows yet updated
            // as only its exact value.
            returnValue = sqLiteDataBase.update("child_immune_tbl", childObject, "mrn_no = ?", new String[]{childImmuneObject.getMrn_no()});
        }

        Log.d("Child Vitals", returnValue + " : added successfully");

        return returnValue;
    }

    public ChildImmuneObject getChildImmuneInfo(String mrn) {
        ChildImmuneObject childImmuneObject = new ChildImmuneObject();

        synchronized (Globals.lock) {
            // LIKE treats % and _ in the given mrn as wildcards, and SQLite's LIKE ignores ASCII
            // letter case. A value without those characters matches like an equality test, apart
            // from letter case.
            String query = "SELECT * FROM child_immune_tbl WHERE mrn_no LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

            // Every matching row writes into the same object, so when several rows match, the
            // values from the last row the cursor returns are kept. When no row matches, the
            // caller gets a freshly built object with no fields set, never null.
            while (cursor.moveToNext()) {
                childImmuneObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                childImmuneObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                childImmuneObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                childImmuneObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                childImmuneObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                childImmuneObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                childImmuneObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                childImmuneObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                childImmuneObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                childImmuneObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                childImmuneObject.setCard_image(cursor.getString(cursor.getColumnIndex("card_image")));
                childImmuneObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));
                childImmuneObject.setBcg(cursor.getString(cursor.getColumnIndex("bcg")));
                childImmuneObject.setIpv(cursor.getString(cursor.getColumnIndex("ipv")));
                childImmuneObject.setOpv_0(cursor.getString(cursor.getColumnIndex("opv_0")));
                childImmuneObject.setPenta_1(cursor.getString(cursor.getColumnIndex("penta_1")));
                childImmuneObject.setPneumo_1(cursor.getString(cursor.getColumnIndex("pneumo_1")));
                childImmuneObject.setOpv_1(cursor.getString(cursor.getColumnIndex("opv_1")));
                childImmuneObject.setPenta_2(cursor.getString(cursor.getColumnIndex("penta_2")));
                childImmuneObject.setPneumo_2(cursor.getString(cursor.getColumnIndex("pneumo_2")));
                childImmuneObject.setOpv_2(cursor.getString(cursor.getColumnIndex("opv_2")));
                childImmuneObject.setPenta_3(cursor.getString(cursor.getColumnIndex("penta_3")));
                childImmuneObject.setPneumo_3(cursor.getString(cursor.getColumnIndex("pneumo_3")));
                childImmuneObject.setOpv_3(cursor.getString(cursor.getColumnIndex("opv_3")));
                childImmuneObject.setIpv(cursor.getString(cursor.getColumnIndex("ipv")));
                childImmuneObject.setMeasles_1(cursor.getString(cursor.getColumnIndex("measles_1")));
                childImmuneObject.setMeasles(cursor.getString(cursor.getColumnIndex("measles")));
            }
            cursor.close();
        }

        return childImmuneObject;

    }



    public long insertDataInChildRegTable(EditChildSubObject editChildSubObject) {
        long returnValue = 0;

        ContentValues childObject = new ContentValues();
        childObject.put("lat", editChildSubObject.getLat());
        childObject.put("lng", editChildSubObject.getLng());
        childObject.put("user_id", editChildSubObject.getUser_id());
        childObject.put("facility_id", editChildSubObject.getFacility_id());
        childObject.put("date_created", editChildSubObject.getDate_created());
        childObject.put("date_modified", editChildSubObject.getDate_modified());
        childObject.put("mother_cnic", editChildSubObject.getMother_cnic());
        childObject.put("mother_name", editChildSubObject.getMother_name());
        childObject.put("father_cnic", editChildSubObject.getFather_cnic());
        childObject.put("father_name", editChildSubObject.getFather_name());
        childObject.put("mrn_no", editChildSubObject.getMrn_no());
        childObject.put("reg_no", editChildSubObject.getReg_no());
        childObject.put("child_image", editChildSubObject.getChild_image());
        childObject.put("refered_by", editChildSubObject.getRefered_by());
        // lhw, no_of_sibs, mother_alive, gender and mother_mrn are stored as String.valueOf text.
        // A null object is stored as the four-letter text "null", not as SQL NULL, and a boolean
        // is stored as "true" or "false".
        childObject.put("lhw", String.valueOf(editChildSubObject.getLhw()));
        childObject.put("approximate", editChildSubObject.getApproximate());
        childObject.put("first_name", editChildSubObject.getFirst_name());
        childObject.put("last_name", editChildSubObject.getLast_name());
        childObject.put("dob", editChildSubObject.getDob());
        childObject.put("age", editChildSubObject.getAge());
        childObject.put("province", editChildSubObject.getProvince());
        childObject.put("tehsil", editChildSubObject.getTehsil());
        childObject.put("uc", editChildSubObject.getUc());
        childObject.put("district", editChildSubObject.getDistrict());
        childObject.put("village", editChildSubObject.getVillage());
        childObject.put("address", editChildSubObject.getAddress());
        childObject.put("primary_contact", editChildSubObject.getPrimary_contact());
        childObject.put("place_of_birth", editChildSubObject.getPlace_of_birth());
        childObject.put("no_of_sibs", String.valueOf(editChildSubObject.getNo_of_sibs()));
        childObject.put("mother_alive", String.valueOf(editChildSubObject.isMothers_alive()));
        childObject.put("gender", String.valueOf(editChildSubObject.getGender()));
        childObject.put("mother_mrn", String.valueOf(editChildSubObject.getMother_mrn()));

        // Same insert-or-update choice as the immune table, decided by checkChildData. The return
        // value is a row id or -1 after an insert, and a count of changed rows after an update.
        if (!checkChildData(editChildSubObject)) {

            returnValue = sqLiteDataBase.insert("tbl_child_reg", null, childObject);


        } else {
            returnValue = sqLiteDataBase.update("tbl_child_reg", childObject, "mrn_no = ?", new String[]{editChildSubObject.getMrn_no()});
        }

        Log.d("Child Vitals", returnValue + " : added successfully");

        return returnValue;
    }


    /**
     * Returns one history entry for each vital-sign row whose mrn_no matches. The result is an
     * empty list when none match.
     */
    public ArrayList<ChildVitalsHistoryChildSubObject> getChildVitalHistory(String mrnNo) {
        ArrayList<ChildVitalsHistoryChildSubObject> childVitalsData = new ArrayList<ChildVitalsHistoryChildSubObject>();
        synchronized (Globals.lock) {
            String query = "SELECT * FROM child_vital_tbl WHERE mrn_no LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrnNo)});

            while (cursor.moveToNext()) {
                ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject = new ChildVitalsHistoryChildSubObject();
                childVitalsHistoryChildSubObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                childVitalsHistoryChildSubObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                // lat and lng are read as doubles and then turned into text. A NULL column reads
                // as 0.0, which gives "0.0".
                childVitalsHistoryChildSubObject.setLat(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lat"))));
                childVitalsHistoryChildSubObject.setLng(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lng"))));
                childVitalsHistoryChildSubObject.setMob_created(cursor.getString(cursor.getColumnIndex("date_created")));
                childVitalsHistoryChildSubObject.setMob_updated(cursor.getString(cursor.getColumnIndex("date_modified")));
                childVitalsHistoryChildSubObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                childVitalsHistoryChildSubObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn_no")));
                childVitalsHistoryChildSubObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));

                childVitalsHistoryChildSubObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                childVitalsHistoryChildSubObject.setBirth_weight(cursor.getString(cursor.getColumnIndex("birth_weight")));
                childVitalsHistoryChildSubObject.setBirth_length(cursor.getString(cursor.getColumnIndex("birth_length")));
                childVitalsHistoryChildSubObject.setBirth_head_cir(cursor.getString(cursor.getColumnIndex("birth_head_cir")));
                childVitalsHistoryChildSubObject.setMuac(cursor.getString(cursor.getColumnIndex("muac")));
                childVitalsHistoryChildSubObject.setLength(cursor.getString(cursor.getColumnIndex("length")));
                // standing and recumbent are stored as text flags. Only "true", in any letter
                // case, parses to true; any other text, and NULL, gives false.
                childVitalsHistoryChildSubObject.setStanding(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("standing"))));
                childVitalsHistoryChildSubObject.setRecumbent(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("recumbent"))));
                childVitalsHistoryChildSubObject.setPulse(cursor.getString(cursor.getColumnIndex("standing")));
                childVitalsHistoryChildSubObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                childVitalsHistoryChildSubObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                childVitalsHistoryChildSubObject.setMaz(cursor.getString(cursor.getColumnIndex("maz")));
                childVitalsHistoryChildSubObject.setHaz(cursor.getString(cursor.getColumnIndex("haz")));
                childVitalsHistoryChildSubObject.setWhz(cursor.getString(cursor.getColumnIndex("whz")));
                childVitalsHistoryChildSubObject.setWaz(cursor.getString(cursor.getColumnIndex("waz")));

                childVitalsHistoryChildSubObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                childVitalsHistoryChildSubObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));
                childVitalsHistoryChildSubObject.setChildName(cursor.getString(cursor.getColumnIndex("name")));

                childVitalsData.add(childVitalsHistoryChildSubObject);


            }
            cursor.close();
        }
        return childVitalsData;

    }

    public EditChildSubObject getChildRecord(String mrn) {
        EditChildSubObject editChildSubObject = new EditChildSubObject();

        synchronized (Globals.lock) {
            String query = "SELECT * FROM tbl_child_reg WHERE mrn_no LIKE ?";

            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

            // Same pattern as the immune reader: the last matching row wins. No match gives an
            // empty EditChildSubObject rather than null.
            while (cursor.moveToNext()) {
                editChildSubObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                editChildSubObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                editChildSubObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                editChildSubObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                editChildSubObject.setFirst_name(cursor.getString(cursor.getColumnIndex("first_name")));
                editChildSubObject.setLast_name(cursor.getString(cursor.getColumnIndex("last_name")));
                editChildSubObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));

                editChildSubObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                editChildSubObject.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                // district, tehsil and uc were stored from the object's getters but are read back
                // with getInt. Text that is not numeric comes back as 0 under SQLite's conversion
                // rules.
                editChildSubObject.setDistrict(cursor.getInt(cursor.getColumnIndex("district")));
                editChildSubObject.setTehsil(cursor.getInt(cursor.getColumnIndex("tehsil")));
                editChildSubObject.setUc(cursor.getInt(cursor.getColumnIndex("uc")));
                editChildSubObject.setVillage(cursor.getString(cursor.getColumnIndex("village")));
                editChildSubObject.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                editChildSubObject.setPlace_of_birth(cursor.getString(cursor.getColumnIndex("place_of_birth")));
                editChildSubObject.setNo_of_sibs(cursor.getInt(cursor.getColumnIndex("no_of_sibs")));
                // mother_alive was written as the text "true" or "false". Boolean.parseBoolean
                // turns any other text, and null, into false.
                editChildSubObject.setMothers_alive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("mother_alive"))));
                editChildSubObject.setMother_cnic(cursor.getString(cursor.getColumnIndex("mother_cnic")));
                editChildSubObject.setMother_name(cursor.getString(cursor.getColumnIndex("mother_name")));
                editChildSubObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                editChildSubObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));
                editChildSubObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));
                editChildSubObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                editChildSubObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                editChildSubObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                editChildSubObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                editChildSubObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                editChildSubObject.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                editChildSubObject.setRefered_by(cursor.getString(cursor.getColumnIndex("refered_by")));
                editChildSubObject.setLhw(cursor.getString(cursor.getColumnIndex("lhw")));
                editChildSubObject.setPrimary_contact(cursor.getString(cursor.getColumnIndex("primary_contact")));
                editChildSubObject.setMother_mrn(cursor.getString(cursor.getColumnIndex("mother_mrn")));


            }

            cursor.close();
        }

        return editChildSubObject;

    }


    /**
     * Always inserts a new row; there is no check for an existing record, so repeated calls add
     * duplicate rows. Returns the new row id, or -1 if the insert fails.
     */
    public long insertDataInCaseResetTable(CaseResetObject caseResetObject) {

        ContentValues caseReset = new ContentValues();
        // Only user_id, creation_date and facility_id are put, so any other column of
        // tbl_case_reset keeps its default value.
        caseReset.put("user_id", caseResetObject.getUserId());
        caseReset.put("creation_date", caseResetObject.getDateCreated());
        caseReset.put("facility_id", caseResetObject.getDateCreated());
        caseReset.put("user_id", caseResetObject.getUserId());

        //inserting Case Reset Info


        long returnValue = sqLiteDataBase.insert("tbl_case_reset", null, caseReset);


        Log.d("Case Reset", returnValue + " : added successfully");

        return returnValue;
    }

    /**
     * Reads every row in tbl_case_reset with no filter and keeps only user_id and creation_date.
     * An empty table gives an empty list.
     */
    public ArrayList<CaseResetObject> getCaseResetRecords() {
        ArrayList<CaseResetObject> caseResetObjectArrayList = new ArrayList<CaseResetObject>();

        synchronized (Globals.lock) {
            String query = "SELECT * FROM tbl_case_reset";

            Cursor cursor = sqLiteDataBase.rawQuery(query, null);

            while (cursor.moveToNext()) {
                CaseResetObject caseResetObject = new CaseResetObject();

                caseResetObject.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                caseResetObject.setDateCreated(cursor.getString(cursor.getColumnIndex("creation_date")));

                caseResetObjectArrayList.add(caseResetObject);
            }

            cursor.close();

        }
        return caseResetObjectArrayList;
    }

    /**
     * removing data on ocasion
     */

    public long deleteDataFromMedicalHistoryTable(String mrnNo) {

        // Removes every row with exactly this mrn_no and returns how many were removed. The result
        // is 0 when there was nothing to remove.
        long returnValue = sqLiteDataBase.delete("mother_medical_history_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother History ", returnValue + " : deleted successfully");

        return returnValue;
    }

    /**
     * Exact-match delete on mrn_no. Returns the number of rows removed.
     */
    public long deleteDataFromMotherImmunizationTable(String mrnNo) {

        long returnValue = sqLiteDataBase.delete("mother_immune_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother Immunization ", returnValue + " : deleted successfully");

        return returnValue;
    }

    /**
     * Exact-match delete on mrn_no. Returns the number of rows removed.
     */
    public long deleteDataFromMotherFirstStageLaborTable(String mrnNo) {

        long returnValue = sqLiteDataBase.delete("mother_first_stage_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother FirstStage ", returnValue + " : deleted successfully");

        return returnValue;
    }

    /**
     * Exact-match delete on mrn_no. Returns the number of rows removed.
     */
    public long deleteDataFromMotherSecondStageLaborTable(String mrnNo) {

        long returnValue = sqLiteDataBase.delete("mother_second_stage_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother SecondStage ", returnValue + " : deleted successfully");

        return returnValue;
    }

    /**
     * Exact-match delete on mrn_no. Returns the number of rows removed.
     */
    public long deleteDataFromMotherDeliveryNotesTable(String mrnNo) {

        long returnValue = sqLiteDataBase.delete("mother_delivery_notes_tbl ", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother MotherDeliveryNotes ", returnValue + " : deleted successfully");

        return returnValue;
    }

    /**
     * Exact-match delete on mrn_no. Returns the number of rows removed.
     */
    public long deleteDataFromMotherPostPartumTable(String mrnNo) {

        long returnValue = sqLiteDataBase.delete("mother_post_partum_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother MotherPostPartum ", returnValue + " : deleted successfully");

        return returnValue;
    }

    /**
     * Exact-match delete on mrn_no. Returns the number of rows removed.
     */
    public long deleteDataFromMotherMaternalAndNewBornCheckListTable(String mrnNo) {

        long returnValue = sqLiteDataBase.delete("mother_maternal_new_born_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother MotherNewBornTable ", returnValue + " : deleted successfully");

        return returnValue;
    }



}
