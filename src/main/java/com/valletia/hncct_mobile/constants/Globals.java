/*
 * Holds the app's shared constants and process-wide mutable state as static members of one class.
 * It covers date and time pattern strings in the letter syntax of Java's SimpleDateFormat, key
 * strings for screen arguments, request parameters, JSON bodies and preferences, URL path
 * fragments, and integer request and response codes. It also keeps fields such as CHILD_ID, MRN_No
 * and RegNo that carry the identifiers of the record currently in use from one screen to the next.
 * Its only logic is getMimeType: it encodes spaces in a URL, takes the extension through fileExt
 * and looks it up in Android's MimeTypeMap. Non-final static fields are shared by every caller in
 * the process and return to their initial values only when the class is loaded again, for example
 * after the process restarts.
 */
package com.valletia.hncct_mobile.constants;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Every member is static, so callers reach each one as Globals.NAME or Globals.Nested.NAME and
 * never need an instance.
 */
public class Globals {

	public static String TAG = "Child Labor Logs";
	/**
	 * Java names are case-sensitive, so this field and DOB_FORMAT_3 further down are two separate
	 * patterns. This one uses the abbreviated month name MMM and the 24-hour HH.
	 */
	public static String DOB_Format_3 = "dd MMM yyyy, HH:mm";
	public  static String APP_STORAGE_PATH = "/com.PITB.ChildLabor/images/";
	public static String TEMP_IMAGE_FILE = "/temp.jpg";
	public static File TEMP_IMG_PATH = new File("");
    public static String USER_NAME = "admin";
    public static String PASSWORD = "12345";
	/**
	 * Starts at 0 and, being static and non-final, holds one selection for the whole process. Any
	 * screen that writes it changes what every other reader sees.
	 */
	public static int MENU_SELECTED_INDEX = 0;
	public static String AppName = "Child_Labour";

	/**
	 * These fields start as false or as empty strings rather than null. A reader should test for
	 * the empty value to tell whether anything has been set yet.
	 */
	public static boolean isBenificiery = false;
	public static boolean isMother = false;
	public static String RELATION = "";
	public static String CHILD_ID = "";
	public static String MRN_No = "";
	public static String MRN_No_Mother = "";
	public static String RegNo = "";
	public static String childName = "";


	public static boolean Edit = false;
	/**
	 * Unlike its neighbours it has no initializer, so it holds null until assigned. A reader must
	 * check for null before calling String methods on it.
	 */
	public static String CNIC;
	
	/**
	 * Final, unlike most patterns here, and the same pattern as TIME_DATE_FORMAT. hh gives a
	 * 12-hour clock and aa the am/pm marker, so fourteen hours and five minutes formats as 02:05
	 * PM in an English locale.
	 */
	public static final String REQUIRED_TIME_FORMAT = "hh:mm aa";

	/**
	 * In this syntax MM is the month and mm the minutes. These patterns differ only in field order
	 * and separator, so a string has to be parsed with the same pattern that wrote it.
	 */
	public static String DOB_FORMAT_1 = "yyyy-MM-dd";
	public static String DOB_FORMAT_4 = "MM-dd-yyyy";
	public static String DOB_FORMAT_5 = "dd-MM-yyyy";
	public static String DOB_FORMAT_2 = "dd/MM/yyyy";
    public static String DOB_FORMAT_6 = "yyyy/MM/dd";
    /**
     * Adds the 12-hour time and the am/pm marker to the day/month/year layout of DOB_FORMAT_2,
     * joined by a hyphen.
     */
    public static String DOB_FORMAT_3 = "dd/MM/yyyy-hh:mm:ss a";
    /**
     * The quoted 'T' is a literal character between the date and the time. HH makes the time
     * 24-hour, and no time zone field is included.
     */
    public static String WEB_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static String WEB_DATE_FORMAT1 = "yyyy-MM-dd hh:mm:ss";
    /**
     * Same layout as WEB_DATE_FORMAT1 plus a trailing am/pm marker, so only this one of the two
     * records whether a 12-hour time is morning or afternoon.
     */
    public static String WEB_DATE_FORMAT2 = "yyyy-MM-dd hh:mm:ss a";

	/**
	 * EEEE writes the full weekday name, and aa writes the am/pm marker after the 12-hour time.
	 */
	public static String COMPLETE_DATE_FORMAT_1 = "dd MMM yyyy, EEEE hh:mm aa";
	/**
	 * Produces fourteen digits with no separators on a 24-hour clock. With four-digit years,
	 * sorting these strings as text also sorts them by time.
	 */
	public static String DATE_FORMAT = "yyyyMMddHHmmss";

	public static String DATE_FORMAT_1 = "MM/dd/yy HH:mm";
	public static String COMPLETE_DATE_FORMAT = "EEEE d MMMM yyyy";
	public static String MONTH_DATE_FORMAT = "dd MMM yyyy";
	public static String MONTH_DATE_FORMAT_1 = "MMMM yyyy";
	public static String TIME_DATE_FORMAT = "hh:mm aa";
	/**
	 * Both time patterns use the 12-hour hh without a marker. A formatted value cannot show
	 * whether the time is before or after noon.
	 */
	public static String TIME_FORMAT = "hh:mm:ss";
	public static String TIME_FORMAT_1 = "hh:mm";
	public static String MONTH_DATE_FORMAT_2 = "MMMM dd yyyy";


	/**
	 * The first class matches one digit and the second matches 9 to 14 more, so a full match needs
	 * 10 to 15 digits and nothing else. For example, 0123456789 (ten digits) matches, while
	 * 012345678 (nine digits) or any string containing a plus sign or a space does not.
	 */
	public static String MOBILE_PATTERN = "[0-9][0-9]{9,14}";



	
	/**
	 * Start empty and are shared by every screen in the process, so a value left by one record
	 * stays until something overwrites it.
	 */
	public static String imageUrl = "";
	public static String imageChildUrl = "";
	public static String imageMotherUrl = "";


    /**
     * Inside Globals, the simple name Locale refers to this nested class and hides
     * java.util.Locale. Code here needs the full name to reach the platform type.
     */
    public static class Locale {
        /**
         * Two-letter language codes in the ISO 639-1 form.
         */
        public static String arLocale = "ar";
        public static String enLocale = "en";
    }

    /**
     * Key strings whose values mix upper and lower case. Lookups are case-sensitive, so
     * Arguments.CNIC ("CNIC") and Params.CNIC ("cnic") are different keys.
     */
    public static class Arguments {

        /**
         * The only non-final key in Arguments. It is not a constant expression, so unlike its
         * final neighbours it cannot be a case label in a switch.
         */
        public static String ADD_CHILD_TO_MOTHER = "add_child_to_mother";

        public static final String CHILD_REGISTRATION = "child_registration";
        public static final String FACILITY_ID = "facility_id";
        public static final String INFO = "info";
        public static final String IMAGE = "image";

        public static final String USER_ID = "user_id";
        /**
         * Inside Arguments this name hides the outer Globals.USER_NAME. Callers outside must write
         * Globals.Arguments.USER_NAME to get this key rather than the outer field.
         */
        public static final String USER_NAME = "user_name";
        public static final String DATE_CREATED = "date_created";

        public static final String NEW_USERS = "NEW_USERS";
        public static final String VISIT_CONFIRMATION = "visit_confirmation";
        public static final String EDIT_PROFILE = "EDIT_PROFILE";
        public static final String VISIT_CONFIRMATION_CHILD = "VISIT_CONFIRMATION_CHILD";
        public static final String OTHER_OPTIONS = "other_options";
        public static final String BENEFICIARY = "BENEFICIARY";
        public static final String MOTHER_ARG = "MOTHER_ARG";
        public static final String DEMOGRAPHICS_INFO_MOTHER_ARG = "DEMOGRAPHICS_INFO_MOTHER_ARG";
        public static final String PERSONAL_INFO_MOTHER_ARG = "PERSONAL_INFO_MOTHER_ARG";
        public static final String MOTHER_NAME = "MOTHER_NAME";
        public static final String FATHER_NAME = "FATHER_NAME";
        public static final String PATIENT_HISTORY_ARG = "PATIENT_HISTORY_ARG";
        public static final String IMAGE_MOTHER = "IMAGE_MOTHER";
        public static final String IMAGE_CHILD = "IMAGE_CHILD";
        public static final String FATHER_CNIC = "FATHER_CNIC";
        public static final String CNIC = "CNIC";
        public static final String UNION_COUNCIL = "UNION_COUNCIL";

        public static final String ACTIVITY = "ACTIVITY";
        public static final String IS_EDIT_PROF = "";


        public static final String CHILD = "CHILD";
        public static final String ADDRESS = "ADDRESS";
        public static final String AGE = "AGE";
        /**
         * The constant names run the words together, but the values are lower-case snake case.
         * They also differ from Params.APGAR_ONE_MINUTE ("apgar_one_minute"), so the two classes
         * do not give the same key.
         */
        public static final String APGARSCOREONEMINUTE = "apgar_score_one_minute";
        public static final String APGARSCOREFIVEMINUTE = "apgar_score_five_minute";
        public static final String GRIMACE = "GRIMACE";
        public static final String APPROXIMATE = "APPROXIMATE";
        public static final String BLOOD_GROUP = "BLOOD_GROUP";
        public static final String DOB = "DOB";
        public static final String MR_NO = "MR_NO";
        public static final String REG_NO = "REG_NO";
        public static final String NOT_KNOWN = "NOT_KNOWN";
        public static final String PULSE = "PULSE";
        public static final String RESPIRATORY = "RESPIRATORY";
        public static final String HB = "HB";
        /**
         * Lower-case value, unlike most keys in this class. The key is the value as written here,
         * not the constant name.
         */
        public static final String WEIGHT = "weight";
        public static final String APPEARANCE = "APPEARANCE";
        public static final String MUAC = "muac";
        public static final String HEIGHT = "HEIGHT";
        public static final String TYPE = "type";
        public static final String REFERRED_BY = "REFERRED_BY";
        public static final String DIASTOLIC_BP = "diastolic_bp";
        public static final String SYSTOLIC_BP = "systolic_bp";

        public static final String VISITOR_INFO = "visitor_info";
        public static final String VITAL_TIME_STAMP = "vital_time_stamp";

    }



	/**
	 * The single instance of LockingObject. Its private constructor stops code outside Globals
	 * from making another, so code that synchronizes on Globals.lock always shares this one
	 * monitor.
	 */
	public static final LockingObject lock = new LockingObject();

	/**
	 * The result is null both when fileExt finds no extension and when MimeTypeMap has no type for
	 * it. Example: "scan 1.JPG?v=2" becomes "scan%201.JPG?v=2", the extension comes out as "jpg",
	 * and the lookup uses that. url must not be null because replace is called on it directly.
	 */
	public static String getMimeType(String url) {
		String type = null;
		// Spaces are encoded first so that fileExt's cut at '%' also cuts at a space after the
		// dot. For example, "photo.jpg copy" becomes "photo.jpg%20copy", which yields "jpg".
		url = url.replace(" ", "%20");
		String extension = fileExt(url);
		// The MimeTypeMap singleton is only reached when an extension exists. A URL without a dot
		// returns null straight away.
		if (extension != null) {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			type = mime.getMimeTypeFromExtension(extension);
		}
		return type;
	}

	/* fileExt used to return the extension of a file */
	public static String fileExt(String url) {
		// Only the text before the first '?' is kept, so a dot inside a query string is never
		// taken as the extension. For example, "a.png?v=1.5" is cut to "a.png".
		if (url.contains("?")) {
			url = url.substring(0, url.indexOf("?"));
		}
		// With no dot anywhere, for example "README", there is no extension and null is returned.
		if (url.lastIndexOf(".") == -1) {
			return null;
		} else {
			// Uses the last dot, so "archive.tar.gz" gives "gz". A name ending in a dot gives an
			// empty extension, not null.
			String ext = url.substring(url.lastIndexOf(".") + 1);
			// Cuts at the first '%'. Together with the space encoding in getMimeType, this drops
			// anything after a space or another encoded character.
			if (ext.contains("%")) {
				ext = ext.substring(0, ext.indexOf("%"));
			}
			// Anything after a slash is dropped, so a dot in an earlier path segment cannot carry
			// the rest of the path into the extension.
			if (ext.contains("/")) {
				ext = ext.substring(0, ext.indexOf("/"));
			}
			// Lower-casing makes "JPG" and "jpg" return the same string, so callers get one
			// consistent form for the lookup.
			return ext.toLowerCase();
		}
	}

    /**
     * Has no fields or methods. It exists only as an object whose monitor callers can lock, and
     * only Globals can create one.
     */
    public static class LockingObject {
        private LockingObject() {}
    }

    public static class PrefConstants {
        /**
         * Non-final, so a write here changes the name that every later reader uses.
         */
        public static String APP_PREFS = "attendance_system_prefs";
    }

    public static class ControlFlags {
        /**
         * Starts false and can be switched at runtime. The change lasts only while the class stays
         * loaded.
         */
        public static boolean IS_GREY_SCALE = false;
    }
    public static final String KEY_PREF_USER = "key_pref_user";
    public static final String FILE_PREF_USER = "file_pref_user";
    public static final String KEY_PREF_FIRSTTIME = "key_pref_firstTime";
    public static final String KEY_PREF_LANGUAGE = "key_pref_language";
    public static final String LISTING_BOOLEAN = "listing_boolean";

    /**
     * Four digits on a 24-hour clock with no separator, so quarter past two in the afternoon is
     * 1415.
     */
    public static final String CURRENT_TIME_FORMAT = "HHmm";

    /**
     * Ends with the id query key, so the package name goes directly after it with nothing in
     * between.
     */
    public static final String GOOGLE_PLAY_APP_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Kept as a width and height pair in the same integer units. A change to one usually goes with
     * the other.
     */
    public static final int IMAGE_WIDTH = 279;
    public static final int IMAGE_HIGHT = 243;


    /**
     * Holds the server address and the path and query pieces used with it.
     */
    public static class APIs {
        public static class ParamKeys {

            /**
             * Some fragments end in a slash, some in '?' or '=', and some in neither, so each must
             * be joined exactly as written.
             */
            public static String CHILD_DATA = "child_data/";

            public static String IMEI = "imei";
            public static String TYPE = "type";

            public static String DEVICE = "device/";
            public static String MOTHER_DATA = "mother_data";

            public static String CHILD_REG_INFO = "child_reg_info";
            public static String CHILD_VITALS = "child_vitals";
            public static String CHILD_HISTORY = "child_history";
            public static String IMMUNIZATION_CHILD = "immunization_child";
            public static String CLINICAL_EXAM_CHILD = "clinical_exam_child";
            /**
             * Ends in '?', so it opens a query string. The fragments below that end in '=' are the
             * key prefixes that follow it, such as "name=" plus a value.
             */
            public static String CNIC = "cnic_content?";
            public static String facility_id = "facility_id=";
            public static String name = "name=";
            public static String cnic = "cnic=";
            public static String reg = "reg=";
            public static String mrn = "mrn=";
            public static String contact = "contact=";

            public static String MOTHER_VITAL = "mother_vital";
            public static String MOTHER_MEDICAL_HISTORY = "mother_medical_history/";
            /**
             * The GET_ fragments begin with a content path and end in a slash, so whatever follows
             * is a further path segment.
             */
            public static String GET_VITALS_LIST_DATA = "mother_content/mother_vital/";
            public static String GET_MOTHER_MEDICAL_LIST_DATA = "mother_content/mother_history/";
            public static String MOTHER_CLINICAL_EXAM = "mother_clinical_exam";
            public static String MOTHER_IMMUNIZATION = "mother_immunization";
            public static String FIRST_STAGE_LABOUR = "mother_first_stage_labour";
            public static String SECOND_STAGE_LABOUR = "mother_second_stage_labour";
            public static String DELIVERY_NOTES = "mother_delivery_notes_assesment";
            public static String MOTHER_MATERNAL = "mother_maternal";
            public static String POST_PARTUM_EXAMINATION = "post_partum_examination";
            public static String OTHER_THAN_PUBLIC_SECTOR = "other_than_public_sector";
            public static String GET_CHILD_DATA = "mother_content/child_data/";
            public static String BIRTH_CERTIFICATE_REGISTRATION = "birth_certificate_registration";
            public static String GET_CHILD_VITALS = "child_content/child_vital/";
            public static String GET_CHILD_HISTORY = "child_content/child_history/";
            public static String GET_CHILD_IMMUNE = "child_content/child_immunization/";
            public static String EDIT_CHILD = "edit/child/";
            public static String EDIT_MOTHER = "edit/mother/";
            /**
             * Like CNIC, this opens a query string, so the "key=" fragments can follow it.
             */
            public static String TODAY_RECORDS = "today-record?";
            public static String GET_MOTHER_IMMUNE = "mother_content/mother_immunization/";
            public static String GET_MASTER_DATA = "master_record/";
            public static String GET_FIRST_STAGE_INFO = "mother_content/mother_first_stage_labour/";
            public static String GET_SECOND_STAGE_INFO = "mother_content/mother_second_stage_labour/";
            public static String GET_DELIVERY_NOTES_INFO = "mother_content/mother_delivery_notes/";
            public static String GET_POST_PARTUM_INFO = "mother_content/mother_post_partam_exam/";
            public static String GET_MOTHER_CHECK_LIST = "mother_content/mother_maternal_checklist/";

            public static String PACKAGE_NAME = "package_name";
            public static String EMAIL = "email";
            public static String APP_VERSION = "app_version";
            public static String APP_CODE = "app_code";
            public static String case_reset = "case_reset";



        }

        /**
         * Read once, when APIs is initialised, from the system property hncct.base_url, with the
         * built-in default used if the property is unset. The default ends in a slash and the
         * fragments in ParamKeys have none at the start.
         */
        public static String BASE_URL = System.getProperty("hncct.base_url", "http://203.0.113.10/dev-hncct/api-test/");
        /**
         * Same lookup, using the property hncct.version_url. Being non-final, both addresses can
         * also be reassigned after start-up.
         */
        public static String APP_VERSION = System.getProperty("hncct.version_url", "http://versions.example/api/version/");
    }

    //region response codes
    public static class serverResponseCodes {
        /**
         * Integer status codes, final so they can be case labels in a switch on the response code.
         */
        public static final int RESULT_SUCCESS_CODE = 200;
        public static final int DATA_NOT_FOUND_CODE = 400;
        public static final int DEVICE_NOT_FOUND_CODE = 410;
    }

    //start app versioning codes
    public static class AppVersionCodes {
        /**
         * These codes are strings, not numbers, so they must be compared with equals. Comparing
         * them as int values, or with ==, does not match text read from a response.
         */
        public static final String newVersion = "100";
        public static final String projectNotFound = "101";
        public static final String paramMissing = "102";
        public static final String versionMissMatch = "103";
    }

    /**
     * JSON field names. LNG here is "long", while Params.LNG is "lng", so the two are not
     * interchangeable.
     */
    public static class jsonKeys {
        public static final String EMPLOYEE_IMAGE = "employee_image";
        public static final String TYPE = "type";
        public static final String CHECKIN = "checkIn";
        public static final String CHECKOUT = "checkOut";
        public static final String EMPLOYEE_ATTENDANCE_INFO = "employee_attendance_info";
        public static final String DATE_TIME = "date_time";
        public static final String LAT = "lat";
        public static final String LNG = "long";

    }

    private static class StatusType {
    }
	//region Request Codes
	public static class RequestCodes{
	    /**
	     * Integer codes that are final and so are compile-time constants that can be used as
	     * switch labels.
	     */
	    public static final int POST_PARTUM_ALERTS = 1;
	    public static final int FIRST_STAGE_ALERT_CODE = 2;
		public static final int GET_USER_PROFILE_INFO = 100;
		public static final int POST_USER_PROFILE_INFO = 101;
		public static final int APP_VERSION = 201;
		public static final int GET_MOTHER_CNIC = 104;

		public static final int POST_MOTHER_DATA = 102;
		public static final int POST_CHILD_DATA = 103;
		public static final int POST_MOTHER_VITALS = 105;
		public static final int POST_MOTHER_HISTORY = 106;
		public static final int POST_MOTHER_CLINICAL_EXAM = 107;
		public static final int POST_IMMUNIZATION = 108;
		public static final int FIRST_STAGE_LABOUR_CODE = 108;
		public static final int SECOND_STAGE_LABOUR_CODE = 109;
		public static final int DELIVERY_NOTES_CODE = 110;
		public static final int POST_PARTUM_EXAM = 111;
		public static final int OTHER_THAN_PUBLIC_SECTOR = 112;
		public static final int DISCHARGED = 111;


		public static final int GET_CHILD_DATA = 113;
		public static final int BIRTH_REGISTRATION_CERTIFICATE = 114;

		public static final int GET_CHILD_DATA_VITALS = 115;
		public static final int GET_CHILD_DATA_HISTORY = 116;
		public static final int GET_MOTHER_VITALS_HISTROY = 117;
		public static final int GET_MOTHER_MEDICAL_HISTORY = 118;
		public static final int BACK_TO_DASH_BOARD = 119;
		public static final int GET_MOTHER_DATA = 120;
		public static final int MOTHER_CLINICAL_EXAMS_ALERT = 121;
		public static final int GET_CHILD_IMMUNE = 122;
		public static final int GET_TODAY_PATIENT = 123;
		public static final int GET_MOTHER_IMMUNE = 124;
		public static final int GET_APP_PACKAGE = 125;
        public static final int VITALS_ALERT_CODE = 126;
		public static final int GET_MASTER_DATA = 127;
		public static final int GET_FIRST_STAGE_INFO = 128;
		public static final int GET_SECOND_STAGE_INFO = 129;
		public static final int GET_DELIVERY_NOTES_INFO = 130;
		public static final int GET_POST_PARTUM_INFO = 131;
		public static final int GET_MOTHER_CHECKLIST_INFO = 132;
		public static final int HISTORY_ALERT_CODE = 133;



	/**
	 * Despite its indentation, this constant is inside RequestCodes. It starts a separate range at
	 * 301, apart from the 1–2 and 100–201 values above.
	 */
	public static final int PREGNANT_AGAIN = 301;
		public static final int ENTER_CREDS = 302;


	}

	//endregion

	//region Params
	public static class Params {

        /**
         * Parameter keys. Final ones are compile-time constants, while non-final ones such as
         * VITALS can be reassigned at runtime and cannot be switch labels.
         */
        public static final String IS_BENIFICIARY = "is_benificiary";
		public static final String USER_ID = "user_id";
		/**
		 * Non-final, so any code can replace the key that every later request uses.
		 */
		public static String VITALS = "vitals";
        public static String IMMUNIZATION = "immunization";
        public static String MOTHER_EXAM = "mother_exam";
		public static final String MOTHER_DATA = "mother_data";
		public static final String USER_NAME = "user_name";
		public static String DATE_CREATED = "date_created";
		public static final String DATE_MODIFIED = "date_modified";
		public static final String FIRST_STAGE_LABOUR = "first_stage_labour";
		public static final String SECOND_STAGE_LABOUR = "second_stage_labour";
		public static final String DELIVERY_NOTES_AND_ASSESSMENT_OF_NEW_BORN = "delivery_notes_and_assessment_of_new_born";
		public static final String POST_PARTUM_EXAMINATION = "post_partum_examination";
		public static final String POST_PARTUM_MONITORING = "post_partum_monitoring";
        public static String OTHER_THAN_PUBLIC_SECTOR = "other_than_public_sector";
        public static String BIRTH_CERTIFICATE_REGISTRATION = "birth_certificate_registration";

        public static final String NAME = "name";
		/**
		 * Holds the same key as NAME, so both constants write or read one field.
		 */
		public static final String M_NAME = "name";
		public static final String NAME_OF_PLACE = "name_of_place";
		public static final String NAME_OF_SBA = "name_of_sba";
		public static final String FATHER_CNIC = "father_cnic";
		public static final String HUSBAND_CNIC = "husband_cnic";
		public static final String FATHER_NAME = "father_name";
		public static final String HUSBAND_NAME = "husband_name";
		public static final String ADDRESS = "address";


		public static final String MARITAL_STATUS = "marital_status";
		public static final String CITY = "city";
		public static final String RACE = "race";
		public static final String BLOOD_GROUP = "blood_group";
		public static final String RELATION = "relation";
		public static final String NO_OF_SIBS = "no_of_sibs";
		public static final String SEX = "sex";
		public static final String GENDER = "gender";

		public static final String MODE_OF_DELIVERY = "mode_of_delivery";
		public static final String TIME = "time";
		public static final String TIME_STAMP = "time_stamp";
		public static final String DELIVERY_DATE_TIME = "delivery_date_time";

		public static final String ADMISSION_DATE = "admission_date";
		public static final String CNIC = "cnic";
		public static final String EDD = "edd";
		public static final String REG_NO = "reg_no";
		/**
		 * The key is "mrn", not the constant name. DEMO_MOTHER_MR_NO below uses "mr_no" instead.
		 */
		public static final String MR_NO = "mrn";
		/**
		 * The key sent is the value spelled exactly as written here, which differs from the
		 * constant name and from Arguments.REFERRED_BY.
		 */
		public static final String REFERRED_BY = "refered_by";
		public static final String AGE = "age";
		public static final String GRAVIDA = "gravida";
		public static final String PARA = "para";
		public static final String LMP = "lmp";
		public static final String CONTACT_NO = "contact_no";
		public static final String HISTORY_TIME_STAMP = "history_time_stamp";
		public static final String VITAL_TIME_STAMP = "vital_time_stamp";
		public static final String PAST_OBSTETRIC_HISTORY = "past_obstetric_history";
		public static final String DOB = "dob";
		public static final String ILLNESS_HISTORY = "illness_history";
		public static final String MEDICAL_HISTORY_SURGERY = "medical_history_surgery";
		public static final String ALBUNIUM = "albunium";
		public static final String FETAL_MOVEMENT = "fetal_movement";
		public static final String PREGNANCY_WEEK = "pregnancy_week";
		public static final String TRIMESTER = "trimester";
		public static final String TRIMESTER_2 = "trimester_2";
		public static final String TRIMESTER_3 = "trimester_3";
		public static final String AMNIOTIC_FLUID_COLOR = "amniotic_fluid_color";
		public static final String CERVICAL_DILATION = "cervical_dilation";


		public static final String VISIT_DATE = "visit_date";
		public static final String FIRST_NAME = "first_name";
		public static final String LAST_NAME = "last_name";
		/**
		 * The two mobile constants map to the keys primary_contact and secondary_contact, not to
		 * names containing "mobile".
		 */
		public static final String PRIMARY_MOBILE = "primary_contact";
		public static final String SECONDARY_MOBILE = "secondary_contact";
		public static final String PROVINCE = "province";
		public static final String DISTRICT = "district";
		public static final String TEHSIL = "tehsil";
		public static final String UNION_COUNCIL = "union_council";
		public static final String VILLAGE = "village";

		//region Vitals
		public static final String FACILITY_NAME = "facility_name";
		public static final String FACILITY_ID = "facility_id";
		/**
		 * Same value as MOTHER_MRN further down, so either constant addresses the same field.
		 */
		public static final String MR_NO_mother = "mother_mrn";
		public static final String LAT = "lat";
		/**
		 * "lng" here, but jsonKeys.LNG is "long". A body built with one is not read back with the
		 * other.
		 */
		public static final String LNG = "lng";

		public static final String WEIGHT = "weight";
		public static final String HEIGHT = "height";

		public static final String BP = "bp";
		public static final String SYSTOLIC_BP = "systolic_bp";
		public static final String DIASTOLIC_BP = "diastolic_bp";
		public static final String TEMP = "temp";
		public static final String PULSE = "pulse";
		public static final String FHR = "fhr";
		public static final String UC = "uc";
		public static final String BSR = "bsr";

		public static final String HB = "hb";
		public static final String USG = "usg";
		public static final String GAGE = "gage";
		public static final String GLUCOSE = "glucose";
		public static final String BSR_FASTING = "bsr_fasting";
		public static final String BSR_RANDOM = "bsr_random";
		public static final String LHW = "lhw";
		/**
		 * FUNDLE_HT and FUNDAL_HT have different values, so they are two separate keys, not
		 * aliases.
		 */
		public static final String FUNDLE_HT = "fundle_ht";
        public static final String FUNDAL_HT = "fundal_ht";
        public static String LENGTH = "length";


        public static final String TEMPERATURE = "temperature";

		public static final String WEIGHT_GAIN = "wt_gain";

		public static final String MUAC = "muac";
		public static final String BMI = "bmi";


		//endregion


		//region HISTORY
		public static final String ALBUNIUM_1 = "ALBUNIUM";
		/**
		 * Upper-case values, such as this one and ALBUNIUM_1 above ("ALBUNIUM"), are distinct keys
		 * from lower-case ones such as ALBUNIUM ("albunium").
		 */
		public static final String VOMITING = "VOMITING";
		public static final String RECUMBENT = "recumbent";
		public static final String STANDING = "standing";
		public static final String BLEEDING = "bleeding";
		public static final String COUGH = "cough";
		public static final String DIARRHEA = "diarrhea";
		public static final String APPETITE = "appetite";
		public static final String PHYSICAL_EXAMINATION = "physical_examination";

		public static final String OEDEMA = "oedema";
		public static final String BABY = "baby";
		public static final String URINE_PASSED = "urine_passed";

		//endregion

		//region Vaccination
		public static final String TT1 = "tt1";
		public static final String TT2 = "tt2";
		public static final String TT3 = "tt3";
		public static final String IMMUNIZATION_ID = "immunization_id";
		public static final String IMMUNIZATION_CHILD = "immunization_child";
		public static final String IMMUNIZATION_MOTHER = "immunization_mother";

		//endregion

		public static final String MOTHER_NAME = "mother_name";

		//region Child

		public static final String CHILD_NAME = "child_name";
		public static final String EXCLUSIVE_BREAST_FED_FOR_SIX_MONTHS = "exclusive_breast_fed_for_six_months";
		/**
		 * Most vaccine keys are non-final and mixed case. Their values must be matched with exact
		 * case.
		 */
		public static String Opv0 = "opv0";
		public static final String BCG = "bcg";
		public static String PentaI = "pentaI";
		public static String PneumoI = "pneumoI";
		public static String OpvI = "opvI";
		public static String PentaII = "pentaII";
		public static String PneumoII = "pneumoII";
		public static String OpvII = "opvII";
		public static String PentaIII = "pentaIII";
		/**
		 * The value starts with a capital P, unlike "pneumoI" and "pneumoII", so a case-sensitive
		 * lookup must use this exact spelling.
		 */
		public static String PneumoIII = "PneumoIII";
		public static String OpvIII = "opvIII";
		public static String Ipv = "Ipv";
		public static String MeaslesI = "measlesI";
		public static String MeaslesII = "measlesII";
        public static String MOTHER_IMAGE = "mother_image";
        public static String CHILD_IMAGE = "child_image";
        public static String CHILD_IMMUNIZATION_IMAGE = "child_immunization_image";
        public static String CHILD_IMMUNIZATION_CARD_IMAGE = "child_immunization_card_image";
        public static String MOTHER_IMMUNIZATION_IMAGE = "mother_immunization_image";
        public static String MOTHER_IMMUNIZATION_CARD_IMAGE = "mother_immunization_card_image";
        public static String MOTHER_BIRTH_CERT_IMAGE = "mother_birth_cert_image";


        public static final String CHILD_REG_TABLE = "child_reg_table";
		public static final String MOTHER_REG_TABLE = "mother_reg_table";
		public static final String CHILD_PERSONAL_INFO = "child_personal_info";
		public static final String CHILD_DATA = "child_data";
		public static final String CHILD_HISTORY = "child_history";
		public static final String CHILD_VITALS = "child_vitals";
		public static final String MOTHER_ID = "mother_id";
		public static final String MOTHER_CNIC = "mother_cnic";
		public static final String CHILD_DEMO_INFO = "child_demo_info";
		public static final String MOTHER_PERSONAL_INFO = "mother_personal_info";
		public static final String MOTHER_DEMO_INFO = "mother_demo_info";
		public static final String MOTHER_HISTORY = "mother_history";
		public static final String MOTHER_VITALS = "mother_vitals";
		public static final String CLINICAL_EXAM_CHILD = "clinical_exam_child";
		public static final String MONITORING = "monitoring";
		public static final String CHILD_ID = "child_id";
		//endregion

		//region maternal
		public static final String CHLORHEXIDINE_APPLIED_ON_CORD = "chlorhexidine_applied_on_cord";
		public static final String HAZ = "haz";
		public static final String WAZ = "waz";
		public static final String WHZ = "whz";
		public static final String MAZ = "maz";
		public static final String APGAR_ONE_MINUTE = "apgar_one_minute";
		public static final String APGAR_FIVE_MINUTE = "apgar_five_minute";
		public static final String RESUSCITATION_PROVIDED = "resuscitation_provided";
		public static final String ADVICE_EXCLUSIVE_BREASTFEEDING = "advice_exclusive_breastfeeding";
		/**
		 * The value contains parentheses and a hyphen. INJ further down also contains a slash. Any
		 * code that puts these keys into a URL or a file name has to handle those characters.
		 */
		public static final String INJ_Vitamin_K = "inj_vitamin_k_(10-unit)";
		public static final String EXAMINATION_OF_PRENIUM = "examination_of_prenium";
		public static final String TIME_LEFT_TO_DISCHARGE = "time_left_to_discharge";
		public static final String DISCHARGE_AFTER_8_HOURS = "discharge_after_8_hours";
		public static final String BREAST_FEEDING_ONE_HOUR = "breast_feeding_one_hour";
		public static final String MATERNAL_AND_NEW_BORN_CHECK_LIST = "maternal_and_new_born_check_list";
		//endregion

		//region maternal checklist params
		public static final String OBSERVE_BREASTFEEDING_PROCESS = "observe_breastfeeding_process";
		public static final String COMPLIMENTARY_BREAST_FED_FOR_SIX_MONTHS = "complimentary_breast_fed_for_six_months";
		//endregion

		public static final String ABORTION = "abortion";
		public static final String BIRTH_LENGTH = "birth_length";
		public static final String BIRTH_HEAD_CIR = "birth_head_cir";
		public static final String BIRTH_WEIGHT = "birth_weight";

		public static final String MOTHER_MRN = "mother_mrn";


		public static final String TYPE_OF_DELIVERY = "type_of_delivery";
		public static final String PLACE_OF_DELIVERY = "place_of_delivery";
		public static final String PLACE_OF_BIRTH = "place_of_birth";
		public static final String BABY_CONDITION = "baby_condition";
		public static final String OUTCOME = "outcome";

        public static final String CLINICAL_EXAM_MOTHER = "clinical_exam_mother";
		public static final String MOTHERS_ALIVE = "mothers_alive";
		public static final String COMPLICATION_AS_NEW_BORN = "complication_as_new_born";
		public static final String ANY_CONGENITAL_ANOMALY_FOUND = "any_congenital_anomaly_found";
		public static final String APPROXIMATE = "approximate";
		public static final String NOT_KNOWN = "not_known";

        public static final String EXCLUSIVE_BREAST_FEED = "exclusive_breast_feed";
		public static final String ANY_OTHER = "any_other";
		public static final String BREAST_FED_WITHIN_ONE_HOUR = "breast_fed_within_one_hour";
		public static final String COMPLIMENTARY_FEEDING = "complimentary_feeding";
		public static final String BREAST_FEEDING_AND_SKIN_TO_SKIN_START_TIME = "breast_feeding_and_skin_to_skin_start_time";
		public static final String INJ = "inj_oxytocin_syntocinon_(10U/IM)_given_1_minute_after_birth";
		public static final String DELIVERY_CARD_IMAGE = "delivery_card_image";
		public static final String INTACT_MEMBRANE = "placenta_intact_complete_membranes";
		public static final String MEM_DEV = "placenta_membrane_delivered";
		public static final String MEMBRANE = "membrane";

		public static final String OTHER_COMPLICATION = "other_complication";
		public static final String CLINICAL_NOTES = "clinical_notes";
        /**
         * Same value as REG_NO, so both constants address one field.
         */
        public static final String DEMO_MOTHER_INFO_REG_NO = "reg_no";
		public static final String DEMO_MOTHER_MR_NO = "mr_no";
		public static final String ORAL_AND_POLIO_VACCINATION = "oral_and_polio_vaccination";
		public static final String BIRTH_REGISTRATION_CERTIFICATE_IMAGE = "birth_registration_certificate_image";
		public static final String BIRTH_REGISTRATION_CERTIFICATE_NO = "birth_registration_certificate_no";
		public static final String WELL_CONTRACTED_UTERUS = "well_contracted_uterus";
		public static final String URINE_DIPSTICK = "urine_dipstick";

        /**
         * Condition keys are non-final and written in CamelCase, and their values must be used
         * exactly as spelled.
         */
        public static String DiabetesMelutus = "DiabetesMelutus";
        public static String HeartDisease = "HeartDisease";
        public static String Hypertension = "Hypertension";
        public static String Asthma = "Asthma";
        public static String Epilespsy = "Epilespsy";
        public static String DrugAllergy = "DrugAllergy";
        public static String Tuberculosis = "Tuberculosis";
        public static String Hepatitis = "Hepatitis";

        public static String Year = "year";
        /**
         * Same value as the final OUTCOME constant, but this one is non-final and can be
         * reassigned.
         */
        public static String Outcome = "outcome";
        public static String DELIVERY_DATE = "delivery_date";

        public static String Pregnancy = "Pregnancy";
        public static String Natal = "Natal";
        public static String PostNatal = "PostNatal";

        /**
         * Non-final keys that identify the record of each stage. They keep their initial values
         * unless something reassigns them.
         */
        public static String mfsl_id = "mfsl_id";
        public static String mssl_id = "mssl_id";
        public static String dn_asses_id = "dn_asses_id";
        public static String ppe_id = "ppe_id";
        public static String maternal_id = "maternal_id";


	}
    //endregion
}
