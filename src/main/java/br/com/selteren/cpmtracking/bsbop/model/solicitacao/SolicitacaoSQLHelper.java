/*
 * Holds the table name, column names and schema SQL for solicitacao, along with the low-level
 * routines used by SolicitacaoModel. Each routine opens its own database through a new DataBase
 * instance, runs one statement, and closes the database before returning, so no connection is
 * shared between calls. Conditions arrive as ready-made WHERE text with no bound arguments. find
 * and list read with the COLS projection and pass the cursor to SolicitacaoCV.getValues, which
 * maps the rows and closes the cursor.
 */
package br.com.selteren.cpmtracking.bsbop.model.solicitacao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.List;

/**
 * Esta classe auxilia nas operações de banco de dados
 *
 */
public class SolicitacaoSQLHelper {

    // region Colunas

    public static final String TABELA = "solicitacao";
    /**
     * Each name here must match a column in create and appear in COLS, because getValues reads by
     * these names and setValues writes with them; a new column needs all four places changed.
     */
    public static final String ID = "_id";
    public static final String ID_SOL = "idSol";
    public static final String COD_BARRAS = "codigoBarras";
    public static final String CHAVE = "chave";
    public static final String ID_ENTREGADOR = "idEntregador";
    public static final String ORIGEM = "origem";
    public static final String CLIENTE = "cliente";
    public static final String DESTINO = "destino";
    public static final String LOGRADOURO = "logradouro";
    public static final String BAIRRO = "bairro";
    public static final String CIDADE = "cidade";
    public static final String CEP = "cep";
    public static final String UF = "uf";
    public static final String OBS_DESTINO = "obsDestino";
    public static final String SEQUENCIA = "sequencia";
    public static final String DESCRICAO = "descricao";
    public static final String HORARIO = "horario";
    public static final String HR_CHEGADA = "horarioChegada";
    public static final String HR_INI_ATENDIMENTO = "horarioInicioAtendimento";
    public static final String HR_FIM = "horarioFim";
    public static final String TIPO_MODALIDADE = "tipoModalidade";
    public static final String PROCESSO = "processo";
    public static final String TIPO_PROCESSO = "tipoProcesso";
    public static final String SITUACAO = "situacao";
    public static final String LAT_INI = "latitudeInicio";
    public static final String LON_INI = "longitudeInicio";
    public static final String LAT_FIM = "latitudeFim";
    public static final String LON_FIM = "longitudeFim";
    public static final String OP_MOBILE = "operacaoMobile";
    public static final String NOME = "nome";
    public static final String RG = "rg";
    public static final String DT_POSICAO_CACHE_INI = "dtPosicaoCacheInicio";
    public static final String DT_POSICAO_CACHE_FIM = "dtPosicaoCacheFim";
    public static final String POSICAO_CACHE = "posicaoCache";
    public static final String ID_OCORRENCIA = "idOcorrencia";
    public static final String OCORRENCIA = "ocorrencia";
    public static final String ORDEM_EXECUCAO = "ordemExecucao";
    public static final String CORINGA = "coringa";
    public static final String OBS_ENTREGA = "obsEntrega";
    public static final String OBS_COLETA = "obsColeta";
    public static final String QTDE_VOLUMES = "qtdeVolumes";
    public static final String COMPLEMENTO_DESTINO = "complementoDestino";
    public static final String DT_LEITURA = "dtLeitura";
    public static final String SEM_ITENS = "semItens";
    public static final String FOTO_SOLICITACAO = "fotoSolicitacao";
    public static final String OBS_FINALIZA = "obsFinaliza";


    /**
     * Array com todas as colunas
     */
    public static final String[] COLS = new String[]{
            ID,
            ID_SOL,
            COD_BARRAS,
            CHAVE,
            ID_ENTREGADOR,
            ORIGEM, CLIENTE,
            DESTINO,
            LOGRADOURO,
            BAIRRO,
            CIDADE,
            CEP,
            UF,
            OBS_DESTINO,
            SEQUENCIA,
            DESCRICAO,
            HORARIO,
            HR_CHEGADA,
            HR_INI_ATENDIMENTO,
            HR_FIM,
            TIPO_MODALIDADE,
            PROCESSO,
            TIPO_PROCESSO,
            SITUACAO,
            LAT_INI,
            LON_INI,
            LAT_FIM,
            LON_FIM,
            OP_MOBILE,
            NOME,
            RG,
            POSICAO_CACHE,
            DT_POSICAO_CACHE_INI,
            DT_POSICAO_CACHE_FIM,
            ID_OCORRENCIA,
            OCORRENCIA,
            ORDEM_EXECUCAO,
            OBS_ENTREGA,
            OBS_COLETA,
            COMPLEMENTO_DESTINO,
            QTDE_VOLUMES,
            DT_LEITURA,
            SEM_ITENS,
            CORINGA,
            FOTO_SOLICITACAO,
            OBS_FINALIZA
    };

    // endregion

    protected static SQLiteDatabase getWrite(Context ctx) {
        // Creates a new DataBase each call; the caller owns the returned database and must close
        // it, as every routine below does.
        return new DataBase(ctx).getWritableDatabase();
    }

    protected static SQLiteDatabase getRead(Context ctx) {
        return new DataBase(ctx).getReadableDatabase();
    }

    /**
     * Counts by stepping through the cursor rather than with COUNT(*), so the result equals the
     * number of rows the SELECT returns; for a grouped query that is the number of groups. An
     * empty result gives 0.
     */
    protected static int count(Context ctx, String sql) {

        int qtd = 0;

        SQLiteDatabase db = getRead(ctx);
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                qtd++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return qtd;
    }

    /**
     * Keeps the value from the last row it visits; it is meant for an aggregate query that yields
     * a single row. A missing row or a NULL value both produce "".
     */
    protected static String concat(Context ctx, String sql, String coluna) {

        String qtd = "";

        SQLiteDatabase db = getRead(ctx);
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                qtd = cursor.getString(cursor.getColumnIndex(coluna));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return (qtd != null) ? qtd : "";
    }

    /**
     * SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected, for example
     * when idSol is repeated or null.
     */
    protected static long insert(Context ctx, ContentValues valores) {
        SQLiteDatabase db = getWrite(ctx);
        long id = db.insert(TABELA, null, valores);
        db.close();
        return id;
    }

    /**
     * cond is used as raw WHERE text with no arguments, so values must already be embedded and
     * quoted. A null cond updates every row. The return value is the number of rows changed.
     */
    protected static int update(Context ctx, ContentValues valores, String cond) {
        SQLiteDatabase db = getWrite(ctx);
        int count = db.update(TABELA, valores, cond, null);
        db.close();
        return count;
    }

    /**
     * Same statement as update, but the row count is widened to long.
     */
    protected static long updateAll(Context ctx, ContentValues valores, String cond) {
        SQLiteDatabase db = getWrite(ctx);
        long count = db.update(TABELA, valores, cond, null);
        db.close();
        return count;
    }

    /**
     * A null cond deletes every row in the table; the number of rows removed is not returned.
     */
    protected static void delete(Context ctx, String cond) {
        SQLiteDatabase db = getWrite(ctx);
        db.delete(TABELA, cond, null);
        db.close();
    }

    /**
     * Maps every matching row and keeps only the first, so order decides which row is returned; it
     * returns null when nothing matches.
     */
    protected static Solicitacao find(Context ctx, String cond, String group, String order) {
        Solicitacao s = null;

        SQLiteDatabase db = getRead(ctx);
        Cursor cursor = db.query(TABELA, COLS, cond, null, group, null, order);
        List<Solicitacao> list = SolicitacaoCV.getValues(cursor);
        // Only the database is closed here because getValues has already closed the cursor.
        db.close();

        if (list.size() > 0) {
            s = list.get(0);
        }

        return s;
    }

    /**
     * group feeds GROUP BY with no HAVING clause; order is raw ORDER BY text, and null leaves the
     * order to SQLite.
     */
    protected static List<Solicitacao> list(Context ctx, String cond, String group, String order) {

        SQLiteDatabase db = getRead(ctx);

        Cursor cursor = db.query(TABELA, COLS, cond, null, group, null, order);
        List<Solicitacao> list = SolicitacaoCV.getValues(cursor);

        db.close();

        return list;
    }

    /**
     * AUTOINCREMENT keeps _id values from being reused after deletes. NOT NULL UNIQUE on idSol
     * makes an insert with a repeated or missing idSol fail. Column order here differs from COLS,
     * which does no harm because rows are read by name.
     */
    public static String create() {

        // @formatter:off
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE solicitacao(");
        sql.append("_id integer PRIMARY KEY AUTOINCREMENT, ");
        sql.append("idSol integer NOT NULL UNIQUE, ");
        sql.append("codigoBarras text, ");
        sql.append("chave text, ");
        sql.append("origem text, ");
        sql.append("idEntregador integer, ");
        sql.append("cliente text, ");
        sql.append("destino text, ");
        sql.append("logradouro text, ");
        sql.append("bairro text, ");
        sql.append("cidade text, ");
        sql.append("cep text, ");
        sql.append("uf text, ");
        sql.append("obsDestino text, ");
        sql.append("sequencia integer, ");
        sql.append("descricao text, ");
        sql.append("horario text, ");
        sql.append("horarioChegada text, ");
        sql.append("horarioInicioAtendimento text, ");
        sql.append("horarioFim text, ");
        sql.append("tipoModalidade text, ");
        sql.append("processo text, ");
        sql.append("tipoProcesso text, ");
        sql.append("situacao integer, ");
        sql.append("latitudeInicio text, ");
        sql.append("longitudeInicio text, ");
        sql.append("latitudeFim text, ");
        sql.append("longitudeFim text, ");
        sql.append("operacaoMobile text, ");
        sql.append("nome text, ");
        sql.append("rg text, ");
        sql.append("posicaoCache text, ");
        sql.append("dtPosicaoCacheInicio text, ");
        sql.append("dtPosicaoCacheFim text, ");
        sql.append("idOcorrencia integer, ");
        sql.append("ocorrencia text, ");
        sql.append("ordemExecucao integer, ");
        sql.append("obsEntrega text, ");
        sql.append("obsColeta text, ");
        sql.append("complementoDestino text, ");
        sql.append("qtdeVolumes integer, ");
        sql.append("dtLeitura text, ");
        sql.append("semItens integer, ");
        sql.append("coringa text,");
        sql.append("fotoSolicitacao text,");
        sql.append("obsFinaliza text");
        sql.append(");");
        // @formatter:on

        return sql.toString();
    }

    /**
     * IF EXISTS keeps this from failing when the table is absent, so it can run before create when
     * the table is rebuilt.
     */
    public static String drop() {
        return "DROP TABLE IF EXISTS solicitacao";
    }

}
