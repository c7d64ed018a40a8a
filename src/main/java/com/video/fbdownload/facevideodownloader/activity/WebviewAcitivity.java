/*
 * Builds the web page screen through DataBindingUtil, puts the intent's title in the header, wires
 * back and loads the intent's address into the WebView.
 */
package com.video.fbdownload.facevideodownloader.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.video.fbdownload.databinding.ActivityWebviewBinding;
import com.video.fbdownload.facevideodownloader.R;

/**
 * Shows the web page at the "URL" extra under a header titled with the "Title" extra.
 */
public class WebviewAcitivity extends AppCompatActivity {
    ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.head.tvHeaderTitle.setText(getIntent().getStringExtra("Title"));
        binding.head.imBack.setOnClickListener(v -> onBackPressed());

        // With a WebViewClient set, links followed on the page load inside this WebView rather
        // than being handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
