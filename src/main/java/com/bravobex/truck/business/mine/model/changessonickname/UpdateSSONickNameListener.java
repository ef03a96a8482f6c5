/*
 * Callback that receives the nickname-change result together with the progress dialog, which may
 * be null.
 */
package com.bravobex.truck.business.mine.model.changessonickname;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface UpdateSSONickNameListener {
    void onUpdateNameResponse(UpdateSSONickNameResponse response, NetProgressDialog dialog);
}
