package com.zendetix.m11_15_58.calc;

public final class R {
    public static final class anim {
        public static final int fade_out = 2131034112;
    }

    public static final class array {
        public static final int calendar_week_day_labels = 2131296259;
        public static final int destinations = 2131296256;
        public static final int vehicleCategories = 2131296257;
        public static final int vehicleCategoryDescriptions = 2131296258;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771991;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771992;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int mcv_allowClickDaysOutsideCurrentMonth = 2130771982;
        public static final int mcv_arrowColor = 2130771977;
        public static final int mcv_calendarMode = 2130771989;
        public static final int mcv_dateTextAppearance = 2130771974;
        public static final int mcv_firstDayOfWeek = 2130771988;
        public static final int mcv_headerTextAppearance = 2130771976;
        public static final int mcv_leftArrowMask = 2130771978;
        public static final int mcv_monthLabels = 2130771984;
        public static final int mcv_rightArrowMask = 2130771979;
        public static final int mcv_selectionColor = 2130771980;
        public static final int mcv_showOtherDates = 2130771981;
        public static final int mcv_tileHeight = 2130771986;
        public static final int mcv_tileSize = 2130771985;
        public static final int mcv_tileWidth = 2130771987;
        public static final int mcv_titleAnimationOrientation = 2130771990;
        public static final int mcv_weekDayLabels = 2130771983;
        public static final int mcv_weekDayTextAppearance = 2130771975;
        public static final int scopeUris = 2130771993;
    }

    public static final class color {
        public static final int button_day = 2131361810;
        public static final int button_day_weekend = 2131361811;
        public static final int calendar_day_of_month_color = 2131361812;
        public static final int colorAccent = 2131361792;
        public static final int colorActiveControl = 2131361793;
        public static final int colorPrimary = 2131361794;
        public static final int colorPrimaryDark = 2131361795;
        public static final int colorRegularTrips = 2131361796;
        public static final int colorSingleTrip = 2131361797;
        public static final int colorStatusError = 2131361798;
        public static final int colorStatusSuccess = 2131361799;
        public static final int colorWeekend = 2131361800;
        public static final int colorWorkDay = 2131361801;
        public static final int common_google_signin_btn_text_dark = 2131361813;
        public static final int common_google_signin_btn_text_dark_default = 2131361802;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361803;
        public static final int common_google_signin_btn_text_dark_focused = 2131361804;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361805;
        public static final int common_google_signin_btn_text_light = 2131361814;
        public static final int common_google_signin_btn_text_light_default = 2131361806;
        public static final int common_google_signin_btn_text_light_disabled = 2131361807;
        public static final int common_google_signin_btn_text_light_focused = 2131361808;
        public static final int common_google_signin_btn_text_light_pressed = 2131361809;
        public static final int common_google_signin_btn_tint = 2131361815;
        public static final int mcv_text_date_dark = 2131361816;
        public static final int mcv_text_date_light = 2131361817;
        public static final int tab_regular_trips = 2131361818;
        public static final int tab_single_trip = 2131361819;
        public static final int tab_switch_regular_trips = 2131361820;
        public static final int tab_switch_single_trip = 2131361821;
    }

    public static final class dimen {
        public static final int button_text_size = 2131165184;
        public static final int calculate_button_edge_radius = 2131165185;
        public static final int calendar_day_of_month_text_size = 2131165186;
        public static final int calendar_view_tile_height = 2131165187;
        public static final int day_button_height = 2131165188;
        public static final int destination_spinner_height = 2131165189;
        public static final int fare_dialog_fare_text_size = 2131165190;
        public static final int fare_dialog_text_size = 2131165200;
        public static final int layout_padding_large = 2131165191;
        public static final int layout_padding_small = 2131165192;
        public static final int spinner_text_size = 2131165193;
        public static final int text_appearance_medium_text_size = 2131165198;
        public static final int text_appearance_small_text_size = 2131165199;
        public static final int time_button_height_regular_trips = 2131165194;
        public static final int time_button_height_single_trip = 2131165195;
        public static final int toggle_button_text_size = 2131165196;
        public static final int trip_button_edge_radius = 2131165197;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837504;
        public static final int common_google_signin_btn_icon_dark = 2130837505;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837506;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837507;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837508;
        public static final int common_google_signin_btn_icon_disabled = 2130837509;
        public static final int common_google_signin_btn_icon_light = 2130837510;
        public static final int common_google_signin_btn_icon_light_focused = 2130837511;
        public static final int common_google_signin_btn_icon_light_normal = 2130837512;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837513;
        public static final int common_google_signin_btn_text_dark = 2130837514;
        public static final int common_google_signin_btn_text_dark_focused = 2130837515;
        public static final int common_google_signin_btn_text_dark_normal = 2130837516;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837517;
        public static final int common_google_signin_btn_text_disabled = 2130837518;
        public static final int common_google_signin_btn_text_light = 2130837519;
        public static final int common_google_signin_btn_text_light_focused = 2130837520;
        public static final int common_google_signin_btn_text_light_normal = 2130837521;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837522;
        public static final int dialog_close_button_background = 2130837523;
        public static final int googleg_disabled_color_18 = 2130837524;
        public static final int googleg_standard_color_18 = 2130837525;
        public static final int ic_chevron_right_24px = 2130837526;
        public static final int ic_chevron_right_left_24px = 2130837527;
        public static final int ic_close_24px = 2130837528;
        public static final int ic_info_outline_24dp = 2130837529;
        public static final int ic_swap_horiz_24px = 2130837530;
        public static final int mcv_action_next = 2130837531;
        public static final int mcv_action_previous = 2130837532;
        public static final int tab_regular_trips_background = 2130837533;
        public static final int tab_regular_trips_background_selected = 2130837534;
        public static final int tab_regular_trips_background_unselected = 2130837535;
        public static final int tab_single_trip_background = 2130837536;
        public static final int tab_single_trip_background_selected = 2130837537;
        public static final int tab_single_trip_background_unselected = 2130837538;
        public static final int tab_switch_regular_trips_background = 2130837539;
        public static final int tab_switch_regular_trips_background_checked = 2130837540;
        public static final int tab_switch_regular_trips_background_unchecked = 2130837541;
        public static final int tab_switch_single_trip_background = 2130837542;
        public static final int tab_switch_single_trip_background_checked = 2130837543;
        public static final int tab_switch_single_trip_background_unchecked = 2130837544;
        public static final int trip_calculate_button_background = 2130837545;
        public static final int trip_calculate_button_background_disabled = 2130837546;
        public static final int trip_calculate_button_background_focused = 2130837547;
        public static final int trip_calculate_button_background_normal = 2130837548;
        public static final int trip_calculate_button_background_pressed = 2130837549;
        public static final int trip_table_row_background_stroked = 2130837550;
        public static final int trip_toggle_button_background = 2130837551;
        public static final int trip_toggle_button_background_checked = 2130837552;
        public static final int trip_toggle_button_background_unchecked = 2130837553;
    }

    public static final class id {
        public static final int action_info = 2131427438;
        public static final int adView = 2131427366;
        public static final int adjust_height = 2131427329;
        public static final int adjust_width = 2131427330;
        public static final int all = 2131427332;
        public static final int appActionBarLandscape = 2131427362;
        public static final int auto = 2131427352;
        public static final int calcButton = 2131427365;
        public static final int calendarView = 2131427370;
        public static final int closelButton = 2131427373;
        public static final int dark = 2131427353;
        public static final int decorated_disabled = 2131427333;
        public static final int defaults = 2131427334;
        public static final int dialogCalendarAllDaysButton = 2131427368;
        public static final int dialogCalendarClearButton = 2131427371;
        public static final int dialogCalendarOkButton = 2131427372;
        public static final int dialogCalendarWorkDaysButton = 2131427369;
        public static final int dialogInfoMessageTextView = 2131427374;
        public static final int dialogInfoOkButton = 2131427375;
        public static final int dialogRegularTripsFareOkButton = 2131427385;
        public static final int dialogSingleTripFareOkButton = 2131427393;
        public static final int dialogTitleTextView = 2131427394;
        public static final int friday = 2131427338;
        public static final int horizontal = 2131427347;
        public static final int icon_only = 2131427349;
        public static final int infoButtonLandscape = 2131427367;
        public static final int infoContentWebView = 2131427356;
        public static final int infoVersionTextView = 2131427355;
        public static final int light = 2131427354;
        public static final int match_parent = 2131427337;
        public static final int mcv_pager = 2131427328;
        public static final int monday = 2131427339;
        public static final int month = 2131427345;
        public static final int none = 2131427331;
        public static final int other_months = 2131427335;
        public static final int out_of_range = 2131427336;
        public static final int pull_to_refresh = 2131427357;
        public static final int regularTripsBackButtonTime0 = 2131427410;
        public static final int regularTripsBackButtonTime1 = 2131427411;
        public static final int regularTripsBackButtonTime2 = 2131427412;
        public static final int regularTripsBackButtonTime3 = 2131427413;
        public static final int regularTripsBackButtonTime4 = 2131427414;
        public static final int regularTripsBackButtonTime5 = 2131427415;
        public static final int regularTripsDepartureButtonTime0 = 2131427404;
        public static final int regularTripsDepartureButtonTime1 = 2131427405;
        public static final int regularTripsDepartureButtonTime2 = 2131427406;
        public static final int regularTripsDepartureButtonTime3 = 2131427407;
        public static final int regularTripsDepartureButtonTime4 = 2131427408;
        public static final int regularTripsDepartureButtonTime5 = 2131427409;
        public static final int regularTripsDirectionImageView = 2131427400;
        public static final int regularTripsFareTextViewAvgCostPerTrip = 2131427382;
        public static final int regularTripsFareTextViewDaysAndTrips = 2131427378;
        public static final int regularTripsFareTextViewDelta = 2131427384;
        public static final int regularTripsFareTextViewDeparture = 2131427376;
        public static final int regularTripsFareTextViewDestination = 2131427377;
        public static final int regularTripsFareTextViewTimeOfDayBack = 2131427380;
        public static final int regularTripsFareTextViewTimeOfDayDeparture = 2131427379;
        public static final int regularTripsFareTextViewTotalCosts = 2131427383;
        public static final int regularTripsFareTextViewVehicleCategory = 2131427381;
        public static final int regularTripsSpinnerDeparture = 2131427399;
        public static final int regularTripsSpinnerDestination = 2131427401;
        public static final int regularTripsSwapDirectionImageView = 2131427398;
        public static final int regularTripsTextViewCalendar = 2131427403;
        public static final int regularTripsTextViewCalendarTitle = 2131427402;
        public static final int regularTripsTextViewDisclaimer = 2131427417;
        public static final int regularTripsTextViewVehicleCategory = 2131427416;
        public static final int saturday = 2131427340;
        public static final int singleTripButtonDay1 = 2131427423;
        public static final int singleTripButtonDay2 = 2131427424;
        public static final int singleTripButtonDay3 = 2131427425;
        public static final int singleTripButtonDay4 = 2131427426;
        public static final int singleTripButtonDay5 = 2131427427;
        public static final int singleTripButtonDay6 = 2131427428;
        public static final int singleTripButtonDay7 = 2131427429;
        public static final int singleTripButtonTime0 = 2131427430;
        public static final int singleTripButtonTime1 = 2131427431;
        public static final int singleTripButtonTime2 = 2131427432;
        public static final int singleTripButtonTime3 = 2131427433;
        public static final int singleTripButtonTime4 = 2131427434;
        public static final int singleTripButtonTime5 = 2131427435;
        public static final int singleTripDirectionImageView = 2131427421;
        public static final int singleTripFareTextViewDayOfWeek = 2131427388;
        public static final int singleTripFareTextViewDeparture = 2131427386;
        public static final int singleTripFareTextViewDestination = 2131427387;
        public static final int singleTripFareTextViewFare = 2131427391;
        public static final int singleTripFareTextViewFareDiscount = 2131427392;
        public static final int singleTripFareTextViewTimeOfDay = 2131427389;
        public static final int singleTripFareTextViewVehicleCategory = 2131427390;
        public static final int singleTripSpinnerDeparture = 2131427420;
        public static final int singleTripSpinnerDestination = 2131427422;
        public static final int singleTripSwapDirectionImageView = 2131427419;
        public static final int singleTripTextViewDisclaimer = 2131427437;
        public static final int singleTripTextViewVehicleCategory = 2131427436;
        public static final int spinnerItemVehicleCategoryDescription = 2131427396;
        public static final int spinnerItemVehicleCategoryGroup = 2131427395;
        public static final int standard = 2131427350;
        public static final int statusMessage = 2131427358;
        public static final int statusTextView = 2131427359;
        public static final int sunday = 2131427341;
        public static final int tabHost = 2131427360;
        public static final int tabRegularTrips = 2131427397;
        public static final int tabRegularTripsSwitchButton = 2131427364;
        public static final int tabSingleTrip = 2131427418;
        public static final int tabSingleTripSwitchButton = 2131427363;
        public static final int tabSwitcher = 2131427361;
        public static final int thursday = 2131427342;
        public static final int tuesday = 2131427343;
        public static final int vertical = 2131427348;
        public static final int wednesday = 2131427344;
        public static final int week = 2131427346;
        public static final int wide = 2131427351;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492864;
    }

    public static final class layout {
        public static final int activity_info = 2130968576;
        public static final int activity_main = 2130968577;
        public static final int activity_main_bottom = 2130968578;
        public static final int dialog_calendar = 2130968579;
        public static final int dialog_info = 2130968580;
        public static final int dialog_regular_trips_fare = 2130968581;
        public static final int dialog_single_trip_fare = 2130968582;
        public static final int dialog_title = 2130968583;
        public static final int list_item_vehicle_category = 2130968584;
        public static final int tab_regular_trips = 2130968585;
        public static final int tab_single_trip = 2130968586;
    }

    public static final class menu {
        public static final int main = 2131558400;
    }

    public static final class mipmap {
        public static final int ic_info_ico = 2130903040;
        public static final int ic_launcher = 2130903041;
    }

    public static final class string {
        public static final int accept = 2131099648;
        public static final int action_info = 2131099678;
        public static final int app_name = 2131099679;
        public static final int assets_encoding = 2131099680;
        public static final int assets_lang = 2131099681;
        public static final int avg_cost_per_trip = 2131099682;
        public static final int back = 2131099683;
        public static final int calculate = 2131099684;
        public static final int calendar = 2131099685;
        public static final int calendar_dialog_all_days = 2131099686;
        public static final int calendar_dialog_clear = 2131099687;
        public static final int calendar_dialog_work_days = 2131099688;
        public static final int calendar_not_selected = 2131099734;
        public static final int calendar_of_trips = 2131099689;
        public static final int calendar_selected_days = 2131099690;
        public static final int calendar_selected_days_off = 2131099691;
        public static final int calendar_selected_work_days = 2131099692;
        public static final int category_of_vehicles = 2131099677;
        public static final int category_of_vehicles_short = 2131099693;
        public static final int close = 2131099694;
        public static final int common_google_play_services_enable_button = 2131099649;
        public static final int common_google_play_services_enable_text = 2131099650;
        public static final int common_google_play_services_enable_title = 2131099651;
        public static final int common_google_play_services_install_button = 2131099652;
        public static final int common_google_play_services_install_text = 2131099653;
        public static final int common_google_play_services_install_title = 2131099654;
        public static final int common_google_play_services_notification_ticker = 2131099655;
        public static final int common_google_play_services_unknown_issue = 2131099656;
        public static final int common_google_play_services_unsupported_text = 2131099657;
        public static final int common_google_play_services_update_button = 2131099658;
        public static final int common_google_play_services_update_text = 2131099659;
        public static final int common_google_play_services_update_title = 2131099660;
        public static final int common_google_play_services_updating_text = 2131099661;
        public static final int common_google_play_services_wear_update_text = 2131099662;
        public static final int common_open_on_phone = 2131099663;
        public static final int common_signin_button_text = 2131099664;
        public static final int common_signin_button_text_long = 2131099665;
        public static final int create_calendar_message = 2131099666;
        public static final int create_calendar_title = 2131099667;
        public static final int day1 = 2131099695;
        public static final int day1Long = 2131099696;
        public static final int day2 = 2131099697;
        public static final int day2Long = 2131099698;
        public static final int day3 = 2131099699;
        public static final int day3Long = 2131099700;
        public static final int day4 = 2131099701;
        public static final int day4Long = 2131099702;
        public static final int day5 = 2131099703;
        public static final int day5Long = 2131099704;
        public static final int day6 = 2131099705;
        public static final int day6Long = 2131099706;
        public static final int day7 = 2131099707;
        public static final int day7Long = 2131099708;
        public static final int day_of_week = 2131099709;
        public static final int debug_menu_ad_information = 2131099668;
        public static final int debug_menu_creative_preview = 2131099669;
        public static final int debug_menu_title = 2131099670;
        public static final int debug_menu_troubleshooting = 2131099671;
        public static final int decline = 2131099672;
        public static final int departure = 2131099710;
        public static final int destination = 2131099711;
        public static final int disclaimer_regular_trips = 2131099712;
        public static final int disclaimer_single_trip = 2131099713;
        public static final int error_dialog_message_data_update_error = 2131099714;
        public static final int error_dialog_title = 2131099715;
        public static final int fare = 2131099716;
        public static final int fare_dialog_title = 2131099717;
        public static final int fare_with_transponder = 2131099718;
        public static final int next = 2131099735;
        public static final int previous = 2131099736;
        public static final int route = 2131099719;
        public static final int rub = 2131099720;
        public static final int savings_relatively_base_tariff = 2131099721;
        public static final int status_message_data_update_error = 2131099722;
        public static final int status_message_data_update_success = 2131099723;
        public static final int store_picture_message = 2131099673;
        public static final int store_picture_title = 2131099674;
        public static final int there = 2131099724;
        public static final int time_of_day = 2131099725;
        public static final int time_of_day_back = 2131099675;
        public static final int time_of_day_departure = 2131099676;
        public static final int total_costs = 2131099726;
        public static final int trip_regular = 2131099727;
        public static final int trip_single = 2131099728;
        public static final int version = 2131099729;
        public static final int warning_dialog_message_Sheremetyevo_1 = 2131099730;
        public static final int warning_dialog_message_no_internet = 2131099731;
        public static final int warning_dialog_message_no_tariffs_data = 2131099732;
        public static final int warning_dialog_title = 2131099733;
    }

    public static final class style {
        public static final int AppActionBar = 2131230723;
        public static final int AppBaseTheme = 2131230724;
        public static final int AppButtonStyle = 2131230725;
        public static final int AppSpinnerDropDownItemStyle = 2131230726;
        public static final int AppSpinnerItemStyle = 2131230727;
        public static final int AppTabWidgetStyle = 2131230728;
        public static final int AppTextAppearanceMedium = 2131230720;
        public static final int AppTextAppearanceSmall = 2131230721;
        public static final int AppTextAppearanceSmallInverse = 2131230722;
        public static final int AppTheme = 2131230729;
        public static final int AppToggleButtonStyle = 2131230730;
        public static final int CalendarViewDayOfMonthStyle = 2131230731;
        public static final int TextAppearance_MaterialCalendarWidget_Date = 2131230732;
        public static final int TextAppearance_MaterialCalendarWidget_Header = 2131230733;
        public static final int TextAppearance_MaterialCalendarWidget_WeekDay = 2131230734;
        public static final int Theme_IAPTheme = 2131230735;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{com.zendetix.m11_15_58.calc.R.attr.adSize, com.zendetix.m11_15_58.calc.R.attr.adSizes, com.zendetix.m11_15_58.calc.R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{com.zendetix.m11_15_58.calc.R.attr.imageAspectRatioAdjust, com.zendetix.m11_15_58.calc.R.attr.imageAspectRatio, com.zendetix.m11_15_58.calc.R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MaterialCalendarView = new int[]{com.zendetix.m11_15_58.calc.R.attr.mcv_dateTextAppearance, com.zendetix.m11_15_58.calc.R.attr.mcv_weekDayTextAppearance, com.zendetix.m11_15_58.calc.R.attr.mcv_headerTextAppearance, com.zendetix.m11_15_58.calc.R.attr.mcv_arrowColor, com.zendetix.m11_15_58.calc.R.attr.mcv_leftArrowMask, com.zendetix.m11_15_58.calc.R.attr.mcv_rightArrowMask, com.zendetix.m11_15_58.calc.R.attr.mcv_selectionColor, com.zendetix.m11_15_58.calc.R.attr.mcv_showOtherDates, com.zendetix.m11_15_58.calc.R.attr.mcv_allowClickDaysOutsideCurrentMonth, com.zendetix.m11_15_58.calc.R.attr.mcv_weekDayLabels, com.zendetix.m11_15_58.calc.R.attr.mcv_monthLabels, com.zendetix.m11_15_58.calc.R.attr.mcv_tileSize, com.zendetix.m11_15_58.calc.R.attr.mcv_tileHeight, com.zendetix.m11_15_58.calc.R.attr.mcv_tileWidth, com.zendetix.m11_15_58.calc.R.attr.mcv_firstDayOfWeek, com.zendetix.m11_15_58.calc.R.attr.mcv_calendarMode, com.zendetix.m11_15_58.calc.R.attr.mcv_titleAnimationOrientation};
        public static final int MaterialCalendarView_mcv_allowClickDaysOutsideCurrentMonth = 8;
        public static final int MaterialCalendarView_mcv_arrowColor = 3;
        public static final int MaterialCalendarView_mcv_calendarMode = 15;
        public static final int MaterialCalendarView_mcv_dateTextAppearance = 0;
        public static final int MaterialCalendarView_mcv_firstDayOfWeek = 14;
        public static final int MaterialCalendarView_mcv_headerTextAppearance = 2;
        public static final int MaterialCalendarView_mcv_leftArrowMask = 4;
        public static final int MaterialCalendarView_mcv_monthLabels = 10;
        public static final int MaterialCalendarView_mcv_rightArrowMask = 5;
        public static final int MaterialCalendarView_mcv_selectionColor = 6;
        public static final int MaterialCalendarView_mcv_showOtherDates = 7;
        public static final int MaterialCalendarView_mcv_tileHeight = 12;
        public static final int MaterialCalendarView_mcv_tileSize = 11;
        public static final int MaterialCalendarView_mcv_tileWidth = 13;
        public static final int MaterialCalendarView_mcv_titleAnimationOrientation = 16;
        public static final int MaterialCalendarView_mcv_weekDayLabels = 9;
        public static final int MaterialCalendarView_mcv_weekDayTextAppearance = 1;
        public static final int[] SignInButton = new int[]{com.zendetix.m11_15_58.calc.R.attr.buttonSize, com.zendetix.m11_15_58.calc.R.attr.colorScheme, com.zendetix.m11_15_58.calc.R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
