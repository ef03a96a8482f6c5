/*
 * Shows one centered scan-hint popup over an activity and dims that activity's window while the
 * popup is open. showScanPopupWindow keeps the activity and the popup in static fields, and
 * dismissPopView later uses them to restore full opacity and close the popup. release drops both
 * references. The hint text and picture follow the scan type, the back image closes the popup, and
 * the scan label runs the caller's listener.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravobex.truck.R;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.ImageUtils;

public class PopViewUtils {

    private static BaseQuickAdapter adapter;


    public static PopupWindow getmPopWindow() {
        return mPopWindow;
    }

    private static PopupWindow mPopWindow;
    private static Activity activity;
    /**
     * release does not dismiss anything. After it, dismissPopView finds both fields null and
     * neither restores the alpha nor closes the popup, so call dismissPopView first.
     */
    public static void release() {
        activity = null;
        mPopWindow = null;
    }

    public static void dismissPopView()
    {
        if(activity!=null)
            setBackgroundAlpha(activity, 1f);

        if(mPopWindow!=null){
            mPopWindow.dismiss();
        }

    }

    /**
     * 透明度变化
     * @param activity
     * @param bgAlpha
     */
    private static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag. Any other value, such as the 0.6 set by
        // showScanPopupWindow, adds it, and lp.alpha makes the activity window itself partly
        // transparent.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 扫码
     */
    public static void showScanPopupWindow(final Activity context, View rootview, int scanType, View.OnClickListener onClickListener, PopupWindow.OnDismissListener
            onDismissListener)
    {
        // Each call replaces both static fields, so only the latest popup and activity can be
        // reached by dismissPopView.
        activity = context;
        final View hintView = LayoutInflater.from(context).inflate(R.layout.layout_sacn_first_hint, null);
        // The width is 300 dp converted to pixels and the height wraps the content. The last
        // constructor argument, true, makes the popup focusable.
        int width = ImageUtils.dpToPx(300);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopWindow = new PopupWindow(hintView, width, height, true);
        mPopWindow.setContentView(hintView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        setBackgroundAlpha(context,0.6f);//设置屏幕透明度
        mPopWindow.setOutsideTouchable(false);

        mPopWindow.setOnDismissListener(onDismissListener);

        ViewHolder viewHolder=new ViewHolder(hintView);
        // Any scanType other than these two constants leaves the layout's own default text and
        // image in place.
        if(scanType==Constants.SCAN_VIN){
            viewHolder.tvHintContent.setText(R.string.scan_hint_content_vin);
            viewHolder.imgHint.setImageResource(R.mipmap.ic_scan_vin);
        }else if(scanType==Constants.SCAN_IDCARD){
            viewHolder.imgHint.setImageResource(R.mipmap.ic_scan_idcard);
            viewHolder.tvHintContent.setText(R.string.scan_hint_content_idcard);
        }

        viewHolder.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopView();
            }
        });

        // The caller's listener is attached as is, so the popup stays open unless that listener
        // dismisses it.
        viewHolder.tvScan.setOnClickListener(onClickListener);
        //设置好参数之后再show
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

    }

    /**
     * Its four fields are filled by ButterKnife.bind through PopViewUtils$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.img_back)
        ImageView imgBack;
        @BindView(R.id.tv_scan)
        TextView tvScan;
        @BindView(R.id.tv_hint_content)
        TextView tvHintContent;
        @BindView(R.id.img_hint)
        ImageView imgHint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public static BaseQuickAdapter getAdapter() {
        return adapter;
    }
    public interface PopClickListener{
        void onClick(int position, BaseQuickAdapter adapter);
    }
}
