package com.valletia.hncct_mobile.database_1;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.ChildClinicalExaminationObject;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistorySubObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.MotherDeliveryNotesObject;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumObject;

import java.util.ArrayList;

/**
 * Reads and writes for the mother and child record tables, each keyed by a medical record number
 * held in mrn_no, or in mrn for the child medical history table.
 */
public class DataSourceOperations {

    private SQLiteDatabase sqLiteDataBase;

    /**
     * Returns one MotherPostPartumObject per matching row, in the order the query yields them. If
     * nothing matches, the list is empty rather than null.
     */
    public ArrayList<MotherPostPartumObject> getPostPartumObject(String mrn) {
        ArrayList<MotherPostPartumObject> postPartumObjectArrayList = new ArrayList<>();
        // Reads hold Globals.lock for the whole query and cursor walk, so they run one at a time
        // with any other code that takes the same lock.
        synchronized (Globals.lock) {
            // LIKE with the raw mrn as the pattern means any % or _ in the value acts as a
            // wildcard, and SQLite's LIKE ignores case for ASCII letters. So "ab_1" would also
            // match "ABX1".
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_post_partum_tbl WHERE mrn_no LIKE ?",
                    new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {

                MotherPostPartumObject motherPostPartumObject = new MotherPostPartumObject();
                motherPostPartumObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherPostPartumObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherPostPartumObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherPostPartumObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherPostPartumObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                motherPostPartumObject.setBleeding(cursor.getString(cursor.getColumnIndex("bleeding")));
                motherPostPartumObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                // urine_passed must not be null here, because equalsIgnoreCase is called on the
                // stored text directly. Only "true", in any case, becomes "Yes"; every other value
                // becomes "No".
                if (cursor.getString(cursor.getColumnIndex("urine_passed")).equalsIgnoreCase("true")) {
                    motherPostPartumObject.setUrine_passed("Yes");
                } else {
                    motherPostPartumObject.setUrine_passed("No");
                }
                motherPostPartumObject.setSystolic(cursor.getString(cursor.getColumnIndex("systolic")));
                motherPostPartumObject.setDiastolic(cursor.getString(cursor.getColumnIndex("diastolic")));
                motherPostPartumObject.setFund_ht(cursor.getString(cursor.getColumnIndex("fund_ht")));
                motherPostPartumObject.setMonitor(cursor.getString(cursor.getColumnIndex("monitor")));


                postPartumObjectArrayList.add(motherPostPartumObject);
            }
            // The cursor is closed only after the loop ends normally. An exception thrown while
            // reading a row leaves it open.
            cursor.close();
        }
        return postPartumObjectArrayList;
    }

    /**
     * Inserts the delivery notes, or updates them when a row already matches this mrn_no. In the
     * insert case the result is the new row id, or -1 if the insert failed. In the update case it
     * is the number of rows changed, which is 0 when nothing matched.
     */
    public long insertDataInMotherDeliveryNotesTable(MotherDeliveryNotesObject motherDeliveryNotesObject) {

        ContentValues motherObject = new ContentValues();

        motherObject.put("user_id", motherDeliveryNotesObject.getUser_id());
        motherObject.put("facility_id", motherDeliveryNotesObject.getFacility_id());
        // Double.valueOf makes lat and lng numeric before they are stored. A value that does not
        // parse as a number throws here, before any database call.
        motherObject.put("lat", Double.valueOf(motherDeliveryNotesObject.getLat()));
        motherObject.put("lng", Double.valueOf(motherDeliveryNotesObject.getLng()));
        motherObject.put("date_created", motherDeliveryNotesObject.getDate_created());
        motherObject.put("date_modified", motherDeliveryNotesObject.getDate_modified());
        motherObject.put("cnic", motherDeliveryNotesObject.getCnic());
        motherObject.put("mrn_no", motherDeliveryNotesObject.getMrn_no());
        motherObject.put("reg_no", motherDeliveryNotesObject.getReg_no());
        motherObject.put("mother_image", motherDeliveryNotesObject.getMother_image());
        motherObject.put("pregnancy_week", motherDeliveryNotesObject.getPregnancy_week());
        motherObject.put("admission_date", motherDeliveryNotesObject.getAdmission_date());
        motherObject.put("time", motherDeliveryNotesObject.getTime());
        motherObject.put("d_t_birth", motherDeliveryNotesObject.getD_t_birth());
        motherObject.put("mod_of_dev", motherDeliveryNotesObject.getMod_of_dev());
        motherObject.put("gender", motherDeliveryNotesObject.getGender());
        motherObject.put("baby_cond", motherDeliveryNotesObject.getBaby_cond());
        motherObject.put("activity_1", motherDeliveryNotesObject.getActivity_1());
        motherObject.put("pulse_1", motherDeliveryNotesObject.getPulse_1());
        motherObject.put("grimace_1", motherDeliveryNotesObject.getGrimace_1());
        motherObject.put("appearance_1", motherDeliveryNotesObject.getAppearance_1());
        motherObject.put("respiratory_1", motherDeliveryNotesObject.getRespiratory_1());
        motherObject.put("minute_1", motherDeliveryNotesObject.getMinute_1());
        motherObject.put("activity_5", motherDeliveryNotesObject.getActivity_5());
        motherObject.put("pulse_5", motherDeliveryNotesObject.getPulse_5());
        motherObject.put("grimace_5", motherDeliveryNotesObject.getGrimace_5());
        motherObject.put("appreaance_5", motherDeliveryNotesObject.getAppreaance_5());
        motherObject.put("respiraton_5", motherDeliveryNotesObject.getRespiraton_5());
        motherObject.put("resus_prov", motherDeliveryNotesObject.getResus_prov());
        motherObject.put("breast_feeding_time", motherDeliveryNotesObject.getBreast_feeding_time());
        motherObject.put("outcome", motherDeliveryNotesObject.getOutcome());
        // minute_5 is not written here, although getMotherDeliveryNotes reads it back.
        motherObject.put("baby", motherDeliveryNotesObject.getBaby());

        long returnValue;

        // The existence test matches with LIKE, so wildcards count and case is ignored. The update
        // below matches mrn_no with =, so the two can disagree on which rows are the same record.
        if (!isRecordAvailableInDeliveryNotes(motherDeliveryNotesObject)) {
            returnValue = sqLiteDataBase.insert("mother_delivery_notes_tbl ", null, motherObject);
        } else {
            // Every row whose mrn_no equals the value is overwritten with the full set of values,
            // including user_id and date_created.
            returnValue = sqLiteDataBase.update("mother_delivery_notes_tbl ", motherObject, "mrn_no = ?", new String[]{motherDeliveryNotesObject.getMrn_no()});
        }

        // This message is logged even when the insert returned -1 or the update changed no rows.
        Log.d("Mother delivery_notes", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * True when at least one row's mrn_no matches the record's mrn_no under LIKE. Only the row
     * count is used, so the selected column does not matter.
     */
    private boolean isRecordAvailableInDeliveryNotes(MotherDeliveryNotesObject motherDeliveryNotesObject) {
        String sql = "SELECT mrn_no FROM mother_delivery_notes_tbl  WHERE mrn_no LIKE ?";
        // String.valueOf turns a null mrn into the text "null", so the query looks for that
        // literal instead of failing.
        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(motherDeliveryNotesObject.getMrn_no())});
        boolean isAvailable;
        if (cursor.getCount() > 0) {
            cursor.close();
            isAvailable = true;
        } else {
            cursor.close();

            isAvailable = false;
        }
        return isAvailable;
    }



    /**
     * Always returns an object, never null. If no row matches, its fields keep whatever defaults
     * MotherDeliveryNotesObject sets. If several rows match, each row overwrites the same object,
     * so the last row read wins.
     */
    public MotherDeliveryNotesObject getMotherDeliveryNotes(String mrn) {
        MotherDeliveryNotesObject motherDeliveryNotesObject = new MotherDeliveryNotesObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_delivery_notes_tbl  WHERE mrn_no LIKE ?",
                    new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {

                motherDeliveryNotesObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherDeliveryNotesObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherDeliveryNotesObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherDeliveryNotesObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherDeliveryNotesObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherDeliveryNotesObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherDeliveryNotesObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherDeliveryNotesObject.setPregnancy_week(cursor.getString(cursor.getColumnIndex("pregnancy_week")));
                motherDeliveryNotesObject.setD_t_birth(cursor.getString(cursor.getColumnIndex("d_t_birth")));
                motherDeliveryNotesObject.setMod_of_dev(cursor.getString(cursor.getColumnIndex("mod_of_dev")));
                motherDeliveryNotesObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                motherDeliveryNotesObject.setBaby_cond(cursor.getString(cursor.getColumnIndex("baby_cond")));
                motherDeliveryNotesObject.setActivity_1(cursor.getString(cursor.getColumnIndex("activity_1")));
                motherDeliveryNotesObject.setPulse_1(cursor.getString(cursor.getColumnIndex("pulse_1")));
                motherDeliveryNotesObject.setAppearance_1(cursor.getString(cursor.getColumnIndex("appearance_1")));
                motherDeliveryNotesObject.setGrimace_1(cursor.getString(cursor.getColumnIndex("grimace_1")));
                motherDeliveryNotesObject.setRespiratory_1(cursor.getString(cursor.getColumnIndex("respiratory_1")));
                motherDeliveryNotesObject.setMinute_1(cursor.getString(cursor.getColumnIndex("minute_1")));
                motherDeliveryNotesObject.setActivity_5(cursor.getString(cursor.getColumnIndex("activity_5")));
                motherDeliveryNotesObject.setPulse_5(cursor.getString(cursor.getColumnIndex("pulse_5")));
                motherDeliveryNotesObject.setAppreaance_5(cursor.getString(cursor.getColumnIndex("appreaance_5")));
                motherDeliveryNotesObject.setGrimace_5(cursor.getString(cursor.getColumnIndex("grimace_5")));
                motherDeliveryNotesObject.setRespiraton_5(cursor.getString(cursor.getColumnIndex("respiraton_5")));
                motherDeliveryNotesObject.setMinute_5(cursor.getString(cursor.getColumnIndex("minute_5")));
                motherDeliveryNotesObject.setResus_prov(cursor.getString(cursor.getColumnIndex("resus_prov")));
                motherDeliveryNotesObject.setBreast_feeding_time(cursor.getString(cursor.getColumnIndex("breast_feeding_time")));
                motherDeliveryNotesObject.setOutcome(cursor.getString(cursor.getColumnIndex("outcome")));
                motherDeliveryNotesObject.setBaby(cursor.getString(cursor.getColumnIndex("baby")));


            }
            cursor.close();
        }
        return motherDeliveryNotesObject;
    }

    /**
     * Appends a new vitals row on every call, even when one already exists for the same mrn_no.
     * Returns the new row id, or -1 if the insert failed.
     */
    public long insertDataInChildVitalTable(ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject) {


        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childVitalsHistoryChildSubObject.getUser_id());
        childObject.put("facility_id", childVitalsHistoryChildSubObject.getFacility_id());
        childObject.put("lat", childVitalsHistoryChildSubObject.getLat());
        childObject.put("lng", childVitalsHistoryChildSubObject.getLng());
        // The mob_created and mob_updated values go into the date_created and date_modified
        // columns of this table.
        childObject.put("date_created", childVitalsHistoryChildSubObject.getMob_created());
        childObject.put("date_modified", childVitalsHistoryChildSubObject.getMob_updated());
        childObject.put("cnic", childVitalsHistoryChildSubObject.getCnic());
        childObject.put("mrn_no", childVitalsHistoryChildSubObject.getMrn());
        childObject.put("reg_no", childVitalsHistoryChildSubObject.getReg_no());
        childObject.put("mother_image", childVitalsHistoryChildSubObject.getMother_image());
        childObject.put("child_image", childVitalsHistoryChildSubObject.getChild_image());
        // The booleans are stored as the text "true" or "false", not as 1 or 0. Any code reading
        // these columns must compare text.
        childObject.put("recumbent", String.valueOf(childVitalsHistoryChildSubObject.isRecumbent()));
        childObject.put("standing", String.valueOf(childVitalsHistoryChildSubObject.isStanding()));
        childObject.put("length", childVitalsHistoryChildSubObject.getLength());
        childObject.put("height", childVitalsHistoryChildSubObject.getHeight());
        childObject.put("muac", childVitalsHistoryChildSubObject.getMuac());
        childObject.put("birth_weight", childVitalsHistoryChildSubObject.getBirth_weight());
        childObject.put("birth_length", childVitalsHistoryChildSubObject.getBirth_length());
        childObject.put("birth_head_cir", childVitalsHistoryChildSubObject.getBirth_head_cir());
        childObject.put("pulse", childVitalsHistoryChildSubObject.getPulse());
        childObject.put("temp", childVitalsHistoryChildSubObject.getTemp());
        childObject.put("maz", childVitalsHistoryChildSubObject.getMaz());
        childObject.put("whz", childVitalsHistoryChildSubObject.getWhz());
        childObject.put("haz", childVitalsHistoryChildSubObject.getHaz());
        childObject.put("waz", childVitalsHistoryChildSubObject.getWaz());
        // ContentValues keeps one value per key, so putting lat, lng and user_id again just
        // replaces the earlier value with the same one. The row gets each column once.
        childObject.put("lat", childVitalsHistoryChildSubObject.getLat());
        childObject.put("lng", childVitalsHistoryChildSubObject.getLng());
        childObject.put("user_id", childVitalsHistoryChildSubObject.getUser_id());
        childObject.put("user_id", childVitalsHistoryChildSubObject.getUser_id());
        childObject.put("name", childVitalsHistoryChildSubObject.getChildName());
        childObject.put("age", childVitalsHistoryChildSubObject.getAge());


        long returnValue = sqLiteDataBase.insert("child_vital_tbl", null, childObject);
        Log.d("Child Vitals", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * Appends a new medical history row on every call and returns the row id, or -1 if the insert
     * failed. This table uses the column names mrn, mob_created and mob_updated rather than mrn_no
     * and date_created.
     */
    public long insertDataInChildMedHistory(ChildMedicalHistorySubObject childMedicalHistorySubObject) {


        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childMedicalHistorySubObject.getUser_id());
        childObject.put("facility_id", childMedicalHistorySubObject.getFacility_id());
        childObject.put("lat", childMedicalHistorySubObject.getLat());
        childObject.put("lng", childMedicalHistorySubObject.getLng());
        childObject.put("mob_created", childMedicalHistorySubObject.getMob_created());
        childObject.put("mob_updated", childMedicalHistorySubObject.getMob_updated());

        childObject.put("cnic", childMedicalHistorySubObject.getCnic());
        childObject.put("mrn", childMedicalHistorySubObject.getMrn());
        childObject.put("reg_no", childMedicalHistorySubObject.getRegNo());

        childObject.put("mother_image", childMedicalHistorySubObject.getMother_image());
        childObject.put("child_image", childMedicalHistorySubObject.getChild_image());

        childObject.put("other_complication", childMedicalHistorySubObject.getOther_complication());
        childObject.put("illness_history", childMedicalHistorySubObject.getIllness_history());


        // Boolean values put into ContentValues are stored by SQLite as the integers 1 and 0. This
        // is why getChildMedicalHistory compares the text "1".
        childObject.put("breast_fed_within_one_hour", childMedicalHistorySubObject.isBreast_fed_within_one_hour());
        childObject.put("exclusive_breast_fed_for_six_months", childMedicalHistorySubObject.isExclusive_breast_fed_for_six_months());
        childObject.put("complimentary_breast_fed_for_six_months", childMedicalHistorySubObject.isComplimentary_breast_fed_for_six_months());


        childObject.put("birth_height", childMedicalHistorySubObject.getBirth_height());
        childObject.put("birth_weight", childMedicalHistorySubObject.getBirth_weight());
        childObject.put("birth_head_cir", childMedicalHistorySubObject.getBirth_head_cir());
        childObject.put("lat", childMedicalHistorySubObject.getLat());
        childObject.put("lng", childMedicalHistorySubObject.getLng());
        childObject.put("user_id", childMedicalHistorySubObject.getUser_id());


        long returnValue = sqLiteDataBase.insert("child_med_history_tbl", null, childObject);
        Log.d("Child Med History", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * Returns one object per row whose mrn column matches under LIKE. If nothing matches, the list
     * is empty.
     */
    public ArrayList<ChildMedicalHistorySubObject> getChildMedicalHistory(String mrnNo) {

        ArrayList<ChildMedicalHistorySubObject> childMedicalHistorySubObjects = new ArrayList<>();
        synchronized (Globals.lock){
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM child_med_history_tbl WHERE mrn LIKE ?",
                    new String[]{String.valueOf(mrnNo)});

            while (cursor.moveToNext()) {


                ChildMedicalHistorySubObject childMedicalHistorySubObject = new ChildMedicalHistorySubObject();
                childMedicalHistorySubObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                childMedicalHistorySubObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                childMedicalHistorySubObject.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                childMedicalHistorySubObject.setLng(cursor.getString(cursor.getColumnIndex("lng")));

                childMedicalHistorySubObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                childMedicalHistorySubObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));


                childMedicalHistorySubObject.setMob_created(cursor.getString(cursor.getColumnIndex("mob_created")));
                childMedicalHistorySubObject.setMob_updated(cursor.getString(cursor.getColumnIndex("mob_updated")));

                childMedicalHistorySubObject.setOther_complication(cursor.getString(cursor.getColumnIndex("other_complication")));
                childMedicalHistorySubObject.setIllness_history(cursor.getString(cursor.getColumnIndex("illness_history")));


                // Each of the three breast feeding columns must not be null when read, because
                // equalsIgnoreCase is called on the text. The text "1" maps to true and anything
                // else maps to false.
                if (cursor.getString(cursor.getColumnIndex("breast_fed_within_one_hour")).equalsIgnoreCase("1")) {
                    childMedicalHistorySubObject.setBreast_fed_within_one_hour(true);
                } else {
                    childMedicalHistorySubObject.setBreast_fed_within_one_hour(false);
                }
                if (cursor.getString(cursor.getColumnIndex("exclusive_breast_fed_for_six_months")).equalsIgnoreCase("1")) {
                    childMedicalHistorySubObject.setExclusive_breast_fed_for_six_months(true);
                } else {
                    childMedicalHistorySubObject.setExclusive_breast_fed_for_six_months(false);
                }
                if (cursor.getString(cursor.getColumnIndex("complimentary_breast_fed_for_six_months")).equalsIgnoreCase("1")) {
                    childMedicalHistorySubObject.setComplimentary_breast_fed_for_six_months(true);
                } else {
                    childMedicalHistorySubObject.setComplimentary_breast_fed_for_six_months(false);
                }
                childMedicalHistorySubObject.setCnic(cursor.getString(cursor.getColumnIndex("user_id")));
                childMedicalHistorySubObject.setMrn(cursor.getString(cursor.getColumnIndex("user_id")));
                childMedicalHistorySubObject.setBirth_height(cursor.getString(cursor.getColumnIndex("birth_height")));
                childMedicalHistorySubObject.setBirth_weight(cursor.getString(cursor.getColumnIndex("birth_weight")));
                childMedicalHistorySubObject.setBirth_head_cir(cursor.getString(cursor.getColumnIndex("birth_head_cir")));
                // The time stamp is taken from mob_created, so it always equals what
                // setMob_created received for this row.
                childMedicalHistorySubObject.setTime_stamp(cursor.getString(cursor.getColumnIndex("mob_created")));


                childMedicalHistorySubObjects.add(childMedicalHistorySubObject);
            }
            cursor.close();
        }
        return childMedicalHistorySubObjects;
    }

    /**
     * Appends a new clinical exam row on every call and returns the row id, or -1 if the insert
     * failed. lat and lng must parse as numbers, or Double.valueOf throws before the insert.
     */
    public long insertDataInChildClinicalExamTable(ChildClinicalExaminationObject childClinicalExaminationObject) {


        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childClinicalExaminationObject.getUser_id());
        childObject.put("facility_id", childClinicalExaminationObject.getFacility_id());
        childObject.put("lat", Double.valueOf(childClinicalExaminationObject.getLat()));
        childObject.put("lng", Double.valueOf(childClinicalExaminationObject.getLng()));
        childObject.put("date_created", childClinicalExaminationObject.getDate_created());
        childObject.put("date_modified", childClinicalExaminationObject.getDate_modified());
        childObject.put("cnic", childClinicalExaminationObject.getCnic());
        childObject.put("mrn_no", childClinicalExaminationObject.getMrn_no());
        childObject.put("cough", childClinicalExaminationObject.getCough());
        childObject.put("mother_image", childClinicalExaminationObject.getMother_image());
        childObject.put("child_image", childClinicalExaminationObject.getChild_image());
        childObject.put("other_comp", childClinicalExaminationObject.getOther_comp());
        childObject.put("appitite", childClinicalExaminationObject.getAppitite());
        childObject.put("vomiting", childClinicalExaminationObject.getVomiting());

        childObject.put("oedema", childClinicalExaminationObject.getOedema());
        childObject.put("diarrhea", childClinicalExaminationObject.getDiarrhea());


        // These repeated puts replace the earlier entries for the same keys, so each column still
        // appears once in the row.
        childObject.put("lat", Double.valueOf(childClinicalExaminationObject.getLat()));
        childObject.put("lng", Double.valueOf(childClinicalExaminationObject.getLng()));
        childObject.put("user_id", childClinicalExaminationObject.getUser_id());


        long returnValue = sqLiteDataBase.insert("child_clinical_exam_tbl", null, childObject);
        // The log tag says "Child Vitals", so entries from this table and from the vitals table
        // share one tag when reading the log.
        Log.d("Child Vitals", returnValue + " : added successfully");
        return returnValue;

    }

}
