/*
 * Plain holder for one recorded position: an idCelular, latitude and longitude as text, a provider
 * name and a dtCadastro string. PosicaoSQLHelper writes and reads every field except idPosicao.
 */
package br.com.selteren.cpmtracking.bsbop.model.posicao;

public class Posicao {

    /**
     * The posicao table has no column for this, so objects rebuilt by PosicaoSQLHelper.getValues
     * keep the default 0.
     */
    private long idPosicao;
    private int idCelular = 0;
    /**
     * Every String field starts as "" and each setter turns null into "", so these getters never
     * return null and ContentValues gets empty text rather than NULL.
     */
    private String latitude = "";
    private String longitude = "";
    private String provider = "";
    private String dtCadastro = "";

    public Posicao() { }

    public Posicao(int idCelular, String latitude, String longitude, String provider, String dtCadastro) {
        setIdCelular(idCelular);
        setLatitude(latitude);
        setLongitude(longitude);
        setProvider(provider);
        setDtCadastro(dtCadastro);
    }

    public long getIdPosicao() {
        return idPosicao;
    }

    public void setIdPosicao(long idPosicao) {
        this.idPosicao = idPosicao;
    }

    public int getIdCelular() {
        return idCelular;
    }

    public void setIdCelular(int idCelular) {
        this.idCelular = idCelular;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" :latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" :longitude;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider == null ? "" :provider;
    }

    public String getDtCadastro() {
        return dtCadastro;
    }

    public void setDtCadastro(String dtCadastro) {
        this.dtCadastro = dtCadastro == null ? "" :dtCadastro;
    }
}
