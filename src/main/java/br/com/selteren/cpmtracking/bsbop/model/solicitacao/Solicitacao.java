/*
 * Mutable, serializable data holder with one field per attribute of a solicitacao: identifiers,
 * address text, times, start and end coordinates, receiver data, an ocorrencia reference, counts
 * and notes. The only constructor gives every field a starting value through its setter, and each
 * String setter turns null into "", so no String getter ever returns null. Numeric fields and the
 * processo, tipoProcesso and situacao codes are stored as given, with no range or transition
 * checks.
 */
package br.com.selteren.cpmtracking.bsbop.model.solicitacao;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's shape, so adding, removing
 * or retyping a field makes previously serialized instances unreadable.
 */
@SuppressWarnings("serial")
public class Solicitacao implements Serializable{

    /**
     * Letter codes meant for tipoProcesso; the constructor starts every object at
     * TP_PROCESSO_COLETA.
     */
    public static final String TP_PROCESSO_COLETA = "C";
    public static final String TP_PROCESSO_ENTREGA = "E";
    /**
     * Digit-string codes for processo, compared as Strings, so "1" and the int 1 are not
     * interchangeable; the constructor sets PROCESSO_COLETA.
     */
    public static final String PROCESSO_COLETA = "0";
    public static final String PROCESSO_ENTREGA = "1";

    /**
     * Values for situacao: a new object starts at ST_INICIAL (1); ST_FINALIZADO (10) and
     * ST_SINCRONIZADO (100) are the other named values, and setSituacao accepts any int besides
     * these.
     */
    public static final int ST_INICIAL = 1;
    public static final int ST_FINALIZADO = 10;
    public static final int ST_SINCRONIZADO = 100;

    private long _id;
    private long idSol;
    private String codigoBarras;
    private String chave;
    private int idEntregador;
    private String origem;
    private String cliente;
    private String destino;
    private String logradouro;
    private String bairro;
    private String cidade;
    private String cep;
    private String uf;
    private String obsDestino;
    private String tipoModalidade;
    private int sequencia;
    private String descricao;
    /**
     * The horario fields are free text with no format check; the "" set by the constructor marks
     * one as unset.
     */
    private String horario;
    private String horarioChegada;
    private String horarioInicioAtendimento;
    private String horarioFim;
    private String processo;
    private String tipoProcesso;
    private int situacao;
    /**
     * Coordinates are kept as text, so an unset one reads as "" rather than a number; each start
     * and end point has its own latitude and longitude pair.
     */
    private String latitudeInicio;
    private String longitudeInicio;
    private String latitudeFim;
    private String longitudeFim;
    private String operacaoMobile;
    private String nome;
    private String rg;
    private String posicaoCache;
    private String dtPosicaoCacheInicio;
    private String dtPosicaoCacheFim;
    /**
     * Same int type as Ocorrencia._id; the text in ocorrencia below is stored separately and is
     * not looked up or checked against this id.
     */
    private int idOcorrencia;
    private String ocorrencia;
    private int ordemExecucao;
    private String obsEntrega;
    private String obsColeta;
    private String complementoDestino;
    /**
     * qtdeVolumes and semItens are ints stored as given, both 0 after construction; semItens is
     * not a boolean, so any int value is kept.
     */
    private int qtdeVolumes;
    private String dtLeitura;
    private int semItens;
    private String coringa;
    private String fotoSolicitacao;
    private String obsFinaliza;

    /**
     * Every field is set through its setter instead of relying on Java defaults, which leaves all
     * String fields at "" rather than null and numeric fields at 0.
     */
    public Solicitacao() {
        set_id(0);
        setIdSol(0);
        setCodigoBarras("");
        setChave("");
        setIdEntregador(0);
        setOrigem("");
        setCliente("");
        setDestino("");
        setLogradouro("");
        setBairro("");
        setCidade("");
        setCep("");
        setUf("");
        setObsDestino("");
        setTipoModalidade("");
        setSequencia(0);
        setDescricao("");
        setHorario("");
        setHorarioChegada("");
        setHorarioInicioAtendimento("");
        setHorarioFim("");
        // A new object starts with processo "0", tipoProcesso "C" and situacao 1, the COLETA and
        // ST_INICIAL constants; every other field starts empty or zero.
        setProcesso(PROCESSO_COLETA);
        setTipoProcesso(TP_PROCESSO_COLETA);
        setSituacao(ST_INICIAL);
        setLatitudeInicio("");
        setLongitudeInicio("");
        setLatitudeFim("");
        setLongitudeFim("");
        setOperacaoMobile("");
        setNome("");
        setRg("");
        setPosicaoCache("");
        setDtPosicaoCacheInicio("");
        setDtPosicaoCacheFim("");
        setIdOcorrencia(0);
        setOcorrencia("");
        setOrdemExecucao(0);
        setObsEntrega("");
        setObsColeta("");
        setComplementoDestino("");
        setQtdeVolumes(0);
        setDtLeitura("");
        setSemItens(0);
        setCoringa("");
        setFotoSolicitacao("");
        setObsFinaliza("");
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

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        // Null becomes "", the rule every String setter in this class follows, so callers can call
        // isEmpty or equals on any String getter result without a null check.
        this.codigoBarras = codigoBarras == null ? "" :codigoBarras;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave == null ? "" :chave;
    }

    public int getIdEntregador() {
        return idEntregador;
    }

    /**
     * Numeric setters such as this one store the value unchecked, so negative or zero values pass
     * through; 0 is the constructor's value.
     */
    public void setIdEntregador(int idEntregador) {
        this.idEntregador = idEntregador;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem == null ? "" :origem;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente == null ? "" :cliente;
    }

    public String getDestino() {
        return destino;
    }

    public void setDestino(String destino) {
        this.destino = destino == null ? "" :destino;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro == null ? "" :logradouro;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro == null ? "" :bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade == null ? "" :cidade;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep == null ? "" :cep;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf == null ? "" :uf;
    }

    public String getObsDestino() {
        return obsDestino;
    }

    public void setObsDestino(String obsDestino) {
        this.obsDestino = obsDestino == null ? "" :obsDestino;
    }

    public String getTipoModalidade() {
        return tipoModalidade;
    }

    public void setTipoModalidade(String tipoModalidade) {
        this.tipoModalidade = tipoModalidade == null ? "" :tipoModalidade;
    }

    public int getSequencia() {
        return sequencia;
    }

    /**
     * sequencia and ordemExecucao are separate ints; neither setter checks or relates them.
     */
    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao == null ? "" :descricao;
    }

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario == null ? "" :horario;
    }

    public String getHorarioChegada() {
        return horarioChegada;
    }

    public void setHorarioChegada(String horarioChegada) {
        this.horarioChegada = horarioChegada == null ? "" :horarioChegada;
    }

    public String getHorarioInicioAtendimento() {
        return horarioInicioAtendimento;
    }

    public void setHorarioInicioAtendimento(String horarioInicioAtendimento) {
        this.horarioInicioAtendimento = horarioInicioAtendimento == null ? "" :horarioInicioAtendimento;
    }

    public String getHorarioFim() {
        return horarioFim;
    }

    public void setHorarioFim(String horarioFim) {
        this.horarioFim = horarioFim == null ? "" :horarioFim;
    }

    public String getProcesso() {
        return processo;
    }

    public void setProcesso(String processo) {
        // A null here becomes "", not PROCESSO_COLETA, so after setProcesso(null) processo matches
        // neither PROCESSO_COLETA nor PROCESSO_ENTREGA.
        this.processo = processo == null ? "" : processo;
    }

    public String getTipoProcesso() {
        return tipoProcesso;
    }

    public void setTipoProcesso(String tipoProcesso) {
        // Same null handling as setProcesso: null yields "", which is neither TP_PROCESSO_COLETA
        // nor TP_PROCESSO_ENTREGA.
        this.tipoProcesso = tipoProcesso == null ? "" :tipoProcesso;
    }

    public int getSituacao() {
        return situacao;
    }

    public void setSituacao(int situacao) {
        // Any int is stored, so the value can move from ST_SINCRONIZADO back to ST_INICIAL or take
        // a value other than 1, 10 or 100; no order is enforced here.
        this.situacao = situacao;
    }

    public String getLatitudeInicio() {
        return latitudeInicio;
    }

    public void setLatitudeInicio(String latitudeInicio) {
        this.latitudeInicio = latitudeInicio == null ? "" : latitudeInicio;
    }

    public String getLongitudeInicio() {
        return longitudeInicio;
    }

    public void setLongitudeInicio(String longitudeInicio) {
        this.longitudeInicio = longitudeInicio == null ? "" :longitudeInicio;
    }

    public String getLatitudeFim() {
        return latitudeFim;
    }

    public void setLatitudeFim(String latitudeFim) {
        this.latitudeFim = latitudeFim == null ? "" :latitudeFim;
    }

    public String getLongitudeFim() {
        return longitudeFim;
    }

    public void setLongitudeFim(String longitudeFim) {
        this.longitudeFim = longitudeFim == null ? "" :longitudeFim;
    }

    public String getOperacaoMobile() {
        return operacaoMobile;
    }

    public void setOperacaoMobile(String operacaoMobile) {
        this.operacaoMobile = operacaoMobile == null ? "" :operacaoMobile;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome == null ? "" :nome;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg == null ? "" :rg;
    }

    public String getPosicaoCache() {
        return posicaoCache;
    }

    public void setPosicaoCache(String posicaoCache) {
        // posicaoCache and its two dates are plain strings; no format links the cache text to the
        // dates set by the two setters below.
        this.posicaoCache = posicaoCache == null ? "" :posicaoCache;
    }

    public String getDtPosicaoCacheInicio() {
        return dtPosicaoCacheInicio;
    }

    public void setDtPosicaoCacheInicio(String dtPosicaoCacheInicio) {
        this.dtPosicaoCacheInicio = dtPosicaoCacheInicio == null ? "" :dtPosicaoCacheInicio;
    }

    public String getDtPosicaoCacheFim() {
        return dtPosicaoCacheFim;
    }

    public void setDtPosicaoCacheFim(String dtPosicaoCacheFim) {
        this.dtPosicaoCacheFim = dtPosicaoCacheFim == null ? "" :dtPosicaoCacheFim;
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
        this.ocorrencia = ocorrencia == null ? "" :ocorrencia;
    }

    public int getOrdemExecucao() {
        return ordemExecucao;
    }

    public void setOrdemExecucao(int ordemExecucao) {
        this.ordemExecucao = ordemExecucao;
    }

    public String getObsEntrega() {
        return obsEntrega;
    }

    public void setObsEntrega(String obsEntrega) {
        this.obsEntrega = obsEntrega == null ? "" : obsEntrega;
    }

    public String getObsColeta() {
        return obsColeta;
    }

    public void setObsColeta(String obsColeta) {
        this.obsColeta = obsColeta == null ? "" :obsColeta;
    }

    public String getComplementoDestino() {
        return complementoDestino;
    }

    public void setComplementoDestino(String complementoDestino) {
        this.complementoDestino = complementoDestino == null ? "" :complementoDestino;
    }

    public int getQtdeVolumes() {
        return qtdeVolumes;
    }

    public void setQtdeVolumes(int qtdeVolumes) {
        this.qtdeVolumes = qtdeVolumes;
    }

    public String getDtLeitura() {
        return dtLeitura;
    }

    public void setDtLeitura(String dtLeitura) {
        // dtLeitura, like the other date fields, is kept as text exactly as given, with "" for
        // unset.
        this.dtLeitura = dtLeitura == null ? "" :dtLeitura;
    }

    public int getSemItens() {
        return semItens;
    }

    public void setSemItens(int semItens) {
        this.semItens = semItens;
    }

    public String getCoringa() {
        return coringa;
    }

    public void setCoringa(String coringa) {
        // coringa is an unconstrained String; whatever text is set is stored, with only null
        // becoming "".
        this.coringa = coringa == null ? "" :coringa;
    }

    public String getFotoSolicitacao() {
        return fotoSolicitacao;
    }

    public void setFotoSolicitacao(String fotoSolicitacao) {
        // fotoSolicitacao is a String field written out with the rest of the object during
        // serialization, so a long value here enlarges every serialized copy.
        this.fotoSolicitacao = fotoSolicitacao == null ? "" :fotoSolicitacao;
    }

    public String getObsFinaliza() {
        return obsFinaliza;
    }

    public void setObsFinaliza(String obsFinaliza) {
        // obsFinaliza is free text like obsEntrega and obsColeta, stored as given with null turned
        // into "".
        this.obsFinaliza = obsFinaliza == null ? "" :obsFinaliza;
    }
}
