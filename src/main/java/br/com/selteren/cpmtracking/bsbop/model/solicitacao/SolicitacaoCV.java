/*
 * Converts between rows of the solicitacao table and Solicitacao objects in both directions, using
 * the column-name constants inherited from SolicitacaoSQLHelper. getValues walks a cursor and
 * builds one object per row, reading each column by name, then closes the cursor it was given.
 * setValues builds a full ContentValues for an insert or a whole-row update. The other setValues*
 * builders produce partial ContentValues holding only the columns of one step: arrival, start of
 * service, start or end GPS, finalization, occurrence or sync status. An update with one of them
 * leaves every other column as it was.
 */
package br.com.selteren.cpmtracking.bsbop.model.solicitacao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Faz a manipulação lógica dos dados
 *
 */
public class SolicitacaoCV extends SolicitacaoSQLHelper {

    /**
     * Starts at the first row whatever the cursor's current position, and returns an empty list,
     * never null, when the cursor has no rows. The cursor is closed here, so callers must not
     * touch it afterwards; find and list rely on this and close only the database. Any cursor
     * passed in must project every column read below, which the COLS projection used by find and
     * list does.
     */
    public static List<Solicitacao> getValues(Cursor cursor) {

        List<Solicitacao> solicitacoes = new ArrayList<>();

        // moveToFirst returns false on an empty result, which skips the loop; the do-while form
        // handles the first row before moveToNext is called.
        if (cursor.moveToFirst()) {
            do {
                Solicitacao solicitacao = new Solicitacao();

                // Columns are looked up by name on every row rather than by position, so the
                // column order in create and COLS does not have to match this order.
                solicitacao.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
                solicitacao.setIdSol(cursor.getInt(cursor.getColumnIndex(ID_SOL)));
                solicitacao.setCodigoBarras(cursor.getString(cursor.getColumnIndex(COD_BARRAS)));
                solicitacao.setOrigem(cursor.getString(cursor.getColumnIndex(ORIGEM)));
                solicitacao.setCliente(cursor.getString(cursor.getColumnIndex(CLIENTE)));
                solicitacao.setDestino(cursor.getString(cursor.getColumnIndex(DESTINO)));
                solicitacao.setLogradouro(cursor.getString(cursor.getColumnIndex(LOGRADOURO)));
                solicitacao.setBairro(cursor.getString(cursor.getColumnIndex(BAIRRO)));
                solicitacao.setCidade(cursor.getString(cursor.getColumnIndex(CIDADE)));
                solicitacao.setCep(cursor.getString(cursor.getColumnIndex(CEP)));
                solicitacao.setUf(cursor.getString(cursor.getColumnIndex(UF)));
                solicitacao.setObsDestino(cursor.getString(cursor.getColumnIndex(OBS_DESTINO)));
                solicitacao.setHorario(cursor.getString(cursor.getColumnIndex(HORARIO)));
                solicitacao.setSequencia(cursor.getInt(cursor.getColumnIndex(SEQUENCIA)));
                solicitacao.setDescricao(cursor.getString(cursor.getColumnIndex(DESCRICAO)));
                solicitacao.setHorarioChegada(cursor.getString(cursor.getColumnIndex(HR_CHEGADA)));
                solicitacao.setHorarioInicioAtendimento(cursor.getString(cursor.getColumnIndex(HR_INI_ATENDIMENTO)));
                solicitacao.setHorarioFim(cursor.getString(cursor.getColumnIndex(HR_FIM)));
                solicitacao.setTipoModalidade(cursor.getString(cursor.getColumnIndex(TIPO_MODALIDADE)));
                solicitacao.setProcesso(cursor.getString(cursor.getColumnIndex(PROCESSO)));
                solicitacao.setTipoProcesso(cursor.getString(cursor.getColumnIndex(TIPO_PROCESSO)));
                solicitacao.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));
                solicitacao.setLatitudeInicio(cursor.getString(cursor.getColumnIndex(LAT_INI)));
                solicitacao.setLongitudeInicio(cursor.getString(cursor.getColumnIndex(LON_INI)));
                solicitacao.setLatitudeFim(cursor.getString(cursor.getColumnIndex(LAT_FIM)));
                solicitacao.setLongitudeFim(cursor.getString(cursor.getColumnIndex(LON_FIM)));
                solicitacao.setOperacaoMobile(cursor.getString(cursor.getColumnIndex(OP_MOBILE)));
                solicitacao.setNome(cursor.getString(cursor.getColumnIndex(NOME)));
                solicitacao.setRg(cursor.getString(cursor.getColumnIndex(RG)));
                solicitacao.setPosicaoCache(cursor.getString(cursor.getColumnIndex(POSICAO_CACHE)));
                solicitacao.setDtPosicaoCacheInicio(cursor.getString(cursor.getColumnIndex(DT_POSICAO_CACHE_INI)));
                solicitacao.setDtPosicaoCacheFim(cursor.getString(cursor.getColumnIndex(DT_POSICAO_CACHE_FIM)));
                solicitacao.setIdOcorrencia(cursor.getInt(cursor.getColumnIndex(ID_OCORRENCIA)));
                solicitacao.setOcorrencia(cursor.getString(cursor.getColumnIndex(OCORRENCIA)));
                solicitacao.setOrdemExecucao(cursor.getInt(cursor.getColumnIndex(ORDEM_EXECUCAO)));
                solicitacao.setCoringa(cursor.getString(cursor.getColumnIndex(CORINGA)));
                solicitacao.setObsEntrega(cursor.getString(cursor.getColumnIndex(OBS_ENTREGA)));
                solicitacao.setObsColeta(cursor.getString(cursor.getColumnIndex(OBS_COLETA)));
                solicitacao.setComplementoDestino(cursor.getString(cursor.getColumnIndex(COMPLEMENTO_DESTINO)));
                solicitacao.setQtdeVolumes(cursor.getInt(cursor.getColumnIndex(QTDE_VOLUMES)));
                solicitacao.setDtLeitura(cursor.getString(cursor.getColumnIndex(DT_LEITURA)));
                solicitacao.setSemItens(cursor.getInt(cursor.getColumnIndex(SEM_ITENS)));
                solicitacao.setChave(cursor.getString(cursor.getColumnIndex(CHAVE)));
                solicitacao.setFotoSolicitacao(cursor.getString(cursor.getColumnIndex(FOTO_SOLICITACAO)));
                solicitacao.setIdEntregador(cursor.getInt(cursor.getColumnIndex(ID_ENTREGADOR)));
                solicitacao.setObsFinaliza(cursor.getString(cursor.getColumnIndex(OBS_FINALIZA)));

                solicitacoes.add(solicitacao);

            } while (cursor.moveToNext());
        }
        // Closing here, after the last row, is what lets find and list skip closing the cursor
        // themselves.
        cursor.close();

        return solicitacoes;
    }

    /**
     * Leaves out _id, so an insert lets SQLite assign it through AUTOINCREMENT, and atualizar,
     * which updates by _id, never rewrites the key. Every other column is written, including nulls
     * from fields never set on the object. Because idSol is NOT NULL UNIQUE in create, inserting
     * these values with an idSol already in the table makes the insert fail.
     */
    public static ContentValues setValues(Solicitacao s) {

        ContentValues valores = new ContentValues();

        valores.put(ID_SOL, s.getIdSol());
        valores.put(COD_BARRAS, s.getCodigoBarras());
        valores.put(ORIGEM, s.getOrigem());
        valores.put(CLIENTE, s.getCliente());
        valores.put(DESTINO, s.getDestino());
        valores.put(LOGRADOURO, s.getLogradouro());
        valores.put(BAIRRO, s.getBairro());
        valores.put(CIDADE, s.getCidade());
        valores.put(CEP, s.getCep());
        valores.put(UF, s.getUf());
        valores.put(OBS_DESTINO, s.getObsDestino());
        valores.put(SEQUENCIA, s.getSequencia());
        valores.put(DESCRICAO, s.getDescricao());
        valores.put(HORARIO, s.getHorario());
        valores.put(HR_CHEGADA, s.getHorarioChegada());
        valores.put(HR_INI_ATENDIMENTO, s.getHorarioInicioAtendimento());
        valores.put(HR_FIM, s.getHorarioFim());
        valores.put(TIPO_MODALIDADE, s.getTipoModalidade());
        valores.put(PROCESSO, s.getProcesso());
        valores.put(TIPO_PROCESSO, s.getTipoProcesso());
        valores.put(SITUACAO, s.getSituacao());
        valores.put(LAT_FIM, s.getLatitudeFim());
        valores.put(LON_FIM, s.getLongitudeFim());
        valores.put(LAT_INI, s.getLatitudeInicio());
        valores.put(LON_INI, s.getLongitudeInicio());
        valores.put(OP_MOBILE, s.getOperacaoMobile());
        valores.put(NOME, s.getNome());
        valores.put(RG, s.getRg());
        valores.put(POSICAO_CACHE, s.getPosicaoCache());
        valores.put(DT_POSICAO_CACHE_INI, s.getDtPosicaoCacheInicio());
        valores.put(DT_POSICAO_CACHE_FIM, s.getDtPosicaoCacheFim());
        valores.put(ID_OCORRENCIA, s.getIdOcorrencia());
        valores.put(OCORRENCIA, s.getOcorrencia());
        valores.put(ORDEM_EXECUCAO, s.getOrdemExecucao());
        valores.put(CORINGA, s.getCoringa());
        valores.put(OBS_ENTREGA, s.getObsEntrega());
        valores.put(OBS_COLETA, s.getObsColeta());
        valores.put(COMPLEMENTO_DESTINO, s.getComplementoDestino());
        valores.put(QTDE_VOLUMES, s.getQtdeVolumes());
        valores.put(DT_LEITURA, s.getDtLeitura());
        valores.put(SEM_ITENS, s.getSemItens());
        valores.put(CHAVE, s.getChave());
        valores.put(FOTO_SOLICITACAO, s.getFotoSolicitacao());
        valores.put(ID_ENTREGADOR, s.getIdEntregador());
        valores.put(OBS_FINALIZA, s.getObsFinaliza());

        return valores;
    }

    /**
     * Carries only the arrival time; atualizarHoraChegadaByChave applies it only where that column
     * is still the empty string, so a recorded arrival is not overwritten.
     */
    public static ContentValues setValuesChegada(String h) {

        ContentValues valores = new ContentValues();

        valores.put(HR_CHEGADA, h);

        return valores;
    }

    /**
     * Carries only the start-of-service time, paired with atualizarHoraIniAtendByChave, which
     * likewise writes only where that column is still empty.
     */
    public static ContentValues setValuesInicioAtendimento(String h) {

        ContentValues valores = new ContentValues();

        valores.put(HR_INI_ATENDIMENTO, h);

        return valores;
    }

    /**
     * Writes the start position and its cache timestamp. Each coordinate falls back to the last
     * known one on its own when it is null or empty. For example, lat "" with lon "-46.6" and
     * lastLat "-23.5" stores latitudeInicio "-23.5" and longitudeInicio "-46.6", so a stored pair
     * can mix a fresh value with a cached one. If the fallback is null too, null is stored. dt is
     * stored unchanged.
     */
    public static ContentValues setValuesGpsIni(String lat, String lon, String lastLat, String lastLon, String dt) {

        ContentValues valores = new ContentValues();

        String latitudeInicio = lat;
        String longitudeInicio = lon;

        // Cada coordenada vazia é substituída pela última posição conhecida
        if (lat == null || lat.equals("")) {
            latitudeInicio = lastLat;
        }
        if (lon == null || lon.equals("")) {
            longitudeInicio = lastLon;
        }

        valores.put(LAT_INI, latitudeInicio);
        valores.put(LON_INI, longitudeInicio);
        valores.put(DT_POSICAO_CACHE_INI, dt);

        return valores;
    }

    /**
     * Same fallback rule as setValuesGpsFim's start-position counterpart, but writing the end
     * columns latitudeFim, longitudeFim and dtPosicaoCacheFim.
     */
    public static ContentValues setValuesGpsFim(String lat, String lon, String lastLat, String lastLon, String dt) {

        ContentValues valores = new ContentValues();

        String latitudeFim = lat;
        String longitudeFim = lon;

        if (lat == null || lat.equals("")) {
            latitudeFim = lastLat;
        }
        if (lon == null || lon.equals("")) {
            longitudeFim = lastLon;
        }

        valores.put(LAT_FIM, latitudeFim);
        valores.put(LON_FIM, longitudeFim);
        valores.put(DT_POSICAO_CACHE_FIM, dt);

        return valores;
    }

    /**
     * Builds the closing update: the receiver's name and rg, the new status, end time, mobile
     * operation, photo, execution order and closing note. It also writes the end position with the
     * same per-coordinate fallback as setValuesGpsFim, so a single update by chave records both.
     * Start-position and arrival columns are left untouched.
     */
    public static ContentValues setValuesFinalizacao(String n, String rg, int situacao, String time, String opMobile,
                                                     String foto, int ordemExecucao, String lat, String lon, String lastLat,
                                                     String lastLon, String dt, String obs) {
        ContentValues valores = new ContentValues();
        valores.put(NOME, n);
        valores.put(RG, rg);
        valores.put(SITUACAO, situacao);
        valores.put(HR_FIM, time);
        valores.put(OP_MOBILE, opMobile);
        valores.put(FOTO_SOLICITACAO, foto);
        valores.put(ORDEM_EXECUCAO, ordemExecucao);
        valores.put(OBS_FINALIZA, obs);

        String latitudeFim = lat;
        String longitudeFim = lon;

        // The fallback is applied only when the current reading is null or the empty string; any
        // other text, even blank spaces, is kept as given.
        if (lat == null || lat.equals("")) {
            latitudeFim = lastLat;
        }
        if (lon == null || lon.equals("")) {
            longitudeFim = lastLon;
        }

        valores.put(LAT_FIM, latitudeFim);
        valores.put(LON_FIM, longitudeFim);
        valores.put(DT_POSICAO_CACHE_FIM, dt);

        return valores;
    }

    /**
     * Changes only the status column, setting it to ST_SINCRONIZADO, and leaves all recorded data
     * in place.
     */
    public static ContentValues setAtualizaSincronizado() {

        ContentValues valores = new ContentValues();
        valores.put(SITUACAO, Solicitacao.ST_SINCRONIZADO);

        return valores;
    }

    /**
     * Stores the occurrence note in obsFinaliza, the same column setValuesFinalizacao writes, so
     * whichever of the two updates runs last keeps its note.
     */
    public static ContentValues setValuesOcorrencia(int idOcorrencia, String ocorrencia, String opMobile,
                                                    int situacao, String obs) {
        ContentValues valores = new ContentValues();
        valores.put(ID_OCORRENCIA, idOcorrencia);
        valores.put(OCORRENCIA, ocorrencia);
        valores.put(OP_MOBILE, opMobile);
        valores.put(SITUACAO, situacao);
        valores.put(OBS_FINALIZA, obs);

        return valores;
    }

}
