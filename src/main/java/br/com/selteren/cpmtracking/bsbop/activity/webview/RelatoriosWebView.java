/*
 * Loads a page into a WebView, posting idEntregador from SharedUtils and the chaveApp string as a
 * form body through the base class's createWebView; the base client then finishes the activity
 * with a result once the page navigates to the closing URL.
 */
package br.com.selteren.cpmtracking.bsbop.activity.webview;

import android.os.Bundle;
import android.view.View;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

public class RelatoriosWebView extends BaseActivityWebView {

    private int idEntregador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before inixWebView, because createWebView looks up R.id.webview in this
        // layout.
        setContentView(R.layout.activity_relatorios_web_view);

        SharedUtils sharedUtils = new SharedUtils(getApplicationContext());
        idEntregador = sharedUtils.getIdEntregador();

        inixWebView();
    }

    /**
     * Método para montar e startar o WebView
     */
    private void inixWebView() {

        webView = createWebView(R.id.webview,
                "relatorios/index.php",
                getPost());
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Método para montar e retorna o bytes dos parâmetros para o WebView
     */
    private byte[] getPost() {

        // The ampersand is carried in the second name, so the body reads
        // idEntregador=42&chaveApp=..., with only the values URL-encoded by getUtf.
        String post = getUtf("idEntregador", String.valueOf(idEntregador))
                + getUtf("&chaveApp", getResources().getString(R.string.chaveApp));

        return post.getBytes();

    }
}
