/*
 * Maps names to int string-resource ids, one public static final int per entry, of the kind
 * Android lookups such as Resources.getString(int) take; the text itself is not held here. Every
 * value has the upper half 0x7f13. In the standard Android id layout (package byte, type byte,
 * 16-bit entry), that puts all fields in one package and one type, differing only in the entry
 * index, from 0x0000 up to 0x06a6. Every field except logout_tip is a compile-time constant that
 * javac copies into the classes reading it. logout_tip is a blank final set by the static
 * initializer, so callers read it at run time. The class has no methods and no state beyond these
 * fields.
 */
package com.zentatix.android.push;

/** @noextend This class is not intended to be subclassed by clients. */
public final class R$string {
  /**
   * Listed first, yet its id 0x7f13001b (entry 27) sits above all 27 abc_ ids, 0x7f130000 through
   * 0x7f13001a. In ASCII "abc_" sorts before "about" because 'c' precedes 'o', and the ids follow
   * that order, so a field's position in this file does not give its id order. Changing this or
   * any other literal value only reaches callers once they are recompiled, since javac has already
   * copied the old constant into them.
   */
  public static final int about_equal_sign = 0x7f13001b;

  /**
   * Entry 0 of the block and the lowest value in the class. The 27 abc_ fields that follow run one
   * apart up to 0x7f13001a, so subtracting 0x7f130000 from any of them gives 0 through 26.
   */
  public static final int abc_action_bar_home_description = 0x7f130000;

  public static final int abc_action_bar_up_description = 0x7f130001;

  public static final int abc_action_menu_overflow_description = 0x7f130002;

  public static final int abc_action_mode_done = 0x7f130003;

  public static final int abc_activity_chooser_view_see_all = 0x7f130004;

  public static final int abc_activitychooserview_choose_application = 0x7f130005;

  public static final int abc_capital_off = 0x7f130006;

  public static final int abc_capital_on = 0x7f130007;

  public static final int abc_menu_alt_shortcut_label = 0x7f130008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f130009;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f13000b;

  public static final int abc_menu_function_shortcut_label = 0x7f13000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f13000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f13000e;

  public static final int abc_menu_space_shortcut_label = 0x7f13000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f130010;

  public static final int abc_prepend_shortcut_label = 0x7f130011;

  public static final int abc_search_hint = 0x7f130012;

  public static final int abc_searchview_description_clear = 0x7f130013;

  public static final int abc_searchview_description_query = 0x7f130014;

  public static final int abc_searchview_description_search = 0x7f130015;

  public static final int abc_searchview_description_submit = 0x7f130016;

  public static final int abc_searchview_description_voice = 0x7f130017;

  public static final int abc_shareactionprovider_share_with = 0x7f130018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f130019;

  public static final int abc_toolbar_collapse_description = 0x7f13001a;

  /**
   * account is 0x7f13001d, two above about_equal_sign's 0x7f13001b, so no field here holds
   * 0x7f13001c. Ids in this class are not gap-free even between neighbours, and stepping through
   * ids by +1 reaches values with no field.
   */
  public static final int account = 0x7f13001d;

  public static final int add_address_success = 0x7f13001f;

  public static final int add_invitation_code = 0x7f130020;

  public static final int add_invitation_code_count = 0x7f130021;

  public static final int add_invitation_success = 0x7f130022;

  public static final int add_margin_success_msg = 0x7f130023;

  public static final int add_position_submitted = 0x7f130025;

  public static final int add_positions = 0x7f130026;

  public static final int again_set_gesture_password_error_hint = 0x7f130031;

  public static final int agreement_text1 = 0x7f130032;

  public static final int agreement_text2 = 0x7f130033;

  public static final int agreement_title = 0x7f130034;

  public static final int all_entrust = 0x7f130037;

  public static final int all_leverage = 0x7f130038;

  public static final int all_orders = 0x7f130039;

  public static final int all_position = 0x7f13003a;

  public static final int all_positions = 0x7f13003b;

  public static final int amount = 0x7f130040;

  /**
   * The api_error_text ids follow the ASCII order of the names, not the numeric suffix: text1 is
   * 0x7f130041, then text10 through text14 at 0x42 to 0x46, then text2 through text9 at 0x47 to
   * 0x4e. Worked example: api_error_text1 + 1 gives 0x7f130042, which is api_error_text10, not
   * api_error_text2.
   */
  public static final int api_error_text1 = 0x7f130041;

  /**
   * text10 through text14 take 0x42 to 0x46, so for n from 10 to 14 the id equals api_error_text1
   * + n - 9. For n = 14 that is 0x41 + 5 = 0x46, matching api_error_text14.
   */
  public static final int api_error_text10 = 0x7f130042;

  public static final int api_error_text11 = 0x7f130043;

  public static final int api_error_text12 = 0x7f130044;

  public static final int api_error_text13 = 0x7f130045;

  public static final int api_error_text14 = 0x7f130046;

  /**
   * api_error_text2 is api_error_text1 + 6 (0x47 - 0x41). For n from 2 to 9 the id equals
   * api_error_text1 + n + 4: n = 2 gives 0x47, and n = 9 gives 0x41 + 13 = 0x4e, matching
   * api_error_text9 below.
   */
  public static final int api_error_text2 = 0x7f130047;

  public static final int api_error_text3 = 0x7f130048;

  public static final int api_error_text4 = 0x7f130049;

  public static final int api_error_text5 = 0x7f13004a;

  public static final int api_error_text6 = 0x7f13004b;

  public static final int api_error_text7 = 0x7f13004c;

  public static final int api_error_text8 = 0x7f13004d;

  public static final int api_error_text9 = 0x7f13004e;

  public static final int app_exit_hint = 0x7f13004f;

  public static final int app_name = 0x7f130050;

  public static final int appbar_scrolling_view_behavior = 0x7f130051;

  public static final int arrears = 0x7f130053;

  public static final int ask_price = 0x7f130054;

  /**
   * ask_price, ask_price2 and ask_price_brackets are 0x54, 0x55 and 0x56 in that order, because a
   * digit ('2' is 50) sorts before '_' (95). bid_price, bid_price2 and bid_price_brackets repeat
   * the pattern at 0x83, 0x84 and 0x85.
   */
  public static final int ask_price2 = 0x7f130055;

  public static final int ask_price_brackets = 0x7f130056;

  public static final int ask_volume = 0x7f130057;

  public static final int asset_deal_amount = 0x7f130058;

  public static final int asset_details2 = 0x7f13005a;

  public static final int at_least_4_points_required = 0x7f13005b;

  public static final int auction = 0x7f13005c;

  public static final int auction_start_time = 0x7f13005d;

  public static final int authenticate_now = 0x7f130060;

  public static final int avai_asset_empty = 0x7f130065;

  public static final int avail = 0x7f130066;

  public static final int available = 0x7f130067;

  public static final int available_balance = 0x7f130068;

  public static final int available_fullname = 0x7f130069;

  public static final int available_risk = 0x7f13006a;

  public static final int avalable_well = 0x7f13006b;

  public static final int avaliable_funds = 0x7f13006c;

  public static final int average_intro_text = 0x7f13006d;

  public static final int average_price = 0x7f13006e;

  public static final int average_price1 = 0x7f13006f;

  public static final int average_type = 0x7f130070;

  public static final int avg_holding_price = 0x7f130071;

  public static final int back = 0x7f130072;

  /**
   * base_netexception_text, base_nodata_text and base_refresh_text are consecutive ids, 0x7f130076
   * to 0x7f130078; bb_index_tip follows at 0x79.
   */
  public static final int base_netexception_text = 0x7f130076;

  public static final int base_nodata_text = 0x7f130077;

  public static final int base_refresh_text = 0x7f130078;

  public static final int bb_index_tip = 0x7f130079;

  public static final int bdd_input_withdrawal_amount = 0x7f13007e;

  public static final int bearish = 0x7f13007f;

  public static final int bearish_option = 0x7f130080;

  public static final int best_intro_text = 0x7f130081;

  public static final int bid_count = 0x7f130082;

  public static final int bid_price = 0x7f130083;

  public static final int bid_price2 = 0x7f130084;

  public static final int bid_price_brackets = 0x7f130085;

  public static final int bid_rank = 0x7f130086;

  public static final int bid_success_hint = 0x7f130087;

  public static final int bid_user = 0x7f130088;

  public static final int bid_volume = 0x7f130089;

  public static final int bidding = 0x7f13008a;

  public static final int bidding_cycle = 0x7f13008b;

  public static final int bidding_fail_tips = 0x7f13008c;

  public static final int bidding_tips = 0x7f13008d;

  public static final int blasted_destroyed = 0x7f13008f;

  public static final int blong = 0x7f130090;

  public static final int bottom_sheet_behavior = 0x7f130092;

  public static final int bracket_number_placeholder = 0x7f130093;

  public static final int bracket_placeholder = 0x7f130094;

  public static final int brand_description = 0x7f130095;

  public static final int bshort = 0x7f130096;

  public static final int btc_choose_easily_subtitle = 0x7f130097;

  public static final int btob_hq = 0x7f130098;

  public static final int bull_beal = 0x7f130099;

  public static final int bull_beal_contract = 0x7f13009a;

  public static final int bull_beal_side = 0x7f13009b;

  /**
   * The 18 bull_bear_ fields from bull_bear_guide (0x7f13009c) to bull_bear_trade_tip (0x7f1300ad)
   * are one apart. Within them, guide_fall1, guide_fall2, guide_rise1 and guide_rise2 take 0x9d to
   * 0xa0, so the fall ids precede the rise ids because 'f' sorts before 'r'.
   */
  public static final int bull_bear_guide = 0x7f13009c;

  public static final int bull_bear_guide_fall1 = 0x7f13009d;

  public static final int bull_bear_guide_fall2 = 0x7f13009e;

  public static final int bull_bear_guide_rise1 = 0x7f13009f;

  public static final int bull_bear_guide_rise2 = 0x7f1300a0;

  public static final int bull_bear_guide_tip = 0x7f1300a1;

  public static final int bull_bear_introduce_example = 0x7f1300a2;

  public static final int bull_bear_introduce_fall = 0x7f1300a3;

  public static final int bull_bear_introduce_rise = 0x7f1300a4;

  public static final int bull_bear_introduce_tip = 0x7f1300a5;

  public static final int bull_bear_iswhat = 0x7f1300a6;

  public static final int bull_bear_login = 0x7f1300a7;

  public static final int bull_bear_loss_point = 0x7f1300a8;

  public static final int bull_bear_no_position = 0x7f1300a9;

  public static final int bull_bear_price_zhang = 0x7f1300aa;

  public static final int bull_bear_profit_point = 0x7f1300ab;

  public static final int bull_bear_quantity_hint = 0x7f1300ac;

  public static final int bull_bear_trade_tip = 0x7f1300ad;

  public static final int bullish = 0x7f1300ae;

  public static final int bullish_and_bearish = 0x7f1300af;

  public static final int bullish_option = 0x7f1300b0;

  /**
   * The 21 buy fields from buy (0x7f1300b1) through buy_up (0x7f1300c5) are one apart. buy2 at
   * 0xb2 precedes buy_and_sell at 0xb3 because '2' sorts before '_'.
   */
  public static final int buy = 0x7f1300b1;

  public static final int buy2 = 0x7f1300b2;

  public static final int buy_and_sell = 0x7f1300b3;

  public static final int buy_close_short = 0x7f1300b4;

  public static final int buy_coin = 0x7f1300b5;

  public static final int buy_coins = 0x7f1300b6;

  public static final int buy_down = 0x7f1300b7;

  public static final int buy_in = 0x7f1300b8;

  public static final int buy_long = 0x7f1300b9;

  public static final int buy_long1 = 0x7f1300ba;

  public static final int buy_number = 0x7f1300bb;

  public static final int buy_open_long = 0x7f1300bc;

  public static final int buy_open_long_bullish = 0x7f1300bd;

  public static final int buy_order = 0x7f1300be;

  public static final int buy_short = 0x7f1300bf;

  public static final int buy_short1 = 0x7f1300c0;

  public static final int buy_splice_bearish = 0x7f1300c1;

  public static final int buy_splice_bullish = 0x7f1300c2;

  public static final int buy_to_close = 0x7f1300c3;

  public static final int buy_to_open = 0x7f1300c4;

  public static final int buy_up = 0x7f1300c5;

  public static final int by_warehouse = 0x7f1300c6;

  public static final int can_add_up_to = 0x7f1300c7;

  public static final int can_be_opened = 0x7f1300c8;

  public static final int can_close_long = 0x7f1300c9;

  public static final int can_close_short = 0x7f1300ca;

  public static final int can_open_long = 0x7f1300cb;

  public static final int can_open_short = 0x7f1300cc;

  public static final int cancel = 0x7f1300cd;

  public static final int cancel_the_order_msg = 0x7f1300ce;

  public static final int cancel_time = 0x7f1300cf;

  /**
   * captcha_error is 0x7f1300d1 and captcha_length_error is 0x7f1300d3, so these two related ids
   * are not adjacent and no field here uses 0x7f1300d2.
   */
  public static final int captcha_error = 0x7f1300d1;

  public static final int captcha_length_error = 0x7f1300d3;

  public static final int certification = 0x7f1300d9;

  public static final int change = 0x7f1300dd;

  public static final int change_24h = 0x7f1300de;

  public static final int change_amount = 0x7f1300df;

  public static final int character_counter_content_description = 0x7f1300e0;

  public static final int character_counter_pattern = 0x7f1300e1;

  public static final int cheap_coin_tip = 0x7f1300e2;

  public static final int check_my_commission = 0x7f1300e3;

  public static final int check_txid = 0x7f1300e5;

  public static final int choose_easily = 0x7f1300e8;

  public static final int choose_easily_direction_title = 0x7f1300e9;

  public static final int claim_amount = 0x7f1300ea;

  public static final int claim_well_tickets = 0x7f1300eb;

  public static final int clawback = 0x7f1300ec;

  public static final int cleared_amount = 0x7f1300ee;

  /**
   * The 18 fields from close_empty (0x7f1300ef) to closing_position_pl (0x7f130100) run one apart.
   * close_osition holds 0x7f1300f3 and close_position holds 0x7f1300f7; they are distinct ids, so
   * a lookup with one never yields the other's entry.
   */
  public static final int close_empty = 0x7f1300ef;

  public static final int close_long = 0x7f1300f0;

  public static final int close_market_position_title = 0x7f1300f1;

  public static final int close_mixed_margin_alert = 0x7f1300f2;

  public static final int close_osition = 0x7f1300f3;

  public static final int close_out = 0x7f1300f4;

  public static final int close_out_time = 0x7f1300f5;

  public static final int close_pnl_tips = 0x7f1300f6;

  public static final int close_position = 0x7f1300f7;

  public static final int close_price = 0x7f1300f8;

  public static final int close_quantity = 0x7f1300f9;

  public static final int close_roe_tips = 0x7f1300fa;

  public static final int closed_position_abbreviation = 0x7f1300fb;

  public static final int closing_average_price = 0x7f1300fc;

  public static final int closing_pnl = 0x7f1300fd;

  public static final int closing_pnl_rate = 0x7f1300fe;

  public static final int closing_pos_pl_tip = 0x7f1300ff;

  public static final int closing_position_pl = 0x7f130100;

  public static final int cn_comma = 0x7f130101;

  public static final int coin_coin = 0x7f130102;

  public static final int coin_discount_rate = 0x7f130103;

  public static final int coin_increase_price = 0x7f130104;

  public static final int coin_price = 0x7f130105;

  public static final int coin_swap = 0x7f130106;

  public static final int coin_type = 0x7f130107;

  public static final int coin_vol = 0x7f130108;

  public static final int collapse = 0x7f13010a;

  public static final int column_24hvol = 0x7f13010b;

  public static final int commission_deduction = 0x7f13010c;

  public static final int commission_details_title = 0x7f13010d;

  public static final int commission_price = 0x7f13010e;

  public static final int commission_time = 0x7f13010f;

  /**
   * The 15 common_google_play_services_ fields run one apart from 0x7f130111 to 0x7f13011f.
   * common_open_on_phone and the two common_signin_button_ fields continue without a gap at 0x120
   * to 0x122.
   */
  public static final int common_google_play_services_enable_button = 0x7f130111;

  public static final int common_google_play_services_enable_text = 0x7f130112;

  public static final int common_google_play_services_enable_title = 0x7f130113;

  public static final int common_google_play_services_install_button = 0x7f130114;

  public static final int common_google_play_services_install_text = 0x7f130115;

  public static final int common_google_play_services_install_title = 0x7f130116;

  public static final int common_google_play_services_notification_channel_name = 0x7f130117;

  public static final int common_google_play_services_notification_ticker = 0x7f130118;

  public static final int common_google_play_services_unknown_issue = 0x7f130119;

  public static final int common_google_play_services_unsupported_text = 0x7f13011a;

  public static final int common_google_play_services_update_button = 0x7f13011b;

  public static final int common_google_play_services_update_text = 0x7f13011c;

  public static final int common_google_play_services_update_title = 0x7f13011d;

  public static final int common_google_play_services_updating_text = 0x7f13011e;

  public static final int common_google_play_services_wear_update_text = 0x7f13011f;

  public static final int common_open_on_phone = 0x7f130120;

  public static final int common_signin_button_text = 0x7f130121;

  public static final int common_signin_button_text_long = 0x7f130122;

  public static final int complete = 0x7f130123;

  public static final int complete_id_verification = 0x7f130124;

  public static final int completed = 0x7f130125;

  public static final int completed_amount = 0x7f130126;

  /**
   * confirm is 0x7f130127 and confirm_append is 0x128, but confirm_sell jumps to 0x12b, so no
   * field here holds 0x129 or 0x12a.
   */
  public static final int confirm = 0x7f130127;

  public static final int confirm_append = 0x7f130128;

  public static final int confirm_sell = 0x7f13012b;

  public static final int confirm_transfer = 0x7f13012c;

  public static final int confirm_withdrawal = 0x7f13012d;

  public static final int cong = 0x7f13012e;

  public static final int contact_us = 0x7f130136;

  public static final int continue_auction = 0x7f130137;

  public static final int contract = 0x7f130139;

  public static final int contract_amount = 0x7f13013a;

  public static final int contract_history = 0x7f13013b;

  public static final int contract_multiplier = 0x7f13013c;

  public static final int contract_number = 0x7f13013d;

  public static final int copied = 0x7f13013f;

  public static final int copy_link = 0x7f130141;

  public static final int copy_success = 0x7f130142;

  public static final int copy_txid = 0x7f130144;

  public static final int count = 0x7f130145;

  public static final int count_result_long = 0x7f130146;

  public static final int count_result_short = 0x7f130147;

  public static final int counter_initial_margin = 0x7f130148;

  public static final int counter_open_price = 0x7f130149;

  public static final int covered_sell = 0x7f13014c;

  public static final int create_order_time = 0x7f13014d;

  public static final int cross_margin = 0x7f13014e;

  public static final int cross_mode = 0x7f13014f;

  public static final int ct_record = 0x7f130150;

  public static final int cur_index = 0x7f130151;

  public static final int currency = 0x7f130152;

  public static final int currency_transaction = 0x7f130154;

  public static final int current_available = 0x7f130155;

  public static final int current_entrust = 0x7f130156;

  public static final int current_hightest_price = 0x7f130157;

  public static final int current_position = 0x7f130158;

  public static final int current_price = 0x7f130159;

  public static final int current_x_index = 0x7f13015a;

  public static final int current_x_price = 0x7f13015b;

  public static final int date = 0x7f13015d;

  public static final int day = 0x7f13015e;

  public static final int day_limit = 0x7f13015f;

  public static final int day_limit_tip = 0x7f130160;

  public static final int deal_amount = 0x7f130161;

  public static final int deal_details = 0x7f130162;

  public static final int deal_quantity = 0x7f130163;

  public static final int deal_time = 0x7f130164;

  public static final int def_decimal_point = 0x7f130165;

  public static final int delta = 0x7f13016a;

  public static final int deposit_and_bid = 0x7f13016e;

  public static final int deposit_coins = 0x7f13016f;

  public static final int description_profit = 0x7f130172;

  public static final int description_warning1 = 0x7f130173;

  public static final int description_warning2 = 0x7f130174;

  public static final int details = 0x7f130175;

  public static final int developer = 0x7f130176;

  public static final int discount = 0x7f130178;

  public static final int discount_on_transaction_fees = 0x7f130179;

  public static final int draw_again = 0x7f13017a;

  public static final int draws = 0x7f13017c;

  public static final int dug_out = 0x7f13017d;

  public static final int earned_ph = 0x7f13017e;

  public static final int earnings_rate = 0x7f13017f;

  public static final int email_verify = 0x7f130185;

  public static final int enable_at_least_2fa = 0x7f130186;

  public static final int enter_amount = 0x7f130188;

  /**
   * The 18 entrust_ fields from entrust_deal_average_price (0x7f13018a) to entrust_volume
   * (0x7f13019b) are one apart. entrust_price (0x193) precedes entrust_price_hint,
   * entrust_price_limit_format and entrust_price_op (0x194 to 0x196), because a name that is a
   * prefix of another sorts first.
   */
  public static final int entrust_deal_average_price = 0x7f13018a;

  public static final int entrust_deal_filled = 0x7f13018b;

  public static final int entrust_deal_percentage = 0x7f13018c;

  public static final int entrust_deal_price = 0x7f13018d;

  public static final int entrust_deal_volume = 0x7f13018e;

  public static final int entrust_detail = 0x7f13018f;

  public static final int entrust_detail_pl_tip = 0x7f130190;

  public static final int entrust_freeze = 0x7f130191;

  public static final int entrust_limit_fullstop_msg = 0x7f130192;

  public static final int entrust_price = 0x7f130193;

  public static final int entrust_price_hint = 0x7f130194;

  public static final int entrust_price_limit_format = 0x7f130195;

  public static final int entrust_price_op = 0x7f130196;

  public static final int entrust_quantity_downlimit_msg = 0x7f130197;

  public static final int entrust_quantity_uplimit_msg = 0x7f130198;

  public static final int entrust_success = 0x7f130199;

  public static final int entrust_time_model = 0x7f13019a;

  public static final int entrust_volume = 0x7f13019b;

  public static final int equal_to_cny = 0x7f13019c;

  public static final int error = 0x7f13019e;

  public static final int estimated_decline = 0x7f13019f;

  public static final int estimated_increase = 0x7f1301a0;

  public static final int estimated_liquidation_price = 0x7f1301a1;

  public static final int estimated_margin_value = 0x7f1301a2;

  public static final int estimated_value = 0x7f1301a3;

  public static final int exceed_balance_remind = 0x7f1301a4;

  public static final int exchange_price = 0x7f1301a5;

  public static final int exercise_price = 0x7f1301a6;

  public static final int exp = 0x7f1301a8;

  public static final int expand = 0x7f1301a9;

  public static final int expected_to_buy = 0x7f1301aa;

  public static final int expiration = 0x7f1301ab;

  public static final int expiration1 = 0x7f1301ac;

  public static final int expiration_index = 0x7f1301ad;

  public static final int expiration_index_tip = 0x7f1301ae;

  public static final int expired = 0x7f1301af;

  public static final int expired_time = 0x7f1301b0;

  public static final int expiry_date = 0x7f1301b1;

  public static final int fa2_title = 0x7f1301b2;

  public static final int fab_transformation_scrim_behavior = 0x7f1301b3;

  public static final int fab_transformation_sheet_behavior = 0x7f1301b4;

  public static final int fcm_fallback_notification_channel_label = 0x7f1301b6;

  public static final int fees = 0x7f1301b7;

  public static final int filled_price = 0x7f1301b9;

  public static final int filled_volume = 0x7f1301ba;

  public static final int filter_current_instrument = 0x7f1301bb;

  public static final int financial_password = 0x7f1301bc;

  public static final int first_close = 0x7f1301be;

  public static final int floating_profit_and_loss = 0x7f1301bf;

  public static final int floating_rate = 0x7f1301c0;

  /**
   * The seven footer_ fields take 0x7f1301c1 to 0x7f1301c7. The srl_footer_ fields further down
   * reuse the same suffixes in the same order at 0x585 to 0x58b, yet they are separate ids:
   * footer_loading is 0x7f1301c3 while srl_footer_loading is 0x7f130587. Passing one where the
   * other is meant yields a different entry.
   */
  public static final int footer_failed = 0x7f1301c1;

  public static final int footer_finish = 0x7f1301c2;

  public static final int footer_loading = 0x7f1301c3;

  public static final int footer_nothing = 0x7f1301c4;

  public static final int footer_pulling = 0x7f1301c5;

  public static final int footer_refreshing = 0x7f1301c6;

  public static final int footer_release = 0x7f1301c7;

  public static final int forced = 0x7f1301c8;

  public static final int forced_price = 0x7f1301c9;

  public static final int fragmentation_stack_help = 0x7f1301ce;

  public static final int fragmentation_stack_view = 0x7f1301cf;

  public static final int freeze = 0x7f1301d0;

  public static final int full_warehouse = 0x7f1301d1;

  public static final int fund_transfer = 0x7f1301d2;

  public static final int funding_cost = 0x7f1301d3;

  public static final int funding_income = 0x7f1301d4;

  public static final int funding_rate = 0x7f1301d5;

  public static final int funding_rate_abbr = 0x7f1301d6;

  public static final int funding_rate_history = 0x7f1301d7;

  public static final int funds = 0x7f1301d8;

  public static final int gamma = 0x7f1301d9;

  public static final int generator_discount_invitation = 0x7f1301db;

  public static final int generator_invitation = 0x7f1301dc;

  public static final int go_mining = 0x7f1301e0;

  public static final int google_verify = 0x7f1301eb;

  public static final int grand_total = 0x7f1301ec;

  public static final int guide_ec_text1 = 0x7f1301ed;

  public static final int guide_hp_text1 = 0x7f1301ee;

  public static final int guide_hp_text2 = 0x7f1301ef;

  public static final int guide_options_step1 = 0x7f1301f0;

  public static final int guide_options_step2 = 0x7f1301f1;

  public static final int guide_options_step3 = 0x7f1301f2;

  /**
   * guide_text_1 through guide_text_11 take 0x1f3 to 0x1fd in the ASCII order 1, 10, 11, 2, ...,
   * 9. guide_text_10 is guide_text_1 + 1 and guide_text_2 is guide_text_1 + 3, so the numeric
   * suffix cannot simply be added to a base id.
   */
  public static final int guide_text_1 = 0x7f1301f3;

  public static final int guide_text_10 = 0x7f1301f4;

  public static final int guide_text_11 = 0x7f1301f5;

  public static final int guide_text_2 = 0x7f1301f6;

  public static final int guide_text_3 = 0x7f1301f7;

  public static final int guide_text_4 = 0x7f1301f8;

  public static final int guide_text_5 = 0x7f1301f9;

  public static final int guide_text_6 = 0x7f1301fa;

  public static final int guide_text_7 = 0x7f1301fb;

  public static final int guide_text_8 = 0x7f1301fc;

  public static final int guide_text_9 = 0x7f1301fd;

  /**
   * h24 (0x1fe), h24_chg (0x1ff), h5_title (0x200) and h_24_volume (0x201) are consecutive and
   * follow ASCII order, where '2' < '5' < '_'.
   */
  public static final int h24 = 0x7f1301fe;

  public static final int h24_chg = 0x7f1301ff;

  public static final int h5_title = 0x7f130200;

  public static final int h_24_volume = 0x7f130201;

  public static final int handling_fee = 0x7f130202;

  public static final int have_profit = 0x7f130205;

  public static final int have_profit1 = 0x7f130206;

  public static final int have_profit_tip = 0x7f130207;

  public static final int height = 0x7f130208;

  public static final int hidden_assets = 0x7f130209;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f13020a;

  public static final int hide_other_contracts = 0x7f13020b;

  public static final int hide_other_pairs = 0x7f13020c;

  public static final int history_record = 0x7f13020d;

  /**
   * The 29 hms_ fields run one apart from hms_abort (0x7f13020e) to hms_update_title (0x7f13022a),
   * with no other field between them.
   */
  public static final int hms_abort = 0x7f13020e;

  public static final int hms_abort_message = 0x7f13020f;

  public static final int hms_base_vmall = 0x7f130210;

  public static final int hms_bindfaildlg_message = 0x7f130211;

  public static final int hms_bindfaildlg_title = 0x7f130212;

  public static final int hms_cancel = 0x7f130213;

  public static final int hms_check_failure = 0x7f130214;

  public static final int hms_check_no_update = 0x7f130215;

  public static final int hms_checking = 0x7f130216;

  public static final int hms_confirm = 0x7f130217;

  public static final int hms_download_failure = 0x7f130218;

  public static final int hms_download_no_space = 0x7f130219;

  public static final int hms_download_retry = 0x7f13021a;

  public static final int hms_downloading = 0x7f13021b;

  public static final int hms_downloading_loading = 0x7f13021c;

  public static final int hms_downloading_new = 0x7f13021d;

  public static final int hms_gamebox_name = 0x7f13021e;

  public static final int hms_install = 0x7f13021f;

  public static final int hms_install_message = 0x7f130220;

  public static final int hms_push_channel = 0x7f130221;

  public static final int hms_push_google = 0x7f130222;

  public static final int hms_push_vmall = 0x7f130223;

  public static final int hms_retry = 0x7f130224;

  public static final int hms_update = 0x7f130225;

  public static final int hms_update_continue = 0x7f130226;

  public static final int hms_update_message = 0x7f130227;

  public static final int hms_update_message_new = 0x7f130228;

  public static final int hms_update_nettype = 0x7f130229;

  public static final int hms_update_title = 0x7f13022a;

  public static final int holding_cost = 0x7f13022b;

  public static final int hour = 0x7f13022c;

  public static final int hours = 0x7f13022d;

  public static final int hz_transfer = 0x7f13022e;

  /**
   * The six i_ fields take 0x22f to 0x234 one apart; income_table then jumps to 0x23a, six above
   * i_know.
   */
  public static final int i_bearish = 0x7f13022f;

  public static final int i_bidding = 0x7f130230;

  public static final int i_bullish = 0x7f130231;

  public static final int i_have_invited = 0x7f130232;

  public static final int i_have_obtained = 0x7f130233;

  public static final int i_know = 0x7f130234;

  public static final int income_table = 0x7f13023a;

  public static final int increase_limit = 0x7f13023b;

  public static final int increment = 0x7f13023d;

  public static final int index = 0x7f13023e;

  public static final int index1 = 0x7f13023f;

  public static final int index2 = 0x7f130240;

  public static final int index_price = 0x7f130241;

  public static final int index_price_brackets = 0x7f130242;

  public static final int initial_margin = 0x7f130246;

  public static final int input_amount_hint = 0x7f130247;

  /**
   * The input_ hint ids are spread out rather than contiguous: email 0x24a, google 0x24e, phone
   * 0x25c. The five input_right_ fields then run 0x262 to 0x266, input_transfer_quantity_hint is
   * 0x26d, and the three input_withdrawal_ fields take 0x26e to 0x270.
   */
  public static final int input_email_captcha_hint = 0x7f13024a;

  public static final int input_google_captcha_hint = 0x7f13024e;

  public static final int input_phone_captcha_hint = 0x7f13025c;

  public static final int input_right_address_hint = 0x7f130262;

  public static final int input_right_addresstag_hint = 0x7f130263;

  public static final int input_right_transfer_account_address_hint = 0x7f130264;

  public static final int input_right_transfer_address_hint = 0x7f130265;

  public static final int input_right_withdraw_address_hint = 0x7f130266;

  public static final int input_transfer_quantity_hint = 0x7f13026d;

  public static final int input_withdrawal_amount = 0x7f13026e;

  public static final int input_withdrawal_amount_max = 0x7f13026f;

  public static final int input_withdrawal_amount_min = 0x7f130270;

  public static final int interest_brackets = 0x7f130273;

  public static final int introduce = 0x7f130275;

  public static final int invalid_password_hint = 0x7f130276;

  public static final int invitation_friend_subtitle_msg = 0x7f130279;

  public static final int invitation_friend_title_msg = 0x7f13027a;

  public static final int invite_now = 0x7f13027b;

  public static final int invitecode = 0x7f13027c;

  public static final int is_latest_version = 0x7f13027e;

  public static final int isolated_mode = 0x7f13027f;

  public static final int jump_over = 0x7f130281;

  public static final int keping_quantity = 0x7f130294;

  public static final int know_to_trade = 0x7f130295;

  /**
   * last_1_day (0x29b), last_30_days (0x29c), last_7_days (0x29d) and last_90_days (0x29e) are
   * ordered by name text. last_7_days is last_30_days + 1, so ranking these ids does not rank the
   * day counts.
   */
  public static final int last_1_day = 0x7f13029b;

  public static final int last_30_days = 0x7f13029c;

  public static final int last_7_days = 0x7f13029d;

  public static final int last_90_days = 0x7f13029e;

  public static final int last_price_benchmark_desc = 0x7f13029f;

  public static final int last_traded_price = 0x7f1302a0;

  public static final int latest_bid_price = 0x7f1302a1;

  public static final int latest_price = 0x7f1302a2;

  public static final int latest_price_full = 0x7f1302a3;

  public static final int lead = 0x7f1302a5;

  public static final int learn_more = 0x7f1302a6;

  public static final int lever_ratio = 0x7f1302a7;

  public static final int leverage = 0x7f1302a8;

  public static final int leverage_multiple = 0x7f1302a9;

  public static final int leverage_ris_warning = 0x7f1302aa;

  public static final int leverage_title = 0x7f1302ab;

  public static final int limit_intro_text = 0x7f1302ac;

  public static final int limit_orders = 0x7f1302ad;

  public static final int limit_tpsl_notice_text1 = 0x7f1302ae;

  public static final int limit_tpsl_notice_text2 = 0x7f1302af;

  public static final int limit_type = 0x7f1302b0;

  public static final int lip_price_after_withdrawal = 0x7f1302b2;

  public static final int liq_price_after_adding = 0x7f1302b3;

  public static final int liquidation = 0x7f1302b4;

  public static final int liquidation_append = 0x7f1302b5;

  public static final int liquidation_lose = 0x7f1302b6;

  public static final int liquidation_price_tips = 0x7f1302b7;

  public static final int liquidation_profit = 0x7f1302b8;

  public static final int liquidation_submitted = 0x7f1302b9;

  public static final int liquidation_total_text = 0x7f1302ba;

  public static final int liquidation_totalposition = 0x7f1302bb;

  public static final int liquidation_type = 0x7f1302bc;

  public static final int liquidity_mining = 0x7f1302bd;

  public static final int lite_available = 0x7f1302be;

  public static final int lock_up = 0x7f1302bf;

  public static final int login = 0x7f1302c0;

  public static final int login_signup = 0x7f1302c5;

  /**
   * logout is 0x7f1302c8, and logout_tip, set in the static block, is 0x7f1302ca. No field here
   * holds 0x7f1302c9.
   */
  public static final int logout = 0x7f1302c8;

  /**
   * Declared without an initializer and assigned once in the static block, so this is a blank
   * final, not a compile-time constant. javac reads it with a field access instead of copying the
   * value, and it cannot serve as a switch case label or an annotation element. Its value
   * 0x7f1302ca falls between logout and long_position (0x7f1302cb), in step with its neighbours.
   */
  public static final int logout_tip;

  public static final int long_position = 0x7f1302cb;

  public static final int losing_winning_number = 0x7f1302cc;

  public static final int low = 0x7f1302cd;

  /**
   * main_BOLL (0x7f1302d1) precedes main_assets_name (0x7f1302d2) in both the file and the ids,
   * because uppercase 'B' (66) sorts before lowercase 'a' (97) in ASCII.
   */
  public static final int main_BOLL = 0x7f1302d1;

  public static final int main_assets_name = 0x7f1302d2;

  public static final int main_btb_name = 0x7f1302d3;

  public static final int main_chart = 0x7f1302d4;

  public static final int main_homepage_name = 0x7f1302d5;

  public static final int main_hq_name = 0x7f1302d6;

  public static final int main_ma = 0x7f1302d7;

  public static final int main_options_name = 0x7f1302d8;

  public static final int maker_incentive = 0x7f1302d9;

  /**
   * alvedor and alvedor_tips_msg hold 0x7f1302da and 0x7f1302db, directly after maker_incentive
   * (0x7f1302d9). margin then starts at 0x7f1302dd, so 0x7f1302dc has no field here.
   */
  public static final int alvedor = 0x7f1302da;

  public static final int alvedor_tips_msg = 0x7f1302db;

  /**
   * The 11 margin_ fields from margin (0x7f1302dd) to margin_withdrawal_faild (0x7f1302e7) are one
   * apart; margin_occupation and margin_occupation1 are adjacent at 0x2e3 and 0x2e4.
   */
  public static final int margin = 0x7f1302dd;

  public static final int margin_append = 0x7f1302de;

  public static final int margin_call = 0x7f1302df;

  public static final int margin_details = 0x7f1302e0;

  public static final int margin_max_amount = 0x7f1302e1;

  public static final int margin_mode = 0x7f1302e2;

  public static final int margin_occupation = 0x7f1302e3;

  public static final int margin_occupation1 = 0x7f1302e4;

  public static final int margin_rate = 0x7f1302e5;

  public static final int margin_sell = 0x7f1302e6;

  public static final int margin_withdrawal_faild = 0x7f1302e7;

  public static final int mark_price = 0x7f1302e8;

  public static final int mark_price_benchmark_desc = 0x7f1302e9;

  public static final int market_intro_text = 0x7f1302ea;

  public static final int market_stop_order = 0x7f1302eb;

  public static final int market_tpsl_notice_text1 = 0x7f1302ec;

  public static final int market_type = 0x7f1302ed;

  public static final int max_claim_amount = 0x7f1302ef;

  public static final int max_open = 0x7f1302f0;

  public static final int max_open_interest = 0x7f1302f1;

  public static final int max_profit = 0x7f1302f2;

  public static final int max_profit1 = 0x7f1302f3;

  public static final int max_subscribe_amount = 0x7f1302f4;

  public static final int max_withdraw = 0x7f1302f5;

  public static final int maximum = 0x7f1302f6;

  public static final int me = 0x7f1302f7;

  public static final int merge_description = 0x7f1302f8;

  public static final int merge_position = 0x7f1302f9;

  public static final int merge_position_title = 0x7f1302fa;

  public static final int merge_split_qa = 0x7f1302fb;

  public static final int merge_string = 0x7f1302fc;

  public static final int middle_price_entrust_price = 0x7f1302ff;

  public static final int mining = 0x7f130302;

  public static final int mining_share_msg1 = 0x7f130303;

  public static final int mining_share_msg2 = 0x7f130304;

  public static final int minute = 0x7f130305;

  public static final int minutes = 0x7f130306;

  public static final int mixed_margin = 0x7f130307;

  public static final int mkr_choose_easily_subtitle = 0x7f130308;

  public static final int mkt_close_all = 0x7f130309;

  public static final int mode1_description = 0x7f13030a;

  public static final int mode1_vs_mode2 = 0x7f13030b;

  public static final int mode2_description = 0x7f13030c;

  public static final int modify_mobile_guide_text = 0x7f13030f;

  public static final int more = 0x7f130317;

  public static final int most_liquidation_quantity = 0x7f130318;

  public static final int most_transfer_quantity = 0x7f130319;

  /**
   * The 12 mp_ fields take 0x31a to 0x325 one apart. mp_alert_msg0 + n equals mp_alert_msg{n} for
   * n from 0 to 2, and mp_produce_intro1 through 3 follow at 0x31d to 0x31f.
   */
  public static final int mp_alert_msg0 = 0x7f13031a;

  public static final int mp_alert_msg1 = 0x7f13031b;

  public static final int mp_alert_msg2 = 0x7f13031c;

  public static final int mp_produce_intro1 = 0x7f13031d;

  public static final int mp_produce_intro2 = 0x7f13031e;

  public static final int mp_produce_intro3 = 0x7f13031f;

  public static final int mp_share_btc = 0x7f130320;

  public static final int mp_share_count = 0x7f130321;

  public static final int mp_share_eth = 0x7f130322;

  public static final int mp_share_interest = 0x7f130323;

  public static final int mp_share_tip = 0x7f130324;

  public static final int mp_share_usdt = 0x7f130325;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130327;

  public static final int multiplier = 0x7f130328;

  public static final int my_invitecode = 0x7f130329;

  public static final int my_rebate_rate = 0x7f13032a;

  public static final int my_ticket_no = 0x7f13032b;

  public static final int n_index_price = 0x7f13032c;

  public static final int need_increase = 0x7f13032f;

  public static final int no = 0x7f130337;

  public static final int no_asset_info = 0x7f13033a;

  public static final int no_invitation_data = 0x7f13033c;

  public static final int no_mind = 0x7f13033e;

  public static final int no_open_orders = 0x7f13033f;

  public static final int no_orders = 0x7f130340;

  public static final int no_position = 0x7f130341;

  public static final int no_positon_records = 0x7f130342;

  public static final int no_price_tip = 0x7f130343;

  public static final int no_profit = 0x7f130344;

  public static final int no_profit1 = 0x7f130345;

  public static final int no_profit_tip = 0x7f130346;

  public static final int no_related_data = 0x7f130348;

  public static final int no_related_market = 0x7f130349;

  public static final int no_show_again = 0x7f13034a;

  public static final int no_ticket = 0x7f13034b;

  public static final int note = 0x7f13034f;

  public static final int note_tip = 0x7f130351;

  public static final int notice_colon = 0x7f130353;

  public static final int novice_guide = 0x7f130354;

  public static final int obtain_captcha = 0x7f130355;

  public static final int occupied_amount = 0x7f130357;

  public static final int omo_value = 0x7f13035a;

  public static final int one_click_closing = 0x7f13035b;

  /**
   * oop_order_state_1 through 3 are 0x35c, 0x35d and 0x35e, so for n from 1 to 3 the id is
   * oop_order_state_1 + n - 1.
   */
  public static final int oop_order_state_1 = 0x7f13035c;

  public static final int oop_order_state_2 = 0x7f13035d;

  public static final int oop_order_state_3 = 0x7f13035e;

  public static final int op_margin = 0x7f13035f;

  public static final int open_empty = 0x7f130360;

  public static final int open_int = 0x7f130362;

  public static final int open_interest = 0x7f130363;

  public static final int open_long = 0x7f130364;

  public static final int open_method_occupy = 0x7f130365;

  public static final int open_mixed_margin_alert1 = 0x7f130366;

  public static final int open_mixed_margin_alert2 = 0x7f130367;

  public static final int open_mode_long = 0x7f130368;

  public static final int open_mode_short = 0x7f130369;

  public static final int open_now = 0x7f13036a;

  public static final int open_orders = 0x7f13036b;

  public static final int open_position = 0x7f13036c;

  public static final int open_position_abbreviation = 0x7f13036d;

  public static final int open_price = 0x7f13036e;

  public static final int open_price_qty = 0x7f13036f;

  public static final int open_swap_agreement = 0x7f130370;

  public static final int open_time = 0x7f130371;

  public static final int open_type = 0x7f130372;

  public static final int opening_average_price = 0x7f130374;

  public static final int operate = 0x7f130375;

  public static final int option_contract = 0x7f130377;

  public static final int option_high_risk_warning = 0x7f130378;

  public static final int option_order = 0x7f130379;

  public static final int options = 0x7f13037a;

  public static final int options_choose_easily = 0x7f13037b;

  public static final int options_close_reminder = 0x7f13037c;

  public static final int options_column = 0x7f13037d;

  public static final int options_high_leverage_risk_warning = 0x7f13037e;

  public static final int options_high_leverage_risk_warning2 = 0x7f13037f;

  public static final int options_list = 0x7f130380;

  /**
   * options_order_state_ ids follow name text, not number: 1 (0x381), 13 (0x382), 18 (0x383), then
   * 2 (0x384) through 5 (0x387). For n from 2 to 5 the id is options_order_state_1 + n + 2, e.g. n
   * = 5 gives 0x381 + 6 = 0x387, while options_order_state_1 + 1 is options_order_state_13.
   */
  public static final int options_order_state_1 = 0x7f130381;

  public static final int options_order_state_13 = 0x7f130382;

  public static final int options_order_state_18 = 0x7f130383;

  public static final int options_order_state_2 = 0x7f130384;

  public static final int options_order_state_3 = 0x7f130385;

  public static final int options_order_state_4 = 0x7f130386;

  public static final int options_order_state_5 = 0x7f130387;

  public static final int options_profit_doc = 0x7f130388;

  public static final int options_quantity_hint = 0x7f130389;

  public static final int options_quantity_orderbook = 0x7f13038a;

  public static final int options_realised_pnl = 0x7f13038b;

  public static final int options_valuation = 0x7f13038c;

  public static final int order_amount = 0x7f13038d;

  public static final int order_amount_legality_msg = 0x7f13038e;

  public static final int order_filter = 0x7f13038f;

  public static final int order_history = 0x7f130390;

  public static final int order_id = 0x7f130391;

  public static final int order_price = 0x7f130392;

  public static final int order_state = 0x7f130393;

  /**
   * order_state_0 through order_state_9 are ten consecutive ids, 0x7f130394 to 0x7f13039d, so
   * order_state_0 + n equals order_state_n for n from 0 to 9. Worked example: 0x394 + 7 = 0x39b,
   * order_state_7. Past that range the sum lands on other fields: order_state_0 + 10 = 0x39e is
   * order_value.
   */
  public static final int order_state_0 = 0x7f130394;

  public static final int order_state_1 = 0x7f130395;

  public static final int order_state_2 = 0x7f130396;

  public static final int order_state_3 = 0x7f130397;

  public static final int order_state_4 = 0x7f130398;

  public static final int order_state_5 = 0x7f130399;

  public static final int order_state_6 = 0x7f13039a;

  public static final int order_state_7 = 0x7f13039b;

  public static final int order_state_8 = 0x7f13039c;

  public static final int order_state_9 = 0x7f13039d;

  public static final int order_value = 0x7f13039e;

  public static final int order_vol = 0x7f13039f;

  public static final int orderbook_price_brackets_ph = 0x7f1303a0;

  public static final int orientation = 0x7f1303a3;

  public static final int orientation1 = 0x7f1303a4;

  /**
   * other is 0x7f13044f, while orientation1 just above is 0x7f1303a4, a step of 0xab (171). No
   * field here holds a value in between, so an id range spanning these two covers entries that
   * have no name in this class.
   */
  public static final int other = 0x7f13044f;

  public static final int out = 0x7f130450;

  public static final int overdraw = 0x7f130451;

  public static final int p_l_abbr = 0x7f130452;

  public static final int password = 0x7f130456;

  public static final int password_toggle_content_description = 0x7f130459;

  public static final int path_password_eye = 0x7f13045b;

  public static final int path_password_eye_mask_strike_through = 0x7f13045c;

  public static final int path_password_eye_mask_visible = 0x7f13045d;

  public static final int path_password_strike_through = 0x7f13045e;

  public static final int pay = 0x7f130460;

  public static final int pay_ph = 0x7f130462;

  public static final int pay_record = 0x7f130463;

  public static final int pending_settle = 0x7f130464;

  public static final int people = 0x7f130465;

  /**
   * percent100 (0x466) precedes percent20 (0x467) because '1' sorts before '2'. The eight percent
   * fields run one apart to percent80 (0x46d), so their id order is 100, 20, 25, 40, 50, 60, 75,
   * 80, not numeric order.
   */
  public static final int percent100 = 0x7f130466;

  public static final int percent20 = 0x7f130467;

  public static final int percent25 = 0x7f130468;

  public static final int percent40 = 0x7f130469;

  public static final int percent50 = 0x7f13046a;

  public static final int percent60 = 0x7f13046b;

  public static final int percent75 = 0x7f13046c;

  public static final int percent80 = 0x7f13046d;

  public static final int perpetual = 0x7f13046e;

  public static final int perpetual_commission = 0x7f13046f;

  public static final int perpetual_markets = 0x7f130470;

  public static final int ph_zhang = 0x7f130472;

  public static final int phone_verify = 0x7f130477;

  public static final int photo_album = 0x7f130478;

  /**
   * The 64 picture_ fields run one apart from picture_all_audio (0x7f130479) to picture_webp_tag
   * (0x7f1304b8), and placeholder_dash continues at 0x4b9.
   */
  public static final int picture_all_audio = 0x7f130479;

  public static final int picture_audio = 0x7f13047a;

  public static final int picture_audio_empty = 0x7f13047b;

  public static final int picture_audio_error = 0x7f13047c;

  public static final int picture_camera = 0x7f13047d;

  public static final int picture_camera_roll = 0x7f13047e;

  public static final int picture_camera_roll_num = 0x7f13047f;

  public static final int picture_cancel = 0x7f130480;

  public static final int picture_choose_limit_seconds = 0x7f130481;

  public static final int picture_choose_max_seconds = 0x7f130482;

  public static final int picture_choose_min_seconds = 0x7f130483;

  public static final int picture_completed = 0x7f130484;

  public static final int picture_confirm = 0x7f130485;

  public static final int picture_data_exception = 0x7f130486;

  public static final int picture_data_null = 0x7f130487;

  public static final int picture_default_original_image = 0x7f130488;

  public static final int picture_done = 0x7f130489;

  public static final int picture_done_front_num = 0x7f13048a;

  public static final int picture_editor = 0x7f13048b;

  public static final int picture_empty = 0x7f13048c;

  public static final int picture_empty_audio_title = 0x7f13048d;

  public static final int picture_empty_title = 0x7f13048e;

  public static final int picture_error = 0x7f13048f;

  public static final int picture_gif_tag = 0x7f130490;

  public static final int picture_go_setting = 0x7f130491;

  public static final int picture_jurisdiction = 0x7f130492;

  public static final int picture_know = 0x7f130493;

  public static final int picture_long_chart = 0x7f130494;

  public static final int picture_message_audio_max_num = 0x7f130495;

  public static final int picture_message_max_num = 0x7f130496;

  public static final int picture_message_video_max_num = 0x7f130497;

  public static final int picture_min_img_num = 0x7f130498;

  public static final int picture_min_video_num = 0x7f130499;

  public static final int picture_not_crop_data = 0x7f13049a;

  public static final int picture_original_image = 0x7f13049b;

  public static final int picture_pause_audio = 0x7f13049c;

  public static final int picture_photo_camera = 0x7f13049d;

  public static final int picture_photo_pictures = 0x7f13049e;

  public static final int picture_photo_recording = 0x7f13049f;

  public static final int picture_photograph = 0x7f1304a0;

  public static final int picture_play_audio = 0x7f1304a1;

  public static final int picture_please = 0x7f1304a2;

  public static final int picture_please_select = 0x7f1304a3;

  public static final int picture_preview = 0x7f1304a4;

  public static final int picture_preview_image_num = 0x7f1304a5;

  public static final int picture_preview_num = 0x7f1304a6;

  public static final int picture_prompt = 0x7f1304a7;

  public static final int picture_prompt_content = 0x7f1304a8;

  public static final int picture_quit_audio = 0x7f1304a9;

  public static final int picture_record_video = 0x7f1304aa;

  public static final int picture_recording_time_is_short = 0x7f1304ab;

  public static final int picture_rule = 0x7f1304ac;

  public static final int picture_save_error = 0x7f1304ad;

  public static final int picture_save_success = 0x7f1304ae;

  public static final int picture_select = 0x7f1304af;

  public static final int picture_send = 0x7f1304b0;

  public static final int picture_send_num = 0x7f1304b1;

  public static final int picture_stop_audio = 0x7f1304b2;

  public static final int picture_take_picture = 0x7f1304b3;

  public static final int picture_tape = 0x7f1304b4;

  public static final int picture_video_error = 0x7f1304b5;

  public static final int picture_video_toast = 0x7f1304b6;

  public static final int picture_warning = 0x7f1304b7;

  public static final int picture_webp_tag = 0x7f1304b8;

  public static final int placeholder_dash = 0x7f1304b9;

  public static final int please_select_quantity_to_sell = 0x7f1304ba;

  /**
   * The six pos_ fields take 0x4bb to 0x4c0 one apart, and the six position_ fields follow
   * straight on at 0x4c1 to 0x4c6.
   */
  public static final int pos_high_leverage = 0x7f1304bb;

  public static final int pos_low_leverage = 0x7f1304bc;

  public static final int pos_opened_early = 0x7f1304bd;

  public static final int pos_opened_late = 0x7f1304be;

  public static final int pos_unrealized_loss = 0x7f1304bf;

  public static final int pos_unrealized_profit = 0x7f1304c0;

  public static final int position_duration = 0x7f1304c1;

  public static final int position_history = 0x7f1304c2;

  public static final int position_id = 0x7f1304c3;

  public static final int position_id_ph = 0x7f1304c4;

  public static final int position_mode = 0x7f1304c5;

  public static final int position_requirements = 0x7f1304c6;

  public static final int positions = 0x7f1304c7;

  public static final int post_only = 0x7f1304c8;

  public static final int postonly_intro_text = 0x7f1304c9;

  public static final int predicted_cost = 0x7f1304ca;

  public static final int predicted_rate = 0x7f1304cb;

  public static final int previous = 0x7f1304cc;

  public static final int price_fell_to_doc = 0x7f1304cd;

  public static final int price_model = 0x7f1304ce;

  public static final int price_rise_to_doc = 0x7f1304cf;

  public static final int price_title = 0x7f1304d0;

  public static final int price_type = 0x7f1304d1;

  public static final int product_intro = 0x7f1304d2;

  public static final int profit = 0x7f1304d3;

  public static final int profit_counter = 0x7f1304d4;

  public static final int profit_loss = 0x7f1304d5;

  public static final int profit_percent = 0x7f1304d6;

  public static final int prompt = 0x7f1304d8;

  public static final int publish_order = 0x7f1304d9;

  public static final int purchase_price = 0x7f1304da;

  public static final int purchase_value = 0x7f1304db;

  public static final int push_cat_body = 0x7f1304dc;

  public static final int push_cat_head = 0x7f1304dd;

  public static final int qq = 0x7f1304de;

  public static final int qrcode_signup_msg = 0x7f1304e0;

  public static final int quantity_brackets_ph = 0x7f1304e2;

  public static final int quantity_title = 0x7f1304e3;

  public static final int quotations = 0x7f1304e4;

  public static final int quotations_tricondition = 0x7f1304e5;

  public static final int rate_of_return = 0x7f1304e6;

  public static final int realized_pl_tips = 0x7f1304e8;

  public static final int realized_pnl = 0x7f1304e9;

  public static final int realized_profit_loss = 0x7f1304ea;

  public static final int rebate_description = 0x7f1304ec;

  public static final int rebate_splicing_str1 = 0x7f1304ed;

  public static final int rebate_splicing_str2 = 0x7f1304ee;

  public static final int rebate_splicing_str3 = 0x7f1304ef;

  public static final int recharge_address_manager = 0x7f1304f2;

  public static final int recommend_for_you = 0x7f1304f7;

  public static final int register_btw = 0x7f1304f9;

  public static final int registration_progress = 0x7f1304fa;

  public static final int regulate_leverage = 0x7f1304fb;

  public static final int resend_hint = 0x7f1304fe;

  public static final int result = 0x7f130501;

  public static final int reverse = 0x7f130509;

  public static final int reverse_open = 0x7f13050a;

  public static final int reverse_open_tip1 = 0x7f13050b;

  /**
   * reverse_open_tip1 through 4 are 0x50b to 0x50e, directly after reverse_open (0x50a), so tip n
   * is reverse_open + n for n from 1 to 4.
   */
  public static final int reverse_open_tip2 = 0x7f13050c;

  public static final int reverse_open_tip3 = 0x7f13050d;

  public static final int reverse_open_tip4 = 0x7f13050e;

  public static final int reverse_submitted = 0x7f13050f;

  public static final int reward_well = 0x7f130510;

  public static final int royalty = 0x7f130511;

  public static final int royalty1 = 0x7f130512;

  public static final int safety_management = 0x7f130513;

  public static final int save_fail = 0x7f130516;

  public static final int save_img = 0x7f130517;

  public static final int save_photo_success = 0x7f130518;

  public static final int save_success = 0x7f13051b;

  public static final int save_x_mining = 0x7f13051c;

  public static final int savecoin_success = 0x7f13051d;

  public static final int sc_contract = 0x7f13051e;

  public static final int sc_spot = 0x7f13051f;

  public static final int scale_model = 0x7f130520;

  public static final int scan = 0x7f130521;

  public static final int scan_download = 0x7f130522;

  public static final int search_cointype_hint = 0x7f130524;

  public static final int search_menu_title = 0x7f130526;

  public static final int second = 0x7f130527;

  public static final int select_a_position = 0x7f13052a;

  public static final int select_direcation = 0x7f13052e;

  public static final int select_price_benchmark = 0x7f130530;

  /**
   * The 17 fields from sell (0x7f130532) to sellwell_success_hint (0x7f130542) are one apart.
   * sell2 (0x533) sits between sell and sell_close_long because '2' sorts before '_'.
   */
  public static final int sell = 0x7f130532;

  public static final int sell2 = 0x7f130533;

  public static final int sell_close_long = 0x7f130534;

  public static final int sell_order = 0x7f130535;

  public static final int sell_out = 0x7f130536;

  public static final int sell_plus_type = 0x7f130537;

  public static final int sell_short = 0x7f130538;

  public static final int sell_short_bearish = 0x7f130539;

  public static final int sell_to_close = 0x7f13053a;

  public static final int sell_to_open = 0x7f13053b;

  public static final int sell_well = 0x7f13053c;

  public static final int sell_well_description = 0x7f13053d;

  public static final int sellable = 0x7f13053e;

  public static final int sellbuy_intro_text = 0x7f13053f;

  public static final int sellwell_auth_hint = 0x7f130540;

  public static final int sellwell_handling_fee_hint = 0x7f130541;

  public static final int sellwell_success_hint = 0x7f130542;

  public static final int send_code = 0x7f130543;

  public static final int set_sl = 0x7f130549;

  public static final int set_tp = 0x7f13054a;

  public static final int setting = 0x7f13054b;

  public static final int settled = 0x7f13054c;

  public static final int settlement_failed = 0x7f13054d;

  public static final int settlement_loss = 0x7f13054e;

  public static final int settlement_price = 0x7f13054f;

  public static final int settlement_profit = 0x7f130550;

  public static final int settlement_time = 0x7f130551;

  public static final int setup_failed = 0x7f130552;

  public static final int setup_success = 0x7f130553;

  public static final int share = 0x7f130554;

  public static final int share_app = 0x7f130555;

  public static final int share_app_description = 0x7f130556;

  /**
   * share_oop_msg1 through share_oop_msg4 are consecutive at 0x559 to 0x55c, so msg n is
   * share_oop_msg1 + n - 1 for n from 1 to 4.
   */
  public static final int share_oop_msg1 = 0x7f130559;

  public static final int share_oop_msg2 = 0x7f13055a;

  public static final int share_oop_msg3 = 0x7f13055b;

  public static final int share_oop_msg4 = 0x7f13055c;

  public static final int share_order = 0x7f13055d;

  public static final int share_revenue = 0x7f13055e;

  public static final int short_position = 0x7f130560;

  public static final int show_assets = 0x7f130561;

  public static final int side = 0x7f130562;

  public static final int side_best_type = 0x7f130563;

  public static final int signup = 0x7f130564;

  public static final int sigup_success = 0x7f130566;

  public static final int simple_day = 0x7f130567;

  public static final int simple_hour = 0x7f130568;

  public static final int simple_min = 0x7f130569;

  public static final int simple_s = 0x7f13056a;

  /**
   * Each sl_ id lies 0x89 below its tp_ counterpart for the estimate, input_scale and order_price
   * fields, e.g. sl_order_price 0x56e and tp_order_price 0x5f7. For the trigger price the gap is
   * 0x8b (sl_tri_price 0x56f, tp_tri_price 0x5fa), because tp_sl_abbr and tp_sl_details sit
   * between tp_order_price and tp_tri_price, so no single offset maps every sl_ id to its tp_ id.
   */
  public static final int sl_estimate_negative_text = 0x7f13056b;

  public static final int sl_estimate_positive_text = 0x7f13056c;

  public static final int sl_input_scale = 0x7f13056d;

  public static final int sl_order_price = 0x7f13056e;

  public static final int sl_tri_price = 0x7f13056f;

  public static final int slash_placeholder = 0x7f130570;

  public static final int splice_direction_leverage = 0x7f130571;

  public static final int splice_text1 = 0x7f130572;

  public static final int splice_text2 = 0x7f130573;

  public static final int splice_text3 = 0x7f130574;

  public static final int split_description = 0x7f130575;

  public static final int split_position = 0x7f130576;

  public static final int sport_index = 0x7f130577;

  /**
   * The spot_ ids run 0x578 to 0x582, but spot_b is 0x7f13057d, two above spot_available (0x57b),
   * so this run is not gap-free.
   */
  public static final int spot = 0x7f130578;

  public static final int spot_account = 0x7f130579;

  public static final int spot_account_avail_balance = 0x7f13057a;

  public static final int spot_available = 0x7f13057b;

  public static final int spot_b = 0x7f13057d;

  public static final int spot_commission = 0x7f13057e;

  public static final int spot_m = 0x7f13057f;

  public static final int spot_stop_limit_intro_text = 0x7f130580;

  public static final int spot_to_swap = 0x7f130581;

  public static final int spot_valuation = 0x7f130582;

  /**
   * The 17 srl_ fields run one apart from srl_component_falsify (0x583) to srl_header_update
   * (0x593). The footer ids take 0x585 to 0x58b, and the eight header ids take 0x58c to 0x593.
   */
  public static final int srl_component_falsify = 0x7f130583;

  public static final int srl_content_empty = 0x7f130584;

  public static final int srl_footer_failed = 0x7f130585;

  public static final int srl_footer_finish = 0x7f130586;

  public static final int srl_footer_loading = 0x7f130587;

  public static final int srl_footer_nothing = 0x7f130588;

  public static final int srl_footer_pulling = 0x7f130589;

  public static final int srl_footer_refreshing = 0x7f13058a;

  public static final int srl_footer_release = 0x7f13058b;

  public static final int srl_header_failed = 0x7f13058c;

  public static final int srl_header_finish = 0x7f13058d;

  public static final int srl_header_loading = 0x7f13058e;

  public static final int srl_header_pulling = 0x7f13058f;

  public static final int srl_header_refreshing = 0x7f130590;

  public static final int srl_header_release = 0x7f130591;

  public static final int srl_header_secondary = 0x7f130592;

  public static final int srl_header_update = 0x7f130593;

  public static final int state = 0x7f130595;

  public static final int status_bar_notification_info_overflow = 0x7f130596;

  public static final int stop_loss = 0x7f130597;

  public static final int stop_loss_abbr = 0x7f130598;

  public static final int stop_order_intro_notice = 0x7f130599;

  public static final int stop_order_intro_text = 0x7f13059a;

  public static final int stop_order_title = 0x7f13059b;

  public static final int stop_profit_loss = 0x7f13059c;

  public static final int str_space_str = 0x7f13059d;

  public static final int str_str = 0x7f13059e;

  public static final int strike = 0x7f13059f;

  public static final int strike_price = 0x7f1305a0;

  public static final int strike_price_tip = 0x7f1305a1;

  public static final int strike_price_unit = 0x7f1305a2;

  public static final int strike_unit = 0x7f1305a3;

  public static final int string_brackets_string = 0x7f1305a4;

  public static final int sub_chart = 0x7f1305a5;

  public static final int sub_kdj = 0x7f1305a6;

  public static final int sub_macd = 0x7f1305a7;

  public static final int sub_rsi = 0x7f1305a8;

  public static final int sub_vol = 0x7f1305a9;

  /**
   * The 13 subscribe_ fields take 0x5ab to 0x5b7 one apart. subscribe_well_max_hint, max_hint1 and
   * max_hint3 are 0x5b2, 0x5b3 and 0x5b4, so max_hint3 is max_hint1 + 1.
   */
  public static final int subscribe_amount = 0x7f1305ab;

  public static final int subscribe_amount_r1 = 0x7f1305ac;

  public static final int subscribe_exceed_balance_remind = 0x7f1305ad;

  public static final int subscribe_exceed_balance_remind1 = 0x7f1305ae;

  public static final int subscribe_successful_submission = 0x7f1305af;

  public static final int subscribe_successful_submission1 = 0x7f1305b0;

  public static final int subscribe_well = 0x7f1305b1;

  public static final int subscribe_well_max_hint = 0x7f1305b2;

  public static final int subscribe_well_max_hint1 = 0x7f1305b3;

  public static final int subscribe_well_max_hint3 = 0x7f1305b4;

  public static final int subscribe_well_min_hint = 0x7f1305b5;

  public static final int subscribe_well_min_hint1 = 0x7f1305b6;

  public static final int subscribe_well_r1 = 0x7f1305b7;

  public static final int successfully_opened = 0x7f1305b8;

  public static final int super_rebate = 0x7f1305b9;

  /**
   * The 28 swap_ fields run one apart from swap (0x7f1305ba) to swap_vp_open_pos (0x7f1305d5), and
   * swrap_contract continues at 0x5d6.
   */
  public static final int swap = 0x7f1305ba;

  public static final int swap_account = 0x7f1305bb;

  public static final int swap_account_avail_balance = 0x7f1305bc;

  public static final int swap_accumulative_pnl_tips = 0x7f1305bd;

  public static final int swap_cost_value = 0x7f1305be;

  public static final int swap_counter_balance = 0x7f1305bf;

  public static final int swap_counter_tip = 0x7f1305c0;

  public static final int swap_counter_tip2 = 0x7f1305c1;

  public static final int swap_funds = 0x7f1305c2;

  public static final int swap_funds_rate_tips1 = 0x7f1305c3;

  public static final int swap_funds_rate_tips2 = 0x7f1305c4;

  public static final int swap_index_prompt = 0x7f1305c5;

  public static final int swap_latest_price = 0x7f1305c6;

  public static final int swap_liquidate_tips = 0x7f1305c7;

  public static final int swap_list = 0x7f1305c8;

  public static final int swap_margin_prompt = 0x7f1305c9;

  public static final int swap_mark_price_tips = 0x7f1305ca;

  public static final int swap_pnl_tips = 0x7f1305cb;

  public static final int swap_position_closing_note = 0x7f1305cc;

  public static final int swap_position_closing_tip = 0x7f1305cd;

  public static final int swap_position_closing_withcoin_tip = 0x7f1305ce;

  public static final int swap_roe_tip = 0x7f1305cf;

  public static final int swap_share = 0x7f1305d0;

  public static final int swap_to_spot = 0x7f1305d1;

  public static final int swap_valuation = 0x7f1305d2;

  public static final int swap_vp_balance = 0x7f1305d3;

  public static final int swap_vp_open_orders = 0x7f1305d4;

  public static final int swap_vp_open_pos = 0x7f1305d5;

  public static final int swrap_contract = 0x7f1305d6;

  public static final int system_append = 0x7f1305d8;

  public static final int system_default_channel = 0x7f1305d9;

  public static final int system_liquidation = 0x7f1305da;

  public static final int tag_m = 0x7f1305db;

  public static final int take_out = 0x7f1305dc;

  public static final int take_profit = 0x7f1305de;

  public static final int take_profit_abbr = 0x7f1305df;

  public static final int telegram = 0x7f1305e0;

  /**
   * the_recent_day (0x5e3), the_recent_month (0x5e4), the_recent_three_month (0x5e5) and
   * the_recent_week (0x5e6) follow name order, so id order does not follow period length.
   */
  public static final int the_recent_day = 0x7f1305e3;

  public static final int the_recent_month = 0x7f1305e4;

  public static final int the_recent_three_month = 0x7f1305e5;

  public static final int the_recent_week = 0x7f1305e6;

  public static final int theoretical = 0x7f1305e7;

  public static final int theta = 0x7f1305e8;

  public static final int time = 0x7f1305e9;

  public static final int time2 = 0x7f1305ea;

  public static final int time_sharing = 0x7f1305eb;

  public static final int to = 0x7f1305ec;

  public static final int to_trade = 0x7f1305ee;

  public static final int toast_message = 0x7f1305ef;

  public static final int total = 0x7f1305f0;

  public static final int total_amount = 0x7f1305f1;

  public static final int total_amount_brackets = 0x7f1305f2;

  public static final int total_equity = 0x7f1305f3;

  public static final int tp_estimate_negative_text = 0x7f1305f4;

  public static final int tp_estimate_positive_text = 0x7f1305f5;

  public static final int tp_input_scale = 0x7f1305f6;

  public static final int tp_order_price = 0x7f1305f7;

  public static final int tp_sl_abbr = 0x7f1305f8;

  public static final int tp_sl_details = 0x7f1305f9;

  public static final int tp_tri_price = 0x7f1305fa;

  public static final int tpsl_details_describe = 0x7f1305fb;

  public static final int tpsl_details_volume = 0x7f1305fc;

  public static final int tpsl_limit_order = 0x7f1305fd;

  public static final int tpsl_market_order = 0x7f1305fe;

  public static final int trade_type = 0x7f1305ff;

  public static final int trading_price_hint = 0x7f130600;

  public static final int trading_quantity_hint = 0x7f130601;

  public static final int trading_total = 0x7f130602;

  public static final int trading_unit_set = 0x7f130603;

  public static final int transaction_after_login = 0x7f130604;

  public static final int transaction_fees = 0x7f130605;

  public static final int transaction_fees_rate = 0x7f130606;

  public static final int transaction_price = 0x7f130607;

  public static final int transaction_record = 0x7f130608;

  public static final int transfer_history = 0x7f13060c;

  public static final int transfer_mobile_email_hint = 0x7f13060e;

  public static final int transfer_quantity_limit_hint = 0x7f130611;

  public static final int transfer_quantity_zero_hint = 0x7f130612;

  /**
   * The 11 tri_ and trigger_ fields from tri_condition_abbr (0x614) to trigger_price_hint (0x61e)
   * are one apart.
   */
  public static final int tri_condition_abbr = 0x7f130614;

  public static final int tri_mark_price = 0x7f130615;

  public static final int tri_price_lowerlimit_msg = 0x7f130616;

  public static final int tri_price_upperlimit_msg = 0x7f130617;

  public static final int tri_slash_order = 0x7f130618;

  public static final int tri_time = 0x7f130619;

  public static final int trigger_condition = 0x7f13061a;

  public static final int trigger_intro_text = 0x7f13061b;

  public static final int trigger_order = 0x7f13061c;

  public static final int trigger_price = 0x7f13061d;

  public static final int trigger_price_hint = 0x7f13061e;

  /**
   * The ten ts_ ids take 0x61f to 0x628 in name order: 15m, 1d, 1h, 1m, 1month, 1w, 30m, 4h, 5m,
   * 8h. ts_1m (0x622) is three above ts_15m, so sorting these ids does not sort the intervals by
   * length.
   */
  public static final int ts_15m = 0x7f13061f;

  public static final int ts_1d = 0x7f130620;

  public static final int ts_1h = 0x7f130621;

  public static final int ts_1m = 0x7f130622;

  public static final int ts_1month = 0x7f130623;

  public static final int ts_1w = 0x7f130624;

  public static final int ts_30m = 0x7f130625;

  public static final int ts_4h = 0x7f130626;

  public static final int ts_5m = 0x7f130627;

  public static final int ts_8h = 0x7f130628;

  public static final int twitter = 0x7f130629;

  public static final int txid = 0x7f13062a;

  public static final int type = 0x7f13062b;

  /**
   * The seven ucrop_ fields take 0x62d to 0x633 one apart; underlying_name then jumps to 0x637.
   */
  public static final int ucrop_crop = 0x7f13062d;

  public static final int ucrop_gif_tag = 0x7f13062e;

  public static final int ucrop_label_edit_photo = 0x7f13062f;

  public static final int ucrop_label_original = 0x7f130630;

  public static final int ucrop_menu_crop = 0x7f130631;

  public static final int ucrop_rotate = 0x7f130632;

  public static final int ucrop_scale = 0x7f130633;

  public static final int underlying_name = 0x7f130637;

  public static final int understood = 0x7f130638;

  public static final int undo = 0x7f130639;

  public static final int undo_all = 0x7f13063a;

  public static final int undo_all_tip = 0x7f13063b;

  public static final int undone = 0x7f13063c;

  public static final int unrealized_profit = 0x7f13063e;

  public static final int unrealized_profit_per = 0x7f13063f;

  public static final int unsettled = 0x7f130642;

  public static final int unsettlement = 0x7f130643;

  public static final int up_price_auction = 0x7f130644;

  public static final int update_time = 0x7f130646;

  /**
   * The 25 upsdk_ fields run one apart from upsdk_app_dl_installing (0x7f130652) to
   * upsdk_update_check_no_new_version (0x7f13066a).
   */
  public static final int upsdk_app_dl_installing = 0x7f130652;

  public static final int upsdk_app_download_info_new = 0x7f130653;

  public static final int upsdk_app_download_installing = 0x7f130654;

  public static final int upsdk_app_size = 0x7f130655;

  public static final int upsdk_app_version = 0x7f130656;

  public static final int upsdk_appstore_install = 0x7f130657;

  public static final int upsdk_apptouch_store_url = 0x7f130658;

  public static final int upsdk_cancel = 0x7f130659;

  public static final int upsdk_checking_update_prompt = 0x7f13065a;

  public static final int upsdk_choice_update = 0x7f13065b;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f13065c;

  public static final int upsdk_detail = 0x7f13065d;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f13065e;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f13065f;

  public static final int upsdk_ota_app_name = 0x7f130660;

  public static final int upsdk_ota_cancel = 0x7f130661;

  public static final int upsdk_ota_force_cancel_new = 0x7f130662;

  public static final int upsdk_ota_notify_updatebtn = 0x7f130663;

  public static final int upsdk_ota_title = 0x7f130664;

  public static final int upsdk_storage_utils = 0x7f130665;

  public static final int upsdk_store_url = 0x7f130666;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f130667;

  public static final int upsdk_third_app_dl_install_failed = 0x7f130668;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f130669;

  public static final int upsdk_update_check_no_new_version = 0x7f13066a;

  /**
   * usd_symbol is 0x66b, but usdt_splice_str is 0x66d, so no field here holds 0x66c. usdt_symbol
   * and usdt_unit follow at 0x66e and 0x66f.
   */
  public static final int usd_symbol = 0x7f13066b;

  public static final int usdt_splice_str = 0x7f13066d;

  public static final int usdt_symbol = 0x7f13066e;

  public static final int usdt_unit = 0x7f13066f;

  public static final int use_voice_verification = 0x7f130670;

  public static final int user_liquidation = 0x7f130676;

  public static final int user_password_format = 0x7f130678;

  public static final int user_withdrawal = 0x7f13067b;

  public static final int valuation = 0x7f13067d;

  public static final int vega = 0x7f13067f;

  public static final int verison_update = 0x7f130680;

  public static final int vol = 0x7f130686;

  public static final int volume_entrust_amount = 0x7f130687;

  public static final int want_to_buyflat_x = 0x7f130688;

  public static final int wechat_moment = 0x7f130689;

  public static final int weixin = 0x7f13068a;

  public static final int well_currentprice = 0x7f13068c;

  public static final int wellcoin_mining = 0x7f13068d;

  public static final int winning_number = 0x7f13068e;

  public static final int withdraw_coin = 0x7f130691;

  public static final int withdraw_margin = 0x7f130692;

  /**
   * withdraw_quantity_limit_hint1 through hint4 are 0x694 to 0x697, so hint n is hint1 + n - 1 for
   * n from 1 to 4. withdraw_surplus_margin skips to 0x699.
   */
  public static final int withdraw_quantity_limit_hint1 = 0x7f130694;

  public static final int withdraw_quantity_limit_hint2 = 0x7f130695;

  public static final int withdraw_quantity_limit_hint3 = 0x7f130696;

  public static final int withdraw_quantity_limit_hint4 = 0x7f130697;

  public static final int withdraw_surplus_margin = 0x7f130699;

  public static final int withdrawal = 0x7f13069a;

  public static final int withdrawal_amount = 0x7f13069b;

  public static final int withdrawal_completed = 0x7f13069c;

  public static final int withdrawal_failed = 0x7f13069e;

  public static final int withdrawcoin_success = 0x7f1306a1;

  public static final int x_hour = 0x7f1306a2;

  public static final int x_leverage = 0x7f1306a3;

  public static final int x_x_options = 0x7f1306a4;

  public static final int yes = 0x7f1306a5;

  /**
   * 0x7f1306a6 is the highest value in the class, entry 0x6a6 = 1702. Entry indices therefore span
   * 0 to 1702, though not every index has a field (for example 0x001c and 0x0129 have none).
   */
  public static final int zhang = 0x7f1306a6;

  static {
    // Runs once, during class initialization, which Java starts on the first access to a
    // non-constant member such as logout_tip. Reading any of the other fields does not start it,
    // because their values are already copied into the reading class.
    logout_tip = 0x7f1302ca;
  }
}
