package com.gk.gallery;

/**
 * Resource IDs accessor.
 */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int item_animation = 2130837537;

        public static final int layout_animation = 2130837538;

        public static final int slide_down = 2130837542;

        public static final int slide_in_top = 2130837543;

        public static final int slide_out_bottom = 2130837544;

        public static final int slide_up = 2130837545;
    }

    public static final class array {
        private array() {}

        public static final int photo_editor_emoji = 2130903040;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099681;

        public static final int blue_color_picker = 2131099682;

        public static final int brown_color_picker = 2131099689;

        public static final int colorPrimary = 2131099701;

        public static final int colorPrimaryDark = 2131099702;

        public static final int gray = 2131099857;

        public static final int gray1 = 2131099858;

        public static final int green_color_picker = 2131099859;

        public static final int orange_color_picker = 2131100338;

        public static final int purple_200 = 2131100347;

        public static final int purple_500 = 2131100348;

        public static final int purple_700 = 2131100349;

        public static final int red_color_picker = 2131100351;

        public static final int red_orange_color_picker = 2131100352;

        public static final int selectorColorLight1 = 2131100359;

        public static final int semi_black_transparent = 2131100360;

        public static final int sky_blue_color_picker = 2131100361;

        public static final int tool_bg = 2131100371;

        public static final int transparentBlack = 2131100374;

        public static final int violet_color_picker = 2131100375;

        public static final int white = 2131100376;

        public static final int yellow_color_picker = 2131100377;

        public static final int yellow_green_color_picker = 2131100378;
    }

    public static final class dimen {
        private dimen() {}

        public static final int editor_size = 2131165336;

        public static final int top_tool_icon_width = 2131165857;
    }

    public static final class drawable {
        private drawable() {}

        public static final int circle_black = 2131230818;

        public static final int circle_selector_white = 2131230819;

        public static final int circle_white = 2131230820;

        public static final int confused = 2131230843;

        public static final int ic_border = 2131230905;

        public static final int ic_brush = 2131230906;

        public static final int ic_camera = 2131230907;

        public static final int ic_chat = 2131230908;

        public static final int ic_close = 2131230911;

        public static final int ic_close_black = 2131230912;

        public static final int ic_cloud_off = 2131230913;

        public static final int ic_confused = 2131230914;

        public static final int ic_create = 2131230915;

        public static final int ic_dash_download = 2131230916;

        public static final int ic_download = 2131230917;

        public static final int ic_download_white = 2131230918;

        public static final int ic_edit = 2131230919;

        public static final int ic_eraser = 2131230920;

        public static final int ic_favorite = 2131230921;

        public static final int ic_favorite_border = 2131230922;

        public static final int ic_gallery = 2131230923;

        public static final int ic_home = 2131230924;

        public static final int ic_image_permission = 2131230925;

        public static final int ic_image_shimmer = 2131230926;

        public static final int ic_info = 2131230927;

        public static final int ic_insert_emoticon = 2131230928;

        public static final int ic_magic = 2131230933;

        public static final int ic_notification_bell = 2131230938;

        public static final int ic_notification_icon = 2131230939;

        public static final int ic_play = 2131230940;

        public static final int ic_play_background = 2131230941;

        public static final int ic_play_store = 2131230942;

        public static final int ic_privacy_policy = 2131230943;

        public static final int ic_qureka = 2131230944;

        public static final int ic_redo = 2131230945;

        public static final int ic_rocket = 2131230947;

        public static final int ic_save = 2131230948;

        public static final int ic_send = 2131230949;

        public static final int ic_shape = 2131230950;

        public static final int ic_share = 2131230951;

        public static final int ic_share_light = 2131230952;

        public static final int ic_star = 2131230953;

        public static final int ic_text = 2131230956;

        public static final int ic_toolbar_bg = 2131230957;

        public static final int ic_undo = 2131230958;

        public static final int oval_gray_outline = 2131231002;

        public static final int oval_primary = 2131231003;

        public static final int pattern_chat_toptal = 2131231004;

        public static final int pattern_chat_toptal_bg = 2131231005;

        public static final int rec_gradient = 2131231006;

        public static final int rectangle_gradient_black = 2131231007;

        public static final int rectangle_gray = 2131231008;

        public static final int rectangle_white = 2131231009;

        public static final int rounded_border_text_view = 2131231010;

        public static final int sample1 = 2131231013;

        public static final int sample10 = 2131231014;

        public static final int sample11 = 2131231015;

        public static final int sample12 = 2131231016;

        public static final int sample13 = 2131231017;

        public static final int sample2 = 2131231018;

        public static final int sample3 = 2131231019;

        public static final int sample4 = 2131231020;

        public static final int sample5 = 2131231021;

        public static final int sample6 = 2131231022;

        public static final int sample7 = 2131231023;

        public static final int sample8 = 2131231024;

        public static final int sample9 = 2131231025;
    }

    public static final class font {
        private font() {}

        public static final int font_poppins = 2131296256;

        public static final int poppins_bold = 2131296257;

        public static final int poppins_regular = 2131296258;
    }

    public static final class id {
        private id() {}

        public static final int add_text_color_picker_recycler_view = 2131361861;

        public static final int add_text_done_tv = 2131361862;

        public static final int add_text_edit_text = 2131361863;

        public static final int appBarLayout = 2131361874;

        public static final int app_bar_main = 2131361875;

        public static final int bannerAd = 2131361884;

        public static final int bottomSheetDownload = 2131361897;

        public static final int brushRadioButton = 2131361905;

        public static final int btnDownload = 2131361906;

        public static final int btnEdit = 2131361907;

        public static final int btnExit = 2131361908;

        public static final int btnFavourite = 2131361909;

        public static final int btnFeedback = 2131361910;

        public static final int btnUpdate = 2131361911;

        public static final int clMainlayout = 2131361934;

        public static final int color_picker_view = 2131361941;

        public static final int content_main = 2131361947;

        public static final int drawerLayout = 2131361980;

        public static final int etInputMessage = 2131361999;

        public static final int fabCreate = 2131362003;

        public static final int folderLayout = 2131362023;

        public static final int folderName = 2131362024;

        public static final int gpDownload = 2131362174;

        public static final int gpEdit = 2131362175;

        public static final int gpUnFavorite = 2131362176;

        public static final int group = 2131362179;

        public static final int guideline1 = 2131362183;

        public static final int guideline2 = 2131362184;

        public static final int imgCamera = 2131362201;

        public static final int imgClose = 2131362202;

        public static final int imgGallery = 2131362203;

        public static final int imgPromoBanner = 2131362206;

        public static final int imgRedo = 2131362207;

        public static final int imgSave = 2131362208;

        public static final int imgShare = 2131362209;

        public static final int imgToolIcon = 2131362210;

        public static final int imgUndo = 2131362211;

        public static final int ivChangeSpan = 2131362221;

        public static final int ivClose = 2131362222;

        public static final int ivDialogIcon = 2131362223;

        public static final int ivImage = 2131362224;

        public static final int ivJpgView = 2131362225;

        public static final int ivOpenNavigation = 2131362226;

        public static final int ivPlayVideo = 2131362227;

        public static final int ivQureka = 2131362228;

        public static final int ivSendMessage = 2131362229;

        public static final int lavFireWorks = 2131362233;

        public static final int layoutEmpty = 2131362235;

        public static final int lineRadioButton = 2131362242;

        public static final int lineView = 2131362243;

        public static final int llButtonsLayout = 2131362248;

        public static final int llDownloadImage = 2131362249;

        public static final int llEdit = 2131362250;

        public static final int llFooter1 = 2131362251;

        public static final int llFooter2 = 2131362252;

        public static final int llNavigationContact = 2131362253;

        public static final int llNavigationHome = 2131362254;

        public static final int llNavigationMore = 2131362255;

        public static final int llNavigationRate = 2131362256;

        public static final int llNavigationShare = 2131362257;

        public static final int llPrivacyPolicy = 2131362258;

        public static final int llPromoHeader = 2131362259;

        public static final int llShareImage = 2131362260;

        public static final int llUnFavorite = 2131362261;

        public static final int loading = 2131362262;

        public static final int lottieContactUs = 2131362264;

        public static final int mPager = 2131362267;

        public static final int mediaLayout = 2131362290;

        public static final int navView = 2131362330;

        public static final int nav_header_main = 2131362332;

        public static final int ovalRadioButton = 2131362352;

        public static final int photoEditorView = 2131362365;

        public static final int rectRadioButton = 2131362376;

        public static final int recyclerView = 2131362378;

        public static final int requestLayout = 2131362379;

        public static final int requestText = 2131362380;

        public static final int requestTime = 2131362381;

        public static final int responseLayout = 2131362382;

        public static final int responseText = 2131362383;

        public static final int responseTime = 2131362384;

        public static final int retry = 2131362386;

        public static final int rootView = 2131362394;

        public static final int rvChatView = 2131362398;

        public static final int rvColors = 2131362399;

        public static final int rvConstraintTools = 2131362400;

        public static final int rvEmoji = 2131362401;

        public static final int sbBottom = 2131362405;

        public static final int sbTop = 2131362406;

        public static final int sfdfcsdfds = 2131362431;

        public static final int shapeColors = 2131362432;

        public static final int shapeOpacity = 2131362433;

        public static final int shapeRadioGroup = 2131362434;

        public static final int shapeSize = 2131362435;

        public static final int shapeType = 2131362436;

        public static final int shimmerFrameLayout = 2131362437;

        public static final int tabLayout = 2131362475;

        public static final int toastMessage = 2131362514;

        public static final int toolbar = 2131362516;

        public static final int tvBottom = 2131362529;

        public static final int tvChooseOption = 2131362530;

        public static final int tvContentText = 2131362531;

        public static final int tvHomeTitle = 2131362532;

        public static final int tvNavigationTitle = 2131362533;

        public static final int tvPrivacyPolicy = 2131362535;

        public static final int tvPromoHeader = 2131362536;

        public static final int tvPromoSubTitle = 2131362537;

        public static final int tvPromoTitle = 2131362538;

        public static final int tvReleaseNotes = 2131362539;

        public static final int tvRetry = 2131362540;

        public static final int tvTop = 2131362541;

        public static final int tvVersionName = 2131362542;

        public static final int txtClose = 2131362543;

        public static final int txtCurrentTool = 2131362544;

        public static final int txtDone = 2131362545;

        public static final int txtEmoji = 2131362546;

        public static final int txtOpacity = 2131362547;

        public static final int txtShapeSize = 2131362548;

        public static final int txtTool = 2131362549;

        public static final int view1 = 2131362555;

        public static final int view2 = 2131362556;

        public static final int viewPager = 2131362557;

        public static final int viewpager = 2131362562;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_album_view = 2131558428;

        public static final int activity_chat = 2131558429;

        public static final int activity_edit_image = 2131558430;

        public static final int activity_main = 2131558431;

        public static final int activity_sliding_view = 2131558432;

        public static final int add_text_dialog = 2131558433;

        public static final int app_bar_main = 2131558434;

        public static final int bottom_sheet = 2131558436;

        public static final int chat_item_row = 2131558442;

        public static final int color_picker_item_list = 2131558443;

        public static final int content_main = 2131558444;

        public static final int custom_progress_layout = 2131558446;

        public static final int custom_toast = 2131558447;

        public static final int dialog_custom = 2131558463;

        public static final int dialog_update = 2131558464;

        public static final int fragment_bottom_properties_dialog = 2131558465;

        public static final int fragment_bottom_shapes_dialog = 2131558466;

        public static final int fragment_bottom_sticker_emoji_dialog = 2131558467;

        public static final int fragment_tile = 2131558468;

        public static final int layout_empty = 2131558540;

        public static final int layout_shimmer = 2131558541;

        public static final int layout_shimmer_full = 2131558542;

        public static final int list_photo_tile = 2131558543;

        public static final int list_sliding_view = 2131558544;

        public static final int list_sliding_view_banner = 2131558545;

        public static final int nav_header_main = 2131558596;

        public static final int no_internet_dialog = 2131558597;

        public static final int row_editing_tools = 2131558613;

        public static final int row_emoji = 2131558614;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;

        public static final int ic_launcher_foreground = 2131689473;

        public static final int ic_launcher_round = 2131689474;
    }

    public static final class string {
        private string() {}

        public static final int added_to_favourites = 2131886107;

        public static final int app_intent_name = 2131886109;

        public static final int app_name = 2131886110;

        public static final int are_you_sure_you_want_to_exit = 2131886124;

        public static final int com_crashlytics_android_build_id = 2131886133;

        public static final int create_meme = 2131886153;

        public static final int default_notification_channel_id = 2131886154;

        public static final int default_web_client_id = 2131886155;

        public static final int failed_to_save_image = 2131886161;

        public static final int freshchat_file_provider_authority = 2131886278;

        public static final int gcm_defaultSenderId = 2131886317;

        public static final int google_api_key = 2131886318;

        public static final int google_app_id = 2131886319;

        public static final int google_crash_reporting_api_key = 2131886320;

        public static final int google_storage_bucket = 2131886321;

        public static final int goto_settings = 2131886322;

        public static final int image_saved_successfully = 2131886325;

        public static final int label_adjust = 2131886328;

        public static final int label_border = 2131886329;

        public static final int label_brush = 2131886330;

        public static final int label_emoji = 2131886331;

        public static final int label_eraser = 2131886332;

        public static final int label_eraser_mode = 2131886333;

        public static final int label_filter = 2131886334;

        public static final int label_line = 2131886335;

        public static final int label_oval = 2131886336;

        public static final int label_rectangle = 2131886337;

        public static final int label_shape = 2131886338;

        public static final int label_sticker = 2131886339;

        public static final int label_text = 2131886340;

        public static final int msg_save_image = 2131886386;

        public static final int msg_save_image_to_share = 2131886387;

        public static final int msg_share_image = 2131886388;

        public static final int need_permissions = 2131886425;

        public static final int need_storage_permission = 2131886426;

        public static final int new_feature_update = 2131886427;

        public static final int oops_msg = 2131886435;

        public static final int play_link = 2131886441;

        public static final int privacy_policy = 2131886442;

        public static final int privacy_policy_content = 2131886443;

        public static final int project_id = 2131886444;

        public static final int removed_from_favourites = 2131886450;

        public static final int share_content = 2131886459;

        public static final int this_app_needs_permission = 2131886461;
    }

    public static final class style {
        private style() {}

        public static final int BottomSheetRadiusDialog = 2131951892;

        public static final int BottomSlideDialog = 2131951893;

        public static final int TabLayoutTextAppearance = 2131952018;

        public static final int Theme = 2131952159;

        public static final int Theme_SplashScreenStyle = 2131952269;

        public static final int bottomSheetStyleWrapper = 2131952828;
    }

    public static final class xml {
        private xml() {}

        public static final int provider_paths = 2132082690;
    }
}
