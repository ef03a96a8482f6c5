/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.widget.ITabView): a tab of a
 * VerticalTabLayout and the immutable badge / icon / title descriptions (built with their Builders)
 * it is set up from.
 */
package q.rorbin.verticaltablayout.widget;

import android.view.Gravity;

import q.rorbin.badgeview.Badge;

public interface ITabView {

    ITabView setBadge(TabBadge badge);

    ITabView setIcon(TabIcon icon);

    ITabView setTitle(TabTitle title);

    /** 0 = default background, negative = none, otherwise a drawable resource. */
    ITabView setBackground(int resId);

    class TabBadge {
        private final Builder builder;

        private TabBadge(Builder builder) {
            this.builder = builder;
        }

        public int getBadgeNumber() {
            return builder.badgeNumber;
        }

        public int getBackgroundColor() {
            return builder.backgroundColor;
        }

        public Badge.OnDragStateChangedListener getOnDragStateChangedListener() {
            return builder.dragStateChangedListener;
        }

        /**
         * This stub's Builder sets only the number, background color and drag listener; the
         * library's Builder also sets badge text, gravity, text size and other options.
         */
        public static class Builder {
            private int badgeNumber = 0;
            private int backgroundColor = 0xFFE84E40;
            private Badge.OnDragStateChangedListener dragStateChangedListener;

            public Builder setBadgeNumber(int badgeNumber) {
                this.badgeNumber = badgeNumber;
                return this;
            }

            public Builder setBackgroundColor(int color) {
                this.backgroundColor = color;
                return this;
            }

            public Builder setOnDragStateChangedListener(Badge.OnDragStateChangedListener listener) {
                this.dragStateChangedListener = listener;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }

    class TabIcon {
        private final Builder builder;

        private TabIcon(Builder builder) {
            this.builder = builder;
        }

        public int getSelectedIcon() {
            return builder.selectedIcon;
        }

        public int getNormalIcon() {
            return builder.normalIcon;
        }

        public int getIconGravity() {
            return builder.iconGravity;
        }

        public int getMargin() {
            return builder.margin;
        }

        public int getIconWidth() {
            return builder.iconWidth;
        }

        public int getIconHeight() {
            return builder.iconHeight;
        }

        public static class Builder {
            private int selectedIcon = 0;
            private int normalIcon = 0;
            private int iconGravity = Gravity.START;
            private int margin = 0;
            private int iconWidth = -1;
            private int iconHeight = -1;

            public Builder setIcon(int selectIconResId, int normalIconResId) {
                this.selectedIcon = selectIconResId;
                this.normalIcon = normalIconResId;
                return this;
            }

            /** Gravity.TOP / BOTTOM / START(LEFT) / END(RIGHT): where the icon sits next to the title. */
            public Builder setIconGravity(int gravity) {
                this.iconGravity = gravity;
                return this;
            }

            /** Gap in px between icon and title. */
            public Builder setIconMargin(int margin) {
                this.margin = margin;
                return this;
            }

            /** Icon size in px (-1 = the drawable's own size). */
            public Builder setIconSize(int width, int height) {
                this.iconWidth = width;
                this.iconHeight = height;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    class TabTitle {
        private final Builder builder;

        private TabTitle(Builder builder) {
            this.builder = builder;
        }

        public String getContent() {
            return builder.content;
        }

        public int getTextSize() {
            return builder.textSize;
        }

        public int getColorSelected() {
            return builder.colorSelected;
        }

        public int getColorNormal() {
            return builder.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            /** Text size in sp. */
            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
