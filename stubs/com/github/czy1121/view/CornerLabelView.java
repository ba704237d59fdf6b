// Stand-in for CornerLabelView (com.github.czy1121, not served by any registry): a filled triangle in one corner of the view with a line of text along its diagonal; android:gravity picks the corner (default top|left), android:textSize/textColor/text/fillColor set the look.
package com.github.czy1121.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class CornerLabelView extends View {

    // sorted by id, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.gravity, android.R.attr.text, android.R.attr.fillColor};

    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mRight;
    private boolean mBottom;
    private String mText1 = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mText.setTextSize(a.getDimension(0, 12 * getResources().getDisplayMetrics().scaledDensity));
        mText.setColor(a.getColor(1, Color.WHITE));
        int gravity = a.getInt(2, Gravity.TOP | Gravity.LEFT);
        CharSequence text = a.getText(3);
        mFill.setColor(a.getColor(4, Color.RED));
        a.recycle();
        mRight = (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        mBottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        if (text != null) mText1 = text.toString();
        mText.setTextAlign(Paint.Align.CENTER);
    }

    public void setText1(String text) {
        mText1 = text == null ? "" : text;
        invalidate();
    }

    public void setFillColor(int color) {
        mFill.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float cx = mRight ? w : 0, cy = mBottom ? h : 0;
        mPath.reset();
        mPath.moveTo(cx, cy);
        mPath.lineTo(w - cx, cy);
        mPath.lineTo(cx, h - cy);
        mPath.close();
        canvas.drawPath(mPath, mFill);
        // text centre on the corner's bisector, turned to run along the diagonal
        float tx = cx + (mRight ? -1 : 1) * w * 0.3f, ty = cy + (mBottom ? -1 : 1) * h * 0.3f;
        canvas.save();
        canvas.rotate(mRight == mBottom ? -45 : 45, tx, ty);
        canvas.drawText(mText1, tx, ty - (mText.ascent() + mText.descent()) / 2, mText);
        canvas.restore();
    }
}
