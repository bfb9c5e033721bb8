package com.zalverio.zhizuo.domain;

import java.util.List;

/**
 * Wraps a list of banners, each a BannerItem. The item type keeps every field as a string except
 * the int check.
 */
public class BannerBean {
    public List<BannerItem> list;

    public class BannerItem {

        public String id;
        public String title;
        public String img;
        public String detail_img;
        public String href;
        public String type;
        public String type_value;
        public String cat_id;
        public String createtime;
        public String is_show;
        public String sort;
        /**
         * Every item starts with check at 0.
         */
        public int check=0;
    }


}
