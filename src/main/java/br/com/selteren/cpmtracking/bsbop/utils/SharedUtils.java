/*
 * Reads and writes settings in one private SharedPreferences file whose name comes from a string
 * resource. It holds numCel, idCel and idPonto, the entregador login, a cached latitude, longitude
 * and time, sync and version markers, retry counters and the Firebase token state. One Editor is
 * created in the constructor and reused, and every setter commits synchronously before returning.
 * Getters return "" for missing strings and 0 for missing ints. The Firebase fields form a pair,
 * the latest token and a confirmed copy, compared by confereTokenFireBaseAndWeb, with a timestamp
 * that drives the daily renewal check.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selteren.cpmtracking.bsbop.R;

public class SharedUtils {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    public SharedUtils(Context context) {
        this.sharedPreferences =
                context.getSharedPreferences(
                        context.getString(R.string.SHAREDPREF_SETTINGS), Context.MODE_PRIVATE);
        // A single Editor serves every setter. Each setter ends with commit, which writes to disk
        // synchronously and returns only after the write.
        this.editor = sharedPreferences.edit();
    }
    public void ativarCelular(String numCel, int idCel, int idPonto) {
        this.editor.putString("numCel", numCel);
        this.editor.putInt("idCel", idCel);
        this.editor.putInt("idPonto", idPonto);
        this.editor.commit();
    }

    public void loginEntregador(int idEntregador, String nomeEntregador) {
        this.editor.putInt("idEntregador", idEntregador);
        this.editor.putString("nomeEntregador", nomeEntregador);
        this.editor.commit();
    }

    public void posicaoCache(String latitude, String longitude, String dtPosicao) {
        this.editor.putString("latitudeCache", latitude);
        this.editor.putString("longitudeCache", longitude);
        this.editor.putString("dtPosicaoCache", dtPosicao);
        this.editor.commit();
    }

    /**
     * The version and the sync date go out in one commit, so they are stored together.
     */
    public void setUltimoAtualizaDados(int ultimaVersao, String dataSync) {
        this.editor.putInt("ultimaVersao", ultimaVersao);
        this.editor.putString("dataSyncDados", dataSync);
        this.editor.commit();
    }

    /**
     * ativarCel is stored under the idCel key, as the int that getIdCel reads. The current
     * Firebase token is recorded as the confirmed copy at the same time.
     */
    public void setInfoAtivaCel(String numCel, long ativarCel, long idAlmox, String tempoRastreio) {
        this.editor.putString("numCel", numCel);
        // The long is narrowed to int, so values above Integer.MAX_VALUE wrap, while idAlmox keeps
        // the full long.
        this.editor.putInt("idCel", (int) ativarCel);
        this.editor.putLong("idAlmox", idAlmox);
        this.editor.putString("tempoRastreio", tempoRastreio);
        // getTokenFirebase reads the committed preferences, so the token stored by the last
        // saveTokenFirebase is what gets copied.
        this.editor.putString("tokenFireBaseNotificationConfere", getTokenFirebase());
        this.editor.commit();
    }

    public void saveTokenFirebaseConfere() {
        this.editor.putString("tokenFireBaseNotificationConfere", getTokenFirebase());
        this.editor.commit();
    }

    /**
     * Clearing the confirmed copy makes confereTokenFireBaseAndWeb return false until
     * saveTokenFirebaseConfere runs. The call also restamps ultimaAtualizacaoFirebase with the
     * current time.
     */
    public void resetTokenFirebaseConfere() {
        this.editor.putString("ultimaAtualizacaoFirebase", Utils.getDataHoraAtual());
        this.editor.putString("tokenFireBaseNotificationConfere", "");
        this.editor.commit();
    }

    public void saveTokenFirebase(String tokenFirebase) {
        // Any exception from put or commit is swallowed, so a failed save leaves the previous
        // token in place and gives the caller no signal.
        try {
            this.editor.putString("tokenFireBaseNotification", tokenFirebase);
            this.editor.commit();
        } catch (Exception ex) {

        }
    }

    public String getTokenFirebase() {
        return sharedPreferences.getString("tokenFireBaseNotification", "");
    }

    /**
     * Returns true only when a token exists and equals the confirmed copy. Example: token "x" with
     * copy "x" gives true, token "x" with an empty copy gives false, and an empty token always
     * gives false.
     */
    public boolean confereTokenFireBaseAndWeb() {
        String token = sharedPreferences.getString("tokenFireBaseNotification", "");
        String tokenWeb = sharedPreferences.getString("tokenFireBaseNotificationConfere", "");
        if (token.equals(""))
            return false;
        else
            return token.equals(tokenWeb);
    }

    public String getUltimaAtualizacaoFirebase() {
        return sharedPreferences.getString("ultimaAtualizacaoFirebase", "");
    }

    public void setUltimaAtualizacaoFirebase() {
        this.editor.putString("ultimaAtualizacaoFirebase", Utils.getDataHoraAtual());
        this.editor.commit();
    }

    /**
     * Returns true when no timestamp exists or more than 1440 minutes (24 hours) have passed since
     * it. Example: 1441 minutes gives true, and exactly 1440 gives false.
     */
    public boolean solicitarNovaChaveDiaria() {
        String ultimaAtualizacao = getUltimaAtualizacaoFirebase();
        if (ultimaAtualizacao.equals(""))
            return true;
        else {
            int diff = Utils.difDateInMinute(ultimaAtualizacao);
            return diff > (60 * 24);
        }
    }

    public int getDateChanged() {
        return sharedPreferences.getInt("dateChanged", 0);
    }

    public void setDateChanged(int dateChanged) {
        // putInt returns the same shared editor, so chaining commit on it writes this change in
        // the same step.
        this.editor.putInt("dateChanged", dateChanged).commit();
    }

    public String getNumCel() {
        return this.sharedPreferences.getString("numCel", "");
    }

    public int getIdCel() {
        return this.sharedPreferences.getInt("idCel", 0);
    }
    public int getIdPonto() {
        return this.sharedPreferences.getInt("idPonto", 0);
    }

    public String getEntregador() {
        return this.sharedPreferences.getString("nomeEntregador", "");
    }

    public int getIdEntregador() {
        return this.sharedPreferences.getInt("idEntregador", 0);
    }

    public String getLatCache() {
        return this.sharedPreferences.getString("latitudeCache", "");
    }

    public String getLonCache() {
        return this.sharedPreferences.getString("longitudeCache", "");
    }

    public String getDtCache() {
        return this.sharedPreferences.getString("dtPosicaoCache", "");
    }

    public String getDtVersaoAppUltimaPesquisa() {
        return this.sharedPreferences.getString("dtVersaoAppUltimaPesquisa", "");
    }

    public void setDtVersaoAppUltimaPesquisa(String dt) {
        this.editor.putString("dtVersaoAppUltimaPesquisa", dt).commit();
    }

    public String getNovaVersao() {
        return this.sharedPreferences.getString("novaVersaoApp", "");
    }

    public void setNovaVersao(String dt) {
        this.editor.putString("novaVersaoApp", dt).commit();
    }

    public int getTentativasSol() {
        return this.sharedPreferences.getInt("tentativasSol", 0);
    }

    public void setTentativasSol(int value) {
        this.editor.putInt("tentativasSol", value).commit();
    }

    public int getTentativasPosicaoMult() {
        return this.sharedPreferences.getInt("tentativasPosicaoMult", 0);
    }

    public void setTentativasPosicaoMult(int value) {
        this.editor.putInt("tentativasPosicaoMult", value).commit();
    }

    public int getTentativasAssinatura() {
        return this.sharedPreferences.getInt("tentativasAssinatura", 0);
    }

    public void setTentativasAssinatura(int value) {
        this.editor.putInt("tentativasAssinatura", value).commit();
    }

    public int getTentativasFotoPonto() {
        return this.sharedPreferences.getInt("tentativasFotoPonto", 0);
    }

    public void setTentativasFotoPonto(int value) {
        this.editor.putInt("tentativasFotoPonto", value).commit();
    }

    /**
     * These are generic commit helpers for int, boolean and String keys, with the same
     * put-then-commit behaviour as the named setters.
     */
    private void set(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    private void set(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

    private void set(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
