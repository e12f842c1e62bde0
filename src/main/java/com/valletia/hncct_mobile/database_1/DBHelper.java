/*
 * Builds the database file the first time SQLiteOpenHelper opens it; onCreate does nothing on
 * later opens of the same file. onCreate creates every table first and only then runs loadCsv for
 * each reference table, because each load inserts into a table that must already exist. loadCsv
 * reads the header of an asset CSV, compiles one parameterised INSERT and runs it once per data
 * row. An asset that cannot be read throws out of onCreate, so the transaction rolls back and the
 * next open starts onCreate again on an empty schema.
 */
package com.valletia.hncct_mobile.database_1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.valletia.hncct_mobile.database.DatabaseConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Opens the database that DataSourceOperations reads and writes. It has its own file name, so it
 * never shares a file with database/LocalDatabaseHelper ("hncct.db"), whose onCreate makes a
 * different set of tables.
 * <p>
 * onCreate makes every table DataSourceOperations uses and fills the reference tables (districts,
 * tehsils, UCs, the visit schedule and the WHO growth tables) from the CSV files in assets.
 * SQLiteOpenHelper runs onCreate inside one transaction, so either all of it is done or none.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";
    /**
     * Stored in the app's databases directory; a different name would open a separate file that
     * onCreate builds from scratch, leaving the old file on the device.
     */
    private static final String DATABASE_NAME = "hncct_local.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices that already have the file,
     * not onCreate, so edits to onCreate reach only devices that have no database file yet.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Kept for loadCsv's asset access, which happens only when the database is first opened, not
     * in the constructor.
     */
    private Context context;

    public DBHelper(Context context) {
        // A null cursor factory gives the default cursors; no file is opened or created until a
        // database is first requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate()");

        // users, BISP list and the location lookups: DatabaseConfig's statements are used as they are
        db.execSQL(DatabaseConfig.UserDataTable.QUERY_CREATE_TABLE);
        db.execSQL(DatabaseConfig.BispInfoTable.QUERY_CREATE_TABLE);
        db.execSQL(DatabaseConfig.TehsilTable.QUERY_CREATE_TABLE);
        db.execSQL(DatabaseConfig.UCTable.QUERY_CREATE_TABLE);
        db.execSQL(DatabaseConfig.DistrictTable.QUERY_CREATE_TABLE);

        // registration and visits
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_mother_reg_table (rowid INTEGER PRIMARY KEY, first_name, last_name, cnic, blood_group, dob, age, "
                + "tehsil, province, district, address, village, uc, marital_status, race, husband_name, husband_cnic, primary_contact, "
                + "secondary_contact, relation, lat REAL, lng REAL, id, user_id, facility_id, reg_no, mrn, mother_image, lhw, date_created, "
                + "date_modified, is_benificiary, refered_by, approximate);");
        // An insert that leaves id out gets the next free rowid, one above the current largest.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_child_reg (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, date_created, "
                + "date_modified, mrn_no, reg_no, first_name, last_name, dob, age, approximate, gender, father_name, father_cnic, mother_name, "
                + "mother_cnic, mother_mrn, lhw, child_image, no_of_sibs, place_of_birth, primary_contact, refered_by, province, district, "
                + "tehsil, uc, village, address, mother_alive);");
        db.execSQL("CREATE TABLE IF NOT EXISTS visit_info_table (id INTEGER PRIMARY KEY, cnic, mother_name, child_name, relation, dob, "
                + "father_name, father_cnic, name, mrn_no, reg_no, contact_no, date_created, mother_mrn, lmp);");
        // callers give the id (a counter), so it is the key
        db.execSQL("CREATE TABLE IF NOT EXISTS un_sent_record_table (id INTEGER PRIMARY KEY, url, json_object);");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_case_reset (id INTEGER PRIMARY KEY, user_id, facility_id, creation_date);");

        // mother records
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_vitals_table (id INTEGER PRIMARY KEY, user_id, faclility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn, reg_no, weight, height, hb, muac, systolic_bp, diastolic_bp, pulse, temp, age, fhr, "
                + "bmi, bsr_fasting, bsr_random, mother_image, fundle_ht, weight_gain, albunium, glucose);");
        db.execSQL("CREATE TABLE IF NOT EXISTS clinical_exam_mother_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, albumin, glucose, other_complications, weight_gain, mother_image);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_immune_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, tt1, tt2, tt_plus, mother_image, card_image);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_medical_history_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, gravida, para, abortion, lmp, edd, trimester);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_obstatric_history (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, year, outcome, mode_of_delivery, pregnancy, natal, post_natal);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_past_medical_history (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, diabetes_melitus, heart_disease, hyper_tension, asthema, epilepsy, "
                + "drug_allergy, tuber_culosis, hepatitis, other);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_other_than_public_sct_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, "
                + "lng REAL, date_created, date_modified, cnic, mrn_no, reg_no, plc_of_dev, name_of_plc, name_of_sba, type_of_delivery, "
                + "baby_cond, baby_gender, baby, birth_weight, birth_length, delivery_date, new_born_comp, card_image, delivery_through_sba, "
                + "mother_image);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_first_stage_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, pregnancy_week, admission_date, time, weight, height, "
                + "muac, hb, diastolic_bp, systolic_bp, pulse, temp, usg, fhr, bmi, bsr_random, bsr_fasting, fundle_ht, fetal_movement, "
                + "cervical_dialation, membrane, Amniotic_fluid);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_second_stage_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, inj_oxytocin, placenta_mem, placenta_intact, "
                + "admission_date, time);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_maternal_new_born_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, inj_vitamin_k, chlor_on_cord, any_conj_abnor, "
                + "well_contracted_utrus, examin_prenium, observe_brest_feeding, advice_exlusive_brest_feeding, phy_exam, "
                + "discharge_after_8_hours, time_left_to_dischage, oral, pregnancy_week, admission_date, time);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_post_partum_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, pregnancy_week, admission_date, time, bleeding, pulse, "
                + "urine_passed, systolic, diastolic, temp, fund_ht, monitor);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mother_delivery_notes_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, pregnancy_week, admission_date, time, d_t_birth, "
                + "mod_of_dev, gender, baby_cond, activity_1, pulse_1, grimace_1, appearance_1, respiratory_1, minute_1, activity_5, pulse_5, "
                + "grimace_5, appreaance_5, respiraton_5, minute_5, resus_prov, breast_feeding_time, outcome, baby);");

        // child records
        db.execSQL("CREATE TABLE IF NOT EXISTS child_vital_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, child_image, recumbent, standing, length, height, muac, "
                + "birth_weight, birth_length, birth_head_cir, pulse, temp, maz, whz, haz, waz, name, age);");
        db.execSQL("CREATE TABLE IF NOT EXISTS child_med_history_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "mob_created, mob_updated, cnic, mrn, reg_no, mother_image, child_image, other_complication, illness_history, "
                + "breast_fed_within_one_hour, exclusive_breast_fed_for_six_months, complimentary_breast_fed_for_six_months, birth_height, "
                + "birth_weight, birth_head_cir);");
        db.execSQL("CREATE TABLE IF NOT EXISTS child_clinical_exam_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, cough, mother_image, child_image, other_comp, appitite, vomiting, oedema, "
                + "diarrhea);");
        db.execSQL("CREATE TABLE IF NOT EXISTS child_immune_tbl (id INTEGER PRIMARY KEY, user_id, facility_id, lat REAL, lng REAL, "
                + "date_created, date_modified, cnic, mrn_no, reg_no, mother_image, child_image, card_image, bcg, opv_0, penta_1, pneumo_1, "
                + "opv_1, penta_2, pneumo_2, opv_2, penta_3, pneumo_3, opv_3, ipv, measles_1, measles);");

        // reference tables: numbers are compared in SQL (BETWEEN, "month = 5", "height = 65.0"),
        // so those columns are typed; l, m and s stay text because they are read with getString
        db.execSQL("CREATE TABLE IF NOT EXISTS visit_confirm_table (id INTEGER PRIMARY KEY, flag TEXT, visit_no INTEGER, "
                + "from_range INTEGER, to_range INTEGER);");
        // Typed columns convert the strings that loadCsv binds: "5" is stored as the integer 5, so
        // "month = 5" matches; l, m and s keep the exact CSV text.
        db.execSQL("CREATE TABLE IF NOT EXISTS WAZ (id INTEGER PRIMARY KEY, month INTEGER, gender TEXT, l_field TEXT, m_field TEXT, s_field TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS haz_table (id INTEGER PRIMARY KEY, month INTEGER, gender TEXT, l_field TEXT, m_field TEXT, s_field TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS MAZ_table (id INTEGER PRIMARY KEY, month INTEGER, gender TEXT, l_field TEXT, m_field TEXT, s_field TEXT);");
        // REAL affinity stores the CSV text "65" as 65.0, so a lookup such as "length = 65.0"
        // finds the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS WHZ_length_table (id INTEGER PRIMARY KEY, length REAL, gender TEXT, l_field TEXT, m_field TEXT, s_field TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS WHZ_height_table (id INTEGER PRIMARY KEY, height REAL, gender TEXT, l_field TEXT, m_field TEXT, s_field TEXT);");

        // bisp_data ships empty
        loadCsv(db, "tbl_district", "reference/tbl_district.csv");
        loadCsv(db, "tbl_tehsil", "reference/tbl_tehsil.csv");
        loadCsv(db, "tbl_uc", "reference/tbl_uc.csv");
        loadCsv(db, "visit_confirm_table", "reference/visit_confirm_table.csv");
        loadCsv(db, "WAZ", "who_growth/WAZ.csv");
        loadCsv(db, "haz_table", "who_growth/haz_table.csv");
        loadCsv(db, "MAZ_table", "who_growth/MAZ_table.csv");
        loadCsv(db, "WHZ_length_table", "who_growth/WHZ_length_table.csv");
        loadCsv(db, "WHZ_height_table", "who_growth/WHZ_height_table.csv");
    }

    /**
     * With only version 1, SQLiteOpenHelper never calls this; an existing file keeps the tables it
     * was built with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only schema so far
    }

    /**
     * Inserts every row of a CSV asset into the table. The first line names the columns; the
     * values (plain text, no quoted commas) are bound as parameters.
     */
    private void loadCsv(SQLiteDatabase db, String table, String assetPath) {
        try {
            // The path is relative to the assets folder; a missing asset throws IOException from
            // open, which is turned into the IllegalStateException below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), "UTF-8"));
            // Header names are passed into the INSERT as they are, so each must be an existing
            // column of the table, spelled the same way.
            String[] columns = reader.readLine().split(",");
            // One placeholder per header column; six columns give "?,?,?,?,?,?".
            String[] marks = new String[columns.length];
            Arrays.fill(marks, "?");

            // Table and column names are concatenated because identifiers cannot be bound; the
            // statement is compiled once and reused for every row.
            SQLiteStatement statement = db.compileStatement("INSERT INTO " + table + " (" + TextUtils.join(",", columns)
                    + ") VALUES (" + TextUtils.join(",", marks) + ")");
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips blank lines, such as one after a trailing newline, which would otherwise
                // bind a single empty value.
                if (line.length() == 0) {
                    continue;
                }
                // The -1 limit keeps trailing empty fields: "7,5,F,,," splits into six values, not
                // three, matching six placeholders. An empty field is bound as the empty string,
                // not as NULL.
                statement.bindAllArgsAsStrings(line.split(",", -1));
                // Each call inserts one row with the values currently bound; the column types
                // above decide how the bound strings are stored.
                statement.executeInsert();
            }
            statement.close();
            reader.close();
        } catch (IOException e) {
            // Unchecked, so it leaves onCreate: the transaction rolls back, no version is
            // recorded, and the next open runs onCreate again.
            throw new IllegalStateException("Cannot load " + assetPath + " into " + table, e);
        }
    }
}
