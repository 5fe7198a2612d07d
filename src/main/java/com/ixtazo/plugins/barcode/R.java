package com.ixtazo.plugins.barcode;

public final class R {
    private R() {}

    /** Wrapper for our drawables. */
    public static final class drawable {
        private drawable() {}

        public static final int close = 2131230849;
        public static final int flash_off = 2131230878;
        public static final int flash_on = 2131230879;
    }
}
