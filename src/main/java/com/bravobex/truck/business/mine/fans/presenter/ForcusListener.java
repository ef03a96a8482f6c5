/*
 * Contract through which ForcusModel reports each follow result with the request's dialog, which
 * may be null.
 */
package com.bravobex.truck.business.mine.fans.presenter;

import com.bravobex.truck.business.mine.fans.model.ForcusResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface ForcusListener {
    void onForcusResponse(ForcusResponse response, NetProgressDialog dialog);
}
