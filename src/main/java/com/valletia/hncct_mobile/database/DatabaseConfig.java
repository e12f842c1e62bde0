/*
 * Holds the table names, column names and SQL text for a local SQLite database file, with one
 * nested class per table. Some classes add a CREATE TABLE IF NOT EXISTS statement and a SELECT *
 * query ordered by one column, while the rest carry names only. Each SQL string is built by
 * concatenating constants and literals, so it is a compile-time constant that Java copies into
 * every class that reads it, and those callers must be recompiled when a value changes. Most
 * columns are declared with no type, so SQLite keeps each value in whatever storage class it was
 * bound with.
 */
package com.valletia.hncct_mobile.database;

/**
 * Declares no instance fields, constructors or methods. Its nested classes group the constants per
 * table, and they differ in visibility: some are package-private and the rest are public.
 */
public class DatabaseConfig {

    /**
     * Package-private, like LOCAL_DATABASE_NAME, so only classes in
     * com.valletia.hncct_mobile.database can read it. It is a plain int, and nothing here checks
     * its range.
     */
    static final int DATABASE_VERSION = 1;
    /**
     * File name of the local database. Renaming it points callers at a different file, and nothing
     * in this class carries rows over from the old file.
     */
    static final String LOCAL_DATABASE_NAME = "hncct.db";

    /**
     * Key-value table whose SQL strings cover lookup by key, full listing, update and
     * insert-or-replace. The class is package-private, so callers outside this package cannot
     * reach these queries.
     */
    static class PreferenceTable {

        static final String TABLE_NAME = "preference";
        static final String COLUMN_KEY = "key";
        static final String COLUMN_VALUE = "value";
        /**
         * The key column is NOT NULL UNIQUE, so a plain INSERT of an existing key fails with a
         * constraint error, and a null key or value is rejected. Neither column names a type, so a
         * number bound as text stays text. Because of IF NOT EXISTS, running this against a
         * database that already has the table changes nothing, including its columns.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
        COLUMN_KEY + "  NOT NULL UNIQUE,  " +
        COLUMN_VALUE + "  NOT NULL );";

        /**
         * Takes one bound argument, the key. Because key is UNIQUE, the query yields at most one
         * single-column row, and zero rows when the key is absent, so callers must handle an empty
         * result rather than expect a row.
         */
        static final String SELECT_PREFRENCE_VALUE_BY_KEY_QUERY = "SELECT value FROM " + TABLE_NAME + " WHERE key = ? ;";
        /**
         * Returns both columns, key first and value second, following the create order. There is
         * no ORDER BY, so callers must not rely on the row order.
         */
        static final String SELECT_ALL_PREFRENCES_QUERY = "SELECT * FROM " + TABLE_NAME + " ;";

        /**
         * The placeholders run value first and key second, the reverse of the REPLACE statement
         * below. For example, binding {"b", "theme"} sets value to b on the row whose key is
         * theme. When no row has that key, zero rows change and no row is added.
         */
        static final String UPDATE_PREFRENCE_VALUE_BY_KEY_QUERY = "UPDATE " + TABLE_NAME + " SET value=? WHERE key=?;";
        /**
         * VALUES is positional, so the first placeholder fills key and the second fills value,
         * matching the create order. On a UNIQUE conflict SQLite deletes the old row and inserts
         * the new one: binding ("theme", "a") and then ("theme", "b") leaves one row holding b. A
         * null value still fails, because the column has no default for REPLACE to fall back on.
         */
        static final String REPLACE_PREFRENCE_VALUE_BY_KEY_QUERY = "REPLACE INTO " + TABLE_NAME + " VALUES( ? , ?)";
    }

    /**
     * Public table of local user data. Its SQL covers creation and a full listing, with no update
     * or lookup statement.
     */
    public static class UserDataTable {
        public static final String TABLE_NAME = "UserDataTable";

        /**
         * Declared INTEGER PRIMARY KEY in the create statement, so CID is the row's rowid.
         * Inserting null or leaving it out yields the next integer, and a duplicate value fails
         * the insert.
         */
        public static final String COLUMN_ID = "CID";
        public static final String USERNAME = "username";
        public static final String USER_FULLNAME = "user_fullname";
        public static final String FACILITY_ID = "facility_id";
        public static final String FACILITY_NAME = "facility_name";
        public static final String USER_PASSWORD = "user_password";
        /**
         * The column string is id, which is separate from CID. It is untyped and has no UNIQUE or
         * NOT NULL constraint, so repeated or missing ids are stored without error.
         */
        public static final String USER_ID = "id";

        /**
         * Creates the columns in the order CID, username, user_fullname, facility_id,
         * facility_name, user_password, id. SELECT * returns them in that order, so a cursor read
         * by index finds CID at index 0 and id at index 6.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
        TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY,  " +
                USERNAME + "  ,  " +
                USER_FULLNAME + "  ,  " +
                FACILITY_ID + "  ,  " +
                FACILITY_NAME + "  ,  " +
                USER_PASSWORD + "  ,  " +
                USER_ID + "  " +
                "  );";

        /**
         * Sorts by the untyped id column, not by CID. In SQLite ascending order NULLs come first,
         * then numbers, then text, so a row whose id was bound as null lands ahead of all others,
         * and ids bound as text sort by character.
         */
        public static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME
                + " ORDER BY " + USER_ID + " ASC;";

    }

    /**
     * Lookup table of districts: the key, DISTRICT_NAME, ACTIVE and the ID that QUERY_SELECT_ALL
     * orders by.
     */
    public static class DistrictTable {


        /**
         * Both statements below reach this name through TABLE_NAME, so changing it moves both.
         */
        public static final String TABLE_NAME = "tbl_district";

        /**
         * Declared INTEGER PRIMARY KEY in the create statement, so this column is the table's
         * rowid itself. It holds integers only, and inserting null yields the next number.
         */
        public  static final String COLUMN_ID = "rowid";
        public  static final String ID = "id";
        public static final String DISTRICT_NAME = "district_name";
        public static final String ACTIVE = "active";

        /**
         * Creates the columns in the order rowid, district_name, active, id. Although ID is
         * declared before DISTRICT_NAME among the constants, SELECT * returns it last, at index 3.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY,  "
                + DISTRICT_NAME + "  ,  "
                + ACTIVE + "  ,  "
                + ID + "  );";
        /**
         * ID is untyped, so the sort depends on how values were bound. The integers 9 and 10 sort
         * as 9, 10, while the texts "9" and "10" sort as "10", "9", because text compares
         * character by character.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + ID + " ASC;";
    }
    /**
     * Unlike DistrictTable, the primary key here is the id column itself rather than a column
     * named rowid.
     */
    public static class TehsilTable {


        public static final String TABLE_NAME = "tbl_tehsil";

        public  static final String ID = "id";
        public static final String TOWN_NAME = "town_name";
        /**
         * A plain untyped column with no REFERENCES clause, so the database accepts any value
         * here, including one that matches no district row.
         */
        public static final String DISTRICT_ID = "district_id";
        public static final String ACTIVE = "active";

        /**
         * Declaring id INTEGER PRIMARY KEY makes it the rowid. A duplicate id fails the insert,
         * text that is not an integer fails with a datatype mismatch, and null gets the next free
         * number. SELECT * returns id, town_name, district_id, active.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + ID + " INTEGER PRIMARY KEY,  "
                + TOWN_NAME + "  ,  "
                + DISTRICT_ID + "  ,  "
                + ACTIVE + "  "
                + "   );";
        /**
         * Because id is the integer key, this sort is numeric: ids 2, 10 and 9 come back as 2, 9,
         * 10.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + ID + " ASC;";

    }
    /**
     * Same layout and rules as TehsilTable: id is the integer primary key and the other three
     * columns are untyped.
     */
    public static class UCTable {


        public static final String TABLE_NAME = "tbl_uc";

        public  static final String ID = "id";
        public static final String UC_NAME = "uc_name";
        /**
         * No REFERENCES clause is declared, so nothing checks that a value here matches a row in
         * another table.
         */
        public static final String TOWN_ID = "town_id";
        public static final String ACTIVE = "active";

        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + ID + " INTEGER PRIMARY KEY,  "
                + UC_NAME + "  ,  "
                + TOWN_ID + "  ,  "
                + ACTIVE + "  "
                + "   );";
        /**
         * Sorts numerically by the integer key, as in TehsilTable. SELECT * returns id, uc_name,
         * town_id, active.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + ID + " ASC;";

    }

    /**
     * Registration table with two id columns: rowid, the integer key that the query sorts by, and
     * the untyped id.
     */
    public static class Mother_Reg_Table {


        public static final String TABLE_NAME = "tbl_mother_reg_table";

        public  static final String COLUMN_ID = "rowid";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String CNIC = "cnic";

        public static final String BLOOD_GROUP = "blood_group";
        public static final String DOB = "dob";
        public static final String AGE = "age";
        public static final String TEHSIL = "tehsil";
        public static final String PROVINCE = "province";
        public static final String DISTRICT = "district";
        public static final String ADDRESS = "address";
        public static final String VILLAGE = "village";
        public static final String UC = "uc";
        public static final String MARITAL_STATUS = "marital_status";
        public static final String RACE = "race";
        public static final String HUSBAND_NAME = "husband_name";
        public static final String HUSBAND_CNIC = "husband_cnic";

        public static final String PRIMARY_CONTACT = "primary_contact";
        public static final String SECONDARY_CONTACT = "secondary_contact";
        public static final String RELATION = "relation";

        /**
         * Untyped id column kept apart from rowid. It carries no uniqueness, so two rows may share
         * an id.
         */
        public static final String Id = "id";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn = "mrn";
        public static final String mother_image = "mother_image";
        public static final String lhw = "lhw";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        /**
         * lat and lng are the only columns here declared REAL, which gives them real affinity.
         * Binding the text "31.5" stores the number 31.5, while text that does not look numeric is
         * kept as text.
         */
        public static final String lat = "lat";
        public static final String lng = "lng";
        public static final String is_benificiary = "is_benificiary";
        public static final String refered_by = "refered_by";
        public static final String approximate = "approximate";

        /**
         * Creates rowid, then FIRST_NAME through RELATION in declaration order, then lat, lng and
         * id. The constants user_id, facility_id, reg_no, mrn, mother_image, lhw, date_created,
         * date_modified, is_benificiary, refered_by and approximate are not among the columns it
         * creates. IF NOT EXISTS leaves an existing table's columns as they are.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY,  "  +
                FIRST_NAME + "  " + ",  " +
                LAST_NAME + "  " + ",  " +
                CNIC + "  " + ",  " +
                BLOOD_GROUP + "  " + ",  " +
                DOB + "  " + ",  " +
                AGE + "  " + ",  " +
                TEHSIL + "  " + ",  " +
                PROVINCE + "  " + ",  " +
                DISTRICT + "  " + ",  " +
                ADDRESS + "  " + ",  " +
                VILLAGE + "  " + ",  " +
                UC + "  " + ",  " +
                MARITAL_STATUS + "  " + ",  " +
                RACE + "  " + ",  " +
                HUSBAND_NAME + "  " + ",  " +
                HUSBAND_CNIC + "  " + ",  " +
                PRIMARY_CONTACT + "  " + ",  " +
                SECONDARY_CONTACT + "  " + ",  " +
                RELATION + "  " + ",  " +
                lat + " REAL ,  " +
                lng + " REAL ,  " +
                Id + "  " + "  " +
                ");";
        /**
         * Sorts by the integer rowid key, so rows come back in insertion order unless callers
         * supply their own rowid values.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }

    /**
     * Table whose columns carry the generic names col_1 to col_11. The constants give each column
     * its meaning.
     */
    public static class BispInfoTable {


        public static final String TABLE_NAME = "bisp_data";

        public  static final String COLUMN_ID = "rowid";
        /**
         * The numbers in the column strings do not follow the order of the constants. SR_NO is
         * col_1, NAME is col_2, CNIC_NO is col_3, and the constant Col_1 holds col_9.
         */
        public static final String NAME = "col_2";
        public static final String AGE = "col_4";
        public static final String HEAD_NAME = "col_5";

        public static final String SR_NO = "col_1";
        public static final String HEAD_RELATION = "col_6";
        public static final String DISTRICT = "col_7";
        public static final String TEHSIL = "col_8";
        public static final String VILLAGE_NAME = "col_10";
        public static final String HEAD_ADDRESS = "col_11";
        public static final String CNIC_NO = "col_3";
        public static final String Col_1 = "col_9";
        public static final String Id = "id";

        /**
         * SELECT * returns rowid at index 0, then col_2, col_4, col_5, col_1, col_6, col_7, col_8,
         * col_9, col_10, col_11, col_3, and id at index 12. A cursor read by index must follow
         * this list, not the number in each column name.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY,  "  +
                NAME + "  " + ",  " +
                AGE + "  " + ",  " +
                HEAD_NAME + "  " + ",  " +
                SR_NO + "  " + ",  " +
                HEAD_RELATION + "  " + ",  " +
                DISTRICT + "  " + ",  " +
                TEHSIL + "  " + ",  " +
                Col_1 + "  " + ",  " +
                VILLAGE_NAME + "  " + ",  " +
                HEAD_ADDRESS + "  " + ",  " +
                CNIC_NO + "  " + ",  " +
                Id + "  " + "  " +
                ");";
        /**
         * Sorted by the integer rowid key, which gives numeric order.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }

    /**
     * Declares column names only, with no create or select statement, so code using this table
     * builds its own SQL from these constants. COLUMN_ID here is id, not rowid or CID.
     */
    public static class VisitInfoTable {

        public static final String TABLE_NAME = "visit_info_table";

        public  static final String COLUMN_ID = "id";
        public static final String MOTHER_NAME = "mother_name";
        public static final String CHILD_NAME = "child_name";
        public static final String CNIC = "cnic";


        public static final String father_name = "father_name";
        public static final String father_cnic = "father_cnic";
        public static final String mother_mrn = "mother_mrn";
        public static final String mrn_no = "mrn_no";

        public static final String contact_no = "contact_no";
        public static final String date_created = "date_created";
        public static final String reg_no = "reg_no";

        public static final String IS_BENEFICIARY = "is_beneficiary";
        public static final String LMP = "lmp";
        public static final String RELATION = "relation";
        public static final String DOB= "dob";
        public static final String name = "name";


    }

    /**
     * Its query writes id as a literal rather than using COLUMN_ID, so changing COLUMN_ID alone
     * would not change the sort column.
     */
    public static class visitConfirmTable {

        public static final String TABLE_NAME = "visit_confirm_table";
        public static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY id ASC;";

        public  static final String COLUMN_ID = "id";
        public static final String VISIT_NO = "visit_no";
        /**
         * The constants FROM and To map to the columns from_range and to_range. SQL text must use
         * the column strings, not the constant names.
         */
        public static final String FROM = "from_range";
        public static final String To = "to_range";
        public static final String FLAG = "flag";
    }

    /**
     * Holds a url and a json_object per row, keyed by id. Like VisitInfoTable, it declares no
     * create statement.
     */
    public static class UnSentRecordTable {

        public static final String TABLE_NAME = "un_sent_record_table";

        public  static final String COLUMN_ID = "id";
        public static final String URL = "url";
        public static final String JSON_OBJECT = "json_object";
        /**
         * Returns rows in ascending id order. When ids grow on each insert, the earliest row comes
         * first.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }

    /**
     * One of five reference tables: WHZHeightTable, WHZLengthTable, MAZTable, WAZTable and
     * HAZTable. They share the column strings l_field, m_field, s_field and gender, and differ
     * only in table name and key column, which here is height. None of the five declares a create
     * statement.
     */
    public static class WHZHeightTable {

        public static final String TABLE_NAME = "WHZ_height_table";

        public  static final String COLUMN_ID = "id";
        public static final String HEIGHT = "height";
        public static final String L_FIELD = "l_field";
        public static final String M_FIELD = "m_field";
        public static final String S_FIELD = "s_field";
        public static final String GENDER = "gender";

        /**
         * Orders by id, not by height or gender. A caller that needs rows for one gender, or
         * sorted by height, must filter or sort them itself.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }

    /**
     * Same columns as WHZHeightTable, with length in place of height.
     */
    public static class WHZLengthTable {

        public static final String TABLE_NAME = "WHZ_length_table";

        public  static final String COLUMN_ID = "id";
        public static final String LENGTH = "length";
        public static final String L_FIELD = "l_field";
        public static final String M_FIELD = "m_field";
        public static final String S_FIELD = "s_field";
        public static final String GENDER = "gender";

        /**
         * Sorting by id means the rows come back in stored order, whatever their length values.
         */
        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }
    /**
     * Keyed by month instead of a body measurement. Its other columns match the other reference
     * tables.
     */
    public static class MAZTable {

        public static final String TABLE_NAME = "MAZ_table";

        public  static final String COLUMN_ID = "id";
        public static final String MONTH = "month";
        public static final String L_FIELD = "l_field";
        public static final String M_FIELD = "m_field";
        public static final String S_FIELD = "s_field";
        public static final String GENDER = "gender";

        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }

    /**
     * The table name is WAZ. SQLite matches identifiers without regard to case, so waz in
     * hand-written SQL names the same table.
     */
    public static class WAZTable {

        public static final String TABLE_NAME = "WAZ";

        public  static final String COLUMN_ID = "id";
        public static final String MONTH = "month";
        public static final String L_FIELD = "l_field";
        public static final String M_FIELD = "m_field";
        public static final String S_FIELD = "s_field";
        public static final String GENDER = "gender";

        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }

    /**
     * Same shape as MAZTable and WAZTable, under the table name haz_table.
     */
    public static class HAZTable {

        public static final String TABLE_NAME = "haz_table";

        public  static final String COLUMN_ID = "id";
        public static final String MONTH = "month";
        public static final String L_FIELD = "l_field";
        public static final String M_FIELD = "m_field";
        public static final String S_FIELD = "s_field";
        public static final String GENDER = "gender";

        public  static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

    }
    /**
     * Package-private, with names only and no SQL of its own. It pairs a CID key name with a
     * separate id, as the package-private history and info tables below do.
     */
    static class PatientVitalsChild {

        static final String TABLE_NAME = "PatientVitalsChild";
        static final String COLUMN_ID = "CID";
        static final String Id = "id";


        static final String WEIGHT = "weight";
        static final String AGE = "age";
        static final String TEMP = "temp";
        static final String BP = "bp";
        static final String PULSE = "pulse";
        /**
         * The column string is FundalHT in mixed case. SQLite column names are case-insensitive,
         * so fundalht in SQL text finds the same column.
         */
        static final String FUNDAL_HT = "FundalHT";
        static final String FHR = "fhr";
        static final String HB = "hb";
        static final String MUAC = "muac";
        static final String BSR = "bsr";
        static final String USG = "usg";


    }
    /**
     * Package-private history table. Its SQL uses CID as the integer key and keeps id as a
     * separate untyped column.
     */
    static class PatientHistoryChild {


        static final String TABLE_NAME = "patientHistoryChild";
        static final String COLUMN_ID = "CID";
        static final String Id = "id";
        static final String PLACE_OF_BIRTH = "placeOfBirth";
        static final String BREAST_FED_WITHIN_ONE_HOUR = "breastFedWithinOneHour";
        static final String EXCLUSIVE_BREAST_FEED = "exclusiveBreastFeed";
        static final String COMPLEMENTARY_BREAST_FEED = "complementaryBreastFeed";
        static final String COMPLICATION_AS_NEW_BORN = "complicationAsNewBorn";
        static final String ILLNESS_HISTORY = "illnessHistory";
        /**
         * Sorts by the CID key, so rows come back in rowid order.
         */
        static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * Creates CID as the integer primary key, then the six history columns in declaration
         * order, and id last. SELECT * returns id at index 7.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "

                + PLACE_OF_BIRTH + "  " + ",  "
                + BREAST_FED_WITHIN_ONE_HOUR + "  " + ",  "
                + EXCLUSIVE_BREAST_FEED + "  " + ",  "
                + COMPLEMENTARY_BREAST_FEED + "  " + ",  "
                + COMPLICATION_AS_NEW_BORN + "  " + ",  "
                + ILLNESS_HISTORY + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * Follows the PatientHistoryChild pattern, with four history columns.
     */
    static class PatientHistoryMother {


        static final String TABLE_NAME = "patientHistoryMother";
        static final String COLUMN_ID = "CID";
        static final String Id = "id";

        static final String PAST_OBSTETRIC_HISTORY = "pastObstetricHistory";
        static final String MEDICAL_HISTORY_SURGERY = "medicalHistorySurgery";
        static final String LMP = "lmp";
        static final String TRIMESTER = "trimester";
        static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * Creates the columns in the order CID, pastObstetricHistory, medicalHistorySurgery, lmp,
         * trimester, id. SELECT * returns id at index 5.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "

                + PAST_OBSTETRIC_HISTORY + "  " + ",  "
                + MEDICAL_HISTORY_SURGERY + "  " + ",  "
                + LMP + "  " + ",  "
                + TRIMESTER + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * Package-private table of birth measures, sibling count and parent details, keyed by CID.
     */
    static class PersonalInfoChild {


        static final String TABLE_NAME = "personalInfoChild";
        static final String COLUMN_ID = "CID";
        static final String Id = "id";
        static final String BIRTH_WEIGHT = "birthWeight";
        static final String BIRTH_LENGTH = "birthLength";
        static final String BIRTH_CIR = "birthCir";
        static final String NO_OF_SIBS = "noOfSibs";
        static final String MOTHER_ALIVE = "motherAlive";
        static final String MOTHER_NAME = "motherName";
        static final String MOTHER_CNIC = "motherCNIC";
        static final String FATHER_NAME= "fatherName";
        static final String FATHER_CNIC = "fatherCNIC";
        static final String PRIMARY_MOBILE = "primaryMobile";
        static final String SECONDARY_MOBILE = "secondaryMobile";
        /**
         * Writes the table name as the literal personalInfoChild rather than using TABLE_NAME. The
         * two strings are equal now, but changing TABLE_NAME alone would leave this query pointing
         * at the old name.
         */
        static final String QUERY_SELECT_ALL = "SELECT * FROM " + "personalInfoChild" + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * Creates CID as the integer key, then birthWeight through secondaryMobile in declaration
         * order, and id last. SELECT * returns 13 columns, with id at index 12.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "

                + BIRTH_WEIGHT + "  " + ",  "
                + BIRTH_LENGTH + "  " + ",  "
                + BIRTH_CIR + "  " + ",  "
                + NO_OF_SIBS + "  " + ",  "
                + MOTHER_ALIVE + "  " + ",  "
                + MOTHER_NAME + "  " + ",  "
                + MOTHER_CNIC + "  " + ",  "
                + FATHER_NAME + "  " + ",  "
                + FATHER_CNIC + "  " + ",  "
                + PRIMARY_MOBILE + "  " + ",  "
                + SECONDARY_MOBILE + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * Package-private table keyed by CID, holding gravida, para, abortion, husband details and two
     * phone numbers.
     */
    static class PersonalInfoMother {


        static final String TABLE_NAME = "personalInfoMother";
        static final String COLUMN_ID = "CID";
        static final String Id = "id";
        static final String GRAVIDA = "gravida";
        static final String PARA = "para";
        static final String ABORTION = "abortion";
        static final String HUSBAND_NAME = "husbandName";
        static final String HUSBAND_CNIC = "husbandCNIC";
        static final String PRIMARY_NO = "primaryNo";
        static final String SECONDARY_NO = "secondaryNo";
        /**
         * Uses the literal personalInfoMother instead of TABLE_NAME, so both strings must be
         * changed together.
         */
        static final String QUERY_SELECT_ALL = "SELECT * FROM " + "personalInfoMother" + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * Creates the columns in the order CID, gravida, para, abortion, husbandName, husbandCNIC,
         * primaryNo, secondaryNo, id. That gives nine columns, with id at index 8.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "

                + GRAVIDA + "  " + ",  "
                + PARA + "  " + ",  "
                + ABORTION + "  " + ",  "
                + HUSBAND_NAME + "  " + ",  "
                + HUSBAND_CNIC + "  " + ",  "
                + PRIMARY_NO + "  " + ",  "
                + SECONDARY_NO + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * Package-private table keyed by CID. Its query uses TABLE_NAME rather than a literal.
     */
    static class DemoInfoChild {

        static final String TABLE_NAME = "DemoInfoChild";

        static final String COLUMN_ID = "CID";
        static final String Id = "id";

        static final String SEX = "sex";
        static final String REG_NO = "regNo";
        static final String MR_NO = "mrNo";
        static final String DOB = "dob";
        static final String AGE = "age";
        static final String MOTHER_NAME = "motherName";
        static final String UNION_COUNCIL = "unionCouncil";
        static final String ADDRESS = "address";
        static final String REFERRED_BY = "referredBy";
        static final String APPROXIMATE = "approximate";
        static final String NOT_KNOWN = "notKnown";


        static final String QUERY_SELECT_ALL = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * The create order differs from the constants. MOTHER_NAME is declared after AGE but
         * created after notKnown, so SELECT * returns CID, sex, regNo, mrNo, dob, age,
         * unionCouncil, address, referredBy, approximate, notKnown, motherName, id, with
         * motherName at index 11.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "

                + SEX + "  " + ",  "
                + REG_NO + "  " + ",  "
                + MR_NO + "  " + ",  "
                + DOB + "  " + ",  "
                + AGE + "  " + ",  "
                + UNION_COUNCIL + "  " + ",  "
                + ADDRESS + "  " + ",  "
                + REFERRED_BY + "  " + ",  "
                + APPROXIMATE + "  " + ",  "
                + NOT_KNOWN + "  " + ",  "
                + MOTHER_NAME + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * Package-private table keyed by CID. It holds the same identification columns as
     * DemoInfoChild, plus cnicNo, bloodGroup and height, and has no sex column.
     */
    static class DemoInfoMother {

        static final String TABLE_NAME = "DemoInfoMother";

        static final String COLUMN_ID = "CID";
        static final String Id = "id";

        static final String CNIC_NO = "cnicNo";
        static final String REG_NO = "regNo";
        static final String MR_NO = "mrNo";
        static final String DOB = "dob";
        static final String AGE = "age";
        static final String MOTHER_NAME = "motherName";
        static final String UNION_COUNCIL = "unionCouncil";
        static final String ADDRESS = "address";
        static final String REFERRED_BY = "referredBy";
        static final String APPROXIMATE = "approximate";
        static final String NOT_KNOWN = "notKnown";
        static final String BLOOD_GROUP = "bloodGroup";
        /**
         * The constant HEGIHT holds the column string height. SQL text uses the string, so the
         * constant's spelling has no effect on the table.
         */
        static final String HEGIHT = "height";


        /**
         * Uses the literal DemoInfoMother instead of TABLE_NAME, so both strings must be changed
         * together.
         */
        static final String QUERY_SELECT_ALL = "SELECT * FROM " + "DemoInfoMother" + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * Creates CID, cnicNo, regNo, mrNo, motherName, dob, age, unionCouncil, address, height,
         * bloodGroup, referredBy, approximate, notKnown, id. That gives 15 columns, with
         * motherName at index 4 and height before bloodGroup, unlike the declaration order.
         */
        static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "

                + CNIC_NO + "  " + ",  "
                + REG_NO + "  " + ",  "
                + MR_NO + "  " + ",  "
                + MOTHER_NAME + "  " + ",  "
                + DOB + "  " + ",  "
                + AGE + "  " + ",  "
                + UNION_COUNCIL + "  " + ",  "
                + ADDRESS + "  " + ",  "
                + HEGIHT + "  " + ",  "
                + BLOOD_GROUP + "  " + ",  "
                + REFERRED_BY + "  " + ",  "
                + APPROXIMATE + "  " + ",  "
                + NOT_KNOWN + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * The table name is cnic and its one data column is CNIC_NO in upper case. SQLite ignores case
     * in column names.
     */
    public static class CNICTable {


        public static final String TABLE_NAME = "cnic";
        public static final String COLUMN_ID = "CID";
        public static final String Id = "id";

        public static final String CNIC_NO = "CNIC_NO";

        /**
         * Uses the literal cnic instead of TABLE_NAME, so both strings must be changed together.
         */
        public static final String QUERY_SELECT_ALL = "SELECT * FROM " + "cnic" + " ORDER BY "
                + COLUMN_ID + " ASC;";

        /**
         * Creates three columns: CID as the integer key at index 0, CNIC_NO at index 1 and id at
         * index 2.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_ID +
                " INTEGER PRIMARY KEY,  "
                + CNIC_NO + "  " + ",  "
                + Id + "  " + "  "
                + ");";


    }
    /**
     * Names only. The constants are named in lower case, the same as their column strings, and no
     * CID key name is given.
     */
    public static class CaseResetTable {


        public static final String TABLE_NAME = "tbl_case_reset";
        public static final String id = "id";
        public static final String user_id = "user_id";
        public static final String user_name= "user_name";
        public static final String facility_id = "facility_id";
        public static final String creation_date = "creation_date";
    }

    /**
     * Names only. Its identifying columns user_id, facility_id, reg_no, mrn_no and cnic, and its
     * trailing date_created, date_modified, lat and lng, recur in later classes such as
     * MotherImmunizationTable and MotherMedicalHistoryTable.
     */
    public static class Mother_Past_Medical_History {


        public static final String TABLE_NAME = "mother_past_medical_history";
        public static final String id = "id";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String cnic = "cnic";

        public static final String diabetes_melitus = "diabetes_melitus";
        public static final String hyper_tension = "hyper_tension";
        public static final String heart_disease = "heart_disease";
        public static final String hepatitis = "hepatitis";
        public static final String tuber_culosis = "tuber_culosis";
        public static final String asthema = "asthema";
        public static final String epilepsy = "epilepsy";
        public static final String drug_allergy = "drug_allergy";
        public static final String other = "other";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * TABLE_NAME is mother_obstatric_history, which differs from the class name. SQL sees only the
     * string.
     */
    public static class Mother_Past_Obstatric_History {


        public static final String TABLE_NAME = "mother_obstatric_history";
        public static final String id = "id";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String cnic = "cnic";

        public static final String pregnancy = "pregnancy";
        public static final String year = "year";
        public static final String natal = "natal";
        public static final String post_natal = "post_natal";
        public static final String mode_of_delivery = "mode_of_delivery";
        public static final String outcome = "outcome";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Names only. A record carries mrn_no and birth_reg_no, and no constant here is marked as a
     * key, because no create statement is declared.
     */
    public static class BirthRegTable {


        public static final String TABLE_NAME = "tbl_birth_reg_cert";
        public static final String user_id = "user_id";
        public static final String name = "name";
        public static final String mother_name = "mother_name";
        public static final String cnic = "cnic";


        public static final String facility_id = "facility_id";
        public static final String child_name = "child_name";
        public static final String father_name= "father_name";
        public static final String mother_cnic = "mother_cnic";
        public static final String mrn_no = "mrn_no";

        public static final String age = "age";
        public static final String dob = "dob";
        public static final String birth_reg_no = "birth_reg_no";
        public static final String gender = "gender";
        public static final String card_image = "card_image";


        public static final String child_image = "child_image";
        public static final String mother_image= "mother_image";
        public static final String father_cnic = "father_cnic";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";


        public static final String lat = "lat";
        public static final String lng = "lng";


    }

    /**
     * Names only. Beside the child's own identifiers it holds mother_mrn, and its place columns
     * province, district, tehsil, uc and village are plain strings with no link to the lookup
     * tables above.
     */
    public static class ChildRegistrationTable {


        public static final String TABLE_NAME = "tbl_child_reg";
        public static final String user_id = "user_id";
        public static final String reg_no = "reg_no";
        public static final String facility_id = "facility_id";
        public static final String mrn_no = "mrn_no";
        public static final String first_name = "first_name";


        public static final String last_name = "last_name";
        public static final String dob = "dob";
        public static final String age= "age";
        public static final String approximate = "approximate";
        public static final String gender = "gender";
        public static final String father_name = "father_name";
        public static final String father_cnic= "father_cnic";
        public static final String mother_name = "mother_name";
        public static final String mother_cnic = "mother_cnic";

        public static final String mother_mrn = "mother_mrn";
        public static final String lhw = "lhw";
        public static final String date_created = "date_created";
        public static final String child_image = "child_image";
        public static final String date_modified = "date_modified";


        public static final String lat = "lat";
        public static final String lng = "lng";
        public static final String no_of_sibs = "no_of_sibs";
        public static final String place_of_birth= "place_of_birth";
        public static final String primary_contact = "primary_contact";
        public static final String refered_by = "refered_by";
        public static final String province = "province";

        public static final String district = "district";
        public static final String tehsil = "tehsil";
        public static final String uc= "uc";
        public static final String village = "village";
        public static final String address = "address";
        public static final String mother_alive = "mother_alive";


    }

    /**
     * Names only. The waz, whz, maz and haz columns are plain columns of this table, and nothing
     * here links them to WAZTable or the other reference tables.
     */
    public static class ChildVitalsTable {


        public static final String TABLE_NAME = "child_vital_tbl";
        public static final String user_id = "user_id";
        public static final String reg_no = "reg_no";
        public static final String facility_id = "facility_id";
        public static final String mrn_no = "mrn_no";
        public static final String name = "name";


        public static final String age = "age";
        public static final String cnic = "cnic";
        public static final String recumbent= "recumbent";
        public static final String standing = "standing";
        public static final String length = "length";
        public static final String height = "height";
        public static final String child_image= "child_image";
        public static final String mother_image = "mother_image";
        public static final String visit_date = "visit_date";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";


        public static final String lat = "lat";
        public static final String lng = "lng";
        public static final String temp = "temp";
        public static final String pulse= "pulse";
        public static final String muac = "muac";
        public static final String waz = "waz";
        public static final String whz = "whz";

        public static final String maz = "maz";
        public static final String haz = "haz";
        public static final String birth_weight= "birth_weight";
        public static final String birth_length = "birth_length";
        public static final String birth_head_cir = "birth_head_cir";


    }

    /**
     * Names only. Unlike ChildVitalsTable it has no reg_no column, so mrn_no and cnic are its
     * identifying fields.
     */
    public static class ChildClinicalExamTable {


        public static final String TABLE_NAME = "child_clinical_exam_tbl";
        public static final String user_id = "user_id";
        public static final String mrn_no = "mrn_no";
        public static final String facility_id = "facility_id";
        public static final String name = "name";
        public static final String child_image = "child_image";


        public static final String mother_image = "mother_image";
        public static final String cnic = "cnic";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";


        public static final String lng = "lng";
        public static final String cough = "cough";
        public static final String diarrhea= "diarrhea";
        public static final String vomiting = "vomiting";
        public static final String oedema = "oedema";



        public static final String appitite = "appitite";
        public static final String other_comp = "other_comp";

    }
    /**
     * Uses mrn rather than mrn_no, and mob_created and mob_updated rather than date_created and
     * date_modified. Code shared with other tables must use these constants rather than those of
     * another class.
     */
    public static class ChildHistoryTable {

        public static final String TABLE_NAME = "child_med_history_tbl";
        public static final String user_id = "user_id";
        public static final String mrn = "mrn";
        public static final String facility_id = "facility_id";
        public static final String cnic = "cnic";
        public static final String reg_no = "reg_no";



        public static final String child_image = "child_image";
        public static final String mother_image = "mother_image";
        public static final String breast_fed_within_one_hour = "breast_fed_within_one_hour";


        public static final String exclusive_breast_fed_for_six_months = "exclusive_breast_fed_for_six_months";
        public static final String complimentary_breast_fed_for_six_months = "complimentary_breast_fed_for_six_months";
        public static final String birth_weight= "birth_weight";
        public static final String birth_height = "birth_height";
        public static final String birth_head_cir = "birth_head_cir";


        public static final String other_complication = "other_complication";
        public static final String illness_history = "illness_history";
        public static final String lat = "lat";
        public static final String lng = "lng";

        public static final String mob_created = "mob_created";
        public static final String mob_updated = "mob_updated";


    }


    /**
     * Names only, with one column per dose, from bcg through ipv, beside the shared identifying
     * and location columns.
     */
    public static class ChildImmuneTable {


        public static final String TABLE_NAME = "child_immune_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String name = "name";


        public static final String child_image = "child_image";
        public static final String cnic = "cnic";
        public static final String mother_image = "mother_image";
        public static final String card_image = "card_image";
        public static final String bcg = "bcg";


        public static final String opv_0 = "opv_0";
        public static final String opv_1 = "opv_1";
        public static final String opv_2= "opv_2";
        public static final String opv_3 = "opv_3";
        public static final String penta_1 = "penta_1";
        public static final String penta_2 = "penta_2";
        public static final String penta_3 = "penta_3";
        public static final String measles = "measles";
        public static final String measles_1 = "measles_1";
        public static final String pneumo_1 = "pneumo_1";
        public static final String pneumo_2 = "pneumo_2";
        public static final String pneumo_3 = "pneumo_3";
        public static final String ipv = "ipv";



        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Names only. The column here is albumin, while MotherVitalsTable spells its column albunium,
     * so code that copies between the two must map the names.
     */
    public static class MotherClinicalExaminationTable {


        public static final String TABLE_NAME = "clinical_exam_mother_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";


        public static final String mother_image = "mother_image";
        public static final String cnic = "cnic";
        public static final String weight_gain = "weight_gain";
        public static final String glucose = "glucose";
        public static final String albumin = "albumin";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String other_complications = "other_complications";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * The facility column string is faclility_id and the visit date is visti_date. Queries against
     * this table must use these constants, not facility_id from another class.
     */
    public static class MotherVitalsTable {


        public static final String TABLE_NAME = "mother_vitals_table";
        public static final String COLUMN_ID = "CID";
        public static final String user_id = "user_id";
        public static final String faclility_id = "faclility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn = "mrn";
        public static final String mother_image = "mother_image";
        public static final String cnic = "cnic";

        public static final String age = "age";
        public static final String visti_date = "visti_date";
        public static final String weight = "weight";
        public static final String height = "height";
        public static final String bmi = "bmi";
        public static final String weight_gain = "weight_gain";
        public static final String muac = "muac";

        public static final String temp = "temp";
        public static final String pulse = "pulse";
        public static final String systolic_bp = "systolic_bp";
        public static final String diastolic_bp = "diastolic_bp";
        public static final String fundle_ht = "fundle_ht";
        public static final String fhr = "fhr";

        public static final String hb = "hb";
        public static final String bsr_fasting = "bsr_fasting";
        public static final String bsr_random = "bsr_random";
        public static final String glucose = "glucose";
        public static final String albunium = "albunium";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Names only, holding tt1, tt2 and tt_plus beside card_image and the shared identifying and
     * location columns.
     */
    public static class MotherImmunizationTable {


        public static final String TABLE_NAME = "mother_immune_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";


        public static final String mother_image = "mother_image";
        public static final String cnic = "cnic";
        public static final String card_image = "card_image";
        public static final String tt1 = "tt1";
        public static final String tt2 = "tt2";

        public static final String tt_plus = "tt_plus";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Names only, holding lmp, edd, trimester, gravida, abortion and para for a mother identified
     * by reg_no and mrn_no.
     */
    public static class MotherMedicalHistoryTable {


        public static final String TABLE_NAME = "mother_medical_history_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";

        public static final String mother_image = "mother_image";
        public static final String cnic = "cnic";
        public static final String lmp = "lmp";
        public static final String edd = "edd";
        public static final String trimester = "trimester";

        public static final String gravida = "gravida";
        public static final String abortion = "abortion";
        public static final String para = "para";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Names only, describing a delivery recorded elsewhere: place, city, district, delivery type,
     * the baby's measures and condition, and whether the delivery was through sba.
     */
    public static class MotherOtherThanPublicSectorTable {


        public static final String TABLE_NAME = "mother_other_than_public_sct_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String mother_image = "mother_image";

        public static final String cnic = "cnic";
        public static final String card_image = "card_image";
        public static final String name_of_plc = "name_of_plc";
        public static final String city = "city";
        public static final String delivery_date = "delivery_date";

        public static final String district = "district";
        public static final String type_of_delivery = "type_of_delivery";

        public static final String delivery_through_sba = "delivery_through_sba";
        public static final String name_of_sba = "name_of_sba";
        public static final String new_born_comp = "new_born_comp";

        public static final String baby_gender = "baby_gender";
        public static final String birth_weight = "birth_weight";
        public static final String birth_length = "birth_length";
        public static final String baby_cond = "baby_cond";

        public static final String plc_of_dev = "plc_of_dev";
        public static final String baby  = "baby";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }


    /**
     * Names only. It shares admission_date, time and pregnancy_week with the first-stage,
     * second-stage and post-partum tables that follow.
     */
    public static class MotherNewBornTable {


        public static final String TABLE_NAME = "mother_maternal_new_born_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String mother_image = "mother_image";
        public static final String pregnancy_week = "pregnancy_week";
        public static final String cnic = "cnic";
        public static final String admission_date = "admission_date";
        public static final String time = "time";

        public static final String phy_exam = "phy_exam";
        public static final String examin_prenium = "examin_prenium";
        public static final String any_conj_abnor = "any_conj_abnor";
        public static final String chlor_on_cord = "chlor_on_cord";
        public static final String inj_vitamin_k = "inj_vitamin_k";

        public static final String oral = "oral";
        public static final String well_contracted_utrus = "well_contracted_utrus";
        public static final String discharge_after_8_hours = "discharge_after_8_hours";
        public static final String time_left_to_dischage = "time_left_to_dischage";
        public static final String observe_brest_feeding = "observe_brest_feeding";


        public static final String advice_exlusive_brest_feeding = "advice_exlusive_brest_feeding";
        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }
    /**
     * Names only, with inj_oxytocin and two placenta columns beside the shared admission and
     * identifying columns.
     */
    public static class MotherSecondStageTable {


        public static final String TABLE_NAME = "mother_second_stage_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";

        public static final String mother_image = "mother_image";
        public static final String cnic = "cnic";
        public static final String admission_date = "admission_date";
        public static final String time = "time";
        public static final String inj_oxytocin = "inj_oxytocin";

        public static final String placenta_mem = "placenta_mem";
        public static final String placenta_intact = "placenta_intact";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }


    /**
     * Names only. Amniotic_fluid starts with a capital letter, which SQLite ignores in column
     * names. Blood pressure is split into systolic_bp and diastolic_bp here.
     */
    public static class MotherFirstStageTable {


        public static final String TABLE_NAME = "mother_first_stage_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String mother_image = "mother_image";

        public static final String pregnancy_week = "pregnancy_week";
        public static final String cnic = "cnic";
        public static final String admission_date = "admission_date";
        public static final String time = "time";
        public static final String pulse = "pulse";

        public static final String fetal_movement = "fetal_movement";
        public static final String systolic_bp = "systolic_bp";
        public static final String diastolic_bp = "diastolic_bp";
        public static final String temp = "temp";
        public static final String membrane = "membrane";

        public static final String Amniotic_fluid = "Amniotic_fluid";
        public static final String cervical_dialation = "cervical_dialation";
        public static final String fundle_ht = "fundle_ht";
        public static final String usg = "usg";


        public static final String fhr = "fhr";
        public static final String hb = "hb";
        public static final String muac = "muac";
        public static final String bsr_fasting = "bsr_fasting";
        public static final String bsr_random = "bsr_random";



        public static final String height = "height";
        public static final String weight = "weight";
        public static final String bmi = "bmi";


        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Uses systolic and diastolic without the _bp suffix and fund_ht instead of fundle_ht, so code
     * shared with MotherFirstStageTable or MotherVitalsTable must map these names.
     */
    public static class MotherPostPartum {

        public static final String TABLE_NAME = "mother_post_partum_tbl";
        public static final String user_id = "user_id";
        public static final String facility_id = "facility_id";
        public static final String reg_no = "reg_no";
        public static final String mrn_no = "mrn_no";
        public static final String mother_image = "mother_image";

        public static final String pregnancy_week = "pregnancy_week";
        public static final String cnic = "cnic";
        public static final String admission_date = "admission_date";
        public static final String time = "time";
        public static final String pulse = "pulse";

        public static final String systolic = "systolic";
        public static final String diastolic = "diastolic";

        public static final String fund_ht = "fund_ht";

        public static final String temp = "temp";
        public static final String bleeding = "bleeding";
        public static final String urine_passed = "urine_passed";
        public static final String monitor = "monitor";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";
        public static final String lat = "lat";
        public static final String lng = "lng";

    }

    /**
     * Names only. It holds birth outcome and baby details, with paired columns for the first and
     * fifth minute.
     */
    public static class MotherDeliveryNotes {


        public static final String TABLE_NAME = "mother_delivery_notes_tbl ";
        public static final String user_id = "user_id";
        public static final String reg_no = "reg_no";
        public static final String facility_id = "facility_id";
        public static final String d_t_birth = "d_t_birth";
        public static final String mrn_no = "mrn_no";

        public static final String mother_image = "mother_image";


        public static final String baby = "baby";
        public static final String pregnancy_week = "pregnancy_week";
        public static final String cnic = "cnic";
        public static final String mod_of_dev = "mod_of_dev";
        public static final String time = "time";


        public static final String outcome= "outcome";
        public static final String resus_prov = "resus_prov";
        public static final String breast_feeding_time = "breast_feeding_time";
        public static final String baby_cond = "baby_cond";
        /**
         * Five measures come in _1 and _5 pairs, and minute_1 and minute_5 follow them. Two of the
         * _5 strings are spelled respiraton_5 and appreaance_5, so SQL text must use the constants
         * rather than retype the names.
         */
        public static final String pulse_1 = "pulse_1";

        public static final String pulse_5 = "pulse_5";
        public static final String respiratory_1 = "respiratory_1";
        public static final String respiraton_5 = "respiraton_5";
        public static final String grimace_1 = "grimace_1";
        public static final String grimace_5 = "grimace_5";

        public static final String activity_1= "activity_1";
        public static final String activity_5 = "activity_5";
        public static final String appearance_1 = "appearance_1";
        public static final String appreaance_5 = "appreaance_5";
        public static final String minute_1 = "minute_1";

        public static final String minute_5 = "minute_5";
        public static final String gender = "gender";
        public static final String admission_date = "admission_date";

        public static final String date_created = "date_created";
        public static final String date_modified = "date_modified";

        public static final String lat = "lat";
        public static final String lng = "lng";
    }

}
