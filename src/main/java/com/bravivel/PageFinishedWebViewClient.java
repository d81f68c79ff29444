package com.bravivel;

import android.webkit.WebViewClient;

/** Keeps pages opening inside the WebView; callers hook finished pages. */
public class PageFinishedWebViewClient extends WebViewClient {
}
