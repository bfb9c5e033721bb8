/*
 * Wraps a list of order records whose fields, including price and times, are all kept as strings,
 * so callers must parse any numbers or dates themselves.
 */
package com.zalverio.zhizuo.domain;

import java.util.List;

public class OrderListBean {

    public List<Item> list;

    public class Item{
        public String id;
        public String user_id;
        public String order_num;
        public String type;
        public String design_id;
        public String photo_url;
        public String title;
        public String remark;
        public String allprice;
        public String status;
        public String create_time;
        public String pay_time;
        public String pay_method;
    }
}
