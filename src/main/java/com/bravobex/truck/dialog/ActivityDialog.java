/*
 * Shows a promotional image in a dialog that opens a web page when the image is tapped.
 * ButterKnife binds the views in onCreate, so setData and setImgUrl must be called after the
 * dialog has been created, because they load into imgHomepage with Glide. setData stores the image
 * source, the target address and the isLink flag. A later tap on the image reads webUrl, isLink
 * and shareBean to open the page through WebUrlIntent. The close icon only dismisses the dialog.
 */
package com.bravobex.truck.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.ImageUtils;

import java.text.DecimalFormat;

public class ActivityDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept as an Activity because both Glide and WebUrlIntent.urlSkip receive it.
     */
    private Activity mContext;

    @BindView(R.id.img_homepage)
    ImageView imgHomepage;
    @BindView(R.id.rll_activity)
    RelativeLayout rllActivity;
    @BindView(R.id.tv_activity_close)
    ImageView tvClose;

    /**
     * Passed unchanged to WebUrlIntent when the image is tapped and stays null unless setShareBean
     * is called.
     */
    private ShareBean shareBean = null;

    /**
     * 活动跳转
     */
    private String imgUrl, webUrl, needRequestHref, isLink;

    public ActivityDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_activity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_homepage, R.id.tv_activity_close})
    @Override
    public void onClick(View v) {
        // Dismisses before branching, so the dialog closes whichever view was tapped.
        dismiss();
        switch (v.getId()) {
            case R.id.img_homepage:
                // isLink must already be set through setData or setIsLink. "0" opens webUrl with
                // an empty title and "1" opens it with a fixed title. Any other value only closes
                // the dialog.
                if (isLink.equals("0")) {
                    WebUrlIntent.urlSkip(mContext, webUrl, "", 0, shareBean);
                } else if (isLink.equals("1")) {
                    WebUrlIntent.urlSkip(mContext, webUrl, "活动详情", 0, shareBean);
                }
                dismiss();
                break;
            case R.id.tv_activity_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置数据
     * @param imgUrl
     * @param webUrl
     * @param needRequestHref
     * @param isLink
     */
    public void setData(String imgUrl, String webUrl, String needRequestHref, String isLink){
        this.imgUrl = imgUrl;
        this.webUrl = webUrl;
        this.needRequestHref = needRequestHref;
        this.isLink = isLink;
        // A value containing an http or https prefix is loaded as a URL. Any other value is
        // treated as Base64 image data and decoded to a Bitmap by ImageUtils before Glide loads
        // it.
        if (imgUrl.contains("https://") || imgUrl.contains("http://")) {
            GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.ic_home_activity_placeholder).error(R.mipmap.ic_web_err).into(imgHomepage);
        }else {
            GlideApp.with(mContext).load(ImageUtils.base64toBitmap(imgUrl)).placeholder(R.mipmap.ic_home_activity_placeholder).error(R.mipmap.ic_web_err).into(imgHomepage);
        }

    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        // Unlike setData, this always loads the value as a URL or path, with no Base64 branch.
        GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.ic_home_activity_placeholder).error(R.mipmap.ic_web_err).into(imgHomepage);
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getNeedRequestHref() {
        return needRequestHref;
    }

    public void setNeedRequestHref(String needRequestHref) {
        this.needRequestHref = needRequestHref;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    /**
     * 自定义dialog的大小
     *
     * @param widthResource
     * @param heightResource
     */
    public void settingLayout(int widthResource, int heightResource) {
        // getDimension returns pixels as a float, and DecimalFormat("0") rounds it to a whole
        // number before parseInt. For example, 300.6 becomes "301" and then 301. getWindow must be
        // non-null, so call this once the dialog exists.
        getWindow().setLayout(Integer.parseInt(new DecimalFormat("0").format(mContext.getResources().getDimension(widthResource))), Integer.parseInt(new DecimalFormat("0").format(mContext.getResources().getDimension(heightResource))));
    }
}
