/*
 * Holds one article record; every field, including the click count and publish time, is a String.
 */
package com.zalverio.zhizuo.domain;

public class QuestionBean {

    public String article_id;
    public String cat_id;
    public String title;
    public String description;
    public String keywords;
    public String img;
    public String bigimg;
    public String pubtime;
    public String clicknum;
    public String author;
    public String content;
}
