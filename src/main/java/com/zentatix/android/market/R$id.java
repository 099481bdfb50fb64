/*
 * Maps view identifier names to fixed int values, one public static final int per name, with no
 * methods and no other state. Most fields carry their value in an initializer that is a constant
 * expression, so the compiler copies that number into any class that reads it. The rest are blank
 * finals that get their numbers in the static block at the end, which runs once when the class is
 * initialized. Every value here, hex or decimal, lies between 0x7f0a0000 and 0x7f0affff, so only
 * the low sixteen bits tell entries apart. No field changes after initialization.
 */
package com.zentatix.android.market;

/**
 * The dollar sign is an ordinary identifier character here, so this is a top-level class that
 * callers must name as R$id; writing R.id would instead look for a nested class id inside a class
 * R. The class is final and every member is static, so callers read the fields directly and never
 * need an instance.
 */
public final class R$id {
  /**
   * A hex literal in the initializer makes BLOCK a compile-time constant. A class that reads it
   * stores 0x7f0a0001 in its own compiled code, so if this number changes, every class that reads
   * it must be recompiled or it keeps the old value. Constants of this form may also be used as
   * switch case labels.
   */
  public static final int BLOCK = 0x7f0a0001;

  public static final int BOTH = 0x7f0a0002;

  public static final int BOTTOM = 0x7f0a0003;

  /**
   * Values are not packed densely: BOTTOM is 0x7f0a0003 and FixedBehind is 0x7f0a0006, so
   * 0x7f0a0004 and 0x7f0a0005 belong to no field here. Code must not work out an entry's value
   * from its position in this listing.
   */
  public static final int FixedBehind = 0x7f0a0006;

  public static final int FixedFront = 0x7f0a0007;

  /**
   * Java names are case-sensitive, so LEFT here and left further down are separate fields with
   * separate values, 0x7f0a000a and 0x7f0a03f2. The same holds for NONE (0x7f0a000d) and none
   * (0x7f0a04c8), NORMAL and normal, RIGHT and right, TOP and top, and BOTTOM and bottom. Choosing
   * the wrong case still compiles but yields a different number.
   */
  public static final int LEFT = 0x7f0a000a;

  public static final int MatchLayout = 0x7f0a000c;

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
   * The numbered custom-action values follow the text order of their names, not numeric order.
   * accessibility_custom_action_0 is 0x7f0a001c and _1 is 0x7f0a001d, but then _10 is 0x7f0a001e,
   * and _2 only appears at 0x7f0a0028. Computing action n as action_0 plus n therefore goes wrong
   * from n = 2 on, because 0x7f0a001c + 2 is the value of _10. A table indexed by n has to list
   * these fields by name.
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

  public static final int accessibility_custom_action_3 = 0x7f0a0033;

  public static final int accessibility_custom_action_30 = 0x7f0a0034;

  public static final int accessibility_custom_action_31 = 0x7f0a0035;

  public static final int accessibility_custom_action_4 = 0x7f0a0036;

  public static final int accessibility_custom_action_5 = 0x7f0a0037;

  public static final int accessibility_custom_action_6 = 0x7f0a0038;

  public static final int accessibility_custom_action_7 = 0x7f0a0039;

  public static final int accessibility_custom_action_8 = 0x7f0a003a;

  /**
   * This entry closes the run of 32 numbered actions, 0 through 31. They fill the contiguous block
   * 0x7f0a001c to 0x7f0a003b, since 0x3b - 0x1c + 1 = 32.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a003b;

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

  public static final int alertTitle = 0x7f0a0078;

  public static final int async = 0x7f0a009e;

  public static final int auto = 0x7f0a00ac;

  /**
   * The five base_ entries take the consecutive values 0x7f0a00d4 to 0x7f0a00d8.
   */
  public static final int base_contentLayout = 0x7f0a00d4;

  public static final int base_emptyView = 0x7f0a00d5;

  public static final int base_networdExceptionView = 0x7f0a00d6;

  public static final int base_refreshRecyclerView = 0x7f0a00d7;

  public static final int base_titleLayout = 0x7f0a00d8;

  public static final int bgaqrcode_camera_preview = 0x7f0a00df;

  public static final int blocking = 0x7f0a00e7;

  public static final int bottom = 0x7f0a00e8;

  /**
   * This value is written in decimal rather than hex, but it is still a constant expression and is
   * inlined like the hex entries. Subtracting 0x7f0a0000 (2131361792) from 2131362027 leaves 235,
   * so the value is 0x7f0a00eb. That puts it two below bottomDivider's 0x7f0a00ed.
   */
  public static final int bottomButtonLayout = 2131362027;

  /**
   * A blank final: it has no initializer, so its value comes only from the assignment in the
   * static block, 2131362029, which is 0x7f0a00ed. Because it is not a constant variable, callers
   * read the field at run time instead of copying the number, and the first such read from another
   * class triggers initialization of this class. It also cannot serve as a switch case label. A
   * field declared this way without a matching assignment below does not compile.
   */
  public static final int bottomDivider;

  public static final int bottomLine = 0x7f0a00f0;

  public static final int bottomPlachholderView = 0x7f0a00f3;

  public static final int bottom_line = 0x7f0a00f4;

  public static final int brandDes = 0x7f0a00f7;

  public static final int btnCheck = 0x7f0a00fa;

  public static final int btnOk = 0x7f0a00fd;

  public static final int btn_cancel = 0x7f0a00fe;

  public static final int btn_commit = 0x7f0a00ff;

  public static final int buttonPanel = 0x7f0a0104;

  /**
   * buyBtn, buyDepthPillarBG, buyPrice and buyVolumn are blank finals set in the static block to
   * 0x7f0a0106, 0x7f0a010b, 0x7f0a0110 and 0x7f0a0113. buyTitle, declared between them, is an
   * inline constant at 0x7f0a0112. Mixing the two forms in one group is legal, but of these five
   * only buyTitle can appear in a case label.
   */
  public static final int buyBtn;

  public static final int buyDepthPillarBG;

  public static final int buyPrice;

  public static final int buyTitle = 0x7f0a0112;

  public static final int buyVolumn;

  public static final int bwTabLayout;

  public static final int cameraPreviewView = 0x7f0a011a;

  public static final int cameraView = 0x7f0a011b;

  public static final int cancel = 0x7f0a011c;

  public static final int cancelBtn = 0x7f0a011d;

  public static final int captchaRootLayout = 0x7f0a0123;

  public static final int capture_layout = 0x7f0a0124;

  public static final int cb_original = 0x7f0a0127;

  public static final int center = 0x7f0a0128;

  public static final int check = 0x7f0a0136;

  public static final int checkbox = 0x7f0a0139;

  public static final int checked = 0x7f0a013a;

  public static final int chgUpArrow = 0x7f0a013d;

  public static final int chronometer = 0x7f0a0141;

  public static final int codeContentLayout = 0x7f0a0160;

  public static final int codeDivider = 0x7f0a0161;

  public static final int codeET = 0x7f0a0162;

  public static final int codeTitle = 0x7f0a0164;

  /**
   * Assigned 2131362166 in the static block, which is 0x7f0a0176. That value falls between
   * codeTitle at 0x7f0a0164 and coinVolUpArrow at 0x7f0a018a.
   */
  public static final int coinName;

  public static final int coinVolUpArrow = 0x7f0a018a;

  public static final int columnChgText = 0x7f0a018d;

  public static final int columnCoinVolText = 0x7f0a018e;

  public static final int columnPriceText = 0x7f0a0190;

  public static final int commitInProgressIV = 0x7f0a0194;

  public static final int commitSuccessIV = 0x7f0a0195;

  public static final int commitTextTV = 0x7f0a0197;

  public static final int compatible = 0x7f0a0199;

  public static final int confirm = 0x7f0a01a0;

  public static final int confirmBtn = 0x7f0a01a1;

  public static final int container = 0x7f0a01a9;

  public static final int content = 0x7f0a01aa;

  public static final int contentPanel = 0x7f0a01ac;

  public static final int controls_shadow = 0x7f0a01be;

  public static final int controls_wrapper = 0x7f0a01bf;

  public static final int coordinator = 0x7f0a01c2;

  /**
   * The current* blank finals receive 0x7f0a01cb, 0x7f0a01ce, 0x7f0a01cf and 0x7f0a01d1. They
   * interleave with the inline currentChgLayout at 0x7f0a01cc.
   */
  public static final int currentChangeTV;

  public static final int currentChgLayout = 0x7f0a01cc;

  public static final int currentExRatePriceSign;

  public static final int currentExRatePriceTV;

  public static final int currentPriceTV;

  public static final int custom = 0x7f0a01d3;

  public static final int customPanel = 0x7f0a01d4;

  public static final int decor_content_parent = 0x7f0a01f3;

  public static final int default_activity_button = 0x7f0a01f5;

  /**
   * Each xxxTV blank final is exactly one below the inline xxxTitle constant of the same stem. For
   * example, deltaTV is 2131362294, which is 0x7f0a01f6, and deltaTitle is 0x7f0a01f7. The same
   * offset holds for gamma (0x7f0a02c1, 0x7f0a02c2), highestPrice, leverRatio, lowestPrice,
   * markPrice, sportIndex, theta and vega. A change to one number of such a pair does not move the
   * other.
   */
  public static final int deltaTV;

  public static final int deltaTitle = 0x7f0a01f7;

  public static final int depthPillarBG;

  public static final int design_bottom_sheet = 0x7f0a0208;

  public static final int design_menu_item_action_area = 0x7f0a0209;

  public static final int design_menu_item_action_area_stub = 0x7f0a020a;

  public static final int design_menu_item_text = 0x7f0a020b;

  public static final int design_navigation_view = 0x7f0a020c;

  /**
   * Set to 0x7f0a020d in the static block. detailsBackIV follows at 0x7f0a020e and
   * detailsFixedTitleLayout at 0x7f0a0210.
   */
  public static final int detailsAllEntrustTV;

  public static final int detailsBackIV;

  public static final int detailsFixedTitleLayout;

  /**
   * Assigned 2131362323, which is 0x7f0a0213, two below the inline dialogTitleTV at 0x7f0a0215.
   */
  public static final int dialogCloseIV;

  public static final int dialogTitleTV = 0x7f0a0215;

  public static final int dialog_button = 0x7f0a0216;

  public static final int edit_query = 0x7f0a0230;

  public static final int email = 0x7f0a0231;

  public static final int emailLayout = 0x7f0a0235;

  public static final int end = 0x7f0a023e;

  public static final int expand_activities_button = 0x7f0a0268;

  public static final int expanded_menu = 0x7f0a0269;

  public static final int fill = 0x7f0a0284;

  public static final int fillCenter = 0x7f0a0285;

  public static final int fillEnd = 0x7f0a0286;

  public static final int fillStart = 0x7f0a0287;

  public static final int filled = 0x7f0a028a;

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

  public static final int gammaTV;

  public static final int gammaTitle = 0x7f0a02c2;

  public static final int ghost_view = 0x7f0a02c8;

  public static final int ghost_view_holder = 0x7f0a02c9;

  public static final int glide_custom_view_target_tag = 0x7f0a02cb;

  public static final int gone = 0x7f0a02cd;

  public static final int google = 0x7f0a02ce;

  public static final int googleLayout = 0x7f0a02cf;

  /**
   * Assigned 0x7f0a02d5, just below the inline group_divider at 0x7f0a02d6.
   */
  public static final int groupRecyclerView;

  public static final int group_divider = 0x7f0a02d6;

  public static final int guideLine = 0x7f0a02dc;

  public static final int guideVerticalBisectorLine = 0x7f0a02df;

  public static final int guideVerticalLine = 0x7f0a02e0;

  public static final int guideVerticalLine1 = 0x7f0a02e1;

  public static final int guideVerticalLine2 = 0x7f0a02e2;

  public static final int h24PriceTV;

  /**
   * hiddenInfoLayout and hiddenInfoSwitchIV get 0x7f0a02ea and 0x7f0a02eb, directly before the
   * inline hierarchy at 0x7f0a02ec.
   */
  public static final int hiddenInfoLayout;

  public static final int hiddenInfoSwitchIV;

  public static final int hierarchy = 0x7f0a02ec;

  public static final int highestPriceTV;

  public static final int highestPriceTitle = 0x7f0a02ee;

  public static final int home = 0x7f0a02f9;

  public static final int horizontalDivider = 0x7f0a0300;

  public static final int horizontalDivider1 = 0x7f0a0301;

  public static final int horizontalGuideLine = 0x7f0a0302;

  public static final int ib_delete = 0x7f0a0306;

  public static final int icon = 0x7f0a0307;

  public static final int icon_group = 0x7f0a0309;

  public static final int id_recycler = 0x7f0a0310;

  public static final int image = 0x7f0a0314;

  public static final int image_flash = 0x7f0a0318;

  public static final int image_preview = 0x7f0a0319;

  public static final int image_switch = 0x7f0a031a;

  public static final int image_view_crop = 0x7f0a031b;

  public static final int image_view_logo = 0x7f0a031c;

  public static final int image_view_state_aspect_ratio = 0x7f0a031d;

  public static final int image_view_state_rotate = 0x7f0a031e;

  public static final int image_view_state_scale = 0x7f0a031f;

  public static final int imgBrandQR = 0x7f0a032b;

  public static final int immersion_fits_layout_overlap = 0x7f0a033f;

  public static final int immersion_navigation_bar_view = 0x7f0a0340;

  public static final int immersion_status_bar_view = 0x7f0a0341;

  public static final int info = 0x7f0a0349;

  public static final int inner_recyclerview = 0x7f0a034d;

  public static final int inside = 0x7f0a0355;

  public static final int invisible = 0x7f0a0359;

  public static final int isexpand = 0x7f0a036a;

  public static final int italic = 0x7f0a036b;

  /**
   * The item* blank finals take 0x7f0a038f, 0x7f0a0393, 0x7f0a0394, 0x7f0a0395 and, for
   * itemLayout, 0x7f0a03a3. All of them sit below item_touch_helper_previous_elevation at
   * 0x7f0a03bf.
   */
  public static final int itemContentTV;

  public static final int itemDealPriceTV;

  public static final int itemDealQuantityTV;

  public static final int itemDealTimeTV;

  public static final int itemLayout;

  public static final int item_touch_helper_previous_elevation = 0x7f0a03bf;

  public static final int ivArrow = 0x7f0a03c1;

  public static final int ivEditor = 0x7f0a03c2;

  public static final int ivImage = 0x7f0a03c4;

  public static final int ivPicture = 0x7f0a03c6;

  public static final int ivPlay = 0x7f0a03c7;

  public static final int iv_dot = 0x7f0a03c9;

  public static final int iv_photo = 0x7f0a03ca;

  public static final int iv_play = 0x7f0a03cb;

  public static final int iv_tab_icon = 0x7f0a03cc;

  public static final int iv_video = 0x7f0a03ce;

  /**
   * kline is assigned 2131362770, which is 0x7f0a03d2, one below the inline klineBottomDivider at
   * 0x7f0a03d3. klineProgressBar follows at 0x7f0a03d5.
   */
  public static final int kline;

  public static final int klineBottomDivider = 0x7f0a03d3;

  public static final int klineProgressBar;

  public static final int labeled = 0x7f0a03d6;

  /**
   * From landscapeView at 0x7f0a03d7 through landscape_vol24hTitle at 0x7f0a03e8, the landscape
   * entries fill every value in between without a gap. Most are blank finals. The three inline
   * ones, landscape_exRatePriceSign (0x7f0a03da), landscape_highestPriceTitle (0x7f0a03de) and
   * landscape_lowestPriceTitle (0x7f0a03e3), sit at their numeric places inside that run.
   */
  public static final int landscapeView;

  public static final int landscape_chgTV;

  public static final int landscape_coinName;

  public static final int landscape_exRatePriceSign = 0x7f0a03da;

  public static final int landscape_exRatePriceTV;

  public static final int landscape_h24VolTV;

  public static final int landscape_highestPriceTV;

  public static final int landscape_highestPriceTitle = 0x7f0a03de;

  public static final int landscape_indexSelectionLayout;

  public static final int landscape_kline;

  public static final int landscape_klineProgressBar;

  public static final int landscape_lowestPriceTV;

  public static final int landscape_lowestPriceTitle = 0x7f0a03e3;

  public static final int landscape_pairName;

  public static final int landscape_priceTV;

  public static final int landscape_timeSharingOptionsLayout;

  public static final int landscape_titlelayout;

  public static final int landscape_vol24hTitle;

  public static final int largeLabel = 0x7f0a03e9;

  public static final int layout_aspect_ratio = 0x7f0a03ef;

  public static final int layout_rotate_wheel = 0x7f0a03f0;

  public static final int layout_scale_wheel = 0x7f0a03f1;

  public static final int left = 0x7f0a03f2;

  public static final int left_back = 0x7f0a03f8;

  public static final int leverRatioTV;

  public static final int leverRatioTitle = 0x7f0a03fa;

  public static final int line1 = 0x7f0a0403;

  public static final int line3 = 0x7f0a0405;

  public static final int listMode = 0x7f0a040e;

  public static final int list_item = 0x7f0a040f;

  public static final int ll_tap = 0x7f0a0411;

  public static final int loading = 0x7f0a0412;

  public static final int loginPasswordET = 0x7f0a041a;

  public static final int longImg = 0x7f0a041e;

  public static final int lowestPriceTV;

  public static final int lowestPriceTitle = 0x7f0a0424;

  public static final int lowestTitle = 0x7f0a0425;

  public static final int mainBOLLTV;

  public static final int mainChartTitle = 0x7f0a0436;

  public static final int mainMATV;

  /**
   * Assigned 2131362915, which is 0x7f0a0463. That places it numerically between mainMATV at
   * 0x7f0a0443 and markPriceTV at 0x7f0a0472.
   */
  public static final int alvedorEntranceTV;

  public static final int markPriceTV;

  public static final int markPriceTitle = 0x7f0a0473;

  /**
   * Assigned 0x7f0a0475, between markPriceTitle at 0x7f0a0473 and masked at 0x7f0a0479.
   */
  public static final int marketInfoHeadView;

  public static final int masked = 0x7f0a0479;

  public static final int menu_crop = 0x7f0a0481;

  public static final int menu_loader = 0x7f0a0482;

  public static final int message = 0x7f0a0485;

  public static final int messageContent = 0x7f0a0486;

  public static final int mini = 0x7f0a0490;

  public static final int mobile = 0x7f0a0498;

  public static final int mtrl_child_content_container = 0x7f0a04a7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a04a8;

  public static final int multiply = 0x7f0a04aa;

  public static final int musicSeekBar = 0x7f0a04ab;

  public static final int navigation_header_container = 0x7f0a04b6;

  public static final int netIcon = 0x7f0a04b8;

  public static final int netPrompt = 0x7f0a04b9;

  public static final int netRefreshBtn = 0x7f0a04ba;

  public static final int nodataIcon = 0x7f0a04c5;

  public static final int nodataPrompt = 0x7f0a04c6;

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

  /**
   * The ten time-span options from option15M to option8H are blank finals with the consecutive
   * values 2131363053 to 2131363062, which are 0x7f0a04ed to 0x7f0a04f6. The values follow the
   * text order of the names, so option1D comes before option1H and option5M before option8H.
   */
  public static final int option15M;

  public static final int option1D;

  public static final int option1H;

  public static final int option1M;

  public static final int option1Min;

  public static final int option1W;

  public static final int option30M;

  public static final int option4H;

  public static final int option5M;

  public static final int option8H;

  public static final int optionChart;

  public static final int optionDecimal;

  public static final int optionFullscreen;

  public static final int optionIndexLayout;

  /**
   * The only inline constant among the option entries. Its value 0x7f0a04fe lies between
   * optionIndexLayout at 0x7f0a04fd and optionMoreLayout at 0x7f0a04ff, both set in the static
   * block.
   */
  public static final int optionIndexTV = 0x7f0a04fe;

  public static final int optionMoreLayout;

  public static final int optionMoreTV;

  public static final int outline = 0x7f0a0543;

  public static final int packed = 0x7f0a0544;

  /**
   * pankouPrice and pankouVolumn are assigned 0x7f0a0545 and 0x7f0a0546. They fill the gap between
   * the inline packed at 0x7f0a0544 and parallax at 0x7f0a0547.
   */
  public static final int pankouPrice;

  public static final int pankouVolumn;

  public static final int parallax = 0x7f0a0547;

  public static final int parent = 0x7f0a0548;

  public static final int parentPanel = 0x7f0a0549;

  public static final int parent_matrix = 0x7f0a054a;

  public static final int passwordViewer = 0x7f0a0552;

  public static final int percent = 0x7f0a055c;

  public static final int performance = 0x7f0a055f;

  public static final int phoneLayout = 0x7f0a0560;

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

  public static final int priceTitle = 0x7f0a059d;

  public static final int priceUpArrow = 0x7f0a05a1;

  public static final int progress_circular = 0x7f0a05a8;

  public static final int progress_horizontal = 0x7f0a05a9;

  public static final int promptTV = 0x7f0a05aa;

  /**
   * Assigned 2131363297, which is 0x7f0a05e1, six below the inline radio at 0x7f0a05e7.
   */
  public static final int quantityTitle;

  public static final int radio = 0x7f0a05e7;

  /**
   * Assigned 0x7f0a0613, ahead of refresh_smartrefreshlayout at 0x7f0a0619.
   */
  public static final int recyclerView;

  public static final int refresh_smartrefreshlayout = 0x7f0a0619;

  public static final int right = 0x7f0a0626;

  public static final int right_icon = 0x7f0a062a;

  public static final int right_side = 0x7f0a062b;

  public static final int rlAlbum = 0x7f0a0634;

  public static final int rlSeekBar = 0x7f0a0635;

  public static final int rootView = 0x7f0a0637;

  public static final int rootViewBg = 0x7f0a0638;

  public static final int rotate_scroll_wheel = 0x7f0a0639;

  public static final int rtv_msg_tip = 0x7f0a063d;

  /**
   * A decimal constant, inlined like the hex ones. 2131363397 minus 2131361792 leaves 1605, which
   * is 0x645, so the value is 0x7f0a0645. That places it between rtv_msg_tip at 0x7f0a063d and
   * save_non_transition_alpha at 0x7f0a064b.
   */
  public static final int rv_gallery = 2131363397;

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

  /**
   * The sell* blank finals get 0x7f0a0673, 0x7f0a0676, 0x7f0a0678 and 0x7f0a067e. The inline
   * sellTitle at 0x7f0a067b falls among them, just as buyTitle does among the buy* entries.
   */
  public static final int sellBtn;

  public static final int sellDepthPillarBG;

  public static final int sellPrice;

  public static final int sellTitle = 0x7f0a067b;

  public static final int sellVolumn;

  public static final int shareItemIcon = 0x7f0a068a;

  public static final int shareItemLayout = 0x7f0a068b;

  public static final int shareItemName = 0x7f0a068c;

  public static final int sharePreviewIV = 0x7f0a068e;

  public static final int sharePreviewLayout = 0x7f0a068f;

  public static final int shortcut = 0x7f0a0693;

  public static final int smallLabel = 0x7f0a06b2;

  public static final int snackbar_action = 0x7f0a06b3;

  public static final int snackbar_text = 0x7f0a06b4;

  public static final int spacer = 0x7f0a06b7;

  public static final int special_effects_controller_view_tag = 0x7f0a06bb;

  public static final int split_action_bar = 0x7f0a06be;

  public static final int sportIndexTV;

  public static final int sportIndexTitle = 0x7f0a06c0;

  public static final int spread = 0x7f0a06c7;

  public static final int spread_inside = 0x7f0a06c8;

  public static final int src_atop = 0x7f0a06c9;

  public static final int src_in = 0x7f0a06ca;

  public static final int src_over = 0x7f0a06cb;

  /**
   * srl_zentatix_progress at 0x7f0a06cc comes directly before the five srl_classics_ entries at
   * 0x7f0a06cd to 0x7f0a06d1. srl_tag follows at 0x7f0a06d2.
   */
  public static final int srl_zentatix_progress = 0x7f0a06cc;

  public static final int srl_classics_arrow = 0x7f0a06cd;

  public static final int srl_classics_center = 0x7f0a06ce;

  public static final int srl_classics_progress = 0x7f0a06cf;

  public static final int srl_classics_title = 0x7f0a06d0;

  public static final int srl_classics_update = 0x7f0a06d1;

  public static final int srl_tag = 0x7f0a06d2;

  public static final int start = 0x7f0a06d4;

  public static final int state_aspect_ratio = 0x7f0a06d7;

  public static final int state_rotate = 0x7f0a06d8;

  public static final int state_scale = 0x7f0a06d9;

  public static final int stretch = 0x7f0a06e1;

  public static final int subChartTitle = 0x7f0a06e2;

  /**
   * subKDJTV, subMACDTV and subRSITV get 0x7f0a06e3 to 0x7f0a06e5, and subVOLTV gets 0x7f0a06e9.
   * All four sit between the inline subChartTitle at 0x7f0a06e2 and subVerticalLine1 at
   * 0x7f0a06ea.
   */
  public static final int subKDJTV;

  public static final int subMACDTV;

  public static final int subRSITV;

  public static final int subVOLTV;

  public static final int subVerticalLine1 = 0x7f0a06ea;

  public static final int subVerticalLine2 = 0x7f0a06eb;

  public static final int submenuarrow = 0x7f0a06ee;

  public static final int submit_area = 0x7f0a06f1;

  public static final int tabMode = 0x7f0a0706;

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

  public static final int thetaTV;

  public static final int thetaTitle = 0x7f0a0733;

  public static final int time = 0x7f0a0737;

  /**
   * Assigned 2131363640, which is 0x7f0a0738, between the inline time at 0x7f0a0737 and timeTitle
   * at 0x7f0a073a.
   */
  public static final int timeSharingOptionsLayout;

  public static final int timeTitle = 0x7f0a073a;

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

  public static final int top = 0x7f0a0757;

  /**
   * Assigned 0x7f0a0758, one above the inline top at 0x7f0a0757.
   */
  public static final int topDivider;

  public static final int topPanel = 0x7f0a075b;

  public static final int top_line = 0x7f0a075e;

  public static final int touch_outside = 0x7f0a0767;

  /**
   * tradingPairConversionIcon and tradingPairName are assigned the adjacent values 0x7f0a0783 and
   * 0x7f0a0784.
   */
  public static final int tradingPairConversionIcon;

  public static final int tradingPairName;

  public static final int transition_current_scene = 0x7f0a0797;

  public static final int transition_layout_save = 0x7f0a0798;

  public static final int transition_position = 0x7f0a0799;

  public static final int transition_scene_layoutid_cache = 0x7f0a079a;

  public static final int transition_transform = 0x7f0a079b;

  public static final int tvCamera = 0x7f0a07be;

  public static final int tvCheck = 0x7f0a07c3;

  public static final int tvConfirm = 0x7f0a07cc;

  public static final int tvContent = 0x7f0a07ce;

  public static final int tvHomepage = 0x7f0a07f5;

  public static final int tvTitle = 0x7f0a085e;

  public static final int tv_PlayPause = 0x7f0a0873;

  public static final int tv_Quit = 0x7f0a0874;

  public static final int tv_Stop = 0x7f0a0875;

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

  public static final int vegaTV;

  public static final int vegaTitle = 0x7f0a08be;

  public static final int verticalDivider = 0x7f0a08c5;

  public static final int verticalGuideLine = 0x7f0a08c6;

  public static final int video_line = 0x7f0a08cf;

  public static final int video_play_preview = 0x7f0a08d0;

  public static final int video_view = 0x7f0a08d1;

  public static final int view = 0x7f0a08d2;

  public static final int viewBorder = 0x7f0a08d5;

  public static final int viewClickMask = 0x7f0a08d6;

  /**
   * Assigned 2131364055, which is 0x7f0a08d7, between viewClickMask at 0x7f0a08d6 and
   * view_count_tag at 0x7f0a08da.
   */
  public static final int viewPager;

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

  public static final int vol24hTitle = 0x7f0a08e6;

  public static final int wrap = 0x7f0a0901;

  public static final int wrap_content = 0x7f0a0902;

  public static final int wrapper_controls = 0x7f0a0903;

  public static final int wrapper_reset_rotate = 0x7f0a0904;

  public static final int wrapper_rotate_by_angle = 0x7f0a0905;

  public static final int wrapper_states = 0x7f0a0906;

  static {
    // Runs once, when the JVM initializes this class, and finishes before any other class can read
    // these fields. Java requires each blank final declared above to be assigned exactly once
    // here. The statements follow declaration order, but since none of them reads another field,
    // their order does not affect the result. Each decimal converts the same way: for
    // bottomDivider, 2131362029 minus 2131361792 (0x7f0a0000) leaves 237, which is 0xed, giving
    // 0x7f0a00ed.
    bottomDivider = 2131362029;
    buyBtn = 2131362054;
    buyDepthPillarBG = 2131362059;
    buyPrice = 2131362064;
    buyVolumn = 2131362067;
    bwTabLayout = 2131362072;
    coinName = 2131362166;
    currentChangeTV = 2131362251;
    currentExRatePriceSign = 2131362254;
    currentExRatePriceTV = 2131362255;
    currentPriceTV = 2131362257;
    deltaTV = 2131362294;
    depthPillarBG = 2131362300;
    detailsAllEntrustTV = 2131362317;
    detailsBackIV = 2131362318;
    detailsFixedTitleLayout = 2131362320;
    dialogCloseIV = 2131362323;
    gammaTV = 2131362497;
    groupRecyclerView = 2131362517;
    h24PriceTV = 2131362532;
    hiddenInfoLayout = 2131362538;
    hiddenInfoSwitchIV = 2131362539;
    highestPriceTV = 2131362541;
    itemContentTV = 2131362703;
    itemDealPriceTV = 2131362707;
    itemDealQuantityTV = 2131362708;
    itemDealTimeTV = 2131362709;
    itemLayout = 2131362723;
    // kline gets 0x7f0a03d2 and klineProgressBar 0x7f0a03d5. They flank the inline
    // klineBottomDivider (0x7f0a03d3) and labeled (0x7f0a03d4 is unused, labeled is 0x7f0a03d6).
    kline = 2131362770;
    klineProgressBar = 2131362773;
    // These sixteen landscape assignments, together with the three inline landscape constants,
    // fill 0x7f0a03d7 to 0x7f0a03e8.
    landscapeView = 2131362775;
    landscape_chgTV = 2131362776;
    landscape_coinName = 2131362777;
    landscape_exRatePriceTV = 2131362779;
    landscape_h24VolTV = 2131362780;
    landscape_highestPriceTV = 2131362781;
    landscape_indexSelectionLayout = 2131362783;
    landscape_kline = 2131362784;
    landscape_klineProgressBar = 2131362785;
    landscape_lowestPriceTV = 2131362786;
    landscape_pairName = 2131362788;
    landscape_priceTV = 2131362789;
    landscape_timeSharingOptionsLayout = 2131362790;
    landscape_titlelayout = 2131362791;
    landscape_vol24hTitle = 2131362792;
    leverRatioTV = 2131362809;
    lowestPriceTV = 2131362851;
    mainBOLLTV = 2131362868;
    mainMATV = 2131362883;
    alvedorEntranceTV = 2131362915;
    markPriceTV = 2131362930;
    marketInfoHeadView = 2131362933;
    // These ten statements run from 2131363053 to 2131363062, one apart. A new option entry placed
    // among them would need its own unused value.
    option15M = 2131363053;
    option1D = 2131363054;
    option1H = 2131363055;
    option1M = 2131363056;
    option1Min = 2131363057;
    option1W = 2131363058;
    option30M = 2131363059;
    option4H = 2131363060;
    option5M = 2131363061;
    option8H = 2131363062;
    optionChart = 2131363065;
    optionDecimal = 2131363066;
    optionFullscreen = 2131363068;
    optionIndexLayout = 2131363069;
    optionMoreLayout = 2131363071;
    optionMoreTV = 2131363072;
    pankouPrice = 2131363141;
    pankouVolumn = 2131363142;
    quantityTitle = 2131363297;
    recyclerView = 2131363347;
    sellBtn = 2131363443;
    sellDepthPillarBG = 2131363446;
    sellPrice = 2131363448;
    sellVolumn = 2131363454;
    sportIndexTV = 2131363519;
    subKDJTV = 2131363555;
    subMACDTV = 2131363556;
    subRSITV = 2131363557;
    subVOLTV = 2131363561;
    thetaTV = 2131363634;
    timeSharingOptionsLayout = 2131363640;
    topDivider = 2131363672;
    tradingPairConversionIcon = 2131363715;
    tradingPairName = 2131363716;
    vegaTV = 2131364029;
    // The last assignment. Once it completes, every blank final in the class holds its number.
    viewPager = 2131364055;
  }
}
