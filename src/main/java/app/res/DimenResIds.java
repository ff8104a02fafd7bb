/*
 * Maps each dimension resource name to a fixed int identifier, held in public static final fields
 * that callers read directly without creating an instance. Most fields have a constant
 * initializer, which makes them compile-time constants that javac copies into any class that reads
 * them. Twelve fields are blank finals filled in by the static block at the end, so their values
 * are read at run time after this class is initialized. Read in field order with the static
 * block's values put back in place, the identifiers rise steadily, with jumps between groups.
 */
package app.res;

/**
 * Resource identifiers for the DIMEN resources.
 */
public final class DimenResIds {
    /**
     * Constant expression: a class that reads this field gets 2131165244 built into its own code,
     * so a new value here only takes effect in other classes once they are recompiled as well.
     */
    public static final int abc_action_bar_content_inset_material = 2131165244;
    public static final int abc_action_bar_content_inset_with_nav = 2131165245;
    public static final int abc_action_bar_default_height_material = 2131165246;
    public static final int abc_action_bar_default_padding_end_material = 2131165247;
    public static final int abc_action_bar_default_padding_start_material = 2131165248;
    public static final int abc_action_bar_elevation_material = 2131165249;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165250;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165251;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165252;
    /**
     * Blank final with no initializer, so Java requires the static block to assign it exactly
     * once. There it gets 2131165253, which fills the step between 2131165252 above and 2131165255
     * below. Because it is not a constant expression, it cannot serve as a switch case label or
     * annotation value elsewhere. Reading it from another class first runs this class's
     * initialization.
     */
    public static final int abc_action_bar_stacked_max_height;
    /**
     * Like the field above, this is assigned in the static block, where it receives 2131165254.
     */
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165255;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165256;
    public static final int abc_action_button_min_height_material = 2131165257;
    public static final int abc_action_button_min_width_material = 2131165258;
    public static final int abc_action_button_min_width_overflow_material = 2131165259;
    public static final int abc_alert_dialog_button_bar_height = 2131165260;
    public static final int abc_alert_dialog_button_dimen = 2131165261;
    public static final int abc_button_inset_horizontal_material = 2131165262;
    public static final int abc_button_inset_vertical_material = 2131165263;
    public static final int abc_button_padding_horizontal_material = 2131165264;
    public static final int abc_button_padding_vertical_material = 2131165265;
    /**
     * Two more blank finals; the static block gives them 2131165266 and 2131165267, between
     * 2131165265 and 2131165268 here.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165268;
    public static final int abc_control_inset_material = 2131165269;
    public static final int abc_control_padding_material = 2131165270;
    public static final int abc_dialog_corner_radius_material = 2131165271;
    public static final int abc_dialog_fixed_height_major = 2131165272;
    public static final int abc_dialog_fixed_height_minor = 2131165273;
    public static final int abc_dialog_fixed_width_major = 2131165274;
    public static final int abc_dialog_fixed_width_minor = 2131165275;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165276;
    public static final int abc_dialog_list_padding_top_no_title = 2131165277;
    public static final int abc_dialog_min_width_major = 2131165278;
    public static final int abc_dialog_min_width_minor = 2131165279;
    public static final int abc_dialog_padding_material = 2131165280;
    public static final int abc_dialog_padding_top_material = 2131165281;
    public static final int abc_dialog_title_divider_material = 2131165282;
    public static final int abc_disabled_alpha_material_dark = 2131165283;
    public static final int abc_disabled_alpha_material_light = 2131165284;
    /**
     * Blank finals again, set to 2131165285 and 2131165286 by the static block, so they stay
     * run-time values like the other fields without initializers.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165287;
    public static final int abc_edit_text_inset_bottom_material = 2131165288;
    public static final int abc_edit_text_inset_horizontal_material = 2131165289;
    public static final int abc_edit_text_inset_top_material = 2131165290;
    public static final int abc_floating_window_z = 2131165291;
    public static final int abc_list_item_height_large_material = 2131165292;
    public static final int abc_list_item_height_material = 2131165293;
    public static final int abc_list_item_height_small_material = 2131165294;
    public static final int abc_list_item_padding_horizontal_material = 2131165295;
    public static final int abc_panel_menu_list_width = 2131165296;
    public static final int abc_progress_bar_height_material = 2131165297;
    /**
     * These two are set later in the static block to 2131165298 and 2131165299, continuing from
     * 2131165297 above.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165300;
    public static final int abc_seekbar_track_progress_height_material = 2131165301;
    public static final int abc_select_dialog_padding_start_material = 2131165302;
    public static final int abc_switch_padding = 2131165303;
    public static final int abc_text_size_body_1_material = 2131165304;
    public static final int abc_text_size_body_2_material = 2131165305;
    public static final int abc_text_size_button_material = 2131165306;
    public static final int abc_text_size_caption_material = 2131165307;
    public static final int abc_text_size_display_1_material = 2131165308;
    public static final int abc_text_size_display_2_material = 2131165309;
    public static final int abc_text_size_display_3_material = 2131165310;
    public static final int abc_text_size_display_4_material = 2131165311;
    public static final int abc_text_size_headline_material = 2131165312;
    public static final int abc_text_size_large_material = 2131165313;
    public static final int abc_text_size_medium_material = 2131165314;
    public static final int abc_text_size_menu_header_material = 2131165315;
    public static final int abc_text_size_menu_material = 2131165316;
    public static final int abc_text_size_small_material = 2131165317;
    public static final int abc_text_size_subhead_material = 2131165318;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165319;
    public static final int abc_text_size_title_material = 2131165320;
    public static final int abc_text_size_title_material_toolbar = 2131165321;
    /**
     * The sequence jumps here from 2131165321 to 2131165330. Neighbouring fields therefore need
     * not hold consecutive values, and code must not compute one identifier from another by adding
     * an offset.
     */
    public static final int compat_button_inset_horizontal_material = 2131165330;
    public static final int compat_button_inset_vertical_material = 2131165331;
    public static final int compat_button_padding_horizontal_material = 2131165332;
    public static final int compat_button_padding_vertical_material = 2131165333;
    public static final int compat_control_corner_material = 2131165334;
    public static final int compat_notification_large_icon_max_height = 2131165335;
    public static final int compat_notification_large_icon_max_width = 2131165336;
    /**
     * Another jump, from 2131165336 to 2131165383; each group below keeps consecutive values only
     * within itself.
     */
    public static final int disabled_alpha_material_dark = 2131165383;
    public static final int disabled_alpha_material_light = 2131165384;
    public static final int highlight_alpha_material_colored = 2131165398;
    public static final int highlight_alpha_material_dark = 2131165399;
    public static final int highlight_alpha_material_light = 2131165400;
    public static final int hint_alpha_material_dark = 2131165401;
    public static final int hint_alpha_material_light = 2131165402;
    public static final int hint_pressed_alpha_material_dark = 2131165403;
    public static final int hint_pressed_alpha_material_light = 2131165404;
    /**
     * Identifiers in this group run without a break from 2131165462 to 2131165476.
     */
    public static final int notification_action_icon_size = 2131165462;
    public static final int notification_action_text_size = 2131165463;
    public static final int notification_big_circle_margin = 2131165464;
    public static final int notification_content_margin_start = 2131165465;
    public static final int notification_large_icon_height = 2131165466;
    public static final int notification_large_icon_width = 2131165467;
    public static final int notification_main_column_padding_top = 2131165468;
    public static final int notification_media_narrow_margin = 2131165469;
    public static final int notification_right_icon_size = 2131165470;
    public static final int notification_right_side_padding_top = 2131165471;
    public static final int notification_small_icon_background_padding = 2131165472;
    public static final int notification_small_icon_size_as_large = 2131165473;
    public static final int notification_subtext_size = 2131165474;
    public static final int notification_top_pad = 2131165475;
    public static final int notification_top_pad_large_text = 2131165476;
    public static final int tooltip_corner_radius = 2131165483;
    public static final int tooltip_horizontal_padding = 2131165484;
    public static final int tooltip_margin = 2131165485;
    /**
     * Blank finals assigned 2131165486 and 2131165487 in the static block, so 2131165488 two lines
     * down keeps the rising order.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131165488;
    /**
     * The last two blank finals; the static block sets them to 2131165489 and 2131165490, the
     * highest values in this class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once when the class is initialized, before any of the blank finals can be read.
        // Each assignment here must stay the only one for its field, and none may be removed.
        // Every blank static final must be definitely assigned exactly once by the end of static
        // initialization, or compilation fails.
        abc_action_bar_stacked_max_height = 2131165253;
        abc_action_bar_stacked_tab_max_width = 2131165254;
        abc_cascading_menus_min_smallest_width = 2131165266;
        abc_config_prefDialogWidth = 2131165267;
        abc_dropdownitem_icon_width = 2131165285;
        abc_dropdownitem_text_padding_left = 2131165286;
        abc_search_view_preferred_height = 2131165298;
        abc_search_view_preferred_width = 2131165299;
        tooltip_precise_anchor_extra_offset = 2131165486;
        tooltip_precise_anchor_threshold = 2131165487;
        tooltip_y_offset_non_touch = 2131165489;
        tooltip_y_offset_touch = 2131165490;
    }
}
