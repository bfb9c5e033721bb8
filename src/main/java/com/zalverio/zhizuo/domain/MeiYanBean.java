/*
 * Holds a named int setting with its bounds; the constructor takes current before min and max and
 * checks nothing.
 */
package com.zalverio.zhizuo.domain;

public class MeiYanBean {

    public String name;
    public int min = 0;
    public int max = 0;

    public int current;

    public MeiYanBean(String name, int current, int min, int max) {
        this.name = name;
        this.current = current;
        this.min = min;
        this.max = max;

    }
}
