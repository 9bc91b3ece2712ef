/*
 * Maps drawable names to fixed int resource IDs, so code can name an image or drawable by field
 * instead of by number. Each value follows the Android resource ID layout: the top byte is the
 * package (0x7f here), the next byte is the resource type (0x07 for every entry in this table),
 * and the low 16 bits are the entry index. The names are listed in character-code order, and the
 * values rise by one with each name, from 0x7f07000f to 0x7f070344. Nothing is computed or shared
 * at run time; the table is read-only, and its ints are the kind that Android calls such as
 * setImageResource accept.
 */
package com.smile.dayvideo;

/**
 * Every field is public static final with a literal initializer, which makes each one a
 * compile-time constant: javac copies the number into any class that reads it. Changing a value
 * here therefore has no effect on a class compiled earlier until that class is compiled again. The
 * class has no instance fields and no declared constructor, so Java supplies a public no-argument
 * one; an instance carries nothing, and fields are read through the class name. Being final, the
 * class cannot be subclassed.
 */
public final class R$drawable {
    /**
     * Worked split of the first value, 0x7f07000f: value >>> 24 gives 0x7f, (value >> 16) & 0xff
     * gives 0x07, and value & 0xffff gives 0x000f, which is entry 15. Because the top byte 0x7f is
     * below 0x80, the sign bit is clear, so every value in this table is a positive int. None of
     * them is 0, so an assigned ID can be told apart from an int field still at its default.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000f;
    /**
     * The low 16 bits go up by exactly one per name: the previous field holds entry 0x000f and
     * this one holds 0x0010. There are 822 names running from 0x7f07000f to 0x7f070344, and the
     * span 0x344 - 0x00f = 821 equals the count minus one. So the run has no gaps, and no two
     * fields share a value.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070010;
    public static final int abc_btn_borderless_material = 0x7f070011;
    public static final int abc_btn_check_material = 0x7f070012;
    public static final int abc_btn_check_material_anim = 0x7f070013;
    /**
     * Suffixes such as _000 and _015 are compared as text, not as numbers. Their zero padding
     * keeps text order equal to numeric order here, so _000 gets 0x7f070014 and _015 gets
     * 0x7f070015. The same holds for the _00001 and _00012 pair further down, at 0x7f07001c and
     * 0x7f07001d.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070014;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070015;
    /**
     * abc_btn_colored_material comes after abc_btn_check_to_on_mtrl_015 because the comparison
     * stops at the first character that differs. Both names match through "abc_btn_c", and then
     * 'h' in check is below 'o' in colored. A later suffix never overrides an earlier difference
     * like this.
     */
    public static final int abc_btn_colored_material = 0x7f070016;
    public static final int abc_btn_default_mtrl_shape = 0x7f070017;
    public static final int abc_btn_radio_material = 0x7f070018;
    public static final int abc_btn_radio_material_anim = 0x7f070019;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001b;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001d;
    public static final int abc_cab_background_internal_bg = 0x7f07001e;
    public static final int abc_cab_background_top_material = 0x7f07001f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070020;
    public static final int abc_control_background_material = 0x7f070021;
    public static final int abc_dialog_material_background = 0x7f070022;
    public static final int abc_edit_text_material = 0x7f070023;
    public static final int abc_ic_ab_back_material = 0x7f070024;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070025;
    public static final int abc_ic_clear_material = 0x7f070026;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_go_search_api_material = 0x7f070028;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070029;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002a;
    public static final int abc_ic_menu_overflow_material = 0x7f07002b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002e;
    public static final int abc_ic_search_api_material = 0x7f07002f;
    public static final int abc_ic_voice_search_api_material = 0x7f070030;
    public static final int abc_item_background_holo_dark = 0x7f070031;
    public static final int abc_item_background_holo_light = 0x7f070032;
    public static final int abc_list_divider_material = 0x7f070033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070034;
    public static final int abc_list_focused_holo = 0x7f070035;
    public static final int abc_list_longpressed_holo = 0x7f070036;
    public static final int abc_list_pressed_holo_dark = 0x7f070037;
    public static final int abc_list_pressed_holo_light = 0x7f070038;
    /**
     * Each _holo_dark name sits directly before its _holo_light partner, as with 0x7f070039 and
     * 0x7f07003a, because 'd' is below 'l'. The pairing comes purely from spelling. No field or
     * method links the two, so code that wants the light variant must name that field rather than
     * derive it from the dark one.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003c;
    public static final int abc_list_selector_holo_dark = 0x7f07003d;
    public static final int abc_list_selector_holo_light = 0x7f07003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f070040;
    public static final int abc_ratingbar_indicator_material = 0x7f070041;
    public static final int abc_ratingbar_material = 0x7f070042;
    public static final int abc_ratingbar_small_material = 0x7f070043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070044;
    /**
     * abc_scrubber_control_off_mtrl_alpha (0x7f070044) comes before the two _to_pressed_ names
     * because "off" and "to" first differ at 'o' versus 't'. The padded suffixes _000 and _005
     * then keep the two _to_pressed_ entries in numeric order at 0x7f070045 and 0x7f070046.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070048;
    public static final int abc_seekbar_thumb_material = 0x7f070049;
    public static final int abc_seekbar_tick_mark_material = 0x7f07004a;
    public static final int abc_seekbar_track_material = 0x7f07004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004c;
    public static final int abc_spinner_textfield_background_material = 0x7f07004d;
    public static final int abc_star_black_48dp = 0x7f07004e;
    public static final int abc_star_half_black_48dp = 0x7f07004f;
    public static final int abc_switch_thumb_material = 0x7f070050;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070051;
    public static final int abc_tab_indicator_material = 0x7f070052;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070053;
    public static final int abc_text_cursor_material = 0x7f070054;
    public static final int abc_text_select_handle_left_mtrl = 0x7f070055;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070056;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070057;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_material = 0x7f07005c;
    /**
     * abc_vector_test closes the abc_ run. The 79 names from abc_ab_share_pack_mtrl_alpha through
     * here hold 0x7f07000f to 0x7f07005d, that is, entries 15 to 93 inclusive, and no other prefix
     * appears inside that range.
     */
    public static final int abc_vector_test = 0x7f07005d;
    /**
     * Adjacent values do not mean two drawables are linked. avd_hide_password at 0x7f07005e and
     * avd_show_password at 0x7f07005f are simply neighbours in name order. Adding one to an ID to
     * reach a partner would stop working as soon as another name sorted between them and the run
     * stayed consecutive.
     */
    public static final int avd_hide_password = 0x7f07005e;
    public static final int avd_show_password = 0x7f07005f;
    public static final int bean_gold_bg = 0x7f070060;
    public static final int bean_gold_tip = 0x7f070061;
    public static final int bean_quick_normal = 0x7f070062;
    public static final int bean_quick_select = 0x7f070063;
    public static final int bean_silver_bg = 0x7f070064;
    /**
     * Order compares whole strings, so brvah_ lands between bean_ and btn_. After the shared 'b',
     * its 'r' is above the 'e' of bean_ and below the 't' of btn_. Its two entries hold 0x7f070065
     * and 0x7f070066, and _loading comes before _loading_progress because a name that is a prefix
     * of another sorts first.
     */
    public static final int brvah_sample_footer_loading = 0x7f070065;
    public static final int brvah_sample_footer_loading_progress = 0x7f070066;
    /**
     * The eight btn_ entries, 0x7f070067 to 0x7f07006e, alternate between plain names and names
     * ending in _animation. Each _animation name shares its leading text with a neighbour; for
     * example, btn_checkbox_checked_mtrl precedes btn_checkbox_checked_to_unchecked_mtrl_animation
     * because 'm' is below 't' at the first point where they differ.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070067;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070068;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070069;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006a;
    public static final int btn_radio_off_mtrl = 0x7f07006b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006c;
    public static final int btn_radio_on_mtrl = 0x7f07006d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006e;
    public static final int dailog_ingot = 0x7f07006f;
    /**
     * The six design_ names occupy 0x7f070070 to 0x7f070075. design_ic_visibility and
     * design_ic_visibility_off are neighbours because the shorter name is a prefix of the longer
     * one and nothing else sorts between them.
     */
    public static final int design_bottom_navigation_item_background = 0x7f070070;
    public static final int design_fab_background = 0x7f070071;
    public static final int design_ic_visibility = 0x7f070072;
    public static final int design_ic_visibility_off = 0x7f070073;
    public static final int design_password_eye = 0x7f070074;
    public static final int design_snackbar_background = 0x7f070075;
    /**
     * The dkplayer_ run spans 0x7f070076 to 0x7f070099, 36 entries. The battery names end in 10 to
     * 90 in steps of ten. All of these suffixes have two digits, so text order equals numeric
     * order, and the bare dkplayer_ic_action_battery comes before all of them as their common
     * prefix.
     */
    public static final int dkplayer_battery_level = 0x7f070076;
    public static final int dkplayer_ic_action_arrow_back = 0x7f070077;
    public static final int dkplayer_ic_action_autorenew = 0x7f070078;
    public static final int dkplayer_ic_action_battery = 0x7f070079;
    /**
     * Worked check of the step: dkplayer_ic_action_battery_50 is 0x7f07007e, entry 126, and
     * battery_10 is 0x7f07007a, entry 122. The difference of four matches the four names from
     * battery_10 up to this one, so an entry index can be found by counting names from any known
     * field.
     */
    public static final int dkplayer_ic_action_battery_10 = 0x7f07007a;
    public static final int dkplayer_ic_action_battery_20 = 0x7f07007b;
    public static final int dkplayer_ic_action_battery_30 = 0x7f07007c;
    public static final int dkplayer_ic_action_battery_40 = 0x7f07007d;
    public static final int dkplayer_ic_action_battery_50 = 0x7f07007e;
    public static final int dkplayer_ic_action_battery_60 = 0x7f07007f;
    public static final int dkplayer_ic_action_battery_70 = 0x7f070080;
    public static final int dkplayer_ic_action_battery_80 = 0x7f070081;
    public static final int dkplayer_ic_action_battery_90 = 0x7f070082;
    public static final int dkplayer_ic_action_brightness = 0x7f070083;
    public static final int dkplayer_ic_action_fast_forward = 0x7f070084;
    public static final int dkplayer_ic_action_fast_rewind = 0x7f070085;
    public static final int dkplayer_ic_action_fullscreen = 0x7f070086;
    public static final int dkplayer_ic_action_fullscreen_exit = 0x7f070087;
    public static final int dkplayer_ic_action_lock_close = 0x7f070088;
    public static final int dkplayer_ic_action_lock_open = 0x7f070089;
    public static final int dkplayer_ic_action_pause = 0x7f07008a;
    public static final int dkplayer_ic_action_play_arrow = 0x7f07008b;
    public static final int dkplayer_ic_action_replay = 0x7f07008c;
    public static final int dkplayer_ic_action_volume_off = 0x7f07008d;
    public static final int dkplayer_ic_action_volume_up = 0x7f07008e;
    public static final int dkplayer_layer_progress_bar = 0x7f07008f;
    public static final int dkplayer_seekbar_thumb = 0x7f070090;
    public static final int dkplayer_seekbar_thumb_normal = 0x7f070091;
    public static final int dkplayer_seekbar_thumb_pressed = 0x7f070092;
    public static final int dkplayer_selector_full_screen_button = 0x7f070093;
    public static final int dkplayer_selector_lock_button = 0x7f070094;
    public static final int dkplayer_selector_play_button = 0x7f070095;
    public static final int dkplayer_shape_back_bg = 0x7f070096;
    /**
     * The _top_bg and _bottom_bg controller shapes are neighbours only because of their spelling:
     * the words that follow dkplayer_shape_ decide their order. Their values 0x7f070097 and
     * 0x7f070098 say nothing about how the two shapes relate.
     */
    public static final int dkplayer_shape_standard_controller_top_bg = 0x7f070097;
    public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f070098;
    public static final int dkplayer_shape_status_view_btn = 0x7f070099;
    /**
     * The three download_confirm_background_ names are ordered by their last word, confirm,
     * landscape, portrait, and hold 0x7f07009a to 0x7f07009c. ic_download_confirm_close sits far
     * away at 0x7f0700bf. Order is settled by the leading characters, here ic_, not by words the
     * names share further on.
     */
    public static final int download_confirm_background_confirm = 0x7f07009a;
    public static final int download_confirm_background_landscape = 0x7f07009b;
    public static final int download_confirm_background_portrait = 0x7f07009c;
    /**
     * 25 gdt_ names run from 0x7f07009d to 0x7f0700b5. Some names differ only in a middle word,
     * such as gdt_ic_pause and gdt_ic_express_pause, and so lie far apart in value. Matching on
     * the trailing word alone finds more than one field; only the full name selects a single
     * drawable.
     */
    public static final int gdt_ic_back = 0x7f07009d;
    public static final int gdt_ic_browse = 0x7f07009e;
    public static final int gdt_ic_download = 0x7f07009f;
    public static final int gdt_ic_enter_fullscreen = 0x7f0700a0;
    public static final int gdt_ic_exit_fullscreen = 0x7f0700a1;
    public static final int gdt_ic_express_back_to_port = 0x7f0700a2;
    public static final int gdt_ic_express_close = 0x7f0700a3;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0700a4;
    public static final int gdt_ic_express_pause = 0x7f0700a5;
    public static final int gdt_ic_express_play = 0x7f0700a6;
    public static final int gdt_ic_express_volume_off = 0x7f0700a7;
    public static final int gdt_ic_express_volume_on = 0x7f0700a8;
    public static final int gdt_ic_native_back = 0x7f0700a9;
    public static final int gdt_ic_native_download = 0x7f0700aa;
    public static final int gdt_ic_native_volume_off = 0x7f0700ab;
    public static final int gdt_ic_native_volume_on = 0x7f0700ac;
    public static final int gdt_ic_pause = 0x7f0700ad;
    public static final int gdt_ic_play = 0x7f0700ae;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0700af;
    public static final int gdt_ic_replay = 0x7f0700b0;
    public static final int gdt_ic_seekbar_background = 0x7f0700b1;
    public static final int gdt_ic_seekbar_progress = 0x7f0700b2;
    public static final int gdt_ic_video_detail_close = 0x7f0700b3;
    public static final int gdt_ic_volume_off = 0x7f0700b4;
    public static final int gdt_ic_volume_on = 0x7f0700b5;
    /**
     * The ic_ group holds 59 entries, from 0x7f0700b6 to 0x7f0700f0, that is, entries 182 to 240.
     * Numbered variants such as ic_close and ic_close2 are independent constants. ic_close2
     * follows ic_close directly because it extends that name and no other name falls between them.
     */
    public static final int ic_cb_normal = 0x7f0700b6;
    public static final int ic_cb_press = 0x7f0700b7;
    public static final int ic_close = 0x7f0700b8;
    public static final int ic_close2 = 0x7f0700b9;
    public static final int ic_collection = 0x7f0700ba;
    public static final int ic_default_head = 0x7f0700bb;
    public static final int ic_detail_more = 0x7f0700bc;
    public static final int ic_dialog_protol_01 = 0x7f0700bd;
    public static final int ic_dialog_protol_02 = 0x7f0700be;
    public static final int ic_download_confirm_close = 0x7f0700bf;
    public static final int ic_flash_icon = 0x7f0700c0;
    public static final int ic_go_back2 = 0x7f0700c1;
    public static final int ic_home_wx = 0x7f0700c2;
    public static final int ic_into = 0x7f0700c3;
    public static final int ic_login_close = 0x7f0700c4;
    public static final int ic_long_video = 0x7f0700c5;
    public static final int ic_mine_public = 0x7f0700c6;
    public static final int ic_mine_za = 0x7f0700c7;
    public static final int ic_more = 0x7f0700c8;
    public static final int ic_mtrl_checked_circle = 0x7f0700c9;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700ca;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700cb;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700cc;
    public static final int ic_praise = 0x7f0700cd;
    /**
     * Pairs that differ only by a trailing _s, such as ic_share_collection and
     * ic_share_collection_s, get consecutive values, 0x7f0700ce and 0x7f0700cf, because the
     * shorter name sorts first. The suffix is just characters, and nothing in this table ties one
     * field to the other.
     */
    public static final int ic_share_collection = 0x7f0700ce;
    public static final int ic_share_collection_s = 0x7f0700cf;
    public static final int ic_share_compilte_white = 0x7f0700d0;
    public static final int ic_share_copy_white = 0x7f0700d1;
    public static final int ic_share_qq_white = 0x7f0700d2;
    public static final int ic_share_qqp_white = 0x7f0700d3;
    /**
     * ic_share_sc_red and ic_share_sc_white are separate IDs, 0x7f0700d4 and 0x7f0700d5, as are
     * the _za_red and _za_white pair at 0x7f0700dc and 0x7f0700dd. No field maps a red name to its
     * white one, so code that switches between them has to hold both constants.
     */
    public static final int ic_share_sc_red = 0x7f0700d4;
    public static final int ic_share_sc_white = 0x7f0700d5;
    public static final int ic_share_wx = 0x7f0700d6;
    public static final int ic_share_wx_white = 0x7f0700d7;
    public static final int ic_share_wxp = 0x7f0700d8;
    public static final int ic_share_wxp_white = 0x7f0700d9;
    public static final int ic_share_z = 0x7f0700da;
    public static final int ic_share_z_s = 0x7f0700db;
    public static final int ic_share_za_red = 0x7f0700dc;
    public static final int ic_share_za_white = 0x7f0700dd;
    public static final int ic_short_video = 0x7f0700de;
    public static final int ic_small_video_bg = 0x7f0700df;
    public static final int ic_task_video_icon = 0x7f0700e0;
    /**
     * ic_thumbs_down2 (0x7f0700e2) comes before ic_thumbs_up (0x7f0700e3) because 'd' is below
     * 'u'. The trailing digit only matters when the rest of the name matches, which is why
     * ic_thumbs_down sits just before ic_thumbs_down2.
     */
    public static final int ic_thumbs_down = 0x7f0700e1;
    public static final int ic_thumbs_down2 = 0x7f0700e2;
    public static final int ic_thumbs_up = 0x7f0700e3;
    public static final int ic_thumbs_up2 = 0x7f0700e4;
    public static final int ic_upload_bg = 0x7f0700e5;
    public static final int ic_upload_status = 0x7f0700e6;
    public static final int ic_version = 0x7f0700e7;
    public static final int ic_video_bg = 0x7f0700e8;
    public static final int ic_video_default = 0x7f0700e9;
    public static final int ic_video_like = 0x7f0700ea;
    public static final int ic_video_share = 0x7f0700eb;
    public static final int ic_withdraw_select = 0x7f0700ec;
    public static final int ic_withdraw_success = 0x7f0700ed;
    public static final int ic_withdraw_wx = 0x7f0700ee;
    public static final int ic_withdraw_zfb = 0x7f0700ef;
    public static final int ic_wx_login = 0x7f0700f0;
    /**
     * image_error_ic and image_loading_ic hold 0x7f0700f1 and 0x7f0700f2, ordered by 'e' before
     * 'l'. Being plain ints, they can be passed wherever a drawable resource ID is expected. The
     * ordering carries no meaning about which one a caller shows first.
     */
    public static final int image_error_ic = 0x7f0700f1;
    public static final int image_loading_ic = 0x7f0700f2;
    public static final int ingot_number_bg = 0x7f0700f3;
    public static final int king_button = 0x7f0700f4;
    /**
     * The ksad_ block is the longest single run here: 205 entries from 0x7f0700f5 to 0x7f0701c1,
     * that is, entries 245 to 449. Inside it, names group only by shared leading text, so the
     * ksad_reward_, ksad_splash_ and ksad_video_ names each form a contiguous stretch of values.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f0700f5;
    public static final int ksad_ad_dislike_gray = 0x7f0700f6;
    public static final int ksad_ad_dislike_white = 0x7f0700f7;
    public static final int ksad_ad_hand = 0x7f0700f8;
    public static final int ksad_ad_live_end = 0x7f0700f9;
    public static final int ksad_api_default_app_icon = 0x7f0700fa;
    public static final int ksad_arrow_left = 0x7f0700fb;
    public static final int ksad_author_icon_bg = 0x7f0700fc;
    public static final int ksad_click_wave_bg = 0x7f0700fd;
    public static final int ksad_compliance_view_bg = 0x7f0700fe;
    public static final int ksad_compliance_white_bg = 0x7f0700ff;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f070100;
    public static final int ksad_coupon_dialog_bg = 0x7f070101;
    public static final int ksad_default_app_icon = 0x7f070102;
    public static final int ksad_download_progress_mask_bg = 0x7f070103;
    public static final int ksad_draw_bottom_bg = 0x7f070104;
    public static final int ksad_draw_card_close = 0x7f070105;
    public static final int ksad_draw_card_white_bg = 0x7f070106;
    public static final int ksad_draw_concert_light_bg = 0x7f070107;
    public static final int ksad_draw_convert_light_press = 0x7f070108;
    public static final int ksad_draw_convert_light_unpress = 0x7f070109;
    public static final int ksad_draw_convert_normal_bg = 0x7f07010a;
    public static final int ksad_draw_download_progress = 0x7f07010b;
    public static final int ksad_feed_app_download_before_bg = 0x7f07010c;
    public static final int ksad_feed_download_progress = 0x7f07010d;
    public static final int ksad_feed_immerse_image_bg = 0x7f07010e;
    public static final int ksad_feed_immerse_video_bg = 0x7f07010f;
    public static final int ksad_feed_shake_bg = 0x7f070110;
    public static final int ksad_feed_webview_bg = 0x7f070111;
    public static final int ksad_ic_arrow_right = 0x7f070112;
    public static final int ksad_ic_arrow_right_main_color = 0x7f070113;
    public static final int ksad_ic_clock = 0x7f070114;
    public static final int ksad_ic_clock_grey = 0x7f070115;
    public static final int ksad_ic_default_user_avatar = 0x7f070116;
    public static final int ksad_ic_fire = 0x7f070117;
    public static final int ksad_ic_reflux_recommend = 0x7f070118;
    public static final int ksad_ic_rotate_line = 0x7f070119;
    public static final int ksad_ic_rotate_phone = 0x7f07011a;
    public static final int ksad_ic_shake_hand = 0x7f07011b;
    public static final int ksad_ic_shake_phone = 0x7f07011c;
    public static final int ksad_icon_auto_close = 0x7f07011d;
    public static final int ksad_image_player_sweep1 = 0x7f07011e;
    public static final int ksad_image_player_sweep2 = 0x7f07011f;
    public static final int ksad_install_dialog_bg = 0x7f070120;
    public static final int ksad_install_tips_bg = 0x7f070121;
    public static final int ksad_install_tips_bottom_bg = 0x7f070122;
    public static final int ksad_install_tips_btn_install_bg = 0x7f070123;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f070124;
    public static final int ksad_install_tips_ic_close = 0x7f070125;
    public static final int ksad_interstitail_guide_bg = 0x7f070126;
    public static final int ksad_interstitail_guide_landing_page_bg = 0x7f070127;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f070128;
    public static final int ksad_interstitial_btn_bg = 0x7f070129;
    public static final int ksad_interstitial_btn_voice = 0x7f07012a;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f07012b;
    public static final int ksad_interstitial_close = 0x7f07012c;
    public static final int ksad_interstitial_guide_button_img = 0x7f07012d;
    public static final int ksad_interstitial_guide_button_img_vertical = 0x7f07012e;
    public static final int ksad_interstitial_guide_h_bg = 0x7f07012f;
    public static final int ksad_interstitial_guide_v_bg = 0x7f070130;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f070131;
    public static final int ksad_interstitial_left_arrow = 0x7f070132;
    public static final int ksad_interstitial_left_slide_bg = 0x7f070133;
    public static final int ksad_interstitial_mute = 0x7f070134;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f070135;
    public static final int ksad_interstitial_right_arrow = 0x7f070136;
    public static final int ksad_interstitial_right_slide_bg = 0x7f070137;
    public static final int ksad_interstitial_toast_bg = 0x7f070138;
    public static final int ksad_interstitial_toast_logo = 0x7f070139;
    public static final int ksad_interstitial_unmute = 0x7f07013a;
    public static final int ksad_interstitial_video_play = 0x7f07013b;
    public static final int ksad_jinniu_light_sweep = 0x7f07013c;
    /**
     * These names repeat the ksad_ prefix. They are ordinary, distinct fields and sort on the
     * characters "ksad_ksad_", which places them after ksad_jinniu_light_sweep at 0x7f07013c and
     * before ksad_live_icon_corner_badge_bg at 0x7f070140.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f07013d;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f07013e;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f07013f;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f070140;
    public static final int ksad_live_top_back = 0x7f070141;
    public static final int ksad_logo_bg_big_radius = 0x7f070142;
    public static final int ksad_logo_gray = 0x7f070143;
    public static final int ksad_logo_white = 0x7f070144;
    public static final int ksad_main_color_card_bg = 0x7f070145;
    public static final int ksad_message_toast_2_bg = 0x7f070146;
    public static final int ksad_message_toast_bg = 0x7f070147;
    public static final int ksad_native_video_duration_bg = 0x7f070148;
    public static final int ksad_navi_back_selector = 0x7f070149;
    public static final int ksad_navi_close_selector = 0x7f07014a;
    public static final int ksad_navigation_back = 0x7f07014b;
    public static final int ksad_navigation_back_pressed = 0x7f07014c;
    public static final int ksad_navigation_close = 0x7f07014d;
    public static final int ksad_navigation_close_pressed = 0x7f07014e;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f07014f;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070150;
    public static final int ksad_notification_default_icon = 0x7f070151;
    public static final int ksad_notification_install_bg = 0x7f070152;
    public static final int ksad_notification_progress = 0x7f070153;
    public static final int ksad_notification_small_icon = 0x7f070154;
    public static final int ksad_page_close = 0x7f070155;
    public static final int ksad_photo_video_play_icon_2 = 0x7f070156;
    public static final int ksad_play_again_dialog_img = 0x7f070157;
    public static final int ksad_play_again_dialog_img_bg = 0x7f070158;
    public static final int ksad_playable_pre_tips_bg = 0x7f070159;
    public static final int ksad_reward_apk_stars_divider = 0x7f07015a;
    public static final int ksad_reward_apk_tags_divider = 0x7f07015b;
    public static final int ksad_reward_call_bg = 0x7f07015c;
    public static final int ksad_reward_card_bg = 0x7f07015d;
    public static final int ksad_reward_card_close = 0x7f07015e;
    public static final int ksad_reward_card_tag_bg = 0x7f07015f;
    public static final int ksad_reward_card_tag_white_bg = 0x7f070160;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f070161;
    public static final int ksad_reward_deep_task_view_bg = 0x7f070162;
    public static final int ksad_reward_follow_add = 0x7f070163;
    public static final int ksad_reward_follow_arrow_down = 0x7f070164;
    public static final int ksad_reward_gift = 0x7f070165;
    public static final int ksad_reward_install_btn_bg = 0x7f070166;
    public static final int ksad_reward_jinniu_close = 0x7f070167;
    public static final int ksad_reward_live_action_bottom_bg = 0x7f070168;
    public static final int ksad_reward_live_app_download_bg = 0x7f070169;
    public static final int ksad_reward_live_download_progress = 0x7f07016a;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f07016b;
    public static final int ksad_reward_live_end_bottom_bg = 0x7f07016c;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f07016d;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f07016e;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f07016f;
    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f070170;
    public static final int ksad_reward_origrin_live_button_bg = 0x7f070171;
    public static final int ksad_reward_preload = 0x7f070172;
    public static final int ksad_reward_preview_skip_div = 0x7f070173;
    public static final int ksad_reward_preview_skip_image = 0x7f070174;
    public static final int ksad_reward_red_right_arrow = 0x7f070175;
    public static final int ksad_reward_reflux_recommand = 0x7f070176;
    public static final int ksad_reward_reflux_title_close = 0x7f070177;
    public static final int ksad_reward_step_big_icon_forground = 0x7f070178;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f070179;
    public static final int ksad_reward_step_icon_checked = 0x7f07017a;
    public static final int ksad_reward_task_dialog_bg = 0x7f07017b;
    public static final int ksad_sdk_logo = 0x7f07017c;
    public static final int ksad_seekbar_btn_slider = 0x7f07017d;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f07017e;
    public static final int ksad_shake_center_bg = 0x7f07017f;
    public static final int ksad_shake_layout_bg = 0x7f070180;
    public static final int ksad_shake_tips_bg = 0x7f070181;
    public static final int ksad_shake_tips_icon_bg = 0x7f070182;
    public static final int ksad_skip_view_bg = 0x7f070183;
    public static final int ksad_splash_actionbar_bg = 0x7f070184;
    public static final int ksad_splash_bg_slide = 0x7f070185;
    public static final int ksad_splash_endcard_btn_bg = 0x7f070186;
    public static final int ksad_splash_endcard_close = 0x7f070187;
    public static final int ksad_splash_endcard_close_bg = 0x7f070188;
    public static final int ksad_splash_endcard_giftbox = 0x7f070189;
    public static final int ksad_splash_endcard_title = 0x7f07018a;
    public static final int ksad_splash_float_white_bg = 0x7f07018b;
    public static final int ksad_splash_hand = 0x7f07018c;
    /**
     * The four ksad_splash_hand_ corner variants, _lb, _lt, _rb, _rt, sort by first letter and
     * then by second, giving 0x7f07018d to 0x7f070190. The bare ksad_splash_hand at 0x7f07018c
     * comes before them as their common prefix.
     */
    public static final int ksad_splash_hand_lb = 0x7f07018d;
    public static final int ksad_splash_hand_lt = 0x7f07018e;
    public static final int ksad_splash_hand_rb = 0x7f07018f;
    public static final int ksad_splash_hand_rt = 0x7f070190;
    public static final int ksad_splash_logo = 0x7f070191;
    public static final int ksad_splash_logo_bg = 0x7f070192;
    public static final int ksad_splash_mute = 0x7f070193;
    public static final int ksad_splash_mute_pressed = 0x7f070194;
    public static final int ksad_splash_side_bg = 0x7f070195;
    public static final int ksad_splash_sound_selector = 0x7f070196;
    public static final int ksad_splash_unmute = 0x7f070197;
    public static final int ksad_splash_unmute_pressed = 0x7f070198;
    public static final int ksad_splash_vplus_close = 0x7f070199;
    public static final int ksad_split_mini_video_close_btn = 0x7f07019a;
    public static final int ksad_star_checked = 0x7f07019b;
    public static final int ksad_star_half = 0x7f07019c;
    public static final int ksad_star_unchecked = 0x7f07019d;
    public static final int ksad_tips_card_bg = 0x7f07019e;
    public static final int ksad_toast_corner_bg = 0x7f07019f;
    public static final int ksad_toast_text = 0x7f0701a0;
    public static final int ksad_video_actionbar_app_progress = 0x7f0701a1;
    public static final int ksad_video_actionbar_cover_bg = 0x7f0701a2;
    public static final int ksad_video_actionbar_cover_normal = 0x7f0701a3;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f0701a4;
    public static final int ksad_video_actionbar_h5_bg = 0x7f0701a5;
    /**
     * The ksad_video_app_ names ending in 12, 16 and 20 hold 0x7f0701a6 to 0x7f0701a8. With
     * two-digit suffixes of equal length, text order and numeric order agree. A suffix with a
     * different number of digits could break that agreement, as the ttdp_emoji_ names show.
     */
    public static final int ksad_video_app_12_bg = 0x7f0701a6;
    public static final int ksad_video_app_16_bg = 0x7f0701a7;
    public static final int ksad_video_app_20_bg = 0x7f0701a8;
    public static final int ksad_video_btn_bg = 0x7f0701a9;
    public static final int ksad_video_closedialog_bg = 0x7f0701aa;
    public static final int ksad_video_install_bg = 0x7f0701ab;
    /**
     * The digits in ksad_video_play_165 and ksad_video_play_176 are part of the names and are
     * unrelated to their values, 0x7f0701ac (entry 428) and 0x7f0701ad (entry 429). Each value
     * comes only from the name's position in the sorted list.
     */
    public static final int ksad_video_play_165 = 0x7f0701ac;
    public static final int ksad_video_play_176 = 0x7f0701ad;
    public static final int ksad_video_player_back_btn = 0x7f0701ae;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0701af;
    public static final int ksad_video_player_fullscreen_btn = 0x7f0701b0;
    public static final int ksad_video_player_pause_btn = 0x7f0701b1;
    public static final int ksad_video_player_pause_center = 0x7f0701b2;
    public static final int ksad_video_player_play_btn = 0x7f0701b3;
    public static final int ksad_video_progress = 0x7f0701b4;
    public static final int ksad_video_progress_normal = 0x7f0701b5;
    public static final int ksad_video_reward_deep_task_icon = 0x7f0701b6;
    public static final int ksad_video_reward_icon = 0x7f0701b7;
    public static final int ksad_video_skip_icon = 0x7f0701b8;
    public static final int ksad_video_sound_close = 0x7f0701b9;
    public static final int ksad_video_sound_open = 0x7f0701ba;
    public static final int ksad_video_sound_selector = 0x7f0701bb;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0701bc;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0701bd;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0701be;
    public static final int ksad_web_reward_task_img = 0x7f0701bf;
    public static final int ksad_web_reward_task_text_bg = 0x7f0701c0;
    public static final int ksad_web_tip_bar_close_button = 0x7f0701c1;
    /**
     * layer_flash follows the last ksad_ name because 'l' follows 'k', and it takes 0x7f0701c2,
     * one above ksad_web_tip_bar_close_button at 0x7f0701c1. This shows that the count keeps
     * running across prefix boundaries rather than restarting for each group.
     */
    public static final int layer_flash = 0x7f0701c2;
    public static final int luck_tip_bg = 0x7f0701c3;
    /**
     * The seven material_ names hold 0x7f0701c4 to 0x7f0701ca. Their shared _black_24dp endings do
     * not affect order. The words before them decide it, for example calendar, clear and edit, in
     * that order.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0701c4;
    public static final int material_ic_clear_black_24dp = 0x7f0701c5;
    public static final int material_ic_edit_black_24dp = 0x7f0701c6;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701c7;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701c8;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701c9;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701ca;
    /**
     * mine_01 and mine_04 hold the consecutive values 0x7f0701cb and 0x7f0701cc. The gap between
     * 01 and 04 exists only in the names, so a field cannot be found by counting from the digit it
     * carries.
     */
    public static final int mine_01 = 0x7f0701cb;
    public static final int mine_04 = 0x7f0701cc;
    public static final int mine_bean_bg = 0x7f0701cd;
    public static final int mine_head_bg = 0x7f0701ce;
    /**
     * The nine mtrl_ names span 0x7f0701cf to 0x7f0701d7. mtrl_dialog_background and
     * mtrl_dropdown_arrow stay apart from the other mtrl_ic_ names because the comparison after
     * "mtrl_" reaches 'd' before 'i'.
     */
    public static final int mtrl_dialog_background = 0x7f0701cf;
    public static final int mtrl_dropdown_arrow = 0x7f0701d0;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0701d1;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0701d2;
    public static final int mtrl_ic_cancel = 0x7f0701d3;
    public static final int mtrl_ic_error = 0x7f0701d4;
    public static final int mtrl_popupmenu_background = 0x7f0701d5;
    public static final int mtrl_popupmenu_background_dark = 0x7f0701d6;
    public static final int mtrl_tabs_default_indicator = 0x7f0701d7;
    public static final int navigation_empty_icon = 0x7f0701d8;
    /**
     * new_gift_tip comes before newgift_bg because '_' (0x5f) is below 'g' (0x67). So the name
     * with an underscore takes 0x7f0701d9, and the four newgift_bg variants follow it at
     * 0x7f0701da to 0x7f0701dd.
     */
    public static final int new_gift_tip = 0x7f0701d9;
    public static final int newgift_bg = 0x7f0701da;
    public static final int newgift_bg2 = 0x7f0701db;
    public static final int newgift_bg3 = 0x7f0701dc;
    public static final int newgift_bg4 = 0x7f0701dd;
    public static final int newgift_gold_tip = 0x7f0701de;
    /**
     * The eleven notification_ names hold 0x7f0701df to 0x7f0701e9.
     * notify_panel_notification_icon_bg is not part of this run even though it contains the same
     * word, because its leading "notify" already differs from "notification" at the fifth letter.
     */
    public static final int notification_action_background = 0x7f0701df;
    public static final int notification_bg = 0x7f0701e0;
    public static final int notification_bg_low = 0x7f0701e1;
    public static final int notification_bg_low_normal = 0x7f0701e2;
    public static final int notification_bg_low_pressed = 0x7f0701e3;
    public static final int notification_bg_normal = 0x7f0701e4;
    public static final int notification_bg_normal_pressed = 0x7f0701e5;
    public static final int notification_icon_background = 0x7f0701e6;
    public static final int notification_template_icon_bg = 0x7f0701e7;
    public static final int notification_template_icon_low_bg = 0x7f0701e8;
    public static final int notification_tile_bg = 0x7f0701e9;
    public static final int notify_panel_notification_icon_bg = 0x7f0701ea;
    public static final int pop_recommend_bg = 0x7f0701eb;
    public static final int progress_bg = 0x7f0701ec;
    public static final int push_pure_close = 0x7f0701ed;
    /**
     * 21 selector_ names run from 0x7f0701ee to 0x7f070202. select_full_za, just before them,
     * sorts earlier because "select_" has an underscore where these names have 'o', and '_' (0x5f)
     * is below 'o' (0x6f).
     */
    public static final int select_full_za = 0x7f0701ee;
    public static final int selector_bean_quicken = 0x7f0701ef;
    public static final int selector_login = 0x7f0701f0;
    public static final int selector_nodate_load = 0x7f0701f1;
    public static final int selector_pop_collect = 0x7f0701f2;
    public static final int selector_pop_za = 0x7f0701f3;
    public static final int selector_power_audio = 0x7f0701f4;
    public static final int selector_power_camera = 0x7f0701f5;
    public static final int selector_power_photo = 0x7f0701f6;
    /**
     * selector_task_video1 to selector_task_video3 hold 0x7f0701f7 to 0x7f0701f9. With
     * single-digit suffixes, text order and numeric order agree. Adding one to an ID to reach the
     * next still depends on no other name sorting between them.
     */
    public static final int selector_task_video1 = 0x7f0701f7;
    public static final int selector_task_video2 = 0x7f0701f8;
    public static final int selector_task_video3 = 0x7f0701f9;
    public static final int selector_thumb_check = 0x7f0701fa;
    public static final int selector_track_check = 0x7f0701fb;
    public static final int selector_video = 0x7f0701fc;
    public static final int selector_video_detail = 0x7f0701fd;
    public static final int selector_video_detail_collection = 0x7f0701fe;
    public static final int selector_video_detail_za = 0x7f0701ff;
    public static final int selector_with_draw_bt = 0x7f070200;
    public static final int selector_withdraw = 0x7f070201;
    public static final int selector_withdraw_tab = 0x7f070202;
    /**
     * The 39 shape_ names run from 0x7f070203 to 0x7f070229. Letters and digits inside these names
     * are ordinary characters. They take part in sorting, which settles each value, but they carry
     * no numeric meaning for the code.
     */
    public static final int shape_anti = 0x7f070203;
    public static final int shape_btn = 0x7f070204;
    /**
     * shape_code2_2dp (0x7f070205) comes before shape_code_2dp (0x7f070206) because '2' (0x32) is
     * below '_' (0x5f). Names that look nearly alike can therefore swap places depending on a
     * single character.
     */
    public static final int shape_code2_2dp = 0x7f070205;
    public static final int shape_code_2dp = 0x7f070206;
    public static final int shape_gradientfcf8f0_f0e7f7_6dp = 0x7f070207;
    /**
     * The ff3c0d_ff7831 gradient names end in _18dp, _22dp and _4dp, in that order: the comparison
     * looks at '1', '2' and '4' first. So _4dp gets the highest of the three values, 0x7f07020a,
     * although its number is the smallest. The solidf5f5f5 pair further down shows the same
     * effect, with _16dp before _4dp.
     */
    public static final int shape_gradientff3c0d_ff7831_18dp = 0x7f070208;
    public static final int shape_gradientff3c0d_ff7831_22dp = 0x7f070209;
    public static final int shape_gradientff3c0d_ff7831_4dp = 0x7f07020a;
    public static final int shape_head_bg = 0x7f07020b;
    public static final int shape_like = 0x7f07020c;
    public static final int shape_popbase = 0x7f07020d;
    public static final int shape_solid000_6dp = 0x7f07020e;
    public static final int shape_solid000_8dp = 0x7f07020f;
    public static final int shape_solid000_top_12dp = 0x7f070210;
    public static final int shape_solid1bbb30_4dp = 0x7f070211;
    public static final int shape_solid4ec686_22dp = 0x7f070212;
    public static final int shape_solidd9ecfa_10dp = 0x7f070213;
    public static final int shape_solide62d00_4dp = 0x7f070214;
    public static final int shape_solidf5f5f5_16dp = 0x7f070215;
    public static final int shape_solidf5f5f5_4dp = 0x7f070216;
    public static final int shape_solidf6f6f6_10dp = 0x7f070217;
    public static final int shape_solidf6f6f6_8dp = 0x7f070218;
    public static final int shape_solidf7f7f7_4dp = 0x7f070219;
    public static final int shape_solidf9f9f8_4dp = 0x7f07021a;
    public static final int shape_solidfd3c1d_8dp = 0x7f07021b;
    public static final int shape_solidff3c0d_4dp = 0x7f07021c;
    public static final int shape_solidfff0be_10dp = 0x7f07021d;
    public static final int shape_solidfff_16dp = 0x7f07021e;
    public static final int shape_solidfff_31dp = 0x7f07021f;
    public static final int shape_solidfff_4dp = 0x7f070220;
    public static final int shape_solidfff_6dp = 0x7f070221;
    public static final int shape_solidfff_8dp = 0x7f070222;
    public static final int shape_solidfff_bottom_16dp = 0x7f070223;
    public static final int shape_solidfff_ff3c0d_18dp = 0x7f070224;
    public static final int shape_solidfff_ff3c0d_4dp = 0x7f070225;
    public static final int shape_solidfff_top_16dp = 0x7f070226;
    public static final int shape_task_finish = 0x7f070227;
    public static final int shape_video = 0x7f070228;
    public static final int shape_withdraw_tip = 0x7f070229;
    public static final int share_like_tip = 0x7f07022a;
    public static final int sign_bg_tip = 0x7f07022b;
    public static final int stat_sys_third_app_notify = 0x7f07022c;
    /**
     * task_button_ sorts after stat_sys_third_app_notify and before test_custom_background. After
     * the shared 't', the comparison reaches 'a' in task and 'e' in test. task_button_22 and
     * task_button_25 hold 0x7f07022d and 0x7f07022e.
     */
    public static final int task_button_22 = 0x7f07022d;
    public static final int task_button_25 = 0x7f07022e;
    public static final int test_custom_background = 0x7f07022f;
    public static final int tip = 0x7f070230;
    public static final int tooltip_frame_dark = 0x7f070231;
    public static final int tooltip_frame_light = 0x7f070232;
    public static final int transparent_selector = 0x7f070233;
    /**
     * tt_appdownloader_ comes before ttdownloader_ because the third character is '_' (0x5f) in
     * one and 'd' (0x64) in the other. The seven tt_appdownloader_ entries hold 0x7f070234 to
     * 0x7f07023a.
     */
    public static final int tt_appdownloader_action_bg = 0x7f070234;
    public static final int tt_appdownloader_action_new_bg = 0x7f070235;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070236;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f070237;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f070238;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070239;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f07023a;
    /**
     * The eleven ttdownloader_ names span 0x7f07023b to 0x7f070245. They come before every ttdp_
     * name because "ttdo" and "ttdp" first differ at 'o' versus 'p'.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f07023b;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f07023c;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f07023d;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f07023e;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f07023f;
    public static final int ttdownloader_bg_transparent = 0x7f070240;
    public static final int ttdownloader_bg_white_corner = 0x7f070241;
    public static final int ttdownloader_dash_line = 0x7f070242;
    public static final int ttdownloader_icon_back_arrow = 0x7f070243;
    public static final int ttdownloader_icon_download = 0x7f070244;
    public static final int ttdownloader_icon_yes = 0x7f070245;
    /**
     * The ttdp_ block is the second-largest run: 235 entries from 0x7f070246 to 0x7f070330, that
     * is, entries 582 to 816. Within it, names group by the word after ttdp_, so the background_,
     * draw_, news_ and shape_ names each form their own stretch.
     */
    public static final int ttdp_ad_close = 0x7f070246;
    public static final int ttdp_ad_logo = 0x7f070247;
    public static final int ttdp_ad_play = 0x7f070248;
    public static final int ttdp_arrow_circle_icon = 0x7f070249;
    public static final int ttdp_author_draw_mix_enter_icon = 0x7f07024a;
    public static final int ttdp_author_header_bg = 0x7f07024b;
    public static final int ttdp_author_like = 0x7f07024c;
    public static final int ttdp_avatar_live_pendant = 0x7f07024d;
    public static final int ttdp_back = 0x7f07024e;
    /**
     * ttdp_back1 (0x7f07024f) sits between ttdp_back and ttdp_back_author because '1' (0x31) is
     * below '_' (0x5f). A suffix digit can therefore split names that otherwise look like one
     * family.
     */
    public static final int ttdp_back1 = 0x7f07024f;
    public static final int ttdp_back_author = 0x7f070250;
    public static final int ttdp_back_author_pack = 0x7f070251;
    public static final int ttdp_backgraoud_drama_home = 0x7f070252;
    public static final int ttdp_background_author_draw_mix_item = 0x7f070253;
    public static final int ttdp_background_banner_title = 0x7f070254;
    public static final int ttdp_background_bubble = 0x7f070255;
    public static final int ttdp_background_comment_count = 0x7f070256;
    public static final int ttdp_background_comment_view = 0x7f070257;
    public static final int ttdp_background_cps_grid_card = 0x7f070258;
    public static final int ttdp_background_dialog_scrollbar = 0x7f070259;
    public static final int ttdp_background_drama_btn = 0x7f07025a;
    public static final int ttdp_background_drama_card = 0x7f07025b;
    public static final int ttdp_background_drama_leave_reward_btn = 0x7f07025c;
    public static final int ttdp_background_drama_reward_dialog = 0x7f07025d;
    public static final int ttdp_background_drama_show_reward_btn = 0x7f07025e;
    public static final int ttdp_background_drama_title = 0x7f07025f;
    public static final int ttdp_background_empty_card = 0x7f070260;
    public static final int ttdp_background_enter_live_btn = 0x7f070261;
    public static final int ttdp_background_enter_live_btn_inner = 0x7f070262;
    public static final int ttdp_background_expand_text = 0x7f070263;
    public static final int ttdp_background_grid_card = 0x7f070264;
    public static final int ttdp_background_linear_gradient_white = 0x7f070265;
    public static final int ttdp_background_news_item_close = 0x7f070266;
    public static final int ttdp_background_privacy_dialog = 0x7f070267;
    public static final int ttdp_background_push = 0x7f070268;
    public static final int ttdp_background_search = 0x7f070269;
    public static final int ttdp_background_search_word = 0x7f07026a;
    public static final int ttdp_background_shake_btn = 0x7f07026b;
    public static final int ttdp_background_survey_option = 0x7f07026c;
    public static final int ttdp_background_survey_option_checked = 0x7f07026d;
    public static final int ttdp_background_tab = 0x7f07026e;
    public static final int ttdp_banner_default_indicator = 0x7f07026f;
    public static final int ttdp_banner_select_indicator = 0x7f070270;
    public static final int ttdp_block_author = 0x7f070271;
    public static final int ttdp_block_icon_white = 0x7f070272;
    public static final int ttdp_browser_progress_style = 0x7f070273;
    public static final int ttdp_button_arrow_right = 0x7f070274;
    public static final int ttdp_close = 0x7f070275;
    public static final int ttdp_close1 = 0x7f070276;
    public static final int ttdp_close_black = 0x7f070277;
    public static final int ttdp_comment = 0x7f070278;
    public static final int ttdp_comment_icon = 0x7f070279;
    public static final int ttdp_comment_input_icon = 0x7f07027a;
    public static final int ttdp_default_follow_item_avatar = 0x7f07027b;
    public static final int ttdp_delete_comment_layout_bg = 0x7f07027c;
    public static final int ttdp_detail_video_ad_text_bg = 0x7f07027d;
    public static final int ttdp_dialog_close = 0x7f07027e;
    public static final int ttdp_dislike_arrow_down_popup = 0x7f07027f;
    public static final int ttdp_dislike_arrow_up_popup = 0x7f070280;
    public static final int ttdp_dislike_dialog_bg = 0x7f070281;
    public static final int ttdp_dislike_item_icon = 0x7f070282;
    public static final int ttdp_dislike_label_bg = 0x7f070283;
    public static final int ttdp_down = 0x7f070284;
    public static final int ttdp_drama_close = 0x7f070285;
    public static final int ttdp_drama_default_cover = 0x7f070286;
    public static final int ttdp_drama_grid_title = 0x7f070287;
    public static final int ttdp_drama_grip_icon = 0x7f070288;
    public static final int ttdp_drama_hot_icon = 0x7f070289;
    public static final int ttdp_drama_hot_title = 0x7f07028a;
    public static final int ttdp_drama_lock = 0x7f07028b;
    public static final int ttdp_draw_ad_coupon_bg = 0x7f07028c;
    public static final int ttdp_draw_ad_coupon_divider = 0x7f07028d;
    public static final int ttdp_draw_ad_coupon_rmb = 0x7f07028e;
    public static final int ttdp_draw_ad_permission_dialog_bg = 0x7f07028f;
    public static final int ttdp_draw_follow_succ = 0x7f070290;
    public static final int ttdp_draw_follow_succ_arrow = 0x7f070291;
    public static final int ttdp_draw_item_ringtone_title_bg = 0x7f070292;
    public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f070293;
    public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f070294;
    public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f070295;
    public static final int ttdp_draw_item_video_ad_btn_bg_dark = 0x7f070296;
    public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f070297;
    public static final int ttdp_draw_mix_dialog_bg = 0x7f070298;
    public static final int ttdp_draw_mix_enter_icon = 0x7f070299;
    public static final int ttdp_draw_mix_expand_icon = 0x7f07029a;
    public static final int ttdp_draw_mix_icon = 0x7f07029b;
    public static final int ttdp_draw_mix_inner_layout_bg = 0x7f07029c;
    public static final int ttdp_draw_progress = 0x7f07029d;
    public static final int ttdp_draw_progress_blue = 0x7f07029e;
    public static final int ttdp_draw_progress_drag = 0x7f07029f;
    public static final int ttdp_draw_progress_drag_blue = 0x7f0702a0;
    public static final int ttdp_draw_share_layout_bg = 0x7f0702a1;
    public static final int ttdp_draw_thumb_dragged = 0x7f0702a2;
    public static final int ttdp_draw_thumb_normal = 0x7f0702a3;
    public static final int ttdp_edit_cursor = 0x7f0702a4;
    /**
     * Here text order differs from numeric order: ttdp_emoji_106 comes first at 0x7f0702a5, ahead
     * of ttdp_emoji_28 at 0x7f0702a6, because '1' is below '2'. The remaining emoji names follow
     * as 52, 65 and 96, up to 0x7f0702a9.
     */
    public static final int ttdp_emoji_106 = 0x7f0702a5;
    public static final int ttdp_emoji_28 = 0x7f0702a6;
    public static final int ttdp_emoji_52 = 0x7f0702a7;
    public static final int ttdp_emoji_65 = 0x7f0702a8;
    public static final int ttdp_emoji_96 = 0x7f0702a9;
    public static final int ttdp_enter_live = 0x7f0702aa;
    public static final int ttdp_fav_invalid_layout_bg = 0x7f0702ab;
    public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f0702ac;
    public static final int ttdp_feed_survey_check = 0x7f0702ad;
    /**
     * ttdp_follow_no (0x7f0702ae) and ttdp_follow_yes (0x7f0702b1) are three apart, because the
     * two ttdp_follow_nodata_arrow names sort between them. Deriving one ID from the other by
     * fixed arithmetic would give one of the arrow drawables instead.
     */
    public static final int ttdp_follow_no = 0x7f0702ae;
    public static final int ttdp_follow_nodata_arrow1 = 0x7f0702af;
    public static final int ttdp_follow_nodata_arrow2 = 0x7f0702b0;
    public static final int ttdp_follow_yes = 0x7f0702b1;
    public static final int ttdp_gird_divider = 0x7f0702b2;
    public static final int ttdp_go_to_watch_video_background = 0x7f0702b3;
    public static final int ttdp_goto_watch_arrow_left = 0x7f0702b4;
    public static final int ttdp_goto_watch_arrow_right = 0x7f0702b5;
    public static final int ttdp_grid_dislike = 0x7f0702b6;
    public static final int ttdp_grid_item_bg = 0x7f0702b7;
    public static final int ttdp_guide_arrow = 0x7f0702b8;
    public static final int ttdp_guide_function_demo = 0x7f0702b9;
    public static final int ttdp_guide_hand = 0x7f0702ba;
    public static final int ttdp_head = 0x7f0702bb;
    public static final int ttdp_icon_drama = 0x7f0702bc;
    public static final int ttdp_icon_empty_drama_history = 0x7f0702bd;
    public static final int ttdp_icon_empty_favourite_video = 0x7f0702be;
    public static final int ttdp_icon_empty_follow_list = 0x7f0702bf;
    public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f0702c0;
    public static final int ttdp_icon_enter_live_room_btn = 0x7f0702c1;
    public static final int ttdp_icon_like = 0x7f0702c2;
    public static final int ttdp_icon_speaker_slash = 0x7f0702c3;
    public static final int ttdp_icon_speaker_wavetwo = 0x7f0702c4;
    public static final int ttdp_layer_bottom_progress = 0x7f0702c5;
    public static final int ttdp_left_quote = 0x7f0702c6;
    public static final int ttdp_like = 0x7f0702c7;
    public static final int ttdp_like_big = 0x7f0702c8;
    public static final int ttdp_like_finger = 0x7f0702c9;
    public static final int ttdp_like_gesture = 0x7f0702ca;
    public static final int ttdp_like_yes = 0x7f0702cb;
    /**
     * ttdp_link_anchor_1 to _3 hold 0x7f0702cc to 0x7f0702ce, each one above the last. The digit
     * in each name matches its order here only because all three suffixes are single digits.
     */
    public static final int ttdp_link_anchor_1 = 0x7f0702cc;
    public static final int ttdp_link_anchor_2 = 0x7f0702cd;
    public static final int ttdp_link_anchor_3 = 0x7f0702ce;
    public static final int ttdp_live_sale_tag = 0x7f0702cf;
    public static final int ttdp_loading_light = 0x7f0702d0;
    public static final int ttdp_logo_pangle = 0x7f0702d1;
    public static final int ttdp_menu_author = 0x7f0702d2;
    public static final int ttdp_menu_author_pack = 0x7f0702d3;
    public static final int ttdp_mix_like = 0x7f0702d4;
    public static final int ttdp_more = 0x7f0702d5;
    public static final int ttdp_more_left = 0x7f0702d6;
    public static final int ttdp_music_avatar_default = 0x7f0702d7;
    public static final int ttdp_music_bk = 0x7f0702d8;
    public static final int ttdp_music_note1 = 0x7f0702d9;
    public static final int ttdp_music_note2 = 0x7f0702da;
    public static final int ttdp_music_note3 = 0x7f0702db;
    public static final int ttdp_news_detail_ic_more = 0x7f0702dc;
    public static final int ttdp_news_detail_video_ic_more = 0x7f0702dd;
    public static final int ttdp_news_dislike = 0x7f0702de;
    public static final int ttdp_news_dislike_close_icon = 0x7f0702df;
    public static final int ttdp_news_error_image = 0x7f0702e0;
    public static final int ttdp_news_favor = 0x7f0702e1;
    public static final int ttdp_news_item_bg = 0x7f0702e2;
    public static final int ttdp_news_item_close = 0x7f0702e3;
    public static final int ttdp_news_item_close_pressed = 0x7f0702e4;
    public static final int ttdp_news_like = 0x7f0702e5;
    public static final int ttdp_news_list_video_play = 0x7f0702e6;
    public static final int ttdp_news_related_video_duration_bg = 0x7f0702e7;
    public static final int ttdp_news_share = 0x7f0702e8;
    public static final int ttdp_news_toast_bg = 0x7f0702e9;
    public static final int ttdp_news_unfavor = 0x7f0702ea;
    public static final int ttdp_news_unlike = 0x7f0702eb;
    public static final int ttdp_news_video_duration_bg = 0x7f0702ec;
    public static final int ttdp_news_video_pause = 0x7f0702ed;
    public static final int ttdp_news_video_play = 0x7f0702ee;
    public static final int ttdp_note = 0x7f0702ef;
    public static final int ttdp_play = 0x7f0702f0;
    public static final int ttdp_progress = 0x7f0702f1;
    public static final int ttdp_recent_icon = 0x7f0702f2;
    public static final int ttdp_refresh_icon = 0x7f0702f3;
    public static final int ttdp_report_btn_background_selector = 0x7f0702f4;
    public static final int ttdp_report_item_radio_btn = 0x7f0702f5;
    public static final int ttdp_report_link_guide_bg = 0x7f0702f6;
    public static final int ttdp_report_link_guide_icons = 0x7f0702f7;
    public static final int ttdp_report_radio = 0x7f0702f8;
    public static final int ttdp_report_radio_select = 0x7f0702f9;
    public static final int ttdp_right_quote = 0x7f0702fa;
    public static final int ttdp_ringtone = 0x7f0702fb;
    public static final int ttdp_ringtone_shop = 0x7f0702fc;
    public static final int ttdp_search = 0x7f0702fd;
    public static final int ttdp_search2 = 0x7f0702fe;
    public static final int ttdp_shape_author2_follow = 0x7f0702ff;
    public static final int ttdp_shape_author2_follow_yes = 0x7f070300;
    public static final int ttdp_shape_author2_item_bottom_bg = 0x7f070301;
    public static final int ttdp_shape_author2_item_video_bg = 0x7f070302;
    public static final int ttdp_shape_draw_bottom_bg = 0x7f070303;
    public static final int ttdp_shape_draw_box_tab_bg = 0x7f070304;
    public static final int ttdp_shape_draw_comment_bg = 0x7f070305;
    public static final int ttdp_shape_draw_error_btn = 0x7f070306;
    public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f070307;
    public static final int ttdp_shape_enter_live_room_btn = 0x7f070308;
    public static final int ttdp_shape_follow_nodata_btn1 = 0x7f070309;
    public static final int ttdp_shape_follow_nodata_btn2 = 0x7f07030a;
    public static final int ttdp_shape_guide_step = 0x7f07030b;
    public static final int ttdp_shape_item_follow_no = 0x7f07030c;
    public static final int ttdp_shape_item_follow_yes = 0x7f07030d;
    public static final int ttdp_shape_layer_bottom_bg = 0x7f07030e;
    public static final int ttdp_shape_layer_error_bg = 0x7f07030f;
    public static final int ttdp_shape_meiyou_bg = 0x7f070310;
    /**
     * Digit runs such as those in ttdp_shape_radius_2_solid_80161823 are ordinary name characters.
     * Sorting compares them character by character against neighbours like
     * ttdp_shape_radius_37_solid_33f, and the value 0x7f070311 follows only from the name's
     * position in the list.
     */
    public static final int ttdp_shape_radius_2_solid_80161823 = 0x7f070311;
    public static final int ttdp_shape_radius_37_solid_33f = 0x7f070312;
    public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f070313;
    public static final int ttdp_shape_radius_4_stroke_57f = 0x7f070314;
    public static final int ttdp_shape_ringtone_shop = 0x7f070315;
    public static final int ttdp_shape_shake_shake = 0x7f070316;
    public static final int ttdp_shape_toast = 0x7f070317;
    public static final int ttdp_shape_toast_draw = 0x7f070318;
    public static final int ttdp_shape_video_card_bottom_bg = 0x7f070319;
    public static final int ttdp_shape_white_line = 0x7f07031a;
    public static final int ttdp_share = 0x7f07031b;
    public static final int ttdp_share_copylink = 0x7f07031c;
    public static final int ttdp_share_dislike = 0x7f07031d;
    public static final int ttdp_share_mine = 0x7f07031e;
    public static final int ttdp_share_privacy_setting = 0x7f07031f;
    public static final int ttdp_share_report = 0x7f070320;
    public static final int ttdp_share_to_others = 0x7f070321;
    public static final int ttdp_speaker_selector = 0x7f070322;
    public static final int ttdp_swipe_shadow_bottom = 0x7f070323;
    public static final int ttdp_swipe_shadow_left = 0x7f070324;
    public static final int ttdp_swipe_shadow_right = 0x7f070325;
    public static final int ttdp_text_chain_hot = 0x7f070326;
    public static final int ttdp_user_avatar = 0x7f070327;
    public static final int ttdp_video_card_empty = 0x7f070328;
    public static final int ttdp_video_card_item_ad_bg = 0x7f070329;
    public static final int ttdp_video_fullscreen = 0x7f07032a;
    public static final int ttdp_video_fullscreen_no = 0x7f07032b;
    public static final int ttdp_video_progress = 0x7f07032c;
    public static final int ttdp_video_replay = 0x7f07032d;
    public static final int ttdp_watch_video_icon = 0x7f07032e;
    public static final int ttdp_white_back_icon = 0x7f07032f;
    public static final int ttdp_write_icon = 0x7f070330;
    /**
     * The 16 umeng_socialize_ names hold 0x7f070331 to 0x7f070340. They follow every ttdp_ name
     * because 'u' is above 't'. update_app_top_bg comes next, at 0x7f070341, because "um" and "up"
     * first differ at 'm' versus 'p'.
     */
    public static final int umeng_socialize_back_icon = 0x7f070331;
    public static final int umeng_socialize_btn_bg = 0x7f070332;
    public static final int umeng_socialize_copy = 0x7f070333;
    public static final int umeng_socialize_copyurl = 0x7f070334;
    public static final int umeng_socialize_delete = 0x7f070335;
    public static final int umeng_socialize_edit_bg = 0x7f070336;
    public static final int umeng_socialize_fav = 0x7f070337;
    public static final int umeng_socialize_menu_default = 0x7f070338;
    public static final int umeng_socialize_more = 0x7f070339;
    public static final int umeng_socialize_qq = 0x7f07033a;
    public static final int umeng_socialize_qzone = 0x7f07033b;
    public static final int umeng_socialize_share_music = 0x7f07033c;
    public static final int umeng_socialize_share_video = 0x7f07033d;
    public static final int umeng_socialize_share_web = 0x7f07033e;
    public static final int umeng_socialize_wechat = 0x7f07033f;
    public static final int umeng_socialize_wxcircle = 0x7f070340;
    public static final int update_app_top_bg = 0x7f070341;
    /**
     * The withdraw_ names end the list. withdraw_button_25 comes before withdraw_normal and
     * withdraw_select because 'b' is below 'n' and 's'. Together they hold 0x7f070342 to
     * 0x7f070344.
     */
    public static final int withdraw_button_25 = 0x7f070342;
    public static final int withdraw_normal = 0x7f070343;
    /**
     * withdraw_select holds the highest value, 0x7f070344, entry 836. Under the same one-per-name
     * pattern, a name sorting after it would take 0x7f070345. A name sorting earlier would instead
     * move every value after it up by one, and classes compiled against the old numbers would keep
     * the inlined old values.
     */
    public static final int withdraw_select = 0x7f070344;
}
