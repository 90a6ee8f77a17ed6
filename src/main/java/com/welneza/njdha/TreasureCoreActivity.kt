/*
 * Shows one full-screen WebView with JavaScript and multiple windows enabled, handing window
 * creation to TreasureWebChromeClient.
 */
package com.welneza.njdha

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

import com.welneza.njdha.treasure.TreasureWebChromeClient

const val HOME_URL = "http://localhost:8080/"

class TreasureCoreActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.webChromeClient = TreasureWebChromeClient(this)
        setContentView(webView)
        // A missing jump_url extra falls back to HOME_URL, so a plain launch opens the local home
        // page.
        webView.loadUrl(intent.getStringExtra("jump_url") ?: HOME_URL)
    }
}
