/*
 * Holds four Strings (a type, an HTML string, a click URL and a click type), each with a getter
 * and setter and no other logic. All start null.
 */
package com.telnorix.youxing.model.obj;

public class MXoXbXFXoXx {
    private String type;
    /**
     * Stored as raw text; this class does not parse or escape it.
     */
    private String htmlString;
    private String clickurl;
    private String clicktype;
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getHtmlString() {
        return htmlString;
    }
    public void setHtmlString(String htmlString) {
        this.htmlString = htmlString;
    }
    public String getClickurl() {
        return clickurl;
    }
    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }
    public String getClicktype() {
        return clicktype;
    }
    public void setClicktype(String clicktype) {
        this.clicktype = clicktype;
    }
}
