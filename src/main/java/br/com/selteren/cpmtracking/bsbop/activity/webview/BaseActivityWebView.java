package br.com.selteren.cpmtracking.bsbop.activity.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.selteren.cpmtracking.bsbop.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Base for screens that host a page in a WebView and hand its outcome back to the caller as a
 * result extra.
 */
public class BaseActivityWebView extends AppCompatActivity {

    //Retornos do WebView
    public static final String WEB_VIEW_SUCESSO = "#sucesso#";
    public static final String WEB_VIEW_ERRO = "#erro#";
    public static final String WEB_VIEW_CANCELADO = "#cancelado#";

    //Chave Inválida
    public static final String WEB_VIEW_CHAVE_INVALIDA = "#chave_app_invalida#";

    //Variaveis para a fluxo correto do WebView.
    public static final String WEB_VIEW_CHECK_URL = "https://closed";
    /**
     * Extra key under which fecharWebView stores one of the markers above.
     */
    public static final String WEB_VIEW_RETORNO = "retorno";

    //Id para Request.
    public static final int REQUEST_WEB_VIEW = 999;

    protected WebView webView = null;//Usado na Webview.

    /**
     * Create base para os Active
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //Mantém a tela ligada.
    }

    /**
     * Caso o usuário no WebView precioe o Back
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen with the cancel marker instead of stepping back through the
        // page's history.
        fecharWebView(WEB_VIEW_RETORNO, WEB_VIEW_CANCELADO);
    }

    /**
     * Qualquer tecla pressionada no WebView fecha como cancelado
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only Back, finishes the screen as cancelled; super still receives the event
        // afterwards.
        fecharWebView(WEB_VIEW_RETORNO, WEB_VIEW_CANCELADO);
        return super.onKeyDown(keyCode, event);
    }


    //========================================================//
    //============ Métodos necessários para o WEBVIEW ================//
    //========================================================//

    /**
     * Classe interna para o fluxo do WebView
     */
    protected class WebViewClientImpl extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //Então começa a verificar as parada
            if (url.contains(WEB_VIEW_CHECK_URL)) {

                //Verifica qual Retorno veio do WebView
                if (url.contains(WEB_VIEW_SUCESSO)) {
                    //Success
                    fecharWebView(WEB_VIEW_RETORNO, WEB_VIEW_SUCESSO);
                }

                if (url.contains(WEB_VIEW_ERRO)) {
                    //Error
                    fecharWebView(WEB_VIEW_RETORNO, WEB_VIEW_ERRO);
                }

                // The markers are checked independently. If a URL carries several, each call
                // replaces the result, so the last one checked wins.
                if (url.contains(WEB_VIEW_CHAVE_INVALIDA)) {
                    //Chave de acesso inválida.
                    Toast.makeText(getApplicationContext(), "Impossível acessas está operação!", Toast.LENGTH_LONG).show();
                    fecharWebView(WEB_VIEW_RETORNO, WEB_VIEW_CHAVE_INVALIDA);
                }

                return true;
            }
            return false;

        }

    }

    /**
     * Método para converter String em utf-8,
     * retorna o nome=valor e seta em Font UTF-8.
     */
    protected String getUtf(String name, String value) {

        try {
            // Only the value is encoded, not the name: getUtf("cidade", "São Paulo") gives
            // "cidade=S%C3%A3o+Paulo".
            return name + "=" + URLEncoder.encode(value, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is always present in Java, but if this path ran, the empty string would drop
            // the whole pair.
            return "";
        }
    }

    /**
     * Método para fechar o WebView, e devolver os parametros.
     */
    protected void fecharWebView(String key, String value) {

        // The result code is always RESULT_OK, cancel included; callers must read the extra under
        // key to tell outcomes apart.
        Intent results = new Intent();
        results.putExtra(key, value);
        setResult(RESULT_OK, results);
        finish();
    }

    /**
     * Método para montar o WebView
     * passando o componente, a padtn do .php no site e os parametros a sers enviados
     */
    protected WebView createWebView(int idComponent, String pathWeb, byte[] postBytes) {

        String url = getResources().getString(R.string.urlDominio) + getResources().getString(R.string.pathWebView);

        // setContentView must run first, or the id finds no view. This also replaces the webView
        // field.
        webView = findViewById(idComponent);
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewClientImpl webViewClient = new WebViewClientImpl();
        webView.setWebViewClient(webViewClient);
        // The body is POSTed to urlDominio + pathWebView + pathWeb, e.g. ending in
        // "relatorios/index.php".
        webView.postUrl(url + pathWeb, postBytes);

        return webView;
    }
}
