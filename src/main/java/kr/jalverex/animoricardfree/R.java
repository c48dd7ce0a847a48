package kr.jalverex.animoricardfree;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int anipop=0x7f020000;
        public static final int back=0x7f020001;
        public static final int backclk=0x7f020002;
        public static final int bgmoff=0x7f020003;
        public static final int bgmon=0x7f020004;
        public static final int board=0x7f020005;
        public static final int clear=0x7f020006;
        public static final int fail=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int info=0x7f020009;
        public static final int infoback=0x7f02000a;
        public static final int logo=0x7f02000b;
        public static final int play=0x7f02000c;
        public static final int play2=0x7f02000d;
        public static final int splash1=0x7f02000e;
        public static final int splash2=0x7f02000f;
        public static final int splash3=0x7f020010;
        public static final int splash4=0x7f020011;
        public static final int splash5=0x7f020012;
        public static final int spoff=0x7f020013;
        public static final int spon=0x7f020014;
        public static final int stage1=0x7f020015;
        public static final int stage1_1=0x7f020016;
        public static final int stage2=0x7f020017;
        public static final int stage2_1=0x7f020018;
        public static final int stage3=0x7f020019;
        public static final int stage3_1=0x7f02001a;
        public static final int stage3char1=0x7f02001b;
        public static final int stage3char1_1=0x7f02001c;
        public static final int stage3char2=0x7f02001d;
        public static final int stage3char2_1=0x7f02001e;
        public static final int stage3char3=0x7f02001f;
        public static final int stage3char3_1=0x7f020020;
        public static final int stage3char4=0x7f020021;
        public static final int stage3char4_1=0x7f020022;
        public static final int stage3char5=0x7f020023;
        public static final int stage3char5_1=0x7f020024;
        public static final int stage3map=0x7f020025;
        public static final int stage4=0x7f020026;
        public static final int stage4_1=0x7f020027;
        public static final int stage4card=0x7f020028;
        public static final int stage4map=0x7f020029;
        public static final int stage5=0x7f02002a;
        public static final int stage5_1=0x7f02002b;
        public static final int stage5card=0x7f02002c;
        public static final int stage5char1=0x7f02002d;
        public static final int stage5char2=0x7f02002e;
        public static final int stage5char3=0x7f02002f;
        public static final int stage5char4=0x7f020030;
        public static final int stage5char5=0x7f020031;
        public static final int stage5char6=0x7f020032;
        public static final int stage5map=0x7f020033;
        public static final int stage6=0x7f020034;
        public static final int stage6_1=0x7f020035;
        public static final int stage6card=0x7f020036;
        public static final int stage6char1=0x7f020037;
        public static final int stage6char2=0x7f020038;
        public static final int stage6char3=0x7f020039;
        public static final int stage6char4=0x7f02003a;
        public static final int stage6char5=0x7f02003b;
        public static final int stage6map=0x7f02003c;
        public static final int stagemap=0x7f02003d;
        public static final int titlemap=0x7f02003e;
        public static final int viboff=0x7f02003f;
        public static final int vibon=0x7f020040;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int bgm_main=0x7f040000;
        public static final int mapbgm=0x7f040001;
        public static final int stage1_3_5bgm=0x7f040002;
        public static final int stage1suc=0x7f040003;
        public static final int stage2_4bgm=0x7f040004;
        public static final int stage2clk=0x7f040005;
        public static final int stage2suc=0x7f040006;
        public static final int stage4suc=0x7f040007;
        public static final int stage5suc=0x7f040008;
        public static final int stage6bgm=0x7f040009;
        public static final int stage6suc=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
