/*
 * Runs the queries and writes on the solicitacao table. It builds each SQL condition as text and
 * hands it to the helper routines count, concat, insert, update, delete and list. Caller strings
 * go through escapar before being placed inside a quoted literal, while numbers are formatted in
 * directly. Every update by chave is limited to rows whose situacao is 1, so rows in any other
 * status are not changed through those methods. Counting loads the matching rows and counts them
 * one by one.
 */
package br.com.selteren.cpmtracking.bsbop.model.solicitacao;

import android.content.ContentValues;
import android.content.Context;

import java.text.MessageFormat;
import java.util.List;

/**
 * Realiza as operação com banco de dados
 *
 */
public class SolicitacaoModel extends SolicitacaoCV {


    /**
     * Recupera a quantidade de solicitações pela Situação
     *
     * @param ctx
     * @param situacao
     * @return int
     */
    public static int countSolBySituacao(Context ctx, int situacao) {
        // The count comes from stepping through every selected row in count, so the cost grows
        // with the number of matches.
        String sql = String.format("SELECT * FROM %s WHERE %s = %s", TABELA, SITUACAO, situacao);
        return count(ctx, sql);
    }

    public static int countSolByIdSol(Context ctx, long idSol) {
        String sql = String.format("SELECT * FROM %s WHERE %s = %s", TABELA, ID_SOL, idSol);
        return count(ctx, sql);
    }

    /**
     * Recupera a quantidade de solicitações finalizadas ou com horário de chegada registrado, agrupadas por idSol
     *
     * @param ctx
     * @return int
     */
    public static int countSolicitacoesPendentes(Context ctx) {
        // GROUP BY makes count see one row per distinct idSol among rows that are finalized or
        // have a non-empty arrival time. A row whose horarioChegada is NULL fails the != '' test
        // in SQLite and is counted only when it is finalized.
        String sql = String.format("SELECT * FROM %s WHERE %s == %s OR %s != '' GROUP BY %s", TABELA, SITUACAO, Solicitacao.ST_FINALIZADO, HR_CHEGADA, ID_SOL);
        return count(ctx, sql);
    }

    public static int countSolByIdEntregador(Context ctx, int situacao, int idEntregador) {
        String sql = String.format("SELECT * FROM %s WHERE %s = %s AND %s = %s", TABELA, SITUACAO, situacao, ID_ENTREGADOR, idEntregador);
        return count(ctx, sql);
    }

    /**
     * Rows whose idEntregador is NULL are not counted, because a comparison with NULL is never
     * true in SQLite.
     */
    public static int countSolNotIdEntregador(Context ctx, int situacao, int idEntregador) {
        String sql = String.format("SELECT * FROM %s WHERE %s = %s AND %s != %s", TABELA, SITUACAO, situacao, ID_ENTREGADOR, idEntregador);
        return count(ctx, sql);
    }

    /**
     * GROUP_CONCAT(DISTINCT) returns a single row with a comma-separated text such as "12,15" for
     * the idSol values with situacao 1. When nothing matches, that row holds NULL and concat turns
     * it into "". The format fits the IN list built by deletarPontoInIdSol.
     */
    public static String getSolsSemAtendimento(Context ctx) {
        String coluna = "idSols";
        String sql = String.format("SELECT GROUP_CONCAT(DISTINCT %s) AS %s FROM %s WHERE %s = %s", ID_SOL, coluna, TABELA, SITUACAO, 1);
        return concat(ctx, sql, coluna);
    }

    /**
     * Returns the new _id, or -1 when SQLite rejects the row, for example on a repeated idSol.
     */
    public static long inserir(Context ctx, Solicitacao s) {
        return insert(ctx, setValues(s));
    }

    /**
     * Matches by idSol, the external number, not by the local _id used by atualizarById.
     */
    public static void atualizarBySincronizado(Context ctx, long idSol, ContentValues c) {
        update(ctx, c, ID_SOL + " = " + idSol);
    }

    /**
     * Rewrites every column except _id on the row with the object's _id, and returns the number of
     * rows changed, 0 when none matches.
     */
    public static int atualizar(Context ctx, Solicitacao s) {
        return update(ctx, setValues(s), ID + " = " + s.get_id());
    }

    public static void atualizarById(Context ctx, long id, ContentValues c) {
        update(ctx, c, ID + " = " + id);
    }

    public static void atualizarHoraChegadaByChave(Context ctx, String chave, ContentValues c) {
        // Matches only rows whose arrival column holds exactly '' and whose status is 1; a NULL
        // arrival does not equal '', so such a row is not updated.
        String where = String.format("%s = '%s' AND %s = '' AND %s = %s", CHAVE, escapar(chave), HR_CHEGADA, SITUACAO, 1);
        update(ctx, c, where);
    }

    public static void atualizarHoraIniAtendByChave(Context ctx, String chave, ContentValues c) {
        String where = String.format("%s = '%s' AND %s = '' AND %s = %s", CHAVE, escapar(chave), HR_INI_ATENDIMENTO, SITUACAO, 1);
        update(ctx, c, where);
    }

    /**
     * Every status-1 row sharing the chave is updated, which can be several rows, as
     * listaPontosByChave shows.
     */
    public static void atualizarByChave(Context ctx, String chave, ContentValues c) {
        update(ctx, c, String.format("%s = '%s' AND %s = %s", CHAVE, escapar(chave), SITUACAO, 1));
    }

    /**
     * Applies the given values through atualizarByChave with no further filter.
     */
    public static void atualizarGpsIniByChave(Context ctx, String chave, ContentValues c) {
        atualizarByChave(ctx, chave, c);
    }

    public static void atualizarGpsFimByChave(Context ctx, String chave, ContentValues c) {
        atualizarByChave(ctx, chave, c);
    }

    public static void atualizarFinalizacaoByChave(Context ctx, String chave, ContentValues c) {
        atualizarByChave(ctx, chave, c);
    }

    /**
     * Lista solicitações com situação 1 ou 100
     *
     * @param ctx
     * @return List<Solicitacao>
     */
    public static List<Solicitacao> listaPontosInSituacao(Context ctx) {
        String condicao = String.format("%s IN (%s,%s)", SITUACAO, Solicitacao.ST_INICIAL, Solicitacao.ST_SINCRONIZADO);
        return list(ctx, condicao, null, null);
    }

    /**
     * Lista solicitações pela situação
     *
     * @param ctx
     * @param situacao
     * @return List<Solicitacao>
     */
    public static List<Solicitacao> listaPontosBySituacao(Context ctx, int situacao) {
        String condicao = String.format("%s = %s", SITUACAO, situacao);
        return list(ctx, condicao, null, null);
    }

    /**
     * Lista solicitações abertas, filtradas pela busca quando informada, ordenadas por sequência e horário
     *
     * @param ctx
     * @param busca
     * @param idEntregador
     * @return List<Solicitacao>
     */
    public static List<Solicitacao> listaPontosAbertosGroup(Context ctx, String busca, int idEntregador) {
        String orderBy = String.format("%s,%s", SEQUENCIA, HORARIO);
        // Without a search term, every status-1 row is listed and idEntregador plays no part; only
        // the search branch filters by it. busca must not be null, because equals is called on it.
        String condicao = "situacao = 1";

        if (!busca.equals("")) {
            StringBuilder sConsulta = new StringBuilder();
            // In MessageFormat, two single quotes produce one quote in the output. With busca
            // "Rua" and idEntregador 5, the first group becomes (situacao = 1 AND idEntregador = 5
            // AND destino LIKE '%Rua%'). The other groups search logradouro, cep, obsDestino,
            // cliente, codigoBarras and tipoModalidade.
            sConsulta.append("({0} = {1} AND {8} = {9} AND {3} LIKE ''%{2}%'') OR ");
            sConsulta.append("({0} = {1} AND {8} = {9} AND {4} LIKE ''%{2}%'') OR ");
            sConsulta.append("({0} = {1} AND {8} = {9} AND {5} LIKE ''%{2}%'') OR ");
            sConsulta.append("({0} = {1} AND {8} = {9} AND {6} LIKE ''%{2}%'') OR ");
            sConsulta.append("({0} = {1} AND {8} = {9} AND {7} LIKE ''%{2}%'') OR ");
            sConsulta.append("({0} = {1} AND {8} = {9} AND {10} LIKE ''%{2}%'') OR ");
            sConsulta.append("({0} = {1} AND {8} = {9} AND {11} LIKE ''%{2}%'')");

            String consulta = sConsulta.toString();
            // idEntregador is passed as a String because MessageFormat would print an Integer such
            // as 1234 with a grouping separator, as "1,234". escapar only doubles quotes, so % and
            // _ typed in busca still act as LIKE wildcards.
            condicao = MessageFormat.format(consulta, SITUACAO, 1, escapar(busca),
                    DESTINO, LOGRADOURO, CEP, OBS_DESTINO, CLIENTE, ID_ENTREGADOR, String.valueOf(idEntregador), COD_BARRAS, TIPO_MODALIDADE);
        }

        return list(ctx, condicao, null, orderBy);
    }

    public static List<Solicitacao> listaPontosFinalizados(Context ctx) {
        // Ordered by _id, that is, by the order in which rows were inserted locally.
        String condicao = SITUACAO + " = " + Solicitacao.ST_FINALIZADO;
        return list(ctx, condicao, null, ID);
    }

    public static List<Solicitacao> listaPontosByChave(Context ctx, String chave) {
        // Ordered by sequencia, so the points sharing a chave come back in route order.
        String condicao = String.format("%s = '%s' AND %s = %s", CHAVE, escapar(chave), SITUACAO, 1);
        return list(ctx, condicao, null, SEQUENCIA);
    }

    public static void deletarPontoByIdSol(Context ctx, long idSol) {
        delete(ctx, ID_SOL + " = " + idSol);
    }

    public static void deletarPontoInIdSol(Context ctx, String idSols) {
        // idSols is placed into the SQL as it is, so it must be a comma-separated list of numbers
        // like the output of getSolsSemAtendimento. An empty string yields IN (), which SQLite
        // accepts and which matches no row.
        delete(ctx, ID_SOL + " IN (" + idSols + ")");
    }

    /**
     * Duplica as aspas simples para uso do valor dentro de um literal SQL
     */
    private static String escapar(String valor) {
        // For example, O'Brien becomes O''Brien. A null passes through as null, and String.format
        // then writes the text null between the quotes.
        return valor == null ? null : valor.replace("'", "''");
    }

}
