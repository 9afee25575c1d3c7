/*
 * Immutable value describing one laid-out cell: its rectangle, whether it touches the left and
 * right ends of its row, and an optional thumbnail size. The size field is derived from rect.
 * Equality and hashing cover every other field, so two instances with equal rects and flags
 * compare equal.
 */
package app.layout;

import android.graphics.Rect;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutInfo {
    public final boolean isLeftMost;
    public final boolean isRightMost;
    public final Rect rect;
    public final Size thumbSize;
    public final Size size;

    public LayoutInfo(boolean isLeftMost, boolean isRightMost, Rect rect, Size thumbSize) {
        this.isLeftMost = isLeftMost;
        this.isRightMost = isRightMost;
        this.rect = rect;
        this.thumbSize = thumbSize;
        // rect must be non-null; a rect of (10, 20, 110, 70) gives a 100 by 50 size.
        this.size = new Size(rect.right - rect.left, rect.bottom - rect.top);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutInfo)) return false;
        LayoutInfo layoutInfo = (LayoutInfo) other;
        if (this.isLeftMost != layoutInfo.isLeftMost) return false;
        if (this.isRightMost != layoutInfo.isRightMost) return false;
        if (!Intrinsics.areEqual(this.rect, layoutInfo.rect)) return false;
        return Intrinsics.areEqual(this.thumbSize, layoutInfo.thumbSize);
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(this.isLeftMost);
        hash = (hash * 31) + Boolean.hashCode(this.isRightMost);
        hash = (hash * 31) + this.rect.hashCode();
        // thumbSize may be null, as for footer entries, and then contributes 0.
        Size size = this.thumbSize;
        return (hash * 31) + (size == null ? 0 : size.hashCode());
    }

    @Override
    public String toString() {
        return "LayoutInfo(isLeftMost=" + this.isLeftMost + ", isRightMost=" + this.isRightMost + ", rect=" + this.rect + ", thumbSize=" + this.thumbSize + ')';
    }
}
