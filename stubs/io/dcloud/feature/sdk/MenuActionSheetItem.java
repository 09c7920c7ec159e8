package io.dcloud.feature.sdk;

/**
 * Stand-in for the DCloud uni-MP SDK: one item of the mini-program capsule menu.
 */
public class MenuActionSheetItem {
    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public String toString() {
        return title + "(" + id + ")";
    }
}
