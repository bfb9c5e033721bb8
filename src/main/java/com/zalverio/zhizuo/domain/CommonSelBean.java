/*
 * Pairs a name with a selection flag that starts unselected.
 */
package com.zalverio.zhizuo.domain;

public class CommonSelBean {

    public boolean isSel = false;
    public String name;

    public CommonSelBean(String name) {
        this.name = name;
    }
}
