/*
 * Inflates a shared title bar layout into itself, binds its child views through ButterKnife, and
 * then configures them once from the CustomTitle XML attributes: title text, right text, left and
 * right images, and which buttons show. The setters below change the same views later, so a caller
 * can override any XML choice after inflation. Apart from getTitleText, the methods use the bound
 * fields with no null check, so they need ButterKnife.bind to have filled them.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.StringUtils;

/**
 * 通用的标题控件
 */
public class CustomTitleView extends RelativeLayout {

    /**
     * The fields are package-private so the generated CustomTitleView_ViewBinding can assign them
     * directly.
     */
    @BindView(R.id.ib_left)
    ImageButton ibLeft;

    @BindView(R.id.ib_right)
    ImageButton ibRight;

    @BindView(R.id.center_title_tv)
    TextView tvTitle;

    @BindView(R.id.right_tv)
    TextView tvRight;

    @BindView(R.id.ib_setting)
    ImageButton ibSetting;

    @BindView(R.id.bg_rll)
    RelativeLayout rllBg;

    @BindView(R.id.img_share)
    ImageView img_share;


    private Context mContext;

    /**
     * Only this two-argument constructor exists, so the view can only be built with an
     * AttributeSet, as layout inflation does.
     */
    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the inflated views become children of this layout before
        // binding looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.custom_title_vlayout, this, true);
        ButterKnife.bind(this);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitle);
        // The numbers are positions in the R.styleable.CustomTitle array. If the attribute order
        // in that styleable changes, each read picks up a different attribute.
        String titleStr = typedArray.getString(8);
        if (StringUtils.isEmpty(titleStr)) {
            String app_name = getResources().getString(R.string.app_name);
            tvTitle.setText(app_name);
        } else {
            tvTitle.setText(titleStr);
        }
        String rightStr = typedArray.getString(7);
        // With no right text, the default finish string is still set but hidden, so a later
        // setRightTextVisible(true) shows that default.
        if (StringUtils.isEmpty(rightStr)) {
            String common_finish = getResources().getString(R.string.common_finish);
            tvRight.setText(common_finish);
            tvRight.setVisibility(GONE);
        } else {
            tvRight.setText(rightStr);

            // setTextSize with a single float argument uses sp units.
            tvRight.setTextSize(14);

        }
        //获取图片资源
        Drawable leftDrawable = typedArray.getDrawable(1);
        if (null != leftDrawable) {
            ibLeft.setImageDrawable(leftDrawable);
        }
        Drawable rightDrawable = typedArray.getDrawable(2);
        if (null != rightDrawable) {
            ibRight.setImageDrawable(rightDrawable);
        }
        boolean showRight = typedArray.getBoolean(4, false);
        if (showRight) {
            ibRight.setVisibility(VISIBLE);
        } else {
            ibRight.setVisibility(GONE);
        }
        // A true value at index 3 shows the left button. The attribute defaults to false, so the
        // button stays hidden unless it is set.
        boolean hidenLeft = typedArray.getBoolean(3, false);
        if (hidenLeft) {
            ibLeft.setVisibility(VISIBLE);
        } else {
            ibLeft.setVisibility(GONE);
        }
        boolean showSettting = typedArray.getBoolean(5, false);
        if (showSettting) {
            ibSetting.setVisibility(VISIBLE);
        } else {
            ibSetting.setVisibility(GONE);
        }

        // Clears the background only when true; otherwise the layout's own background stays.
        boolean showNoBg = typedArray.getBoolean(0, false);
        if (showNoBg) {
            rllBg.setBackgroundColor(Color.TRANSPARENT);
        }
        // Recycled after the last read, so no attribute may be read from it afterwards.
        typedArray.recycle();
    }

    // 右侧图片按钮和文字共用同一个点击事件
    public void setRightClickListener(OnClickListener listener) {
        ibRight.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
    }

    public void setLeftClickListener(OnClickListener listener) {
        ibLeft.setOnClickListener(listener);
    }

    public void setSettingClickListener(OnClickListener listener) {
        ibSetting.setOnClickListener(listener);
    }

    public void setShowSetting(boolean isSetting) {
        if (isSetting) {
            ibSetting.setVisibility(VISIBLE);
        } else {
            ibSetting.setVisibility(GONE);
        }
    }

    /**
     * Also makes the button visible, overriding a hidden state set from XML.
     */
    public void setRightImg(Drawable drawable) {
        ibRight.setVisibility(VISIBLE);
        ibRight.setImageDrawable(drawable);
    }

    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
    }

    public String getTitleText() {
        String titleStr = "";
        // Returns an empty string instead of failing once the binding has cleared tvTitle.
        if (tvTitle != null) {
            titleStr = tvTitle.getText().toString();
        }
        return titleStr;
    }

    public void setRightText(String rightText) {
        tvRight.setText(rightText);
    }

    /**
     * Dims the text to half opacity when disabled and sets both clickable and enabled, so the
     * listener from setRightClickListener no longer fires on the text.
     */
    public void setRightTextViewClickable(boolean isClickable) {
        if (isClickable) {
            tvRight.setAlpha(Float.valueOf("1"));
        } else {
            tvRight.setAlpha(Float.valueOf("0.5"));
        }
        tvRight.setClickable(isClickable);
        tvRight.setEnabled(isClickable);
    }

    public void setRightTextVisible(boolean isVisible) {
        if (isVisible) {
            tvRight.setVisibility(VISIBLE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    public void setShowShare(boolean isShare) {
        if (isShare) {
            img_share.setVisibility(VISIBLE);
        } else {
            img_share.setVisibility(GONE);
        }
    }

    public void setShareClickListener(OnClickListener listener) {
        img_share.setOnClickListener(listener);
    }
}
