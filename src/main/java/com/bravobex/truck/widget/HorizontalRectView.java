/*
 * Computes the hole rectangle in onSizeChanged, then in onDraw paints four mask bands around it
 * and a white outline on it.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the landscape document camera: dims the preview outside a centred frame with the
 * proportions of an ID card / driving licence (85.6 x 54 mm) and outlines the frame, so the user
 * lines the document up inside it.
 */
public class HorizontalRectView extends View {
    private static final float FRAME_RATIO = 85.6f / 54f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public HorizontalRectView(Context context) {
        this(context, null);
    }

    public HorizontalRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(Color.parseColor("#99000000"));
        maskPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 3 dp, converted to pixels through the screen density.
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizing is height-first: 70% of the height, with the width taken from the card ratio and
        // capped at 80% of the view width. At 1920x1080 this gives 756 high by 1198 wide, which
        // fits, placed at left 361, top 162. At 1000x1080 the width of 1198 exceeds 800, so the
        // width becomes 800 and the height 504, placed at left 100, top 288.
        int frameH = (int) (h * 0.7f);
        int frameW = (int) (frameH * FRAME_RATIO);
        if (frameW > w * 0.8f) {
            frameW = (int) (w * 0.8f);
            frameH = (int) (frameW / FRAME_RATIO);
        }
        int left = (w - frameW) / 2;
        int top = (h - frameH) / 2;
        frame.set(left, top, left + frameW, top + frameH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The top and bottom bands span the full width and the side bands only the frame's height.
        // No area is painted twice, so the translucent mask stays evenly dark.
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        // The stroke is centred on the frame edges, so half of it lies over the mask.
        canvas.drawRect(frame, framePaint);
    }
}
