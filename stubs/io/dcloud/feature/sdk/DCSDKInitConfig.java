/*
 * Gathers engine start-up settings through a chained builder; build returns the builder's single
 * config object, so setter calls made after build still change it.
 */
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DCloud uni-MP SDK: the engine's start-up settings.
 */
public class DCSDKInitConfig {
    public boolean capsule;
    public boolean enableBackground;
    public String menuFontSize;
    public String menuFontColor;
    public String menuFontWeight;
    public List<MenuActionSheetItem> menuItems = new ArrayList<>();

    @Override
    public String toString() {
        return "capsule=" + capsule + ", background=" + enableBackground + ", menu=" + menuItems
                + " (" + menuFontSize + " " + menuFontColor + " " + menuFontWeight + ")";
    }

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            config.menuFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            config.menuFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            config.menuFontWeight = weight;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            config.enableBackground = enable;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuItems = new ArrayList<>(items);
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
