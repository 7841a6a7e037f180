/*
 * Loads ad configuration from a bundled asset named after the app id plus ".config". refreshConfig
 * gets the activity and config center from the shared config interface, reads the whole asset
 * through readStreamToString, then picks one JSON section by ad type and country code. The parsed
 * section is cached in the static RAM map under the same appId + adType + countryCode key that the
 * RAM and ROM sources look up. It is also appended to the center's config list, and its text is
 * written to ROM.
 */
package com.telnorix.youxing.controller.adsmogoconfigsource;

import android.app.Activity;
import android.text.TextUtils;

import com.telnorix.youxing.adp.YouxingConfigAdapter;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class YouxingConfigOfflineFileSource extends YouxingConfigSource {

    public YouxingConfigOfflineFileSource(YouxingConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    // Returns null when reading or closing the stream fails.
    private static String readStreamToString(InputStream inputStream) {
        String str = null;
        StringBuilder stringBuilder = new StringBuilder();
        // Each line is appended with a trailing "\n", so a two-line asset "a" / "b" comes back as
        // "a\nb\n". The stream is closed in finally, and the return inside that catch means a
        // close failure turns even a complete read into null.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), 8192);
        try {
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                stringBuilder.append(String.valueOf(readLine) + "\n");
            }
        } catch (IOException e) {
            L.e("AdsMOGO SDK",
                            "Caught IOException in convertStreamToString()", e);
            return str;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                L.e("AdsMOGO SDK",
                                "Caught IOException in convertStreamToString()",
                                e);
                return str;
            }
        }
        str = stringBuilder.toString();
        return str;
    }

    @Override
    public void refreshConfig() {
        try {
            L.v("AdsMOGO SDK", "read Offline File");

            if (configInterface == null) {
                L.i("AdsMOGO SDK",
                                "YouxingConfigSourceOfflineFile refreshConfig adsMogoConfigInterface is null");
                return;
            }

            WeakReference weakReference = configInterface.getActivityReference();

            if (weakReference == null) {
                L.e("AdsMOGO SDK", "weakReference is null");
                return;
            }
            Activity activity = (Activity) weakReference.get();

            if (activity == null) {
                L.e("AdsMOGO SDK", "activity is null");
                return;
            }

            YouxingConfigCenter adsMogoConfigCenter = configInterface.getYouxingConfigCenter();

            if (adsMogoConfigCenter == null) {
                L.e("AdsMOGO SDK", "configCenter is null");
                return;
            }
            String appId = adsMogoConfigCenter.getAppid();
            int adtype = adsMogoConfigCenter.getAdType();
            // For app id "abc" the asset opened is "abc.config". An IOException from open, such as
            // a missing asset, skips everything below and is logged by the outer catch as no
            // offline file.
            String fileName = appId + ".config";

            InputStream inputStream = activity.getAssets().open(fileName);
            String configString = readStreamToString(inputStream);

            // The interface, activity and config center are fetched again after the read, so an
            // activity collected while the asset was being read stops the run before anything is
            // parsed or saved.
            if (configInterface == null) {
                L.i("AdsMOGO SDK",
                                "YouxingConfigSourceOfflineFile parseOfflineConfigurationString adsMogoConfigInterface is null");
                return;
            }

            WeakReference weakReference1 = configInterface
                    .getActivityReference();

            if (weakReference1 == null) {
                L.e("AdsMOGO SDK", "weakReference is null");
                return;
            }
            Activity activity1 = (Activity) weakReference1.get();

            if (activity1 == null) {
                L.e("AdsMOGO SDK", "activity is null");
                return;
            }

            YouxingConfigCenter adsMogoConfigCenter1 = configInterface
                    .getYouxingConfigCenter();

            if (adsMogoConfigCenter1 == null) {
                L.e("AdsMOGO SDK", "configCenter is null");
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(configString);

                // A null country code makes equalsIgnoreCase throw, and the NullPointerException
                // handler below logs it and ends the run.
                String countryCode = adsMogoConfigCenter1.getCountryCode();

                // Pick the section matching the ad type and region
                JSONObject normal;
                // Ad type 6 reads a fullscreen section and every other type a banner one. For
                // example, 6 with "CN" selects "fullscreen_cn", and 1 with "us" selects
                // "banner_en". A missing section makes getJSONObject throw JSONException, which is
                // logged below.
                if (adtype == 6) {
                    if (countryCode.equalsIgnoreCase("cn")) {
                        normal = jsonObject.getJSONObject("fullscreen_cn");
                    } else {
                        normal = jsonObject.getJSONObject("fullscreen_en");
                    }
                } else {
                    if (countryCode.equalsIgnoreCase("cn")) {
                        normal = jsonObject.getJSONObject("banner_cn");
                    } else {
                        normal = jsonObject.getJSONObject("banner_en");
                    }
                }

                if (!TextUtils.isEmpty(normal.toString())) {
                    YouxingConfigData configData = YouxingConfigAdapter.parseConfigData(normal.toString(), countryCode);
                    if (configData != null) {
                        // The key is a plain concatenation: "abc" + 6 + "cn" gives "abc6cn".
                        YouxingConfigCenter.ramConfigMap.put(appId + adtype + countryCode, configData);
                        adsMogoConfigCenter1.adsMogoConfigDataList.addConfigData(configData);
                    }
                    // The section text is saved to ROM even when parseConfigData returned null,
                    // with the ad type passed as a string such as "6".
                    YouxingConfigAdapter.saveConfigToRom(activity1, appId, adtype + "",
                                    countryCode, normal.toString());
                }
            } catch (JSONException e) {
                L.e("AdsMOGO SDK",
                                "Unable to parse response from JSON. This may or may not be fatal.",
                                e);
            } catch (NullPointerException e) {
                L.e("AdsMOGO SDK",
                                "Unable to parse response from JSON. This may or may not be fatal.",
                                e);
            }

        } catch (IOException e) {
            L.v("AdsMOGO SDK", "No Offline File");
        }
    }

}
