package com.dalnenia.newnoreabang;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for the app's web screens; classId picks the behaviour and owner is the screen.
 */
public final class InAppWebViewClient extends WebViewClient
{
  public final int classId;
  public final Object owner;

  public InAppWebViewClient(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  // 3: links open inside the same WebView instead of an outside browser.
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // This returns false for every classId, not just 3, so any owner's WebView loads links itself.
    return false;
  }
}
