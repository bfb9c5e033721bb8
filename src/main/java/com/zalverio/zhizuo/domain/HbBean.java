/*
 * Serializable wrapper around a list of design template entries, each holding string ids, a title,
 * keywords and an image URL.
 */
package com.zalverio.zhizuo.domain;

import java.io.Serializable;
import java.util.List;

public class HbBean implements Serializable {
    public List<PddRpBeanItem> queryDesignTemplateBeanList;

    /**
     * Must be Serializable as well, or serializing the outer list would fail.
     */
    public class PddRpBeanItem implements Serializable {

        public String parentKindId;
        public String templateTitle;
        public String keywords;
        public String designTemplateImageUrl;
        public String designTemplateId;
        public String designKindId;
    }
}
