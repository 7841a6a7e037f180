/*
 * Keeps a visit mark for each app and device in two places, SharedPreferences and an empty marker
 * file on external storage, and reports through checkMark how the current hour stamp relates to
 * the stored one. checkMark reads the preference first. When that is empty it falls back to
 * resolveMarkFile, which rebuilds the mark from the marker directory. Both rewrite the file
 * through writeMarkFile, which empties the key directory so that it holds one file whose name is
 * the mark itself. Alongside this sit stateless helpers: a table from numeric network ids to
 * adapter class names, MD5 hex digests, a download launcher for UpdateService, WebView zoom
 * suppression, an emulator probe, and asset, APK and JSON lookups.
 */
package com.telnorix.youxing.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.telnorix.youxing.controller.service.UpdateService;
import com.telnorix.youxing.model.PlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Every method is static. checkMark is the only synchronized one, and resolveMarkFile and
 * writeMarkFile are reached only from checkMark or from each other, so every read and write of the
 * mark runs under the class lock.
 */
public class YouxingUtilTool {
    /**
     * Result returned when no branch picks another value: a fresh mark, or a stored day later than
     * today. The field is not final, so any assignment to it would change every default result.
     */
    private static int DEL = 0x01;
    
    /**
     * Directory under the external storage root that holds one subdirectory per mark key. Each
     * subdirectory is expected to hold exactly one empty file named after the mark.
     */
    private static final String SDCARDPATH = "/MOGO_AUDIANCE";
    
    /**
     * Returns 1 for a fresh mark or a clock earlier than the stored day, 2 when the day moved
     * forward, 3 when the hour moved forward within the same day, and 0 when the stored hour is
     * current or later that same day. The nub string keeps marks of different callers in one app
     * apart. Example: stored hour 09 and current hour 14 on the same day rewrites the mark and
     * returns 3.
     */
    public static synchronized int checkMark(Context context, String nub){
        int result = DEL;
        // The key joins the host package name, the nub and the MAC-derived id with colons removed.
        // It names both the preference file and the marker subdirectory, so changing any part
        // makes an existing mark invisible and starts a fresh one.
        String packageName = GetUserInfo.getPackageName(context) + nub + GetUserInfo.getIDByMAC(context).replaceAll(":", "");
        
        SharedPreferences sp = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The stored mark has the form key + "Delimiter" + an eight-digit yyMMddHH stamp. An
        // absent or empty value sends control to the external storage fallback instead of parsing.
        String temp = sp.getString("mark", "");
        if(TextUtils.isEmpty(temp)){
            // 没有本地标记时，从 SD 卡 /MOGO_AUDIANCE 下的标记文件恢复或新建
            result = resolveMarkFile(packageName, editor); 
        } else{
            // Splits on the literal word. Index 1 is the stamp, which assumes the key itself never
            // contains that word.
            String[] arrMark = temp.split("Delimiter");
            // Despite the names, currHour holds the six-digit yyMMdd day and currMin the two-digit
            // hour, because the last two characters of a yyMMddHH stamp are the hour.
            String arrCurrHour = arrMark[1].substring(0, arrMark[1].length() - 2);
            int currHour = Integer.parseInt(arrCurrHour);
            int currMin = Integer.parseInt(arrMark[1].substring(arrMark[1].length() - 2, arrMark[1].length()));
            
            // The current stamp is split the same way: currDay is today's yyMMdd and currMinute
            // the current hour. Comparing yyMMdd as integers orders days correctly because every
            // field is zero-padded to fixed width.
            String date = getDateStamp();
            String stamp = date.substring(0, date.length()-2);
            int currDay = Integer.parseInt(stamp);
            int currMinute = Integer.parseInt(date.substring(date.length() - 2, date.length()));
            // A stored day later than today means the clock went back. The mark is reset to now
            // and the default 1 is returned.
            if(currDay < currHour){
                // The preference is committed synchronously first. writeMarkFile then replaces the
                // directory's single file with one named after the same string, keeping both
                // copies in step.
                editor.putString("mark", arrMark[0] + "Delimiter" + date);
                editor.commit();
                writeMarkFile(packageName, arrMark[0] + "Delimiter" + date);
            } else if(currDay > currHour){
                editor.putString("mark", arrMark[0] + "Delimiter" + date);
                editor.commit();
                writeMarkFile(packageName, arrMark[0] + "Delimiter" + date);
                result = 2;
            } else if(currMinute > currMin){
                editor.putString("mark", arrMark[0] + "Delimiter" + date);
                editor.commit();
                writeMarkFile(packageName, arrMark[0] + "Delimiter" + date);
                result = 3;
            } else {
                // Equal full stamps mean this hour was already marked. The file is rewritten from
                // the stored preference, so a deleted or replaced marker file is restored. An
                // earlier hour on the same day leaves both copies untouched. Both cases return 0.
                if(Integer.parseInt(arrMark[1]) == Integer.parseInt(date)){
                    result = 0;
                    writeMarkFile(packageName, temp);
                } else {
                    result = 0;
                }
            }
        }
        return result;
    }
    
    /**
     * Rebuilds the mark from the marker directory when the preference is empty, returning the same
     * codes as checkMark. No external path, a missing directory, or a directory with zero or
     * several files starts a fresh mark and returns 1. A single file is parsed by its name exactly
     * as checkMark parses the preference.
     */
    private static int resolveMarkFile(String packageName, SharedPreferences.Editor editor){
        int result = DEL;
        // An empty path means no usable external storage, and only the preference is written, in
        // the last branch.
        String path = GetUserInfo.getSDcardPath();
        if(!TextUtils.isEmpty(path)){
            String sdPath = path + SDCARDPATH;
            File filePath = new File(sdPath);
            // Neither the root nor the key directory exists yet, so both are created along with an
            // empty file named after a new mark. mkdir results are not checked; a failure surfaces
            // only as the printed IOException from createNewFile.
            if(!filePath.exists()){
                filePath.mkdir();
                path = sdPath + "/" + packageName;
                File markFile = new File(path);
                markFile.mkdir();
                String fileName = path + "/" + packageName + "Delimiter" + getDateStamp();
                File file = new File(fileName);
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The preference gets the same key and stamp format as the file name, so the next
                // checkMark call takes the preference branch instead of coming back here.
                editor.putString("mark", packageName + "Delimiter" + getDateStamp());
                editor.commit();
            } else{
                path = sdPath + "/" + packageName;
                File file = new File(path);
                // The root exists but this key has no subdirectory yet, which gets the same fresh
                // start as above.
                if(!file.exists()){
                    file.mkdir();
                    String fileName = path + "/" + packageName + "Delimiter" + getDateStamp();
                    File f = new File(fileName);
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    editor.putString("mark", packageName + "Delimiter" + getDateStamp());
                    editor.commit();
                } else{
                    // Exactly one file is the expected state. Zero files, or several, cannot be
                    // read as one mark, so a fresh mark is written through writeMarkFile, which
                    // also deletes any extra files.
                    File[] files = file.listFiles();
                    if(files.length == 0){
                        String mark = packageName + "Delimiter" + getDateStamp();
                        editor.putString("mark", mark);
                        editor.commit();
                        writeMarkFile(packageName, mark);
                    } else if(files.length > 1){
                        String mark = packageName + "Delimiter" + getDateStamp();
                        editor.putString("mark", mark);
                        editor.commit();
                        writeMarkFile(packageName, mark);
                    } else{
                        // The file name is the mark itself, so it carries the key, the separator
                        // and the stamp parsed just below.
                        String temp = files[0].getName();
                        String[] arrMark = temp.split("Delimiter");
                        String arrCurrHour = arrMark[1].substring(0, arrMark[1].length() - 2);
                        int currHour = Integer.parseInt(arrCurrHour);
                        int currMin = Integer.parseInt(arrMark[1].substring(arrMark[1].length() - 2, arrMark[1].length()));
                        
                        String date = getDateStamp();
                        String stamp = date.substring(0, date.length()-2);
                        int currDay = Integer.parseInt(stamp);
                        int currMinute = Integer.parseInt(date.substring(date.length() - 2, date.length()));
                        // These branches mirror checkMark's: an earlier day gives 1, a later day
                        // 2, a later hour on the same day 3, and otherwise 0.
                        if(currDay < currHour){
                            editor.putString("mark", arrMark[0] + "Delimiter" + date);
                            editor.commit();
                            writeMarkFile(packageName, arrMark[0] + "Delimiter" + date);
                        } else if(currDay > currHour){
                            editor.putString("mark", arrMark[0] + "Delimiter" + date);
                            editor.commit();
                            writeMarkFile(packageName, arrMark[0] + "Delimiter" + date);
                            result = 2;
                        } else if(currMinute > currMin){
                            editor.putString("mark", arrMark[0] + "Delimiter" + date);
                            editor.commit();
                            writeMarkFile(packageName, arrMark[0] + "Delimiter" + date);
                            result = 3;
                        } else {
                            // Equal stamps copy the file name back into the preference, restoring
                            // a cleared preference without touching the file.
                            if(Integer.parseInt(arrMark[1]) == Integer.parseInt(date)){
                                editor.putString("mark", temp);
                                editor.commit();
                                result = 0;
                            } else {
                                result = 0;
                            }
                        }
                    }
                } 
            }
        } else{
            // Without external storage, only a fresh preference mark is saved and 1 is returned.
            // The next call will then find the preference and skip this method.
            editor.putString("mark", packageName + "Delimiter" + getDateStamp());
            editor.commit();
        }
        return result;
    }
    
    /**
     * Maps a numeric network id to a PlatformInfo naming adapter classes for the banner,
     * interstitial, video and splash slots, plus supportFlag and s2sFlag. In most entries type 0
     * comes with only an SDK class name, type 1 with only an API class name, and type 2 with both.
     * Fields a case does not set keep PlatformInfo's defaults, and an unknown id returns an object
     * with every field at its default.
     */
    public static PlatformInfo getPlatformInfo(int adType) {
        L.i("AdsMOGO SDK", "getPlatformInfo type:" + adType);
        PlatformInfo platformInfo = new PlatformInfo();
        // Id 2000 is tested before the switch and gets API adapters for the banner and
        // interstitial slots only.
        if (adType == 2000) {
            platformInfo.bannerType = 1;
            platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.YouxingS2sAdapter";
            platformInfo.bannerSdkAdapter = "";
            platformInfo.interstitialType = 1;
            platformInfo.interstitialApiAdapter = "com.telnorix.youxing.adp.a2.YouxingItlAdapter";
            platformInfo.interstitialSdkAdapter = "";
            platformInfo.supportFlag = 1;
        } else {
            switch (adType) {
            case 1:// Google AdMob
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.GoogleServiceAdMobAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.GoogleServiceInterstitialAdMobAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 6:// Millennial
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MillennialAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.MillennialInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            case 7:// Greystripe
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.GreystripeAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.GreystripeInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            // Five ids share this entry. Like id 21, it fills all four slots and sets s2sFlag, and
            // its video slot reuses the interstitial API adapter class.
            case 9:// Custom
            case 27:
            case 45:
            case 48:
            case 54:
                platformInfo.bannerType = 1;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.PublicCustomAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 1;
                platformInfo.interstitialApiAdapter = "com.telnorix.youxing.adp.a2.PublicCustomInterstitialAdapter";
                platformInfo.interstitialSdkAdapter = "";
                platformInfo.videoType = 1;
                platformInfo.videoApiAdapter = "com.telnorix.youxing.adp.a2.PublicCustomInterstitialAdapter";
                platformInfo.videoSdkAdapter = "";
                platformInfo.supportFlag = 1;
                platformInfo.s2sFlag = 1;
                platformInfo.splashType = 1;
                platformInfo.splashApiAdapter = "com.telnorix.youxing.adp.a2.PublicCustomAdapter";
                platformInfo.splashSdkAdapter = "";
                break;
            // supportFlag is not set here, so it keeps its default. The same holds for the other
            // entries below that leave it out.
            case 12:// Mdotm
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MdotMAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 18:// Inmobi
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.InmobiSdkAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.InmobiInterstitialSdkAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 20:// ZestAdz
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.ZestAdzAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            // Type 2 in all four slots, each with both an API and an SDK class name, plus both
            // flags.
            case 21:// AdChina
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.AXdXCXhXiXnXaApiAdapter";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AdChinaAdapter";
                platformInfo.interstitialType = 2;
                platformInfo.interstitialApiAdapter = "com.telnorix.youxing.adp.a2.AXdXCXhXiXnXaXInterstitalApiAdapter";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.AdChinaInterstitalAdapter";
                platformInfo.videoType = 2;
                platformInfo.videoApiAdapter = "com.telnorix.youxing.adp.a2.AXdXCXhXiXnXaVideoApiAdapter";
                platformInfo.videoSdkAdapter = "com.telnorix.youxing.adp.sdk.AdChinaInterstitalAdapter";
                platformInfo.splashType = 2;
                platformInfo.splashApiAdapter = "com.telnorix.youxing.adp.a2.AXdXCXhXiXnXaSplashApiAdapter";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.AdChinaSplashAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.s2sFlag = 1;
                break;
            case 22:// WiYun
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.WiyunAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 23:// Wooboo
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.WoobooAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.WoobooInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            case 24:// Youmi
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.YoumiAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.YoumiInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            case 26:// SmartMAD
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.SmartMADAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.SmartMADInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 28:// AdTouch
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AdTouchAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 29:// Domob
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.DomobAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.DomobInterstitialAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.DomobSplashAdapter";
                break;
            case 30:// VponCN
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.VponCNAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.VponCNInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 31:// MobiSage_SDK
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MobiSageAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.MobiSageInterstitialAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.MobiSageSplashAdapter";
                break;
            case 32:// AirAd
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AirAdAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 33:// Adwo_SDK
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.AXdXwXoApiAdapter";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AdwoAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.AdwoInterstitialAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.AdwoSplashAdapter";
                break;
            case 34:// LSense
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.LSenseAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.LSenseInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            // Banner API adapter only. Interstitial is type 0 with no class names, and no flag is
            // set.
            case 35:// SXmXaXaXtXo
                platformInfo.bannerType = 1;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.SXmXaXaXtXoAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 36:// AppMedia
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AppMediaAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 39:// anmob
                platformInfo.bannerType = 1;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.AnMobAPIAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                platformInfo.supportFlag = 0;
                break;
            // Banner type 2 carries only an SDK class, and interstitial type 1 carries no class
            // names at all, so the usual pairing of type and class name does not hold for this id.
            case 40:// IZpAd
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.IZPAdAdapter";
                platformInfo.interstitialType = 1;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                platformInfo.supportFlag = 1;
                break;
            case 44:// Baidu
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.BaiduJsonAdapter";
                platformInfo.interstitialType = 2;
                platformInfo.interstitialApiAdapter = "com.telnorix.youxing.adp.a2.BaiDuInterstitialApiAdapter";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.BaiduInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 46:
                platformInfo.bannerType = 1;
                platformInfo.supportFlag = 1;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.LXmXMXoXbAPIAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 1;
                platformInfo.interstitialApiAdapter = "com.telnorix.youxing.adp.a2.LXmXMXoXbInterstitialAPIAdapter";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 47:// 智点汇佳
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.ZhidianAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 50:// Fractal
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.FXrXaXcXtXaXlAdapter";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.FractalSDKAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.FractalInterstitialSDKAdapter";
                platformInfo.supportFlag = 0;
                break;
            case 53:// mobwin
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MobWINAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 56:// WeiQian
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.WeiQianAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.WeiQianInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 57:// AdAder
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.AdAderInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 59:// allyes
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AllYesAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 60:// AdAduu
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.AXdXuXuAdapter";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AdAduuAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.AdAduuInterstitialAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "";
                break;
            case 62:// umeng
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.UmengWWWAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 63:// MiDi
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MidiAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 66:
                platformInfo.bannerType = 1;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.APIAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 67:// juDian
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.JuDianAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 69:// momark
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MomarkAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 70:
                platformInfo.bannerType = 1;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.AXdXfXoXnXiXcAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            // Interstitial-only entry: both banner names are empty while the banner type stays 0.
            // Ids 57, 88 and 114 follow the same shape.
            case 74:// Chartboost
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.ChartboostInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 75:// guomeng
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.GuoMengAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.GuoMengInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            case 77:// YJF
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.YJFAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.YJFInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 79:// PunchBox
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.PunchBoxAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.PunchBoxInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 80:// PingCoo
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.PingCooAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.PingCooInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            // Three ids share type 3 with every class name empty. Any reader of type 3 must
            // therefore work without a class name from this table.
            case 81:
            case 82:
            case 83:
                platformInfo.bannerType = 3;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 3;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                platformInfo.supportFlag = 1;
                break;
            case 85:// Lomark
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.LomarkAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.LomarkInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 88:
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.MixInterstitialAdapter";
                platformInfo.supportFlag = 0;
                break;
            case 89:// Leadbolt
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.LeadboltAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            case 90:// Mobfox
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.MobFoxBannerApiAdapter";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.MobFoxBannerAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.MobFoxInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 91:// Mojiva
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.MojivaAdapter";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                break;
            // Only the video slot and s2sFlag are set. Banner, interstitial and splash fields keep
            // their defaults.
            case 92:// vungle视频
                platformInfo.videoType = 0;
                platformInfo.videoApiAdapter = "";
                platformInfo.videoSdkAdapter = "com.telnorix.youxing.adp.sdk.VungleVideoAdapter";
                platformInfo.s2sFlag = 0;
                break;
            case 95:// HaoBai
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.HaoBaiAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "";
                platformInfo.supportFlag = 0;
                break;
            case 99:// adarrive
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AdarriveAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.AdarriveInterstitialAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.AdarriveSplashAdapter";
                break;
            case 104:// otomod
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.OtomodAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.OtomodInterstitialAdapter";
                platformInfo.supportFlag = 0;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.OtomodSplashAdapter";
                break;
            // Banner slot only. Interstitial, video and splash fields and both flags keep their
            // defaults.
            case 106:// IiSense
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.IiSenseAdapter";
                break;
            case 107:// gdt
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.GuangDianTongAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.GuangDianTongInterstitialAdapter";
                platformInfo.supportFlag = 1;
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.GuangDianTongSplashAdapter";
                break;
            // Banner and splash slots only. The interstitial fields keep their defaults.
            case 108:// Adsame
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.AdsameAdapter";
                
                platformInfo.splashType = 0;
                platformInfo.splashApiAdapter = "";
                platformInfo.splashSdkAdapter = "com.telnorix.youxing.adp.sdk.AdsameSplashAdapter";
                break;
            case 114:// AdWalker
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.AdWalkerInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 115:// 北京移动传媒
                platformInfo.bannerType = 2;
                platformInfo.bannerApiAdapter = "com.telnorix.youxing.adp.a2.BeiJingMobileApiAdapter";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.BeiJingMoblieAdAdapter";
                platformInfo.interstitialType = 2;
                platformInfo.interstitialApiAdapter = "com.telnorix.youxing.adp.a2.BeiJingMobileInterstitialApiAdapter";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.BeiJingMoblieAdInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            case 135:// YuanChuang
                platformInfo.bannerType = 0;
                platformInfo.bannerApiAdapter = "";
                platformInfo.bannerSdkAdapter = "com.telnorix.youxing.adp.sdk.YuanChuangAdapter";
                platformInfo.interstitialType = 0;
                platformInfo.interstitialApiAdapter = "";
                platformInfo.interstitialSdkAdapter = "com.telnorix.youxing.adp.sdk.YuanChuangInterstitialAdapter";
                platformInfo.supportFlag = 1;
                break;
            // Unknown ids set nothing, and the default-filled object is returned.
            default:
                break;
            }
        }
        return platformInfo;
    }
    
    /**
     * Current local time as an eight-digit yyMMddHH string. An hour of 7 ends in "07", and this
     * fixed zero-padded width is what lets callers split off the last two characters as the hour.
     * A new formatter is made on every call, so no formatter instance is shared between threads.
     */
    private static String getDateStamp(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHH");
        return dateFormat.format(new Date());
    }
    
    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or null when MD5 or UTF-8
     * is unavailable. A null input throws NullPointerException from getBytes, since only the two
     * checked exceptions are caught.
     */
    public static String getMd5Hex(String input) {
        String md5 = null;
        MessageDigest digest;
        byte[] inputBuff = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            inputBuff = input.getBytes("UTF-8");
            digest.update(inputBuff);
        } catch (NoSuchAlgorithmException e) {
            return md5;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return md5;
        }
        byte[] result = digest.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            // 0xFF & turns the signed byte into 0..255, so -1 becomes "ff". A byte of 0x0A gives
            // the one-character "a", which is padded to "0a" so that each of the 16 bytes adds
            // exactly two characters.
            if (Integer.toHexString(0xFF & result[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & result[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & result[i]));
            }
        }
        md5 = sb.toString();
        return md5;
    }
    
    /**
     * Shows a toast and hands the download to UpdateService through an Intent carrying the prompt
     * flag, the title and the URL under the mogo_ keys. A null context returns silently. A null or
     * empty URL shows an error toast and starts nothing.
     */
    public static void startDownload(int promptInstall, String urlString, String title,
            Context context,String mogopkg,String iurl,String rurl,String durl) {
        
        if(context == null)
        	return ;
        if (urlString == null || urlString.equals("")) {
            Toast toast = Toast.makeText(context, "\"" + title + "\"" + "下载地址存在异常",
                    Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        
        Toast toast = Toast.makeText(context, "\"" + title + "\"" + "开始下载", Toast.LENGTH_SHORT);
        toast.show();

        Intent intentService = new Intent(context, UpdateService.class);
        intentService.putExtra("promptInstall", promptInstall);
        intentService.putExtra("mogo_title", title);
        intentService.putExtra("mogo_link", urlString);
        // The four tracking extras are attached all together when any one of them is non-empty, so
        // the service may receive some of them as null.
        if(!TextUtils.isEmpty(durl) || !TextUtils.isEmpty(iurl) || !TextUtils.isEmpty(rurl) || !TextUtils.isEmpty(mogopkg)){
            intentService.putExtra("durl", durl);
            intentService.putExtra("iurl", iurl);
            intentService.putExtra("rurl", rurl);
            intentService.putExtra("pkg", mogopkg);
        }
        // startService returns at once. Progress, installation prompts and failures are handled by
        // the service, not here.
        context.startService(intentService);
    }
    
    /**
     * Probes for an ad view class by name. If it exists but a companion service class in the same
     * package does not, it logs a version warning and, on an emulator, shows an alert dialog. If
     * the view class is absent, the method returns without doing anything.
     */
    public static void checkBaiduSdk(Activity activity) {
        try {
            Class<?> adViewClass = Class.forName("com.baidu.mobads.AdView");
            if (adViewClass != null) {
                try {
                    // Only the presence of this class matters. A failed lookup of any kind leads
                    // to the warning path.
                    Class.forName("com.baidu.mobads.AdService");
                } catch (Exception e) {
                    android.util.Log.e("AdsMOGO SDK", "您使用百度SDK版本错误。");
                    android.util.Log.e("AdsMOGO SDK", "请您务必使用在芒果官网下载的百度SDK，");
                    android.util.Log.e("AdsMOGO SDK", "此SDK是芒果与百度进行技术联调后与芒果SDK无缝兼容的版本，");
                    android.util.Log.e("AdsMOGO SDK", "以保证广告的正常展示及APP的稳定运行。");
                    android.util.Log.e("AdsMOGO SDK",
                            "The Baidu SDK you are using is wrong. Please use the Baidu SDK that downloads from MOGO website. And this Baidu SDK is seamless compatible with MoGo SDK,  so that your application can display ads normally and run smoothly.");
                    if (activity != null) {
                        try {
                            // The dialog appears only for an activity that is not finishing, on a
                            // device isEmulator reports as an emulator.
                            if (!activity.isFinishing() && isEmulator(activity)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(
                                        "您使用的百度SDK版本有误。请您务必使用在芒果官网下载的百度SDK，此SDK是芒果与百度进行技术联调后与芒果SDK无缝兼容的版本，以保证广告的正常展示及APP的稳定运行。")
                                        .setTitle("提示")
                                        .setPositiveButton("确认", new DialogCancelListenerCopy())
                                        .setNegativeButton("取消", new DialogCancelListener());
                                final AlertDialog about = builder.create();
                                // TYPE_SYSTEM_ALERT makes the dialog a system-level window. Any
                                // exception from building or showing it is dropped by the
                                // surrounding catch, so this check never throws to the caller.
                                about.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                about.show();
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            return;
        }
    }
    
    /**
     * Hides the WebView's on-screen zoom buttons. From API 11 the public display setting does it.
     * On older versions a private WebView field is replaced by reflection with a controller whose
     * controls are gone. Reflection failures are printed and leave the WebView as it was.
     */
    public static void disableZoomControls(WebSettings settings, WebView webView){
        boolean suc = false;

        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
            suc = true;
        }

        if (!suc) {
            try {
                // The field is private to WebView. If a build lacks it, NoSuchFieldException ends
                // the attempt and nothing is changed.
                Field mZoomButtonsControllerField = WebView.class.getDeclaredField("mZoomButtonsController");

                mZoomButtonsControllerField.setAccessible(true);
                
                // The new controller is bound to this webView, and its zoom controls are set to
                // GONE before it replaces the field, so the view never gets visible controls.
                ZoomButtonsController controller = new ZoomButtonsController(webView);
                
                controller.getZoomControls().setVisibility(View.GONE);
                try {
                        mZoomButtonsControllerField.set(webView, controller);
                } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                } catch (IllegalAccessException e) {
                        e.printStackTrace();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
      }
    
    /**
     * When oldPath is a directory, deletes everything beneath it but not oldPath itself; a plain
     * file is deleted directly. writeMarkFile relies on this to empty the key directory while
     * keeping it.
     */
    private static void deleteRecursive(File oldPath) {
        if (oldPath.isDirectory()) {
              File[] files = oldPath.listFiles();

              // Each child is emptied first and then deleted, because File.delete fails on a
              // directory that still has contents.
              for (File child : files) {
                    deleteRecursive(child);
                    child.delete();// 删除文件
              }
        } else
              oldPath.delete();
  }
    
  /**
   * Leaves the marker directory for packageName holding exactly one empty file named fileName,
   * creating the root and key directories when missing. Both branches end in that state; the else
   * branch clears old marks first. IOExceptions are printed and otherwise ignored.
   */
  private static void writeMarkFile(String packageName, String fileName){
      String path = GetUserInfo.getSDcardPath() + SDCARDPATH;
      File parentFile = new File(path);
      if(!parentFile.exists()){
          parentFile.mkdir();
      }
      String filePath = path + "/" + packageName;
      File file = new File(filePath);
      if(!file.exists()){
          file.mkdir();
          File markFile = new File(filePath + "/" + fileName);
          try {
            markFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
      }else{
          // The directory survives deleteRecursive, so the following mkdir returns false without
          // harm, and the new file lands in the emptied directory.
          deleteRecursive(file);
          file.mkdir();
          File markFile = new File(filePath + "/" + fileName);
          try {
            markFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
      }
  }
  
  /**
   * True when the telephony device id is fifteen zeros or Build.MODEL is "sdk" or "google_sdk".
   * Any exception, such as a missing phone-state permission or no telephony service, leaves the
   * result false.
   */
  private static boolean isEmulator(Context context) {
      boolean result = false;
      try {
          TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
          String imei = tm.getDeviceId();
          if (imei != null && imei.equals("000000000000000")) {
              result = true;
          } else {
              result = (Build.MODEL.equals("sdk")) || (Build.MODEL.equals("google_sdk"));
          }
      } catch (Exception e) {

      }
      return result;
  }
  
  static {
      new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/.Syztem/");
  }
  
  /**
   * Opens a named asset through the app's AssetManager. It returns null after logging when the
   * asset cannot be opened. The caller owns any returned stream and must close it.
   */
  public static InputStream openAssetStream(Context context, String filename){
      
      AssetManager am = context.getResources().getAssets();
      InputStream inputStream = null;
      
      try {
          inputStream = am.open(filename);
      } catch (IOException e2) {
          e2.printStackTrace();
          L.e("AdsMOGO SDK", "Read assets images error" + e2.getMessage());
      }
      return inputStream;
 }
    
  /**
   * True only when res parses as a JSON object with a top-level "rts" key. Null, malformed text or
   * a non-object document give false, because every exception is swallowed.
   */
  public static boolean hasRtsField(String res) {
      try {
          JSONObject jsonObject = new JSONObject(res);
          if (jsonObject.has("rts")) {
              return true;
          }
      } catch (Exception e) {
      }
      return false;
  }
  
  /**
   * Turns an id into a 32-character string. Null or empty gives "". The fifteen-zero id is doubled
   * and padded with "00" to 15 + 15 + 2 = 32 characters. Any other id becomes the lowercase hex
   * MD5 of its bytes in the platform default charset.
   */
  public static String convertToHex(String a) {
      try {
          String id = "";
          if (!TextUtils.isEmpty(a)) {
              if (a.equals("000000000000000")) {
                  id = a + a + "00";
              } else {
                  MessageDigest md5;
                  md5 = MessageDigest.getInstance("MD5");
                  byte[] b = a.getBytes();
                  byte[] retd5 = md5.digest(b);

                  StringBuffer sb = new StringBuffer();
                  for (int i = 0; i < retd5.length; i++) {
                      // Adding 256 maps a negative byte into 0..255, so -1 becomes 255 and prints
                      // "ff". Values under 16 get a leading zero, so 5 prints "05".
                      int d = retd5[i];
                      if (d < 0) {
                          d += 256;
                      }
                      if (d < 16) {
                          sb.append("0");
                      }
                      sb.append(Integer.toHexString(d));
                  }
                  id = sb.toString();
              }
              return id;
          }
      } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
      }

      // Reached for null or empty input, or when MD5 is unavailable.
      return "";
  }
  
  public static void downloadAPK(final int promptInstall, final String apkName, final String urlString,
          final String appName, final Context context) {
      
      // The four trailing nulls all fail the isEmpty test in startDownload, so the service gets
      // only the prompt flag, title and URL.
      startDownload(promptInstall, urlString, appName, context, null, null, null, null);

  }

  /**
   * 计算 MD5，并用自定义的十六进制字符表输出
   */
  public static String encrypt(String plaintext) {
      // Uses the same digest as getMd5Hex but over the platform default charset, and spells it
      // with the local HEX table as its digits, so the output cannot be compared with ordinary
      // hex. Null input throws NullPointerException, and null is returned if MD5 is unavailable.
      String encrypt = null;
      byte[] p = plaintext.getBytes();
      final char[] HEX = { '9', '0', '6', 'e', 'd', 'c', '1', 'b', '3', '8', '7', '2', 'a', '5',
              'f', '4' };
      try {
          MessageDigest m = MessageDigest.getInstance("MD5");
          m.update(p);
          byte[] plainText = m.digest();

          // An MD5 digest is always 16 bytes, and each byte yields two characters, filling all 32.
          char[] buf = new char[32];
          int k = 0;
          for (int i = 0; i < 16; i++) {
              byte b = plainText[i];
              // b is sign-extended to int before >>>, so & 0xf is what keeps only the high nibble.
              // For example, byte 0xA3 picks HEX entries 10 and 3 for its high and low nibbles.
              buf[k++] = HEX[b >>> 4 & 0xf];
              buf[k++] = HEX[b & 0xf];
          }
          encrypt = new String(buf);
      } catch (NoSuchAlgorithmException e) {
          encrypt = null;
      }

      return encrypt;
  }
  
  /**
   * Reads the package name from an APK file on disk without installing it. It returns null when
   * the package manager cannot parse the archive.
   */
  public static String getApkPackageName(Context context, String apkPath) {
      PackageManager pm = context.getPackageManager();
      PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
      return info == null ? null : info.applicationInfo.packageName;
  }
}
