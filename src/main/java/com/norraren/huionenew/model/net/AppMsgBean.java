package com.norraren.huionenew.model.net;

import java.io.Serializable;

/**
 * One message of the message lists: a notice or activity (m=getappann) or an asset-assistant
 * message (m=getmbmessage). biz_no and order_sn name the order an asset message is about; url is
 * the page an activity opens. Serializable so a whole message can be handed to
 * MessageDetailActivity under "data".
 */
public class AppMsgBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String msg_id;
    private String title;
    private String content;
    private String created_at;
    private String url;
    private String biz_no;
    private String order_sn;

    public String getMsg_id() {
        return msg_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUrl() {
        return url;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
