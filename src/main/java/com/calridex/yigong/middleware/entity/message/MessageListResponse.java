/*
 * Adds a list of MessageInfo entries and an unread count to BaseListResponse, each stored and
 * returned as given.
 */
package com.calridex.yigong.middleware.entity.message;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

/**
 * 用户消息列表
 */
public class MessageListResponse extends BaseListResponse {

    private List<MessageInfo> items;
    /**
     * Set separately from items and defaults to 0; it is not computed from the list, so it can
     * differ from items.size().
     */
    private int unreadCount;

    public List<MessageInfo> getItems() {
        return items;
    }

    public void setItems(List<MessageInfo> items) {
        this.items = items;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
