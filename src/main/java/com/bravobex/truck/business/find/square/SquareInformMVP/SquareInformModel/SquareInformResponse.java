/*
 * Maps the list of complaint reasons. Each entry pairs a display name with an int type code and
 * carries a check flag that starts false and is changed only through setCheck.
 */
package com.bravobex.truck.business.find.square.SquareInformMVP.SquareInformModel;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Complaint reasons offered by moment/complaint-list.
 */
public class SquareInformResponse extends JsonBaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        /**
         * Kept as an int, while SquareSubmitInformRequest takes complaintType as a String, so it
         * must be converted before submitting.
         */
        private int complaintType;
        /** local selection state, not sent by the server */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getComplaintType() {
            return complaintType;
        }

        public void setComplaintType(int complaintType) {
            this.complaintType = complaintType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
