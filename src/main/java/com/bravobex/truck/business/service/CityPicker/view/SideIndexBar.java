/*
 * Lays out a fixed list of 29 labels in equal slices of the padded height and highlights the one
 * under the finger. onSizeChanged computes the slice height and top offset. onDraw and
 * onTouchEvent both read those values, so the slices that are drawn and the slices that are
 * touched always match. mCurrentIndex is the state that ties drawing to touch: a move only counts
 * when it changes that index, and a release resets it to -1.
 */
package com.bravobex.truck.business.service.CityPicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Vertical index (定位, 热门, A-Z, #) beside the city list. Touching it reports the index under
 * the finger and shows it in the overlay TextView.
 */
public class SideIndexBar extends View {
    private static final String[] DEFAULT_INDEX_ITEMS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so items cannot be added or
     * removed; its size of 29 sets the slice count.
     */
    private final List<String> mIndexItems = Arrays.asList(DEFAULT_INDEX_ITEMS);
    private float mItemHeight;
    private float mTopMargin;
    /**
     * -1 means no touch is active, so no label matches it in onDraw and every label uses mPaint.
     */
    private int mCurrentIndex = -1;

    private final Paint mPaint;
    private final Paint mTouchedPaint;

    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converting 11sp to pixels makes the labels follow the user's font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.parseColor("#666666"));
        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(textSize);
        mTouchedPaint.setColor(Color.parseColor("#0092FA"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int available = h - getPaddingTop() - getPaddingBottom();
        // Worked example: h = 580 with no padding gives 580 / 29 = 20 px per item. If the padding
        // leaves no room, this is zero or negative.
        mItemHeight = available / (float) mIndexItems.size();
        mTopMargin = getPaddingTop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String index = mIndexItems.get(i);
            Paint paint = i == mCurrentIndex ? mTouchedPaint : mPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // fm.top is negative, so subtracting (bottom + top) / 2 centres the glyph box on the
            // slice's midpoint. For i = 2 with 20 px items and no padding, that midpoint is at y =
            // 50.
            float baseline = mTopMargin + mItemHeight * i + mItemHeight / 2 - (fm.bottom + fm.top) / 2;
            canvas.drawText(index, (getWidth() - paint.measureText(index)) / 2, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int size = mIndexItems.size();
                // Worked example: y = 65 with a 20 px item height gives (int) 3.25 = 3, which is
                // "B". A non-positive height gives -1, and the clamp below turns that into 0.
                int touched = mItemHeight > 0 ? (int) ((event.getY() - mTopMargin) / mItemHeight) : -1;
                // Clamping means a drag above or below the bar keeps reporting the first or last
                // label instead of going out of range.
                if (touched < 0) {
                    touched = 0;
                } else if (touched >= size) {
                    touched = size - 1;
                }
                // Firing only on a change stops the overlay, listener and redraw from repeating
                // while the finger stays inside one slice.
                if (touched != mCurrentIndex) {
                    mCurrentIndex = touched;
                    String index = mIndexItems.get(touched);
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(index);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(index, touched);
                    }
                    invalidate();
                }
                // Returning true for ACTION_DOWN is what makes the later MOVE and UP events of the
                // gesture come to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 clears the highlight. It also means the next touch fires again
                // even if it lands on the same label.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                // Calling performClick on release reports the gesture as a click to accessibility
                // services.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Returns this so the setters can be chained. A null overlay is allowed, because every use
     * checks for null first.
     */
    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.mOverlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }

    /**
     * position is the clamped index, from 0 to 28, and index is the label at that position.
     */
    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
