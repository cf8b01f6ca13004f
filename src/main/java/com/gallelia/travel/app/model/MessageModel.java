package com.gallelia.travel.app.model;

/**
 * A message to the member. readStatus 0 is unread; memo is the address shown for it.
 */
public class MessageModel {

    private String messageId;
    private String title;//标题
    private String content;//内容
    private String pushTime;//推送时间
    private int readStatus;//0 未读 1 已读
    private String memo;//详情网址

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
