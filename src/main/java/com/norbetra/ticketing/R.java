package com.norbetra.ticketing;

public final class R {
    private R() {
    }

    public static final class color {
        public static int accent = 2130837504;
        public static int icon_bg = 2130837520;
        public static int surface = 2130837523;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_stat_ticket = 2130968603;
        public static int tk_mark = 2130968617;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_fg = 2131230721;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131361795;

        private string() {
        }
    }

    public static final class style {
        public static int Ticketing = 2131427337;

        private style() {
        }
    }

    public static final class xml {
        public static int files = 2131558400;
        public static int no_backup = 2131558401;

        private xml() {
        }
    }
}
