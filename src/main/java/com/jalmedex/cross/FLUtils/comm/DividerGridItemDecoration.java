/*
 * Reads the theme's list divider once and reserves its intrinsic width and height beside each cell
 * in getItemOffsets. onDraw then paints it below and to the right of each visible child. When the
 * theme gives no drawable, no space is reserved and nothing is drawn. Row and column come from the
 * adapter position and the span count, so cells must fill spans in position order.
 */
package com.jalmedex.cross.FLUtils.comm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Grid dividers drawn with the theme's android:listDivider drawable: one line under each item
 * and one on its right, except under the last row and right of the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One attribute, so the divider is at index 0 of the styled array.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        // The TypedArray is recycled as soon as the drawable is read and must not be used after
        // that.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        // Drawn in onDraw, beneath the items, so the lines show only in the gaps the offsets
        // leave.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * Any other layout manager counts as one span, so every item is treated as the last column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    // 每项底部的横线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The line is extended by the divider width so it also covers the corner where it
            // meets the vertical line.
            final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    // 每项右侧的竖线
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical line starts at the item's right edge plus margin, inside the space that
            // getItemOffsets reserved.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        // A view without an adapter position gives -1 here, and (-1 + 1) % spanCount is 0, so it
        // is treated as the last column.
        int itemPosition = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 3 spans, positions 2, 5 and 8 are last in their rows.
        boolean lastColumn = (itemPosition + 1) % spanCount == 0;
        // Example: 7 items over 3 spans leave a remainder of 1, so the last row starts at 6. With
        // 6 items the remainder is 0, so it starts at 6 - 3 = 3.
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        boolean lastRow = itemPosition >= lastRowStart;
        int right = lastColumn ? 0 : mDivider.getIntrinsicWidth();
        int bottom = lastRow ? 0 : mDivider.getIntrinsicHeight();
        outRect.set(0, 0, right, bottom);
    }
}
