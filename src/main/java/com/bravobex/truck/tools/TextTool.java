/*
 * Builds one styled SpannableStringBuilder from a chain of text segments. Each Builder holds a
 * pending segment and its style flags. append and into flush that segment into the shared buffer
 * through applyCurrent, which adds a span for each style that was set and then clears the flags,
 * so a style never carries over to the next segment. Setters must therefore be called after the
 * getBuilder or append that introduced the segment they style.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 分段设置样式的文字：getBuilder(第一段) 之后，set* 作用于当前段，append 开始新的一段，
 * into 把结果设给 TextView。例：
 * getBuilder("", ctx).append("A").setForegroundColor(red).append("B").into(textView)
 */
public class TextTool {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text, context);
    }

    public static class Builder {

        private final Context context;
        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        /**
         * The pending segment; null after a flush, meaning nothing is waiting to be added.
         */
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private boolean isBold;
        private Layout.Alignment align;

        private Builder(CharSequence text, Context context) {
            this.text = text;
            this.context = context;
        }

        /** 当前段加粗 */
        public Builder setBold() {
            isBold = true;
            return this;
        }

        /** 当前段（所在段落）的对齐方式 */
        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        /** 当前段的文字颜色 */
        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /** 结束当前段，开始新的一段 */
        public Builder append(CharSequence text) {
            applyCurrent();
            this.text = text;
            return this;
        }

        /** 结束当前段，返回全部文字 */
        private SpannableStringBuilder create() {
            applyCurrent();
            return builder;
        }

        public void into(TextView textView) {
            if (textView != null) {
                // Calling into again finds text already null, so nothing is re-added and the same
                // buffer is set again.
                textView.setText(create());
            }
        }

        /**
         * On the class example, the first flush adds "" with no spans, the second adds "A" with a
         * red ForegroundColorSpan, and into flushes "B" unstyled.
         */
        private void applyCurrent() {
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Empty segments get no spans, since start equals end and there is no text to cover.
            if (end > start) {
                int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                if (hasForegroundColor) {
                    builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                }
                if (isBold) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
                }
                if (align != null) {
                    builder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
                }
            }
            // Reset after every flush, even an empty one, so styles set for one segment never leak
            // into the next.
            text = null;
            hasForegroundColor = false;
            isBold = false;
            align = null;
        }
    }
}
