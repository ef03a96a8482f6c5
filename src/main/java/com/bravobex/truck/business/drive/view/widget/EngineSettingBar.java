/*
 * Draws a semicircular gauge: a fixed 180-degree track from nine o'clock over the top to three
 * o'clock, with a coloured progress arc painted over it. onMeasure forces the view to be square
 * and fits the arc rectangle inside it, leaving room for the stroke. DrawHavalSettingBar stores
 * the progress sweep in degrees and requests a redraw. setWheelColor changes the colour of the
 * progress arc.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravobex.truck.R;

public class EngineSettingBar extends View{

    private float mSweepAngle;//扇形角度
    private float mSweepAnglePer;//进度弧扫过的角度
    private Paint mColorWheelPaint;
    private float mColorWheelRadius;
    private RectF mColorWheelRectangle = new RectF();
    /**
     * Field initializers run after the superclass constructor, so getResources() is already
     * available here.
     */
    private int mWheelColor = getResources().getColor(R.color.white);
    private Paint mDefaultWheelPaint;

    public EngineSettingBar(Context context) {
        super(context);
        init(null, 0);
    }

    public EngineSettingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EngineSettingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density 3, 7 dp
     * gives 21.5, which becomes 21 px, and 2 dp gives 6 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private float circleStrokeWidth;
    private float pressExtraStrokeWidth;
    private PaintFlagsDrawFilter mFilter;

    /**
     * The draw filter adds anti-aliasing and bitmap filtering to every draw on the canvas it is
     * set on. The stroke widths computed here are also used by onMeasure to inset the arc
     * rectangle.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        mFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        circleStrokeWidth = dip2px(getContext(), 7);
        pressExtraStrokeWidth = dip2px(getContext(), 2);

        mColorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorWheelPaint.setColor(mWheelColor);
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mColorWheelPaint.setFilterBitmap(true);
        mColorWheelPaint.setStrokeWidth(circleStrokeWidth);

        mDefaultWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultWheelPaint.setColor(Color.rgb(170, 91, 14));
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setFilterBitmap(true);
        mDefaultWheelPaint.setStrokeWidth(circleStrokeWidth);

        mSweepAngle = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mFilter);
        mColorWheelPaint.setAntiAlias(true);
        mDefaultWheelPaint.setAntiAlias(true);
        // Zero degrees is three o'clock and angles increase clockwise, so -180 with a 180-degree
        // sweep traces the upper half. The track is drawn first so the progress arc paints over
        // it.
        float startAngle = -180;
        float maxAngle = 180;
        canvas.drawArc(mColorWheelRectangle, startAngle, maxAngle, false, mDefaultWheelPaint);
        canvas.drawArc(mColorWheelRectangle, startAngle, mSweepAnglePer, false, mColorWheelPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A plain View has no children to dispatch, so this only sets the draw filter.
        canvas.setDrawFilter(mFilter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);

        // Both dimensions are set to the smaller measured side, which keeps the arc circular.
        int min = Math.min(width, height);

        setMeasuredDimension(min, min);
        // mColorWheelRadius is used as the far edge of the rectangle, not as a radius. For
        // example, with min 300 at density 3 the inset is 27, so the rectangle spans 27 to 273,
        // and the 21 px stroke stays inside the view.
        mColorWheelRadius = min - circleStrokeWidth - pressExtraStrokeWidth;
        mColorWheelRectangle.set(circleStrokeWidth + pressExtraStrokeWidth,
                circleStrokeWidth + pressExtraStrokeWidth, mColorWheelRadius,
                mColorWheelRadius);
    }

    /**
     * 绘制进度弧
     * @param percent 进度弧扫过的角度
     */
    public void DrawHavalSettingBar(float percent){
        // The value is a sweep in degrees, not a fraction: 180 fills the track, and 90 reaches
        // twelve o'clock.
        mSweepAnglePer = percent;
        invalidate();
    }

    public void setSweepAngle(float sweepAngle){
        mSweepAngle = sweepAngle;
    }

    /**
     * No redraw is requested here, so the new colour appears at the next draw.
     */
    public void setWheelColor(int color) {
        mColorWheelPaint.setColor(color);
    }
}
