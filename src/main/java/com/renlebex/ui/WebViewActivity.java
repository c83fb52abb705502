/*
 * Shows a titled web page from the title and URL that ScreenBuilder puts in the launch intent.
 * onCreate shows a loading state until the page finishes, upgrades an http: URL to https:, and
 * routes link clicks through shouldOverrideUrlLoading, which hands mailto: and tel: links to other
 * apps. ScreenBuilder.start sends PDFs, and devices at or below Lollipop MR1, to an external
 * viewer instead of opening this activity.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;

public class WebViewActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.webView)
  WebView mWebView;
  @BindView(R.id.stateLayout)
  StateLayout mStateLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    ButterKnife.bind(this);
    // The loading state stays until onPageFinished switches to content.
    mStateLayout.setState(StateLayout.STATE_LOADING);
    setSupportActionBar(mToolbar);
    setTitle(getIntent().getStringExtra("KEY_TITLE"));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setUserAgentString("Galore Android");

    String url = getIntent().getStringExtra("KEY_URL");

    if (StringUtils.notEmpty(url) && url.startsWith("http:")) {
      url = url.replaceFirst("http:", "https:");
    }

    mWebView.loadUrl(url);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        mStateLayout.setState(StateLayout.STATE_CONTENT);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Uri uri = request.getUrl();
        return WebViewActivity.this.shouldOverrideUrlLoading(uri.toString());
      }

      @SuppressWarnings("deprecation")
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return WebViewActivity.this.shouldOverrideUrlLoading(url);
      }
    });
  }

  private static boolean isPdf(String url) {
    // For example "a/b.pdf" matches, but "a/b.pdf?x=1" does not.
    return StringUtils.notEmpty(url) && url.endsWith(".pdf");
  }

  private boolean shouldOverrideUrlLoading(String url) {
    if (StringUtils.empty(url)) {
      // Returning false lets the WebView load the URL itself.
      return false;
    }

    if (url.startsWith("mailto:")) {
      // Returning true after starting the mail or dial intent stops the WebView from trying to
      // load the link.
      startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
      return true;
    }

    if (url.startsWith("tel:")) {
      startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
      return true;
    }

    return false;
  }

  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity caller, String title, String uri) {
      super(caller, WebViewActivity.class);
      intent.putExtra("KEY_TITLE", title);
      intent.putExtra("KEY_URL", uri);
      slideUp = true;
    }

    @Override
    public void start(int requestCode) {
      // Reads back the URL the constructor stored in the intent.
      final String uri = intent.getStringExtra("KEY_URL");
      // PDFs and older OS versions are handed to an external viewer
      if (isPdf(uri) || Utils.osAtMost(Build.VERSION_CODES.LOLLIPOP_MR1)) {
        final Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Plain startActivity ignores requestCode, so no result reaches the caller in this branch.
        caller.startActivity(pdfOpenIntent);
      } else {
        super.start(requestCode);
      }
    }
  }
}
