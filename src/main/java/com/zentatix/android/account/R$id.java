/*
 * Holds int resource identifiers for the account module's views, view tags and layout options,
 * each a public static final field of the one class R$id. Code that needs an element refers to it
 * by field name, and nothing here is computed or changed at run time. The values run from BLOCK's
 * 2131361793 up to wxText's 2131364109 and leave gaps. Each initializer is a constant expression,
 * so javac copies the number into every class that reads the field, and a changed value only
 * reaches callers once they are recompiled.
 */
package com.zentatix.android.account;

/**
 * This top-level class has a dollar sign in its name, which Java allows in identifiers, so callers
 * write R$id.btnOk; it is not nested in an R class, so R.id.btnOk does not name it. No constructor
 * is declared, so the compiler supplies a public no-argument one, but an instance holds no state
 * because every member is static.
 */
public final class R$id {
    /**
     * Smallest value in the class. Because it is a static final int set from a literal, it is a
     * compile-time constant: a switch on an id may use it as a case label, and a reading class
     * stores 2131361793 itself instead of loading this field.
     */
    public static final int BLOCK = 2131361793;
    /**
     * BOTH directly follows BLOCK at 2131361794. Two case labels in one switch must differ, and
     * these two do, so both can appear side by side without a compile error.
     */
    public static final int BOTH = 2131361794;
    /**
     * Java names are case-sensitive, so BOTTOM (2131361795) and the later bottom (2131362024) are
     * two fields with two values. A comparison against one never matches an int equal to the
     * other.
     */
    public static final int BOTTOM = 2131361795;
    /**
     * After BOTTOM at 2131361795 the next value is 2131361798, so neither 2131361796 nor
     * 2131361797 is held by any field here.
     */
    public static final int FixedBehind = 2131361798;
    public static final int FixedFront = 2131361799;
    /**
     * LEFT (2131361802) and the lower-case left (2131362802) differ by exactly 1000. That is a
     * property of these two values only; other upper and lower pairs such as TOP and top do not
     * share that spacing, so nothing should derive one from the other.
     */
    public static final int LEFT = 2131361802;
    public static final int MatchLayout = 2131361804;
    /**
     * NONE is 2131361805 and none is 2131363016. Each is its own constant, and the compiler treats
     * a mix-up between them as an ordinary int with no warning.
     */
    public static final int NONE = 2131361805;
    /**
     * NORMAL at 2131361806 follows NONE by one, just as normal (2131363017) follows none
     * (2131363016). The pairs are adjacent within their own case, but no fixed offset links the
     * upper-case block to the lower-case one.
     */
    public static final int NORMAL = 2131361806;
    public static final int RIGHT = 2131361807;
    public static final int SELECT = 2131361808;
    /**
     * Scale holds 2131361811 and the next field, TOP, holds 2131361813. No field holds 2131361812,
     * so a loop that steps by one between two constants reaches ints that nothing in this class
     * names.
     */
    public static final int Scale = 2131361811;
    public static final int TOP = 2131361813;
    public static final int TRIANGLE = 2131361814;
    public static final int Translate = 2131361815;
    /**
     * The accessibility_ group begins here at 2131361819, just ahead of the numbered custom
     * actions at 2131361820, so a range test starting at this value would take this field in as
     * well.
     */
    public static final int accessibility_action_clickable_span = 2131361819;
    /**
     * The thirty-two accessibility_custom_action_N fields hold the consecutive values 2131361820
     * to 2131361851 in the string order of their names, so _10 comes right after _1. Adding an
     * index to this base therefore gives the wrong field: 2131361820 + 2 = 2131361822, which is
     * _10, whereas _2 is 2131361832.
     */
    public static final int accessibility_custom_action_0 = 2131361820;
    public static final int accessibility_custom_action_1 = 2131361821;
    public static final int accessibility_custom_action_10 = 2131361822;
    public static final int accessibility_custom_action_11 = 2131361823;
    public static final int accessibility_custom_action_12 = 2131361824;
    public static final int accessibility_custom_action_13 = 2131361825;
    public static final int accessibility_custom_action_14 = 2131361826;
    public static final int accessibility_custom_action_15 = 2131361827;
    public static final int accessibility_custom_action_16 = 2131361828;
    public static final int accessibility_custom_action_17 = 2131361829;
    public static final int accessibility_custom_action_18 = 2131361830;
    public static final int accessibility_custom_action_19 = 2131361831;
    /**
     * Trace of the ordering: _19 holds 2131361831, _2 holds 2131361832 and _20 holds 2131361833.
     * To turn an index into an id, map it through an array filled from these named fields rather
     * than through arithmetic on _0.
     */
    public static final int accessibility_custom_action_2 = 2131361832;
    public static final int accessibility_custom_action_20 = 2131361833;
    public static final int accessibility_custom_action_21 = 2131361834;
    public static final int accessibility_custom_action_22 = 2131361835;
    public static final int accessibility_custom_action_23 = 2131361836;
    public static final int accessibility_custom_action_24 = 2131361837;
    public static final int accessibility_custom_action_25 = 2131361838;
    public static final int accessibility_custom_action_26 = 2131361839;
    public static final int accessibility_custom_action_27 = 2131361840;
    public static final int accessibility_custom_action_28 = 2131361841;
    public static final int accessibility_custom_action_29 = 2131361842;
    public static final int accessibility_custom_action_3 = 2131361843;
    public static final int accessibility_custom_action_30 = 2131361844;
    public static final int accessibility_custom_action_31 = 2131361845;
    /**
     * _4 holds 2131361846. That is twenty-six above _0 even though its suffix is 4, another case
     * where the suffix and the offset from the base disagree.
     */
    public static final int accessibility_custom_action_4 = 2131361846;
    public static final int accessibility_custom_action_5 = 2131361847;
    public static final int accessibility_custom_action_6 = 2131361848;
    public static final int accessibility_custom_action_7 = 2131361849;
    public static final int accessibility_custom_action_8 = 2131361850;
    /**
     * _9 ends the run at 2131361851, the largest of the thirty-two. A test for values between _0
     * and _9 therefore takes in every custom action but cannot tell which one matched.
     */
    public static final int accessibility_custom_action_9 = 2131361851;
    /**
     * The value 2131361856 comes four above the last custom action, so 2131361852 through
     * 2131361855 belong to no field here.
     */
    public static final int accountErrorHint = 2131361856;
    /**
     * The seven action_bar fields hold 2131361868 through 2131361874 in name order with no gaps.
     * action_container continues at 2131361875, so a range ending at action_bar_title must stop at
     * 2131361874 to leave it out.
     */
    public static final int action_bar = 2131361868;
    public static final int action_bar_activity_content = 2131361869;
    public static final int action_bar_container = 2131361870;
    public static final int action_bar_root = 2131361871;
    public static final int action_bar_spinner = 2131361872;
    public static final int action_bar_subtitle = 2131361873;
    public static final int action_bar_title = 2131361874;
    public static final int action_container = 2131361875;
    public static final int action_context_bar = 2131361876;
    public static final int action_divider = 2131361877;
    public static final int action_image = 2131361878;
    public static final int action_menu_divider = 2131361879;
    public static final int action_menu_presenter = 2131361880;
    public static final int action_mode_bar = 2131361881;
    public static final int action_mode_bar_stub = 2131361882;
    public static final int action_mode_close_button = 2131361883;
    public static final int action_text = 2131361884;
    public static final int actions = 2131361885;
    public static final int activity_chooser_view_content = 2131361886;
    /**
     * add holds 2131361887; the next field, alertTitle, jumps to 2131361912, leaving a gap of
     * twenty-four unused values.
     */
    public static final int add = 2131361887;
    public static final int alertTitle = 2131361912;
    public static final int areaCodeTV = 2131361938;
    /**
     * async (2131361950) and the later blocking (2131362023) are two separate constants. Code that
     * chooses between such options must compare against each by name.
     */
    public static final int async = 2131361950;
    /**
     * The auth fields run without gaps from authIDNumberTextTV at 2131361953 to
     * authenticationTitle at 2131361963, with the title and text fields interleaved in name order
     * rather than in pairs by value.
     */
    public static final int authIDNumberTextTV = 2131361953;
    public static final int authIDNumberTitle = 2131361954;
    public static final int authItemArrow = 2131361955;
    public static final int authNameTextTV = 2131361956;
    public static final int authNameTitle = 2131361957;
    public static final int authRegionTextTV = 2131361958;
    public static final int authRegionTitle = 2131361959;
    public static final int authStateTextTV = 2131361960;
    public static final int authStatusItemLayout = 2131361961;
    public static final int authSuccessTV = 2131361962;
    public static final int authenticationTitle = 2131361963;
    public static final int auto = 2131361964;
    /**
     * backIV holds 2131361989, while imgBack (2131362601) and titleBackIV (2131363652) are
     * separate fields with their own values, so each needs its own check.
     */
    public static final int backIV = 2131361989;
    /**
     * The five base_ fields are consecutive from 2131362004 to 2131362008. The name
     * base_networdExceptionView is kept exactly as spelled, because callers bind to the identifier
     * and a renamed field would no longer compile against them.
     */
    public static final int base_contentLayout = 2131362004;
    public static final int base_emptyView = 2131362005;
    public static final int base_networdExceptionView = 2131362006;
    public static final int base_refreshRecyclerView = 2131362007;
    public static final int base_titleLayout = 2131362008;
    public static final int bgaqrcode_camera_preview = 2131362015;
    public static final int blocking = 2131362023;
    /**
     * The lower-case bottom (2131362024) is distinct from BOTTOM. It also sits eight below
     * bottomLine, so neighbouring names do not mean neighbouring values.
     */
    public static final int bottom = 2131362024;
    /**
     * bottomLine (2131362032) and bottom_line (2131362036) differ in the name only by an
     * underscore and capital, yet they are two fields with values four apart. Referring to the
     * wrong one still compiles.
     */
    public static final int bottomLine = 2131362032;
    public static final int bottom_line = 2131362036;
    public static final int brandDes = 2131362039;
    /**
     * btnCheck holds 2131362042 and btnOk holds 2131362045; nothing here holds 2131362043 or
     * 2131362044.
     */
    public static final int btnCheck = 2131362042;
    public static final int btnOk = 2131362045;
    public static final int btn_cancel = 2131362046;
    public static final int btn_commit = 2131362047;
    public static final int buttonPanel = 2131362052;
    public static final int cameraPreviewView = 2131362074;
    public static final int cameraView = 2131362075;
    /**
     * cancel, cancelBtn and cancelTV hold 2131362076, 2131362077 and 2131362078. Because they are
     * three different ints, a switch on an id can route each one to its own branch.
     */
    public static final int cancel = 2131362076;
    public static final int cancelBtn = 2131362077;
    public static final int cancelTV = 2131362078;
    public static final int captchaClearTV = 2131362081;
    public static final int captchaPasteTV = 2131362082;
    public static final int captchaRootLayout = 2131362083;
    public static final int capture_layout = 2131362084;
    public static final int cb_original = 2131362087;
    public static final int center = 2131362088;
    public static final int certificateItemArrow = 2131362091;
    public static final int certificateItemLayout = 2131362092;
    public static final int certificateOptions = 2131362093;
    /**
     * check (2131362102), checkbox (2131362105) and checked (2131362106) share a prefix but not a
     * run of values, since 2131362103 and 2131362104 are unassigned here.
     */
    public static final int check = 2131362102;
    public static final int checkbox = 2131362105;
    public static final int checked = 2131362106;
    public static final int chgUpArrow = 2131362109;
    public static final int chronometer = 2131362113;
    public static final int clContent = 2131362117;
    public static final int closeIV = 2131362126;
    public static final int codeContentLayout = 2131362144;
    public static final int codeDivider = 2131362145;
    /**
     * codeET holds 2131362146, and the next field, codeTitle, holds 2131362148, so 2131362147 has
     * no name in this class.
     */
    public static final int codeET = 2131362146;
    public static final int codeTitle = 2131362148;
    public static final int coinVolUpArrow = 2131362186;
    public static final int columnChgText = 2131362189;
    public static final int columnCoinVolText = 2131362190;
    public static final int columnPriceText = 2131362192;
    public static final int commit = 2131362195;
    public static final int commitInProgressIV = 2131362196;
    public static final int commitSuccessIV = 2131362197;
    public static final int commitTV = 2131362198;
    public static final int commitTextTV = 2131362199;
    public static final int compatible = 2131362201;
    /**
     * confirm (2131362208) and confirmBtn (2131362209) are adjacent, but tvConfirm (2131363788)
     * and tv_confirm (2131363958) are further confirm-named fields with their own values.
     */
    public static final int confirm = 2131362208;
    public static final int confirmBtn = 2131362209;
    public static final int confirmNewPasswordET = 2131362210;
    public static final int confirmNewPasswordTitle = 2131362211;
    public static final int contactUsArrow = 2131362215;
    public static final int contactUsTitle = 2131362216;
    public static final int container = 2131362217;
    /**
     * content (2131362218) is followed directly by contentLayout and contentPanel. clContent
     * (2131362117) and tvContent (2131363790) sort elsewhere by name and so hold unrelated values.
     */
    public static final int content = 2131362218;
    public static final int contentLayout = 2131362219;
    public static final int contentPanel = 2131362220;
    public static final int controls_shadow = 2131362238;
    public static final int controls_wrapper = 2131362239;
    public static final int coordinator = 2131362242;
    public static final int countryTextTV = 2131362248;
    public static final int countryTitle = 2131362249;
    public static final int custom = 2131362259;
    public static final int customPanel = 2131362260;
    public static final int decor_content_parent = 2131362291;
    public static final int default_activity_button = 2131362293;
    public static final int depthPillarBG = 2131362300;
    public static final int design_bottom_sheet = 2131362312;
    public static final int design_menu_item_action_area = 2131362313;
    public static final int design_menu_item_action_area_stub = 2131362314;
    public static final int design_menu_item_text = 2131362315;
    public static final int design_navigation_view = 2131362316;
    public static final int dialogCancelTV = 2131362322;
    public static final int dialogCloseIV = 2131362323;
    public static final int dialogTitleTV = 2131362325;
    public static final int dialog_button = 2131362326;
    /**
     * divider (2131362334) and divider1 (2131362335) are consecutive. The digit suffix in a name
     * is not an offset rule: line1 follows line at plus one, but the accessibility suffixes do
     * not.
     */
    public static final int divider = 2131362334;
    public static final int divider1 = 2131362335;
    public static final int edit_query = 2131362352;
    /**
     * email (2131362353) begins a gap-free run of e-mail-named fields that ends at
     * emailVerifyOptions, 2131362363.
     */
    public static final int email = 2131362353;
    public static final int emailAddressET = 2131362354;
    public static final int emailAddressLayout = 2131362355;
    public static final int emailAddressTitle = 2131362356;
    public static final int emailLayout = 2131362357;
    public static final int emailText = 2131362358;
    public static final int emailTextTV = 2131362359;
    public static final int emailTitle = 2131362360;
    public static final int emailVerifyItemArrow = 2131362361;
    public static final int emailVerifyItemLayout = 2131362362;
    public static final int emailVerifyOptions = 2131362363;
    public static final int enDivider = 2131362364;
    public static final int end = 2131362366;
    /**
     * The three errorHint fields hold 2131362384 to 2131362386 and errorMessage follows at
     * 2131362387, so a range over the hints must end before errorMessage.
     */
    public static final int errorHintAddress = 2131362384;
    public static final int errorHintPassword = 2131362385;
    public static final int errorHintPhoneNumber = 2131362386;
    public static final int errorMessage = 2131362387;
    public static final int expand_activities_button = 2131362408;
    public static final int expanded_menu = 2131362409;
    public static final int failPromptTV = 2131362430;
    /**
     * fill (2131362436) and filled (2131362442) are two different constants, with fillCenter,
     * fillEnd and fillStart between them.
     */
    public static final int fill = 2131362436;
    public static final int fillCenter = 2131362437;
    public static final int fillEnd = 2131362438;
    public static final int fillStart = 2131362439;
    public static final int filled = 2131362442;
    /**
     * The five financialPassword fields are consecutive from 2131362455 to 2131362459, the ET
     * field first, then the arrow, the item layout, the options and the title.
     */
    public static final int financialPasswordET = 2131362455;
    public static final int financialPasswordItemArrow = 2131362456;
    public static final int financialPasswordItemLayout = 2131362457;
    public static final int financialPasswordOptions = 2131362458;
    public static final int financialPasswordTitle = 2131362459;
    public static final int first_image = 2131362463;
    public static final int fitCenter = 2131362464;
    public static final int fitEnd = 2131362465;
    public static final int fitStart = 2131362466;
    public static final int fixdTitle = 2131362467;
    public static final int fixed = 2131362468;
    public static final int folder_list = 2131362474;
    public static final int forever = 2131362476;
    public static final int forgetPatternPwdTV = 2131362477;
    public static final int forgotItemLayout = 2131362478;
    public static final int forgotPassword = 2131362479;
    public static final int formatErrorHint = 2131362480;
    /**
     * Names ending in _tag, such as this one, follow the pattern of View.setTag(int, Object) keys.
     * Android rejects a key that is not an application resource id with IllegalArgumentException,
     * and a constant of this kind passes that check.
     */
    public static final int fragment_container_view_tag = 2131362482;
    public static final int gesturePasswordItemLayout = 2131362499;
    public static final int gesturePasswordOptions = 2131362500;
    public static final int gesturesPasswordErrorHint = 2131362501;
    public static final int gesturesPasswordHint = 2131362502;
    public static final int gesturesPasswordTitle = 2131362503;
    public static final int ghost_view = 2131362504;
    public static final int ghost_view_holder = 2131362505;
    /**
     * This tag field holds 2131362507. Keys passed to setTag(int, Object) do not collide as long
     * as they are different ints, which holds here for the tag fields and their neighbours.
     */
    public static final int glide_custom_view_target_tag = 2131362507;
    public static final int gone = 2131362509;
    public static final int google = 2131362510;
    public static final int googleLayout = 2131362511;
    public static final int googleVerifyET = 2131362512;
    public static final int googleVerifyItemArrow = 2131362513;
    public static final int googleVerifyItemLayout = 2131362514;
    public static final int googleVerifyOptions = 2131362515;
    public static final int group_divider = 2131362518;
    public static final int guideLine = 2131362524;
    public static final int guideVerticalLine1 = 2131362529;
    public static final int hierarchy = 2131362540;
    public static final int highlightLayout = 2131362543;
    public static final int hintTV = 2131362544;
    public static final int home = 2131362553;
    public static final int horizontalDivider = 2131362560;
    public static final int horizontalDivider1 = 2131362561;
    public static final int horizontalLine = 2131362563;
    /**
     * ib_delete holds 2131362566 and icon follows at 2131362567, so names with different prefixes
     * can still hold adjacent values.
     */
    public static final int ib_delete = 2131362566;
    public static final int icon = 2131362567;
    public static final int icon_group = 2131362569;
    public static final int idCardTV = 2131362572;
    public static final int id_recycler = 2131362576;
    public static final int idphotoTitle1 = 2131362577;
    public static final int image = 2131362580;
    public static final int image_flash = 2131362584;
    public static final int image_preview = 2131362585;
    public static final int image_switch = 2131362586;
    public static final int image_view_crop = 2131362587;
    public static final int image_view_logo = 2131362588;
    public static final int image_view_state_aspect_ratio = 2131362589;
    public static final int image_view_state_rotate = 2131362590;
    public static final int image_view_state_scale = 2131362591;
    public static final int img = 2131362592;
    public static final int imgBack = 2131362601;
    public static final int imgBrandQR = 2131362603;
    public static final int imgClose = 2131362606;
    public static final int imgUsed = 2131362622;
    /**
     * The three immersion_ fields are consecutive from 2131362623 to 2131362625, after imgUsed at
     * 2131362622.
     */
    public static final int immersion_fits_layout_overlap = 2131362623;
    public static final int immersion_navigation_bar_view = 2131362624;
    public static final int immersion_status_bar_view = 2131362625;
    public static final int info = 2131362633;
    public static final int inner_recyclerview = 2131362637;
    public static final int inputTitle = 2131362643;
    public static final int inreviewHintText = 2131362644;
    public static final int inside = 2131362645;
    public static final int invisible = 2131362649;
    public static final int invitationCodeET = 2131362650;
    public static final int invitationCodeErrorHint3 = 2131362651;
    public static final int invitationCodeLayout = 2131362652;
    public static final int isexpand = 2131362666;
    public static final int italic = 2131362667;
    public static final int itemContentTV = 2131362703;
    public static final int itemLanguageChecker = 2131362722;
    public static final int itemName = 2131362725;
    public static final int itemSimpleName = 2131362737;
    public static final int itemStatusOptions = 2131362739;
    public static final int itemTitle = 2131362741;
    public static final int itemValue = 2131362745;
    /**
     * item_touch_helper_previous_elevation holds 2131362751. Like the other tag-style fields it is
     * a positive int, so it never equals View.NO_ID, which is -1.
     */
    public static final int item_touch_helper_previous_elevation = 2131362751;
    public static final int ivArrow = 2131362753;
    public static final int ivEditor = 2131362754;
    public static final int ivImage = 2131362756;
    public static final int ivPicture = 2131362758;
    public static final int ivPlay = 2131362759;
    public static final int iv_dot = 2131362761;
    public static final int iv_photo = 2131362762;
    public static final int iv_play = 2131362763;
    public static final int iv_tab_icon = 2131362764;
    public static final int iv_video = 2131362766;
    public static final int keyHint = 2131362769;
    public static final int labeled = 2131362774;
    public static final int largeLabel = 2131362793;
    public static final int layout_aspect_ratio = 2131362799;
    public static final int layout_rotate_wheel = 2131362800;
    public static final int layout_scale_wheel = 2131362801;
    public static final int left = 2131362802;
    public static final int left_back = 2131362808;
    /**
     * line to line4 are the consecutive values 2131362818 to 2131362822. Here line1 + 3 equals
     * line4, but only because this run has no gap, and the sums would break if any field were
     * added between them.
     */
    public static final int line = 2131362818;
    public static final int line1 = 2131362819;
    public static final int line2 = 2131362820;
    public static final int line3 = 2131362821;
    public static final int line4 = 2131362822;
    public static final int listMode = 2131362830;
    public static final int list_item = 2131362831;
    public static final int ll_tap = 2131362833;
    public static final int loading = 2131362834;
    /**
     * The seven login fields hold 2131362838 to 2131362844 with none missing, from loginAccountET
     * up to loginTitle.
     */
    public static final int loginAccountET = 2131362838;
    public static final int loginAccountInput = 2131362839;
    public static final int loginCloseIV = 2131362840;
    public static final int loginCommit = 2131362841;
    public static final int loginPasswordET = 2131362842;
    public static final int loginPasswordInput = 2131362843;
    public static final int loginTitle = 2131362844;
    public static final int longImg = 2131362846;
    public static final int mainCurrencySetItemTV = 2131362875;
    public static final int mainLanguageSetItemTV = 2131362881;
    public static final int mainNetworkItemTV = 2131362889;
    /**
     * masked holds 2131362937, fifty-six above mainNetworkItemTV's 2131362889, one of the wider
     * gaps in the class.
     */
    public static final int masked = 2131362937;
    public static final int menu_crop = 2131362945;
    public static final int menu_loader = 2131362946;
    public static final int message = 2131362949;
    public static final int messageContent = 2131362950;
    public static final int mini = 2131362960;
    public static final int mobile = 2131362968;
    public static final int modifyItemLayout = 2131362974;
    public static final int modifyLoginPasswordItemLayout = 2131362975;
    public static final int mtrl_child_content_container = 2131362983;
    public static final int mtrl_internal_children_alpha_tag = 2131362984;
    public static final int multiply = 2131362986;
    public static final int musicSeekBar = 2131362987;
    public static final int nationalityItemArrow = 2131362994;
    public static final int nationalityItemLayout = 2131362995;
    public static final int nationalityOptions = 2131362996;
    public static final int navigation_header_container = 2131362998;
    public static final int netIcon = 2131363000;
    public static final int netPrompt = 2131363001;
    public static final int netRefreshBtn = 2131363002;
    public static final int newPasswordET = 2131363004;
    public static final int newPasswordTitle = 2131363005;
    public static final int nextStepCommit = 2131363006;
    public static final int nextStepTV = 2131363008;
    public static final int nodataIcon = 2131363013;
    public static final int nodataPrompt = 2131363014;
    /**
     * none (2131363016) and normal (2131363017) mirror NONE and NORMAL as an adjacent pair, but
     * they are compared as independent ints.
     */
    public static final int none = 2131363016;
    public static final int normal = 2131363017;
    public static final int notification_background = 2131363024;
    public static final int notification_main_column = 2131363025;
    public static final int notification_main_column_container = 2131363026;
    /**
     * The number fields run from 2131363028 to 2131363034, but numberContentLayout sits at
     * 2131363030, leaving 2131363029 unnamed between number and it.
     */
    public static final int number = 2131363028;
    public static final int numberContentLayout = 2131363030;
    public static final int numberItemLayout = 2131363031;
    public static final int numberOptions = 2131363032;
    public static final int numberPassword = 2131363033;
    public static final int numberTitle = 2131363034;
    public static final int obtainCodeTV = 2131363035;
    public static final int off = 2131363036;
    public static final int on = 2131363038;
    /**
     * on holds 2131363038 and originalPasswordET holds 2131363137, so the ninety-eight values
     * between them belong to no field in this class.
     */
    public static final int originalPasswordET = 2131363137;
    public static final int originalPasswordTitle = 2131363138;
    public static final int outline = 2131363139;
    public static final int packed = 2131363140;
    public static final int pankouPrice = 2131363141;
    public static final int pankouVolumn = 2131363142;
    public static final int parallax = 2131363143;
    public static final int parent = 2131363144;
    public static final int parentPanel = 2131363145;
    public static final int parent_matrix = 2131363146;
    public static final int passportTV = 2131363147;
    /**
     * passwordET (2131363148) is followed by passwordErrorHint and passwordErrorHint0 to 2, which
     * run consecutively to 2131363152. The unsuffixed hint sits one below the _0 hint.
     */
    public static final int passwordET = 2131363148;
    public static final int passwordErrorHint = 2131363149;
    public static final int passwordErrorHint0 = 2131363150;
    public static final int passwordErrorHint1 = 2131363151;
    public static final int passwordErrorHint2 = 2131363152;
    /**
     * passwordViewer holds 2131363154, skipping 2131363153, so a loop from passwordErrorHint to
     * this field would pass a value that no field names.
     */
    public static final int passwordViewer = 2131363154;
    public static final int patternLockerView = 2131363155;
    public static final int percent = 2131363164;
    public static final int performance = 2131363167;
    public static final int phoneLayout = 2131363168;
    public static final int phoneNumberDivider = 2131363169;
    /**
     * phoneNumberET (2131363170) lies inside a gap-free run of phone fields that begins with
     * phoneLayout at 2131363168 and ends with phoneVerifyOptions at 2131363178.
     */
    public static final int phoneNumberET = 2131363170;
    public static final int phoneNumberLayout = 2131363171;
    public static final int phoneNumberTitle = 2131363172;
    public static final int phoneNumberTitlePH = 2131363173;
    public static final int phoneTextTV = 2131363174;
    public static final int phoneTitle = 2131363175;
    public static final int phoneVerifyItemArrow = 2131363176;
    public static final int phoneVerifyItemLayout = 2131363177;
    public static final int phoneVerifyOptions = 2131363178;
    public static final int photoAlbumTV = 2131363179;
    public static final int pictureLeftBack = 2131363180;
    /**
     * The picture_ fields hold 2131363181 to 2131363189 in name order, with pictureLeftBack
     * (2131363180) just before them.
     */
    public static final int picture_id_editor = 2131363181;
    public static final int picture_id_preview = 2131363182;
    public static final int picture_recycler = 2131363183;
    public static final int picture_right = 2131363184;
    public static final int picture_title = 2131363185;
    public static final int picture_tv_cancel = 2131363186;
    public static final int picture_tv_ok = 2131363187;
    public static final int picture_tv_photo = 2131363188;
    public static final int picture_tv_video = 2131363189;
    public static final int pin = 2131363190;
    public static final int preview_image = 2131363215;
    public static final int preview_pager = 2131363216;
    public static final int priceUpArrow = 2131363233;
    public static final int progressImageView = 2131363236;
    public static final int progress_circular = 2131363240;
    public static final int progress_horizontal = 2131363241;
    public static final int promptTV = 2131363242;
    /**
     * The eight pw fields are consecutive from 2131363262 to 2131363269, the Again fields first,
     * then Input, MsgCode, ObtainCode, PhoneMsgInput and Titlebar.
     */
    public static final int pwAgainInputET = 2131363262;
    public static final int pwAgainInputLayout = 2131363263;
    public static final int pwInputET = 2131363264;
    public static final int pwInputLayout = 2131363265;
    public static final int pwMsgCodeET = 2131363266;
    public static final int pwObtainCode = 2131363267;
    public static final int pwPhoneMsgInput = 2131363268;
    public static final int pwTitlebarView = 2131363269;
    /**
     * qrCodeCopyIV and qrCodeIV are adjacent at 2131363276 and 2131363277, but qrCodeTextLayout
     * jumps to 2131363280.
     */
    public static final int qrCodeCopyIV = 2131363276;
    public static final int qrCodeIV = 2131363277;
    public static final int qrCodeTextLayout = 2131363280;
    public static final int qrCodeTextTV = 2131363281;
    public static final int radio = 2131363303;
    public static final int realNameItemLayout = 2131363329;
    public static final int realNameOptions = 2131363330;
    public static final int realNameTitle = 2131363331;
    public static final int reasonContentLayout = 2131363332;
    public static final int reasonTitle = 2131363334;
    public static final int rechargeAddressItemLayout = 2131363340;
    public static final int recyclerView = 2131363347;
    public static final int refresh_smartrefreshlayout = 2131363353;
    public static final int remindIcon = 2131363356;
    public static final int reset = 2131363358;
    public static final int retrievePwdCloseIV = 2131363359;
    /**
     * retrievePwdET holds 2131363360, inside the five retrievePwd fields that run without gaps
     * from 2131363359 to 2131363363.
     */
    public static final int retrievePwdET = 2131363360;
    public static final int retrievePwdErrorHint = 2131363361;
    public static final int retrievePwdHintTV = 2131363362;
    public static final int retrievePwdTitle = 2131363363;
    /**
     * right (2131363366) is distinct from RIGHT (2131361807) and from right_icon and right_side,
     * which follow at 2131363370 and 2131363371.
     */
    public static final int right = 2131363366;
    public static final int right_icon = 2131363370;
    public static final int right_side = 2131363371;
    public static final int rlAlbum = 2131363380;
    public static final int rlSeekBar = 2131363381;
    public static final int rootView = 2131363383;
    public static final int rootViewBg = 2131363384;
    public static final int rotate_scroll_wheel = 2131363385;
    public static final int rtv_msg_tip = 2131363389;
    public static final int rvNetInfo = 2131363396;
    public static final int rv_gallery = 2131363397;
    public static final int safetyHintLayout = 2131363398;
    public static final int save_non_transition_alpha = 2131363403;
    public static final int save_overlay_view = 2131363404;
    public static final int scale_scroll_wheel = 2131363407;
    public static final int screen = 2131363408;
    public static final int scrollIndicatorDown = 2131363410;
    public static final int scrollIndicatorUp = 2131363411;
    public static final int scrollView = 2131363412;
    public static final int scrollable = 2131363414;
    public static final int searchCancelTV = 2131363415;
    public static final int searchCountryET = 2131363417;
    public static final int searchRecyclerView = 2131363421;
    /**
     * The search_ fields run from search_badge at 2131363423 to search_src_text at 2131363431 with
     * none skipped. searchCancelTV and searchCountryET sort ahead of them with their own values.
     */
    public static final int search_badge = 2131363423;
    public static final int search_bar = 2131363424;
    public static final int search_button = 2131363425;
    public static final int search_close_btn = 2131363426;
    public static final int search_edit_frame = 2131363427;
    public static final int search_go_btn = 2131363428;
    public static final int search_mag_icon = 2131363429;
    public static final int search_plate = 2131363430;
    public static final int search_src_text = 2131363431;
    public static final int search_voice_btn = 2131363432;
    public static final int select_bar_layout = 2131363440;
    public static final int select_dialog_listview = 2131363441;
    public static final int selected = 2131363442;
    /**
     * The four setPassword fields hold 2131363458 to 2131363461, and shareItemIcon resumes at
     * 2131363466.
     */
    public static final int setPasswordET = 2131363458;
    public static final int setPasswordTV = 2131363459;
    public static final int setPasswordText = 2131363460;
    public static final int setPasswordTitle = 2131363461;
    public static final int shareItemIcon = 2131363466;
    public static final int shareItemLayout = 2131363467;
    public static final int shareItemName = 2131363468;
    public static final int sharePreviewIV = 2131363470;
    public static final int sharePreviewLayout = 2131363471;
    public static final int shortcut = 2131363475;
    /**
     * The signup fields run from 2131363479 to 2131363494, but 2131363490 between signupPhoneInput
     * and signupTitle is not held by any field here.
     */
    public static final int signupAccount = 2131363479;
    public static final int signupAccountHit = 2131363480;
    public static final int signupCloseIV = 2131363481;
    public static final int signupCommit = 2131363482;
    public static final int signupCountryName = 2131363483;
    public static final int signupCountryTitle = 2131363484;
    public static final int signupEmailET = 2131363485;
    public static final int signupErrorHint = 2131363486;
    public static final int signupPhoneCode = 2131363487;
    public static final int signupPhoneET = 2131363488;
    public static final int signupPhoneInput = 2131363489;
    public static final int signupTitle = 2131363491;
    public static final int signupToEmail = 2131363492;
    public static final int signupToLogin = 2131363493;
    public static final int signupToLoginHint = 2131363494;
    public static final int smallLabel = 2131363506;
    public static final int snackbar_action = 2131363507;
    public static final int snackbar_text = 2131363508;
    public static final int spacer = 2131363511;
    public static final int special_effects_controller_view_tag = 2131363515;
    public static final int split_action_bar = 2131363518;
    public static final int spread = 2131363527;
    public static final int spread_inside = 2131363528;
    public static final int src_atop = 2131363529;
    public static final int src_in = 2131363530;
    public static final int src_over = 2131363531;
    /**
     * srl_zentatix_progress holds 2131363532, one below srl_classics_arrow, even though its name
     * sorts after the classics fields. Neither name order nor position in the listing reliably
     * predicts value order.
     */
    public static final int srl_zentatix_progress = 2131363532;
    public static final int srl_classics_arrow = 2131363533;
    public static final int srl_classics_center = 2131363534;
    public static final int srl_classics_progress = 2131363535;
    public static final int srl_classics_title = 2131363536;
    public static final int srl_classics_update = 2131363537;
    public static final int srl_tag = 2131363538;
    public static final int start = 2131363540;
    public static final int state_aspect_ratio = 2131363543;
    public static final int state_rotate = 2131363544;
    public static final int state_scale = 2131363545;
    public static final int stepCommit = 2131363547;
    public static final int stretch = 2131363553;
    public static final int subTitleTV = 2131363560;
    public static final int submenuarrow = 2131363566;
    public static final int submitSuccessHintLayout = 2131363568;
    public static final int submit_area = 2131363569;
    public static final int tabMode = 2131363590;
    /**
     * The thirteen tag_ fields hold 2131363594 to 2131363606 without a gap, ending just before
     * takePhotosTV at 2131363607.
     */
    public static final int tag_accessibility_actions = 2131363594;
    public static final int tag_accessibility_clickable_spans = 2131363595;
    public static final int tag_accessibility_heading = 2131363596;
    public static final int tag_accessibility_pane_title = 2131363597;
    public static final int tag_on_apply_window_listener = 2131363598;
    public static final int tag_on_receive_content_listener = 2131363599;
    public static final int tag_on_receive_content_mime_types = 2131363600;
    public static final int tag_screen_reader_focusable = 2131363601;
    public static final int tag_state_description = 2131363602;
    public static final int tag_transition_group = 2131363603;
    public static final int tag_unhandled_key_event_manager = 2131363604;
    public static final int tag_unhandled_key_listeners = 2131363605;
    public static final int tag_window_insets_animation_callback = 2131363606;
    public static final int takePhotosTV = 2131363607;
    /**
     * text (2131363615) and text2 (2131363616) are consecutive, and textPassword at 2131363617
     * comes straight after.
     */
    public static final int text = 2131363615;
    public static final int text2 = 2131363616;
    public static final int textPassword = 2131363617;
    public static final int textSpacerNoButtons = 2131363618;
    public static final int textSpacerNoTitle = 2131363619;
    public static final int text_input_password_toggle = 2131363621;
    public static final int text_view_crop = 2131363622;
    public static final int text_view_rotate = 2131363623;
    public static final int text_view_scale = 2131363624;
    public static final int textinput_counter = 2131363625;
    public static final int textinput_error = 2131363626;
    public static final int textinput_helper_text = 2131363627;
    /**
     * The six tg fields pair a field and its Text field from 2131363628 to 2131363633, each Text
     * field one above its partner.
     */
    public static final int tgCn = 2131363628;
    public static final int tgCnText = 2131363629;
    public static final int tgEn = 2131363630;
    public static final int tgEnText = 2131363631;
    public static final int tgIndonesia = 2131363632;
    public static final int tgIndonesiaText = 2131363633;
    public static final int time = 2131363639;
    /**
     * title holds 2131363649, with titleActionPH and titleActionTV next at plus one and plus two,
     * so a prefix match on names and a range on values pick different sets.
     */
    public static final int title = 2131363649;
    public static final int titleActionPH = 2131363650;
    public static final int titleActionTV = 2131363651;
    public static final int titleBackIV = 2131363652;
    public static final int titleBar = 2131363653;
    public static final int titleDividerNoCustom = 2131363655;
    public static final int titleLableTV = 2131363656;
    public static final int titleLayout = 2131363657;
    public static final int titleTV = 2131363659;
    public static final int title_template = 2131363660;
    public static final int titlebarView = 2131363661;
    public static final int toast_icon = 2131363666;
    public static final int toast_root = 2131363667;
    public static final int toast_text = 2131363668;
    public static final int toolbar = 2131363669;
    public static final int toolbar_title = 2131363670;
    /**
     * top (2131363671) is separate from TOP (2131361813), and topDivider follows it at 2131363672.
     */
    public static final int top = 2131363671;
    public static final int topDivider = 2131363672;
    public static final int topPanel = 2131363675;
    public static final int top_line = 2131363678;
    public static final int touch_outside = 2131363687;
    /**
     * The five transition_ fields are consecutive from 2131363735 to 2131363739, and tvCamera is
     * the next named value at 2131363774.
     */
    public static final int transition_current_scene = 2131363735;
    public static final int transition_layout_save = 2131363736;
    public static final int transition_position = 2131363737;
    public static final int transition_scene_layoutid_cache = 2131363738;
    public static final int transition_transform = 2131363739;
    /**
     * Camel-case tv fields such as this one and underscore tv_ fields such as tv_confirm are
     * disjoint constants, so tvConfirm (2131363788) and tv_confirm (2131363958) never match each
     * other.
     */
    public static final int tvCamera = 2131363774;
    public static final int tvCheck = 2131363779;
    public static final int tvConfirm = 2131363788;
    public static final int tvContent = 2131363790;
    public static final int tvCurrency = 2131363797;
    public static final int tvDeviceID = 2131363806;
    public static final int tvEmail = 2131363815;
    public static final int tvHomepage = 2131363829;
    public static final int tvIp = 2131363843;
    public static final int tvIpAddress = 2131363844;
    public static final int tvLabel = 2131363845;
    public static final int tvLanguage = 2131363846;
    public static final int tvNetDetection = 2131363864;
    public static final int tvNetType = 2131363865;
    public static final int tvNetworkDetection = 2131363866;
    public static final int tvOperators = 2131363878;
    public static final int tvRegionCode = 2131363905;
    public static final int tvResult = 2131363907;
    public static final int tvSetting = 2131363914;
    public static final int tvShare = 2131363917;
    public static final int tvSystem = 2131363926;
    public static final int tvTelegram = 2131363928;
    public static final int tvTime = 2131363929;
    public static final int tvTitle = 2131363934;
    public static final int tvUid = 2131363944;
    public static final int tvUuid = 2131363949;
    public static final int tvValue = 2131363950;
    public static final int tvVersion = 2131363951;
    public static final int tvWX = 2131363954;
    /**
     * The tv_ run goes from tv_PlayPause at 2131363955 to tv_tab_title at 2131363973, skipping
     * 2131363964 between tv_gif and tv_image_mime_type.
     */
    public static final int tv_PlayPause = 2131363955;
    public static final int tv_Quit = 2131363956;
    public static final int tv_Stop = 2131363957;
    public static final int tv_confirm = 2131363958;
    public static final int tv_content = 2131363959;
    public static final int tv_duration = 2131363960;
    public static final int tv_empty = 2131363961;
    public static final int tv_folder_name = 2131363962;
    public static final int tv_gif = 2131363963;
    public static final int tv_image_mime_type = 2131363965;
    public static final int tv_long_chart = 2131363966;
    public static final int tv_media_num = 2131363967;
    public static final int tv_musicStatus = 2131363968;
    public static final int tv_musicTime = 2131363969;
    public static final int tv_musicTotal = 2131363970;
    public static final int tv_selected = 2131363971;
    public static final int tv_sign = 2131363972;
    public static final int tv_tab_title = 2131363973;
    /**
     * ucrop, ucrop_frame and ucrop_photobox hold the consecutive values 2131363978 to 2131363980.
     */
    public static final int ucrop = 2131363978;
    public static final int ucrop_frame = 2131363979;
    public static final int ucrop_photobox = 2131363980;
    public static final int unchecked = 2131363981;
    public static final int uniform = 2131363983;
    public static final int unlabeled = 2131363985;
    public static final int up = 2131363988;
    /**
     * Each upload group keeps its own order by name: Hint, IV, Layer, Layout and then Watermark or
     * Msg. Between the groups 2131363997 is skipped after uploadHandheldImgWatermark.
     */
    public static final int uploadHandheldImgHint = 2131363991;
    public static final int uploadHandheldImgIV = 2131363992;
    public static final int uploadHandheldImgLayer = 2131363993;
    public static final int uploadHandheldImgLayout = 2131363994;
    public static final int uploadHandheldImgMsg = 2131363995;
    public static final int uploadHandheldImgWatermark = 2131363996;
    public static final int uploadNESurfaceHint = 2131363998;
    public static final int uploadNESurfaceIV = 2131363999;
    public static final int uploadNESurfaceLayer = 2131364000;
    public static final int uploadNESurfaceLayerWatermark = 2131364001;
    public static final int uploadNESurfaceLayout = 2131364002;
    public static final int uploadPassportHint = 2131364003;
    public static final int uploadPassportIV = 2131364004;
    public static final int uploadPassportLayer = 2131364005;
    public static final int uploadPassportLayout = 2131364006;
    public static final int uploadPassportWatermark = 2131364007;
    public static final int uploadPhotoSurfaceHint = 2131364008;
    public static final int uploadPhotoSurfaceIV = 2131364009;
    public static final int uploadPhotoSurfaceLayer = 2131364010;
    public static final int uploadPhotoSurfaceLayout = 2131364011;
    public static final int uploadPhotoSurfaceWatermark = 2131364012;
    /**
     * userAgreementArrow to userAgreementHint are consecutive, but userAgreementTitle jumps to
     * 2131364019.
     */
    public static final int userAgreementArrow = 2131364015;
    public static final int userAgreementCheckBox = 2131364016;
    public static final int userAgreementHint = 2131364017;
    public static final int userAgreementTitle = 2131364019;
    public static final int verificationCodeGroupLayout = 2131364031;
    public static final int verticalDivider = 2131364037;
    public static final int verticalGuideLine = 2131364038;
    /**
     * versionName holds 2131364033, smaller than the 2131364037 and 2131364038 of the two fields
     * listed above it. Sorting these fields by value would place it before verticalDivider, so the
     * listing order is not the value order.
     */
    public static final int versionName = 2131364033;
    public static final int video_line = 2131364047;
    public static final int video_play_preview = 2131364048;
    public static final int video_view = 2131364049;
    public static final int view = 2131364050;
    public static final int viewBorder = 2131364053;
    public static final int viewClickMask = 2131364054;
    public static final int viewSampleBitImg = 2131364056;
    public static final int view_count_tag = 2131364058;
    public static final int view_index_tag = 2131364059;
    public static final int view_offset_helper = 2131364060;
    public static final int view_overlay = 2131364061;
    public static final int view_tag = 2131364062;
    /**
     * The three view_tree_ fields are consecutive from 2131364063 to 2131364065, another set of
     * tag-style ints.
     */
    public static final int view_tree_lifecycle_owner = 2131364063;
    public static final int view_tree_saved_state_registry_owner = 2131364064;
    public static final int view_tree_view_model_store_owner = 2131364065;
    /**
     * visible (2131364067) is distinct from invisible (2131362649) and gone (2131362509), so each
     * state needs its own comparison.
     */
    public static final int visible = 2131364067;
    public static final int visible_removing_fragment_view_tag = 2131364068;
    public static final int voiceVerificationTV = 2131364069;
    public static final int warning = 2131364076;
    public static final int webview = 2131364078;
    public static final int webviewLayout = 2131364079;
    /**
     * wrap (2131364097) and wrap_content (2131364098) are adjacent but different, and the wrapper_
     * fields continue to 2131364102.
     */
    public static final int wrap = 2131364097;
    public static final int wrap_content = 2131364098;
    public static final int wrapper_controls = 2131364099;
    public static final int wrapper_reset_rotate = 2131364100;
    public static final int wrapper_rotate_by_angle = 2131364101;
    public static final int wrapper_states = 2131364102;
    public static final int wxCopyIV = 2131364104;
    public static final int wxQR = 2131364106;
    public static final int wxQRTV = 2131364107;
    /**
     * wxText holds the largest value in the class, 2131364109, far below Integer.MAX_VALUE, so ids
     * here fit a signed int with room to spare and none of them is negative.
     */
    public static final int wxText = 2131364109;
}
