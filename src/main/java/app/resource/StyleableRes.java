package app.resource;

/**
 * Each int[] here lists AttrRes values copied as literals in ascending order, and each offset
 * constant is a position in one of those arrays. For example,
 * ActionSheet[ActionSheet_cancelButtonTextColor] is ActionSheet[5], which is 2130837586, equal to
 * AttrRes.cancelButtonTextColor. Inserting or removing an attribute in the middle of an array
 * shifts every later offset, so the offsets, the literals and AttrRes must change together. The
 * ActionSheet array skips 2130837538 (actionSheetStyle) between 2130837537 and 2130837539, so
 * offset 2 there is actionSheetTextSize; actionSheetStyle lives at offset 0 of the separate
 * one-element ActionSheets array. The offsets are inlined into callers at compile time, but the
 * arrays are read at run time. The final modifier fixes only the array references: their elements
 * stay writable, and one write is seen by every reader of that array.
 */
public final class StyleableRes {

    /**
     * <p>This symbol is the offset where the {@link AttrRes#actionSheetStyle}
     * attribute's value can be found in the {@link #ActionSheets} array.
     */
    public static final int ActionSheets_actionSheetStyle = 0;
    /**
     * Attribute ids of the ActionSheets styleable.
     */
    public static final int[] ActionSheets = new int[]{2130837538};

    /**
     * <p>This symbol is the offset where the {@link AttrRes#actionSheetBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_actionSheetBackground = 0;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#actionSheetPadding}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_actionSheetPadding = 1;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#actionSheetTextSize}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_actionSheetTextSize = 2;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#cancelButtonBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_cancelButtonBackground = 3;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#cancelButtonMarginTop}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_cancelButtonMarginTop = 4;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#cancelButtonTextColor}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_cancelButtonTextColor = 5;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#destructiveButtonTextColor}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_destructiveButtonTextColor = 6;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonBottomBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonBottomBackground = 7;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonMiddleBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonMiddleBackground = 8;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonSingleBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonSingleBackground = 9;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonSpacing}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonSpacing = 10;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonTextColor}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonTextColor = 11;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonTitleBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonTitleBackground = 12;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#otherButtonTopBackground}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_otherButtonTopBackground = 13;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#titleButtonTextColor}
     * attribute's value can be found in the {@link #ActionSheet} array.
     */
    public static final int ActionSheet_titleButtonTextColor = 14;
    /**
     * Attribute ids of the ActionSheet styleable.
     */
    public static final int[] ActionSheet = new int[]{2130837536, 2130837537, 2130837539, 2130837584, 2130837585, 2130837586, 2130837620, 2130837781, 2130837782, 2130837783, 2130837784, 2130837785, 2130837786, 2130837787, 2130837923};

    /**
     * <p>This symbol is the offset where the {@link AttrRes#authPlay}
     * attribute's value can be found in the {@link #GIFVIEW} array.
     */
    public static final int GIFVIEW_authPlay = 0;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#gifSrc}
     * attribute's value can be found in the {@link #GIFVIEW} array.
     */
    public static final int GIFVIEW_gifSrc = 1;

    /**
     * <p>This symbol is the offset where the {@link AttrRes#playCount}
     * attribute's value can be found in the {@link #GIFVIEW} array.
     */
    public static final int GIFVIEW_playCount = 2;
    /**
     * Attribute ids of the GIFVIEW styleable.
     */
    public static final int[] GIFVIEW = new int[]{2130837554, 2130837670, 2130837799};
}
