package br.com.selteren.cpmtracking.bsbop.model.assinatura;

/**
 * Row of the assinatura table. String fields start as "" and their setters turn null into "", so
 * the getters never return null.
 */
public class Assinatura {

    /**
     * Tabela SQL: Id
     */
    private long _id;

    /**
     * Tabela SQL: idSol
     */
    private long idSol = 0;

    /**
     * Tabela SQL: parte
     */
    private int parte = 0;

    /**
     * Tabela SQL: partes
     */
    private int partes = 0;

    /**
     * Tabela SQL: tamanho
     */
    private int tamanho = 0;

    /**
     * Tabela SQL: assinatura
     */
    private String assinatura = "";

    /**
     * Tabela SQL: operacaoMobile
     */
    private String operacaoMobile = "";

    /**
     * Construtor "vazio"
     */
    public Assinatura() {
    }

    /**
     * Construtor com parâmetros
     */
    public Assinatura(long id, long idSol, int parte, int partes, int tamanho, String assinatura, String operacaoMobile) {
        // Goes through the setters so null strings from a cursor are stored as "".
        set_id(id);
        setIdSol(idSol);
        setParte(parte);
        setPartes(partes);
        setTamanho(tamanho);
        setAssinatura(assinatura);
        setOperacaoMobile(operacaoMobile);
    }

    /**
     * SQL: Id
     * @return {@link #_id}
     */
    public long get_id() {
        return _id;
    }

    /**
     * SQL: Id
     * @param _id {@link #_id}
     */
    public void set_id(long _id) {
        this._id = _id;
    }

    /**
     * SQL: idSol
     * @return {@link #idSol}
     */
    public long getIdSol() {
        return idSol;
    }

    /**
     * SQL: idSol
     * @param idSol {@link #idSol}
     */
    public void setIdSol(long idSol) {
        this.idSol = idSol;
    }

    /**
     * SQL: parte
     * @return {@link #parte}
     */
    public int getParte() {
        return parte;
    }

    /**
     * SQL: parte
     * @param parte {@link #parte}
     */
    public void setParte(int parte) {
        this.parte = parte;
    }

    /**
     * SQL: partes
     * @return {@link #partes}
     */
    public int getPartes() {
        return partes;
    }

    /**
     * SQL: partes
     * @param partes {@link #partes}
     */
    public void setPartes(int partes) {
        this.partes = partes;
    }

    /**
     * SQL: tamanho
     * @return {@link #tamanho}
     */
    public int getTamanho() {
        return tamanho;
    }

    /**
     * SQL: tamanho
     * @param tamanho {@link #tamanho}
     */
    public void setTamanho(int tamanho) {
        this.tamanho = tamanho;
    }

    /**
     * SQL: assinatura
     * @return {@link #assinatura}
     */
    public String getAssinatura() {
        return assinatura;
    }

    /**
     * SQL: assinatura
     * @param assinatura {@link #assinatura}
     */
    public void setAssinatura(String assinatura) {
        // Null becomes "" so callers can use the value without a null check.
        this.assinatura = (assinatura == null) ? "" : assinatura;
    }

    /**
     * SQL: operacaoMobile
     * @return {@link #operacaoMobile}
     */
    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    /**
     * SQL: operacaoMobile
     * @param operacaoMobile {@link #operacaoMobile}
     */
    public void setOperacaoMobile(String operacaoMobile) {
        // Null becomes "" so callers can use the value without a null check.
        this.operacaoMobile = (operacaoMobile == null) ? "" : operacaoMobile;
    }

}
