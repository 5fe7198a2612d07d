package androidx.coordinatorlayout;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int keylines = 2130969198;

        public static final int layout_anchor = 2130969210;

        public static final int layout_anchorGravity = 2130969211;

        public static final int layout_behavior = 2130969212;

        public static final int layout_dodgeInsetEdges = 2130969261;

        public static final int layout_insetEdge = 2130969271;

        public static final int layout_keyline = 2130969272;

        public static final int statusBarBackground = 2130969611;

        public static final int coordinatorLayoutStyle = 2130968913;

        private attr() {
        }

    }

    public static final class id {

        public static final int bottom = 2131296355;

        public static final int end = 2131296448;

        public static final int left = 2131296518;

        public static final int none = 2131296602;

        public static final int right = 2131296655;

        public static final int start = 2131296713;

        public static final int top = 2131296761;

        private id() {
        }

    }

    public static final class style {

        public static final int Widget_Support_CoordinatorLayout = 2131887211;

        private style() {
        }

    }

    public static final class styleable {

        public static final int[] CoordinatorLayout = {
                2130969198, 2130969611
        };

        public static final int CoordinatorLayout_keylines = 0;

        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int[] CoordinatorLayout_Layout = {
                16842931, 2130969210, 2130969211, 2130969212,
                2130969261, 2130969271, 2130969272
        };

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

        public static final int CoordinatorLayout_Layout_layout_anchor = 1;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

        public static final int CoordinatorLayout_Layout_layout_behavior = 3;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        private styleable() {
        }

    }

}
