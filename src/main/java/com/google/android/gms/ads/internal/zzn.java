package com.google.android.gms.ads.internal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for the app's web screens; classId picks the behaviour and owner is the screen.
 */
public final class zzn extends WebViewClient
{
  public final int classId;
  public final Object owner;

  public zzn(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  // 3: links open inside the same WebView instead of an outside browser.
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    return false;
  }
}
