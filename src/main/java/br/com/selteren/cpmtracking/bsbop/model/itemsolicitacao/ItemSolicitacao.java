/*
 * Holds one row of item_solicitacao. Each row has an item code and type under a request idSol,
 * with its situacao, a reading date as text, an occurrence id and text, and a temperature as text.
 * Only temperatura is turned from null into "". The other strings stay null when given null.
 */
package br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao;

public class ItemSolicitacao {

    /**
     * atualizar uses this value to pick the row to update.
     */
    private int idSolItem;
    private long idSol;
    private String codigo;
    private String tipoItem;
    private int situacao;
    private String dtLeitura;
    private int idOcorrencia;
    private String ocorrencia;
    private String temperatura;

    public ItemSolicitacao() {}

    /**
     * idSol arrives as int and is widened into the long field. ItemSolicitacaoSQLHelper.getValues
     * supplies it through getInt.
     */
    public ItemSolicitacao(
            int idSolItem,
            int idSol,
            String codigo,
            String tipoItem,
            int situacao,
            String dtLeitura,
            int idOcorrencia,
            String ocorrencia,
            String temperatura
    ) {
        setIdSolItem(idSolItem);
        setIdSol(idSol);
        setCodigo(codigo);
        setTipoItem(tipoItem);
        setSituacao(situacao);
        setDtLeitura(dtLeitura);
        setIdOcorrencia(idOcorrencia);
        setOcorrencia(ocorrencia);
        setTemperatura(temperatura);
    }

    public int getIdSolItem() {
        return idSolItem;
    }

    public void setIdSolItem(int idSolItem) {
        this.idSolItem = idSolItem;
    }

    public long getIdSol() {
        return idSol;
    }

    public void setIdSol(long idSol) {
        this.idSol = idSol;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getTipoItem() {
        return tipoItem;
    }

    public void setTipoItem(String tipoItem) {
        this.tipoItem = tipoItem;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public String getDtLeitura() {
        return dtLeitura;
    }

    public void setDtLeitura(String dtLeitura) {
        this.dtLeitura = dtLeitura;
    }

    public int getIdOcorrencia() {
        return idOcorrencia;
    }

    public void setIdOcorrencia(int idOcorrencia) {
        this.idOcorrencia = idOcorrencia;
    }

    public String getOcorrencia() {
        return ocorrencia;
    }

    public void setOcorrencia(String ocorrencia) {
        this.ocorrencia = ocorrencia;
    }

    public String getTemperatura() {
        return temperatura;
    }

    public void setTemperatura(String temperatura) {
        // Turning null into "" makes the stored temperatura column hold empty text instead of
        // NULL.
        this.temperatura = temperatura == null ? "" : temperatura;
    }
}
