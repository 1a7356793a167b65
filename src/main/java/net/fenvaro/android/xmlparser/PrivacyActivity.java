package net.fenvaro.android.xmlparser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.compass.qiblafinder.R;

import app.compass.dialog.ActionClickListener;

/**
 * The privacy policy: privacy_url in a WebView, with a loading view while it loads and an error
 * view whose tap loads it again.
 */
public class PrivacyActivity extends AppCompatActivity {
    public WebView webView;
    public View loadingView;
    public View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        webView = findViewById(R.id.web_view);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_view);
        String url = getIntent().getStringExtra("privacy_url");
        errorView.setOnClickListener(new ActionClickListener(1, this, url));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }
}
