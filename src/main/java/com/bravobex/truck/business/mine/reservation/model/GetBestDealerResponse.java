/*
 * Holds a recommendation reply as two parts on top of the base reply fields: one ObjectBean with
 * the chosen dealer and a list of ListBean dates, each of which nests a list of TimeListBean
 * slots. All values are plain strings or lists filled through setters, so any counting or date
 * handling is left to the reader.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * 诊断获得最佳推荐服务经销商和预约时间: object is the dealer, list its service dates.
 */
public class GetBestDealerResponse extends JsonBaseResponse {

    /**
     * object and list are independent, so either can be null while the other is set.
     */
    private ObjectBean object;
    private List<ListBean> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The recommended dealer: code, name and why it was chosen (type 1 上次到店, 2 距离最近, 3 购车店).
     */
    public static class ObjectBean {

        private String code;
        private String dealerName;
        /**
         * type is a string, so the codes are compared as text, e.g. "2", not as the int 2.
         */
        private String type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One service date of the recommended dealer with its discount and arrival slots.
     */
    public static class ListBean {

        private String date;
        /**
         * discount is kept as text, with no parsing here.
         */
        private String discount;
        /**
         * timeList may be null or empty for a date, so readers check it before looping over slots.
         */
        private List<TimeListBean> timeList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public void setTimeList(List<TimeListBean> timeList) {
            this.timeList = timeList;
        }

        /**
         * One arrival slot: number "-1" = unlimited, lastNumber = places left.
         */
        public static class TimeListBean {

            private String time;
            /**
             * number and lastNumber are strings. The "-1" case is therefore a text comparison, and
             * any arithmetic on lastNumber needs parsing that handles null.
             */
            private String number;
            private String lastNumber;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getLastNumber() {
                return lastNumber;
            }

            public void setLastNumber(String lastNumber) {
                this.lastNumber = lastNumber;
            }
        }
    }
}
