/*
 * Data holder that GetMaintainModel fills from the reply with fastjson. list holds
 * MaintenanceGuideBean items and object holds the recommend value, and fastjson matches JSON keys
 * through these getter and setter names.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * 描述：车主app获取保养信息响应实体类
 */
public class GetMaintainResponse extends JsonBaseResponse  {
    /**
     * list : [{"desc":"描述","owner":"所属项","title":"标题","type":"保养类型","recommend":0}]
     */

    private ObjectBean object;
    private List<MaintenanceGuideBean> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<MaintenanceGuideBean> getList() {
        return list;
    }

    public void setList(List<MaintenanceGuideBean> list) {
        this.list = list;
    }

    /**
     * recommend is a primitive int, so it reads 0 when the reply's object has no recommend key.
     */
    public static class ObjectBean {
        /**
         * recommend : 0
         */

        private int recommend;

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }
    }

}
