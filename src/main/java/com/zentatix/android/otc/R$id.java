/*
 * Defines integer constants that serve as Android view ids for this app, one public static final
 * int per name, with no methods and no per-instance state. Every value has the upper half 0x7f0a,
 * and the low 16 bits rise from each declaration to the next, so no two fields share a value. Each
 * field is a compile-time constant, so javac copies the number into every class that reads it. A
 * changed value therefore reaches a caller only after that caller is recompiled. The low halves
 * have gaps and follow the spelling of the names rather than any grouping, so no value can be
 * worked out from its name or its neighbours.
 */
package com.zentatix.android.otc;

/**
 * The dollar sign is an ordinary identifier character here, so code names this top-level class as
 * R$id. The class is final, so it cannot be subclassed. Java still supplies a public no-argument
 * constructor, but an instance holds nothing, and every field is read through the class.
 */
public final class R$id {
  /**
   * Worked decimal form: 0x7f0a0001 = 127 × 2^24 + 10 × 2^16 + 1 = 2130706432 + 655360 + 1 =
   * 2131361793. The top byte 0x7f is below 0x80, so the sign bit is clear and every value in this
   * class is a positive int when printed in decimal.
   */
  public static final int BLOCK = 0x7f0a0001;

  public static final int BOTH = 0x7f0a0002;

  /**
   * The low half is not a count of fields. BOTTOM ends in 3, and the next field, FixedBehind, ends
   * in 6. No field here holds 0x7f0a0004 or 0x7f0a0005.
   */
  public static final int BOTTOM = 0x7f0a0003;

  /**
   * Capital letters come before lowercase ones in character order. So every name here that starts
   * with a capital, from BLOCK to Translate, takes a low half at or below 0x0017, ahead of all
   * lowercase names, which start at 0x001b.
   */
  public static final int FixedBehind = 0x7f0a0006;

  public static final int FixedFront = 0x7f0a0007;

  public static final int LEFT = 0x7f0a000a;

  public static final int MatchLayout = 0x7f0a000c;

  /**
   * NONE and none (0x7f0a04c8) are separate identifiers with separate values, and so are
   * NORMAL/normal, BOTTOM/bottom, LEFT/left, RIGHT/right and TOP/top. Using the wrong case still
   * compiles, but it yields a different id.
   */
  public static final int NONE = 0x7f0a000d;

  public static final int NORMAL = 0x7f0a000e;

  public static final int RIGHT = 0x7f0a000f;

  public static final int SELECT = 0x7f0a0010;

  public static final int Scale = 0x7f0a0013;

  public static final int TOP = 0x7f0a0015;

  public static final int TRIANGLE = 0x7f0a0016;

  public static final int Translate = 0x7f0a0017;

  public static final int accessibility_action_clickable_span = 0x7f0a001b;

  /**
   * The numbered actions sort by characters, not by number: _0 is 0x1c, _1 is 0x1d, and then _10
   * is 0x1e. Mapping an index n to an id as 0x7f0a001c + n is therefore wrong for most n. For
   * example, n = 2 gives 0x1e, which is action_10, not action_2.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001c;

  public static final int accessibility_custom_action_1 = 0x7f0a001d;

  public static final int accessibility_custom_action_10 = 0x7f0a001e;

  public static final int accessibility_custom_action_11 = 0x7f0a001f;

  public static final int accessibility_custom_action_12 = 0x7f0a0020;

  public static final int accessibility_custom_action_13 = 0x7f0a0021;

  public static final int accessibility_custom_action_14 = 0x7f0a0022;

  public static final int accessibility_custom_action_15 = 0x7f0a0023;

  public static final int accessibility_custom_action_16 = 0x7f0a0024;

  public static final int accessibility_custom_action_17 = 0x7f0a0025;

  public static final int accessibility_custom_action_18 = 0x7f0a0026;

  public static final int accessibility_custom_action_19 = 0x7f0a0027;

  /**
   * The ten names _10 to _19 sort between _1 and _2. That pushes this id to 0x28, ten places past
   * the 0x1e that counting from _0 would predict.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0028;

  public static final int accessibility_custom_action_20 = 0x7f0a0029;

  public static final int accessibility_custom_action_21 = 0x7f0a002a;

  public static final int accessibility_custom_action_22 = 0x7f0a002b;

  public static final int accessibility_custom_action_23 = 0x7f0a002c;

  public static final int accessibility_custom_action_24 = 0x7f0a002d;

  public static final int accessibility_custom_action_25 = 0x7f0a002e;

  public static final int accessibility_custom_action_26 = 0x7f0a002f;

  public static final int accessibility_custom_action_27 = 0x7f0a0030;

  public static final int accessibility_custom_action_28 = 0x7f0a0031;

  public static final int accessibility_custom_action_29 = 0x7f0a0032;

  /**
   * Again the ten names _20 to _29 sit ahead of it, so _3 lands at 0x33. It is followed by _30 and
   * _31 before _4.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0033;

  public static final int accessibility_custom_action_30 = 0x7f0a0034;

  /**
   * Only _30 and _31 start with 3 and have two digits. So the group after _3 is just two entries
   * long, and _4 follows at 0x36.
   */
  public static final int accessibility_custom_action_31 = 0x7f0a0035;

  public static final int accessibility_custom_action_4 = 0x7f0a0036;

  public static final int accessibility_custom_action_5 = 0x7f0a0037;

  public static final int accessibility_custom_action_6 = 0x7f0a0038;

  public static final int accessibility_custom_action_7 = 0x7f0a0039;

  public static final int accessibility_custom_action_8 = 0x7f0a003a;

  /**
   * This closes the run. Indices 0 to 31 fill 0x1c to 0x3b with no gap: 0x3b − 0x1c + 1 = 32, one
   * id per index. Code that needs the id for an index must look it up by name or through its own
   * table, not by arithmetic.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a003b;

  public static final int accountBankCopyIV = 0x7f0a003c;

  public static final int accountBankNameLayout = 0x7f0a003d;

  public static final int accountBankTV = 0x7f0a003e;

  public static final int accountBankTitle = 0x7f0a003f;

  /**
   * Capital D (0x44) sorts before lowercase d (0x64). So accountIDTV (0x41) and accountIDTitle
   * (0x42) come ahead of accountIdET (0x43). No field holds 0x40 between accountBankTitle and this
   * one.
   */
  public static final int accountIDTV = 0x7f0a0041;

  public static final int accountIDTitle = 0x7f0a0042;

  public static final int accountIdET = 0x7f0a0043;

  public static final int accountIdErrorTV = 0x7f0a0044;

  /**
   * Not the same id as accountIDTitle. The names differ only in the case of one letter, and the
   * values differ by three (0x45 − 0x42). A typo in case compiles silently and targets the other
   * view id.
   */
  public static final int accountIdTitle = 0x7f0a0045;

  public static final int accountLayout = 0x7f0a0046;

  public static final int accountNumberLayout = 0x7f0a0047;

  public static final int actionLayout = 0x7f0a004b;

  /**
   * actionLayout (0x4b) sorts before action_bar (0x4c) because L (0x4c) comes before underscore
   * (0x5f). Lowercase letters come after underscore, which is why action_text (0x5c) still
   * precedes actions (0x5d).
   */
  public static final int action_bar = 0x7f0a004c;

  public static final int action_bar_activity_content = 0x7f0a004d;

  public static final int action_bar_container = 0x7f0a004e;

  public static final int action_bar_root = 0x7f0a004f;

  public static final int action_bar_spinner = 0x7f0a0050;

  public static final int action_bar_subtitle = 0x7f0a0051;

  public static final int action_bar_title = 0x7f0a0052;

  public static final int action_container = 0x7f0a0053;

  public static final int action_context_bar = 0x7f0a0054;

  public static final int action_divider = 0x7f0a0055;

  public static final int action_image = 0x7f0a0056;

  public static final int action_menu_divider = 0x7f0a0057;

  public static final int action_menu_presenter = 0x7f0a0058;

  public static final int action_mode_bar = 0x7f0a0059;

  public static final int action_mode_bar_stub = 0x7f0a005a;

  public static final int action_mode_close_button = 0x7f0a005b;

  public static final int action_text = 0x7f0a005c;

  public static final int actions = 0x7f0a005d;

  public static final int activity_chooser_view_content = 0x7f0a005e;

  public static final int add = 0x7f0a005f;

  /**
   * No field holds 0x60 to 0x74, a gap of 0x75 − 0x5f − 1 = 21 values after add. Gaps like this
   * occur throughout and carry no meaning that this class shows.
   */
  public static final int agreeCB = 0x7f0a0075;

  public static final int agreeTextTV = 0x7f0a0076;

  public static final int alertTitle = 0x7f0a0078;

  /**
   * alipayArrow, alipayLayout, alipayTV and alipayTitle are consecutive, 0x79 to 0x7c. Here
   * alipayTV − alipayArrow = 2. The wx group near the end does not keep this offset.
   */
  public static final int alipayArrow = 0x7f0a0079;

  public static final int alipayLayout = 0x7f0a007a;

  public static final int alipayTV = 0x7f0a007b;

  public static final int alipayTitle = 0x7f0a007c;

  public static final int amountTV = 0x7f0a0084;

  public static final int appealET = 0x7f0a008d;

  public static final int appealReasonArrow = 0x7f0a008e;

  public static final int appealReasonTV = 0x7f0a008f;

  public static final int appealReasonTitle = 0x7f0a0090;

  public static final int async = 0x7f0a009e;

  public static final int auto = 0x7f0a00ac;

  public static final int availableBalanceTV = 0x7f0a00b0;

  public static final int backIV = 0x7f0a00c5;

  /**
   * The bankCard group repeats the Arrow, Layout, TV, Title pattern at 0xc7 to 0xca. It stays
   * consecutive only because nothing sorts between those names, so the offsets are not a rule
   * other groups follow.
   */
  public static final int bankCardArrow = 0x7f0a00c7;

  public static final int bankCardLayout = 0x7f0a00c8;

  public static final int bankCardTV = 0x7f0a00c9;

  public static final int bankCardTitle = 0x7f0a00ca;

  public static final int bankIDCopyIV = 0x7f0a00cb;

  public static final int bankIDErrorTV = 0x7f0a00cc;

  public static final int bankIDTV = 0x7f0a00cd;

  public static final int bankIDTitle = 0x7f0a00ce;

  public static final int bankNameET = 0x7f0a00cf;

  public static final int bankNameErrorTV = 0x7f0a00d0;

  public static final int bankNameLayout = 0x7f0a00d1;

  public static final int bankNameTitle = 0x7f0a00d2;

  public static final int barrier = 0x7f0a00d3;

  public static final int base_contentLayout = 0x7f0a00d4;

  public static final int base_emptyView = 0x7f0a00d5;

  public static final int base_networdExceptionView = 0x7f0a00d6;

  public static final int base_refreshRecyclerView = 0x7f0a00d7;

  public static final int base_titleLayout = 0x7f0a00d8;

  public static final int blocking = 0x7f0a00e7;

  /**
   * Lowercase counterpart of BOTTOM. This one is 0x00e8, while BOTTOM is 0x0003, so the two are
   * never interchangeable.
   */
  public static final int bottom = 0x7f0a00e8;

  public static final int bottomBtnLayout = 0x7f0a00ea;

  public static final int bottomDivider = 0x7f0a00ed;

  /**
   * bottomLine (0xf0) and bottom_line (0xf4) are two separate ids. Only the underscore and case
   * differ, so choosing the wrong spelling compiles but addresses another id.
   */
  public static final int bottomLine = 0x7f0a00f0;

  public static final int bottom_line = 0x7f0a00f4;

  public static final int btnCheck = 0x7f0a00fa;

  /**
   * btnOk (0xfd) sorts before btn_cancel (0xfe) because capital O comes before underscore. This
   * also places btn_commit at 0xff, right after btn_cancel.
   */
  public static final int btnOk = 0x7f0a00fd;

  public static final int btn_cancel = 0x7f0a00fe;

  public static final int btn_commit = 0x7f0a00ff;

  public static final int buttonPanel = 0x7f0a0104;

  public static final int bwTabLayout = 0x7f0a0118;

  public static final int cameraPreviewView = 0x7f0a011a;

  public static final int cameraView = 0x7f0a011b;

  public static final int cancel = 0x7f0a011c;

  public static final int cancelBtn = 0x7f0a011d;

  public static final int cancelTV = 0x7f0a011e;

  public static final int captchaRootLayout = 0x7f0a0123;

  public static final int capture_layout = 0x7f0a0124;

  public static final int cardIDET = 0x7f0a0125;

  public static final int cardIDTitle = 0x7f0a0126;

  public static final int cb_original = 0x7f0a0127;

  public static final int center = 0x7f0a0128;

  public static final int chains = 0x7f0a0133;

  public static final int chatContainer = 0x7f0a0134;

  public static final int chatView = 0x7f0a0135;

  public static final int check = 0x7f0a0136;

  public static final int checkbox = 0x7f0a0139;

  public static final int checked = 0x7f0a013a;

  public static final int chgUpArrow = 0x7f0a013d;

  public static final int chronometer = 0x7f0a0141;

  public static final int cl = 0x7f0a0143;

  public static final int clInput = 0x7f0a0146;

  public static final int clMe = 0x7f0a0147;

  public static final int clOTC = 0x7f0a0149;

  public static final int closeIV = 0x7f0a014e;

  public static final int codeContentLayout = 0x7f0a0160;

  public static final int codeDivider = 0x7f0a0161;

  public static final int codeET = 0x7f0a0162;

  public static final int codeTitle = 0x7f0a0164;

  public static final int coinIconIV = 0x7f0a0172;

  public static final int coinNameTV = 0x7f0a0177;

  /**
   * coinOption1 to coinOption4 run 0x178 to 0x17b, and coinOptionMarketer1 to 4 run 0x17c to
   * 0x17f. In this group a Marketer id equals its plain counterpart plus 4. For example,
   * coinOption2 0x179 + 4 = 0x17d = coinOptionMarketer2.
   */
  public static final int coinOption1 = 0x7f0a0178;

  public static final int coinOption2 = 0x7f0a0179;

  public static final int coinOption3 = 0x7f0a017a;

  public static final int coinOption4 = 0x7f0a017b;

  public static final int coinOptionMarketer1 = 0x7f0a017c;

  public static final int coinOptionMarketer2 = 0x7f0a017d;

  public static final int coinOptionMarketer3 = 0x7f0a017e;

  public static final int coinOptionMarketer4 = 0x7f0a017f;

  /**
   * coinVolUpArrow is 0x18a, leaving 0x180 to 0x189 unheld after the Marketer run. So the coin
   * option ids cannot be extended by counting upward from 0x17f.
   */
  public static final int coinVolUpArrow = 0x7f0a018a;

  public static final int columnChgText = 0x7f0a018d;

  public static final int columnCoinVolText = 0x7f0a018e;

  public static final int columnPriceText = 0x7f0a0190;

  public static final int commitInProgressIV = 0x7f0a0194;

  public static final int commitSuccessIV = 0x7f0a0195;

  public static final int commitTV = 0x7f0a0196;

  public static final int commitTextTV = 0x7f0a0197;

  public static final int compatible = 0x7f0a0199;

  public static final int completeBtn = 0x7f0a019a;

  public static final int conditionDescriptionTV = 0x7f0a019b;

  public static final int confirm = 0x7f0a01a0;

  public static final int confirmBtn = 0x7f0a01a1;

  public static final int contactLayout = 0x7f0a01a5;

  public static final int contactService = 0x7f0a01a6;

  public static final int container = 0x7f0a01a9;

  public static final int content = 0x7f0a01aa;

  public static final int contentLayout = 0x7f0a01ab;

  public static final int contentPanel = 0x7f0a01ac;

  public static final int controls_shadow = 0x7f0a01be;

  public static final int controls_wrapper = 0x7f0a01bf;

  public static final int converterTV = 0x7f0a01c1;

  public static final int coordinator = 0x7f0a01c2;

  public static final int countdownLayout = 0x7f0a01c6;

  public static final int countdownTV = 0x7f0a01c7;

  public static final int curencySymbolIV = 0x7f0a01ca;

  public static final int currentPriceTV = 0x7f0a01d1;

  public static final int custom = 0x7f0a01d3;

  public static final int customPanel = 0x7f0a01d4;

  public static final int d = 0x7f0a01d5;

  /**
   * The +4 link between plain and Marketer options holds here too: dateOption1 0x1da + 4 = 0x1de =
   * dateOptionMarketer1. It holds only because each group has four options and nothing sorts
   * between them.
   */
  public static final int dateOption1 = 0x7f0a01da;

  public static final int dateOption2 = 0x7f0a01db;

  public static final int dateOption3 = 0x7f0a01dc;

  public static final int dateOption4 = 0x7f0a01dd;

  public static final int dateOptionMarketer1 = 0x7f0a01de;

  public static final int dateOptionMarketer2 = 0x7f0a01df;

  public static final int dateOptionMarketer3 = 0x7f0a01e0;

  public static final int dateOptionMarketer4 = 0x7f0a01e1;

  public static final int dateTV = 0x7f0a01e2;

  public static final int dateTitle = 0x7f0a01e3;

  public static final int decor_content_parent = 0x7f0a01f3;

  public static final int default_activity_button = 0x7f0a01f5;

  public static final int depthPillarBG = 0x7f0a01fc;

  public static final int design_bottom_sheet = 0x7f0a0208;

  public static final int design_menu_item_action_area = 0x7f0a0209;

  public static final int design_menu_item_action_area_stub = 0x7f0a020a;

  public static final int design_menu_item_text = 0x7f0a020b;

  public static final int design_navigation_view = 0x7f0a020c;

  public static final int detailsContentLayout = 0x7f0a020f;

  public static final int detailsItemUnfoldLayout = 0x7f0a0211;

  public static final int dialogCloseIV = 0x7f0a0213;

  public static final int dialogTitleTV = 0x7f0a0215;

  public static final int dialog_button = 0x7f0a0216;

  public static final int dimensions = 0x7f0a0218;

  public static final int direct = 0x7f0a0219;

  public static final int directionTV = 0x7f0a021b;

  public static final int divider = 0x7f0a021e;

  public static final int editTextLayout = 0x7f0a022f;

  public static final int edit_query = 0x7f0a0230;

  public static final int email = 0x7f0a0231;

  public static final int emailLayout = 0x7f0a0235;

  public static final int end = 0x7f0a023e;

  public static final int etInputText = 0x7f0a0260;

  public static final int exRateConversionTV = 0x7f0a0263;

  public static final int expand_activities_button = 0x7f0a0268;

  public static final int expanded_menu = 0x7f0a0269;

  public static final int fa2ArrowIV = 0x7f0a027a;

  public static final int fa2IconIV = 0x7f0a027b;

  public static final int fa2StateTV = 0x7f0a027d;

  public static final int fill = 0x7f0a0284;

  public static final int fillCenter = 0x7f0a0285;

  public static final int fillEnd = 0x7f0a0286;

  public static final int fillStart = 0x7f0a0287;

  public static final int filled = 0x7f0a028a;

  public static final int filterCloseIV = 0x7f0a028f;

  public static final int filterCoinTitle = 0x7f0a0290;

  public static final int filterDateTitle = 0x7f0a0291;

  public static final int filterOriTitle = 0x7f0a0293;

  public static final int filterTitle = 0x7f0a0296;

  public static final int financialPasswordET = 0x7f0a0297;

  public static final int first_image = 0x7f0a029f;

  public static final int fitCenter = 0x7f0a02a0;

  public static final int fitEnd = 0x7f0a02a1;

  public static final int fitStart = 0x7f0a02a2;

  public static final int fixdTitle = 0x7f0a02a3;

  public static final int fixed = 0x7f0a02a4;

  public static final int folder_list = 0x7f0a02aa;

  public static final int forever = 0x7f0a02ac;

  public static final int formatErrorHint = 0x7f0a02b0;

  public static final int fragment_container_view_tag = 0x7f0a02b2;

  public static final int frameChat = 0x7f0a02b3;

  public static final int fundPwdLayout = 0x7f0a02bd;

  public static final int ghost_view = 0x7f0a02c8;

  public static final int ghost_view_holder = 0x7f0a02c9;

  public static final int glide_custom_view_target_tag = 0x7f0a02cb;

  public static final int gone = 0x7f0a02cd;

  public static final int google = 0x7f0a02ce;

  public static final int googleLayout = 0x7f0a02cf;

  public static final int gotitTV = 0x7f0a02d4;

  public static final int group_divider = 0x7f0a02d6;

  public static final int guideLine = 0x7f0a02dc;

  public static final int guideVerticalLine1 = 0x7f0a02e1;

  public static final int hierarchy = 0x7f0a02ec;

  public static final int home = 0x7f0a02f9;

  public static final int horizontal = 0x7f0a02ff;

  public static final int horizontalDivider = 0x7f0a0300;

  /**
   * Placed directly after horizontalDivider (0x300 then 0x301) because a name sorts before any
   * longer name that begins with it. The trailing 1 therefore does not mean a numbered series
   * starting elsewhere.
   */
  public static final int horizontalDivider1 = 0x7f0a0301;

  public static final int ib_delete = 0x7f0a0306;

  public static final int icon = 0x7f0a0307;

  public static final int icon_group = 0x7f0a0309;

  public static final int idArrowIV = 0x7f0a030b;

  public static final int idIconIV = 0x7f0a030d;

  public static final int idStateTV = 0x7f0a030e;

  public static final int idVerificationLayout = 0x7f0a030f;

  public static final int id_recycler = 0x7f0a0310;

  public static final int image = 0x7f0a0314;

  public static final int imageView = 0x7f0a0317;

  public static final int image_flash = 0x7f0a0318;

  public static final int image_preview = 0x7f0a0319;

  public static final int image_switch = 0x7f0a031a;

  public static final int image_view_crop = 0x7f0a031b;

  public static final int image_view_logo = 0x7f0a031c;

  public static final int image_view_state_aspect_ratio = 0x7f0a031d;

  public static final int image_view_state_rotate = 0x7f0a031e;

  public static final int image_view_state_scale = 0x7f0a031f;

  public static final int imgAlbum = 0x7f0a0328;

  public static final int imgChatUnread = 0x7f0a032d;

  public static final int imgIV = 0x7f0a0333;

  public static final int imgLeft = 0x7f0a0335;

  public static final int imgRight = 0x7f0a033a;

  public static final int imgSend = 0x7f0a033b;

  public static final int imgUnread = 0x7f0a033d;

  public static final int immersion_fits_layout_overlap = 0x7f0a033f;

  public static final int immersion_navigation_bar_view = 0x7f0a0340;

  public static final int immersion_status_bar_view = 0x7f0a0341;

  public static final int info = 0x7f0a0349;

  public static final int inner_recyclerview = 0x7f0a034d;

  public static final int inputDividerV = 0x7f0a034f;

  public static final int inputET = 0x7f0a0350;

  public static final int inputErrorTV = 0x7f0a0351;

  public static final int inputLayout = 0x7f0a0352;

  public static final int invisible = 0x7f0a0359;

  public static final int isexpand = 0x7f0a036a;

  public static final int italic = 0x7f0a036b;

  public static final int itemContentTV = 0x7f0a038f;

  public static final int itemDivider = 0x7f0a0399;

  public static final int itemNameTV = 0x7f0a03a6;

  public static final int itemPayIcon = 0x7f0a03a8;

  public static final int itemSelectorTV = 0x7f0a03b0;

  public static final int itemSupportTV = 0x7f0a03b4;

  public static final int item_touch_helper_previous_elevation = 0x7f0a03bf;

  public static final int itemtitleTV = 0x7f0a03c0;

  public static final int ivArrow = 0x7f0a03c1;

  public static final int ivEditor = 0x7f0a03c2;

  public static final int ivImage = 0x7f0a03c4;

  public static final int ivPicture = 0x7f0a03c6;

  public static final int ivPlay = 0x7f0a03c7;

  public static final int iv_dot = 0x7f0a03c9;

  public static final int iv_photo = 0x7f0a03ca;

  /**
   * iv_play (0x3cb) and ivPlay (0x3c7) are separate ids four apart. Spelling decides which one a
   * caller reads.
   */
  public static final int iv_play = 0x7f0a03cb;

  public static final int iv_tab_icon = 0x7f0a03cc;

  public static final int iv_video = 0x7f0a03ce;

  public static final int labeled = 0x7f0a03d6;

  public static final int largeLabel = 0x7f0a03e9;

  public static final int layout_aspect_ratio = 0x7f0a03ef;

  public static final int layout_rotate_wheel = 0x7f0a03f0;

  public static final int layout_scale_wheel = 0x7f0a03f1;

  public static final int left = 0x7f0a03f2;

  public static final int leftActionTV = 0x7f0a03f3;

  public static final int leftImage = 0x7f0a03f5;

  public static final int left_back = 0x7f0a03f8;

  /**
   * line1 is 0x403 and line3 is 0x405. No field here holds 0x404, and no field is named line2, so
   * the numbered names do not imply a full series.
   */
  public static final int line1 = 0x7f0a0403;

  public static final int line3 = 0x7f0a0405;

  public static final int linkCoinService = 0x7f0a0408;

  public static final int listMode = 0x7f0a040e;

  public static final int list_item = 0x7f0a040f;

  public static final int ll_tap = 0x7f0a0411;

  public static final int loading = 0x7f0a0412;

  public static final int loginPasswordET = 0x7f0a041a;

  public static final int longImg = 0x7f0a041e;

  public static final int masked = 0x7f0a0479;

  public static final int menu_crop = 0x7f0a0481;

  public static final int menu_loader = 0x7f0a0482;

  public static final int merchantHasAppealedLayout = 0x7f0a0483;

  public static final int message = 0x7f0a0485;

  public static final int messageContent = 0x7f0a0486;

  public static final int mini = 0x7f0a0490;

  public static final int mobile = 0x7f0a0498;

  public static final int mobileAuthLayout = 0x7f0a0499;

  public static final int mtrl_child_content_container = 0x7f0a04a7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a04a8;

  public static final int multiply = 0x7f0a04aa;

  public static final int musicSeekBar = 0x7f0a04ab;

  public static final int nameET = 0x7f0a04ad;

  public static final int nameLayout = 0x7f0a04ae;

  public static final int nameTitle = 0x7f0a04af;

  public static final int navigation_header_container = 0x7f0a04b6;

  public static final int netIcon = 0x7f0a04b8;

  public static final int netPrompt = 0x7f0a04b9;

  public static final int netRefreshBtn = 0x7f0a04ba;

  public static final int nodataIcon = 0x7f0a04c5;

  public static final int nodataPrompt = 0x7f0a04c6;

  /**
   * Lowercase counterpart of NONE. It is 0x04c8, against NONE at 0x000d.
   */
  public static final int none = 0x7f0a04c8;

  public static final int normal = 0x7f0a04c9;

  public static final int notification_background = 0x7f0a04d0;

  public static final int notification_main_column = 0x7f0a04d1;

  public static final int notification_main_column_container = 0x7f0a04d2;

  public static final int number = 0x7f0a04d4;

  public static final int numberPassword = 0x7f0a04d9;

  public static final int obtainCodeTV = 0x7f0a04db;

  public static final int off = 0x7f0a04dc;

  public static final int on = 0x7f0a04de;

  public static final int onlineCopyIV = 0x7f0a04df;

  public static final int onlineLayout = 0x7f0a04e0;

  public static final int onlineTV = 0x7f0a04e1;

  public static final int onlineTitle = 0x7f0a04e2;

  public static final int orderDateTV = 0x7f0a051a;

  public static final int orderDateTitle = 0x7f0a051b;

  public static final int orderDesTV = 0x7f0a051c;

  public static final int orderDetailUnfoldTitle = 0x7f0a051d;

  public static final int orderDetailsTitle = 0x7f0a051e;

  public static final int orderIdCopyIV = 0x7f0a051f;

  public static final int orderIdTV = 0x7f0a0520;

  public static final int orderIdTitle = 0x7f0a0521;

  public static final int orderPriceTV = 0x7f0a0525;

  public static final int orderPriceTitle = 0x7f0a0526;

  public static final int orderStateTV = 0x7f0a0528;

  public static final int orderStatusTV = 0x7f0a0529;

  public static final int orderSubtitleTV = 0x7f0a052a;

  public static final int orderTitle = 0x7f0a052b;

  public static final int orderTotalTV = 0x7f0a052c;

  public static final int orderTotalTitle = 0x7f0a052d;

  public static final int orderVolTV = 0x7f0a0530;

  public static final int orderVolTitle = 0x7f0a0531;

  public static final int orderWarningTV = 0x7f0a0532;

  public static final int ordersTV = 0x7f0a0536;

  /**
   * Unlike the coin and date groups, there are only three plain ori options. Their Marketer set
   * starts at 0x53c, after 0x53a and 0x53b are skipped. The offset is therefore 5 (0x537 + 5 =
   * 0x53c), not 4, so each pair has to be matched by name.
   */
  public static final int oriOption1 = 0x7f0a0537;

  public static final int oriOption2 = 0x7f0a0538;

  public static final int oriOption3 = 0x7f0a0539;

  public static final int oriOptionMarketer1 = 0x7f0a053c;

  public static final int oriOptionMarketer2 = 0x7f0a053d;

  public static final int oriOptionMarketer3 = 0x7f0a053e;

  public static final int outline = 0x7f0a0543;

  public static final int packed = 0x7f0a0544;

  public static final int pankouPrice = 0x7f0a0545;

  public static final int pankouVolumn = 0x7f0a0546;

  public static final int parallax = 0x7f0a0547;

  public static final int parent = 0x7f0a0548;

  public static final int parentPanel = 0x7f0a0549;

  public static final int parent_matrix = 0x7f0a054a;

  public static final int passwordLayout = 0x7f0a0551;

  public static final int passwordViewer = 0x7f0a0552;

  public static final int payeeCopyIV = 0x7f0a0554;

  public static final int payeeTV = 0x7f0a0555;

  public static final int payeeTitle = 0x7f0a0556;

  public static final int paymentCodeCopyIV = 0x7f0a0557;

  public static final int paymentCodeTitle = 0x7f0a0558;

  public static final int paymentContentLayout = 0x7f0a0559;

  public static final int paymentTypeTV = 0x7f0a055a;

  public static final int paymentTypeTitle = 0x7f0a055b;

  public static final int percent = 0x7f0a055c;

  public static final int performance = 0x7f0a055f;

  public static final int phoneLayout = 0x7f0a0560;

  /**
   * pictureLeftBack (0x56c) sorts ahead of picture_id_editor (0x56d) because capital L precedes
   * underscore. Likewise each picture_ name follows it in plain character order, up to
   * picture_tv_video at 0x575.
   */
  public static final int pictureLeftBack = 0x7f0a056c;

  public static final int picture_id_editor = 0x7f0a056d;

  public static final int picture_id_preview = 0x7f0a056e;

  public static final int picture_recycler = 0x7f0a056f;

  public static final int picture_right = 0x7f0a0570;

  public static final int picture_title = 0x7f0a0571;

  public static final int picture_tv_cancel = 0x7f0a0572;

  public static final int picture_tv_ok = 0x7f0a0573;

  public static final int picture_tv_photo = 0x7f0a0574;

  public static final int picture_tv_video = 0x7f0a0575;

  public static final int pin = 0x7f0a0576;

  public static final int preview_image = 0x7f0a058f;

  public static final int preview_pager = 0x7f0a0590;

  public static final int priceUpArrow = 0x7f0a05a1;

  public static final int progress_circular = 0x7f0a05a8;

  public static final int progress_horizontal = 0x7f0a05a9;

  public static final int promptTV = 0x7f0a05aa;

  public static final int promptText1TV = 0x7f0a05ab;

  public static final int promptText2TV = 0x7f0a05ac;

  public static final int pwdArrowIV = 0x7f0a05c6;

  public static final int pwdErrorTV = 0x7f0a05c7;

  public static final int pwdIconIV = 0x7f0a05c8;

  public static final int pwdStateTV = 0x7f0a05c9;

  public static final int pwdTitle = 0x7f0a05ca;

  public static final int qrErrorTV = 0x7f0a05d2;

  public static final int qrImgIV = 0x7f0a05d3;

  public static final int qrImgLayout = 0x7f0a05d4;

  public static final int qrLayout = 0x7f0a05d5;

  public static final int qrLoadingTV = 0x7f0a05d6;

  public static final int qrTitle = 0x7f0a05d7;

  public static final int qrUploadTV = 0x7f0a05d8;

  public static final int radio = 0x7f0a05e7;

  public static final int reasonContentLayout = 0x7f0a0604;

  public static final int reasonContentTV = 0x7f0a0605;

  public static final int receivePaymentSettingsTV = 0x7f0a060b;

  public static final int recyclerView = 0x7f0a0613;

  public static final int refPrice = 0x7f0a0614;

  public static final int refPriceTV = 0x7f0a0615;

  public static final int refVol = 0x7f0a0616;

  public static final int refVolTV = 0x7f0a0617;

  public static final int refresh_smartrefreshlayout = 0x7f0a0619;

  /**
   * Lowercase counterpart of RIGHT, which is 0x000f. This one is 0x0626.
   */
  public static final int right = 0x7f0a0626;

  public static final int rightActionTV = 0x7f0a0627;

  public static final int rightImage = 0x7f0a0628;

  public static final int right_icon = 0x7f0a062a;

  public static final int right_side = 0x7f0a062b;

  public static final int riskWarningIV = 0x7f0a062c;

  /**
   * No field holds 0x62e. riskWarningTV1 to TV5 then run 0x62f to 0x633 with no gap, so within
   * those five TVn = 0x62e + n. For example, TV3 = 0x631.
   */
  public static final int riskWarningLayout = 0x7f0a062d;

  public static final int riskWarningTV1 = 0x7f0a062f;

  public static final int riskWarningTV2 = 0x7f0a0630;

  public static final int riskWarningTV3 = 0x7f0a0631;

  public static final int riskWarningTV4 = 0x7f0a0632;

  public static final int riskWarningTV5 = 0x7f0a0633;

  public static final int rlAlbum = 0x7f0a0634;

  public static final int rlSeekBar = 0x7f0a0635;

  public static final int rootView = 0x7f0a0637;

  public static final int rootViewBg = 0x7f0a0638;

  public static final int rotate_scroll_wheel = 0x7f0a0639;

  public static final int rtv_msg_tip = 0x7f0a063d;

  public static final int rvChat = 0x7f0a0641;

  public static final int rv_gallery = 0x7f0a0645;

  public static final int saleTitleLayout = 0x7f0a0648;

  public static final int saveTV = 0x7f0a064a;

  public static final int save_non_transition_alpha = 0x7f0a064b;

  public static final int save_overlay_view = 0x7f0a064c;

  public static final int scale_scroll_wheel = 0x7f0a064f;

  public static final int screen = 0x7f0a0650;

  public static final int scrollIndicatorDown = 0x7f0a0652;

  public static final int scrollIndicatorUp = 0x7f0a0653;

  public static final int scrollView = 0x7f0a0654;

  public static final int scrollable = 0x7f0a0656;

  public static final int search_badge = 0x7f0a065f;

  public static final int search_bar = 0x7f0a0660;

  public static final int search_button = 0x7f0a0661;

  public static final int search_close_btn = 0x7f0a0662;

  public static final int search_edit_frame = 0x7f0a0663;

  public static final int search_go_btn = 0x7f0a0664;

  public static final int search_mag_icon = 0x7f0a0665;

  public static final int search_plate = 0x7f0a0666;

  public static final int search_src_text = 0x7f0a0667;

  public static final int search_voice_btn = 0x7f0a0668;

  public static final int select_bar_layout = 0x7f0a0670;

  public static final int select_dialog_listview = 0x7f0a0671;

  public static final int selected = 0x7f0a0672;

  public static final int setBtn = 0x7f0a0681;

  public static final int shortcut = 0x7f0a0693;

  public static final int smallLabel = 0x7f0a06b2;

  public static final int snackbar_action = 0x7f0a06b3;

  public static final int snackbar_text = 0x7f0a06b4;

  public static final int spacer = 0x7f0a06b7;

  public static final int span1 = 0x7f0a06b8;

  public static final int span2 = 0x7f0a06b9;

  public static final int special_effects_controller_view_tag = 0x7f0a06bb;

  public static final int split_action_bar = 0x7f0a06be;

  public static final int spread = 0x7f0a06c7;

  public static final int spread_inside = 0x7f0a06c8;

  public static final int src_atop = 0x7f0a06c9;

  public static final int src_in = 0x7f0a06ca;

  public static final int src_over = 0x7f0a06cb;

  public static final int srl_zentatix_progress = 0x7f0a06cc;

  public static final int srl_classics_arrow = 0x7f0a06cd;

  public static final int srl_classics_center = 0x7f0a06ce;

  public static final int srl_classics_progress = 0x7f0a06cf;

  public static final int srl_classics_title = 0x7f0a06d0;

  public static final int srl_classics_update = 0x7f0a06d1;

  public static final int srl_tag = 0x7f0a06d2;

  public static final int standard = 0x7f0a06d3;

  public static final int start = 0x7f0a06d4;

  public static final int state_aspect_ratio = 0x7f0a06d7;

  public static final int state_rotate = 0x7f0a06d8;

  public static final int state_scale = 0x7f0a06d9;

  public static final int stretch = 0x7f0a06e1;

  public static final int submenuarrow = 0x7f0a06ee;

  public static final int submit_area = 0x7f0a06f1;

  public static final int tabMode = 0x7f0a0706;

  /**
   * The tag_ names take 0x70a to 0x716 with no gap: 0x716 − 0x70a + 1 = 13 ids, one per tag_
   * field. They are adjacent only because they share the prefix.
   */
  public static final int tag_accessibility_actions = 0x7f0a070a;

  public static final int tag_accessibility_clickable_spans = 0x7f0a070b;

  public static final int tag_accessibility_heading = 0x7f0a070c;

  public static final int tag_accessibility_pane_title = 0x7f0a070d;

  public static final int tag_on_apply_window_listener = 0x7f0a070e;

  public static final int tag_on_receive_content_listener = 0x7f0a070f;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0710;

  public static final int tag_screen_reader_focusable = 0x7f0a0711;

  public static final int tag_state_description = 0x7f0a0712;

  public static final int tag_transition_group = 0x7f0a0713;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0714;

  public static final int tag_unhandled_key_listeners = 0x7f0a0715;

  public static final int tag_window_insets_animation_callback = 0x7f0a0716;

  public static final int text = 0x7f0a071f;

  public static final int text2 = 0x7f0a0720;

  public static final int textPassword = 0x7f0a0721;

  public static final int textSpacerNoButtons = 0x7f0a0722;

  public static final int textSpacerNoTitle = 0x7f0a0723;

  public static final int text_input_password_toggle = 0x7f0a0725;

  public static final int text_view_crop = 0x7f0a0726;

  public static final int text_view_rotate = 0x7f0a0727;

  public static final int text_view_scale = 0x7f0a0728;

  public static final int textinput_counter = 0x7f0a0729;

  public static final int textinput_error = 0x7f0a072a;

  public static final int textinput_helper_text = 0x7f0a072b;

  public static final int time = 0x7f0a0737;

  /**
   * title (0x741) comes before titleActionPH (0x742) because it is a prefix of it. The same rule
   * puts titleLayout (0x749) before title_template (0x74c), since capital L precedes underscore.
   */
  public static final int title = 0x7f0a0741;

  public static final int titleActionPH = 0x7f0a0742;

  public static final int titleActionTV = 0x7f0a0743;

  public static final int titleBackIV = 0x7f0a0744;

  public static final int titleBar = 0x7f0a0745;

  public static final int titleDividerNoCustom = 0x7f0a0747;

  public static final int titleLableTV = 0x7f0a0748;

  public static final int titleLayout = 0x7f0a0749;

  public static final int title_template = 0x7f0a074c;

  public static final int toast_icon = 0x7f0a0752;

  public static final int toast_root = 0x7f0a0753;

  public static final int toast_text = 0x7f0a0754;

  public static final int toolbar = 0x7f0a0755;

  public static final int toolbar_title = 0x7f0a0756;

  /**
   * Lowercase counterpart of TOP, which is 0x0015. This one is 0x0757.
   */
  public static final int top = 0x7f0a0757;

  public static final int topPanel = 0x7f0a075b;

  public static final int top_line = 0x7f0a075e;

  public static final int totalPrice = 0x7f0a0763;

  public static final int totalPriceTV = 0x7f0a0764;

  public static final int totalTV = 0x7f0a0765;

  public static final int totalTitle = 0x7f0a0766;

  public static final int touch_outside = 0x7f0a0767;

  /**
   * transferTitle is 0x793, and its Des1TV to Des3TV follow at 0x794 to 0x796. Adding the digit to
   * transferTitle gives the id only within this run, because nothing else sorts between these
   * names.
   */
  public static final int transferTitle = 0x7f0a0793;

  public static final int transferTitleDes1TV = 0x7f0a0794;

  public static final int transferTitleDes2TV = 0x7f0a0795;

  public static final int transferTitleDes3TV = 0x7f0a0796;

  public static final int transition_current_scene = 0x7f0a0797;

  public static final int transition_layout_save = 0x7f0a0798;

  public static final int transition_position = 0x7f0a0799;

  public static final int transition_scene_layoutid_cache = 0x7f0a079a;

  public static final int transition_transform = 0x7f0a079b;

  public static final int tvCamera = 0x7f0a07be;

  public static final int tvChat = 0x7f0a07c2;

  public static final int tvCheck = 0x7f0a07c3;

  public static final int tvCny = 0x7f0a07c7;

  public static final int tvConfirm = 0x7f0a07cc;

  public static final int tvContact = 0x7f0a07cd;

  public static final int tvContent = 0x7f0a07ce;

  public static final int tvCustomText = 0x7f0a07d7;

  public static final int tvMsgLeft = 0x7f0a0811;

  public static final int tvMsgRight = 0x7f0a0812;

  public static final int tvName = 0x7f0a0817;

  public static final int tvStatus = 0x7f0a084e;

  public static final int tvTime = 0x7f0a0859;

  public static final int tvTitle = 0x7f0a085e;

  /**
   * tvUnitPrice (0x86b) precedes every tv_ name because capital U comes before underscore. Inside
   * the tv_ names, the capital-initial suffixes PlayPause, Quit and Stop (0x873 to 0x875) come
   * before the lowercase ones, starting with confirm at 0x876.
   */
  public static final int tvUnitPrice = 0x7f0a086b;

  public static final int tv_PlayPause = 0x7f0a0873;

  public static final int tv_Quit = 0x7f0a0874;

  public static final int tv_Stop = 0x7f0a0875;

  /**
   * tv_confirm (0x876) and tvConfirm (0x7cc) are different ids. Mixing up the two spellings
   * compiles without error.
   */
  public static final int tv_confirm = 0x7f0a0876;

  public static final int tv_content = 0x7f0a0877;

  public static final int tv_duration = 0x7f0a0878;

  public static final int tv_empty = 0x7f0a0879;

  public static final int tv_folder_name = 0x7f0a087a;

  public static final int tv_gif = 0x7f0a087b;

  public static final int tv_image_mime_type = 0x7f0a087d;

  public static final int tv_long_chart = 0x7f0a087e;

  public static final int tv_media_num = 0x7f0a087f;

  public static final int tv_musicStatus = 0x7f0a0880;

  public static final int tv_musicTime = 0x7f0a0881;

  public static final int tv_musicTotal = 0x7f0a0882;

  public static final int tv_selected = 0x7f0a0883;

  public static final int tv_sign = 0x7f0a0884;

  public static final int tv_tab_title = 0x7f0a0885;

  public static final int ucrop = 0x7f0a088a;

  public static final int ucrop_frame = 0x7f0a088b;

  public static final int ucrop_photobox = 0x7f0a088c;

  public static final int unchecked = 0x7f0a088d;

  public static final int uniform = 0x7f0a088f;

  public static final int unlabeled = 0x7f0a0891;

  public static final int up = 0x7f0a0894;

  public static final int uparrowIV = 0x7f0a0896;

  public static final int uploadImgLayer = 0x7f0a089d;

  public static final int vertical = 0x7f0a08c4;

  public static final int verticalDivider = 0x7f0a08c5;

  public static final int verticalGuideLine = 0x7f0a08c6;

  public static final int video_line = 0x7f0a08cf;

  public static final int video_play_preview = 0x7f0a08d0;

  public static final int video_view = 0x7f0a08d1;

  public static final int view = 0x7f0a08d2;

  public static final int viewBorder = 0x7f0a08d5;

  public static final int viewClickMask = 0x7f0a08d6;

  public static final int viewPager = 0x7f0a08d7;

  public static final int view_count_tag = 0x7f0a08da;

  public static final int view_index_tag = 0x7f0a08db;

  public static final int view_offset_helper = 0x7f0a08dc;

  public static final int view_overlay = 0x7f0a08dd;

  public static final int view_tag = 0x7f0a08de;

  public static final int view_tree_lifecycle_owner = 0x7f0a08df;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a08e0;

  public static final int view_tree_view_model_store_owner = 0x7f0a08e1;

  public static final int visible = 0x7f0a08e3;

  public static final int visible_removing_fragment_view_tag = 0x7f0a08e4;

  public static final int volTV = 0x7f0a08e7;

  public static final int volTitle = 0x7f0a08e8;

  public static final int volUnitTV = 0x7f0a08e9;

  /**
   * wrap (0x901) precedes wrap_content (0x902) and the wrapper_ names (0x903 to 0x906) because a
   * shorter name that is a prefix sorts first. Also, underscore (0x5f) sorts before lowercase p
   * (0x70).
   */
  public static final int wrap = 0x7f0a0901;

  public static final int wrap_content = 0x7f0a0902;

  public static final int wrapper_controls = 0x7f0a0903;

  public static final int wrapper_reset_rotate = 0x7f0a0904;

  public static final int wrapper_rotate_by_angle = 0x7f0a0905;

  public static final int wrapper_states = 0x7f0a0906;

  /**
   * The wx group skips 0x908, 0x90a, 0x90b and 0x90d. So wxTV − wxArrow = 5, where the matching
   * alipay pair differs by 2. The same offset cannot carry across payment groups.
   */
  public static final int wxArrow = 0x7f0a0907;

  public static final int wxLayout = 0x7f0a0909;

  public static final int wxTV = 0x7f0a090c;

  /**
   * The last and largest value in the class, because each value exceeds the one before it. 0x090e
   * = 9 × 256 + 14 = 2318, so the full value is 2131361792 + 2318 = 2131364110.
   */
  public static final int wxTitle = 0x7f0a090e;
}
