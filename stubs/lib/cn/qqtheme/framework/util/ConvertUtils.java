/* Stand-in for AndroidPicker (cn.qqtheme.framework.util.ConvertUtils): unit conversion. */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    private ConvertUtils() {
    }

    /** dp to px, rounded. */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
