/*
 * Holds a flat table of named int constants, one per drawable name, that other code reads by field
 * name instead of writing the numbers out. The class has no behavior. Every member is a public
 * static final int set from a literal, so each is a compile-time constant that javac copies
 * straight into the bytecode of any class that reads it. A plain field read therefore neither
 * loads nor initializes this class. Values rise strictly from top to bottom, from 2131230727 to
 * 2131231530, so no two names share a value, and editing a value here reaches only code compiled
 * after the edit.
 */
package com.zentatix.android.asset;

/**
 * Being final, the class cannot be extended, so no subclass can declare a field that hides one of
 * these names. Code reaches the values only through static access such as R$drawable.ic_launcher.
 */
public final class R$drawable {

    /**
     * The constructor is public and empty. Every field is static, so an instance holds no state of
     * its own and creating one gives nothing beyond a plain Object.
     */
    public R$drawable() {
    }

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    public static final int actionbar_shadow_up = 2131230806;
    public static final int anim_rotate_progressbar = 2131230807;
    public static final int avd_hide_password = 2131230808;
    public static final int avd_show_password = 2131230809;
    public static final int base_shape_indicator_line_color = 2131230810;
    public static final int base_shape_s0053da_1_r5 = 2131230811;
    public static final int btn_checkbox_checked_mtrl = 2131230812;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230813;
    public static final int btn_checkbox_unchecked_mtrl = 2131230814;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230815;
    public static final int btn_radio_off_mtrl = 2131230816;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230817;
    public static final int btn_radio_on_mtrl = 2131230818;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230819;


    public static final int bw_market_chg_green_arrow = 2131230821;
    public static final int bw_market_chg_red_arrow = 2131230822;
    public static final int bw_refresh_header_icon_def = 2131230823;
    public static final int bwic_add_address_icon = 2131230824;

    public static final int bwic_asset_more_icon = 2131230825;
    public static final int bwic_asset_more_up_arrow = 2131230826;

    public static final int bwic_asset_recharge_icon = 2131230827;
    public static final int bwic_asset_recharge_icon_unenable = 2131230828;
    public static final int bwic_asset_record_icon = 2131230829;
    public static final int bwic_asset_search_icon = 2131230830;
    public static final int bwic_asset_transfer_icon = 2131230831;
    public static final int bwic_asset_withdrawal_icon = 2131230832;
    public static final int bwic_asset_withdrawal_icon_unenable = 2131230833;
    public static final int bwic_assets_convert_well_f_arrow = 2131230834;


    public static final int bwic_base_backarrow = 2131230838;
    public static final int bwic_base_net_exception_prompt = 2131230839;
    public static final int bwic_base_nodata_prompt = 2131230840;

    public static final int bwic_base_white_backarrow = 2131230841;

    public static final int bwic_btb_icon = 2131230842;
    public static final int bwic_bull_bear_add = 2131230843;
    public static final int bwic_bull_bear_counter = 2131230844;
    public static final int bwic_bull_bear_introduce = 2131230845;
    public static final int bwic_bull_bear_price = 2131230846;
    public static final int bwic_bull_bear_reduce = 2131230847;
    public static final int bwic_calrerex_close_guide = 2131230848;
    public static final int bwic_calrerex_guide_down = 2131230849;
    public static final int bwic_calrerex_guide_line = 2131230850;
    public static final int bwic_calrerex_guide_up = 2131230851;
    public static final int bwic_calrerex_notice_icon = 2131230852;

    public static final int bwic_choose_easily_bearish_arrow = 2131230854;
    public static final int bwic_choose_easily_bearish_bg = 2131230855;
    public static final int bwic_choose_easily_bullish_arrow = 2131230856;
    public static final int bwic_choose_easily_bullish_bg = 2131230857;
    public static final int bwic_choose_easily_direcation_back = 2131230858;
    public static final int bwic_choose_poster_checked = 2131230859;
    public static final int bwic_coin_search_icon = 2131230860;
    public static final int bwic_commit_state_inprogress = 2131230861;
    public static final int bwic_commit_state_sucess = 2131230862;
    public static final int bwic_common_select_decimail_downarrow = 2131230863;

    public static final int bwic_contract_trading_fund_transfer = 2131230867;
    public static final int bwic_default_headportrait = 2131230868;
    public static final int bwic_derivatives_trading_kline_icon = 2131230869;
    public static final int bwic_details_candle_option = 2131230870;
    public static final int bwic_details_fullscreen_option = 2131230871;
    /**
     * This name sits between bwic_details_fullscreen_option and bwic_details_order_decimal_arrow,
     * which does not follow alphabetical order. Lines in this class follow ascending value, not
     * name, so scanning alphabetically for a name can miss it.
     */
    public static final int bwic_details_alvedor_entrance_icon = 2131230872;
    public static final int bwic_details_order_decimal_arrow = 2131230873;
    public static final int bwic_details_portrait_switch_icon = 2131230874;
    public static final int bwic_dialog_common_close_dark_icon = 2131230875;
    public static final int bwic_dialog_common_close_icon = 2131230876;
    public static final int bwic_dialog_cross_close = 2131230877;
    public static final int bwic_dialog_marginmode_cb_checked = 2131230878;
    public static final int bwic_dialog_marginmode_down_arrow = 2131230879;
    public static final int bwic_dialog_marginmode_forward_arrow = 2131230880;
    public static final int bwic_dialog_marginmode_up_arrow = 2131230881;
    public static final int bwic_edittext_minus_pressed = 2131230882;
    public static final int bwic_edittext_minus_unenable = 2131230883;
    public static final int bwic_edittext_plus_pressed = 2131230884;
    public static final int bwic_edittext_plus_unenable = 2131230885;
    public static final int bwic_entrust_detail_deal_icon = 2131230886;

    public static final int bwic_fund_transfer_switch_icon = 2131230889;
    public static final int bwic_gesture_password_opened = 2131230893;
    public static final int bwic_gesture_password_unopened = 2131230894;
    public static final int bwic_grey_close_cross = 2131230895;
    public static final int bwic_guide_homepage_text = 2131230896;
    public static final int bwic_holding_certificate_sample_close = 2131230897;

    public static final int bwic_increase_limit_2af = 2131230917;
    public static final int bwic_increase_limit_arrow = 2131230918;
    public static final int bwic_increase_limit_id = 2131230919;

    public static final int bwic_index_switch_symbol_icon = 2131230921;
    public static final int bwic_kline_brand_logo = 2131230922;
    public static final int bwic_kline_tabs_arrow_normal = 2131230923;
    public static final int bwic_kline_tabs_arrow_selected = 2131230924;
    public static final int bwic_kline_tabs_index_normal = 2131230925;
    public static final int bwic_kline_tabs_index_selected = 2131230926;

    public static final int bwic_listitem_open_position_share = 2131230928;
    public static final int bwic_listitem_open_position_share_v2 = 2131230929;
    public static final int bwic_login_close = 2131230930;
    public static final int bwic_login_pw_clean_edit = 2131230931;
    public static final int bwic_login_pw_show_edit = 2131230932;
    public static final int bwic_login_pw_unshow_edit = 2131230933;

    public static final int bwic_main_account_uid_logo = 2131230935;
    public static final int bwic_main_asset_invisible = 2131230936;
    public static final int bwic_main_asset_visible = 2131230937;

    public static final int bwic_main_currency_set = 2131230941;
    public static final int bwic_main_item_arrow = 2131230942;
    public static final int bwic_main_language_set = 2131230943;


    public static final int bwic_main_tabs_bg = 2131230953;

    public static final int bwic_alvedor_conversion_arrow = 2131230956;
    public static final int bwic_market_column_arrow_down = 2131230957;
    public static final int bwic_market_column_arrow_nomal = 2131230958;
    public static final int bwic_market_column_arrow_up = 2131230959;
    public static final int bwic_market_column_singlearrow_down = 2131230960;
    public static final int bwic_market_column_singlearrow_downnomal = 2131230961;
    public static final int bwic_market_column_singlearrow_up = 2131230962;
    public static final int bwic_market_column_singlearrow_upnomal = 2131230963;
    public static final int bwic_market_details_topshare_icon = 2131230964;

    public static final int bwic_message_unknow = 2131230966;
    public static final int bwic_mining_bidrank_close = 2131230967;
    public static final int bwic_mining_listitem_selected_bg = 2131230968;
    public static final int bwic_mining_listitem_selected_bg2 = 2131230969;
    public static final int bwic_mining_sellwell_forwardarrow = 2131230970;
    public static final int bwic_mining_share_income_bg = 2131230971;
    public static final int bwic_mining_share_top_icon = 2131230972;
    public static final int bwic_mining_share_top_icon_en = 2131230973;
    public static final int bwic_mining_share_top_icon_hk = 2131230974;


    public static final int bwic_oop_shareimg_qrcode = 2131230977;
    public static final int bwic_option_deal_order_date = 2131230978;
    public static final int bwic_option_high_risk_warning = 2131230979;
    public static final int bwic_option_orders_filter = 2131230980;
    public static final int bwic_options_defi_logo = 2131230981;
    public static final int bwic_options_details_info_down = 2131230982;
    public static final int bwic_options_details_info_up = 2131230983;
    public static final int bwic_options_doc_exclamation_mark = 2131230984;
    public static final int bwic_options_expirydate_down_arrow = 2131230985;
    public static final int bwic_options_expirydate_selected_icon = 2131230986;
    public static final int bwic_options_expirydate_up_arrow = 2131230987;
    public static final int bwic_options_help_icon = 2131230988;
    public static final int bwic_options_helpdoc_seekbar_thumb = 2131230989;
    public static final int bwic_options_helpdoc_warning = 2131230990;
    public static final int bwic_options_leverage_seekbar_thumb = 2131230991;
    public static final int bwic_options_leverage_warning_bg = 2131230992;
    public static final int bwic_options_leverage_warning_close = 2131230993;
    public static final int bwic_options_pending_jump = 2131230994;
    public static final int bwic_options_trading_buy_nomal = 2131230995;
    public static final int bwic_options_trading_buy_selected = 2131230996;
    public static final int bwic_options_trading_sell_nomal = 2131230997;
    public static final int bwic_options_trading_sell_selected = 2131230998;

    public static final int bwic_orderbook_volume_transform = 2131230999;

    public static final int bwic_product_intro_qmark = 2131231036;

    public static final int bwic_pw_common_dark_up_arrow = 2131231039;
    public static final int bwic_pw_common_up_arrow = 2131231040;
    public static final int bwic_qrcode_back_icon = 2131231041;
    public static final int bwic_qrcode_img_bg = 2131231042;
    public static final int bwic_qrcode_photo_icon = 2131231043;
    public static final int bwic_rebate_commission_entrance_arrow = 2131231044;
    public static final int bwic_rebate_invitacode_seekbar_thumb = 2131231045;
    public static final int bwic_rebate_listitem_icon = 2131231046;
    public static final int bwic_rebate_listitem_more_arrow = 2131231047;
    public static final int bwic_rebate_poster_default = 2131231048;
    public static final int bwic_rebate_share_bottom_logo = 2131231049;
    public static final int bwic_recharge_arrow = 2131231050;
    public static final int bwic_recharge_copy_address = 2131231051;
    public static final int bwic_recharge_course = 2131231052;
    public static final int bwic_recharge_left_arrow = 2131231053;
    public static final int bwic_safety_verify_hint = 2131231054;
    public static final int bwic_select_address_item_delete = 2131231055;


    public static final int bwic_share_bg = 2131231060;
    public static final int bwic_share_brand_zentatix = 2131231061;


    public static final int bwic_share_brand_qrcode = 2131231063;

    public static final int bwic_share_brand_white_zentatix = 2131231065;
    public static final int bwic_share_copy_icon = 2131231066;
    public static final int bwic_share_download_icon = 2131231067;
    public static final int bwic_share_open_position_earnings20 = 2131231068;
    public static final int bwic_share_open_position_lessthan20 = 2131231069;
    public static final int bwic_share_open_position_negative = 2131231070;
    public static final int bwic_share_open_position_topbg = 2131231071;
    public static final int bwic_share_open_position_zero = 2131231072;
    public static final int bwic_share_poster_cn = 2131231073;
    public static final int bwic_share_poster_hk = 2131231074;
    public static final int bwic_share_poster_zh = 2131231075;
    public static final int bwic_share_qq_icon = 2131231076;
    public static final int bwic_share_tg_icon = 2131231077;
    public static final int bwic_share_twitter_icon = 2131231078;
    public static final int bwic_share_weixin_icon = 2131231079;
    public static final int bwic_share_wxmoment_icon = 2131231080;



    /**
     * Only one integer is skipped here, 2131231081, even though three blank lines precede this
     * line. The blank lines say nothing about how many values are absent.
     */
    public static final int bwic_signup_user_agreement_checked = 2131231082;
    public static final int bwic_signup_user_agreement_uncheck = 2131231083;
    public static final int bwic_splash = 2131231084;
    public static final int bwic_super_rebate_info_bg = 2131231085;
    public static final int bwic_swap_agreement_opt_answer_normal = 2131231086;
    public static final int bwic_swap_agreement_opt_answer_selected = 2131231087;
    public static final int bwic_swap_beta_mark = 2131231088;
    public static final int bwic_swap_counter_triangle = 2131231089;
    public static final int bwic_swap_entrust_detail_share_icon = 2131231090;
    public static final int bwic_swap_hot_mark = 2131231091;
    public static final int bwic_swap_index_details_markprice_downarrow = 2131231092;
    public static final int bwic_swap_listitem_position_share = 2131231093;


    public static final int bwic_swap_order_detail_downarrow = 2131231098;
    public static final int bwic_swap_order_detail_uparrow = 2131231099;
    public static final int bwic_swap_position_add_icon = 2131231100;
    public static final int bwic_swap_position_adjust_margin = 2131231101;
    public static final int bwic_swap_reverse_info_icon = 2131231102;
    public static final int bwic_swap_simulation_entrance = 2131231103;
    public static final int bwic_swap_tpsl_transfer_model = 2131231104;
    public static final int bwic_swap_trading_ordertype_icon = 2131231105;


    public static final int bwic_swap_user_agreement_checked = 2131231106;
    public static final int bwic_swap_user_agreement_uncheck = 2131231107;

    public static final int bwic_trading_buy_sell_type_icon = 2131231108;
    public static final int bwic_trading_conversion_icon = 2131231109;
    public static final int bwic_trading_edittext_minus = 2131231110;
    public static final int bwic_trading_edittext_plus = 2131231111;
    public static final int bwic_trading_more_icon = 2131231112;
    public static final int bwic_trading_more_pw_uparrow = 2131231113;
    public static final int bwic_trading_order_filter_close = 2131231114;
    public static final int bwic_trading_order_filter_marker = 2131231115;
    public static final int bwic_trading_pair_conversion_icon = 2131231116;
    public static final int bwic_trading_select_decimail_uparrow = 2131231117;

    public static final int bwic_unfind_data_icon = 2131231118;
    public static final int bwic_user_msg_inlet = 2131231123;


    /**
     * Three integers are skipped: 2131231124, 2131231125 and 2131231126.
     */
    public static final int bwic_withdraw_address_icon = 2131231127;

    public static final int bwic_withdraw_addressbook_empty_prompt = 2131231128;


    public static final int bwic_withdraw_qrcode_icon = 2131231129;
    public static final int design_bottom_navigation_item_background = 2131231149;
    public static final int design_fab_background = 2131231150;
    public static final int design_ic_visibility = 2131231151;
    public static final int design_ic_visibility_off = 2131231152;
    public static final int design_password_eye = 2131231153;
    public static final int design_snackbar_background = 2131231154;
    public static final int fragmentation_help = 2131231155;
    public static final int fragmentation_ic_expandable = 2131231156;
    public static final int fragmentation_ic_right = 2131231157;
    public static final int fragmentation_ic_stack = 2131231158;
    public static final int ic_check_white_24dp = 2131231161;
    public static final int ic_clear_white_24dp = 2131231162;
    public static final int ic_error_outline_white_24dp = 2131231163;
    public static final int ic_info_outline_white_24dp = 2131231164;
    public static final int ic_launcher = 2131231165;
    public static final int ic_launcher_background = 2131231166;
    public static final int ic_launcher_foreground = 2131231167;
    public static final int ic_launcher_round = 2131231168;
    public static final int ic_main_assets_def = 2131231169;
    public static final int ic_main_assets_selected = 2131231170;
    public static final int ic_main_btb_def = 2131231171;
    public static final int ic_main_btb_selected = 2131231172;
    public static final int ic_main_homepage_def = 2131231173;
    public static final int ic_main_homepage_selected = 2131231174;
    public static final int ic_main_hq_def = 2131231175;
    public static final int ic_main_hq_selected = 2131231176;
    public static final int ic_main_options_def = 2131231177;
    public static final int ic_main_options_selected = 2131231178;
    public static final int ic_mtrl_chip_checked_black = 2131231179;
    public static final int ic_mtrl_chip_checked_circle = 2131231180;
    public static final int ic_mtrl_chip_close_circle = 2131231181;
    public static final int layerlist_1665e3_fdfeff_round = 2131231182;
    public static final int layerlist_add_manager = 2131231183;
    public static final int layerlist_counter_progressbar_progress = 2131231185;
    public static final int layerlist_helpdoc_seekbar_progress = 2131231186;
    public static final int layerlist_id_photo_shadow_bg = 2131231187;
    public static final int layerlist_invitation_seekbar_progress = 2131231188;
    public static final int layerlist_leverage_seekbar_progress = 2131231189;
    public static final int layerlist_market_tpsl_left_vertical_line_bg = 2131231190;
    public static final int layerlist_market_tpsl_right_vertical_line_bg = 2131231191;
    public static final int layerlist_percentage_style2_bg = 2131231192;
    public static final int lib_shape_market_green_down_bg = 2131231195;
    public static final int lib_shape_market_grey_bg = 2131231196;
    public static final int lib_shape_market_red_rose_bg = 2131231197;
    public static final int lib_utils_toast_bg = 2131231199;
    public static final int mtrl_snackbar_background = 2131231200;
    public static final int mtrl_tabs_default_indicator = 2131231201;
    public static final int navigation_empty_icon = 2131231202;
    public static final int notification_action_background = 2131231203;
    public static final int notification_bg = 2131231204;
    public static final int notification_bg_low = 2131231205;
    public static final int notification_bg_low_normal = 2131231206;
    public static final int notification_bg_low_pressed = 2131231207;
    public static final int notification_bg_normal = 2131231208;
    public static final int notification_bg_normal_pressed = 2131231209;
    public static final int notification_icon_background = 2131231210;
    public static final int notification_template_icon_bg = 2131231211;
    public static final int notification_template_icon_low_bg = 2131231212;
    public static final int notification_tile_bg = 2131231213;
    public static final int notify_panel_notification_icon_bg = 2131231214;
    public static final int picture_album_bg = 2131231215;
    public static final int picture_anim_progress = 2131231216;
    public static final int picture_audio_placeholder = 2131231217;
    public static final int picture_btn_bottom_selector = 2131231218;
    public static final int picture_btn_left_bottom_selector = 2131231219;
    public static final int picture_btn_left_false = 2131231220;
    public static final int picture_btn_left_true = 2131231221;
    public static final int picture_btn_music_shape = 2131231222;
    public static final int picture_btn_right_bottom_selector = 2131231223;
    public static final int picture_btn_right_false = 2131231224;
    public static final int picture_btn_right_true = 2131231225;
    public static final int picture_check_green = 2131231226;
    public static final int picture_checkbox_num_selector = 2131231227;
    public static final int picture_checkbox_selector = 2131231228;
    public static final int picture_dialog_custom_bg = 2131231229;
    public static final int picture_dialog_shadow = 2131231230;
    public static final int picture_gif_tag = 2131231231;
    public static final int picture_ic_camera = 2131231232;
    public static final int picture_ic_flash_auto = 2131231233;
    public static final int picture_ic_flash_off = 2131231234;
    public static final int picture_ic_flash_on = 2131231235;
    public static final int picture_icon_arrow_down = 2131231236;
    public static final int picture_icon_arrow_up = 2131231237;
    public static final int picture_icon_audio = 2131231238;
    public static final int picture_icon_audio_bg = 2131231239;
    public static final int picture_icon_back = 2131231240;
    public static final int picture_icon_back_arrow = 2131231241;
    public static final int picture_icon_black_delete = 2131231242;
    public static final int picture_icon_blue_org_normal = 2131231243;
    public static final int picture_icon_camera = 2131231244;
    public static final int picture_icon_check = 2131231245;
    public static final int picture_icon_checked = 2131231246;
    public static final int picture_icon_close = 2131231247;
    public static final int picture_icon_data_error = 2131231248;
    public static final int picture_icon_def = 2131231249;
    public static final int picture_icon_def_qq = 2131231250;
    public static final int picture_icon_delete = 2131231251;
    public static final int picture_icon_delete_photo = 2131231252;
    public static final int picture_icon_editor = 2131231253;
    public static final int picture_icon_grey_org_normal = 2131231254;
    public static final int picture_icon_more = 2131231255;
    public static final int picture_icon_no_data = 2131231256;
    public static final int picture_icon_orange_arrow_down = 2131231257;
    public static final int picture_icon_orange_arrow_up = 2131231258;
    public static final int picture_icon_org_normal = 2131231259;
    public static final int picture_icon_org_selected = 2131231260;
    public static final int picture_icon_placeholder = 2131231261;
    public static final int picture_icon_progress = 2131231262;
    public static final int picture_icon_sel = 2131231263;
    public static final int picture_icon_sel_qq = 2131231264;
    public static final int picture_icon_shadow_bg = 2131231265;
    public static final int picture_icon_video = 2131231266;
    public static final int picture_icon_video_play = 2131231267;
    public static final int picture_icon_warning = 2131231268;
    public static final int picture_icon_wechat_check = 2131231269;
    public static final int picture_icon_wechat_down = 2131231270;
    public static final int picture_icon_wechat_up = 2131231271;
    public static final int picture_image_placeholder = 2131231272;
    public static final int picture_item_select_bg = 2131231273;
    public static final int picture_layer_progress = 2131231274;
    public static final int picture_num_oval = 2131231275;
    public static final int picture_num_oval_blue = 2131231276;
    public static final int picture_num_oval_blue_def = 2131231277;
    public static final int picture_orange_oval = 2131231278;
    public static final int picture_original_blue_checkbox = 2131231279;
    public static final int picture_original_checkbox = 2131231280;
    public static final int picture_original_wechat_checkbox = 2131231281;
    public static final int picture_original_wechat_normal = 2131231282;
    public static final int picture_original_wechat_selected = 2131231283;
    public static final int picture_preview_gallery_border_bg = 2131231284;
    public static final int picture_sb_thumb = 2131231285;
    public static final int picture_seek_bar_thumb_normal = 2131231286;
    public static final int picture_seek_bar_thumb_pressed = 2131231287;
    public static final int picture_send_button_bg = 2131231288;
    public static final int picture_send_button_default_bg = 2131231289;
    public static final int picture_view_normal = 2131231290;
    public static final int picture_view_press = 2131231291;
    public static final int picture_wechat_num_oval_normal = 2131231292;
    public static final int picture_wechat_num_oval_selected = 2131231293;
    public static final int picture_wechat_num_selector = 2131231294;
    public static final int picture_wechat_select_cb = 2131231295;
    public static final int rectangle_1243 = 2131231297;
    public static final int selector_0ea786_15a7acb8_bg = 2131231298;
    public static final int selector_0ea786_26a7acb8_r2 = 2131231299;
    public static final int selector_1aa7acb8_1a1665e3_r2_selected = 2131231300;

    public static final int selector_26a7acb8_1665e3_r2_selected = 2131231302;
    public static final int selector_676f81_ffffff = 2131231303;
    public static final int selector_added_address_save_btn = 2131231304;
    public static final int selector_asset_details_go_trade_btn = 2131231305;
    public static final int selector_asset_recharge_icon = 2131231306;
    public static final int selector_asset_withdrawal_icon = 2131231307;

    public static final int selector_blbr_ffffff_0da7acb8_bg = 2131231310;
    public static final int selector_calrerex_box = 2131231311;
    public static final int selector_check_txid = 2131231312;
    public static final int selector_choose_easily_bearish_btn = 2131231313;

    public static final int selector_choose_easily_bullish_btn = 2131231315;

    public static final int selector_choose_easily_recommendlist_bg = 2131231317;
    public static final int selector_common_commit_btn = 2131231318;
    public static final int selector_common_state_btn = 2131231319;
    public static final int selector_copy_txid = 2131231320;
    public static final int selector_details_kline_tabs_index_icon = 2131231321;
    public static final int selector_details_kline_tabs_more_arrow = 2131231322;
    public static final int selector_details_time_sharing_option_bg = 2131231323;
    public static final int selector_dialog_margin_mode_cb = 2131231324;
    public static final int selector_dialog_mergeposition_mode_cb = 2131231325;
    public static final int selector_e94747_15a7acb8_bg = 2131231326;
    public static final int selector_e94747_26a7acb8_r2 = 2131231327;

    public static final int selector_gesture_password_cb = 2131231329;
    public static final int selector_highlight_decimal_edittext__style2_bg = 2131231330;
    public static final int selector_highlight_decimal_edittext_bg = 2131231331;

    public static final int selector_ieo_subscribe_commit_btn = 2131231336;
    public static final int selector_kline_index_opt_text_bg = 2131231337;
    public static final int selector_listitem_click_state_bg = 2131231338;
    public static final int selector_listitem_fdfeff_0da7acb8_bg = 2131231339;
    public static final int selector_listitem_order_cancel_btn = 2131231340;

    public static final int selector_main_assets_icon = 2131231343;
    public static final int selector_main_assets_viewer_cb = 2131231344;
    public static final int selector_main_btb_icon = 2131231345;
    public static final int selector_main_contract_icon = 2131231346;
    public static final int selector_main_homepage_icon = 2131231347;
    public static final int selector_main_hq_icon = 2131231348;
    public static final int selector_market_column_arrow_icon = 2131231349;
    public static final int selector_market_column_singlearrow_downicon = 2131231350;
    public static final int selector_market_column_singlearrow_upicon = 2131231351;
    public static final int selector_mining_access_commit_btn = 2131231352;
    public static final int selector_mining_bidding_commit_btn = 2131231353;
    public static final int selector_option_position_rb = 2131231354;
    public static final int selector_options_liquidation_edittext_bg = 2131231355;
    public static final int selector_options_trading_buy_btn = 2131231356;
    public static final int selector_options_trading_sell_btn = 2131231357;

    public static final int selector_password_edittext_bg = 2131231363;
    public static final int selector_password_viewer_cb = 2131231364;
    public static final int selector_rebate_invite_now_btn = 2131231365;

    public static final int selector_super_rebate_addbtn = 2131231369;
    public static final int selector_swap_agreement_opt_answer = 2131231370;
    public static final int selector_swap_full_position_btn = 2131231371;
    public static final int selector_swap_user_agreement_cb = 2131231372;
    public static final int selector_tpsl_minus_icon = 2131231373;
    public static final int selector_tpsl_plus_icon = 2131231374;
    public static final int selector_tradding_allorder_rb = 2131231375;
    public static final int selector_tradding_allposition_rb = 2131231376;
    public static final int selector_tradding_buy_rb = 2131231377;
    public static final int selector_tradding_order_filter_bg = 2131231378;
    public static final int selector_tradding_percentage_rb = 2131231379;
    public static final int selector_tradding_sell_rb = 2131231380;
    public static final int selector_trading_buy_commit_bg = 2131231381;
    public static final int selector_trading_sell_commit_bg = 2131231382;
    public static final int selector_triangle = 2131231383;
    public static final int selector_universal_switch_cb = 2131231384;
    public static final int selector_vault_access_commit_btn = 2131231385;
    public static final int selector_white_circle = 2131231386;
    public static final int selector_withdrawal_margin_item_btn = 2131231387;
    public static final int shadow_listitem_bg = 2131231388;
    public static final int shadow_s16_item_bg = 2131231389;
    public static final int shape_000000_r1_bg = 2131231390;
    public static final int shape_0053da_r2_s2_bg = 2131231391;
    public static final int shape_0053da_r3_s05_bg = 2131231392;
    public static final int shape_08676f81_r5_bg = 2131231393;
    public static final int shape_0d1665e3_r4_bg = 2131231394;
    public static final int shape_0d676f81_r2_bg = 2131231395;
    public static final int shape_0d676f81_r3_bg = 2131231396;
    public static final int shape_0d676f81_r4_bg = 2131231397;
    public static final int shape_0da7acb8_top_r6_bg = 2131231398;
    public static final int shape_0e1013_lb12_rb12_bg = 2131231399;
    public static final int shape_0ea786_dashline_bg = 2131231400;
    public static final int shape_0ea786_r2_bg = 2131231401;
    public static final int shape_0f1665e3_r2_bg = 2131231402;

    public static final int shape_0fa7acb8_r4_bg = 2131231404;
    public static final int shape_101215_dashline_bg = 2131231405;
    public static final int shape_101215_w10_h2_bg = 2131231406;
    public static final int shape_10a7acb8 = 2131231407;
    public static final int shape_10a7acb8_r8 = 2131231408;
    public static final int shape_14a7acb8_lb2_rb2_bg = 2131231409;
    public static final int shape_14a7acb8_lt2_rt2_bg = 2131231410;
    public static final int shape_14a7acb8_r2_bg = 2131231411;

    public static final int shape_15a7acb8_r24_bg = 2131231413;
    public static final int shape_15a7acb8_r2_bg = 2131231414;
    public static final int shape_1665e3_r2_bg = 2131231415;
    public static final int shape_1665e3_rect = 2131231416;
    public static final int shape_1665e3_round = 2131231417;
    public static final int shape_1665e3_round_d12 = 2131231418;
    public static final int shape_1665e3_s1_r2_bg = 2131231419;
    public static final int shape_1a0ea786_r2_bg = 2131231420;
    public static final int shape_1a1665e3_r2_bg = 2131231421;
    public static final int shape_1a676f81_dashline_bg = 2131231422;
    public static final int shape_1a676f81_r2_bg = 2131231423;
    public static final int shape_1aa7acb8_lb2_rb2_bg = 2131231424;
    public static final int shape_1aa7acb8_r2_bg = 2131231425;
    public static final int shape_1aa7acb8_r4_bg = 2131231426;
    public static final int shape_1aa7acb8_r6_bg = 2131231427;
    public static final int shape_1ab3b7c0_r3_bg = 2131231428;
    public static final int shape_1ae94747_r2_bg = 2131231429;
    public static final int shape_1affffff_r4_bg = 2131231430;
    public static final int shape_1b212e_lt20_rt20 = 2131231431;
    public static final int shape_1f676f81_r2 = 2131231432;
    public static final int shape_24272e_r2_bg = 2131231433;
    public static final int shape_252930_r5_bg = 2131231434;
    public static final int shape_260ea786_r1_bg = 2131231435;
    public static final int shape_260ea786_r3_bg = 2131231436;
    public static final int shape_260ea786_s1_r1 = 2131231437;
    public static final int shape_261665e3_r1_bg = 2131231438;
    public static final int shape_26676f81_r4_bg = 2131231439;
    public static final int shape_26e94747_r1_bg = 2131231440;
    public static final int shape_26e94747_s1_r1 = 2131231441;
    public static final int shape_2d2d2d_505050_bg = 2131231442;
    public static final int shape_33676f81_dashline_bg = 2131231443;
    public static final int shape_33ce9d71_dashline_bg = 2131231444;
    public static final int shape_3b75e1_r2_bg = 2131231445;
    public static final int shape_3b75e1_r4_s05_bg = 2131231446;
    public static final int shape_401665e3_dashline_bg = 2131231447;
    public static final int shape_40676f81_r4 = 2131231448;
    public static final int shape_40848e9c_r1_bg = 2131231449;
    public static final int shape_4dd1e3ff_r11 = 2131231450;

    public static final int shape_676f81_dashline_bg = 2131231452;
    public static final int shape_676f81_r8_bg = 2131231453;
    public static final int shape_80000000_lt20_rt20 = 2131231454;
    public static final int shape_a7acb8_dashline_bg = 2131231455;
    public static final int shape_a7acb8_r2_bg = 2131231456;
    public static final int shape_a9aeb5_r2_s05_bg = 2131231457;
    public static final int shape_bull_bear_input = 2131231458;
    public static final int shape_c0c6cd_r015_bg = 2131231459;
    public static final int shape_c4c4c4_r2_bg = 2131231460;
    public static final int shape_d6dce5_dashline_bg = 2131231461;
    public static final int shape_e4eaef_r2_bg = 2131231462;
    public static final int shape_e6eaee_r2_bg = 2131231463;
    public static final int shape_e6eaef_round_d12 = 2131231464;
    public static final int shape_e94747_circular = 2131231465;
    public static final int shape_e94747_r18_bg = 2131231466;
    public static final int shape_e94747_r2_bg = 2131231467;
    public static final int shape_e94747_s1_r2 = 2131231468;

    public static final int shape_edf1f3_r2_bg = 2131231470;
    public static final int shape_edf1f3_s1_r2_bg = 2131231471;
    public static final int shape_edittext_cursor = 2131231472;
    public static final int shape_eef0f3_r2_bg = 2131231473;

    public static final int shape_f2f2f2_s1_r2_bg = 2131231475;
    public static final int shape_f2f3f5_r2_semicircle = 2131231476;
    public static final int shape_f4f4f4_r2_bg = 2131231477;
    public static final int shape_f4f6f8_r4_bg = 2131231478;
    public static final int shape_f7f8fa_sfdf0f3_s1_r2_bg = 2131231479;
    public static final int shape_f8f8f8_r5 = 2131231480;
    public static final int shape_fdfeff_gradient = 2131231481;
    public static final int shape_fdfeff_lb5_rb5_bg = 2131231482;
    public static final int shape_fdfeff_lt20_rt20 = 2131231483;
    public static final int shape_fdfeff_r5 = 2131231484;
    public static final int shape_ffffff_edf1f3_s1_r2_bg = 2131231485;
    public static final int shape_ffffff_lb20_rb20 = 2131231486;
    public static final int shape_ffffff_lb8_rb8_bg = 2131231487;
    public static final int shape_ffffff_lt20_rt20 = 2131231488;
    public static final int shape_ffffff_lt24_rt24 = 2131231489;
    public static final int shape_ffffff_lt8_rt8_bg = 2131231490;
    public static final int shape_ffffff_r12_bg = 2131231491;
    public static final int shape_ffffff_r5_bg = 2131231492;

    public static final int shape_ffffff_s2_r2_bg = 2131231494;

    public static final int shape_gs0053d7_ge498fff_w10_h2_bg = 2131231496;
    public static final int shape_gs468cfe_ge0053da_r3_bg = 2131231497;
    public static final int shape_gs7a88fa_ge1665e3_r12_bg = 2131231498;
    public static final int shape_main_msg_bubble_bg = 2131231499;
    public static final int shape_otc_chat_left = 2131231500;
    public static final int shape_otc_chat_right = 2131231501;

    public static final int shape_stroke_e4eaef_05_r1_bg = 2131231504;
    /**
     * One integer is skipped (2131231505). From here to the end of the class the values run one
     * per line, from 2131231506 to 2131231530.
     */
    public static final int toast_frame = 2131231506;
    public static final int tooltip_frame_dark = 2131231507;
    public static final int tooltip_frame_light = 2131231508;
    public static final int ucrop_crop = 2131231509;
    public static final int ucrop_gif_bg = 2131231510;
    public static final int ucrop_ic_angle = 2131231511;
    public static final int ucrop_ic_crop = 2131231512;
    public static final int ucrop_ic_crop_unselected = 2131231513;
    public static final int ucrop_ic_cross = 2131231514;
    public static final int ucrop_ic_default_video = 2131231515;
    public static final int ucrop_ic_done = 2131231516;
    public static final int ucrop_ic_next = 2131231517;
    public static final int ucrop_ic_reset = 2131231518;
    public static final int ucrop_ic_rotate = 2131231519;
    public static final int ucrop_ic_rotate_unselected = 2131231520;
    public static final int ucrop_ic_scale = 2131231521;
    public static final int ucrop_ic_scale_unselected = 2131231522;
    public static final int ucrop_oval_true = 2131231523;
    public static final int ucrop_rotate = 2131231524;
    public static final int ucrop_scale = 2131231525;
    public static final int ucrop_shadow_upside = 2131231526;
    public static final int ucrop_vector_ic_crop = 2131231527;
    public static final int ucrop_vector_loader = 2131231528;
    public static final int ucrop_vector_loader_animated = 2131231529;
    /**
     * Highest value in the class, 803 above the first (2131231530 − 2131230727). All values are
     * positive and lie close to the top of the int range. That leaves 16252117 up to
     * Integer.MAX_VALUE, so adding any two of them in int arithmetic overflows: 2131230727 +
     * 2131230727 wraps to a negative number.
     */
    public static final int ucrop_wrapper_controls_shape = 2131231530;
}
