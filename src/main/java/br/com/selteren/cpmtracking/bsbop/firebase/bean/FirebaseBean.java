package br.com.selteren.cpmtracking.bsbop.firebase.bean;

import java.util.Map;

/**
 * What a push message carries, read from its data: titulo, mensagem, qtdeChamados (never null,
 * "0" when absent) and tipo, which tells a new work order from a notice about the settings.
 */
public class FirebaseBean {
    public static final String TIPO_CONFIGURACAO = "configuracao";

    private final String titulo;
    private final String mensagem;
    private final String qtdeChamados;
    private final String tipo;

    public FirebaseBean(Map<String, String> data) {
        titulo = valor(data, "titulo", "");
        mensagem = valor(data, "mensagem", "");
        qtdeChamados = valor(data, "qtdeChamados", "0");
        tipo = valor(data, "tipo", "");
    }

    private static String valor(Map<String, String> data, String chave, String padrao) {
        String valor = data.get(chave);
        return valor == null || valor.equals("") ? padrao : valor;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public String getQtdeChamados() {
        return qtdeChamados;
    }

    public String getTipo() {
        return tipo;
    }
}
