package com.syvinex.avatar.vlinder.doll.vlinderstory.resources;

public final class R {

    public static final class id {
        public static final int native_outer_view = 2131296663;
        public static final int tp_ad_choices_container = 2131296773;
        public static final int tp_layout_ad = 2131296780;
        public static final int tp_ll_ad_choices = 2131296784;
        public static final int tp_ll_nativebanner = 2131296785;
        public static final int tp_mopub_native_main_image = 2131296786;
        public static final int tp_native_ad_choice = 2131296787;
        public static final int tp_native_ad_sponsored_label = 2131296788;
        public static final int tp_native_cta_btn = 2131296789;
        public static final int tp_native_icon_image = 2131296790;
        public static final int tp_native_main_image = 2131296791;
        public static final int tp_native_star = 2131296792;
        public static final int tp_native_text = 2131296793;
        public static final int tp_native_title = 2131296794;
        public static final int tp_star_container = 2131296801;
        public static final int tp_star_score = 2131296802;

        private id() {
        }
    }

    public static final class layout {
        public static final int native_banner_ad_unit = 2131492972;
        public static final int tp_native_ad_list_item = 2131492995;
        public static final int tp_native_banner_ad_unit = 2131492996;

        private layout() {
        }
    }

    private R() {
    }
}
