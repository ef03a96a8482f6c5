/*
 * Shows the vehicle message overview as a list and rebuilds it from the view model each time the
 * fragment resumes and on each message-notify event. The fragment is registered on the event bus
 * from onResume to onPause, so notify events are handled only while it is in the foreground. Each
 * message becomes a VehicleMessageItem. A click opens the category list for the message's type,
 * and a long press offers deletion of that type through the view model. An empty message list
 * hides the list and shows a placeholder image instead.
 */
package com.bravobex.truck.business.drive.view.message;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.di.VehicleAppComponent;
import com.bravobex.truck.business.drive.view.BaseFragment;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;
import com.bravobex.truck.business.drive.viewmodel.VehicleMessageViewModel;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.databinding.VehicleMessageFragmentBinding;
import com.bravobex.truck.dialog.DeleteDialog;
import com.bravobex.truck.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心
 **/
@Route(path = "/vehicle/message/overview/fragment")
public class VehicleMessageFragment extends BaseFragment<VehicleMessageFragmentBinding, VehicleMessageViewModel> {
    private static final String TAG = "VehicleMessageFragment";
    /**
     * This one list is reused on every rebuild and handed to the adapter. It is cleared at the
     * start of initData so items from an earlier rebuild do not pile up.
     */
    private List<MultiTypeAdapter.IItemType> messageItemList = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mViewDataBinding is read only after the base class call returns, so the recycler lookup
        // has to follow it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mAdapter = new MultiTypeAdapter();
        recyclerView = mViewDataBinding.recyclerView;
        // Item changes do not resize the RecyclerView itself, so the whole layout does not need to
        // be recalculated when the data changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(rvLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        recyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here pairs with unregistering in onPause. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // The list is rebuilt on every resume, so messages that were added or deleted while the
        // fragment was hidden show up.
        initData();
    }

    private void initData() {
        // init messageItemList
        List<MessageInfoBo> messageList = mViewModel.getMessageList();
        messageItemList.clear();
        // With no messages, the placeholder is shown and the method returns before the adapter is
        // touched.
        if (messageList.isEmpty()) {
            mViewDataBinding.ivNullData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        MessageInfoBo message;
        for (MessageInfoBo m : messageList) {
            message = m;
            Log.v(TAG, "message bo:" + message.toString());
            // The item works out its display content once, in its constructor.
            VehicleMessageItem item = new VehicleMessageItem(m);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is stored as a string, and Integer.valueOf throws
                    // NumberFormatException if it is not numeric. For example, "5" navigates with
                    // type=5, while "22" does nothing.
                    int type = Integer.valueOf(item.getMessage().getType());
                    // type 22 has no category list
                    if (type != 22) {
                        ARouter.getInstance().build("/vehicle/message/list/category").withInt("type", type).navigation();
                    }
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //删除选择
                    DeleteDialog dialog = new DeleteDialog(getBaseActivity(), R.style.ActionSheetDialogStyle, "确认删除？");
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDeleteFavoriteClickListener(new DeleteDialog.OnDeleteFavoriteClickListener() {
                        @Override
                        public void onOkClick() {
                            // Deletion goes to the view model by the message's type. This method
                            // does not rebuild the list itself; initData rebuilds it on the next
                            // resume or message-notify event.
                            mViewModel.deleteMessageByType(item.getMessage());
                        }
                    });
                    dialog.show();
                    // Returning true consumes the long press, so the item's click listener does
                    // not also fire.
                    return true;
                }
            });
            messageItemList.add(item);
        }
        // Reverses the empty state that an earlier call may have set.
        mViewDataBinding.ivNullData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setItems(messageItemList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_message_fragment;
    }

    @Override
    public int getBindingVariable() {
        return 14;
    }

    @Override
    public VehicleMessageViewModel getViewModel() {
        // Scoped to this fragment, unlike the activity-scoped view model used by
        // AirConditionFragment. Not injected (no onAttach injection): the component's factory.
        return ViewModelProviders.of(this, VehicleAppComponent.getInstance().viewModelFactory()).get(VehicleMessageViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume, so a paused fragment gets no notify events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivery makes initData run on the UI thread, where it changes view visibility and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // Other event types are ignored.
        if (event.getEventType() == BaseEvent.EVENT_MESSAGE_NOTIFY) {
            initData();
        }
    }

    @Override
    public void startOperation(int cmd, String pwd, int flag) {

    }

}
