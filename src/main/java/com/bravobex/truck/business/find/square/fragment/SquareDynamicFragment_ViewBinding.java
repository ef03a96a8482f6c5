/*
 * Fills the fragment's five bound view fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind in onCreateView creates it, and the fragment keeps it as its Unbinder.
 */
package com.bravobex.truck.business.find.square.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareDynamicFragment_ViewBinding implements Unbinder {
    private SquareDynamicFragment target;

    @UiThread
    public SquareDynamicFragment_ViewBinding(SquareDynamicFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; a missing view or the
        // wrong type throws, and the quoted field name appears in the error.
        target.rvSquare = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'rvSquare'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_square, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.fragmentSquareNetwork = Utils.findRequiredViewAsType(source, R.id.fragment_square_network, "field 'fragmentSquareNetwork'", ConstraintLayout.class);
        target.fragmentSquareContent = Utils.findRequiredViewAsType(source, R.id.fragment_square_content, "field 'fragmentSquareContent'", ConstraintLayout.class);
        target.fragmentSquareMore = Utils.findRequiredViewAsType(source, R.id.fragment_square_more, "field 'fragmentSquareMore'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareDynamicFragment target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view hierarchy; after this
        // they must not be used.
        target.rvSquare = null;
        target.smartRefreshLayout = null;
        target.fragmentSquareNetwork = null;
        target.fragmentSquareContent = null;
        target.fragmentSquareMore = null;
    }
}
