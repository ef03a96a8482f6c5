/*
 * Keeps an INoticeMessageListActivityView given at construction but defines no requests of its
 * own; its other behaviour comes from BasePresenter.
 */
package com.bravobex.truck.business.mine.message.presenter;

import android.content.Context;

import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.message.listener.INoticeMessageListActivityView;

public class MessageActivityPresenter extends BasePresenter {
    private INoticeMessageListActivityView iView;

    public MessageActivityPresenter(INoticeMessageListActivityView iView, Context mContext){
        super(mContext);
        this.iView = iView;
    }


}
