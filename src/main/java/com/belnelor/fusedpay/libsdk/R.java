package com.belnelor.fusedpay.libsdk;

public final class R {
    private R() {}

    public static final class layout {
        public static final int activity_common_pay = 0x7f0b001c;
        public static final int activity_union_pay = 0x7f0b001f;

        private layout() {}
    }

    public static final class style {
        public static final int UPPay = 0x7f0e011a;

        private style() {}
    }

    public static final class string {
        public static final int bill99_app_name = 0x7f0d0022;

        private string() {}
    }

    public static final class color {
        public static final int transparent = 0x7f050066;

        private color() {}
    }
}
