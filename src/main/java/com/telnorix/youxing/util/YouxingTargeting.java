/*
 * Process-wide static store of ad targeting data, such as app and company name, birth date, postal
 * code, keywords, gender and telephone number, plus integer codes for ad types. A static block
 * calls resetData at class load, so gender starts as UNKNOWN rather than null. Setters overwrite
 * the shared fields directly. setBirthday and setAge both work through birthDate, which getAge
 * reads back.
 */
package com.telnorix.youxing.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

public class YouxingTargeting {
	

	/**
	 * Plain ad type codes run from 1 to 6 and from 0x0A to 0x0C; each GETINFO_ value is a single
	 * bit.
	 */
	public static final int PHONE_BANNER_AD = 0x01;
	public static final int GETINFO_PHONE_BANNER_AD = 0x02;
	public static final int APad_BIG_BANNER_AD = 0x02;

	public static final int APad_SMALL_BANNER_AD = 0x03;                                                                                                                                
	public static final int APad_RECTANGLE_AD = 0x04;
	public static final int APad_SKYSCRAPER_AD = 0x05;
	public static final int FULLSCREEN_AD = 0x06;
	public static final int GETINFO_FULLSCREEN_AD = 0x80;

	public static final int DEFIND_AD = 0x0A;
	public static final int GETINFO_DEFINED_AD = 0x10;
	
	public static final int VIDEO_AD =0x0B;
	public static final int GETINFO_VIDEO_AD =0x08;
	
	public static final int SPLASH_AD =0x0C;
	public static final int GETINFO_SPLASH_AD =0x20;

	/**
	 * Unlike the private profile fields below, resetData does not touch this field, and it also
	 * leaves adchinaDefaultImage alone.
	 */
	public static String countryCode = "";
	private static String appName;
	private static String companyName;
	private static GregorianCalendar birthDate;
	private static String birthday;
	private static String postalCode;
	private static String keywords;
	private static Gender gender;
	private static String telephoneNumber;
	private static int adchinaDefaultImage;
	private static Set keywordSet;

	static {
		resetData();
	}

	public static void addKeyword(String keyword) {
		// Created lazily; a repeated keyword is ignored by the HashSet.
		if (keywordSet == null) {
			keywordSet = new HashSet();
		}

		keywordSet.add(keyword);
	}

	public static int getAdchinaDefaultImage() {
		return adchinaDefaultImage;
	}

	/**
	 * 获得年龄
	 * 
	 * @return
	 */
	public static int getAge() {
		// Subtracts calendar years only, so a birth date in December of last year already counts
		// as age 1.
		if (birthDate != null) {
			return Calendar.getInstance().get(Calendar.YEAR)
					- birthDate.get(Calendar.YEAR);
		}

		return -1;
	}

	/**
	 * 得到appname
	 * 
	 * @return
	 */
	public static String getAppName() {
		return appName;
	}

	public static GregorianCalendar getBirthDate() {
		return birthDate;
	}

	public static String getBirthday() {
		return birthday;
	}

	/**
	 * 得到公司名字
	 * 
	 * @return
	 */
	public static String getCompanyName() {
		return companyName;
	}

	public static Gender getGender() {
		return gender;
	}

	/**
	 * 得到关键字集合
	 * 
	 * @return
	 */
	public static Set getKeywordSet() {
		// Returns the stored set itself, or null until a keyword is added or a set is supplied.
		return keywordSet;
	}

	/**
	 * 获得关键字
	 * 
	 * @return
	 */
	public static String getKeywords() {
		return keywords;
	}

	/**
	 * 获得邮编
	 * 
	 * @return
	 */
	public static String getPostalCode() {
		return postalCode;
	}

	public static String getTelephoneNumber() {
		return telephoneNumber;
	}

	/**
	 * Clears the profile fields and the keyword set; countryCode and adchinaDefaultImage keep
	 * their values.
	 */
	public static void resetData() {
		appName = null;
		companyName = null;
		gender = Gender.UNKNOWN;
		birthDate = null;
		birthday = null;
		postalCode = null;
		keywords = null;
		keywordSet = null;
		telephoneNumber = null;
	}

	public static void setAdchinaDefaultImage(int adchinaDefaultImage) {
		YouxingTargeting.adchinaDefaultImage = adchinaDefaultImage;
	}

	public static void setAge(int age) {
		// Stores 1 January of the year age years back, so getAge returns the same age for the rest
		// of the current year.
		birthDate = new GregorianCalendar(
				Calendar.getInstance().get(Calendar.YEAR) - age, 0, 1);
	}

	public static void setAppName(String appName) {
		YouxingTargeting.appName = appName;
	}

	public static void setBirthDate(GregorianCalendar birthDate) {
		YouxingTargeting.birthDate = birthDate;
	}

	public static void setBirthday(String birthday_param) {
		birthday = birthday_param;

		// Expects yyyyMMdd digits: "19900315" yields year 1990, month 3 and day 15. Shorter or
		// non-numeric input throws after birthday has already been assigned, leaving birthDate
		// unchanged.
		int year = Integer.parseInt(birthday_param.substring(0, 4));
		int month = Integer.parseInt(birthday_param.substring(4, 6));
		int day = Integer.parseInt(birthday_param.substring(6, 8));

		// Starts from the current instant, so the time-of-day fields keep the values from now.
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.set(Calendar.YEAR, year);
		// Calendar的月份从0开始
		gregorianCalendar.set(Calendar.MONTH, month - 1);
		gregorianCalendar.set(Calendar.DAY_OF_MONTH, day);

		setBirthDate(gregorianCalendar);
	}

	/**
	 * 设施企业的名字
	 * 
	 * @param companyName_param
	 */
	public static void setCompanyName(String companyName_param) {
		companyName = companyName_param;
	}

	public static void setGender(Gender gender_param) {
		// Maps null to UNKNOWN, so getGender never returns null.
		if (gender_param == null) {
			gender = Gender.UNKNOWN;
		} else {
			gender = gender_param;
		}
	}

	public static void setKeywordSet(Set keywordSet_param) {
		keywordSet = keywordSet_param;
	}

	/**
	 * 设置关键字
	 * 
	 * @param keywords_param
	 */
	public static void setKeywords(String keywords_param) {
		keywords = keywords_param;
	}

	public static void setPostalCode(String postalCode_param) {
		postalCode = postalCode_param;
	}

	public static void setTelephoneNumber(String telephoneNumber_param) {
		telephoneNumber = telephoneNumber_param;
	}

	/** test mode */
	@Deprecated
	public static void setTestMode(boolean testMode) {
		// testMode is ignored, and this setter changes no stored state.
		L.w("AdsMOGO SDK", "Please set testMode in Website");
	}

}
