package com.brilalix.droidsecretcodes;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int appicon=0x7f020001;
        public static final int backgrd=0x7f020002;
        public static final int banner2=0x7f020003;
        public static final int bluetooth=0x7f020004;
        public static final int bluetoothcodebanner=0x7f020005;
        public static final int disclaimer=0x7f020006;
        public static final int experiment=0x7f020007;
        public static final int factorytestbanner=0x7f020008;
        public static final int formatandresetbanner=0x7f020009;
        public static final int generalcodebanner=0x7f02000a;
        public static final int generalcodes=0x7f02000b;
        public static final int gps=0x7f02000c;
        public static final int gpscodesbanner=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int misc=0x7f02000f;
        public static final int misccodesbanner=0x7f020010;
        public static final int oem=0x7f020011;
        public static final int oemservicebanner=0x7f020012;
        public static final int reset=0x7f020013;
        public static final int unlock=0x7f020014;
        public static final int warn=0x7f020015;
        public static final int wlan=0x7f020016;
        public static final int wlancodesbanner=0x7f020017;
    }
    public static final class id {
        public static final int aboutid=0x7f060019;
        public static final int abouttextid=0x7f06000a;
        public static final int checkBox1=0x7f060013;
        public static final int confpuktext=0x7f060010;
        public static final int disclaimerid=0x7f060017;
        public static final int icon_image=0x7f060011;
        public static final int icon_text=0x7f060012;
        public static final int imageView1=0x7f06000d;
        public static final int linearLayout1=0x7f060001;
        public static final int maingridid=0x7f060014;
        public static final int pukcode=0x7f06000e;
        public static final int puktext=0x7f06000f;
        public static final int scrollView1=0x7f060000;
        public static final int tableLayout1=0x7f060002;
        public static final int tableRow1=0x7f060009;
        public static final int tableRow2=0x7f06000b;
        public static final int tableRow3=0x7f060003;
        public static final int tableRow4=0x7f060005;
        public static final int tableRow5=0x7f060007;
        public static final int text1=0x7f060015;
        public static final int text2=0x7f060016;
        public static final int textView1=0x7f060004;
        public static final int textView2=0x7f060006;
        public static final int textView3=0x7f060008;
        public static final int unlockpukid=0x7f060018;
        public static final int urllinkid=0x7f06000c;
    }
    public static final class layout {
        public static final int aboutlayout=0x7f030000;
        public static final int bluetoothcodelayout=0x7f030001;
        public static final int changepuklayout=0x7f030002;
        public static final int disclaimerlayout=0x7f030003;
        public static final int factorytestlayout=0x7f030004;
        public static final int formatresetlayout=0x7f030005;
        public static final int generalcodelayout=0x7f030006;
        public static final int gpscodelayout=0x7f030007;
        public static final int gridlabel=0x7f030008;
        public static final int initialmessagelayout=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int misccodelayout=0x7f03000b;
        public static final int multilinelistviewparams=0x7f03000c;
        public static final int oemhacklayout=0x7f03000d;
        public static final int wlancodelayout=0x7f03000e;
    }
    public static final class menu {
        public static final int menu=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
