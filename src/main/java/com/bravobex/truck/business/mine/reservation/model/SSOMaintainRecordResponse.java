/*
 * Reply wrapper that adds one list of MaintainRecordBean entries to JsonBaseResponse; the field is
 * null until set, so check it before iterating.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * 维保记录列表: list holds the records.
 */
public class SSOMaintainRecordResponse extends JsonBaseResponse {

    private List<MaintainRecordBean> list;

    public List<MaintainRecordBean> getList() {
        return list;
    }

    public void setList(List<MaintainRecordBean> list) {
        this.list = list;
    }
}
