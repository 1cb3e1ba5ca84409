/*
 * Builds styled text for Android views by wrapping strings in HTML font tags and parsing them with
 * Html.fromHtml, and converts values to and from Base64 text. The labeled-field helpers look up a
 * string resource by id and append a value to it, so the resource text becomes a title in front of
 * the raw value. getChegada first reformats a compact timestamp through
 * Utils.formatDataBySubstring. The color helpers come in pairs that share the color constants:
 * getStringColor* return unparsed markup for further concatenation, and getHtmlColor* return the
 * parsed Spanned.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import br.com.selteren.cpmtracking.bsbop.R;

import java.nio.charset.StandardCharsets;

public class StringXmlUtils {

    public static final String COR_PRETO = "#000";
    public static final String COR_BRANCO = "#FFF";
    public static final String COR_AZUL = "#17A2b8";
    public static final String COR_VERDE = "#28A745";
    public static final String COR_AMARELO = "#ffc107";
    public static final String COR_VERMELHA = "#c82333";

    public static Spanned getHtml(String texto) {
        return Html.fromHtml(texto);
    }

    /**
     * Passes an empty suffix, so the result is just the resource text parsed as HTML.
     */
    public static Spanned getHtml(Context contexto, int rid) {
        return StringXmlUtils.getHtml(contexto, rid, "");
    }

    private static String getStr(Context contexto, int rid) {
        return contexto.getResources().getString(rid);
    }

    public static Spanned getObservacao(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_obs, str);
    }

    public static Spanned getDestino(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_destino, str);
    }

    public static Spanned getNf(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_nf, str);
    }

    public static Spanned getEndereco(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_endereco, str);
    }

    public static Spanned getBairro(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_bairro, str);
    }

    public static Spanned getCliente(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_cliente, str);
    }

    public static Spanned getCidade(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_cidade, str);
    }

    /**
     * The value must be in the 14-character ddMMyyyyHHmmss layout, which gains slashes and colons.
     * Empty or shorter input becomes "", so only the title is shown.
     */
    public static Spanned getChegada(Context contexto, String str) {
        return StringXmlUtils.getHtml(contexto, R.string.titulo_chegada, Utils.formatDataBySubstring(str));
    }

    /**
     * The int is rendered as its decimal text through %s, so setSize(3, "x") gives <font
     * size="3">x</font>. The result is unparsed markup.
     */
    public static String setSize(int tamanho, String texto) {
        return String.format("<font size=\"%s\">%s</font>", tamanho, texto);
    }

    /**
     * The resource text is joined to str with no separator, so any spacing between title and value
     * must be in the resource. Tags inside str are parsed as well.
     */
    public static Spanned getHtml(Context contexto, int rid, String str) {
        return Html.fromHtml(contexto.getResources().getString(rid) + str);
    }

    public static Spanned getHtmlColorDanger(String str) {
        return Html.fromHtml("<font color='" + COR_VERMELHA + "'>" + str + "</font>");
    }

    public static Spanned getHtmlColorSuccess(String str) {
        return Html.fromHtml("<font color='" + COR_VERDE + "'>" + str + "</font>");
    }

    public static Spanned getHtmlColorWarning(String str) {
        return Html.fromHtml("<font color='" + COR_AMARELO + "'>" + str + "</font>");
    }

    public static Spanned getHtmlColorPrimary(String str) {
        return Html.fromHtml("<font color='" + COR_AZUL + "'>" + str + "</font>");
    }

    public static Spanned getHtmlColorDark(String str) {
        return Html.fromHtml("<font color='" + COR_PRETO + "'>" + str + "</font>");
    }

    public static Spanned getHtmlColorLight(String str) {
        return Html.fromHtml("<font color='" + COR_BRANCO + "'>" + str + "</font>");
    }

    /**
     * The color is inserted verbatim between single quotes, so it must be a value the font tag
     * accepts, such as the constants above.
     */
    public static Spanned getHtmlColor(String str, String color) {
        return Html.fromHtml("<font color='" + color + "'>" + str + "</font>");
    }

    /**
     * These return unparsed markup, so several pieces can be combined, for example with setSize,
     * before one getHtml call.
     */
    public static String getStringColorDanger(String str) {
        return "<font color='" + COR_VERMELHA + "'>" + str + "</font>";
    }

    public static String getStringColorSuccess(String str) {
        return "<font color='" + COR_VERDE + "'>" + str + "</font>";
    }

    public static String getStringColorWarning(String str) {
        return "<font color='" + COR_AMARELO + "'>" + str + "</font>";
    }

    public static String getStringColorPrimary(String str) {
        return "<font color='" + COR_AZUL + "'>" + str + "</font>";
    }

    public static String getStringColorDark(String str) {
        return "<font color='" + COR_PRETO + "'>" + str + "</font>";
    }

    public static String getStringColorLight(String str) {
        return "<font color='" + COR_BRANCO + "'>" + str + "</font>";
    }

    public static String getStringColor(String str, String color) {
        return "<font color='" + color + "'>" + str + "</font>";
    }

    /**
     * Numbers are encoded through their decimal text, so 42 encodes the bytes of "42".
     */
    public static String base64Encode(long valor) {
        return base64Encode(String.valueOf(valor));
    }

    public static String base64Encode(int valor) {
        return base64Encode(String.valueOf(valor));
    }

    public static String base64Encode(String valor) {
        try {
            byte[] data = valor.getBytes("UTF-8");
            // Base64.DEFAULT ends the output with a line break, which trim removes. Line breaks
            // that DEFAULT inserts inside long output remain.
            return Base64.encodeToString(data, Base64.DEFAULT).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when encoding throws, for example on a null valor, so callers get ""
        // instead of an exception.
        return "";
    }

    public static String base64Decode(String valor) {
        try {
            // Input that is not valid Base64 makes decode throw, and the catch turns this into an
            // empty result.
            byte[] data = Base64.decode(valor, Base64.DEFAULT);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
