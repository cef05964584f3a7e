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

        private Styleable() {
        }
    }
}
