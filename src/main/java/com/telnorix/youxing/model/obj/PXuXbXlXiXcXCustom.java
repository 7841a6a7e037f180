/*
 * Public-field record for one custom ad: type codes, links, image and icon URLs, texts, app
 * details, tracking URL lists and content settings. It has no constructor or methods.
 */
package com.telnorix.youxing.model.obj;

import java.util.ArrayList;
import java.util.List;

public class PXuXbXlXiXcXCustom {
    public String ade;
    public String pn;
    public int type;                            //广告类型
    public int linkType;                        //广告落地页跳转类型
    public int launchType;                      //广告开屏类型
    public String link;                         //广告落地页URL
    public String cid;
    public int ach;
    public int al;
    public String imageLink;                    //广告图片URL
    public String iconLink;                     //广告图标URL
    /**
     * The list fields imageUrlList, impUrls and clickUrls are raw and start null, so check them
     * before iterating.
     */
    public List imageUrlList;                   //多图片URL列表
    public String adText;                       //广告语
    public String adt;
    public String appName;                      //应用名称
    public String appDes;                       //应用描述
    public String imageLink1;
    public ArrayList impUrls;                   //展示监测URLs
    public ArrayList clickUrls;                 //点击监测URLs
    public String ad_size;                      //广告展示尺寸
    public String ad_res_url;                   //广告内容URL
    public int ad_res_type;                     //广告内容类型
    public String ad_res_clkUrl;                //广告内容点击跳转URL
    public int ad_res_closable;                 //广告内容显示是否可关闭
    public String ad_res_ext;                   //广告内容额外信息          
    /**
     * String forms kept beside the clickUrls and impUrls lists; nothing here keeps the two in
     * step.
     */
    public String clickUrlStrings;
    public String impUrlStrings;
    public boolean isRm;
    public String cparurl;
    public String cpaiurl;
    public String cpadurl;
    public int promptInstall;
    public String cpapkg;
    public String cc;
    /**
     * Set to false explicitly, matching the default that isRm and isExtend already get.
     */
    public boolean isCc = false;
    public boolean isExtend;
}
