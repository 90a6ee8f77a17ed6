/*
 * Checks with Robolectric that the activity loads its jump_url extra, and that a pop-up window,
 * once it navigates, starts a new activity carrying the navigated URL as jump_url.
 */
package com.welneza.njdha

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TreasureCoreActivityTest {
    @Test
    fun popUpNavigationStartsNewActivityWithItsUrl() {
        val intent = Intent().putExtra("jump_url", "http://a/")
        val activity = Robolectric.buildActivity(TreasureCoreActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity).contentView as WebView
        assertEquals("http://a/", shadowOf(webView).lastLoadedUrl)
        val transport = webView.WebViewTransport()
        // The Message's obj is the transport, and the next line needs the chrome client to have
        // put the pop-up WebView into it before this call returns.
        webView.webChromeClient!!.onCreateWindow(webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        transport.webView!!.webViewClient.shouldOverrideUrlLoading(transport.webView, "http://b/")
        assertEquals("http://b/", shadowOf(activity).nextStartedActivity.getStringExtra("jump_url"))
    }
}
