/*
 * Wraps one stored message as a row in the message overview list. It exposes the message's title
 * and creation time, plus a content string that is computed once from the message when the item is
 * constructed.
 */
package com.bravobex.truck.business.drive.view.message;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.widget.BaseListItem;
import com.bravobex.truck.database.message.MessageInfoBo;

public class VehicleMessageItem extends BaseListItem {
    /**
     * 消息列表原始数据
     */
    private MessageInfoBo message;
    private String content;

    public VehicleMessageItem(MessageInfoBo message) {
        this.message = message;
        // The content is mapped only here, so it reflects the message passed to the constructor.
        this.content = MessageContentMapper.mapContent(this.message);
    }

    public MessageInfoBo getMessage() {
        return message;
    }

    public void setMessage(MessageInfoBo message) {
        // Replacing the message does not recompute content, so getContent still returns the text
        // mapped from the constructor's message.
        this.message = message;
    }

    public String getTime() {
        return message.getCreateTime();
    }

    public String getTitle() {
        return this.message.getTitle();
    }

    public String getContent() {
        return content;
    }


    @Override
    public int getLayoutId() {
        return R.layout.vehicle_message_item;
    }
}
