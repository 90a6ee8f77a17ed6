/*
 * Answers a page's request to open a new window by giving the WebView a fresh, unshown WebView
 * through the transport message. That WebView's client catches every navigation and starts another
 * TreasureCoreActivity with the target URL in the "jump_url" extra, so pop-up content opens in a
 * new screen instead.
 */
package com.welneza.njdha.treasure

import android.content.Intent
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.welneza.njdha.TreasureCoreActivity

class TreasureWebChromeClient(private val activity: TreasureCoreActivity) : WebChromeClient() {
    // Pop-up windows get a throwaway WebView whose navigations open in a new TreasureCoreActivity.
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Created with the activity as context and not added to any layout here.
        val newWebView = WebView(activity)
        newWebView.webViewClient = object : WebViewClient() {
            // Platform versions that pass a WebResourceRequest call this overload, while older
            // ones call the deprecated string overload below, so both build the same intent.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) : Boolean {
                val intent = Intent()
                intent.setClass(activity, TreasureCoreActivity::class.java)
                intent.putExtra("jump_url", request.url.toString())
                activity.startActivity(intent)
                // Returning true stops the throwaway WebView from loading the URL itself.
                return true
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val intent = Intent()
                intent.setClass(activity, TreasureCoreActivity::class.java)
                intent.putExtra("jump_url", url)
                activity.startActivity(intent)
                return true
            }
        }
        (resultMsg!!.obj as WebView.WebViewTransport).webView = newWebView
        resultMsg.sendToTarget()
        return true
    }
}
