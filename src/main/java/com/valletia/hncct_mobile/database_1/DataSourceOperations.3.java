package com.valletia.hncct_mobile.database_1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.DistrictObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.NextVisitObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.TehsilObject;
import com.valletia.hncct_mobile.model_entities.UCObject;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;
import com.valletia.hncct_mobile.model_entities.ZScoreObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataSourceOperations {
    private SQLiteDatabase sqLiteDataBase;

    /**
     * Looks up one mother by MRN. If no row matches, this returns a fresh MotherRegObject whose
     * fields hold their defaults, never null, so callers must check a field such as mrn to tell a
     * miss from a hit. If several rows match, each overwrites the last, so the final row returned
     * wins.
     */
    public MotherRegObject getMotherRecord(String mrn) {
        MotherRegObject motherRegObject = new MotherRegObject();
        synchronized (Globals.lock) {
            // SQLite's LIKE ignores ASCII letter case, so an MRN differing only in case still
            // matches.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM tbl_mother_reg_table WHERE mrn LIKE ?", new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {
                motherRegObject.setFirst_name(cursor.getString(cursor.getColumnIndex("first_name")));
                motherRegObject.setLast_name(cursor.getString(cursor.getColumnIndex("last_name")));
                motherRegObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherRegObject.setBlood_group(cursor.getString(cursor.getColumnIndex("blood_group")));
                motherRegObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                motherRegObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                motherRegObject.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                motherRegObject.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                motherRegObject.setTehsil(cursor.getString(cursor.getColumnIndex("tehsil")));
                motherRegObject.setUc(cursor.getString(cursor.getColumnIndex("uc")));
                motherRegObject.setVillage(cursor.getString(cursor.getColumnIndex("village")));
                motherRegObject.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                motherRegObject.setMarital_status(cursor.getString(cursor.getColumnIndex("marital_status")));
                motherRegObject.setRace(cursor.getString(cursor.getColumnIndex("race")));
                motherRegObject.setHusband_name(cursor.getString(cursor.getColumnIndex("husband_name")));
                motherRegObject.setHusband_cnic(cursor.getString(cursor.getColumnIndex("husband_cnic")));
                motherRegObject.setPrimary_contact(cursor.getString(cursor.getColumnIndex("primary_contact")));
                motherRegObject.setSecondary_contact(cursor.getString(cursor.getColumnIndex("secondary_contact")));
                motherRegObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                motherRegObject.setRefered_by(cursor.getString(cursor.getColumnIndex("refered_by")));
                motherRegObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherRegObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
                motherRegObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                // Boolean.parseBoolean gives true only for the text "true" in any case. A null
                // column or any other text, such as "1", becomes false.
                motherRegObject.setApproximate(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("approximate"))));
                motherRegObject.setLhw(cursor.getString(cursor.getColumnIndex("lhw")));
            }
            cursor.close();
        }
        return motherRegObject;
    }

    /**
     * Returns every district sorted by name, including ones whose active column marks them off.
     * Callers filter on active themselves. With an empty table the list is empty, never null.
     */
    public ArrayList<DistrictObject> getDistricts() {

        ArrayList<DistrictObject> districtList = new ArrayList<>();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT *   FROM tbl_district ORDER BY district_name ASC ", null);
            while (cursor.moveToNext()) {
                DistrictObject districtObject = new DistrictObject();
                districtObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                districtObject.setDistrict_name(cursor.getString(cursor.getColumnIndex("district_name")));
                districtObject.setActive(cursor.getString(cursor.getColumnIndex("active")));

                districtList.add(districtObject);
            }
            cursor.close();
        }
        return districtList;
    }

    /**
     * Tehsils are keyed by district_id as text, so pass the district's id as a string. For
     * example, district 7 is passed as "7".
     */
    public ArrayList<TehsilObject> getTehsils(String id) {

        ArrayList<TehsilObject> tehsilList = new ArrayList<>();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  *  FROM tbl_tehsil WHERE district_id" +
                    " LIKE ? ORDER BY town_name ASC ", new String[]{String.valueOf(id)});
            while (cursor.moveToNext()) {
                TehsilObject tehsilObject = new TehsilObject();
                tehsilObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                tehsilObject.setActive(cursor.getString(cursor.getColumnIndex("active")));
                tehsilObject.setDistrict_id(cursor.getString(cursor.getColumnIndex("district_id")));
                tehsilObject.setTown_name(cursor.getString(cursor.getColumnIndex("town_name")));

                tehsilList.add(tehsilObject);
            }
            cursor.close();
        }
        return tehsilList;
    }

    /**
     * Union councils for one tehsil, where townId is the tehsil id from getTehsils, sorted by
     * uc_name. If none exist the list is empty.
     */
    public ArrayList<UCObject> getUCs(String townId) {

        ArrayList<UCObject> ucList = new ArrayList<>();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM tbl_uc WHERE town_id " +
                    "LIKE ? ORDER BY uc_name ASC ", new String[]{String.valueOf(townId)});
            while (cursor.moveToNext()) {
                UCObject ucObject = new UCObject();
                ucObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                ucObject.setActive(cursor.getString(cursor.getColumnIndex("active")));
                ucObject.setTown_id(cursor.getString(cursor.getColumnIndex("town_id")));
                ucObject.setUc_name(cursor.getString(cursor.getColumnIndex("uc_name")));

                ucList.add(ucObject);
            }
            cursor.close();
        }
        return ucList;
    }


    /**
     * Queues a request to send later. SQLiteDatabase.insert returns the new row id, or -1 when the
     * insert fails, for instance when id repeats a key the table forbids. The log line is written
     * in both cases.
     */
    public long insertRecordInUnsentTable(int id, String url, JSONObject jsonObject) {

        ContentValues unsentRecord = new ContentValues();
        unsentRecord.put("id", id);
        unsentRecord.put("url", url);
        unsentRecord.put("json_object", jsonObject.toString());

        long returnValue = sqLiteDataBase.insert("un_sent_record_table", null, unsentRecord);
        Log.d("Unsent  record", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * Returns every queued request in the order SQLite yields rows. json_object comes back as the
     * text stored by insertRecordInUnsentTable, not as a parsed JSONObject.
     */
    public ArrayList<UnSentRecordObject> getUnSentRecordsList() {

        ArrayList<UnSentRecordObject> unsetRecordsList = new ArrayList<>();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM un_sent_record_table", null);
            while (cursor.moveToNext()) {
                UnSentRecordObject unSentRecordObject = new UnSentRecordObject();
                unSentRecordObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                unSentRecordObject.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                unSentRecordObject.setJsonObject(cursor.getString(cursor.getColumnIndex("json_object")));

                unsetRecordsList.add(unSentRecordObject);
            }
            cursor.close();
        }
        return unsetRecordsList;
    }


    /**
     * Finds the visit schedule row whose range covers the given value for this flag. With no
     * match, the returned object keeps its default values, never null.
     */
    public NextVisitObject getVisitDays(int range, String type) {
        NextVisitObject nextVisitObject = new NextVisitObject();
        synchronized (Globals.lock) {
            // BETWEEN includes both ends, so a range of 12 matches a row with from_range 8 and
            // to_range 12 as well as one with from_range 12 and to_range 20. When rows overlap
            // like this, the last row the cursor returns fills the object.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM visit_confirm_table WHERE " + range + " BETWEEN from_range AND to_range AND flag LIKE ?", new String[]{String.valueOf(type)});
            while (cursor.moveToNext()) {

                nextVisitObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                nextVisitObject.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                nextVisitObject.setFrom(cursor.getInt(cursor.getColumnIndex("from_range")));
                nextVisitObject.setTo(cursor.getInt(cursor.getColumnIndex("to_range")));
                nextVisitObject.setVisitNo(cursor.getInt(cursor.getColumnIndex("visit_no")));
            }
            cursor.close();
        }
        return nextVisitObject;
    }

    /**
     * Reverse of getVisitDays: it fetches the range row for a known visit number. If several rows
     * share the number and flag, the last one returned wins.
     */
    public NextVisitObject getVisitNo(int no, String type) {
        NextVisitObject nextVisitObject = new NextVisitObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM visit_confirm_table WHERE visit_no = " + no + " AND flag LIKE ?", new String[]{String.valueOf(type)});
            while (cursor.moveToNext()) {

                nextVisitObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                nextVisitObject.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                nextVisitObject.setFrom(cursor.getInt(cursor.getColumnIndex("from_range")));
                nextVisitObject.setTo(cursor.getInt(cursor.getColumnIndex("to_range")));
                nextVisitObject.setVisitNo(cursor.getInt(cursor.getColumnIndex("visit_no")));
            }
            cursor.close();
        }
        return nextVisitObject;
    }

    ///Anthropometry assessment
    public ZScoreObject getWazDataByMonth(int month, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            // Month and gender must both match. Gender comparison ignores ASCII case, so "male"
            // and "Male" find the same rows.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM WAZ WHERE month = " + month + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {
                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    /**
     * Existence check paired with getWazDataByMonth. It uses the same WHERE clause so the two
     * always agree on whether a row is present.
     */
    public boolean isWAZRecordAvailable(int month, String genderType) {
        String selectQuery = "SELECT * FROM WAZ WHERE month = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    /**
     * Height-for-age counterpart of getWazDataByMonth, read from haz_table. The same rules apply
     * for a miss and for duplicate rows.
     */
    public ZScoreObject getHAZDataByMonth(int month, String gender) {

        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM haz_table WHERE month = " + month + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {
                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    /**
     * Existence check paired with getHAZDataByMonth, using an identical WHERE clause.
     */
    public boolean isHAZRecordAvailable(int month, String genderType) {
        String selectQuery = "SELECT * FROM haz_table WHERE month = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    /**
     * Weight-for-height lookup keyed by an exact height, not by month. The double is written into
     * the SQL with Java's Double.toString. For example, 65.0 becomes "65.0", which SQLite compares
     * equal to a stored 65, but 65.05 only matches a stored 65.05. Round the height to the table's
     * step before calling.
     */
    public ZScoreObject getWHZByHeightDataByMonth(double height, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM WHZ_height_table WHERE height = " + height + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {

                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                // This table fills height instead of month, so month stays at its default on the
                // returned object.
                zScoreObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    /**
     * Although the parameter is called month, it is the height value, formatted the same way as in
     * getWHZByHeightDataByMonth so the two agree.
     */
    public boolean isWHZHeightRecordAvailable(double month, String genderType) {
        String selectQuery = "SELECT * FROM WHZ_height_table WHERE height = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    /**
     * Weight-for-length lookup with the same exact-match rule as the height variant. The length
     * must equal a stored value after Double.toString formatting.
     */
    public ZScoreObject getWHZByLengthDataByMonth(double length, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM WHZ_length_table WHERE length = " + length + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {

                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                // This table fills length instead of month or height, so those fields stay at
                // their defaults.
                zScoreObject.setLength(cursor.getString(cursor.getColumnIndex("length")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    /**
     * Existence check paired with getWHZByLengthDataByMonth, using the same exact-match clause.
     */
    public boolean isWHZLengthRecordAvailable(double length, String genderType) {
        String selectQuery = "SELECT * FROM WHZ_length_table WHERE length = " + length + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    /**
     * MAZ_table counterpart of getWazDataByMonth, keyed by whole month and gender.
     */
    public ZScoreObject getMazDataByMonth(int month, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM MAZ_table WHERE month = " + month + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {
                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    /**
     * Existence check paired with getMazDataByMonth, using an identical WHERE clause.
     */
    public boolean isMazRecordAvailable(int month, String genderType) {
        String selectQuery = "SELECT * FROM MAZ_table WHERE month = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }


    /**
     * Stores one vitals reading. The column names faclility_id, fundle_ht and albunium are spelled
     * as the table defines them, and getMotherVitalsHistory reads them back by the same spelling.
     * Renaming either side alone breaks the round trip. Returns the row id, or -1 when the insert
     * fails.
     */
    public long insertDataInMotherVitalsTable(PatientVitalsMotherObject patientVitalsMotherObject) {

        ContentValues motherVitals = new ContentValues();

        motherVitals.put("user_id", patientVitalsMotherObject.getUser_id());
        motherVitals.put("faclility_id", patientVitalsMotherObject.getFacility_id());
        motherVitals.put("lat", patientVitalsMotherObject.getLat());
        motherVitals.put("lng", patientVitalsMotherObject.getLng());
        motherVitals.put("date_created", patientVitalsMotherObject.getDate_created());
        motherVitals.put("date_modified", patientVitalsMotherObject.getDate_modified());
        motherVitals.put("cnic", patientVitalsMotherObject.getCnic());
        motherVitals.put("mrn", patientVitalsMotherObject.getMrn());
        motherVitals.put("reg_no", patientVitalsMotherObject.getReg_no());
        motherVitals.put("weight", patientVitalsMotherObject.getWeight());
        motherVitals.put("height", patientVitalsMotherObject.getHeight());
        motherVitals.put("hb", patientVitalsMotherObject.getHb());
        motherVitals.put("muac", patientVitalsMotherObject.getMuac());
        motherVitals.put("systolic_bp", patientVitalsMotherObject.getSystolic_bp());
        motherVitals.put("diastolic_bp", patientVitalsMotherObject.getDiastolic_bp());
        motherVitals.put("pulse", patientVitalsMotherObject.getPulse());
        motherVitals.put("temp", patientVitalsMotherObject.getTemp());
        motherVitals.put("age", patientVitalsMotherObject.getAge());
        motherVitals.put("fhr", patientVitalsMotherObject.getFhr());
        motherVitals.put("bmi", patientVitalsMotherObject.getBmi());
        motherVitals.put("bsr_fasting", patientVitalsMotherObject.getBsr_fasting());
        motherVitals.put("bsr_random", patientVitalsMotherObject.getBsr_random());
        motherVitals.put("mother_image", patientVitalsMotherObject.getMother_image());
        motherVitals.put("fundle_ht", patientVitalsMotherObject.getFundal_ht());
        motherVitals.put("weight_gain", patientVitalsMotherObject.getWeight_gain());
        motherVitals.put("albunium", patientVitalsMotherObject.getAlbunium());
        motherVitals.put("glucose", patientVitalsMotherObject.getGlucose());

        long returnValue = sqLiteDataBase.insert("mother_vitals_table", null, motherVitals);
        Log.d("Mother Vitals", returnValue + " : added successfully");
        return returnValue;


    }

    /**
     * Returns every vitals row for the MRN in the order SQLite yields them, with no sort applied.
     * An unknown MRN gives an empty list, never null.
     */
    public ArrayList<PatientVitalsMotherObject> getMotherVitalsHistory(String mrn) {
        ArrayList<PatientVitalsMotherObject> motherVitalsArray = new ArrayList<>();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_vitals_table WHERE mrn LIKE ?", new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {
                PatientVitalsMotherObject patientVitalsMotherObject = new PatientVitalsMotherObject();
                patientVitalsMotherObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                patientVitalsMotherObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("faclility_id")));
                patientVitalsMotherObject.setLat(String.valueOf(cursor.getInt(cursor.getColumnIndex("lat"))));
                patientVitalsMotherObject.setLng(String.valueOf(cursor.getInt(cursor.getColumnIndex("lng"))));
                patientVitalsMotherObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                patientVitalsMotherObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                patientVitalsMotherObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                patientVitalsMotherObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
                patientVitalsMotherObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                patientVitalsMotherObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                patientVitalsMotherObject.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
                patientVitalsMotherObject.setMuac(cursor.getString(cursor.getColumnIndex("muac")));
                patientVitalsMotherObject.setHb(cursor.getString(cursor.getColumnIndex("hb")));
                patientVitalsMotherObject.setSystolic_bp(cursor.getString(cursor.getColumnIndex("systolic_bp")));
                patientVitalsMotherObject.setDiastolic_bp(cursor.getString(cursor.getColumnIndex("diastolic_bp")));
                patientVitalsMotherObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                patientVitalsMotherObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                patientVitalsMotherObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                patientVitalsMotherObject.setFhr(cursor.getString(cursor.getColumnIndex("fhr")));
                patientVitalsMotherObject.setBmi(cursor.getString(cursor.getColumnIndex("bmi")));
                patientVitalsMotherObject.setBsr_random(cursor.getString(cursor.getColumnIndex("bsr_random")));
                patientVitalsMotherObject.setBsr_fasting(cursor.getString(cursor.getColumnIndex("bsr_fasting")));
                patientVitalsMotherObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                patientVitalsMotherObject.setFundal_ht(cursor.getString(cursor.getColumnIndex("fundle_ht")));
                patientVitalsMotherObject.setWeight_gain(cursor.getString(cursor.getColumnIndex("weight_gain")));
                patientVitalsMotherObject.setAlbunium(cursor.getString(cursor.getColumnIndex("albunium")));
                patientVitalsMotherObject.setGlucose(cursor.getString(cursor.getColumnIndex("glucose")));
                motherVitalsArray.add(patientVitalsMotherObject);
            }
            cursor.close();
        }
        return motherVitalsArray;

    }
}
