/*
 * Maps string resource names to the integer IDs Android uses to look them up, so code can pass
 * R$string.app_name to a getString call instead of literal text. Every member is a public static
 * final int with a constant initializer, which makes each a compile-time constant that javac
 * copies into any class using it. Editing a value here therefore does not reach already compiled
 * callers until they are rebuilt. Fields are ordered by name, and the IDs rise in that same order,
 * all sharing the high bytes 0x7f11 that Android's resource ID layout uses for one resource type
 * in the app's own package.
 */
package com.zentatix.android.spot2.api;

/**
 * Final, with no declared constructor, so Java supplies a public default one. No instance is ever
 * needed, because every member is static and holds no state.
 */
public final class R$string {
    /**
     * The abc_ entries form one unbroken run from 0x7f110000 to 0x7f11001a. That is 27 IDs, each
     * one greater than the field before it.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * Names sort as text, so text10 through text14 sit between text1 and text2. For example,
     * api_error_text1 is 0x7f110041 but api_error_text2 is 0x7f110047, six higher rather than one.
     * Code that picks an error message by number must therefore map each number to its field by
     * name rather than add an offset to api_error_text1.
     */
    public static final int api_error_text1 = 0x7f110041;
    public static final int api_error_text10 = 0x7f110042;
    public static final int api_error_text11 = 0x7f110043;
    public static final int api_error_text12 = 0x7f110044;
    public static final int api_error_text13 = 0x7f110045;
    public static final int api_error_text14 = 0x7f110046;
    public static final int api_error_text2 = 0x7f110047;
    public static final int api_error_text3 = 0x7f110048;
    public static final int api_error_text4 = 0x7f110049;
    public static final int api_error_text5 = 0x7f11004a;
    public static final int api_error_text6 = 0x7f11004b;
    public static final int api_error_text7 = 0x7f11004c;
    public static final int api_error_text8 = 0x7f11004d;
    public static final int api_error_text9 = 0x7f11004e;
    /**
     * Values jump between groups, from 0x7f11004e just above to 0x7f110050 here and then to
     * 0x7f110479 on the next line. No ID can safely be derived from a neighbour's.
     */
    public static final int app_name = 0x7f110050;
    /**
     * The picture_ entries are contiguous again, running from 0x7f110479 through 0x7f1104b8. That
     * is 64 IDs in name order.
     */
    public static final int picture_all_audio = 0x7f110479;
    public static final int picture_audio = 0x7f11047a;
    public static final int picture_audio_empty = 0x7f11047b;
    public static final int picture_audio_error = 0x7f11047c;
    public static final int picture_camera = 0x7f11047d;
    public static final int picture_camera_roll = 0x7f11047e;
    public static final int picture_camera_roll_num = 0x7f11047f;
    public static final int picture_cancel = 0x7f110480;
    public static final int picture_choose_limit_seconds = 0x7f110481;
    public static final int picture_choose_max_seconds = 0x7f110482;
    public static final int picture_choose_min_seconds = 0x7f110483;
    public static final int picture_completed = 0x7f110484;
    public static final int picture_confirm = 0x7f110485;
    public static final int picture_data_exception = 0x7f110486;
    public static final int picture_data_null = 0x7f110487;
    public static final int picture_default_original_image = 0x7f110488;
    public static final int picture_done = 0x7f110489;
    public static final int picture_done_front_num = 0x7f11048a;
    public static final int picture_editor = 0x7f11048b;
    public static final int picture_empty = 0x7f11048c;
    public static final int picture_empty_audio_title = 0x7f11048d;
    public static final int picture_empty_title = 0x7f11048e;
    public static final int picture_error = 0x7f11048f;
    public static final int picture_gif_tag = 0x7f110490;
    public static final int picture_go_setting = 0x7f110491;
    public static final int picture_jurisdiction = 0x7f110492;
    public static final int picture_know = 0x7f110493;
    public static final int picture_long_chart = 0x7f110494;
    public static final int picture_message_audio_max_num = 0x7f110495;
    public static final int picture_message_max_num = 0x7f110496;
    public static final int picture_message_video_max_num = 0x7f110497;
    public static final int picture_min_img_num = 0x7f110498;
    public static final int picture_min_video_num = 0x7f110499;
    public static final int picture_not_crop_data = 0x7f11049a;
    public static final int picture_original_image = 0x7f11049b;
    public static final int picture_pause_audio = 0x7f11049c;
    public static final int picture_photo_camera = 0x7f11049d;
    public static final int picture_photo_pictures = 0x7f11049e;
    public static final int picture_photo_recording = 0x7f11049f;
    public static final int picture_photograph = 0x7f1104a0;
    public static final int picture_play_audio = 0x7f1104a1;
    public static final int picture_please = 0x7f1104a2;
    public static final int picture_please_select = 0x7f1104a3;
    public static final int picture_preview = 0x7f1104a4;
    public static final int picture_preview_image_num = 0x7f1104a5;
    public static final int picture_preview_num = 0x7f1104a6;
    public static final int picture_prompt = 0x7f1104a7;
    public static final int picture_prompt_content = 0x7f1104a8;
    public static final int picture_quit_audio = 0x7f1104a9;
    public static final int picture_record_video = 0x7f1104aa;
    public static final int picture_recording_time_is_short = 0x7f1104ab;
    public static final int picture_rule = 0x7f1104ac;
    public static final int picture_save_error = 0x7f1104ad;
    public static final int picture_save_success = 0x7f1104ae;
    public static final int picture_select = 0x7f1104af;
    public static final int picture_send = 0x7f1104b0;
    public static final int picture_send_num = 0x7f1104b1;
    public static final int picture_stop_audio = 0x7f1104b2;
    public static final int picture_take_picture = 0x7f1104b3;
    public static final int picture_tape = 0x7f1104b4;
    public static final int picture_video_error = 0x7f1104b5;
    public static final int picture_video_toast = 0x7f1104b6;
    public static final int picture_warning = 0x7f1104b7;
    public static final int picture_webp_tag = 0x7f1104b8;
    /**
     * After the picture_ block the remaining fields stand alone or in adjacent pairs, with gaps in
     * value between them. Each must be referenced by its own name.
     */
    public static final int search_menu_title = 0x7f110526;
    public static final int status_bar_notification_info_overflow = 0x7f110596;
    /**
     * These two are adjacent, 0x7f11059d and 0x7f11059e, because their names sort next to each
     * other.
     */
    public static final int str_space_str = 0x7f11059d;
    public static final int str_str = 0x7f11059e;
    public static final int toast_message = 0x7f1105ef;
    /**
     * The ucrop_ block closes the class with seven consecutive IDs, 0x7f11062d to 0x7f110633,
     * which are the highest values here.
     */
    public static final int ucrop_crop = 0x7f11062d;
    public static final int ucrop_gif_tag = 0x7f11062e;
    public static final int ucrop_label_edit_photo = 0x7f11062f;
    public static final int ucrop_label_original = 0x7f110630;
    public static final int ucrop_menu_crop = 0x7f110631;
    public static final int ucrop_rotate = 0x7f110632;
    public static final int ucrop_scale = 0x7f110633;
}
