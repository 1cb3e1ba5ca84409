/*
 * Holds one row of the fotos table. Each row carries one piece of an image string, its position
 * among the pieces, the id of the request it belongs to, its sync state and its photo kind. A Foto
 * made with the no-argument constructor starts at ST_INICIAL, TP_FOTO_PONTO and empty strings. The
 * full constructor passes every value through the setters, so a null foto or operacaoMobile
 * becomes "".
 */
package br.com.selteren.cpmtracking.bsbop.model.foto;

public class Foto {

    private long _id;
    private long idSol = 0;
    private int situacao = ST_INICIAL;
    private int tipoFoto = TP_FOTO_PONTO;
    private int parte = 0;
    private int partes = 0;
    private int tamanho = 0;
    private String foto = "";
    private String operacaoMobile = "";

    /**
     * These values go in the situacao column. FotoModel.inserirPartes writes ST_SYNC on every part
     * it creates.
     */
    public static final int ST_INICIAL = 1;
    public static final int ST_SYNC = 2;

    /**
     * These codes go in the tipoFoto column, and a new Foto starts with TP_FOTO_PONTO.
     */
    public static final int TP_FOTO_PONTO = 0;
    public static final int TP_FOTO_OCORRENCIA = 3;
    public static final int TP_FOTO_SOLICITACAO = 4;
    public static final int TP_FOTO_ODO_INI = 5;
    public static final int TP_FOTO_ODO_FIM = 6;

    public Foto() {}

    public Foto(long _id, long idSol, int situacao, int parte, int partes, int tamanho, String foto, String operacaoMobile, int tipoFoto) {
        // Only a positive id is kept. Passing 0, as FotoModel.inserirPartes does, leaves _id at 0
        // until the row is read back with its assigned id.
        if (_id > 0) {set_id(_id);}
        setIdSol(idSol);
        setSituacao(situacao);
        setParte(parte);
        setPartes(partes);
        setTamanho(tamanho);
        setFoto(foto);
        setOperacaoMobile(operacaoMobile);
        setTipoFoto(tipoFoto);
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getIdSol() {
        return idSol;
    }

    public void setIdSol(long idSol) {
        this.idSol = idSol;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        this.situacao = situacao;
    }

    public int getParte() {
        return parte;
    }

    public void setParte(int parte) {
        this.parte = parte;
    }

    public int getPartes() {
        return partes;
    }

    public void setPartes(int partes) {
        this.partes = partes;
    }

    public int getTamanho() {
        return tamanho;
    }

    public void setTamanho(int tamanho) {
        this.tamanho = tamanho;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        // Turning null into "" means getFoto never returns null, and the text column always
        // receives a string.
        this.foto = (foto == null) ? "" : foto;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = (operacaoMobile == null) ? "" : operacaoMobile;
    }

    public int getTipoFoto() {
        return tipoFoto;
    }

    public void setTipoFoto(int tipoFoto) {
        this.tipoFoto = tipoFoto;
    }
}
