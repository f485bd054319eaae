package com.example.school;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int attendance_filter_array = 2130903040;
        public static int com_google_android_gms_fonts_certs = 2130903041;
        public static int com_google_android_gms_fonts_certs_dev = 2130903042;
        public static int com_google_android_gms_fonts_certs_prod = 2130903043;
        public static int filterOptions = 2130903044;
        public static int gender_array = 2130903045;
        public static int orphan_living_with = 2130903046;
        public static int orphan_types = 2130903047;
        public static int preloaded_fonts = 2130903048;
    }

    public static final class color {
        private color() {
        }

        public static int background = 2131099677;
        public static int black = 2131099682;
        public static int bottom_nav_icon_selector = 2131099683;
        public static int bottom_nav_ripple = 2131099684;
        public static int chip_absent_bg = 2131099703;
        public static int chip_all_bg = 2131099704;
        public static int chip_female_bg = 2131099705;
        public static int chip_male_bg = 2131099706;
        public static int chip_present_bg = 2131099707;
        public static int colorOnPrimary = 2131099708;
        public static int colorOnSecondary = 2131099709;
        public static int colorPrimary = 2131099710;
        public static int colorPrimaryVariant = 2131099711;
        public static int colorSecondary = 2131099712;
        public static int colorSecondaryVariant = 2131099713;
        public static int gray = 2131099771;
        public static int green = 2131099772;
        public static int ic_launcher_background = 2131099775;
        public static int light_gray = 2131099776;
        public static int light_green = 2131099777;
        public static int onBackground = 2131100434;
        public static int onSurface = 2131100435;
        public static int onSurfaceVariant = 2131100436;
        public static int purple_200 = 2131100445;
        public static int purple_500 = 2131100446;
        public static int purple_700 = 2131100447;
        public static int red = 2131100448;
        public static int splash_logo_circle = 2131100455;
        public static int surface = 2131100456;
        public static int surface_variant = 2131100457;
        public static int teal_200 = 2131100464;
        public static int teal_700 = 2131100465;
        public static int veryLightGray = 2131100468;
        public static int white = 2131100469;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int baseline_add_24 = 2131230842;
        public static int baseline_arrow_back_24 = 2131230843;
        public static int baseline_arrow_back_ios_24 = 2131230844;
        public static int baseline_arrow_downward_24 = 2131230845;
        public static int baseline_backup_24 = 2131230846;
        public static int baseline_category_24 = 2131230847;
        public static int baseline_check_24 = 2131230848;
        public static int baseline_close_24 = 2131230849;
        public static int baseline_delete_24 = 2131230850;
        public static int baseline_done_24 = 2131230851;
        public static int baseline_edit_24 = 2131230852;
        public static int baseline_expand_more_24 = 2131230853;
        public static int baseline_home_24 = 2131230854;
        public static int baseline_import_export_24 = 2131230855;
        public static int baseline_key_24 = 2131230856;
        public static int baseline_manage_accounts_24 = 2131230857;
        public static int baseline_payment_24 = 2131230858;
        public static int baseline_school_24 = 2131230859;
        public static int baseline_search_24 = 2131230860;
        public static int baseline_settings_24 = 2131230861;
        public static int baseline_textsms_24 = 2131230862;
        public static int baseline_tune_24 = 2131230863;
        public static int baseline_whatsapp_24 = 2131230864;
        public static int bg_badge_primary = 2131230865;
        public static int bg_bottom_nav = 2131230866;
        public static int bg_button_green = 2131230867;
        public static int bg_button_neutral = 2131230868;
        public static int bg_selection_bar = 2131230869;
        public static int bg_splash_gradient = 2131230870;
        public static int bg_splash_logo_circle = 2131230871;
        public static int bottom_nav_item_colors = 2131230872;
        public static int ic_arrow_left = 2131230908;
        public static int ic_arrow_right = 2131230909;
        public static int ic_calendar_24 = 2131230910;
        public static int ic_launcher_background = 2131230920;
        public static int ic_launcher_foreground = 2131230921;
        public static int ic_nav_add = 2131230929;
        public static int ic_nav_attendance = 2131230930;
        public static int ic_nav_home = 2131230931;
        public static int ic_nav_students = 2131230932;
        public static int ripple_color = 2131231010;
    }

    public static final class font {
        private font() {
        }

        public static int cairo = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static int StudentsBody = 2131361804;
        public static int StudentsRecycler = 2131361805;
        public static int action_export_selected = 2131361856;
        public static int action_send_to_all = 2131361863;
        public static int activationStatusRow = 2131361866;
        public static int addSectionBtn = 2131361869;
        public static int addStudentBtn = 2131361870;
        public static int advancedFilterBtn = 2131361873;
        public static int aidHistoryRecycler = 2131361874;
        public static int appBar = 2131361884;
        public static int appName = 2131361885;
        public static int appTitle = 2131361886;
        public static int appVersion = 2131361887;
        public static int backBtn = 2131361896;
        public static int bottomBarContainer = 2131361905;
        public static int bottomnav = 2131361906;
        public static int btnAbout = 2131361916;
        public static int btnActivate = 2131361917;
        public static int btnAddAidType = 2131361918;
        public static int btnAddSection = 2131361919;
        public static int btnAddStudent = 2131361920;
        public static int btnAddStudentManual = 2131361921;
        public static int btnAllAbsent = 2131361922;
        public static int btnAllClear = 2131361923;
        public static int btnAllPresent = 2131361924;
        public static int btnBack = 2131361925;
        public static int btnBulkAttendanceActions = 2131361926;
        public static int btnClassRangeFilter = 2131361927;
        public static int btnClear = 2131361928;
        public static int btnClearFilters = 2131361929;
        public static int btnClearSelection = 2131361930;
        public static int btnCopy = 2131361931;
        public static int btnCopyDeviceCode = 2131361932;
        public static int btnDelete = 2131361933;
        public static int btnDownloadImportTemplate = 2131361934;
        public static int btnDownloadTemplate = 2131361935;
        public static int btnEdit = 2131361936;
        public static int btnEditSchoolInfo = 2131361937;
        public static int btnExport = 2131361938;
        public static int btnExportAids = 2131361939;
        public static int btnExportAttendance = 2131361940;
        public static int btnExportExcel = 2131361941;
        public static int btnFilter = 2131361942;
        public static int btnFinishSetup = 2131361943;
        public static int btnFreeTrial = 2131361944;
        public static int btnGenerate = 2131361945;
        public static int btnImportExcel = 2131361946;
        public static int btnImportExcelPhone = 2131361947;
        public static int btnImportStudents = 2131361948;
        public static int btnLangAr = 2131361949;
        public static int btnLangEn = 2131361950;
        public static int btnManageClasses = 2131361951;
        public static int btnMonthly = 2131361952;
        public static int btnNext = 2131361953;
        public static int btnNextPeriod = 2131361954;
        public static int btnOpenAttendance = 2131361955;
        public static int btnOpenClasses = 2131361956;
        public static int btnOpenSettings = 2131361957;
        public static int btnOpenSetupGuide = 2131361958;
        public static int btnOpenStudents = 2131361959;
        public static int btnPay = 2131361960;
        public static int btnPickChronicTypes = 2131361961;
        public static int btnPickDisabilities = 2131361962;
        public static int btnPickDisabilityTypes = 2131361963;
        public static int btnPickDiseases = 2131361964;
        public static int btnPickWarInjuries = 2131361965;
        public static int btnPickWarInjuryTypes = 2131361966;
        public static int btnPrev = 2131361967;
        public static int btnPrevPeriod = 2131361968;
        public static int btnReceive = 2131361969;
        public static int btnSave = 2131361970;
        public static int btnSaveClass = 2131361971;
        public static int btnSearchToggle = 2131361972;
        public static int btnSeedClasses = 2131361973;
        public static int btnShowAll = 2131361974;
        public static int btnSkipSetup = 2131361975;
        public static int btnStartAttendance = 2131361976;
        public static int btnWeekly = 2131361977;
        public static int card = 2131361982;
        public static int cardAbsentToday = 2131361983;
        public static int cardAttendanceRate = 2131361984;
        public static int cardClasses = 2131361985;
        public static int cardExcusedToday = 2131361986;
        public static int cardPresentToday = 2131361987;
        public static int cardRoot = 2131361988;
        public static int cardStudents = 2131361989;
        public static int cardTotalStudents = 2131361990;
        public static int cardsRow = 2131361991;
        public static int checkAbsent = 2131362001;
        public static int checkExcused = 2131362002;
        public static int checkPresent = 2131362003;
        public static int chipAttFilterAbsent = 2131362006;
        public static int chipAttFilterAll = 2131362007;
        public static int chipAttFilterExcused = 2131362008;
        public static int chipAttFilterPresent = 2131362009;
        public static int chipDate = 2131362010;
        public static int chipGenFilterAll = 2131362011;
        public static int chipGenFilterFemale = 2131362012;
        public static int chipGenFilterMale = 2131362013;
        public static int chipGroupAttendance = 2131362014;
        public static int chipGroupAttendanceStatus = 2131362015;
        public static int chipGroupGender = 2131362016;
        public static int chipGroupSections = 2131362017;
        public static int chipMonth = 2131362018;
        public static int chipWeek = 2131362019;
        public static int chipsChronicSelected = 2131362020;
        public static int chipsDisabilitySelected = 2131362021;
        public static int chipsWarInjurySelected = 2131362022;
        public static int chkHasFee = 2131362023;
        public static int classDetailsText = 2131362026;
        public static int classSubMetaText = 2131362027;
        public static int contactText = 2131362039;
        public static int contentContainer = 2131362042;
        public static int customDaysRow = 2131362052;
        public static int deleteClassBtn = 2131362061;
        public static int deleteFamilyBtn = 2131362062;
        public static int deleteStudentBtn = 2131362063;
        public static int editFamilyBtn = 2131362093;
        public static int editStudentBtn = 2131362094;
        public static int emptyState = 2131362099;
        public static int etAidName = 2131362105;
        public static int etAltPhone = 2131362106;
        public static int etChronicOther = 2131362107;
        public static int etClass = 2131362108;
        public static int etClassName = 2131362109;
        public static int etCode = 2131362110;
        public static int etCustomDays = 2131362111;
        public static int etDay = 2131362112;
        public static int etDisabilityOther = 2131362113;
        public static int etFeeValue = 2131362114;
        public static int etGender = 2131362115;
        public static int etMonth = 2131362116;
        public static int etName = 2131362117;
        public static int etNationalId = 2131362118;
        public static int etNotes = 2131362119;
        public static int etOrphanLivingWith = 2131362120;
        public static int etOrphanType = 2131362121;
        public static int etPhone = 2131362122;
        public static int etPostAddress = 2131362123;
        public static int etPreAddress = 2131362124;
        public static int etPrincipalName = 2131362125;
        public static int etSchoolName = 2131362126;
        public static int etSchoolPhone = 2131362127;
        public static int etSearch = 2131362128;
        public static int etSection = 2131362129;
        public static int etSectionName = 2131362130;
        public static int etSectionNotes = 2131362131;
        public static int etSectionSearch = 2131362132;
        public static int etSortBy = 2131362133;
        public static int etStatusFilter = 2131362134;
        public static int etStudentNotesLike = 2131362135;
        public static int etWarInjuryOther = 2131362136;
        public static int etYear = 2131362137;
        public static int familyAidRecycler = 2131362142;
        public static int familyDetailsText = 2131362143;
        public static int familyInfoTitle = 2131362144;
        public static int filterCard = 2131362149;
        public static int filterExpandedPanel = 2131362150;
        public static int footer = 2131362161;
        public static int fragment_container = 2131362163;
        public static int hScroll = 2131362179;
        public static int header = 2131362180;
        public static int headerArea = 2131362181;
        public static int headerInfo = 2131362182;
        public static int headerRow = 2131362183;
        public static int healthBody = 2131362185;
        public static int healthHeader = 2131362186;
        public static int inputClassFilter = 2131362205;
        public static int inputPrincipalName = 2131362206;
        public static int inputSchoolName = 2131362207;
        public static int inputSchoolPhone = 2131362208;
        public static int inputSectionFilter = 2131362209;
        public static int inputsArea = 2131362210;
        public static int ivHealthArrow = 2131362216;
        public static int ivStudentsArrow = 2131362217;
        public static int langButtonsContainer = 2131362221;
        public static int lastActionTimeText = 2131362222;
        public static int layoutDayCells = 2131362224;
        public static int layoutFeeValue = 2131362225;
        public static int layoutHeaderDays = 2131362226;
        public static int layoutSheetRoot = 2131362227;
        public static int layoutTopControls = 2131362228;
        public static int listHeader = 2131362236;
        public static int logo = 2131362239;
        public static int main = 2131362241;
        public static int nav_add = 2131362301;
        public static int nav_home = 2131362302;
        public static int nav_settings = 2131362303;
        public static int nav_student = 2131362304;
        public static int openWhatsappBtn = 2131362327;
        public static int permText = 2131362356;
        public static int phoneInputLayout = 2131362357;
        public static int principalInputLayout = 2131362363;
        public static int privacyText = 2131362364;
        public static int progressActivation = 2131362365;
        public static int progressLoading = 2131362366;
        public static int rbCustom = 2131362371;
        public static int rbForever = 2131362372;
        public static int rbMonth = 2131362373;
        public static int rbTwoM = 2131362374;
        public static int rbWeek = 2131362375;
        public static int rbYear = 2131362376;
        public static int recyclerArchive = 2131362378;
        public static int recyclerSections = 2131362379;
        public static int recyclerStudents = 2131362380;
        public static int recyclerView = 2131362381;
        public static int rgDurations = 2131362384;
        public static int root = 2131362389;
        public static int rootContent = 2131362390;
        public static int rootSchool = 2131362391;
        public static int rowActions = 2131362394;
        public static int rowHeader = 2131362395;
        public static int rp = 2131362398;
        public static int schoolCard = 2131362403;
        public static int schoolInputLayout = 2131362404;
        public static int screenTitle = 2131362406;
        public static int scrollContent = 2131362408;
        public static int searchInput = 2131362413;
        public static int searchInputLayout = 2131362414;
        public static int searchInputRow = 2131362415;
        public static int searchLayout = 2131362416;
        public static int sectionChronic = 2131362427;
        public static int sectionDisability = 2131362428;
        public static int sectionWarInjury = 2131362429;
        public static int sectionsRecycler = 2131362430;
        public static int selectionBar = 2131362433;
        public static int settingRoot = 2131362435;
        public static int spOrphanType = 2131362451;
        public static int spPreviousAids = 2131362452;
        public static int spStudentAid = 2131362453;
        public static int startArea = 2131362470;
        public static int startBtn = 2131362471;
        public static int statsGenderAttendanceText = 2131362477;
        public static int studentCountText = 2131362480;
        public static int studentDetailsText = 2131362481;
        public static int studentInfoTitle = 2131362482;
        public static int studentListRecycler = 2131362483;
        public static int studentsHeader = 2131362484;
        public static int summary = 2131362487;
        public static int swHasChronic = 2131362489;
        public static int swHasDisability = 2131362490;
        public static int swHasDisease = 2131362491;
        public static int swHasWarInjury = 2131362492;
        public static int swIsOrphan = 2131362493;
        public static int swOrphanOnly = 2131362494;
        public static int table_attence = 2131362496;
        public static int termsText = 2131362510;
        public static int tilAltPhone = 2131362527;
        public static int tilChronicOther = 2131362528;
        public static int tilClass = 2131362529;
        public static int tilDisabilityOther = 2131362530;
        public static int tilGender = 2131362531;
        public static int tilName = 2131362532;
        public static int tilNationalId = 2131362533;
        public static int tilNotes = 2131362534;
        public static int tilOrphanLivingWith = 2131362535;
        public static int tilOrphanType = 2131362536;
        public static int tilPhone = 2131362537;
        public static int tilPostAddress = 2131362538;
        public static int tilPreAddress = 2131362539;
        public static int tilSection = 2131362540;
        public static int tilWarInjuryOther = 2131362541;
        public static int todayAbsentText = 2131362546;
        public static int todayDateText = 2131362547;
        public static int toggleMode = 2131362549;
        public static int topAppBar = 2131362551;
        public static int topBar = 2131362552;
        public static int tvAbsencePercent = 2131362566;
        public static int tvAbsentDays = 2131362567;
        public static int tvAbsentPercent = 2131362568;
        public static int tvAbsentToday = 2131362569;
        public static int tvActivationStatus = 2131362570;
        public static int tvAddress = 2131362571;
        public static int tvAgeGender = 2131362572;
        public static int tvAgeInMonths = 2131362573;
        public static int tvAgePreview = 2131362574;
        public static int tvAidDate = 2131362575;
        public static int tvAidStatus = 2131362576;
        public static int tvAidType = 2131362577;
        public static int tvAttendanceRate = 2131362578;
        public static int tvChronicCount = 2131362579;
        public static int tvClassName = 2131362580;
        public static int tvClassTitle = 2131362581;
        public static int tvDaysRow = 2131362582;
        public static int tvDeviceCode = 2131362583;
        public static int tvDisabilitiesSelected = 2131362584;
        public static int tvDisabilityCount = 2131362585;
        public static int tvDiseasesSelected = 2131362586;
        public static int tvEmpty = 2131362587;
        public static int tvExcusedToday = 2131362588;
        public static int tvGenderAge = 2131362589;
        public static int tvGradeClass = 2131362590;
        public static int tvHeaderIndex = 2131362591;
        public static int tvHeaderName = 2131362592;
        public static int tvHeaderPercent = 2131362593;
        public static int tvIndex = 2131362594;
        public static int tvLanguageTitle = 2131362595;
        public static int tvLastUpdate = 2131362596;
        public static int tvModeTitle = 2131362597;
        public static int tvName = 2131362598;
        public static int tvNationalId = 2131362599;
        public static int tvNotes = 2131362600;
        public static int tvNumber = 2131362601;
        public static int tvOrphan = 2131362602;
        public static int tvOrphanHint = 2131362603;
        public static int tvPeriod = 2131362604;
        public static int tvPeriodLabel = 2131362605;
        public static int tvPeriodSub = 2131362606;
        public static int tvPresentToday = 2131362607;
        public static int tvQuickSummary = 2131362608;
        public static int tvSchoolName = 2131362609;
        public static int tvSectionName = 2131362610;
        public static int tvSectionNotes = 2131362611;
        public static int tvSectionPreview = 2131362612;
        public static int tvSectionsEmpty = 2131362613;
        public static int tvSectionsLabel = 2131362614;
        public static int tvSectionsMeta = 2131362615;
        public static int tvStudentClass = 2131362616;
        public static int tvStudentId = 2131362617;
        public static int tvStudentName = 2131362618;
        public static int tvStudentsCount = 2131362619;
        public static int tvTitle = 2131362620;
        public static int tvTodayDate = 2131362621;
        public static int tvTotalClasses = 2131362622;
        public static int tvTotalDays = 2131362623;
        public static int tvTotalStudents = 2131362624;
        public static int tvUnpaidFees = 2131362625;
        public static int tvWarInjuriesSelected = 2131362626;
        public static int tvWarInjuryCount = 2131362627;
        public static int versionText = 2131362633;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_activation = 2131558428;
        public static int activity_add_classschool = 2131558429;
        public static int activity_admin_invite = 2131558430;
        public static int activity_class_details = 2131558431;
        public static int activity_family_details = 2131558432;
        public static int activity_fragment_abou = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_main_perosn = 2131558435;
        public static int activity_splash = 2131558436;
        public static int activity_student_details = 2131558437;
        public static int addstudent = 2131558438;
        public static int dialog_add_aid_type = 2131558457;
        public static int dialog_edit_section = 2131558458;
        public static int dialog_extra_filters = 2131558459;
        public static int dialog_school_info = 2131558460;
        public static int fragment_aid_distribution = 2131558462;
        public static int fragment_attendance_archive = 2131558463;
        public static int fragment_attendance_sheet = 2131558464;
        public static int fragment_home_dashboard = 2131558465;
        public static int fragment_onboarding = 2131558466;
        public static int fragment_quick_attendance = 2131558467;
        public static int fragment_school = 2131558468;
        public static int fragment_setting = 2131558469;
        public static int fragment_student = 2131558470;
        public static int item_attendance_archive = 2131558473;
        public static int item_received_aid = 2131558474;
        public static int item_section_edit = 2131558475;
        public static int item_student_attendance_row = 2131558476;
        public static int itemclassschool = 2131558477;
        public static int itemfilter = 2131558478;
        public static int itemsection = 2131558479;
        public static int itemstudent = 2131558480;
        public static int itemstudentdis = 2131558481;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_nav_menu = 2131689472;
        public static int menu_students = 2131689473;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class string {
        private string() {
        }

        public static int absent = 2131951643;
        public static int absent_today = 2131951644;
        public static int absent_today_with_count = 2131951645;
        public static int add_class = 2131951646;
        public static int add_section = 2131951647;
        public static int add_student = 2131951648;
        public static int age = 2131951649;
        public static int age_from = 2131951650;
        public static int age_to = 2131951651;
        public static int all = 2131951652;
        public static int app_name = 2131951656;
        public static int apply = 2131951658;
        public static int att_status_excused = 2131951659;
        public static int attendance_today = 2131951660;
        public static int attendance_today_with_date = 2131951661;
        public static int attendance_undefined = 2131951662;
        public static int cancel = 2131951676;
        public static int classes = 2131951680;
        public static int clear = 2131951681;
        public static int clear_selection = 2131951682;
        public static int delete = 2131951703;
        public static int edit = 2131951704;
        public static int export = 2131951707;
        public static int export_with_count = 2131951708;
        public static int filter_attendance = 2131951715;
        public static int filter_class = 2131951716;
        public static int filter_date = 2131951717;
        public static int filter_section = 2131951718;
        public static int gcm_defaultSenderId = 2131951719;
        public static int gender = 2131951720;
        public static int google_api_key = 2131951721;
        public static int google_app_id = 2131951722;
        public static int google_crash_reporting_api_key = 2131951723;
        public static int google_storage_bucket = 2131951724;
        public static int hello_blank_fragment = 2131951725;
        public static int living_with = 2131951729;
        public static int mark_all_present = 2131951746;
        public static int mark_all_present_done = 2131951747;
        public static int more_filters = 2131951770;
        public static int nav_aiddistribution = 2131951833;
        public static int nav_classes = 2131951834;
        public static int nav_home = 2131951835;
        public static int nav_settings = 2131951836;
        public static int nav_students = 2131951837;
        public static int no_selected_students_in_current_list = 2131951838;
        public static int no_students_found = 2131951839;
        public static int no_students_to_export = 2131951840;
        public static int ok = 2131951841;
        public static int orphan_status = 2131951842;
        public static int present = 2131951848;
        public static int project_id = 2131951849;
        public static int refresh_students = 2131951850;
        public static int search_students = 2131951852;
        public static int sections = 2131951856;
        public static int selected_count = 2131951857;
        public static int send_sms = 2131951858;
        public static int students = 2131951862;
        public static int students_count = 2131951863;
        public static int students_results_default = 2131951864;
        public static int undefined = 2131951865;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_MyApp = 2132017781;
        public static int Theme_school = 2132017782;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
    }
}
