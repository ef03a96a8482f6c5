package com.bravobex.truck.base.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;

/**
 * Base of the tab and pager fragments. Keeps the host context in mContext and tracks whether the
 * fragment is the visible page of its pager (isVisible, from the user-visible hint); each time it
 * becomes visible lazyLoad() runs, so subclasses can load their data only when first shown.
 * Subclasses keep their ButterKnife binding in unbinder and may subscribe to EventBus through
 * registerEventBus; a subscription still active when the fragment is destroyed is removed.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    /**
     * True while the fragment is the page the user sees.
     */
    protected boolean isVisible;

    /**
     * ButterKnife binding of the fragment's view; subclasses unbind it in onDestroyView.
     */
    protected Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Loads the fragment's data; called when the fragment becomes visible.
     */
    protected abstract void lazyLoad();

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }
}
