/*
 * Screen that shows a web page: init reads the title and url extras, enables JavaScript and loads
 * the page, and the back button acts as the system back.
 */
package com.jm.driver.core.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;

/**
 * 网页展示：标题和地址由 intent 的 title / url 传入
 */
public class AppHtmlShowActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.html_webview)
    WebView wv_html;

    @Override
    public int getLayoutID() {
        return R.layout.aty_html_show;
    }

    @Override
    public void init() {
        tv_title.setText(getIntent().getStringExtra("title"));
        // Needed for pages that rely on scripts; WebView leaves it off by default.
        wv_html.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本界面打开
        wv_html.setWebViewClient(new WebViewClient());
        wv_html.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }
}
