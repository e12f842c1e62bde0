package com.valletia.hncct_mobile.database_1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.MotherFirstStageObject;
import com.valletia.hncct_mobile.model_entities.MotherNewBornObject;
import com.valletia.hncct_mobile.model_entities.MotherOtherThanPublicSectorObject;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumObject;
import com.valletia.hncct_mobile.model_entities.MotherSecondStageObject;

/**
 * Data access for the mother-record tables. The database field is not set in this class, so it
 * must be opened and assigned before any method runs. Each stage table keeps one row per MRN.
 */
public class DataSourceOperations {
    private SQLiteDatabase sqLiteDataBase;

    /**
     * Always inserts a new row, with no check for an existing MRN. Saving the same mother twice
     * gives two rows. Returns the new row id, or -1 if SQLite rejects the insert.
     */
    public long insertDataInOtherThanPublicSectorTable(MotherOtherThanPublicSectorObject motherOtherThanPublicSectorObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherOtherThanPublicSectorObject.getUser_id());
        values.put("facility_id", motherOtherThanPublicSectorObject.getFacility_id());
        values.put("lat", motherOtherThanPublicSectorObject.getLat());
        values.put("lng", motherOtherThanPublicSectorObject.getLng());
        values.put("date_created", motherOtherThanPublicSectorObject.getDate_created());
        values.put("date_modified", motherOtherThanPublicSectorObject.getDate_modified());

        values.put("cnic", motherOtherThanPublicSectorObject.getCnic());
        values.put("mrn_no", motherOtherThanPublicSectorObject.getMrn_no());
        values.put("reg_no", motherOtherThanPublicSectorObject.getReg_no());
        values.put("plc_of_dev", motherOtherThanPublicSectorObject.getPlc_of_dev());
        values.put("name_of_plc", motherOtherThanPublicSectorObject.getName_of_plc());
        values.put("name_of_sba", motherOtherThanPublicSectorObject.getName_of_sba());
        values.put("type_of_delivery", motherOtherThanPublicSectorObject.getType_of_delivery());

        values.put("baby_cond", motherOtherThanPublicSectorObject.getBaby_cond());
        values.put("baby_gender", motherOtherThanPublicSectorObject.getBaby_gender());
        values.put("baby", motherOtherThanPublicSectorObject.getBaby());
        values.put("birth_weight", motherOtherThanPublicSectorObject.getBirth_weight());
        values.put("birth_length", motherOtherThanPublicSectorObject.getBirth_length());
        values.put("delivery_date", motherOtherThanPublicSectorObject.getDelivery_date());
        values.put("new_born_comp", motherOtherThanPublicSectorObject.getNew_born_comp());
        values.put("card_image", motherOtherThanPublicSectorObject.getCard_image());
        values.put("delivery_through_sba", motherOtherThanPublicSectorObject.getDelivery_through_sba());

        values.put("mother_image", motherOtherThanPublicSectorObject.getMother_image());


        // insert() returns -1 on failure instead of throwing, so callers must check for a negative
        // result.
        long value = sqLiteDataBase.insert("mother_other_than_public_sct_tbl", null, values);

        // This logs even when value is -1, so the log line alone does not show that a row was
        // written.
        Log.d("Mother Vitals", value + " : added successfully");

        return value;
    }

    /**
     * Upsert keyed on mrn_no. The return value means different things on each path: a row id after
     * an insert, but a count of changed rows after an update. For example, 1 may be either row id
     * 1 or one updated row. Callers cannot tell which path ran from the number alone.
     */
    public long insertDataInMotherSecondStageTable(MotherSecondStageObject motherSecondStageObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherSecondStageObject.getUser_id());
        values.put("facility_id", motherSecondStageObject.getFacility_id());
        values.put("lat", motherSecondStageObject.getLat());
        values.put("lng", motherSecondStageObject.getLng());
        values.put("date_created", motherSecondStageObject.getDate_created());
        values.put("date_modified", motherSecondStageObject.getDate_modified());

        values.put("cnic", motherSecondStageObject.getCnic());
        values.put("mrn_no", motherSecondStageObject.getMrn_no());
        values.put("reg_no", motherSecondStageObject.getReg_no());
        values.put("mother_image", motherSecondStageObject.getMother_image());

        values.put("inj_oxytocin", motherSecondStageObject.getInj_oxytocin());
        values.put("placenta_mem", motherSecondStageObject.getPlacenta_mem());
        values.put("placenta_intact", motherSecondStageObject.getPlacenta_intact());

        values.put("admission_date", motherSecondStageObject.getAdmission_date());
        values.put("time", motherSecondStageObject.getAdmission_date());

        // Holds either the insert row id (or -1) or the update row count, depending on the branch
        // below.
        long value;

        // one row per MRN: insert the first time, update afterwards
        if (!isRecordAvailableInSecondStage(motherSecondStageObject))
            value = sqLiteDataBase.insert("mother_second_stage_tbl", null, values);
        else
            value = sqLiteDataBase.update("mother_second_stage_tbl", values, "mrn_no = ?", new String[]{motherSecondStageObject.getMrn_no()});

        Log.d("Mother Second stage", value + " : added successfully");

        return value;


    }

    /**
     * True when at least one row's mrn_no matches under LIKE. Only the row count is read, so the
     * selected column does not matter.
     */
    private boolean isRecordAvailableInSecondStage(MotherSecondStageObject motherSecondStageObject) {


        // LIKE treats % and _ in the bound value as wildcards. The update in the caller matches
        // with '=' instead.
        String selectQuery = "SELECT mrn_no FROM mother_second_stage_tbl WHERE mrn_no LIKE ?";

        // String.valueOf turns a null MRN into the text "null", so the query still runs rather
        // than failing on a null bind argument.
        Cursor cursor = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherSecondStageObject.getMrn_no())});
        // Both paths close the cursor before returning, so no cursor stays open.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Returns a fresh object even when no row matches. In that case, only the object's defaults
     * are present and nothing here signals "not found". If several rows match, later rows
     * overwrite earlier ones and the last one wins.
     */
    public MotherSecondStageObject getMotherSecondStageData(String MrnNo) {


        MotherSecondStageObject motherSecondStageObject = new MotherSecondStageObject();

        // The lock is held for the whole read, including building the object, so other code using
        // Globals.lock cannot run while the cursor is open.
        synchronized (Globals.lock) {

            // The parameter is a String, so String.valueOf passes it through unchanged, except
            // that null becomes "null".
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_second_stage_tbl WHERE mrn_no LIKE ?", new String[]{String.valueOf(MrnNo)});


            // getColumnIndex returns -1 for a missing column, and the getter calls would then
            // fail. Every name here must exist in mother_second_stage_tbl.
            while (cursor.moveToNext()) {

                // Only these columns are copied back. The lat, lng, date and image columns written
                // on insert are not read here.
                motherSecondStageObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherSecondStageObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherSecondStageObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherSecondStageObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherSecondStageObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherSecondStageObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherSecondStageObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherSecondStageObject.setInj_oxytocin(cursor.getString(cursor.getColumnIndex("inj_oxytocin")));
                motherSecondStageObject.setPlacenta_mem(cursor.getString(cursor.getColumnIndex("placenta_mem")));
                motherSecondStageObject.setPlacenta_intact(cursor.getString(cursor.getColumnIndex("placenta_intact")));

            }
            cursor.close();
            return motherSecondStageObject;
        }
    }

    /**
     * Same upsert pattern as the second stage, keyed on mrn_no in mother_maternal_new_born_tbl. It
     * returns a row id (or -1) after an insert, or a row count after an update.
     */
    public long insertDataInMotherNewBornTable(MotherNewBornObject motherNewBornObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherNewBornObject.getUser_id());
        values.put("facility_id", motherNewBornObject.getFacility_id());
        values.put("lat", motherNewBornObject.getLat());
        values.put("lng", motherNewBornObject.getLng());
        values.put("date_created", motherNewBornObject.getDate_created());
        values.put("date_modified", motherNewBornObject.getDate_modified());

        values.put("cnic", motherNewBornObject.getCnic());
        values.put("mrn_no", motherNewBornObject.getMrn_no());
        values.put("reg_no", motherNewBornObject.getReg_no());

        values.put("mother_image", motherNewBornObject.getMother_image());

        values.put("inj_vitamin_k", motherNewBornObject.getInj_vitamin_k());
        values.put("chlor_on_cord", motherNewBornObject.getChlor_on_cord());
        values.put("any_conj_abnor", motherNewBornObject.getAny_conj_abnor());
        values.put("well_contracted_utrus", motherNewBornObject.getWell_contracted_utrus());
        values.put("examin_prenium", motherNewBornObject.getExamin_prenium());
        values.put("observe_brest_feeding", motherNewBornObject.getObserve_brest_feeding());
        values.put("advice_exlusive_brest_feeding", motherNewBornObject.getAdvice_exlusive_brest_feeding());
        values.put("phy_exam", motherNewBornObject.getPhy_exam());
        values.put("discharge_after_8_hours", motherNewBornObject.getDischarge_after_8_hours());
        values.put("time_left_to_dischage", motherNewBornObject.getTime_left_to_dischage());
        values.put("oral", motherNewBornObject.getOral());
        values.put("pregnancy_week", motherNewBornObject.getPregnancy_week());
        values.put("admission_date", motherNewBornObject.getAdmission_date());
        values.put("time", motherNewBornObject.getAdmission_date());

        long value;

        // Both the existence check and the update use the MRN, so the MRN must be set on the
        // object before saving.
        if (!isRecordAvailableInNewborn(motherNewBornObject))
            value = sqLiteDataBase.insert("mother_maternal_new_born_tbl", null, values);
        else
            value = sqLiteDataBase.update("mother_maternal_new_born_tbl", values, "mrn_no = ?", new String[]{motherNewBornObject.getMrn_no()});


        Log.d("Mother new born", value + " : added successfully");

        return value;


    }

    /**
     * Counts rows whose mrn_no matches under LIKE. Any count above zero means an update is done
     * instead of an insert.
     */
    private boolean isRecordAvailableInNewborn(MotherNewBornObject motherNewBornObject) {

        String selectQuery = "SELECT mrn_no FROM mother_maternal_new_born_tbl WHERE mrn_no LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherNewBornObject.getMrn_no())});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Always returns a non-null object. When no row matches, its fields keep their initial values.
     * When several rows match, the last row read wins.
     */
    public MotherNewBornObject getNewBornObject(String MrnNo) {


        MotherNewBornObject motherNewBornObject = new MotherNewBornObject();

        // The read is serialized on Globals.lock, like the other getters in this class.
        synchronized (Globals.lock) {

            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_maternal_new_born_tbl WHERE mrn_no LIKE ?", new String[]{String.valueOf(MrnNo)});

            // Each name must match a column in mother_maternal_new_born_tbl, or getColumnIndex
            // returns -1 and the read fails.
            while (cursor.moveToNext()) {

                motherNewBornObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherNewBornObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherNewBornObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherNewBornObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherNewBornObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherNewBornObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherNewBornObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherNewBornObject.setPregnancy_week(cursor.getString(cursor.getColumnIndex("pregnancy_week")));
                motherNewBornObject.setInj_vitamin_k(cursor.getString(cursor.getColumnIndex("inj_vitamin_k")));
                motherNewBornObject.setChlor_on_cord(cursor.getString(cursor.getColumnIndex("chlor_on_cord")));
                motherNewBornObject.setAny_conj_abnor(cursor.getString(cursor.getColumnIndex("any_conj_abnor")));
                motherNewBornObject.setWell_contracted_utrus(cursor.getString(cursor.getColumnIndex("well_contracted_utrus")));
                motherNewBornObject.setExamin_prenium(cursor.getString(cursor.getColumnIndex("examin_prenium")));
                motherNewBornObject.setObserve_brest_feeding(cursor.getString(cursor.getColumnIndex("observe_brest_feeding")));

                motherNewBornObject.setAdvice_exlusive_brest_feeding(cursor.getString(cursor.getColumnIndex("advice_exlusive_brest_feeding")));
                motherNewBornObject.setPhy_exam(cursor.getString(cursor.getColumnIndex("phy_exam")));
                motherNewBornObject.setDischarge_after_8_hours(cursor.getString(cursor.getColumnIndex("discharge_after_8_hours")));
                motherNewBornObject.setTime_left_to_dischage(cursor.getString(cursor.getColumnIndex("time_left_to_dischage")));
                motherNewBornObject.setOral(cursor.getString(cursor.getColumnIndex("oral")));

            }
            cursor.close();
            return motherNewBornObject;
        }
    }


    /**
     * Upsert keyed on mrn_no in mother_first_stage_tbl. The return value is a row id (or -1) after
     * an insert, or an updated-row count.
     */
    public long insertDataInMotherFirstStageTable(MotherFirstStageObject motherFirstStageObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherFirstStageObject.getUser_id());
        values.put("facility_id", motherFirstStageObject.getFacility_id());
        values.put("lat", motherFirstStageObject.getLat());
        values.put("lng", motherFirstStageObject.getLng());
        values.put("date_created", motherFirstStageObject.getDate_created());
        values.put("date_modified", motherFirstStageObject.getDate_modified());

        values.put("cnic", motherFirstStageObject.getCnic());
        values.put("mrn_no", motherFirstStageObject.getMrn_no());
        values.put("reg_no", motherFirstStageObject.getReg_no());

        values.put("mother_image", motherFirstStageObject.getMother_image());

        values.put("pregnancy_week", motherFirstStageObject.getPregnancy_week());
        values.put("admission_date", motherFirstStageObject.getAdmission_date());
        values.put("time", motherFirstStageObject.getTemp());
        values.put("weight", motherFirstStageObject.getWeight());
        values.put("height", motherFirstStageObject.getHeight());
        values.put("muac", motherFirstStageObject.getMuac());
        values.put("hb", motherFirstStageObject.getHb());
        values.put("diastolic_bp", motherFirstStageObject.getDiastolic_bp());
        values.put("systolic_bp", motherFirstStageObject.getSystolic_bp());
        values.put("pulse", motherFirstStageObject.getPulse());
        values.put("temp", motherFirstStageObject.getTemp());
        values.put("usg", motherFirstStageObject.getUsg());
        values.put("fhr", motherFirstStageObject.getFhr());
        values.put("bmi", motherFirstStageObject.getBmi());
        values.put("bsr_random", motherFirstStageObject.getBsr_random());
        values.put("bsr_fasting", motherFirstStageObject.getBsr_fasting());
        values.put("fundle_ht", motherFirstStageObject.getFundle_ht());
        values.put("fetal_movement", motherFirstStageObject.getFetal_movement());
        values.put("cervical_dialation", motherFirstStageObject.getCervical_dialation());
        values.put("membrane", motherFirstStageObject.getMembrane());
        // The column name starts with a capital letter, and the read in getMotherFirstStageData
        // uses the same spelling. Keep the two in step.
        values.put("Amniotic_fluid", motherFirstStageObject.getAmniotic_fluid());

        long value;

        // Both branches write the full set of values, so an update replaces every listed column,
        // including date_created.
        if (!isRecordAvailAbleInFirstStage(motherFirstStageObject))
            value = sqLiteDataBase.insert("mother_first_stage_tbl", null, values);
        else
            value = sqLiteDataBase.update("mother_first_stage_tbl", values, "mrn_no = ?", new String[]{motherFirstStageObject.getMrn_no()});

        Log.d("Mother first stage", value + " : added successfully");

        return value;


    }

    /**
     * Counts rows whose mrn_no matches under LIKE. It is used only to choose between insert and
     * update.
     */
    private boolean isRecordAvailAbleInFirstStage(MotherFirstStageObject motherFirstStageObject) {

        String selectQuery = "SELECT mrn_no FROM mother_first_stage_tbl WHERE mrn_no LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherFirstStageObject.getMrn_no())});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Returns a non-null object. With no matching row, the fields stay at their defaults. With
     * several rows, the last one read wins.
     */
    public MotherFirstStageObject getMotherFirstStageData(String MrnNo) {

        MotherFirstStageObject motherFirstStageObject = new MotherFirstStageObject();

        synchronized (Globals.lock) {
            // The query and the cursor walk run under Globals.lock, and the cursor is closed
            // before the lock is released.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_first_stage_tbl WHERE mrn_no LIKE ?", new String[]{String.valueOf(MrnNo)});

            while (cursor.moveToNext()) {

                // user_id and facility_id are read as ints, and every other field is read as a
                // string, whatever type the column holds.
                motherFirstStageObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherFirstStageObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherFirstStageObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherFirstStageObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherFirstStageObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherFirstStageObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherFirstStageObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherFirstStageObject.setPregnancy_week(cursor.getString(cursor.getColumnIndex("pregnancy_week")));
                motherFirstStageObject.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
                motherFirstStageObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                motherFirstStageObject.setMuac(cursor.getString(cursor.getColumnIndex("muac")));
                motherFirstStageObject.setHb(cursor.getString(cursor.getColumnIndex("hb")));
                motherFirstStageObject.setDiastolic_bp(cursor.getString(cursor.getColumnIndex("diastolic_bp")));
                motherFirstStageObject.setSystolic_bp(cursor.getString(cursor.getColumnIndex("systolic_bp")));
                motherFirstStageObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                motherFirstStageObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                motherFirstStageObject.setUsg(cursor.getString(cursor.getColumnIndex("usg")));
                motherFirstStageObject.setFhr(cursor.getString(cursor.getColumnIndex("fhr")));
                motherFirstStageObject.setBmi(cursor.getString(cursor.getColumnIndex("bmi")));
                motherFirstStageObject.setBsr_random(cursor.getString(cursor.getColumnIndex("bsr_random")));
                motherFirstStageObject.setBsr_fasting(cursor.getString(cursor.getColumnIndex("bsr_fasting")));
                motherFirstStageObject.setFundle_ht(cursor.getString(cursor.getColumnIndex("fundle_ht")));
                motherFirstStageObject.setFetal_movement(cursor.getString(cursor.getColumnIndex("fetal_movement")));
                motherFirstStageObject.setCervical_dialation(cursor.getString(cursor.getColumnIndex("cervical_dialation")));
                motherFirstStageObject.setMembrane(cursor.getString(cursor.getColumnIndex("membrane")));
                // This column name must match the one written in
                // insertDataInMotherFirstStageTable, including the capital A.
                motherFirstStageObject.setAmniotic_fluid(cursor.getString(cursor.getColumnIndex("Amniotic_fluid")));
            }
            cursor.close();
            return motherFirstStageObject;

        }
    }

    /**
     * Always inserts, with no MRN check, so each call adds a row. This lets a mother have several
     * post-partum entries. Returns the row id, or -1 on failure.
     */
    public long insertDataInMotherPostPartum(MotherPostPartumObject motherPostPartumObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherPostPartumObject.getUser_id());
        values.put("facility_id", motherPostPartumObject.getFacility_id());
        values.put("lat", motherPostPartumObject.getLat());
        values.put("lng", motherPostPartumObject.getLng());
        values.put("date_created", motherPostPartumObject.getDate_created());
        values.put("date_modified", motherPostPartumObject.getDate_modified());

        values.put("cnic", motherPostPartumObject.getCnic());
        values.put("mrn_no", motherPostPartumObject.getMrn_no());
        values.put("reg_no", motherPostPartumObject.getReg_no());

        values.put("mother_image", motherPostPartumObject.getMother_image());

        values.put("pregnancy_week", motherPostPartumObject.getPregnancy_week());
        values.put("admission_date", motherPostPartumObject.getAdmission_date());
        values.put("time", motherPostPartumObject.getTime());
        values.put("bleeding", motherPostPartumObject.getBleeding());
        values.put("pulse", motherPostPartumObject.getPulse());
        values.put("urine_passed", motherPostPartumObject.getUrine_passed());
        values.put("systolic", motherPostPartumObject.getSystolic());
        values.put("diastolic", motherPostPartumObject.getDiastolic());
        values.put("temp", motherPostPartumObject.getTemp());
        values.put("fund_ht", motherPostPartumObject.getFund_ht());
        values.put("monitor", motherPostPartumObject.getMonitor());

        // On failure, insert() returns -1 instead of throwing. The log below runs either way.
        long value = sqLiteDataBase.insert("mother_post_partum_tbl", null, values);

        Log.d("Mother post partum", value + " : added successfully");

        return value;
    }
}
