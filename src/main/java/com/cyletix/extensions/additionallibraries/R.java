package com.cyletix.extensions.additionallibraries;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int ad_unit_id = 2131624053;
        public static int app_desc = 2131624056;
        public static int app_name = 2131624100;
        public static int app_title = 2131624147;
        public static int default_web_client_id = 2131624222;
        public static int firebase_database_url = 2131624224;
        public static int gcm_defaultSenderId = 2131624225;
        public static int google_api_key = 2131624226;
        public static int google_app_id = 2131624227;
        public static int google_crash_reporting_api_key = 2131624228;
        public static int google_storage_bucket = 2131624229;
        public static int main_name = 2131624232;
        public static int project_id = 2131624286;
    }
}
