/*
 * Shows a web page in a WebView, loading the URL from the launching intent either by GET or by
 * POST with a UTF-8 body. The back control and a page-initiated window close both end the
 * activity, and JavaScript alerts become native dialogs that resume the script only after
 * confirmation. The view is set up in onCreate and destroyed in onDestroy.
 */
package com.dalnenia.newnoreabang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnenia.newnoreabang.base.BaseActivity;

import java.nio.charset.Charset;

public class ActivityCommonWebview extends BaseActivity {

	/**
	 * Null before onCreate assigns it and again after onDestroy releases it.
	 */
	public WebView mWebView = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.layout_webbase);
        // Default back action; replaced below by an onBackPressed call when a title extra is
        // present.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.webview);
        
        // 웹뷰 setting 설정 
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true); // 자바스크립트 허용
        setting.setJavaScriptCanOpenWindowsAutomatically(true); // js를 통한 open window 허용
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("EUC-KR"); // 인코딩 설정 euc-kr
       
        mWebView.setWebViewClient(new InAppWebViewClient(3, this));
        mWebView.setWebChromeClient(new WebChromeClient() {

        	@Override
    		public void onCloseWindow(WebView window) {
    			super.onCloseWindow(window);
    			finish();
    		}

        	@Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(ActivityCommonWebview.this)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .show();
                return true;
            }
        });
        
        // HTTP content inside an HTTPS page is not loaded
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager instance = android.webkit.CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(mWebView, true);
        
        //폰트크기 고정
        mWebView.getSettings().setTextZoom(100);

        getIntent().getBooleanExtra("historyBack", false);

        // A title extra shows the divider and title text and routes back through onBackPressed.
        if (getIntent().hasExtra("title")) {
            findViewById(R.id.btn_title_divide).setVisibility(View.VISIBLE);
            TextView title = findViewById(R.id.title);
            title.setText(getIntent().getStringExtra("title"));
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        String strParam = null;
        getIntent().getStringExtra("URL");
        // True posts the params extra as the body to URL; params must then be present, as getBytes
        // is called on it directly. Otherwise URL is loaded with GET.
        if (getIntent().getBooleanExtra("post", false)) {
            strParam = getIntent().getStringExtra("params");
            byte[] postData = strParam.getBytes(Charset.forName("UTF-8"));
            mWebView.postUrl(getIntent().getStringExtra("URL"), postData);
        } else {
            mWebView.loadUrl(getIntent().getStringExtra("URL"));
        }
        
    }
    
  
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
	        mWebView.destroy();
	        mWebView = null;
	    }
	}
	
	/**
	 * Left empty: this screen reacts to no UI update commands.
	 */
	@Override
	public void onUpdateUI(int cmd, int result, String title, String desc) {
	}
}
