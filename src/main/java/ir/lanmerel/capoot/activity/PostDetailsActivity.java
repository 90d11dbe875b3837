/*
 * Fetches a post body by the "id" extra and shows it in a WebView driven by WebEngine. onCreate
 * builds the view and WebEngine before sending the request, so the engine exists when the reply
 * arrives. For every id except "contact", the reply is wrapped in a page with a bundled font,
 * right-to-left layout and CSS that keeps images and iframes within the screen width. The
 * "contact" reply is loaded as received. A network error shows a dialog that must be answered,
 * either retrying the same id or closing the screen.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;
import ir.lanmerel.capoot.webengine.WebEngine;
import ir.lanmerel.capoot.webengine.WebListener;

public class PostDetailsActivity extends FullAppCompatActivity implements RequestListener {

    private WebView webView;
    private String id;
    private WebEngine webEngine;
    private AppPreference appPreference;
    private String title;
    private RequestManager requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new RequestManager(this);
        appPreference = AppPreference.getInstance(this);
        initView();
        // Both extras must be present; NoConnectionActivity copies the extras back when it reopens
        // this screen, so a retry from there keeps them.
        title = getIntent().getExtras().getString("title");
        id = getIntent().getExtras().getString("id");
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, title));
        // Sent only after initView, so webEngine is ready for onResponseReceived.
        requestManager.getPostDetails(id);
    }

    private void initView() {
        setContentView(R.layout.activity_post_details);
        initWebEngine();
    }

    public void initWebEngine() {
        // Init Web view
        webView = (WebView) findViewById(R.id.web_view);
        webEngine = new WebEngine(webView, currentContext);
        webEngine.initWebView();
        webEngine.initListeners(new WebListener() {
            @Override
            public void onStart() {
                // The progress view is shown when a page starts loading and hidden in onLoaded;
                // the other callbacks do nothing.
                findViewById(R.id.progress).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageTitle(String title) {

            }

            @Override
            public void onLoaded() {
                findViewById(R.id.progress).setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onNetworkError() {

            }
        });

    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            String contentText = response[0].toString();
            // equalsIgnoreCase makes "Contact" or "CONTACT" skip the wrapping too.
            if (!id.equalsIgnoreCase("contact")) {
                // CSS vars
                String CSS_PROPERTIES = "<style>body{width:100%;margin:0;}img {max-width:100%;height:auto;} iframe{width:100%;}</style>";
                // The width CSS ends up inside the body div just before the content; e.g.
                // "<p>Hi</p>" becomes the head, then the div holding the style and "<p>Hi</p>".
                contentText = CSS_PROPERTIES + contentText;
                contentText = "<head>\n" +
                        "<style type=\"text/css\">\n" +
                        "@font-face {\n" +
                        "    font-family: MyFont;\n" +
                        "    src: url(\"file:///android_asset/fonts/iran.ttf\")\n" +
                        "}\n" +
                        "body {\n" +
                        "    font-family: MyFont;\n" +
                        "    font-size: medium;\n" +
                        "    text-align: justify;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>" +
                        "<body><div style=\"direction:rtl; line-height: 30px; \">" +
                        contentText +
                        "</div></body>";


            }
            webEngine.loadHtml(contentText);
        } catch (Exception e) {
            // A malformed reply is only logged, and the WebView keeps whatever it showed before.
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorReceived(Throwable t) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("خطا در اتصال");
        dialog.setMessage("در ارتباط با شبکه خطایی وجود دارد لطفا اتصال خود را بررسی کنید و مجددا تلاش کنید!");
        dialog.setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Retrying reuses the same id, and the reply again goes through
                // onResponseReceived.
                requestManager.getPostDetails(id);
            }
        });
        dialog.setNegativeButton("خروج", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        // Not cancelable, so the user has to choose between retrying and leaving.
        dialog.setCancelable(false);
        dialog.show();
    }

}
