/*
 * Holds integer identifiers for dimension resources as public static final constants, one per
 * named dimension, so code can refer to a dimension by field name instead of a bare number. No
 * field is computed or mutable, and every value shown is distinct.
 */
package app.resources;

/**
 * Dimens reproduces Android resource identifier references of form R.dimen.[dimen-name].
 */
public final class Dimens {

    /**
     * Being a compile-time constant, this value is copied into each class that reads it, so
     * changing it means recompiling those classes too.
     */
    public static final int compat_button_inset_horizontal_material = 2131165297;

    public static final int compat_button_inset_vertical_material = 2131165298;

    public static final int compat_button_padding_horizontal_material = 2131165299;

    public static final int compat_button_padding_vertical_material = 2131165300;

    public static final int compat_control_corner_material = 2131165301;

    public static final int compat_notification_large_icon_max_height = 2131165302;

    public static final int compat_notification_large_icon_max_width = 2131165303;

    /**
     * The fastscroll group starts at its own numbers rather than right after the compat group, and
     * values run consecutively within each group in name order.
     */
    public static final int fastscroll_default_thickness = 2131165359;

    public static final int fastscroll_margin = 2131165360;

    public static final int fastscroll_minimum_range = 2131165361;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165377;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165378;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165379;

    /**
     * The fifteen notification constants take consecutive values from here to the last field, in
     * the same order as their names.
     */
    public static final int notification_action_icon_size = 2131165448;

    public static final int notification_action_text_size = 2131165449;

    public static final int notification_big_circle_margin = 2131165450;

    public static final int notification_content_margin_start = 2131165451;

    public static final int notification_large_icon_height = 2131165452;

    public static final int notification_large_icon_width = 2131165453;

    public static final int notification_main_column_padding_top = 2131165454;

    public static final int notification_media_narrow_margin = 2131165455;

    public static final int notification_right_icon_size = 2131165456;

    public static final int notification_right_side_padding_top = 2131165457;

    public static final int notification_small_icon_background_padding = 2131165458;

    public static final int notification_small_icon_size_as_large = 2131165459;

    public static final int notification_subtext_size = 2131165460;

    public static final int notification_top_pad = 2131165461;

    public static final int notification_top_pad_large_text = 2131165462;
}
