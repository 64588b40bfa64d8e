/*
 * Shows one web page in an embedded WebView, with the address and header title taken from the
 * launching intent's "url" and "title" extras. setListener installs a progress handler that drives
 * the ProgressBar and a navigation client that keeps followed links inside the same WebView.
 * initContent then configures the settings and starts the load. The header back icon and the
 * system back key both go through back(), which steps back through the WebView's history before it
 * closes the activity.
 */
package com.dh.assistantdaoner.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.githang.statusbar.StatusBarCompat;

public class WebActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.web_iv_back)
    ImageView mIvBack;
    @BindView(R.id.web_tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_wv_display)
    WebView mWvDisplay;
    @BindView(R.id.web_progress)
    ProgressBar progressBar;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Sending the system back key through back() makes it walk the page history instead of
        // closing the activity at once.
        back();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        // Fills the @BindView fields; setListener and initContent dereference them, so this bind
        // must run before they do.
        ButterKnife.bind(this);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));

    }

    @Override
    protected void setListener() {
       mWvDisplay.setWebChromeClient(new WebChromeClient(){
           @Override
           public void onProgressChanged(WebView view, int newProgress) {
               // At 100 the bar is hidden. Any lower value re-shows a hidden bar and sets its
               // progress, so a later navigation after a finished page brings the bar back.
               if (newProgress == 100) {
                   progressBar.setVisibility(View.INVISIBLE);
               } else {
                   if (View.INVISIBLE == progressBar.getVisibility()) {
                       progressBar.setVisibility(View.VISIBLE);
                   }
                   progressBar.setProgress(newProgress);
               }
               super.onProgressChanged(view, newProgress);
           }
       });
       mWvDisplay.setWebViewClient(new WebViewClient(){
           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Loading the address here and returning true keeps link navigation inside this
               // WebView rather than handing it to another app.
               view.loadUrl(url);
               return true;
           }

           @Override
           public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
               super.onPageStarted(webView,s,bitmap);
           }

           @Override
           public void onPageFinished(WebView webView, String s) {
               super.onPageFinished(webView,s);
           }
       });
    }

    @Override
    protected void initContent() {
        // Either extra may be absent, and getStringExtra then returns null.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        mTvTitle.setText(title);

        WebSettings webSettings = mWvDisplay.getSettings();
        /**
         *   启用js
         */
        webSettings.setJavaScriptEnabled( true );
        // Pages are always fetched from the network; cached copies are ignored.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置成WebSettings.TextSize.NORMAL的时候是默认
        webSettings.setTextZoom(100);
        // The load starts only after the settings are applied, so JavaScript and the cache mode
        // already hold for the first page.
        mWvDisplay.loadUrl(url);
    }

    @OnClick({R.id.web_iv_back})
    public void onClicked(View v) {
        // The back icon is the only view bound to this handler, so any other id does nothing.
        if(v.getId()== R.id.web_iv_back){
            back();
        }
    }

    /**
     * 返回逻辑
     */
    private void back() {
        // canGoBack is true while the WebView has an earlier history entry, so back closes the
        // activity only from the first page.
        if (mWvDisplay.canGoBack()) {
            mWvDisplay.goBack();
        } else {
            finish();
        }
    }
}
