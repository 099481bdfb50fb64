/*
 * Defines integer identifiers as named constants, one public static final int per name, with no
 * methods and no state beyond these values. Each value is a compile-time constant, so the Java
 * compiler copies it into every class that reads it, and a changed value reaches those classes
 * only when they are recompiled. The values rise strictly from the first constant to the last, so
 * no two names share a value. There are gaps between many neighbours, so code must refer to each
 * id by its own name rather than derive one id from another by arithmetic.
 */
package com.zentatix.android.asset;

/**
 * The class is final and cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but every member is static and is read through the class name, as in
 * R$id.BLOCK, with no instance needed.
 */
public final class R$id {
    /**
     * Upper-case names such as BOTTOM, LEFT, NONE, NORMAL, RIGHT and TOP are distinct from the
     * lower-case bottom, left, none, normal, right and top further down, because Java names are
     * case-sensitive. For example, BOTTOM is 2131361795 while bottom is 2131362024, so changing
     * the case of a name selects a different id.
     */
    public static final int BLOCK = 2131361793;
    /**
     * Every value is a constant expression, so any of these names can serve as a case label in a
     * switch. Because no value repeats, a switch that lists several of them never hits a
     * duplicate-label compile error.
     */
    public static final int BOTH = 2131361794;
    public static final int BOTTOM = 2131361795;
    /**
     * The values skip from 2131361795 for BOTTOM to 2131361798 here, leaving 2131361796 and
     * 2131361797 unused in this class. Gaps like this recur throughout, so the next name's value
     * cannot be predicted by adding one.
     */
    public static final int FixedBehind = 2131361798;
    public static final int FixedFront = 2131361799;
    public static final int LEFT = 2131361802;
    public static final int MatchLayout = 2131361804;
    public static final int NONE = 2131361805;
    public static final int NORMAL = 2131361806;
    public static final int RIGHT = 2131361807;
    public static final int SELECT = 2131361808;
    /**
     * Scale and Translate keep their capital first letter and are separate constants from
     * lower-case names such as state_scale, 2131363545, and state_rotate, 2131363544.
     */
    public static final int Scale = 2131361811;
    public static final int TOP = 2131361813;
    public static final int TRIANGLE = 2131361814;
    public static final int Translate = 2131361815;
    /**
     * The accessibility_custom_action_N constants follow the string order of their names, not the
     * numeric order of N. _0 is 2131361820, _1 is 2131361821, _10 is 2131361822 and _2 is
     * 2131361832, so the id for suffix N cannot be computed as _0 plus N. The 32 names, _0 through
     * _31, fill the contiguous run 2131361820 to 2131361851.
     */
    public static final int accessibility_action_clickable_span = 2131361819;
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
    public static final int accessibility_custom_action_4 = 2131361846;
    public static final int accessibility_custom_action_5 = 2131361847;
    public static final int accessibility_custom_action_6 = 2131361848;
    public static final int accessibility_custom_action_7 = 2131361849;
    public static final int accessibility_custom_action_8 = 2131361850;
    public static final int accessibility_custom_action_9 = 2131361851;
    /**
     * After accessibility_custom_action_9 at 2131361851 the values jump to 2131361859. As
     * elsewhere, neighbouring names in this listing need not hold neighbouring values.
     */
    public static final int accountIdET = 2131361859;
    public static final int accountTitle = 2131361864;
    /**
     * The action_ names from action_bar to action_text, plus actions and
     * activity_chooser_view_content, take the unbroken run 2131361868 to 2131361886, one value per
     * name.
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
    public static final int add = 2131361887;
    /**
     * The address names from addedAddressTV to addressTitle run contiguously from 2131361892 to
     * 2131361906.
     */
    public static final int addedAddressTV = 2131361892;
    public static final int addressET = 2131361893;
    public static final int addressLayout = 2131361894;
    public static final int addressQRCodeIV = 2131361895;
    public static final int addressRecyclerView = 2131361896;
    public static final int addressTV = 2131361897;
    public static final int addressTagET = 2131361898;
    public static final int addressTagLayout = 2131361899;
    public static final int addressTagQRCodeIV = 2131361900;
    public static final int addressTagSwitchCB = 2131361901;
    public static final int addressTagTV = 2131361902;
    public static final int addressTagTitle = 2131361903;
    /**
     * addressTagTitle2 is its own constant, 2131361904, one above addressTagTitle. The trailing
     * digit is part of the name, not an index that code can add to.
     */
    public static final int addressTagTitle2 = 2131361904;
    public static final int addressTagTitleLayout = 2131361905;
    public static final int addressTitle = 2131361906;
    public static final int alertTitle = 2131361912;
    public static final int allQuantityIV = 2131361919;
    public static final int amountTV = 2131361924;
    public static final int amountTitle = 2131361925;
    public static final int async = 2131361950;
    public static final int auto = 2131361964;
    public static final int availableBalanceTV = 2131361968;
    public static final int availableTitle = 2131361976;
    public static final int backIV = 2131361989;
    /**
     * The five base_ names take the consecutive values 2131362004 to 2131362008.
     */
    public static final int base_contentLayout = 2131362004;
    public static final int base_emptyView = 2131362005;
    public static final int base_networdExceptionView = 2131362006;
    public static final int base_refreshRecyclerView = 2131362007;
    public static final int base_titleLayout = 2131362008;
    /**
     * bgaqrcode_camera_preview is 2131362015, separate from cameraPreviewView at 2131362074 and
     * cameraView at 2131362075. Names that share words still map to different ids.
     */
    public static final int bgaqrcode_camera_preview = 2131362015;
    public static final int blockTabsLayout = 2131362022;
    public static final int blocking = 2131362023;
    public static final int bottom = 2131362024;
    public static final int bottomCommitLayout = 2131362028;
    /**
     * bottomLine and bottomMiddleLine hold 2131362032 and 2131362033. bottomCommitLayout, just
     * above, is 2131362028.
     */
    public static final int bottomLine = 2131362032;
    public static final int bottomMiddleLine = 2131362033;
    /**
     * bottom, bottomLine and bottom_line are three different constants: 2131362024, 2131362032 and
     * 2131362036. Camel-case and underscore spellings of similar words are not interchangeable.
     */
    public static final int bottom_line = 2131362036;
    /**
     * btnCheck through btn_commit run contiguously from 2131362042 to 2131362047. Both camel-case
     * names such as btnOk and underscore names such as btn_cancel appear under the same prefix, so
     * a name must be spelled exactly as declared.
     */
    public static final int btnCheck = 2131362042;
    public static final int btnCheckTxid = 2131362043;
    public static final int btnCopyTxid = 2131362044;
    public static final int btnOk = 2131362045;
    public static final int btn_cancel = 2131362046;
    public static final int btn_commit = 2131362047;
    public static final int buttonPanel = 2131362052;
    public static final int bwTabLayout = 2131362072;
    public static final int cameraPreviewView = 2131362074;
    public static final int cameraView = 2131362075;
    /**
     * cancel, cancelBtn and cancelTV hold 2131362076 to 2131362078. They bear no arithmetic
     * relation to btn_cancel at 2131362046.
     */
    public static final int cancel = 2131362076;
    public static final int cancelBtn = 2131362077;
    public static final int cancelTV = 2131362078;
    public static final int captchaRootLayout = 2131362083;
    public static final int capture_layout = 2131362084;
    public static final int cb_original = 2131362087;
    public static final int center = 2131362088;
    public static final int chainAddressTV = 2131362095;
    public static final int chainAddressTitle = 2131362096;
    public static final int chainMarketer = 2131362097;
    public static final int chainNameTV = 2131362098;
    /**
     * check is 2131362102, checkbox 2131362105 and checked 2131362106. unchecked, further down, is
     * 2131363981, so the two state-like names are not adjacent in value.
     */
    public static final int check = 2131362102;
    public static final int checkbox = 2131362105;
    public static final int checked = 2131362106;
    public static final int chgUpArrow = 2131362109;
    public static final int chronometer = 2131362113;
    public static final int cl = 2131362115;
    public static final int closeIV = 2131362126;
    public static final int closeTV = 2131362141;
    public static final int codeContentLayout = 2131362144;
    public static final int codeDivider = 2131362145;
    public static final int codeET = 2131362146;
    public static final int codeTitle = 2131362148;
    /**
     * The coin names from coinAddress to coinTypeLayout are mostly, but not fully, contiguous.
     * coinAddress is 2131362149 and coinAvailableTV is 2131362151, skipping 2131362150.
     */
    public static final int coinAddress = 2131362149;
    public static final int coinAvailableTV = 2131362151;
    public static final int coinAvailableTitle = 2131362152;
    public static final int coinChain = 2131362153;
    public static final int coinFreezeTV = 2131362159;
    public static final int coinFreezeTitle = 2131362160;
    public static final int coinIcon = 2131362161;
    /**
     * coinItemArrow is 2131362163 and coinName is 2131362166, so two values lie unused between
     * them.
     */
    public static final int coinItemArrow = 2131362163;
    public static final int coinName = 2131362166;
    /**
     * coinQuantityTV is 2131362176. From here to coinTotalTitle at 2131362184 the values run
     * without gaps.
     */
    public static final int coinQuantityTV = 2131362176;
    public static final int coinSimpleNameTV = 2131362177;
    public static final int coinTV = 2131362179;
    public static final int coinTitle = 2131362180;
    public static final int coinTitleTV = 2131362181;
    public static final int coinTotalPriceTV = 2131362182;
    public static final int coinTotalTV = 2131362183;
    public static final int coinTotalTitle = 2131362184;
    public static final int coinTypeLayout = 2131362185;
    public static final int coinVolUpArrow = 2131362186;
    /**
     * columnChgText is 2131362189, columnCoinVolText 2131362190 and columnPriceText 2131362192.
     * The missing 2131362191 shows that even names sharing a prefix can be separated by a gap.
     */
    public static final int columnChgText = 2131362189;
    public static final int columnCoinVolText = 2131362190;
    public static final int columnPriceText = 2131362192;
    /**
     * commitInProgressIV through commitTextTV hold 2131362196 to 2131362199, and commitTV and
     * commitTextTV are distinct despite the similar spelling.
     */
    public static final int commitInProgressIV = 2131362196;
    public static final int commitSuccessIV = 2131362197;
    public static final int commitTV = 2131362198;
    public static final int commitTextTV = 2131362199;
    public static final int commonTipsView = 2131362200;
    public static final int compatible = 2131362201;
    public static final int conditionDescriptionTV = 2131362203;
    public static final int confirm = 2131362208;
    public static final int confirmBtn = 2131362209;
    public static final int container = 2131362217;
    /**
     * content is 2131362218, contentLayout 2131362219, contentPanel 2131362220 and
     * content_container 2131362222. The skipped 2131362221 falls between the camel-case and
     * underscore forms.
     */
    public static final int content = 2131362218;
    public static final int contentLayout = 2131362219;
    public static final int contentPanel = 2131362220;
    public static final int content_container = 2131362222;
    public static final int controls_shadow = 2131362238;
    public static final int controls_wrapper = 2131362239;
    public static final int coordinator = 2131362242;
    public static final int copyAddress = 2131362244;
    public static final int copyAddressTag = 2131362245;
    /**
     * custom and customPanel hold the consecutive values 2131362259 and 2131362260.
     */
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
    public static final int dialogCloseIV = 2131362323;
    public static final int dialogTitleTV = 2131362325;
    public static final int dialog_button = 2131362326;
    /**
     * divider and divider1 through divider5 take six consecutive values, 2131362334 to 2131362339,
     * so here divider1 happens to equal divider plus one. Nothing in the class enforces that
     * relation, and adding a name could break it.
     */
    public static final int divider = 2131362334;
    public static final int divider1 = 2131362335;
    public static final int divider2 = 2131362336;
    public static final int divider3 = 2131362337;
    public static final int divider4 = 2131362338;
    public static final int divider5 = 2131362339;
    public static final int edit_query = 2131362352;
    public static final int email = 2131362353;
    public static final int emailLayout = 2131362357;
    public static final int end = 2131362366;
    public static final int errorHintPassword = 2131362385;
    public static final int etInputCoin = 2131362398;
    public static final int expand_activities_button = 2131362408;
    public static final int expanded_menu = 2131362409;
    /**
     * The extractCoin names hold 2131362422 to 2131362425, and the fa2 names that follow continue
     * from 2131362426 to 2131362428 without a gap.
     */
    public static final int extractCoinAddressIV = 2131362422;
    public static final int extractCoinAddressLayout = 2131362423;
    public static final int extractCoinET = 2131362424;
    public static final int extractCoinQRCodeIV = 2131362425;
    public static final int fa2ArrowIV = 2131362426;
    public static final int fa2IconIV = 2131362427;
    public static final int fa2Layout = 2131362428;
    public static final int feesTitle = 2131362435;
    /**
     * fill, fillCenter, fillEnd and fillStart hold 2131362436 to 2131362439. The fit names,
     * fitCenter, fitEnd and fitStart, hold 2131362464 to 2131362466, so the fill and fit families
     * are not interleaved in value.
     */
    public static final int fill = 2131362436;
    public static final int fillCenter = 2131362437;
    public static final int fillEnd = 2131362438;
    public static final int fillStart = 2131362439;
    public static final int filled = 2131362442;
    public static final int financialPasswordET = 2131362455;
    public static final int financialPasswordTitle = 2131362459;
    public static final int first_image = 2131362463;
    public static final int fitCenter = 2131362464;
    public static final int fitEnd = 2131362465;
    public static final int fitStart = 2131362466;
    public static final int fixdTitle = 2131362467;
    /**
     * fixed is 2131362468, one above fixdTitle at 2131362467. The names are used exactly as
     * spelled and differ by one letter, so a typo selects another id.
     */
    public static final int fixed = 2131362468;
    public static final int folder_list = 2131362474;
    public static final int forever = 2131362476;
    public static final int formatErrorHint = 2131362480;
    public static final int forwardArrowIV = 2131362481;
    public static final int fragment_container_view_tag = 2131362482;
    public static final int freezeTitle = 2131362486;
    public static final int frozenTV = 2131362488;
    public static final int ghost_view = 2131362504;
    public static final int ghost_view_holder = 2131362505;
    public static final int glide_custom_view_target_tag = 2131362507;
    public static final int goTradeLayout = 2131362508;
    public static final int gone = 2131362509;
    public static final int google = 2131362510;
    public static final int googleLayout = 2131362511;
    public static final int group_divider = 2131362518;
    /**
     * guideLine is 2131362524, while guideVerticalLine1 and guideVerticalLine2 hold 2131362529 and
     * 2131362530. verticalGuideLine, further down, is a separate constant at 2131364038.
     */
    public static final int guideLine = 2131362524;
    public static final int guideVerticalLine1 = 2131362529;
    public static final int guideVerticalLine2 = 2131362530;
    public static final int hierarchy = 2131362540;
    public static final int historyRecordTV = 2131362545;
    public static final int historyRecyclerView = 2131362546;
    public static final int historyTitle = 2131362547;
    public static final int home = 2131362553;
    /**
     * horizontalDivider and horizontalDivider1 hold 2131362560 and 2131362561. verticalDivider,
     * further down, is 2131364037.
     */
    public static final int horizontalDivider = 2131362560;
    public static final int horizontalDivider1 = 2131362561;
    public static final int ib_delete = 2131362566;
    public static final int icon = 2131362567;
    public static final int icon_group = 2131362569;
    public static final int idArrowIV = 2131362571;
    public static final int idIconIV = 2131362573;
    public static final int idVerificationLayout = 2131362575;
    public static final int id_recycler = 2131362576;
    /**
     * image is 2131362580. The image_ names with an underscore, image_flash through
     * image_view_state_scale, run from 2131362584 to 2131362591, while imageQRCodeIV and
     * imageTitleIV hold 2131362581 and 2131362582.
     */
    public static final int image = 2131362580;
    public static final int imageQRCodeIV = 2131362581;
    public static final int imageTitleIV = 2131362582;
    public static final int image_flash = 2131362584;
    public static final int image_preview = 2131362585;
    public static final int image_switch = 2131362586;
    public static final int image_view_crop = 2131362587;
    public static final int image_view_logo = 2131362588;
    /**
     * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale,
     * 2131362589 to 2131362591, are distinct from state_aspect_ratio, state_rotate and state_scale
     * at 2131363543 to 2131363545.
     */
    public static final int image_view_state_aspect_ratio = 2131362589;
    public static final int image_view_state_rotate = 2131362590;
    public static final int image_view_state_scale = 2131362591;
    public static final int imgCancel = 2131362604;
    public static final int imgMore = 2131362615;
    /**
     * The three immersion_ names take the consecutive values 2131362623 to 2131362625.
     */
    public static final int immersion_fits_layout_overlap = 2131362623;
    public static final int immersion_navigation_bar_view = 2131362624;
    public static final int immersion_status_bar_view = 2131362625;
    public static final int info = 2131362633;
    public static final int inner_recyclerview = 2131362637;
    public static final int inside = 2131362645;
    public static final int invisible = 2131362649;
    public static final int isexpand = 2131362666;
    public static final int italic = 2131362667;
    public static final int itemAddress = 2131362668;
    public static final int itemAddressName = 2131362669;
    /**
     * The itemC names, from itemCAMoneyTV to itemCTime, take the consecutive values 2131362674 to
     * 2131362680. Each letter after item is part of the name and cannot be swapped without picking
     * a different constant.
     */
    public static final int itemCAMoneyTV = 2131362674;
    public static final int itemCAQuantityTV = 2131362675;
    public static final int itemCAvMoneyTV = 2131362676;
    public static final int itemCAvQuantityTV = 2131362677;
    public static final int itemCFMoneyTV = 2131362678;
    public static final int itemCFQuantityTV = 2131362679;
    public static final int itemCTime = 2131362680;
    public static final int itemChgTV = 2131362683;
    public static final int itemCoinFullName = 2131362688;
    public static final int itemCoinIcon = 2131362689;
    public static final int itemCoinName = 2131362690;
    /**
     * The itemColumn names hold 2131362698 to 2131362700 and are unrelated in value to the column
     * names above, which start at 2131362189.
     */
    public static final int itemColumnAccountTitle = 2131362698;
    public static final int itemColumnAvailableTitle = 2131362699;
    public static final int itemColumnFreezeTitle = 2131362700;
    public static final int itemContent = 2131362701;
    public static final int itemContentTV = 2131362703;
    public static final int itemDeleteIV = 2131362710;
    public static final int itemExRatePriceTV = 2131362716;
    public static final int itemFullName = 2131362720;
    public static final int itemLayout = 2131362723;
    public static final int itemPriceTV = 2131362729;
    public static final int itemQuantityTV = 2131362730;
    public static final int itemQuantityTitle = 2131362731;
    public static final int itemSimpleName = 2131362737;
    public static final int itemStateTV = 2131362738;
    public static final int itemTitle = 2131362741;
    /**
     * item_touch_helper_previous_elevation is 2131362751, far from the camel-case item names that
     * end with itemTitle at 2131362741.
     */
    public static final int item_touch_helper_previous_elevation = 2131362751;
    /**
     * The iv names use two spellings. ivPlay is 2131362759 while iv_play is 2131362763, so the
     * camel-case and underscore forms are separate constants.
     */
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
    public static final int labeled = 2131362774;
    public static final int largeLabel = 2131362793;
    /**
     * layout_aspect_ratio, layout_rotate_wheel and layout_scale_wheel hold 2131362799 to
     * 2131362801.
     */
    public static final int layout_aspect_ratio = 2131362799;
    public static final int layout_rotate_wheel = 2131362800;
    public static final int layout_scale_wheel = 2131362801;
    public static final int left = 2131362802;
    public static final int left_back = 2131362808;
    public static final int line1 = 2131362819;
    /**
     * line1 is 2131362819 and line3 is 2131362821, with no line2 declared. The digits are part of
     * the names, and 2131362820 is not bound to any name in this class.
     */
    public static final int line3 = 2131362821;
    public static final int listMode = 2131362830;
    public static final int list_item = 2131362831;
    public static final int ll_tap = 2131362833;
    public static final int loading = 2131362834;
    public static final int lockedTV = 2131362836;
    public static final int lockedTitle = 2131362837;
    public static final int loginPasswordET = 2131362842;
    public static final int longImg = 2131362846;
    /**
     * manageTV is 2131362916, a jump of 70 from longImg at 2131362846, one of the larger gaps in
     * the listing.
     */
    public static final int manageTV = 2131362916;
    public static final int masked = 2131362937;
    public static final int menu_crop = 2131362945;
    public static final int menu_loader = 2131362946;
    public static final int message = 2131362949;
    public static final int messageContent = 2131362950;
    public static final int middleDivider = 2131362955;
    public static final int minNumber = 2131362958;
    public static final int minNumberTV = 2131362959;
    public static final int mini = 2131362960;
    public static final int mobile = 2131362968;
    /**
     * The mtrl_ names hold 2131362983 and 2131362984.
     */
    public static final int mtrl_child_content_container = 2131362983;
    public static final int mtrl_internal_children_alpha_tag = 2131362984;
    public static final int multiply = 2131362986;
    public static final int musicSeekBar = 2131362987;
    public static final int navigation_header_container = 2131362998;
    public static final int needToIncreaseIV = 2131362999;
    /**
     * netIcon, netPrompt and netRefreshBtn hold 2131363000 to 2131363002, and nodataIcon and
     * nodataPrompt, below, hold 2131363013 and 2131363014.
     */
    public static final int netIcon = 2131363000;
    public static final int netPrompt = 2131363001;
    public static final int netRefreshBtn = 2131363002;
    public static final int noWithdrawView = 2131363012;
    public static final int nodataIcon = 2131363013;
    public static final int nodataPrompt = 2131363014;
    public static final int none = 2131363016;
    public static final int normal = 2131363017;
    /**
     * noteLayout through noteNameTitle take the consecutive values 2131363018 to 2131363021.
     */
    public static final int noteLayout = 2131363018;
    public static final int noteNameET = 2131363019;
    public static final int noteNameLayout = 2131363020;
    public static final int noteNameTitle = 2131363021;
    /**
     * The three notification_ names hold 2131363024 to 2131363026.
     */
    public static final int notification_background = 2131363024;
    public static final int notification_main_column = 2131363025;
    public static final int notification_main_column_container = 2131363026;
    public static final int number = 2131363028;
    public static final int numberPassword = 2131363033;
    public static final int obtainCodeTV = 2131363035;
    public static final int off = 2131363036;
    public static final int on = 2131363038;
    /**
     * outline is 2131363139, a gap of 101 after on at 2131363038.
     */
    public static final int outline = 2131363139;
    public static final int packed = 2131363140;
    public static final int pankouPrice = 2131363141;
    public static final int pankouVolumn = 2131363142;
    public static final int parallax = 2131363143;
    public static final int parent = 2131363144;
    public static final int parentPanel = 2131363145;
    public static final int parent_matrix = 2131363146;
    public static final int passwordViewer = 2131363154;
    public static final int percent = 2131363164;
    public static final int performance = 2131363167;
    public static final int phoneLayout = 2131363168;
    public static final int pictureLeftBack = 2131363180;
    /**
     * picture_id_editor through picture_tv_video run contiguously from 2131363181 to 2131363189.
     * pictureLeftBack, in camel case, sits just before at 2131363180.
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
    /**
     * progress_circular and progress_horizontal hold 2131363240 and 2131363241, while
     * progressImageView is 2131363236.
     */
    public static final int progress_circular = 2131363240;
    public static final int progress_horizontal = 2131363241;
    public static final int promptTV = 2131363242;
    public static final int providRecyclerView = 2131363245;
    public static final int providsTitle = 2131363246;
    public static final int qrCode = 2131363275;
    public static final int qrCodeSaved = 2131363279;
    public static final int radio = 2131363303;
    /**
     * rbOption1 and rbOption2 hold 2131363318 and 2131363319.
     */
    public static final int rbOption1 = 2131363318;
    public static final int rbOption2 = 2131363319;
    public static final int rechargeBtn = 2131363341;
    public static final int rechargeIntroductions = 2131363342;
    public static final int recyclerView = 2131363347;
    public static final int refresh_smartrefreshlayout = 2131363353;
    public static final int right = 2131363366;
    public static final int right_icon = 2131363370;
    public static final int right_side = 2131363371;
    public static final int rlAlbum = 2131363380;
    public static final int rlSeekBar = 2131363381;
    /**
     * rootView and rootViewBg hold 2131363383 and 2131363384, one apart, but nothing beyond this
     * listing ties the two values together.
     */
    public static final int rootView = 2131363383;
    public static final int rootViewBg = 2131363384;
    /**
     * rotate_scroll_wheel is 2131363385 and scale_scroll_wheel is 2131363407, so the two wheel
     * names are not adjacent.
     */
    public static final int rotate_scroll_wheel = 2131363385;
    public static final int rtv_msg_tip = 2131363389;
    public static final int rvAddress = 2131363390;
    public static final int rv_gallery = 2131363397;
    public static final int save_non_transition_alpha = 2131363403;
    public static final int save_overlay_view = 2131363404;
    public static final int scale_scroll_wheel = 2131363407;
    public static final int screen = 2131363408;
    public static final int scrollIndicatorDown = 2131363410;
    public static final int scrollIndicatorUp = 2131363411;
    public static final int scrollView = 2131363412;
    public static final int scrollable = 2131363414;
    /**
     * The search names in camel case, searchCancelTV to searchRecyclerView, hold 2131363415 to
     * 2131363421, skipping 2131363417. The search_ names with an underscore follow from 2131363423
     * to 2131363432.
     */
    public static final int searchCancelTV = 2131363415;
    public static final int searchCoinET = 2131363416;
    public static final int searchHighlightLine = 2131363418;
    public static final int searchIcon = 2131363419;
    public static final int searchLayout = 2131363420;
    public static final int searchRecyclerView = 2131363421;
    /**
     * search_badge through search_voice_btn take ten consecutive values, 2131363423 to 2131363432.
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
    public static final int selectCoinTV = 2131363437;
    public static final int selectPhotoIV = 2131363439;
    public static final int select_bar_layout = 2131363440;
    public static final int select_dialog_listview = 2131363441;
    public static final int selected = 2131363442;
    public static final int shortcut = 2131363475;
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
     * srl_zentatix_progress holds 2131363532, one below srl_classics_arrow. The srl_ names run
     * unbroken from 2131363532 to srl_tag at 2131363538.
     */
    public static final int srl_zentatix_progress = 2131363532;
    public static final int srl_classics_arrow = 2131363533;
    public static final int srl_classics_center = 2131363534;
    public static final int srl_classics_progress = 2131363535;
    public static final int srl_classics_title = 2131363536;
    public static final int srl_classics_update = 2131363537;
    public static final int srl_tag = 2131363538;
    public static final int start = 2131363540;
    public static final int stateTV = 2131363541;
    public static final int stateTitle = 2131363542;
    /**
     * state_aspect_ratio, state_rotate and state_scale hold 2131363543 to 2131363545. stateTV and
     * stateTitle, just above, are 2131363541 and 2131363542.
     */
    public static final int state_aspect_ratio = 2131363543;
    public static final int state_rotate = 2131363544;
    public static final int state_scale = 2131363545;
    public static final int stretch = 2131363553;
    public static final int submenuarrow = 2131363566;
    public static final int submit_area = 2131363569;
    public static final int tabMode = 2131363590;
    public static final int tabsRadioGroup = 2131363591;
    public static final int tagLayout = 2131363592;
    /**
     * The thirteen tag_ names fill the unbroken run 2131363594 to 2131363606, from
     * tag_accessibility_actions to tag_window_insets_animation_callback.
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
    /**
     * text is 2131363615 and text2 is 2131363616. textPassword, textSpacerNoButtons and
     * textSpacerNoTitle continue from 2131363617 to 2131363619.
     */
    public static final int text = 2131363615;
    public static final int text2 = 2131363616;
    public static final int textPassword = 2131363617;
    public static final int textSpacerNoButtons = 2131363618;
    public static final int textSpacerNoTitle = 2131363619;
    public static final int text_input_password_toggle = 2131363621;
    /**
     * text_view_crop, text_view_rotate and text_view_scale hold 2131363622 to 2131363624.
     * image_view_crop, above, is 2131362587.
     */
    public static final int text_view_crop = 2131363622;
    public static final int text_view_rotate = 2131363623;
    public static final int text_view_scale = 2131363624;
    /**
     * The three textinput_ names hold 2131363625 to 2131363627.
     */
    public static final int textinput_counter = 2131363625;
    public static final int textinput_error = 2131363626;
    public static final int textinput_helper_text = 2131363627;
    public static final int time = 2131363639;
    public static final int timeTV = 2131363641;
    public static final int timeTitle = 2131363642;
    /**
     * title is 2131363649. The camel-case title names, titleActionPH to titleLayout, run from
     * 2131363650 to 2131363657, skipping 2131363654. title_template is 2131363660.
     */
    public static final int title = 2131363649;
    public static final int titleActionPH = 2131363650;
    public static final int titleActionTV = 2131363651;
    public static final int titleBackIV = 2131363652;
    public static final int titleBar = 2131363653;
    public static final int titleDividerNoCustom = 2131363655;
    public static final int titleLableTV = 2131363656;
    public static final int titleLayout = 2131363657;
    public static final int title_template = 2131363660;
    public static final int toTheAccountTitle = 2131363664;
    public static final int toTrade = 2131363665;
    /**
     * toast_icon, toast_root and toast_text hold 2131363666 to 2131363668, and toolbar and
     * toolbar_title continue at 2131363669 and 2131363670.
     */
    public static final int toast_icon = 2131363666;
    public static final int toast_root = 2131363667;
    public static final int toast_text = 2131363668;
    public static final int toolbar = 2131363669;
    public static final int toolbar_title = 2131363670;
    public static final int top = 2131363671;
    public static final int topLayout = 2131363674;
    public static final int topPanel = 2131363675;
    public static final int top_line = 2131363678;
    public static final int totalLayout = 2131363682;
    public static final int totalTV = 2131363685;
    public static final int totalTitle = 2131363686;
    public static final int touch_outside = 2131363687;
    /**
     * The five transition_ names hold the consecutive values 2131363735 to 2131363739.
     */
    public static final int transition_current_scene = 2131363735;
    public static final int transition_layout_save = 2131363736;
    public static final int transition_position = 2131363737;
    public static final int transition_scene_layoutid_cache = 2131363738;
    public static final int transition_transform = 2131363739;
    /**
     * The camel-case tv names are separate from the underscore tv_ names. tvConfirm is 2131363788
     * while tv_confirm is 2131363958, and tvContent is 2131363790 while tv_content is 2131363959.
     */
    public static final int tvAddNewAddress = 2131363758;
    public static final int tvAddress = 2131363759;
    public static final int tvBuyCoin = 2131363772;
    public static final int tvCamera = 2131363774;
    public static final int tvChain = 2131363777;
    public static final int tvCheck = 2131363779;
    public static final int tvCoinName = 2131363784;
    public static final int tvConfirm = 2131363788;
    public static final int tvContent = 2131363790;
    public static final int tvCourse = 2131363796;
    public static final int tvDelete = 2131363805;
    public static final int tvRemark = 2131363906;
    public static final int tvSymbol = 2131363925;
    public static final int tvTip = 2131363930;
    public static final int tvTitle = 2131363934;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop keep an upper-case letter after the underscore. They hold
     * 2131363955 to 2131363957 and must be written with that exact case.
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
    /**
     * tv_musicStatus, tv_musicTime and tv_musicTotal hold 2131363968 to 2131363970, between
     * tv_media_num and tv_selected.
     */
    public static final int tv_musicStatus = 2131363968;
    public static final int tv_musicTime = 2131363969;
    public static final int tv_musicTotal = 2131363970;
    public static final int tv_selected = 2131363971;
    public static final int tv_sign = 2131363972;
    public static final int tv_tab_title = 2131363973;
    /**
     * txidTV and txidTitle hold 2131363976 and 2131363977. btnCheckTxid and btnCopyTxid, above,
     * are separate constants at 2131362043 and 2131362044.
     */
    public static final int txidTV = 2131363976;
    public static final int txidTitle = 2131363977;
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
     * usdtIntroductionsTV is 2131364013, while rechargeIntroductions, above, is 2131363342.
     */
    public static final int usdtIntroductionsTV = 2131364013;
    /**
     * The valuation names hold 2131364021 and 2131364024 to 2131364028. valuation2Title's digit is
     * part of its name and does not relate it arithmetically to valuationTitle.
     */
    public static final int valuation2Title = 2131364021;
    public static final int valuationCoinName = 2131364024;
    public static final int valuationExRateSymble = 2131364025;
    public static final int valuationExRateTV = 2131364026;
    public static final int valuationTV = 2131364027;
    public static final int valuationTitle = 2131364028;
    public static final int verificationCodeGroupLayout = 2131364031;
    public static final int verticalDivider = 2131364037;
    public static final int verticalGuideLine = 2131364038;
    /**
     * video_line, video_play_preview and video_view hold 2131364047 to 2131364049, and view
     * continues at 2131364050.
     */
    public static final int video_line = 2131364047;
    public static final int video_play_preview = 2131364048;
    public static final int video_view = 2131364049;
    public static final int view = 2131364050;
    public static final int viewBorder = 2131364053;
    public static final int viewClickMask = 2131364054;
    public static final int viewPager = 2131364055;
    /**
     * view_count_tag through visible_removing_fragment_view_tag hold 2131364058 to 2131364068 with
     * one gap, at 2131364066.
     */
    public static final int view_count_tag = 2131364058;
    public static final int view_index_tag = 2131364059;
    public static final int view_offset_helper = 2131364060;
    public static final int view_overlay = 2131364061;
    public static final int view_tag = 2131364062;
    /**
     * The three view_tree_ names hold 2131364063 to 2131364065.
     */
    public static final int view_tree_lifecycle_owner = 2131364063;
    public static final int view_tree_saved_state_registry_owner = 2131364064;
    public static final int view_tree_view_model_store_owner = 2131364065;
    public static final int visible = 2131364067;
    public static final int visible_removing_fragment_view_tag = 2131364068;
    public static final int voiceVerificationTV = 2131364069;
    /**
     * The withdraw names run from withdrawBtn at 2131364085 to withdrawToAccountTV at 2131364095,
     * skipping only 2131364086.
     */
    public static final int withdrawBtn = 2131364085;
    public static final int withdrawFeesTV = 2131364087;
    public static final int withdrawMaxQuantityTV = 2131364088;
    public static final int withdrawMaxQuantityTitle = 2131364089;
    public static final int withdrawMinQuantityTV = 2131364090;
    public static final int withdrawMinQuantityTitle = 2131364091;
    public static final int withdrawQuantityET = 2131364092;
    public static final int withdrawQuantityLayout = 2131364093;
    public static final int withdrawQuantityTitle = 2131364094;
    public static final int withdrawToAccountTV = 2131364095;
    /**
     * wrap and wrap_content hold 2131364097 and 2131364098 and are separate constants despite the
     * shared word.
     */
    public static final int wrap = 2131364097;
    public static final int wrap_content = 2131364098;
    /**
     * wrapper_controls through wrapper_states take the consecutive values 2131364099 to
     * 2131364102. controls_wrapper, above, is 2131362239.
     */
    public static final int wrapper_controls = 2131364099;
    public static final int wrapper_reset_rotate = 2131364100;
    public static final int wrapper_rotate_by_angle = 2131364101;
    public static final int wrapper_states = 2131364102;
    /**
     * zxingView holds the largest value, 2131364111. The smallest is BLOCK at 2131361793, so every
     * value lies between the two and fits well within the int maximum of 2147483647.
     */
    public static final int zxingView = 2131364111;
}
