/*
 * Holds one work-shift marking as a plain record: a stage type (start, break start, break end,
 * end), a sync status code, and text fields for the dates, coordinates, photos, odometer readings
 * and notes of each stage. Every String setter maps null to "", so string getters return "" rather
 * than null once a value has passed through them. pendenteSincronia reads the status and
 * confirmaSincronia moves it to its synced counterpart. dataInicialConfere compares dtInicio with
 * the current time through Utils, and bloquearOperacao builds on that check. createOperacaoMobile
 * builds an identifier from the current date-time and a courier id.
 */
package br.com.selteren.cpmtracking.bsbop.model.marcacao;

import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.utils.Utils;

public class Marcacao {

    /**
     * 840 minutes is the exclusive upper bound of the window checked in dataInicialConfere, so a
     * difference of 0 to 839 minutes passes.
     */
    public static final int H_14_TO_MINUTE = 14 * 60; //14hs x 60min = 840min

    // TIPOS
    public static int TIPO_INICIAL = 1;
    /**
     * Stage codes stored in the tipo column. A new object starts at TIPO_INICIAL through the field
     * default below.
     */
    public static int TIPO_INTERVALO_INICIAL = 10;
    public static int TIPO_INTERVALO_FINAL = 50;
    public static int TIPO_FINAL = 100;

    // SITUAÇÃO
    public static int SITUACAO_INICIO = 1;
    /**
     * Each *_SINC code is its pending code plus one, for the start and both break stages. The
     * plain codes mean "not yet sent", and the model's pending queries filter on them.
     */
    public static int SITUACAO_INICIO_SINC = 2;
    public static int SITUACAO_INTERVALO_INICIAL = 10;
    public static int SITUACAO_INTERVALO_INICIAL_SINC = 11;
    public static int SITUACAO_INTERVALO_FINAL = 50;
    public static int SITUACAO_INTERVALO_FINAL_SINC = 51;
    public static int SITUACAO_FINALIZADO = 100;

    /**
     * Filled from the table's autoincrement id column when read back. The model's update and
     * delete build their WHERE clause from this value.
     */
    private long id;
    private int idPonto;
    private int tipo = TIPO_INICIAL;
    private int situacao = SITUACAO_INICIO;
    /**
     * 0 means not finished. The model's lookup by courier only returns rows where this is 0.
     */
    private int finalizado = 0;
    private int idEntregador = 0;
    /**
     * String fields default to "" so that a new object serializes without nulls.
     */
    private String entregador = "";
    private String dtCadastro = "";
    private String operacaoMobile = "";
    private String odoInicial = "";
    private String odoFinal = "";
    private String dtInicio = "";
    private String latInicio = "";
    private String lonInicio = "";
    private String fotoInicio = "";
    private String dtInicioIntertvalo = "";
    private String latInicioIntertvalo = "";
    private String lonInicioIntertvalo = "";
    private String dtFinalIntervalo = "";
    private String latFinalIntervalo = "";
    private String lonFinalIntervalo = "";
    private String dtFinal = "";
    private String latFinal = "";
    private String lonFinal = "";
    private String fotoFinal = "";
    private String observacao = "";
    private int finalizadoNoDiaSeguinte = 0;

    /**
     * Cria a Mobile Operation para ser utilizada na sincronia
     */
    public static String createOperacaoMobile(int entregadorId) {
        // The result is "<current date-time>_<entregadorId>"; for entregadorId 7 it is the
        // date-time text from Utils followed by "_7". Its exact shape depends on the format that
        // Utils returns.
        String dt = Utils.getDataHoraAtual();
        return String.format("%s_%s", dt, entregadorId);
    }

    /**
     * Verifica se há necessidade de segurar em questão de data inicial
     * Não pode ser um tipo INTERVALO_INICIAL
     * A diferença entre as datas não pode ultrapassar H_14_TO_MINUTE
     */
    public boolean bloquearOperacao() {

        // A break-start marking is blocked without looking at dates.
        if (tipo == TIPO_INTERVALO_INICIAL) {
            return true;
        }

        // Any other type is blocked only when the start date falls outside the accepted window.
        return !dataInicialConfere();
    }

    /**
     * Verifica se a data da inicial da marcação está correta
     */
    public boolean dataInicialConfere() {
        // Both dates are strings in the Utils format, and difDateInMinute returns the minutes
        // elapsed from dtInicio to now.
        String dataAtual = Utils.getDataHoraAtual();
        String dataIniOP = this.dtInicio;
        int intervaloEmMinutos = Utils.difDateInMinute(dataIniOP, dataAtual);

        Log.d("_MPS_DATA", String.format("de %s até %s → dif.: %s minutos",
                Utils.formatDataBySubstring(dataIniOP),
                Utils.formatDataBySubstring(dataAtual),
                intervaloEmMinutos
        ));

        // Example: with a start at 08:00 and now at 21:59 the difference is 839, so this returns
        // true. At 22:00 the difference is 840 and it returns false. A negative difference,
        // meaning a start later than now, also returns false.
        return intervaloEmMinutos >= 0 && intervaloEmMinutos < H_14_TO_MINUTE;
    }

    /**
     * Verifica se a marcação está pendente de sincronia
     */
    public boolean pendenteSincronia() {
        // Only the four unsynced codes count as pending. Every *_SINC code and any unknown value
        // return false.
        if (situacao == SITUACAO_INICIO) return true;
        if (situacao == SITUACAO_INTERVALO_INICIAL) return true;
        if (situacao == SITUACAO_INTERVALO_FINAL) return true;
        if (situacao == SITUACAO_FINALIZADO) return true;

        return false;
    }

    /**
     * Atualiza o status da sincronia
     */
    public void confirmaSincronia() {
        // The checks run in sequence on the updated value. The new codes (2, 11, 51) match none of
        // the later conditions, so at most one transition happens per call. Any situation not
        // listed stays as it is.
        if (situacao == SITUACAO_INICIO) {
            situacao = SITUACAO_INICIO_SINC;
        }

        if (situacao == SITUACAO_INTERVALO_INICIAL) {
            situacao = SITUACAO_INTERVALO_INICIAL_SINC;
        }

        if (situacao == SITUACAO_INTERVALO_FINAL) {
            situacao = SITUACAO_INTERVALO_FINAL_SINC;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIdPonto() {
        return idPonto;
    }

    public void setIdPonto(int idPonto) {
        this.idPonto = idPonto;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public int getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(int finalizado) {
        this.finalizado = finalizado;
    }

    public int getIdEntregador() {
        return idEntregador;
    }

    public void setIdEntregador(int idEntregador) {
        this.idEntregador = idEntregador;
    }

    public String getEntregador() {
        return entregador;
    }

    public void setEntregador(String entregador) {
        this.entregador = (entregador == null) ? "" : entregador;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = (operacaoMobile == null) ? "" : operacaoMobile;
    }

    public String getOdoInicial() {
        return odoInicial;
    }

    public void setOdoInicial(String odoInicial) {
        this.odoInicial = (odoInicial == null) ? "" : odoInicial;
    }

    public String getOdoFinal() {
        return odoFinal;
    }

    public void setOdoFinal(String odoFinal) {
        this.odoFinal = (odoFinal == null) ? "" : odoFinal;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = (observacao == null) ? "" : observacao;
    }

    public String getDtInicio() {
        return dtInicio;
    }

    public void setDtInicio(String dtInicio) {
        this.dtInicio = (dtInicio == null) ? "" : dtInicio;
    }

    public String getDtInicioIntertvalo() {
        return dtInicioIntertvalo;
    }

    public void setDtInicioIntertvalo(String dtInicioIntertvalo) {
        this.dtInicioIntertvalo = (dtInicioIntertvalo == null) ? "" : dtInicioIntertvalo;
    }

    public String getDtFinalIntervalo() {
        return dtFinalIntervalo;
    }

    public void setDtFinalIntervalo(String dtFinalIntervalo) {
        this.dtFinalIntervalo = (dtFinalIntervalo == null) ? "" : dtFinalIntervalo;
    }

    public String getDtFinal() {
        return dtFinal;
    }

    public void setDtFinal(String dtFinal) {
        this.dtFinal = (dtFinal == null) ? "" : dtFinal;
    }

    public String getLatInicio() {
        return latInicio;
    }

    public void setLatInicio(String latInicio) {
        this.latInicio = (latInicio == null) ? "" : latInicio;
    }

    public String getLonInicio() {
        return lonInicio;
    }

    public void setLonInicio(String lonInicio) {
        this.lonInicio = (lonInicio == null) ? "" : lonInicio;
    }

    public String getLatInicioIntertvalo() {
        return latInicioIntertvalo;
    }

    public void setLatInicioIntertvalo(String latInicioIntertvalo) {
        this.latInicioIntertvalo = (latInicioIntertvalo == null) ? "" : latInicioIntertvalo;
    }

    public String getLonInicioIntertvalo() {
        return lonInicioIntertvalo;
    }

    public void setLonInicioIntertvalo(String lonInicioIntertvalo) {
        this.lonInicioIntertvalo = (lonInicioIntertvalo == null) ? "" : lonInicioIntertvalo;
    }

    public String getLatFinalIntervalo() {
        return latFinalIntervalo;
    }

    public void setLatFinalIntervalo(String latFinalIntervalo) {
        this.latFinalIntervalo = (latFinalIntervalo == null) ? "" : latFinalIntervalo;
    }

    public String getLonFinalIntervalo() {
        return lonFinalIntervalo;
    }

    public void setLonFinalIntervalo(String lonFinalIntervalo) {
        this.lonFinalIntervalo = (lonFinalIntervalo == null) ? "" : lonFinalIntervalo;
    }

    public String getLatFinal() {
        return latFinal;
    }

    public void setLatFinal(String latFinal) {
        this.latFinal = (latFinal == null) ? "" : latFinal;
    }

    public String getLonFinal() {
        return lonFinal;
    }

    public void setLonFinal(String lonFinal) {
        this.lonFinal = (lonFinal == null) ? "" : lonFinal;
    }

    public String getDtCadastro() {
        return dtCadastro;
    }

    public void setDtCadastro(String dtCadastro) {
        this.dtCadastro = (dtCadastro == null) ? "" : dtCadastro;
    }

    public String getFotoInicio() {
        return fotoInicio;
    }

    public void setFotoInicio(String fotoInicio) {
        this.fotoInicio = (fotoInicio == null) ? "" : fotoInicio;
    }

    public String getFotoFinal() {
        return fotoFinal;
    }

    public void setFotoFinal(String fotoFinal) {
        this.fotoFinal = (fotoFinal == null) ? "" : fotoFinal;
    }

    public int getFinalizadoNoDiaSeguinte() {
        return finalizadoNoDiaSeguinte;
    }

    public void setFinalizadoNoDiaSeguinte(int finalizadoNoDiaSeguinte) {
        this.finalizadoNoDiaSeguinte = finalizadoNoDiaSeguinte;
    }
}
