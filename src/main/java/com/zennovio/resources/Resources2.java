/*
 * Holds fixed integer resource identifiers for the attributes, colors, dimensions and styleable of
 * a picker wheel view, grouped by resource type in nested classes. Each value must match the
 * resource table packaged with the app, or a lookup resolves to the wrong resource or fails.
 */
package com.zennovio.resources;

public final class Resources2 {

    public static final class Attr {
        public static final int pickerview_customTextSize = 2131034117;
    }
    public static final class Color2 {
        public static final int bgColor_overlay = 2131099689;
        public static final int pickerview_bg_topbar = 2131099987;
        public static final int pickerview_timebtn_nor = 2131099988;
        public static final int pickerview_timebtn_pre = 2131099989;
        public static final int pickerview_topbar_title = 2131099990;
        public static final int pickerview_wheelview_textcolor_center = 2131099991;
        public static final int pickerview_wheelview_textcolor_divider = 2131099992;
        public static final int pickerview_wheelview_textcolor_out = 2131099993;
    }
    public static final class Dimen {
        public static final int pickerview_textsize = 2131165409;
        public static final int pickerview_topbar_btn_textsize = 2131165410;
        public static final int pickerview_topbar_height = 2131165411;
        public static final int pickerview_topbar_paddingleft = 2131165412;
        public static final int pickerview_topbar_paddingright = 2131165413;
        public static final int pickerview_topbar_title_textsize = 2131165414;
    }
    public static final class Styleable {
        /**
         * Attribute ids in the order used for obtainStyledAttributes; the index constants below
         * point into this array, e.g. wheelview_textColorOut = 3 selects the fourth entry,
         * 2130969117.
         */
        public static final int[] wheelview = {
                2130968733, 2130968782, 2130969115, 2130969117,
                2130969119
        };
        /**
         * Indices into the TypedArray returned for wheelview, 0 through 4 in array order;
         * reordering the array requires changing these to match.
         */
        public static final int wheelview_dividerColor = 0;
        public static final int wheelview_gravity = 1;
        public static final int wheelview_textColorCenter = 2;
        public static final int wheelview_textColorOut = 3;
        public static final int wheelview_textSize = 4;
    }
}
