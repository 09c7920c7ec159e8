/*
 * Holds the integer identifier of each attribute resource, ascending in declaration order but with
 * gaps, such as actionSheetTextSize at 2130837539 followed by authPlay at 2130837554.
 */
package app.resource;

public final class AttrRes {

    /**
     * The arrays in StyleableRes repeat these numbers as literals rather than referring to the
     * constants, so a value changed here must be changed there as well. For example, index 14 of
     * ActionSheet holds 2130837923, which matches titleButtonTextColor.
     */
    public static final int actionSheetBackground = 2130837536;
    public static final int actionSheetPadding = 2130837537;
    public static final int actionSheetStyle = 2130837538;
    public static final int actionSheetTextSize = 2130837539;
    public static final int authPlay = 2130837554;
    public static final int cancelButtonBackground = 2130837584;
    public static final int cancelButtonMarginTop = 2130837585;
    public static final int cancelButtonTextColor = 2130837586;
    public static final int destructiveButtonTextColor = 2130837620;
    public static final int gifSrc = 2130837670;
    public static final int otherButtonBottomBackground = 2130837781;
    public static final int otherButtonMiddleBackground = 2130837782;
    public static final int otherButtonSingleBackground = 2130837783;
    public static final int otherButtonSpacing = 2130837784;
    public static final int otherButtonTextColor = 2130837785;
    public static final int otherButtonTitleBackground = 2130837786;
    public static final int otherButtonTopBackground = 2130837787;
    public static final int playCount = 2130837799;
    public static final int titleButtonTextColor = 2130837923;
}
