package com.cyletix.extensions.lang.lib;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_done_green_144dp = 2131165300;
        public static int ic_notification = 2131165301;
        public static int ic_settings_black_24dp = 2131165302;
    }

    public static final class id {
        private id() {}

        public static int ad_layout = 2131230778;
        public static int background = 2131230787;
        public static int button_goto_aoo = 2131230797;
        public static int button_install = 2131230798;
        public static int progressbar = 2131230858;
        public static int settings = 2131230878;
        public static int status_text = 2131230891;
        public static int text_complete = 2131230912;
        public static int waiting = 2131230928;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
    }

    public static final class menu {
        private menu() {}

        public static int menu = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_adaptive_back = 2131558401;
        public static int ic_launcher_adaptive_fore = 2131558402;
    }

    public static final class string {
        private string() {}

        public static int CB_LOGIN_SAVEPASSWORD = 2131623936;
        public static int Detail = 2131623937;
        public static int DetailPaidVersion1 = 2131623938;
        public static int DetailPaidVersion2 = 2131623939;
        public static int DetailPaidVersion3 = 2131623940;
        public static int DetailPaidVersion4 = 2131623941;
        public static int ERRCODE_INET_GENERAL = 2131623942;
        public static int FL_SVT_QUERYFOLDERNAME_DLG_NAME = 2131623943;
        public static int FT_INFO_LOGIN_REQUEST = 2131623944;
        public static int FT_LOGIN_PASSWORD = 2131623945;
        public static int FT_LOGIN_USERNAME = 2131623946;
        public static int FunctionNotUsed = 2131623947;
        public static int InstallLabel = 2131623948;
        public static int NotNow = 2131623949;
        public static int OOO_ERROR_41 = 2131623950;
        public static int PermanentLicense = 2131623951;
        public static int PromotePaidVersion = 2131623952;
        public static int Purchase = 2131623953;
        public static int RID_DLG_UPDATE = 2131623954;
        public static int RID_FIMP_STR_IMPORTOP = 2131623955;
        public static int RID_STR_ADD_PACKAGES = 2131623956;
        public static int RID_STR_BTNNEW = 2131623957;
        public static int RID_STR_DELETE = 2131623958;
        public static int RID_SVXSTR_DELFAILED = 2131623959;
        public static int RID_WEBWIZARDDIALOG_START84 = 2131623960;
        public static int STRING_INSTALLATIONCOMPLETED1 = 2131623961;
        public static int STRING_INSTALLATIONCOMPLETED1_ERROR = 2131623962;
        public static int STRING_INSTALLATIONIMMINENT2 = 2131623963;
        public static int STRING_INSTALLATIONONGOING1 = 2131623964;
        public static int STR_CANCEL = 2131623965;
        public static int STR_CONFIG = 2131623966;
        public static int STR_COULDNOTCONNECT_PLEASECHECK = 2131623967;
        public static int STR_DESCRIPTION_HELP_DOC = 2131623968;
        public static int STR_DESCRIPTION_LOCALE_VOLUME = 2131623969;
        public static int STR_ERRORS = 2131623970;
        public static int STR_ERROR_PRINT = 2131623971;
        public static int STR_NAME_MODULE_LANGPACK_AR = 2131623972;
        public static int STR_NAME_MODULE_LANGPACK_BG = 2131623973;
        public static int STR_NAME_MODULE_LANGPACK_BN = 2131623974;
        public static int STR_NAME_MODULE_LANGPACK_CA = 2131623975;
        public static int STR_NAME_MODULE_LANGPACK_CS = 2131623976;
        public static int STR_NAME_MODULE_LANGPACK_DA = 2131623977;
        public static int STR_NAME_MODULE_LANGPACK_DE = 2131623978;
        public static int STR_NAME_MODULE_LANGPACK_EL = 2131623979;
        public static int STR_NAME_MODULE_LANGPACK_EN_GB = 2131623980;
        public static int STR_NAME_MODULE_LANGPACK_EN_US = 2131623981;
        public static int STR_NAME_MODULE_LANGPACK_ES = 2131623982;
        public static int STR_NAME_MODULE_LANGPACK_EU = 2131623983;
        public static int STR_NAME_MODULE_LANGPACK_FA = 2131623984;
        public static int STR_NAME_MODULE_LANGPACK_FI = 2131623985;
        public static int STR_NAME_MODULE_LANGPACK_FR = 2131623986;
        public static int STR_NAME_MODULE_LANGPACK_GD = 2131623987;
        public static int STR_NAME_MODULE_LANGPACK_GL = 2131623988;
        public static int STR_NAME_MODULE_LANGPACK_HE = 2131623989;
        public static int STR_NAME_MODULE_LANGPACK_HI = 2131623990;
        public static int STR_NAME_MODULE_LANGPACK_HU = 2131623991;
        public static int STR_NAME_MODULE_LANGPACK_ID = 2131623992;
        public static int STR_NAME_MODULE_LANGPACK_IT = 2131623993;
        public static int STR_NAME_MODULE_LANGPACK_JA = 2131623994;
        public static int STR_NAME_MODULE_LANGPACK_KM = 2131623995;
        public static int STR_NAME_MODULE_LANGPACK_KO = 2131623996;
        public static int STR_NAME_MODULE_LANGPACK_LT = 2131623997;
        public static int STR_NAME_MODULE_LANGPACK_NB = 2131623998;
        public static int STR_NAME_MODULE_LANGPACK_NL = 2131623999;
        public static int STR_NAME_MODULE_LANGPACK_PL = 2131624000;
        public static int STR_NAME_MODULE_LANGPACK_PT = 2131624001;
        public static int STR_NAME_MODULE_LANGPACK_PT_BR = 2131624002;
        public static int STR_NAME_MODULE_LANGPACK_RO = 2131624003;
        public static int STR_NAME_MODULE_LANGPACK_RU = 2131624004;
        public static int STR_NAME_MODULE_LANGPACK_SK = 2131624005;
        public static int STR_NAME_MODULE_LANGPACK_SL = 2131624006;
        public static int STR_NAME_MODULE_LANGPACK_SR = 2131624007;
        public static int STR_NAME_MODULE_LANGPACK_SV = 2131624008;
        public static int STR_NAME_MODULE_LANGPACK_TA = 2131624009;
        public static int STR_NAME_MODULE_LANGPACK_TH = 2131624010;
        public static int STR_NAME_MODULE_LANGPACK_TR = 2131624011;
        public static int STR_NAME_MODULE_LANGPACK_VI = 2131624012;
        public static int STR_NAME_MODULE_LANGPACK_ZH_CN = 2131624013;
        public static int STR_NAME_MODULE_LANGPACK_ZH_TW = 2131624014;
        public static int STR_NO = 2131624015;
        public static int STR_OK = 2131624016;
        public static int STR_PUBLISH_BACK = 2131624017;
        public static int STR_SVT_FILEVIEW_ERR_MAKEFOLDER = 2131624018;
        public static int STR_SVT_MIMETYPE_APP_GAL = 2131624019;
        public static int STR_SVT_NEW_FOLDER = 2131624020;
        public static int STR_SVT_TEMPLATES = 2131624021;
        public static int STR_URI_SYNTAX_ERROR = 2131624022;
        public static int STR_YES = 2131624023;
        public static int Upgrade = 2131624024;
        public static int WatchVideoAds = 2131624025;
        public static int ad_unit_id = 2131624053;
        public static int allow = 2131624054;
        public static int app_desc = 2131624056;
        public static int app_desc_lang_ar = 2131624057;
        public static int app_desc_lang_bg = 2131624058;
        public static int app_desc_lang_bn = 2131624059;
        public static int app_desc_lang_ca = 2131624060;
        public static int app_desc_lang_cs = 2131624061;
        public static int app_desc_lang_da = 2131624062;
        public static int app_desc_lang_de = 2131624063;
        public static int app_desc_lang_el = 2131624064;
        public static int app_desc_lang_en_gb = 2131624065;
        public static int app_desc_lang_en_us = 2131624066;
        public static int app_desc_lang_es = 2131624067;
        public static int app_desc_lang_eu = 2131624068;
        public static int app_desc_lang_fa = 2131624069;
        public static int app_desc_lang_fi = 2131624070;
        public static int app_desc_lang_fr = 2131624071;
        public static int app_desc_lang_gd = 2131624072;
        public static int app_desc_lang_gl = 2131624073;
        public static int app_desc_lang_he = 2131624074;
        public static int app_desc_lang_hi = 2131624075;
        public static int app_desc_lang_hu = 2131624076;
        public static int app_desc_lang_id = 2131624077;
        public static int app_desc_lang_it = 2131624078;
        public static int app_desc_lang_ja = 2131624079;
        public static int app_desc_lang_km = 2131624080;
        public static int app_desc_lang_ko = 2131624081;
        public static int app_desc_lang_lt = 2131624082;
        public static int app_desc_lang_nb = 2131624083;
        public static int app_desc_lang_nl = 2131624084;
        public static int app_desc_lang_pl = 2131624085;
        public static int app_desc_lang_pt = 2131624086;
        public static int app_desc_lang_pt_br = 2131624087;
        public static int app_desc_lang_ro = 2131624088;
        public static int app_desc_lang_ru = 2131624089;
        public static int app_desc_lang_sk = 2131624090;
        public static int app_desc_lang_sl = 2131624091;
        public static int app_desc_lang_sr = 2131624092;
        public static int app_desc_lang_sv = 2131624093;
        public static int app_desc_lang_ta = 2131624094;
        public static int app_desc_lang_th = 2131624095;
        public static int app_desc_lang_tr = 2131624096;
        public static int app_desc_lang_vi = 2131624097;
        public static int app_desc_lang_zh_cn = 2131624098;
        public static int app_desc_lang_zh_tw = 2131624099;
        public static int app_name = 2131624100;
        public static int app_name_font = 2131624101;
        public static int app_name_lang_ar = 2131624102;
        public static int app_name_lang_bg = 2131624103;
        public static int app_name_lang_bn = 2131624104;
        public static int app_name_lang_ca = 2131624105;
        public static int app_name_lang_cs = 2131624106;
        public static int app_name_lang_da = 2131624107;
        public static int app_name_lang_de = 2131624108;
        public static int app_name_lang_el = 2131624109;
        public static int app_name_lang_en_gb = 2131624110;
        public static int app_name_lang_en_us = 2131624111;
        public static int app_name_lang_es = 2131624112;
        public static int app_name_lang_eu = 2131624113;
        public static int app_name_lang_fa = 2131624114;
        public static int app_name_lang_fi = 2131624115;
        public static int app_name_lang_fr = 2131624116;
        public static int app_name_lang_gd = 2131624117;
        public static int app_name_lang_gl = 2131624118;
        public static int app_name_lang_he = 2131624119;
        public static int app_name_lang_hi = 2131624120;
        public static int app_name_lang_hu = 2131624121;
        public static int app_name_lang_id = 2131624122;
        public static int app_name_lang_it = 2131624123;
        public static int app_name_lang_ja = 2131624124;
        public static int app_name_lang_km = 2131624125;
        public static int app_name_lang_ko = 2131624126;
        public static int app_name_lang_lt = 2131624127;
        public static int app_name_lang_nb = 2131624128;
        public static int app_name_lang_nl = 2131624129;
        public static int app_name_lang_pl = 2131624130;
        public static int app_name_lang_pt = 2131624131;
        public static int app_name_lang_pt_br = 2131624132;
        public static int app_name_lang_ro = 2131624133;
        public static int app_name_lang_ru = 2131624134;
        public static int app_name_lang_sk = 2131624135;
        public static int app_name_lang_sl = 2131624136;
        public static int app_name_lang_sr = 2131624137;
        public static int app_name_lang_sv = 2131624138;
        public static int app_name_lang_ta = 2131624139;
        public static int app_name_lang_th = 2131624140;
        public static int app_name_lang_tr = 2131624141;
        public static int app_name_lang_vi = 2131624142;
        public static int app_name_lang_zh_cn = 2131624143;
        public static int app_name_lang_zh_tw = 2131624144;
        public static int app_name_pdfimport = 2131624145;
        public static int app_name_pro = 2131624146;
        public static int app_title = 2131624147;
        public static int app_title_font = 2131624148;
        public static int app_title_lang_ar = 2131624149;
        public static int app_title_lang_bg = 2131624150;
        public static int app_title_lang_bn = 2131624151;
        public static int app_title_lang_ca = 2131624152;
        public static int app_title_lang_cs = 2131624153;
        public static int app_title_lang_da = 2131624154;
        public static int app_title_lang_de = 2131624155;
        public static int app_title_lang_el = 2131624156;
        public static int app_title_lang_en_gb = 2131624157;
        public static int app_title_lang_en_us = 2131624158;
        public static int app_title_lang_es = 2131624159;
        public static int app_title_lang_eu = 2131624160;
        public static int app_title_lang_fa = 2131624161;
        public static int app_title_lang_fi = 2131624162;
        public static int app_title_lang_fr = 2131624163;
        public static int app_title_lang_gd = 2131624164;
        public static int app_title_lang_gl = 2131624165;
        public static int app_title_lang_he = 2131624166;
        public static int app_title_lang_hi = 2131624167;
        public static int app_title_lang_hu = 2131624168;
        public static int app_title_lang_id = 2131624169;
        public static int app_title_lang_it = 2131624170;
        public static int app_title_lang_ja = 2131624171;
        public static int app_title_lang_km = 2131624172;
        public static int app_title_lang_ko = 2131624173;
        public static int app_title_lang_lt = 2131624174;
        public static int app_title_lang_nb = 2131624175;
        public static int app_title_lang_nl = 2131624176;
        public static int app_title_lang_pl = 2131624177;
        public static int app_title_lang_pt = 2131624178;
        public static int app_title_lang_pt_br = 2131624179;
        public static int app_title_lang_ro = 2131624180;
        public static int app_title_lang_ru = 2131624181;
        public static int app_title_lang_sk = 2131624182;
        public static int app_title_lang_sl = 2131624183;
        public static int app_title_lang_sr = 2131624184;
        public static int app_title_lang_sv = 2131624185;
        public static int app_title_lang_ta = 2131624186;
        public static int app_title_lang_th = 2131624187;
        public static int app_title_lang_tr = 2131624188;
        public static int app_title_lang_vi = 2131624189;
        public static int app_title_lang_zh_cn = 2131624190;
        public static int app_title_lang_zh_tw = 2131624191;
        public static int app_title_pdfimport = 2131624192;
        public static int application_error = 2131624193;
        public static int buy_button = 2131624194;
        public static int check_license = 2131624202;
        public static int checking_license = 2131624203;
        public static int dont_allow = 2131624223;
        public static int hd_id3154324 = 2131624230;
        public static int hd_id3168534 = 2131624231;
        public static int main_name = 2131624232;
        public static int main_name_font = 2131624233;
        public static int main_name_lang_ar = 2131624234;
        public static int main_name_lang_bg = 2131624235;
        public static int main_name_lang_bn = 2131624236;
        public static int main_name_lang_ca = 2131624237;
        public static int main_name_lang_cs = 2131624238;
        public static int main_name_lang_da = 2131624239;
        public static int main_name_lang_de = 2131624240;
        public static int main_name_lang_el = 2131624241;
        public static int main_name_lang_en_gb = 2131624242;
        public static int main_name_lang_en_us = 2131624243;
        public static int main_name_lang_es = 2131624244;
        public static int main_name_lang_eu = 2131624245;
        public static int main_name_lang_fa = 2131624246;
        public static int main_name_lang_fi = 2131624247;
        public static int main_name_lang_fr = 2131624248;
        public static int main_name_lang_gd = 2131624249;
        public static int main_name_lang_gl = 2131624250;
        public static int main_name_lang_he = 2131624251;
        public static int main_name_lang_hi = 2131624252;
        public static int main_name_lang_hu = 2131624253;
        public static int main_name_lang_id = 2131624254;
        public static int main_name_lang_it = 2131624255;
        public static int main_name_lang_ja = 2131624256;
        public static int main_name_lang_km = 2131624257;
        public static int main_name_lang_ko = 2131624258;
        public static int main_name_lang_lt = 2131624259;
        public static int main_name_lang_nb = 2131624260;
        public static int main_name_lang_nl = 2131624261;
        public static int main_name_lang_pl = 2131624262;
        public static int main_name_lang_pt = 2131624263;
        public static int main_name_lang_pt_br = 2131624264;
        public static int main_name_lang_ro = 2131624265;
        public static int main_name_lang_ru = 2131624266;
        public static int main_name_lang_sk = 2131624267;
        public static int main_name_lang_sl = 2131624268;
        public static int main_name_lang_sr = 2131624269;
        public static int main_name_lang_sv = 2131624270;
        public static int main_name_lang_ta = 2131624271;
        public static int main_name_lang_th = 2131624272;
        public static int main_name_lang_tr = 2131624273;
        public static int main_name_lang_vi = 2131624274;
        public static int main_name_lang_zh_cn = 2131624275;
        public static int main_name_lang_zh_tw = 2131624276;
        public static int main_name_pdfimport = 2131624277;
        public static int main_name_pro = 2131624278;
        public static int public_key = 2131624287;
        public static int quit_button = 2131624288;
        public static int retry_button = 2131624289;
        public static int unlicensed_dialog_body = 2131624299;
        public static int unlicensed_dialog_retry_body = 2131624300;
        public static int unlicensed_dialog_title = 2131624301;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131689477;
    }

    public static final class xml {
        private xml() {}

        public static int settings = 2131820544;
    }
}
