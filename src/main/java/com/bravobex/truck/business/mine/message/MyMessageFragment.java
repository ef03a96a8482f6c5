package com.bravobex.truck.business.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertListener;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertModel;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertRequest;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertResponse;
import com.bravobex.truck.business.mine.message.listener.IMessageFragmentView;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListRequest;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListResponse;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.NoticeMessageBean;
import com.bravobex.truck.business.mine.message.presenter.MessageFragmentPresenter;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.ClickUtil;

/**
 * 发现消息 (tab 0 of MessageActivity): one entry each for comments, likes, notifications and
 * notices, with a dot for unread ones. The notice entry also shows the newest notice.
 */
public class MyMessageFragment extends BaseFragment implements IMessageFragmentView, View.OnClickListener {

    private ImageView imgCommentDot;
    private ImageView imgLikeDot;
    private ImageView imgNotifyDot;
    private ImageView imgNoticeDot;
    private TextView tvNoticeContent;
    private TextView tvNoticeTime;

    private MessageFragmentPresenter presenter;

    public MyMessageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_message, container, false);
        imgCommentDot = view.findViewById(R.id.img_comment_dot);
        imgLikeDot = view.findViewById(R.id.img_like_dot);
        imgNotifyDot = view.findViewById(R.id.img_notify_dot);
        imgNoticeDot = view.findViewById(R.id.img_notice_dot);
        tvNoticeContent = view.findViewById(R.id.tv_notice_content);
        tvNoticeTime = view.findViewById(R.id.tv_notice_time);
        view.findViewById(R.id.rl_comment).setOnClickListener(this);
        view.findViewById(R.id.rl_like).setOnClickListener(this);
        view.findViewById(R.id.rl_notify).setOnClickListener(this);
        view.findViewById(R.id.rl_notice).setOnClickListener(this);
        presenter = new MessageFragmentPresenter(this, getActivity());
        getNewestNotice();
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a list screen stores a new last-seen time, so its dot goes away.
        checkUnread();
    }

    private void getNewestNotice() {
        GetNoticeMessageListRequest request = new GetNoticeMessageListRequest();
        request.setNoticeID("");
        request.setCount("1");
        request.setType("");
        presenter.GetMyMessageList(request, false);
    }

    @Override
    public void getMessageListSuccess(GetNoticeMessageListResponse response) {
        if (tvNoticeContent == null || response == null || response.getList() == null
                || response.getList().isEmpty()) {
            return;
        }
        NoticeMessageBean bean = response.getList().get(0);
        tvNoticeContent.setText(bean.getTitle());
        tvNoticeTime.setText(bean.getTime());
    }

    private void checkUnread() {
        if (!AppConfig.getInstance().isSSOLogin()) {
            return;
        }
        SSOUserBo ssoUser = AppCache.getInstance().getCurSSOUserInfo();
        if (ssoUser == null) {
            return;
        }
        GetIsAlertModel model = new GetIsAlertModel(getActivity());
        GetIsAlertRequest request = new GetIsAlertRequest();
        request.setPhone(ssoUser.getPhone());
        model.getIsAlert(request, new GetIsAlertListener() {
            @Override
            public void onGetIsAlertResponse(GetIsAlertResponse response, NetProgressDialog progressDialog) {
                if (imgCommentDot == null || response == null || response.getAppErrcode() != JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS
                        || response.getObject() == null) {
                    return;
                }
                GetIsAlertResponse.ObjectBean object = response.getObject();
                imgCommentDot.setVisibility(object.getCommentAlert() != 0 ? View.VISIBLE : View.GONE);
                imgLikeDot.setVisibility(object.getLikeAlert() != 0 ? View.VISIBLE : View.GONE);
                imgNotifyDot.setVisibility(object.getNotifyAlert() != 0 ? View.VISIBLE : View.GONE);
                imgNoticeDot.setVisibility(object.getNoticeAlert() != 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        Class<?> target;
        if (id == R.id.rl_comment) {
            target = PostMessageListActivity.class;
        } else if (id == R.id.rl_like) {
            target = GoodMessageListActivity.class;
        } else if (id == R.id.rl_notify) {
            target = NotifyMessageListActivity.class;
        } else if (id == R.id.rl_notice) {
            target = NoticeMessageListActivity.class;
        } else {
            return;
        }
        startActivity(new Intent(getActivity(), target));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imgCommentDot = null;
        imgLikeDot = null;
        imgNotifyDot = null;
        imgNoticeDot = null;
        tvNoticeContent = null;
        tvNoticeTime = null;
    }
}
