// Stand-in for the AppLovin SDK's R: the row layout ids BaseListItem reads (the SDK's layouts are not shipped).
package com.applovin.sdk;

public final class R {
    public static final class layout {
        public static int list_section;
        public static int list_item_detail;
        public static int list_item_right_detail;
    }
}
