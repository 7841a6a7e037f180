/*
 * Public-field settings record with preset defaults, such as cycleTime and insc at 30, transition
 * at 6, and empty timestamp, packageName and rate strings. It has no methods, so callers read and
 * write the fields directly.
 */
package com.telnorix.youxing.model.obj;

public class Extra {
	public int locationOn = 1;
	public String bgColor = "000000";
	public String textColor = "FFFFFF";
	public int cycleTime = 30;
	public int transition = 6;
	public int improveClick = 1;
	public String timestamp = "";
	public int version = 0;
	public String packageName = "";
	public int SDKversion = 0;
	public int adFirst = 0;
	public int closeAdOn = 0;
	public String rate = "";
	public boolean cl = true;
	public int ach = 0;
    public int ib = 1;
    public int bai = 1;	
	public int transitionResult = 0;
	public int insc = 30;
}
