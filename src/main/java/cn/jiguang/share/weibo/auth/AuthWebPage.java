/*
 * Shows an authorization web page inside the host activity. onCreate wraps a WebView in an
 * AuthView and configures it: zoom, wide viewport, JavaScript, DOM storage, and a private app
 * directory as the database path. It then attaches the JGWebViewClient, adds the content view and
 * loads authHelper's authorize URL. setWebViewClient has to be called before onCreate, or the
 * WebView gets a null client. onDestroy detaches and destroys the WebView before handing off to
 * the superclass.
 */
package cn.jiguang.share.weibo.auth;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.share.android.auth.AuthView;
import cn.jiguang.share.android.ui.JGWebViewClient;

public class AuthWebPage extends WeiboAuthActivity {
  private WebView webView;

  /**
   * Directory name passed to getDir for the WebView database path, built once when the class
   * loads.
   */
  private static final String databasePathName;

  static {
    // Each character is XORed with a key chosen by its index modulo 5, so the five keys repeat
    // every five characters; the result is interned.
    char[] databasePathNameChar = "".toCharArray();
    int clen = databasePathNameChar.length - 1;
    int i1 = 0;
    while (i1 <= clen) {
      int key = 0;
      switch (i1 % 5) {
        case 0:
          key = 'f';
          break;
        case 1:
          key = 'O';
          break;
        case 2:
          key = 'm';
          break;
        case 3:
          key = '$';
          break;
        default:
          key = '\005';
          break;
      }
      databasePathNameChar[i1] = (char) (databasePathNameChar[i1] ^ key);
      ++i1;
    }
    databasePathName = String.valueOf(databasePathNameChar).intern();
  }

  /**
   * Supplied through setWebViewClient and only read in onCreate, so setting it later does not
   * reach the current WebView.
   */
  private JGWebViewClient webViewClient;

  public void setWebViewClient(JGWebViewClient webViewClient) {
    this.webViewClient = webViewClient;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    AuthView weiboview = new AuthView(activity);
    webView = weiboview.getWebView();

    WebSettings webSettings = webView.getSettings();
    webSettings.setBuiltInZoomControls(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setSavePassword(false);
    // Context.getDir creates the directory under the app's private data if it does not exist and
    // returns it; only its path is handed to the WebView.
    String dir = activity.getDir(databasePathName, Context.MODE_PRIVATE).getPath();
    webSettings.setDatabasePath(dir);

    webView.setVerticalScrollBarEnabled(false);

    webView.setHorizontalScrollBarEnabled(false);

    // The null check only guards setActivity; the WebView below is given the field as is, null
    // included.
    if (webViewClient != null) {
      webViewClient.setActivity(activity);
    }
    webView.setWebViewClient(webViewClient);

    // Index 0 makes the created content view the first child, ahead of the views AuthView already
    // holds.
    weiboview.addView(createContentView(), 0);
    activity.setContentView(weiboview);
    // Loading happens last, after the client and layout are in place, so the client sees the first
    // navigation.
    webView.loadUrl(authHelper.getAuthorizeUrl());
  }

  @Override
  public void onDestroy() {
    // Any exception while detaching from the parent is swallowed so destroy and the superclass
    // call still run.
    try {
      ((ViewGroup) webView.getParent()).removeView(webView);
    } catch (Exception t) {

    }
    if (webView != null) {
      try {
        webView.removeAllViews();
        webView.destroy();
      } catch (Exception e) {

      }

      // Cleared so nothing later reuses a destroyed WebView.
      webView = null;
    }
    super.onDestroy();
  }
}
