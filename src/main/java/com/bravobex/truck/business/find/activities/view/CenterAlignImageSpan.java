/*
 * Image span that draws its drawable centred vertically on the text line instead of sitting on the
 * baseline.
 */
package com.bravobex.truck.business.find.activities.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The line midpoint is y plus the average of ascent and descent; with y 40, ascent -30 and
        // descent 8 that is 29, and a drawable with bottom 20 is drawn from 19, which centres it
        // when its top is 0.
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2) -
                drawable.getBounds().bottom / 2;//居中对齐
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
