/*
 * Holds shared constants: string keys, a separator for one-time codes, a logging tag, small
 * integer codes for password change types, languages and class states, and one fixed notification
 * id.
 */
package com.app.EdugorillaTest1.Helpers;

public class C {
    public static final String TAG = "***&&&%%%";

    public static final String KEY_COOKIE = "cookie";
    public static final String KEY_TEST_COOKIE = "test_cookie";
    public static final String KEY_IS_LOGGED_IN = "is_logged_in";
    public static final String KEY_IS_FIRST_LAUNCH = "is_first_launch";
    public static final String KEY_IS_DEFAULT_LANGUAGE = "is_lang_default_set";
    public static final String KEY_DEFAULT_LANGUAGE = "lang_default";
    public static final String KEY_DEFAULT_EXAM_LANGUAGE = "exam_lang_default";
    public static final String KEY_DOMAIN_SALT = "domain_salt";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_FULL_NAME = "full_name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE = "mobile";
    public static final String OTP_DELIMITER = ":";

    public static final int TYPE_CHANGE_PASSWORD = 1;
    public static final int TYPE_CHANGE_PASSWORD_FORGET = 2;
    /**
     * Language codes are numbered 1 to 5 with no gaps. The class-state codes reuse 1 to 3, so a
     * code alone does not say which group it belongs to.
     */
    public static final int LANG_ENGLISH = 1;
    public static final int LANG_HINDI = 2;
    public static final int LANG_KANNADA = 3;
    public static final int LANG_GUJARATI = 4;
    public static final int LANG_MARATHI = 5;
    public static final int TYPE_CA_UPCOMING_CLASSES = 1;
    public static final int TYPE_CA_ONGOING_CLASSES = 2;
    public static final int TYPE_CA_ENDED_CLASSES = 3;
    public static final int examNotificationId = 121;
}
