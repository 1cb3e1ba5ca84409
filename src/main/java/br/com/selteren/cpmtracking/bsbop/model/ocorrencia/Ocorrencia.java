/*
 * Serializable record of one ocorrencia row: an integer _id, a String ocorrencia and an integer
 * tipo, which OcorrenciaSQLHelper maps to columns of the same names.
 */
package br.com.selteren.cpmtracking.bsbop.model.ocorrencia;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Ocorrencia implements Serializable {

    public static int TP_PONTO	 = 1;
    public static int TP_PROCESSO  = 2;

    private int _id;

    private String ocorrencia;
    /**
     * OcorrenciaModel.listaOcorrenciasByTipo filters rows by this value; TP_PONTO and TP_PROCESSO
     * are the two values named above.
     */
    private int tipo;

    public Ocorrencia() {}

    public Ocorrencia(int _id, String ocorrencia, int tipo) {
        set_id(_id);
        setOcorrencia(ocorrencia);
        setTipo(tipo);
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getOcorrencia() {
        return ocorrencia;
    }

    public void setOcorrencia(String ocorrencia) {
        this.ocorrencia = ocorrencia;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

}
