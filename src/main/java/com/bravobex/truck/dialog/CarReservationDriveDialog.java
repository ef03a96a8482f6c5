/*
 * Shows a full-width bottom sheet listing car-type strings from a GetCarTypesResponse, with the
 * current carType highlighted in red. setData must be called before the dialog is first shown,
 * because onCreate builds the list from data immediately. carType and update should also be set by
 * then. Tapping a row's text passes that string to the CarTypeUpdate callback without closing the
 * sheet. Only the OK button dismisses it.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesResponse;

import java.util.List;

public class CarReservationDriveDialog extends Dialog {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Compared with every row in convert; the empty default highlights no row unless a row is
     * itself empty.
     */
    String carType = "";
    private GetCarTypesResponse data;


    /**
     * Must be set before a row is tapped, because the click handler calls it without a null check.
     */
    CarTypeUpdate update;

    public CarReservationDriveDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setUpdate(CarTypeUpdate update) {
        this.update = update;
    }

    @Override
    public void show() {
        // Calls super first so the window and content exist, then overrides its attributes every
        // time the dialog is shown.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets MATCH_PARENT span the screen edge to edge instead
        // of keeping the theme's insets.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_reservation_drive);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same list object backs both the adapter and the click lookup, so a position maps
        // directly to its string.
        List<String> list = data.getList();
        Adapter adapter = new Adapter(list);
        rlv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                update.update(list.get(position));
            }
        });
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        dismiss();
    }

    public void setData(GetCarTypesResponse data) {
        this.data = data;
    }

    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter(@Nullable List<String> data) {
            super(R.layout.item_car_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item.equals(carType)) {
                helper.setTextColor(R.id.tv_car_type, Color.parseColor("#D6000F"));
            } else {
                helper.setTextColor(R.id.tv_car_type, Color.parseColor("#2F2F2F"));
            }
            helper.setText(R.id.tv_car_type, item);
            // Registers the text view for child clicks, which is what triggers onItemChildClick in
            // initView.
            helper.addOnClickListener(R.id.tv_car_type);
        }
    }

    public interface CarTypeUpdate {
        void update(String type);
    }
}
