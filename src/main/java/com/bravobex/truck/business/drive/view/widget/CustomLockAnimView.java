/*
 * Draws a ring arc that grows clockwise from twelve o'clock over 1.2 seconds, driven by a
 * CountDownTimer that ticks every 10 ms. When the timer finishes, the view's background is swapped
 * for the locked or unlocked drawable, chosen by the flag that setDrawType stored. One second
 * later a posted Runnable hides the view. Callers should call setDrawType before startLockAnim so
 * the arc colour and the final drawable match the action.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bravobex.truck.R;

/**
 * @title 车辆锁车界面-自定义按钮
 */
public class CustomLockAnimView extends View {

    /**
     * mProgress holds the arc's sweep in degrees, from 0 up to 360. The timer writes it and onDraw
     * reads it.
     */
    private Paint mPaint;
    private long mProgress;
    //绘制的背景色
    private int mFirstColor = Color.GREEN;
    //进度条颜色
    private int mSecondColor = Color.RED;
    //圆环宽度
    private int mCircleWidth = 20;
    //需要一直画圆，
    private boolean isNext = false;
    private boolean isLock;
    private Context mContext;
    private Handler handler;

    public CustomLockAnimView(Context context) {
        this(context, null);
    }

    /**
     * The handler is created here, after the chained constructor returns, so the one- and
     * two-argument constructors both get one. The three-argument constructor does not create it.
     */
    public CustomLockAnimView(Context context, AttributeSet attr) {
        this(context, attr, 0);
        handler = new Handler();
        mContext = context;
    }

    public CustomLockAnimView(Context context, AttributeSet attr, int defSyleStyle) {
        super(context, attr, defSyleStyle);
        mContext = context;

        // getIndexCount only counts attributes that are actually set, so any attribute missing
        // from XML keeps its field default. The circle-width fallback uses the PX unit, so it
        // stays 20 pixels.
        TypedArray TypedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.CustomLockAnimView, defSyleStyle, 0);
        int countIndex = TypedArray.getIndexCount();
        Log.d("test", "自定义属性的个数：" + countIndex);
        for (int i = 0; i < countIndex; i++) {
            int attrId = TypedArray.getIndex(i);
            Log.d("test", "自定义的属性为:" + attrId);
            switch (attrId) {
                case R.styleable.CustomLockAnimView_firstColor://第一个颜色
                    mFirstColor = TypedArray.getColor(attrId, Color.RED);
                    break;

                case R.styleable.CustomLockAnimView_secondColor://第二个颜色
                    mSecondColor = TypedArray.getColor(attrId, Color.RED);
                    break;

                case R.styleable.CustomLockAnimView_circleWidth://圆圈宽度
                    mCircleWidth = TypedArray.getDimensionPixelSize(attrId, (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources()
                                    .getDisplayMetrics()));
                    break;
            }
        }
        // The TypedArray must be recycled only after all attributes have been read from it.
        TypedArray.recycle();

        //画笔
        mPaint = new Paint();
    }

    //计时器，1.2秒从0开始转完一圈，重复次数 = 总时间/间隔时间 => 120
    private CountDownTimer countDownTimer = new CountDownTimer(1200, 10) {
        @Override
        public void onTick(long l) {//会回调多次
            // The remaining milliseconds l are converted to elapsed degrees at 3 degrees per 10
            // ms, using the integer 360/120. For example, l=1200 gives 0, l=600 gives 180 and l=10
            // gives 357.
            if (mProgress <= 360) {//画圆动画
                mProgress = 360 - (l / 10) * (360 / 120);
                //重绘
                postInvalidate();
            }
        }

        @Override
        public void onFinish() {
            // No redraw is requested here, so the arc from the last tick stays drawn until
            // something else redraws the view.
            mProgress = 0;

            if (isLock) {
                // View.setBackground(Drawable) was added in API level 16, which is why this check
                // guards it.
                if (Build.VERSION.SDK_INT >= 16){
                    CustomLockAnimView.this.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_6_btn_closing_2));//已锁车
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= 16) {
                    CustomLockAnimView.this.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_6_btn_opening_2));//已解锁
                }
            }

            // The view is hidden by updateUiRunnable 1000 ms after the final drawable is shown.
            handler.postDelayed(updateUiRunnable, 1000);//延迟一秒再收回
        }
    };

    private Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {//收回
            // INVISIBLE keeps the view's layout space, unlike GONE.
            CustomLockAnimView.this.setVisibility(View.INVISIBLE);
            CustomLockAnimView.this.clearAnimation();
        }
    };

    /**
     * isLock chooses the drawable that onFinish shows. The colour set here replaces any
     * secondColor read from XML.
     */
    public void setDrawType(boolean lock) {
        isLock = lock;
        if (lock) {
            mSecondColor = Color.rgb(255, 0, 89);//红色动画
            //0xFFFF0059; 红色
        } else {
            mSecondColor = Color.rgb(8, 198, 0);//绿色动画
            //#FF08C600 绿色
        }
    }

    /*启动锁车动画*/
    public void startLockAnim(){
        // The arc starts at 0 degrees and grows as ticks arrive every 10 ms.
        countDownTimer.start();
    }

    /**
     * The body is empty, so visibility changes neither stop nor restart the timer.
     */
    @Override
    protected void onVisibilityChanged(View view, int visibility) {
    }

    /**
     * 开始绘制
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The width alone is used for both the centre and the radius, so the ring fits a square
        // view. For example, with width 200 and stroke 20 the centre is (100,100), the radius is
        // 90 and the oval spans 10 to 190, and the stroke then reaches the edges at 0 and 200.
        int cx = getWidth() / 2;//获取圆心的x坐标
        int radius = cx - mCircleWidth / 2;//圆环的半径
        mPaint.setStrokeWidth(mCircleWidth); //设置圆环的宽度
        mPaint.setAntiAlias(true);  //消除锯齿
        mPaint.setStyle(Paint.Style.STROKE); //设置空心
        RectF oval = new RectF(cx - radius, cx - radius, cx
                + radius, cx + radius);  //用于定义的圆弧的形状和大小的界限
        // isNext is never set to true in this class, so the arc is drawn on every frame.
        if (!isNext) {
            mPaint.setColor(mFirstColor); //设置圆环的颜色
            mPaint.setColor(mSecondColor); //设置圆环的颜色
            // -90 degrees is twelve o'clock, and a positive sweep of mProgress degrees runs
            // clockwise.
            canvas.drawArc(oval, -90, mProgress, false, mPaint);  //根据进度画圆弧
        }
    }

}
