package com.norraren.huionenew;

/**
 * Resource tables that the app's custom views read their layout attributes from; each entry
 * points at the matching generated R value.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {
        /** The attributes of VirtualKeyboardView; index 0 is shuffle. */
        public static final int[] VirtualKeyboardView = R.styleable.VirtualKeyboardView;

        /** The attributes of SelectButton and RechargeModeButton: 0 icon, 1 name, 2 remark, 3 underline. */
        public static final int[] SelectButton = R.styleable.a_SelectButton;

        /** The attributes of ImageViewPlus: 0 cornerRadius, 1 shape. */
        public static final int[] ImageViewPlus = R.styleable.a_ImageViewPlus;

        private Styleable() {
        }
    }
}
