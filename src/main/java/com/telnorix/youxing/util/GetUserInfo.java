/*
 * Collects device, app, locale and network facts and returns them as strings or small int codes.
 * Many values are cached in static fields after their first successful read and are never reset,
 * so later calls ignore new contexts or changed settings. CPU and memory details come from running
 * cat on files under /proc through run. Phone identifiers are read only when isPermission reports
 * READ_PHONE_STATE, and most failures end in an empty or zero-padded string rather than an
 * exception. getIpAddress tries its cache, then local interfaces, then a remote lookup.
 */
package com.telnorix.youxing.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetUserInfo {
    /**
     * Sentinels for the caches: -1 or null means not read yet. Because none is ever cleared, the
     * first value read wins for the life of the process.
     */
    private static int versionCode = -1;
    private static String versionName = null;
    private static String cpuInfo = null;
    private static String memoryInfo = null;
    private static String mcc = null;
    private static String mnc = null;
    private static String applicationName = null;
    private static String screenSize = null;
    private static String packageName = null;
    private static String androidId;
    private static String ipAddress;
    private static String language;
    private static String languageCountry;
    
    public synchronized static String GetxCxPxUxIxnxfxox() {
        if(cpuInfo == null){
            String[] cpuInfos = run(new String[]{
                    "/system/bin/cat","/proc/cpuinfo"
            }, "/system/bin/").split("\n");
            String cpuc = "";
            String cpum = "0";
            for (int i = 0; i < cpuInfos.length; i ++) {
                String[] baseInfos = cpuInfos[i].split("\t: ");
                if (baseInfos[0].equals("processor"))
                    cpum = baseInfos[1];
                
                if (baseInfos[0].equals("BogoMIPS"))
                    cpuc = baseInfos[1];
            }
            // A non-numeric processor value makes parseInt throw, which is not caught here, so the
            // cache stays null and the next call reads again.
            cpuInfo = "&cc=" + (Integer.parseInt(cpum) + 1) + "&cm=" + cpuc;
        }
		return cpuInfo;
	}
    
    public static boolean IsCanUseSdCard() {
    	try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
        	L.e("AdsMOGO SDK", "get IsCanUseSdCard err:" + e);
        }
        return false;
    }
    
    
    /**
     * Not cached, so every call asks the WiFi service again. A missing address or any exception
     * gives "".
     */
    public static String getIDByMAC(Context context) {
		String deviceId = null;
		try{
			deviceId = ((WifiManager) context
					.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		}catch (Exception e) {
			L.i("AdsMOGO SDK", "Could not read MAC, forget to include ACCESS_WIFI_STATE permission?", e);
		}
		if (TextUtils.isEmpty(deviceId)) {
			L.d("AdsMOGO SDK", "MAC is null");
			deviceId = "";
		}
		return deviceId;
	}
    
    /**
     * 返回第一个非回环的本机IP地址，没有时返回空串
     */
    private static String getLocalIpAddress() {
        // Returns the first non-loopback address in enumeration order. That address can be IPv6 or
        // private, which is why getIpAddress filters the result afterward.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress()
                                .toString();
                    }
                }
            }
        } catch (SocketException ex) {
        	L.e("AdsMOGO SDK", "getLocalIPAddress Error>" + ex);
        }
        return "";
    }
    
    
	/**
	 * Uses matches, so the whole string must fit the pattern, not just part of it. The pattern is
	 * compiled again on every call.
	 */
	private static boolean matchesPattern(String pattern, String textString) {
		boolean result = false;
		Pattern p = null;
		Matcher m = null;
		p = Pattern.compile(pattern);
		m = p.matcher(textString);
		result = m.matches();
		return result;
	}

	
    public static String getAndroidId(Context context) {
        // A null result is not cached, so a later call tries both settings tables again.
        if (androidId != null)
            return androidId;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }
	
    
    /**
     * On failure "" is cached, so the label is never retried.
     */
    public static String getApplicationName(Context context) {
        if (applicationName == null) {
            try {
                applicationName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
            } catch (Exception ex) {
                applicationName = "";
            }
        }
        return applicationName;
    }
	
    
	/**
	 * On a network whose cell location isn't a GsmCellLocation, the cast throws and is caught,
	 * giving "". A null location also gives "".
	 */
	public static String getCell(Context context) {
        String s = null;
        try {
            s = "";
            GsmCellLocation gsmcelllocation = (GsmCellLocation) ((TelephonyManager) context
			.getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation();
            if (gsmcelllocation != null)
                s = s + gsmcelllocation.getCid();
        } catch (Exception exception) {
        }
        return s;
    }
    

    /**
     * description: 由IMEI与MAC拼接成的设备ID
	 * @param context
	 * @return
	 */
	public static String getDeviceID(Context context) {
		// Layout: IMEI padded to 15, ":", MAC without colons or twelve zeros, ":", then zeros up
		// to 32. For example, 15 + 1 + 12 + 1 = 29 characters, so 3 zeros are added. A null IMEI
		// is appended as "null", padded to "null00000000000", and the final replace turns it into
		// fifteen zeros.
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		
		try {
			if (isPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				try {
					sb.append(telephonyManager.getDeviceId());
				} catch (SecurityException e) {
					L.w("AdsMOGO SDK", "Failed to read IMEI");
				}
			}
			// Padding only appends, so an identifier longer than 15 characters stays longer and
			// pushes the rest of the layout right.
			while (sb.length() < 15) {
				sb.append("0");
			}
			// mac:
			sb.append(":");
			String Mac = getIDByMAC(context);
			if (!TextUtils.isEmpty(Mac)) {
				Mac = Mac.replace(":", "");
			} else {
				Mac = "000000000000";
			}
			sb.append(Mac);
			sb.append(":");
			while (sb.length() < 32) {
				sb.append("0");
			}
		} catch (Exception e) {
		    e.printStackTrace();
               L.w("AdsMOGO SDK", "Failed to take mac as IMEI");
		}
		return sb.toString().replace("null", "0000");
	}

    /**
     * Same as the first part of getDeviceID: the IMEI, or "null" turned into "0000", with zeros
     * appended until it is 15 characters long.
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		try {
			if (isPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				try {
					sb.append(telephonyManager.getDeviceId());
				} catch (SecurityException e) {
					L.w("AdsMOGO SDK", "Failed to read IMEI");
				}
			}
			while (sb.length() < 15) {
				sb.append("0");
			}
		} catch (Exception e) {
			L.w("AdsMOGO SDK", "Failed to as IMEI");
		}
		return sb.toString().replace("null", "0000");
    }

    /**
     * A null subscriber id becomes "", so without permission or a SIM the result is fifteen zeros
     * and every prefix check on it fails.
     */
    public static String getImsi(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		try {
			if (isPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				sb.append(telephonyManager.getSubscriberId() == null ? "" :telephonyManager.getSubscriberId() );
			}
			while (sb.length() < 15) {
				sb.append("0");
			}
		} catch (Exception e) {
		    e.printStackTrace();
               L.w("AdsMOGO SDK", "Failed Get IMSI");
		}
		return sb.toString();
    }
    
	/**
	 * Returns a public dotted IPv4 string or "". It uses the cache first, then a local interface,
	 * then text fetched from a remote URL.
	 */
	public static String getIpAddress() {
		String result = "";
		String IP_REGEX = "\\d+\\.\\d+\\.\\d+\\.\\d+";
		// Matches loopback, "localhost" and the 10.x, 172.16 to 31.x and 192.168.x private ranges;
		// a match rejects the address.
		String ipRegex = "(127[.]0[.]0[.]1)|(localhost)|(10[.]\\d{1,3}[.]\\d{1,3}[.]\\d{1,3})|(172[.]((1[6-9])|(2\\d)|(3[01]))[.]\\d{1,3}[.]\\d{1,3})|(192[.]168[.]\\d{1,3}[.]\\d{1,3})";
		// This cache check applies the same rules as a fresh lookup.
		if (ipAddress != null && !ipAddress.equals("")
				&& !matchesPattern(ipRegex, ipAddress) && matchesPattern(IP_REGEX, ipAddress)) {
			return ipAddress;
		}
		ipAddress = "";
		ipAddress = getLocalIpAddress();
		if (!matchesPattern(ipRegex, ipAddress) && matchesPattern(IP_REGEX, ipAddress)) {
			return ipAddress;
		}
		try {
			YouxingNetWorkHelper helper = new YouxingNetWorkHelper(5 * 1000);
			
			String serverUrl = "";
			String scheme = "http://";
			List<String> third_domains = YouxingRequestDomain.getThirdDomains();
			Random rnd = new Random();
			// floor(nextDouble() * size) falls in 0 to size-1; for example, size 3 and 0.7 give
			// index 2. An empty list makes get throw, and the catch returns "".
			int index = (int) (rnd.nextDouble() * third_domains.size());
			String second_domain = YouxingRequestDomain.getSecondDomain();
			String third_domain = third_domains.get(index);
			String section = YouxingRequestDomain.urlGetIp;
			// The parts are joined with no separators, so the domain strings must supply their own
			// dots and path slashes.
			serverUrl = scheme + "cfg." + second_domain+third_domain
					+ section;
			
			// The raw response is stored in the cache even if it fails the checks below. The next
			// call's cache check rejects it and looks again.
			ipAddress = helper.getContentByGetType(serverUrl);
			if (TextUtils.isEmpty(ipAddress)) {
				return "";
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Get IP Exception", e);
			return "";
		}
		try {
			// The whole response must be the address, so a trailing newline or any other text
			// makes the result "".
			if (!matchesPattern(ipRegex, ipAddress) && matchesPattern(IP_REGEX, ipAddress)) {
				result = ipAddress;
			}
		}catch (Exception e) {
			L.e("AdsMOGO SDK", "GetIP mathStr Exception", e);
		}
		return result;
	}
	
    /**
     * Same flow as getCell, but returns the location area code.
     */
    public static String getLac(Context context) {
            String s = null;
        try {
        	s = "";
            GsmCellLocation gsmcelllocation = (GsmCellLocation) ((TelephonyManager) context
				                                               .getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation();
            if (gsmcelllocation != null)
                               s = s + gsmcelllocation.getLac();
           } catch (Exception exception) {
            }
            return s;
    }

	public static String getLanguage() {
		// Only a non-empty value counts as cached, so an empty locale language is read again each
		// call.
		if (!TextUtils.isEmpty(language))
			return language;
		language = Locale.getDefault().getLanguage();
		return language;
	}
	
	public static String getLanguageCountry() {
		if (!TextUtils.isEmpty(languageCountry))
			return languageCountry;
		// For example, language "zh" and country "CN" give "zh_CN".
		languageCountry = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
		return languageCountry;
	}
	
	/**
	 * Layout: uppercase MAC or twelve zeros, "_", IMEI, zeros up to 28, then "_". For example, 12
	 * + 1 + 15 = 28 needs no padding and gives 29 characters in all. A null IMEI becomes "null",
	 * is padded, then replaced with "0000".
	 */
	public static String getLmMobUID(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		try {
			// mac:
			String Mac = getIDByMAC(context);
			if (!TextUtils.isEmpty(Mac)) {
				Mac = Mac.replace(":", "");
				Mac = Mac.toUpperCase();
			} else {
				Mac = "000000000000";
			}
			sb.append(Mac);
			while (sb.length() < 12) {
				sb.append("0");
			}
			sb.append("_");
			if (isPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				sb.append(telephonyManager.getDeviceId());
			}
			while (sb.length() < 28) {
				sb.append("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.w("AdsMOGO SDK", "Failed to take mac as IMEI");
		}
		// This is outside the try, so even after an exception the partial string still ends with
		// "_".
		sb.append("_");
		return sb.toString().replace("null", "0000");
	}

	/**
	 * 获得GPS、Network定位
	 * @param activity
	 * @return
	 */
    public static String getLocationFromGPSOrNET(Activity activity) {
    	// Uses last known fixes, not a fresh reading: GPS first, then network. Returns "latitude
    	// longitude" separated by a space, or "" when neither has a fix or a call throws.
    	LocationManager lm = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
    	try {
    		Location location = lm.getLastKnownLocation(lm.GPS_PROVIDER);
    		if (location == null) {
    			location = lm.getLastKnownLocation( android.location.LocationManager.NETWORK_PROVIDER);
    		}
    		if (location != null) {   			
    			return location.getLatitude() + " " + location.getLongitude();
    		}
    	} catch (Exception ex) {
    	}
    	return "";
	}

    public static String getMccInfo(Context context) {
        String s = "";
        try {
       
            // The operator string starts with the three-digit country code, so "12345" gives
            // "123". An empty string makes substring throw, which is caught; mcc stays null and is
            // retried next time.
            if (mcc == null) {
                String s1 = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperator();
                if (s1 != null)
                                mcc = s1.substring(0, 3);
            }
            if (mcc != null)
                        s = mcc;
       } catch (Exception ex) {
           
        }
        return s;	
	}
    
	/**
	 * Takes the value after the first ":" on the first line of /proc/meminfo and strips tabs and
	 * spaces. For example, "MemTotal:   2048000 kB" becomes "2048000kb". Empty output makes the
	 * [1] index throw, and nothing catches it.
	 */
	public synchronized static String getMemoryInfo(Context context) {
        if (memoryInfo == null) {
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(new ActivityManager.MemoryInfo());
            String[] results = run(new String[]{
                    "/system/bin/cat", "/proc/meminfo"
            }, "/system/bin/").split("\n");
            memoryInfo = results[0].split(":")[1].replace("\t", "").replace(" ", "").toLowerCase();
        }
		return memoryInfo;
	}
	
    public static String getMncInfo(Context context) {
        String s = "";
        try {
            // Takes everything after the first three characters, so "12345" gives "45"; a shorter
            // string throws, is caught, and is retried next call.
            if (mnc == null) {
                String s1 = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperator();
                if (s1 != null)
                                mnc = s1.substring(3);
       
            }
            if (mnc != null)
                        s = mnc;
        } catch (Exception ex) {
           
        }
      
        return s;
	}
    
    /**
     * Sorts a network subtype number into one of four buckets: 5, 4, 3 or 2. For example, 13 gives
     * 5, 7 gives 3, and 0 or any unlisted value such as 20 gives 2.
     */
    public static int getNetworkClass(int i) {
        switch (i) {
        case 3:
        case 5:
        case 6:
        case 8:
        case 9:
        case 10:
        case 12:
        case 14:
        case 15:
            return 4;
        case 13:
            return 5;
        case 1:
        case 2:
        case 4:
        case 7:
        case 11:
            return 3;
        case 0:
        default:
            return 2;
        }
    }

	/**
	 * Codes: "0" means no active network, "1" mobile and "2" WiFi. Any other type returns its type
	 * name unchanged.
	 */
	public static String getNetworkType(Context paramContext) {
        String type = "0";
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        if (localNetworkInfo != null) {
            type = localNetworkInfo.getTypeName();
            if (type.equalsIgnoreCase("mobile")) {
                type = "1";
            } else if (type.equalsIgnoreCase("wifi")) {
                type = "2";
            }
        }
		return type;
	}
	
	
	/**
	 * SIM运营商
	 * @param context
	 * @return
	 */
	public static String getOperators(Context context) {
        String ProvidersName = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getSimOperator is looked up by reflection. Any failure, or a null or empty result,
			// returns "00000".
			Method getSimStateGemini = telManager.getClass().getDeclaredMethod("getSimOperator");
			ProvidersName = (String) getSimStateGemini.invoke(telManager);
		    } catch (Exception exception) {
			}
        if(ProvidersName==null||ProvidersName.equals("")){
        	return "00000";
        }
		return ProvidersName;
    }
	
    public static String getPackageName(Context context) {  	
        if (packageName == null) {
        	packageName = context.getPackageName();
        }
		return packageName;
	}
    
	/**
	 * Relies on getImsi. With no permission the IMSI is all zeros, so no prefix matches and the
	 * result is "".
	 */
	public static String getProvidersName(Context context) {
	    String ProvidersName = "";
	    String IMSI = getImsi(context);
	    if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
	        ProvidersName = "中国移动";
	    } else if (IMSI.startsWith("46001")) {
	        ProvidersName = "中国联通";
	    } else if (IMSI.startsWith("46003")) {
	        ProvidersName = "中国电信";
	    }
	    return ProvidersName;
	}

	/**
	 * Same prefix checks as getProvidersName, but returns English labels.
	 */
	public static String getProvidersNames(Context context) {
	    String ProvidersName = "";
	    String IMSI = getImsi(context);
	    if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
	        ProvidersName = "Mobile";
	    } else if (IMSI.startsWith("46001")) {
	        ProvidersName = "Unicom";
	    } else if (IMSI.startsWith("46003")) {
	        ProvidersName = "Telecom";
	    }
	    return ProvidersName;
	}
	
    /**
     * Different codes from getNetworkType: here WiFi is "1", and mobile is the getNetworkClass
     * bucket ("2" to "5"). "0" means no network, and other types return their raw name.
     */
    public static String getS2sNetworkType(Context paramContext) {
        String type = "0";
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        if (localNetworkInfo != null) {
            type = localNetworkInfo.getTypeName();
            if (type.equalsIgnoreCase("mobile")) {
                type =  getNetworkClass(localNetworkInfo.getSubtype()) + "";
            } else if (type.equalsIgnoreCase("wifi")) {
                type = "1";
            }
        }
		return type;
	}
    
	public static String getSDcardPath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		File sdDir = null;
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();

		}
		// Returns "" when storage isn't mounted.
		return sdDir == null ? "" : sdDir.toString();
	}

	/**
	 * Landscape gives 1; portrait and any other value give 0.
	 */
	public static int getScreenOrientation(Context context) {
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横屏
			return 1;
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏
			return 0;
		}
		return 0;
	}
	
	public static String getScreenSize(Context context) {	
		if (screenSize == null) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			// The short side always comes first, so 1920 by 1080 in landscape gives "1080*1920".
			// Because the value is cached, the orientation at the first call doesn't matter.
			if (width < height) {
		
				screenSize = width + "*" + height;
			} else {
				screenSize = height + "*" + width;
			}
		}
		return screenSize;
	}
    
	public static int getVersionCode(Context context) {
		if (versionCode == -1) {
			try {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(
						getPackageName(context), 0);
				versionCode = pInfo.versionCode;
			} catch (NameNotFoundException e) {
				// The fallback 1 is cached too, so the lookup isn't tried again.
				versionCode = 1;
			}
		}
		return versionCode;
	}

	public static String getVersionName(Context context) {
		if (versionName == null) {
			try {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(
						getPackageName(context), 0);
				// Only spaces are encoded: "2.0 beta" becomes "2.0%20beta".
				versionName = pInfo.versionName.replace(" ", "%20");
			} catch (NameNotFoundException e) {
				versionName = "1.0";
			}
		}
		return versionName;
	}
	
	public static String getaXdXuXuNetworkType(Context paramContext) {
        String ProvidersName = "0";
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        
        // WiFi gives "4". Otherwise the IMSI prefix gives "1", "2" or "3". With an active non-WiFi
        // network and no matching prefix, the raw type name is returned, while with no network it
        // is "0".
        if (localNetworkInfo != null) {
            ProvidersName = localNetworkInfo.getTypeName();
            if (ProvidersName.equalsIgnoreCase("wifi")) {
                ProvidersName = "4";
            } else {
                String IMSI = getImsi(paramContext);
    	        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
    	        	ProvidersName = "1";
    	        } else if (IMSI.startsWith("46001")) {
    	        	ProvidersName = "2";
    	        } else if (IMSI.startsWith("46003")) {
    	        	ProvidersName = "3";
    	        }
            }
        } else {
        	String IMSI = getImsi(paramContext);
	        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
	        	ProvidersName = "1";
	        } else if (IMSI.startsWith("46001")) {
	        	ProvidersName = "2";
	        } else if (IMSI.startsWith("46003")) {
	        	ProvidersName = "3";
	        } else {
	        	ProvidersName = "0";
	        }
        }
		return ProvidersName;
    }
	
    /**
     * Checks against this app's own package.
     */
    public static boolean isPermission(Context context, String permission) {
        if (context.getPackageManager().checkPermission(permission,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

    /**
     * From API 11 it calls isLayoutSizeAtLeast by reflection, and any failure gives false. Earlier
     * versions compute the diagonal in inches from pixels and dpi and count 6 or more as large.
     * For example, 480/160 = 3 and 800/160 = 5 give sqrt(9 + 25), about 5.83, so the result is
     * false.
     */
    public static boolean isTabletDevice(Context context)
    {
      boolean device_large = false;
      if (Build.VERSION.SDK_INT >= 11) {
        Configuration configuration = context.getResources().getConfiguration();
        try
        {
          Method isLayoutSizeAtLeast = configuration.getClass().getMethod("isLayoutSizeAtLeast", new Class[] { Integer.TYPE });
          Object result = isLayoutSizeAtLeast.invoke(configuration, new Object[] { Integer.valueOf(4) });
          device_large = ((Boolean)result).booleanValue();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        WindowManager wm = (WindowManager)context.getSystemService("window");
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // xdpi is a float, so this is float division, not integer division.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2.0D);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2.0D);
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= 6.0D) {
          device_large = true;
        }
      }
      return device_large;
     }
    
	/**
	 * 在指定目录下执行命令，返回其合并了错误流的输出
	 * @param commands
	 * @param path
	 */
	public synchronized static String run(String[] commands,String path) {
		String string = "";		
		try {
			ProcessBuilder processBuilder = new ProcessBuilder(commands);
			
			if(path != null){
				// With a null path the child runs in the current working directory.
				processBuilder.directory(new File(path));
			}		
			// Merging stderr into stdout leaves one stream to drain, but the two outputs can be
			// interleaved in the result.
			processBuilder.redirectErrorStream(true);
			InputStream in = processBuilder.start().getInputStream();	
			byte[] re = new byte[1024];
			int len;
			while((len = in.read(re))!= -1){
				// Each chunk is decoded on its own with the default charset, so a multibyte
				// character split across a 1024-byte boundary can be garbled.
				string = string + new String(re, 0, len);
			}
	        if (in != null) in.close();  
	    } catch (Exception e) { 
	    e.printStackTrace();	    
	    } 
		return string;
	}
}
