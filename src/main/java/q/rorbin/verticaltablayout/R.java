package q.rorbin.verticaltablayout;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int indicator_color = 2130968950;
        public static final int indicator_corners = 2130968951;
        public static final int indicator_gravity = 2130968952;
        public static final int indicator_width = 2130968953;
        public static final int tab_height = 2130969358;
        public static final int tab_margin = 2130969359;
        public static final int tab_mode = 2130969360;
    }

    public static final class color {
        private color() {}

        public static final int colorAccent = 2131099702;
        public static final int colorPrimary = 2131099703;
        public static final int colorPrimaryDark = 2131099704;
    }

    public static final class drawable {
        private drawable() {}

        public static final int man_01_none = 2131230990;
        public static final int man_01_pressed = 2131230991;
        public static final int man_02_none = 2131230992;
        public static final int man_02_pressed = 2131230993;
        public static final int man_03_none = 2131230994;
        public static final int man_03_pressed = 2131230995;
        public static final int man_04_none = 2131230996;
        public static final int man_04_pressed = 2131230997;
    }

    public static final class id {
        private id() {}

        public static final int fill = 2131296587;
        public static final int fixed = 2131296602;
        public static final int left = 2131296841;
        public static final int right = 2131297097;
        public static final int scrollable = 2131297256;
    }

    public static final class layout {
        private layout() {}

        public static final int item_qtabview = 2131493056;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755036;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] VerticalTabLayout = new int[]{2130968950, 2130968951, 2130968952, 2130968953,
                2130969358, 2130969359, 2130969360};
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
    }
}
