package app.row;

import android.graphics.Rect;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutInfo;

/**
 * Plans justified rows: each item keeps its aspect ratio, a row takes items until they fill the
 * width at rowHeight, and the full row is then scaled so that it fills the width exactly. The last,
 * unfilled row keeps rowHeight and starts at the left. Items are sizes (null marks a footer, which
 * the caller places).
 */
public final class RowPlanner {
    public final List items;
    public final float rowHeight;
    public final float spacing;
    public final float containerWidth;
    public final int footerHeight;

    public RowPlanner(List items, float rowHeight, float spacing, float containerWidth, int footerHeight) {
        this.items = items;
        this.rowHeight = rowHeight;
        this.spacing = spacing;
        this.containerWidth = containerWidth;
        this.footerHeight = footerHeight;
    }

    /** Lays out items start..end (both included) in rows below top; rows start at x = spacing. */
    public List<LayoutInfo> planRows(int start, float top, int end) {
        ArrayList<LayoutInfo> rows = new ArrayList<>();
        float available = containerWidth - spacing;
        float y = top + spacing;
        int rowStart = start;
        float naturalWidth = 0f;
        for (int i = start; i <= end; i++) {
            naturalWidth += widthAtRowHeight((Size) items.get(i));
            float gaps = spacing * (i - rowStart);
            if (naturalWidth + gaps >= available) {
                float scale = (available - gaps) / naturalWidth;
                y = placeRow(rows, rowStart, i, y, rowHeight * scale, scale) + spacing;
                rowStart = i + 1;
                naturalWidth = 0f;
            }
        }
        if (rowStart <= end) {
            placeRow(rows, rowStart, end, y, rowHeight, 1f);
        }
        return rows;
    }

    /** Places items from..to in one row at y; returns the row's bottom. */
    private float placeRow(List<LayoutInfo> rows, int from, int to, float y, float height, float scale) {
        float x = spacing;
        int top = Math.round(y);
        int bottom = Math.round(y + height);
        for (int i = from; i <= to; i++) {
            float width = widthAtRowHeight((Size) items.get(i)) * scale;
            int left = Math.round(x);
            // A filled row ends exactly at the container's edge despite rounding.
            int right = i == to && scale != 1f ? Math.round(containerWidth) : Math.round(x + width);
            Rect rect = new Rect(left, top, right, bottom);
            rows.add(new LayoutInfo(i == from, i == to, rect, new Size(rect.width(), rect.height())));
            x += width + spacing;
        }
        return y + height;
    }

    /** The width of an item at rowHeight; an item without a known size counts as square. */
    private float widthAtRowHeight(Size size) {
        if (size == null || size.getWidth() <= 0 || size.getHeight() <= 0) {
            return rowHeight;
        }
        return rowHeight * size.getWidth() / size.getHeight();
    }
}
