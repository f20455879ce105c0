package app.salah

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page inside the app (the privacy policy): a WebView on the address passed as "URL". */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // Links the page follows stay in this WebView instead of opening a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("URL")?.let(webView::loadUrl)
    }
}
