/*
 * Serves as one WebViewClient that acts in one of two ways, picked by the mode given at
 * construction. In mode 0 the owner is treated as an AdvancedWebView. Most callbacks go to its
 * customWebViewClient when one is set and fall back to the default behaviour when it is not.
 * Navigation is also checked against the view's permitted hostnames, and the last error time is
 * recorded. In every other mode the owner is treated as PrivacyActvity. Most callbacks keep the
 * default behaviour, but proxy login challenges and SSL errors use settings read from MyApp.
 */
package xnx.browser.browse.Xnxnewx;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.delight.android.webview.AdvancedWebView;

import java.util.Iterator;
import java.util.LinkedList;

import xnx.browser.browse.Xnxnewx.Utils.MyApp;

public final class WebViewClientWrapper extends WebViewClient {
    // 0 forwards to the AdvancedWebView's custom client, any other value serves PrivacyActvity.
    public final int mode;
    /**
     * Typed only as a key-event callback. Each branch casts it to the class its mode expects, so
     * passing a mismatched owner for the mode throws a ClassCastException when the first callback
     * arrives.
     */
    public final KeyEvent.Callback owner;

    public WebViewClientWrapper(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Forwards to the custom client when one is set, otherwise keeps WebViewClient's default
        // behaviour. Most of the forwarding callbacks below follow this same two-way rule.
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.doUpdateVisitedHistory(webView, url, isReload);
                    return;
                } else {
                    super.doUpdateVisitedHistory(webView, url, isReload);
                    return;
                }
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                return;
        }
    }

    @Override
    public final void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        switch (this.mode) {
            case 0:
                // The custom client is read again on every call, so swapping it on the
                // AdvancedWebView takes effect at the next callback without rebuilding this
                // wrapper.
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onFormResubmission(webView, dontResend, resend);
                    return;
                } else {
                    super.onFormResubmission(webView, dontResend, resend);
                    return;
                }
            default:
                super.onFormResubmission(webView, dontResend, resend);
                return;
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onLoadResource(webView, url);
                    return;
                } else {
                    super.onLoadResource(webView, url);
                    return;
                }
            default:
                super.onLoadResource(webView, url);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Unlike most callbacks here, this one never calls super. With no custom client, or in any
        // mode other than 0, the page-finished event is simply dropped.
        switch (this.mode) {
            case 0:
                AdvancedWebView advancedWebView = (AdvancedWebView) this.owner;
                WebViewClient webViewClient = advancedWebView.customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onPageFinished(webView, url);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Like onPageFinished, this calls neither super nor anything else when there is no custom
        // client or the mode is not 0.
        switch (this.mode) {
            case 0:
                AdvancedWebView advancedWebView = (AdvancedWebView) this.owner;
                WebViewClient webViewClient = advancedWebView.customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onPageStarted(webView, url, bitmap);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        switch (this.mode) {
            case 0:
                // Whichever client handles the request must answer it through the
                // ClientCertRequest it was given.
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
                    return;
                } else {
                    super.onReceivedClientCertRequest(webView, clientCertRequest);
                    return;
                }
            default:
                super.onReceivedClientCertRequest(webView, clientCertRequest);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0:
                AdvancedWebView advancedWebView = (AdvancedWebView) this.owner;
                // The time in milliseconds since the epoch is written before the custom client is
                // checked, so lastError is updated even when no custom client exists.
                advancedWebView.lastError = System.currentTimeMillis();
                WebViewClient webViewClient = advancedWebView.customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onReceivedError(webView, errorCode, description, failingUrl);
                    return;
                }
                return;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
                    return;
                } else {
                    super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
                    return;
                }
            default:
                // Both checks must pass. The proxy status must read "t" in either case, and the
                // stored IP must equal the host exactly, with case counting. Only then are the
                // stored user and password sent. Any other host gets the default handling. MyApp's
                // getters are used directly, so a null status or IP would throw here.
                if (MyApp.getproxy_status().equalsIgnoreCase("t") && MyApp.getIp().equals(host)) {
                    httpAuthHandler.proceed(MyApp.getuser(), MyApp.getpass());
                    return;
                }
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
                return;
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onReceivedLoginRequest(webView, realm, account, args);
                    return;
                } else {
                    super.onReceivedLoginRequest(webView, realm, account, args);
                    return;
                }
            default:
                super.onReceivedLoginRequest(webView, realm, account, args);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0:
                // In mode 0 the decision about the SSL error belongs entirely to the custom client
                // if there is one.
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
                    return;
                } else {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    return;
                }
            default:
                // Only when the SSL setting reads "f" in either case is a dialog shown. Otherwise
                // the default handling applies. This method returns right after show(), so the
                // handler is left pending until one of the dialog's listeners acts.
                if (MyApp.getssl().equalsIgnoreCase("f")) {
                    // Needs the owner to be a PrivacyActvity, since the dialog is built on it as
                    // the context.
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder((PrivacyActvity) this.owner);
                    AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                    alertDialogParams.message = "SSL Certificate Issue Please Allow";
                    alertDialogParams.positiveText = "continue";
                    // Both buttons get a ProceedClickListener around the same handler. The
                    // listeners differ only in the second argument, 0 for the positive button and
                    // 1 for the negative one.
                    alertDialogParams.positiveListener = new ProceedClickListener(sslErrorHandler, 0);
                    alertDialogParams.negativeText = "cancel";
                    alertDialogParams.negativeListener = new ProceedClickListener(sslErrorHandler, 1);
                    alertDialogBuilder.create().show();
                    return;
                }
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public final void onScaleChanged(WebView webView, float oldScale, float newScale) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onScaleChanged(webView, oldScale, newScale);
                    return;
                } else {
                    super.onScaleChanged(webView, oldScale, newScale);
                    return;
                }
            default:
                super.onScaleChanged(webView, oldScale, newScale);
                return;
        }
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    webViewClient.onUnhandledKeyEvent(webView, keyEvent);
                    return;
                } else {
                    super.onUnhandledKeyEvent(webView, keyEvent);
                    return;
                }
            default:
                super.onUnhandledKeyEvent(webView, keyEvent);
                return;
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                // The custom client's result is returned as it is. A null from it leaves the
                // WebView to load the resource normally, the same as the default.
                if (webViewClient != null) {
                    return webViewClient.shouldInterceptRequest(webView, webResourceRequest);
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    return webViewClient.shouldOverrideKeyEvent(webView, keyEvent);
                }
                return super.shouldOverrideKeyEvent(webView, keyEvent);
            default:
                return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (this.mode) {
            case 0:
                AdvancedWebView advancedWebView = (AdvancedWebView) this.owner;
                // Read from the view on every navigation, so hosts added or removed later apply to
                // the next URL.
                LinkedList permittedHostnames = advancedWebView.permittedHostnames;
                boolean allowed = false;
                // With permitted hostnames set, only those hosts and their subdomains may load.
                if (permittedHostnames.size() != 0) {
                    String host = Uri.parse(url).getHost();
                    Iterator it = permittedHostnames.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String permittedHost = (String) it.next();
                        // A host passes if it matches exactly or ends with a dot plus the
                        // permitted host. With example.com permitted, m.example.com passes, but
                        // badexample.com fails because the dot is required. A URL with no host,
                        // where getHost returns null, never passes.
                        if (host != null && (host.equals(permittedHost) || host.endsWith("." + permittedHost))) {
                            allowed = true;
                            break;
                        }
                    }
                    // Returning true with no loadUrl call cancels the navigation without any
                    // notice, so a blocked link simply does nothing.
                    if (!allowed) {
                        return true;
                    }
                }
                WebViewClient webViewClient = advancedWebView.customWebViewClient;
                // The custom client is asked first. A false answer, or no client at all, makes
                // this wrapper load the URL itself into the same WebView. Either way mode 0 always
                // returns true, so the WebView never carries on with the navigation by itself.
                if (webViewClient == null || !webViewClient.shouldOverrideUrlLoading(webView, url)) {
                    webView.loadUrl(url);
                    return true;
                }
                // Reached when the custom client returned true, meaning it has taken care of the
                // URL.
                return true;
            default:
                // Other modes keep WebViewClient's default decision.
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        switch (this.mode) {
            case 0:
                WebViewClient webViewClient = ((AdvancedWebView) this.owner).customWebViewClient;
                if (webViewClient != null) {
                    // Older string-URL form of the request hook, with the same forwarding rule as
                    // the request-based version.
                    return webViewClient.shouldInterceptRequest(webView, url);
                }
                return super.shouldInterceptRequest(webView, url);
            default:
                return super.shouldInterceptRequest(webView, url);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            // The default branch is written first but still covers every mode except 1, including
            // mode 0. So this newer error callback never goes to the custom client and never sets
            // lastError; those happen only in the older overload. Mode 1 returns at once, so the
            // error is neither passed to super nor handled anywhere else.
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
            case 1:
                return;
        }
    }
}
