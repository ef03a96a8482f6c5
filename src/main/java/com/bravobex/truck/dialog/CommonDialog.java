/*
 * Builds a two-button confirmation dialog whose title, content and button labels are filled in
 * after creation. The views are bound in onCreate, so the setters should be called after the
 * dialog has been created. setTitleStr, setDialogBtnStr and settingLayout assume the views exist.
 * setContentStr and setDialogTextBtnColor skip unbound views quietly. A tap on either button
 * dismisses the dialog and then tells the optional OnDialogCommonClickListener which side was
 * chosen.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.StringUtils;

import java.text.DecimalFormat;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    @BindView(R.id.tv_dialog_common_title)
    TextView tvDialogCommonTitle;
    @BindView(R.id.rll_dialog_common_title)
    RelativeLayout rllDialogCommonTitle;
    @BindView(R.id.tv_dialog_common_content)
    TextView tvDialogCommonContent;
    @BindView(R.id.tv_dialog_common_left)
    TextView tvDialogCommonLeft;
    @BindView(R.id.rll_dialog_common_left)
    RelativeLayout rllDialogCommonLeft;
    @BindView(R.id.tv_dialog_common_right)
    TextView tvDialogCommonRight;
    @BindView(R.id.rll_dialog_common_right)
    RelativeLayout rllDialogCommonRight;

    /**
     * Optional; when it is null, the buttons only close the dialog.
     */
    private OnDialogCommonClickListener onDialogCommonClickListener;

    public void setOnDialogCommonClickListener(OnDialogCommonClickListener onDialogCommonClickListener) {
        this.onDialogCommonClickListener = onDialogCommonClickListener;
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rll_dialog_common_left, R.id.rll_dialog_common_right})
    @Override
    public void onClick(View v) {
        // Dismisses before the callback, so a listener that shows another dialog does so after
        // this one has closed.
        dismiss();
        switch (v.getId()) {
            case R.id.rll_dialog_common_left:
                if (onDialogCommonClickListener != null)
                    onDialogCommonClickListener.onLeftClick();
                break;
            case R.id.rll_dialog_common_right:
                if (onDialogCommonClickListener != null)
                    onDialogCommonClickListener.onRightClick();
                break;
            default:
                break;
        }
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitleStr(String title) {
        // An empty title hides the whole title row rather than leaving a blank strip.
        if (StringUtils.isEmpty(title)) {
            rllDialogCommonTitle.setVisibility(View.GONE);
        } else {
            rllDialogCommonTitle.setVisibility(View.VISIBLE);
            tvDialogCommonTitle.setText(title);
        }
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContentStr(String content) {
        // When called before onCreate the text is dropped without an error, because the view is
        // still null.
        if (tvDialogCommonContent != null)
            tvDialogCommonContent.setText(content);
    }

    /**
     * 设置左右按钮文字
     *
     * @param leftText
     * @param rightText
     */
    public void setDialogBtnStr(String leftText, String rightText) {
        // Each side is handled independently. For example, ("", "OK") hides the left button and
        // shows only a right button labelled OK.
        if (StringUtils.isEmpty(leftText)) {
            rllDialogCommonLeft.setVisibility(View.GONE);
        } else {
            rllDialogCommonLeft.setVisibility(View.VISIBLE);
            tvDialogCommonLeft.setText(leftText);
        }

        if (StringUtils.isEmpty(rightText)) {
            rllDialogCommonRight.setVisibility(View.GONE);
        } else {
            rllDialogCommonRight.setVisibility(View.VISIBLE);
            tvDialogCommonRight.setText(rightText);
        }
    }

    /**
     * 设置左右按钮文字颜色
     * @param leftColor 左按钮文字颜色
     * @param rightColor 右按钮文字颜色
     */
    public void setDialogTextBtnColor(int leftColor, int rightColor){
        // Expects resolved colour ints, not resource ids, because they go straight to
        // setTextColor.
        if(tvDialogCommonLeft != null)
            tvDialogCommonLeft.setTextColor(leftColor);
        if(tvDialogCommonRight != null)
            tvDialogCommonRight.setTextColor(rightColor);
    }

    /**
     * 自定义dialog的大小
     *
     * @param widthResource
     * @param heightResource
     */
    public void settingLayout(int widthResource, int heightResource) {
        // Converts dimension resources to whole pixels by rounding; for example, 280.4 becomes
        // "280" and then 280. It needs the window to exist.
        getWindow().setLayout(Integer.parseInt(new DecimalFormat("0").format(mContext.getResources().getDimension(widthResource))), Integer.parseInt(new DecimalFormat("0").format(mContext.getResources().getDimension(heightResource))));
    }

    public interface onSelectBtn {
        void onLeft();

        void onRight();
    }

    /**
     * Both methods run after the dialog has already been dismissed.
     */
    public interface OnDialogCommonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
