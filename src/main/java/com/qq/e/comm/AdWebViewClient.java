/*
 * Handles navigation inside an ad WebView. A URL with scheme gdtmsg and authority e.qq.com is
 * first passed back to the page's GDTMOB.receiveMessage script. It is then dispatched by its path
 * to a handler from a table built in the constructor. Any other URL is handed to the system as a
 * VIEW intent. The same table is given to the AdBridge, and load errors report the failing URL's
 * path through ErrorLogger.
 */
package com.qq.e.comm;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.ads.AdBridge;
import com.qq.e.ads.AppDetailHandler;
import com.qq.e.ads.AppsInfoHandler;
import com.qq.e.ads.ChooseBrowserHandler;
import com.qq.e.ads.DestroyHandler;
import com.qq.e.ads.EventCallbackHandler;
import com.qq.e.ads.FillParamsHandler;
import com.qq.e.ads.HiddenHandler;
import com.qq.e.ads.HideHandler;
import com.qq.e.ads.InnerBrowserHandler;
import com.qq.e.ads.LoadUrlHandler;
import com.qq.e.ads.LogHandler;
import com.qq.e.ads.MarkTimeHandler;
import com.qq.e.ads.PingHandler;
import com.qq.e.ads.PopupAdHandler;
import com.qq.e.ads.PopupDetailHandler;
import com.qq.e.ads.ShowHandler;
import com.qq.e.ads.StatusNotifyHandler;
import com.qq.e.ads.WebsiteHandler;
import com.qq.e.report.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

public final class AdWebViewClient extends WebViewClient {
  /**
   * Maps a URL path, including its leading slash, to a handler; shouldOverrideUrlLoading casts
   * each value to UrlHandler.
   */
  private Map handlers;
  private AdBridge adBridge;

  @SuppressWarnings("unchecked")
  public AdWebViewClient(AdBridge _adBridge) {
    this.adBridge = _adBridge;
    handlers = new HashMap();
    handlers.put("/loadurl", new LoadUrlHandler());
    handlers.put("/show", new ShowHandler());
    handlers.put("/hidden", new HiddenHandler());
    handlers.put("/innerbrowser", new InnerBrowserHandler());
    handlers.put("/appdetail", new AppDetailHandler());
    handlers.put("/popupad", new PopupAdHandler());
    handlers.put("/choosebroswer", new ChooseBrowserHandler());
    handlers.put("/download", new DownloadHandler());
    handlers.put("/website", new WebsiteHandler());
    handlers.put("/hide", new HideHandler());
    handlers.put("/ping", new PingHandler());
    handlers.put("/marktime", new MarkTimeHandler());
    handlers.put("/destroy", new DestroyHandler());
    handlers.put("/fillparams", new FillParamsHandler());
    handlers.put("/appsinfo", new AppsInfoHandler());
    handlers.put("/log", new LogHandler());
    handlers.put("/adlog", new AdLogHandler());
    handlers.put("/mtareport", new MtaReportHandler());
    handlers.put("/statusnotify", new StatusNotifyHandler());
    handlers.put("/popupdetail", new PopupDetailHandler());
    handlers.put("/eventcb", new EventCallbackHandler());
    handlers.put("/appstatus", new AppStatusHandler());
    handlers.put("/startapp", new StartAppHandler());
    handlers.put("/cachesrc", new CacheSrcHandler());
    handlers.put("/sessionstorage", new SessionStorageHandler());
    handlers.put("/containerconfig", new ContainerConfigHandler());
    // The bridge receives the map only after every path has been registered.
    adBridge.setHandlers(handlers);
  }

  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);

    // Only the path is reported, so the scheme, host and query of the failing URL are dropped.
    String path = Uri.parse(failingUrl).getPath();
    ErrorLogger.init();
    ErrorLogger.report("loaderr", path);
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    try {
      Uri uri = Uri.parse(url);

      // Both scheme and authority must match. Opaque URIs such as mailto: are not hierarchical and
      // fall through to the VIEW intent. A relative URL has a null scheme, so equals throws, the
      // catch logs it, and nothing is opened.
      if ((uri != null && uri.isHierarchical() ? (uri.getScheme().equals("gdtmsg")) : false) &&
          ((uri.getAuthority().equals("e.qq.com")) ? true : false)) {
        // The raw URL is escaped first so that quotes or backslashes in it cannot end the
        // JavaScript string literal. The page is notified before the handler runs.
        view.loadUrl("javascript:GDTMOB.receiveMessage('" + escapeJsString(url) + "')");
        String path = uri.getPath();
        // A path with no registered handler gets only the script message above.
        UrlHandler urlHandler = (UrlHandler) handlers.get(path);
        if (urlHandler != null) {
          urlHandler.handle(uri, adBridge, view);
        }
      }
      else {
        // Every non-gdtmsg link, including ordinary http pages, leaves the WebView and opens in
        // another app.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        view.getContext().startActivity(intent);
      }
    }catch (Exception e) {
      // Failures are swallowed here, for example when no activity can handle the intent.
      e.printStackTrace();
    }
    // Always returns true, so the WebView itself never loads any URL passed here.
    return true;
  }

  private static String escapeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        sb.append(c);
      } else {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        // Left-pads the hex to four digits, so "3a" becomes "003a".
        for (int j = hex.length(); j < 4; j++) {
          sb.append('0');
        }
        sb.append(hex);
      }
    }
    return sb.toString();
  }
}
