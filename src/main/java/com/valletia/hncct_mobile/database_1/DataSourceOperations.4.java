package com.valletia.hncct_mobile.database_1;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.ChildImmuneObject;
import com.valletia.hncct_mobile.model_entities.ClinicalExamMotherObject;
import com.valletia.hncct_mobile.model_entities.MotherImmunizationObject;
import com.valletia.hncct_mobile.model_entities.MotherPastMedicalHistoryObject;
import com.valletia.hncct_mobile.model_entities.PastObstatricHistoryResponseObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;

import java.util.ArrayList;

public class DataSourceOperations {

    private SQLiteDatabase sqLiteDataBase;

        /**
         * Adds a new clinical-exam row on every call. There is no existence check, so repeated
         * calls for one mrn create several rows. Returns the new row id, or -1 when SQLite rejects
         * the insert.
         */
        public long insertDataInMotherClinicalExamTable(ClinicalExamMotherObject clinicalExamMotherObject)
        {
            long returnValue = -1;
            ContentValues motherClinicalExam = new ContentValues();

            motherClinicalExam.put("user_id", clinicalExamMotherObject.getUser_id());
            motherClinicalExam.put("facility_id", clinicalExamMotherObject.getFacility_id());
            motherClinicalExam.put("lat", clinicalExamMotherObject.getLat());
            motherClinicalExam.put("lng", clinicalExamMotherObject.getLng());
            motherClinicalExam.put("date_created", clinicalExamMotherObject.getDate_created());
            motherClinicalExam.put("date_modified", clinicalExamMotherObject.getDate_modified());
            motherClinicalExam.put("cnic", clinicalExamMotherObject.getCnic());
            motherClinicalExam.put("mrn_no", clinicalExamMotherObject.getMrn());
            motherClinicalExam.put("reg_no", clinicalExamMotherObject.getReg_no());
            motherClinicalExam.put("albumin", clinicalExamMotherObject.getAlbumin());
            motherClinicalExam.put("glucose", clinicalExamMotherObject.getGlucose());
            motherClinicalExam.put("other_complications", clinicalExamMotherObject.getOther_complications());
            motherClinicalExam.put("weight_gain", clinicalExamMotherObject.getWeight_gain());
            motherClinicalExam.put("mother_image", clinicalExamMotherObject.getMother_image());

            // insert reports failure as -1 rather than throwing, and that value is passed through
            // unchanged.
            returnValue = sqLiteDataBase.insert("clinical_exam_mother_tbl", null, motherClinicalExam);
            // Logs whatever value was returned, including -1.
            Log.d("Mother Clinical Exam", returnValue + " : added successfully");
            return returnValue;
        }

        /**
         * Returns one object per clinical-exam row whose mrn_no matches, in the order SQLite
         * yields them.
         */
        public ArrayList<ClinicalExamMotherObject> getMotherClinicalInfo(String mrn)
        {
            ArrayList<ClinicalExamMotherObject> clinicalInfo = new ArrayList<>();

            // Reads in this class hold Globals.lock while the cursor is open and the list is
            // built. The insert and update methods run without it.
            synchronized (Globals.lock) {

                String query = "SELECT * FROM clinical_exam_mother_tbl WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                // Only other_complications is copied into each object. Every other field of the
                // returned objects keeps its default, so callers must not rely on them.
                while (cursor.moveToNext()) {
                    ClinicalExamMotherObject clinicalExamMotherObject = new ClinicalExamMotherObject();
                    clinicalExamMotherObject.setOther_complications(cursor.getString(cursor.getColumnIndex("other_complications")));

                    clinicalInfo.add(clinicalExamMotherObject);
                }
                cursor.close();
                // An empty list, never null, is returned when no row matches.
                return clinicalInfo;
            }
        }

        /**
         * Stores one mother's immunization data, inserting or updating depending on whether a row
         * for the mrn already exists.
         */
        public long insertDataInMotherImmuneTable(MotherImmunizationObject motherImmunizationObject)
        {
            long returnValue = -1;
            ContentValues motherImmun = new ContentValues();
            motherImmun.put("user_id", motherImmunizationObject.getUser_id());
            motherImmun.put("facility_id", motherImmunizationObject.getFacility_id());
            motherImmun.put("lat", motherImmunizationObject.getLat());
            motherImmun.put("lng", motherImmunizationObject.getLng());
            motherImmun.put("date_created", motherImmunizationObject.getDate_created());
            motherImmun.put("date_modified", motherImmunizationObject.getDate_modified());
            motherImmun.put("cnic", motherImmunizationObject.getCnic());
            motherImmun.put("mrn_no", motherImmunizationObject.getMrn());
            motherImmun.put("reg_no", motherImmunizationObject.getReg_no());
            motherImmun.put("tt1", motherImmunizationObject.getTt1());
            motherImmun.put("tt2", motherImmunizationObject.getTt2());
            motherImmun.put("tt_plus", motherImmunizationObject.getTt3());
            motherImmun.put("tt_plus", motherImmunizationObject.getTt3());
            motherImmun.put("mother_image", motherImmunizationObject.getMother_image());
            motherImmun.put("card_image", motherImmunizationObject.getCard_image());

            // A row already stored for this mrn is overwritten in place, so this table keeps one
            // immunization record per mrn rather than a growing history.
            if(!checkMotherImmuneInfo(motherImmunizationObject))
            {
                returnValue = sqLiteDataBase.insert("mother_immune_tbl", null, motherImmun);
            }else
            {
                // The update branch returns the number of rows changed, not a row id, so callers
                // get a count here and an id or -1 from the insert branch.
                returnValue = sqLiteDataBase.update("mother_immune_tbl",motherImmun,"mrn_no = ?",new String[]{motherImmunizationObject.getMrn()});
            }
            Log.d("Mother Immune Exam", returnValue + " : added successfully");
            return returnValue;
        }

        /**
         * Tells the insert method whether to insert or update. It is true only when at least one
         * row matches the mrn through LIKE. The cursor is closed on both paths before returning.
         */
        private boolean checkMotherImmuneInfo(MotherImmunizationObject motherImmunizationObject)
        {
            boolean isAvailable = true;
                // LIKE with no wildcard in the argument matches the whole value. SQLite compares
                // ASCII letters without regard to case, so "ab1" and "AB1" count as the same mrn
                // here.
                String selectQuery = "SELECT mrn_no FROM mother_immune_tbl WHERE mrn_no LIKE ?";
                // String.valueOf turns a null mrn into the text "null", so the bound argument is
                // never a Java null.
                Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherImmunizationObject.getMrn())});
                if (c.getCount() > 0) {
                    isAvailable = true;
                    c.close();
                } else {
                    isAvailable = false;
                    c.close();
                }
            return isAvailable;
        }

        /**
         * Same existence test as for the mother table, but against child_immune_tbl and the
         * child's mrn_no.
         */
        private boolean checkChildImmuneInfo(ChildImmuneObject childImmuneObject)
        {
            boolean isAvailable = true;
                String selectQuery = "SELECT mrn_no FROM child_immune_tbl WHERE mrn_no LIKE ?";
                Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(childImmuneObject.getMrn_no())});
                if (c.getCount() > 0) {
                    isAvailable = true;
                    c.close();
                } else {
                    isAvailable = false;
                    c.close();
                }
            return isAvailable;
        }

        public MotherImmunizationObject getMotherImmuneInfo(String mrn)
        {
            // Every matching row is copied onto this one object, so when several rows match, the
            // fields of the last row read win. When none match, the caller gets a freshly
            // constructed object, not null.
            MotherImmunizationObject motherImmuneObject = new MotherImmunizationObject();
            synchronized (Globals.lock) {

                String query = "SELECT * FROM mother_immune_tbl WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                // SQLite cursors return 0 from getInt and getDouble when the column is NULL, so a
                // stored NULL id or coordinate comes back as 0 or 0.0.
                while (cursor.moveToNext()) {

                    motherImmuneObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    motherImmuneObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    motherImmuneObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    motherImmuneObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    motherImmuneObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    motherImmuneObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    motherImmuneObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    motherImmuneObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    motherImmuneObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    motherImmuneObject.setTt1(cursor.getString(cursor.getColumnIndex("tt1")));
                    motherImmuneObject.setTt2(cursor.getString(cursor.getColumnIndex("tt2")));
                    motherImmuneObject.setTt3(cursor.getString(cursor.getColumnIndex("tt_plus")));
                    motherImmuneObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                    motherImmuneObject.setCard_image(cursor.getString(cursor.getColumnIndex("card_image")));

                }
                cursor.close();
                return motherImmuneObject;
            }
        }

        /**
         * Always inserts, so each call adds another history row for the mrn.
         * getMotherMedicalHistory returns them all as a list.
         */
        public long insertDataInMotherMedicalHistoryTable(PatientHistoryMotherObject motherMedicalHistoryObject)
        {
            long returnValue = -1;

            ContentValues motherImmun = new ContentValues();
            motherImmun.put("user_id", motherMedicalHistoryObject.getUser_id());
            motherImmun.put("facility_id", motherMedicalHistoryObject.getFacility_id());
            motherImmun.put("lat", motherMedicalHistoryObject.getLat());
            motherImmun.put("lng", motherMedicalHistoryObject.getLng());
            motherImmun.put("date_created", motherMedicalHistoryObject.getDate_created());
            motherImmun.put("date_modified", motherMedicalHistoryObject.getDate_modified());
            motherImmun.put("cnic", motherMedicalHistoryObject.getCnic());
            motherImmun.put("mrn_no", motherMedicalHistoryObject.getMrn_no());
            motherImmun.put("reg_no", motherMedicalHistoryObject.getReg_no());
            motherImmun.put("gravida", motherMedicalHistoryObject.getGravida());
            motherImmun.put("para", motherMedicalHistoryObject.getPara());
            motherImmun.put("abortion", motherMedicalHistoryObject.getAbortion());
            motherImmun.put("lmp", motherMedicalHistoryObject.getLmp());
            motherImmun.put("edd", motherMedicalHistoryObject.getEdd());
            motherImmun.put("trimester", motherMedicalHistoryObject.getTrimester());

            returnValue = sqLiteDataBase.insert("mother_medical_history_tbl", null, motherImmun);
            Log.d("Mother Medical Hisotry Exam", returnValue + " : added successfully");
            return returnValue;
        }

        /**
         * Always inserts. One mother can hold many past-pregnancy rows, which
         * getPastObstatricHistoryRecords returns together.
         */
        public long insertDataInMotherObstatriclHistoryTable(PastObstatricHistoryResponseObject pastObstatricHistoryResponseObject)
        {
            long returnValue = -1;
            ContentValues motherObject = new ContentValues();
            motherObject.put("user_id", pastObstatricHistoryResponseObject.getUser_id());
            motherObject.put("facility_id", pastObstatricHistoryResponseObject.getFacility_id());
            motherObject.put("lat", pastObstatricHistoryResponseObject.getLat());
            motherObject.put("lng", pastObstatricHistoryResponseObject.getLng());
            motherObject.put("date_created", pastObstatricHistoryResponseObject.getDate_created());
            motherObject.put("date_modified", pastObstatricHistoryResponseObject.getDate_modified());
            motherObject.put("cnic", pastObstatricHistoryResponseObject.getCnic());
            motherObject.put("mrn_no", pastObstatricHistoryResponseObject.getMrn_no());
            motherObject.put("reg_no", pastObstatricHistoryResponseObject.getReg_no());
            motherObject.put("year", pastObstatricHistoryResponseObject.getYear());
            motherObject.put("outcome", pastObstatricHistoryResponseObject.getOutcome());
            motherObject.put("mode_of_delivery", pastObstatricHistoryResponseObject.getMode_of_delivery());
            motherObject.put("pregnancy",pastObstatricHistoryResponseObject.getPregnancy());
            motherObject.put("natal",pastObstatricHistoryResponseObject.getNatal());
            motherObject.put("post_natal",pastObstatricHistoryResponseObject.getPost_natal());

            returnValue = sqLiteDataBase.insert("mother_obstatric_history", null, motherObject);
            Log.d("Mother Mother obstetric history Exam", returnValue + " : added successfully");
            return returnValue;
        }

        /**
         * Returns one object per matching row, or an empty list when none match. Each row is a
         * separate object, so no values carry over between records.
         */
        public ArrayList<PastObstatricHistoryResponseObject> getPastObstatricHistoryRecords(String mrn)
        {
            ArrayList<PastObstatricHistoryResponseObject> pastObstatricHistoryResponseObjects = new ArrayList<>();

            synchronized (Globals.lock) {

                String query = "SELECT * FROM mother_obstatric_history WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                while (cursor.moveToNext()) {

                    PastObstatricHistoryResponseObject pastObstatricHistoryResponseObject = new PastObstatricHistoryResponseObject();
                    pastObstatricHistoryResponseObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    pastObstatricHistoryResponseObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    pastObstatricHistoryResponseObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    pastObstatricHistoryResponseObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    pastObstatricHistoryResponseObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    pastObstatricHistoryResponseObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    pastObstatricHistoryResponseObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    pastObstatricHistoryResponseObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    pastObstatricHistoryResponseObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    pastObstatricHistoryResponseObject.setYear(cursor.getString(cursor.getColumnIndex("year")));
                    pastObstatricHistoryResponseObject.setOutcome(cursor.getString(cursor.getColumnIndex("outcome")));
                    pastObstatricHistoryResponseObject.setMode_of_delivery(cursor.getString(cursor.getColumnIndex("mode_of_delivery")));
                    pastObstatricHistoryResponseObject.setPregnancy(cursor.getString(cursor.getColumnIndex("pregnancy")));
                    pastObstatricHistoryResponseObject.setNatal(cursor.getString(cursor.getColumnIndex("natal")));
                    pastObstatricHistoryResponseObject.setPost_natal(cursor.getString(cursor.getColumnIndex("post_natal")));
                    pastObstatricHistoryResponseObjects.add(pastObstatricHistoryResponseObject);
                }
                //close Cursor
                cursor.close();
                return pastObstatricHistoryResponseObjects;
            }
        }

        /**
         * Upserts the past-medical-history row keyed by mrn_no, so one mother keeps a single
         * record.
         */
        public long insertDataInMotherPastMedicalHistoryTable(MotherPastMedicalHistoryObject motherPastMedicalHistoryObject)
        {
            long returnValue = -1;
            ContentValues motherObject = new ContentValues();
            motherObject.put("user_id", motherPastMedicalHistoryObject.getUser_id());
            motherObject.put("facility_id", motherPastMedicalHistoryObject.getFacility_id());
            motherObject.put("lat", motherPastMedicalHistoryObject.getLat());
            motherObject.put("lng", motherPastMedicalHistoryObject.getLng());
            motherObject.put("date_created", motherPastMedicalHistoryObject.getDate_created());
            motherObject.put("date_modified", motherPastMedicalHistoryObject.getDate_modified());
            motherObject.put("cnic", motherPastMedicalHistoryObject.getCnic());
            motherObject.put("mrn_no", motherPastMedicalHistoryObject.getMrn_no());
            motherObject.put("reg_no", motherPastMedicalHistoryObject.getReg_no());
            motherObject.put("diabetes_melitus", motherPastMedicalHistoryObject.getDiabetes_melitus());
            motherObject.put("heart_disease", motherPastMedicalHistoryObject.getHeart_disease());
            motherObject.put("hyper_tension", motherPastMedicalHistoryObject.getHyper_tension());
            motherObject.put("asthema",motherPastMedicalHistoryObject.getAsthema());
            motherObject.put("epilepsy",motherPastMedicalHistoryObject.getEpilepsy());
            motherObject.put("drug_allergy",motherPastMedicalHistoryObject.getDrug_allergy());
            motherObject.put("tuber_culosis",motherPastMedicalHistoryObject.getTuber_culosis());
            motherObject.put("hepatitis",motherPastMedicalHistoryObject.getHepatitis());
            motherObject.put("other", motherPastMedicalHistoryObject.getOther());
            // Same upsert rule as the immunization table: insert when no row matches the mrn,
            // otherwise update. The return value is a row id or -1 on insert, and a changed-row
            // count on update.
            if(!isRecordInMotherpastMedicalHistory(motherPastMedicalHistoryObject))
            {
                returnValue = sqLiteDataBase.insert("mother_past_medical_history", null, motherObject);
            }else
            {
                returnValue = sqLiteDataBase.update("mother_past_medical_history",motherObject,"mrn_no = ?",new String[]{motherPastMedicalHistoryObject.getMrn_no()});
            }
            Log.d("Mother Immune Exam", returnValue + " : added successfully");
            return returnValue;
        }

        public MotherPastMedicalHistoryObject getMotherPastMedicalHistory(String mrn)
        {
            // Fields from later matching rows replace earlier ones. With no match the returned
            // object keeps its default values.
            MotherPastMedicalHistoryObject motherPastMedicalHistoryObject = new MotherPastMedicalHistoryObject();
            synchronized (Globals.lock) {

                String query = "SELECT * FROM mother_past_medical_history WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                while (cursor.moveToNext()) {

                    motherPastMedicalHistoryObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    motherPastMedicalHistoryObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    motherPastMedicalHistoryObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    motherPastMedicalHistoryObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    motherPastMedicalHistoryObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    motherPastMedicalHistoryObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    motherPastMedicalHistoryObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    motherPastMedicalHistoryObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    motherPastMedicalHistoryObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    motherPastMedicalHistoryObject.setDiabetes_melitus(cursor.getString(cursor.getColumnIndex("diabetes_melitus")));
                    motherPastMedicalHistoryObject.setHeart_disease(cursor.getString(cursor.getColumnIndex("heart_disease")));
                    motherPastMedicalHistoryObject.setHyper_tension(cursor.getString(cursor.getColumnIndex("hyper_tension")));
                    motherPastMedicalHistoryObject.setAsthema(cursor.getString(cursor.getColumnIndex("asthema")));
                    motherPastMedicalHistoryObject.setEpilepsy(cursor.getString(cursor.getColumnIndex("epilepsy")));
                    motherPastMedicalHistoryObject.setDrug_allergy(cursor.getString(cursor.getColumnIndex("drug_allergy")));
                    motherPastMedicalHistoryObject.setTuber_culosis(cursor.getString(cursor.getColumnIndex("tuber_culosis")));
                    motherPastMedicalHistoryObject.setHepatitis(cursor.getString(cursor.getColumnIndex("hepatitis")));
                    motherPastMedicalHistoryObject.setOther(cursor.getString(cursor.getColumnIndex("other")));
                }
                //close Cursor
                cursor.close();
                return motherPastMedicalHistoryObject;
            }
        }

        /**
         * Existence test behind the past-medical-history upsert. It closes its cursor before
         * returning either result.
         */
        private boolean isRecordInMotherpastMedicalHistory(MotherPastMedicalHistoryObject motherPastMedicalHistoryObject)
        {
            boolean isAvailable = true;
                String selectQuery = "SELECT mrn_no FROM mother_past_medical_history WHERE mrn_no LIKE ?";
                Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherPastMedicalHistoryObject.getMrn_no())});
                if (c.getCount() > 0) {
                    isAvailable = true;
                    c.close();
                } else {
                    isAvailable = false;
                    c.close();
                }
            return isAvailable;
        }

        /**
         * Returns all medical-history rows for the mrn as separate objects, or an empty list when
         * none exist.
         */
        public ArrayList<PatientHistoryMotherObject> getMotherMedicalHistory(String mrn_no)
        {
            ArrayList<PatientHistoryMotherObject> motherMedicalHistoryObjects = new ArrayList<>();
            synchronized (Globals.lock) {

                String query = "SELECT * FROM mother_medical_history_tbl WHERE mrn_no like ?";
                Cursor cursor1 = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn_no)});
                while (cursor1.moveToNext()) {

                    PatientHistoryMotherObject patientHistoryMotherObject = new PatientHistoryMotherObject();
                    patientHistoryMotherObject.setUser_id(cursor1.getInt(cursor1.getColumnIndex("user_id")));
                    patientHistoryMotherObject.setFacility_id(cursor1.getInt(cursor1.getColumnIndex("facility_id")));
                    // The stored coordinate is read as a double and handed on as text. For
                    // example, 31.5 becomes "31.5", and a NULL column becomes "0.0".
                    patientHistoryMotherObject.setLat(String.valueOf(cursor1.getDouble(cursor1.getColumnIndex("lat"))));
                    patientHistoryMotherObject.setLng(String.valueOf(cursor1.getDouble(cursor1.getColumnIndex("lng"))));
                    patientHistoryMotherObject.setDate_created(cursor1.getString(cursor1.getColumnIndex("date_created")));
                    patientHistoryMotherObject.setDate_modified(cursor1.getString(cursor1.getColumnIndex("date_modified")));
                    patientHistoryMotherObject.setCnic(cursor1.getString(cursor1.getColumnIndex("cnic")));
                    patientHistoryMotherObject.setMrn_no(cursor1.getString(cursor1.getColumnIndex("mrn_no")));
                    patientHistoryMotherObject.setReg_no(cursor1.getString(cursor1.getColumnIndex("reg_no")));
                    patientHistoryMotherObject.setGravida(cursor1.getString(cursor1.getColumnIndex("gravida")));
                    patientHistoryMotherObject.setPara(cursor1.getString(cursor1.getColumnIndex("para")));
                    patientHistoryMotherObject.setAbortion(cursor1.getString(cursor1.getColumnIndex("abortion")));
                    patientHistoryMotherObject.setLmp(cursor1.getString(cursor1.getColumnIndex("lmp")));
                    patientHistoryMotherObject.setTrimester(cursor1.getString(cursor1.getColumnIndex("trimester")));
                    patientHistoryMotherObject.setEdd(cursor1.getString(cursor1.getColumnIndex("edd")));
                    motherMedicalHistoryObjects.add(patientHistoryMotherObject);
                }
                //close Cursor
                cursor1.close();
                return motherMedicalHistoryObjects;
            }
        }

}
