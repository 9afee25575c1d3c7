/*
 * Holds one static array of attribute resource ids: three platform attributes, then nine app
 * attributes for fast scrolling, layout manager, reverse layout, span count and stack-from-end.
 */
package app.attr;

public abstract class AttrIds {
    /**
     * If passed to obtainStyledAttributes, each result index matches the position here, so index 0
     * is orientation and reordering shifts every lookup.
     */
    public static final int[] ATTR_IDS = new int[]{
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        com.lanronex.galleryx.R.attr.fastScrollEnabled,
        com.lanronex.galleryx.R.attr.fastScrollHorizontalThumbDrawable,
        com.lanronex.galleryx.R.attr.fastScrollHorizontalTrackDrawable,
        com.lanronex.galleryx.R.attr.fastScrollVerticalThumbDrawable,
        com.lanronex.galleryx.R.attr.fastScrollVerticalTrackDrawable,
        com.lanronex.galleryx.R.attr.layoutManager,
        com.lanronex.galleryx.R.attr.reverseLayout,
        com.lanronex.galleryx.R.attr.spanCount,
        com.lanronex.galleryx.R.attr.stackFromEnd
    };
}
