package br.com.selteren.cpmtracking.bsbop.model.entregador;

import java.io.Serializable;

/**
 * Row of the entregadores table. It is Serializable so it can be passed as a whole. The string
 * fields are null on a fresh instance until their setters run; after that they are never null.
 */
public class Entregador implements Serializable {

	/**
	 * Changing this makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Tabela SQL: _id
     */
	private int _id;

    /**
     * Tabela SQL: idPonto
     */
	private int idPonto;

    /**
     * Tabela SQL: idExp
     */
	private int idExp;

    /**
     * Tabela SQL: senha
     */
	private int senha;

    /**
     * Tabela SQL: nome
     */
	private String nome;

    /**
     * Tabela SQL: aplicativo
     */
	private String aplicativo;

    /**
     * Tabela SQL: possuiFixo
     */
	private int possuiFixo;

    /**
     * Tabela SQL: hrInicio
     */
	private String hrInicio;

    /**
     * Tabela SQL: hrFim
     */
	private String hrFim;

    /**
     * Tabela SQL: hrIntervaloInicio
     */
	private String hrIntervaloInicio;

    /**
     * Tabela SQL: hrIntervaloFim
     */
	private String hrIntervaloFim;

    /**
     * Possui fixo
     * @return boolean
     */
	public boolean possuiFixo() {
		// True only for exactly 1. Any other value, including 2, means false.
		return possuiFixo == 1;
	}

    /**
     * SQL: _id
     * @return {@link #_id}
     */
	public int get_id() {
		return _id;
	}

    /**
     * SQL: _id
     * @param _id {@link #_id}
     */
	public void set_id(int _id) {
		this._id = _id;
	}

    /**
     * SQL: idPonto
     * @return {@link #idPonto}
     */
	public int getIdPonto() {
		return idPonto;
	}

    /**
     * SQL: idPonto
     * @param idPonto {@link #idPonto}
     */
	public void setIdPonto(int idPonto) {
		this.idPonto = idPonto;
	}

    /**
     * SQL: senha
     * @return {@link #senha}
     */
	public int getSenha() {
		return senha;
	}

    /**
     * SQL: senha
     * @param senha {@link #senha}
     */
	public void setSenha(int senha) {
		this.senha = senha;
	}

    /**
     * SQL: nome
     * @return {@link #nome}
     */
	public String getNome() {
		return nome;
	}

    /**
     * SQL: nome
     * @param nome {@link #nome}
     */
	public void setNome(String nome) {
		// Null becomes "", so once set the name is never null.
		this.nome = (nome == null) ? "" : nome;
	}

    /**
     * SQL: idExp
     * @return {@link #idExp}
     */
	public int getIdExp() {
		return idExp;
	}

    /**
     * SQL: idExp
     * @param idExp {@link #idExp}
     */
	public void setIdExp(int idExp) {
		this.idExp = idExp;
	}

    /**
     * SQL: aplicativo
     * @return {@link #aplicativo}
     */
	public String getAplicativo() {
		return aplicativo;
	}

    /**
     * SQL: aplicativo
     * @param aplicativo {@link #aplicativo}
     */
	public void setAplicativo(String aplicativo) {
		// Null becomes "", so once set the value is never null.
		this.aplicativo = (aplicativo == null) ? "" : aplicativo;
	}

    /**
     * SQL: possuiFixo
     * @return {@link #possuiFixo}
     */
	public int getPossuiFixo() {
		return possuiFixo;
	}

    /**
     * SQL: possuiFixo
     * @param possuiFixo {@link #possuiFixo}
     */
	public void setPossuiFixo(int possuiFixo) {
		this.possuiFixo = possuiFixo;
	}

    /**
     * SQL: hrInicio
     * @return {@link #hrInicio}
     */
	public String getHrInicio() {
		return hrInicio;
	}

    /**
     * SQL: hrInicio
     * @param hrInicio {@link #hrInicio}
     */
	public void setHrInicio(String hrInicio) {
		// Null becomes "", so once set the value is never null.
		this.hrInicio = (hrInicio == null) ? "" : hrInicio;
	}

    /**
     * SQL: hrFim
     * @return {@link #hrFim}
     */
	public String getHrFim() {
		return hrFim;
	}

    /**
     * SQL: hrFim
     * @param hrFim {@link #hrFim}
     */
	public void setHrFim(String hrFim) {
		// Null becomes "", so once set the value is never null.
		this.hrFim = (hrFim == null) ? "" : hrFim;
	}

    /**
     * SQL: hrIntervaloInicio
     * @return {@link #hrIntervaloInicio}
     */
	public String getHrIntervaloInicio() {
		return hrIntervaloInicio;
	}

    /**
     * SQL: hrIntervaloInicio
     * @param hrIntervaloInicio {@link #hrIntervaloInicio}
     */
	public void setHrIntervaloInicio(String hrIntervaloInicio) {
		// Null becomes "", so once set the value is never null.
		this.hrIntervaloInicio = (hrIntervaloInicio == null) ? "" : hrIntervaloInicio;
	}

    /**
     * SQL: hrIntervaloFim
     * @return {@link #hrIntervaloFim}
     */
	public String getHrIntervaloFim() {
		return hrIntervaloFim;
	}

    /**
     * SQL: hrIntervaloFim
     * @param hrIntervaloFim {@link #hrIntervaloFim}
     */
	public void setHrIntervaloFim(String hrIntervaloFim) {
		// Null becomes "", so once set the value is never null.
		this.hrIntervaloFim = (hrIntervaloFim == null) ? "" : hrIntervaloFim;
	}
}
