/*
 * Maps Marcacao objects to rows of the SQLite table "marcacoes" and back. The column-name
 * constants are shared by create(), COLS, setValues and getValues, so a new column must be added
 * in all four. Each read or write opens a fresh database through DataBase, runs one statement and
 * closes it, so nothing stays open between calls. MarcacaoModel supplies WHERE strings and calls
 * these protected helpers. create and drop only return SQL text and do not run it.
 */
package br.com.selteren.cpmtracking.bsbop.model.marcacao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class MarcacaoSQLHelper {
    // Tabela
    public static final String TABELA = "marcacoes";

    // Colunas
    public static final String ID = "id";
    public static final String ID_PONTO = "idPonto";
    public static final String TIPO = "tipo";
    public static final String SITUACAO = "situacao";
    /**
     * Holds Marcacao.finalizado, where 0 means not finished.
     */
    public static final String FINALIZADO = "finalizado"; //0=não
    public static final String ID_ENTREGADOR = "idEntregador";
    public static final String ENTREGADOR = "entregador";
    public static final String OPERACAO_MOBILE = "operacaoMobile";
    public static final String ODOMETRO_INICIAL = "odoInicial";
    public static final String ODOMETRO_FINAL = "odoFinal";
    public static final String OBSERVACAO = "observacao";
    public static final String DT_CADASTRO = "dtCadastro";
    public static final String DT_INICIO = "dtInicio";
    public static final String LAT_INICIO = "latInicio";
    public static final String LON_INICIO = "lonInicio";
    public static final String DT_INI_INTERVALO = "dtInicioIntertvalo";
    public static final String LAT_INI_INTERVALO = "latInicioIntertvalo";
    public static final String LON_INI_INTERVALO = "lonInicioIntertvalo";
    public static final String DT_FIM_INTERVALO = "dtFinalIntervalo";
    public static final String LAT_FIM_INTERVALO = "latFinalIntervalo";
    public static final String LON_FIM_INTERVALO = "lonFinalIntervalo";
    public static final String DT_FINAL = "dtFinal";
    public static final String LAT_FINAL = "latFinal";
    public static final String LON_FINAL = "lonFinal";
    public static final String FOTO_INICIO = "fotoInicio";
    public static final String FOTO_FINAL = "fotoFinal";
    public static final String FINALIZADO_NO_DIA_SEGUITE = "finalizadoNoDiaSeguinte";

    // Todas as Colunas
    public static final String[] COLS = {
            ID,
            ID_PONTO,
            TIPO,
            SITUACAO,
            FINALIZADO,
            ID_ENTREGADOR,
            ENTREGADOR,
            OPERACAO_MOBILE,
            ODOMETRO_INICIAL,
            ODOMETRO_FINAL,
            OBSERVACAO,
            DT_INICIO,
            LAT_INICIO,
            LON_INICIO,
            DT_INI_INTERVALO,
            LAT_INI_INTERVALO,
            LON_INI_INTERVALO,
            DT_FIM_INTERVALO,
            LAT_FIM_INTERVALO,
            LON_FIM_INTERVALO,
            DT_FINAL,
            LAT_FINAL,
            LON_FINAL,
            DT_CADASTRO,
            FOTO_INICIO,
            FOTO_FINAL,
            FINALIZADO_NO_DIA_SEGUITE
    };

    // Cria Banco de dados para escrita
    protected static SQLiteDatabase getWrite(Context context) {
        // Each call builds a new DataBase helper. Callers close the returned database themselves,
        // as insert, update and delete do.
        return new DataBase(context).getWritableDatabase();
    }

    // Cria Banco de dados para leitura
    protected static SQLiteDatabase getRead(Context context) {
        return new DataBase(context).getReadableDatabase();
    }

    // Serializa os dados em ContentValues
    protected static ContentValues setValues(Marcacao marcacao) {
        // ID is never put, so insert lets the autoincrement assign the key and update leaves the
        // key of the matched row as it is.
        ContentValues values = new ContentValues();
        values.put(TIPO, marcacao.getTipo());
        values.put(ID_PONTO, marcacao.getIdPonto());
        values.put(SITUACAO, marcacao.getSituacao());
        values.put(FINALIZADO, marcacao.getFinalizado());
        values.put(ID_ENTREGADOR, marcacao.getIdEntregador());
        values.put(ENTREGADOR, marcacao.getEntregador());
        values.put(DT_CADASTRO, marcacao.getDtCadastro());
        values.put(OPERACAO_MOBILE, marcacao.getOperacaoMobile());
        values.put(ODOMETRO_INICIAL, marcacao.getOdoInicial());
        values.put(ODOMETRO_FINAL, marcacao.getOdoFinal());
        values.put(DT_INICIO, marcacao.getDtInicio());
        values.put(LAT_INICIO, marcacao.getLatInicio());
        values.put(LON_INICIO, marcacao.getLonInicio());
        values.put(DT_INI_INTERVALO, marcacao.getDtInicioIntertvalo());
        values.put(LAT_INI_INTERVALO, marcacao.getLatInicioIntertvalo());
        values.put(LON_INI_INTERVALO, marcacao.getLonInicioIntertvalo());
        values.put(DT_FIM_INTERVALO, marcacao.getDtFinalIntervalo());
        values.put(LAT_FIM_INTERVALO, marcacao.getLatFinalIntervalo());
        values.put(LON_FIM_INTERVALO, marcacao.getLonFinalIntervalo());
        values.put(DT_FINAL, marcacao.getDtFinal());
        values.put(LAT_FINAL, marcacao.getLatFinal());
        values.put(LON_FINAL, marcacao.getLonFinal());
        values.put(OBSERVACAO, marcacao.getObservacao());
        values.put(DT_CADASTRO, marcacao.getDtCadastro());
        values.put(FOTO_INICIO, marcacao.getFotoInicio());
        values.put(FOTO_FINAL, marcacao.getFotoFinal());
        values.put(FINALIZADO_NO_DIA_SEGUITE, marcacao.getFinalizadoNoDiaSeguinte());

        return values;
    }

    // Devolve uma lista de marcação de um cursor
    protected static List<Marcacao> getValues(Cursor cursor) {
        // An empty cursor produces an empty list, never null.
        List<Marcacao> marcacoes = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Marcacao marcacao = new Marcacao();

                // Columns are looked up by name, so the order of COLS or of the CREATE statement
                // does not affect reading. Null text columns become "" through the Marcacao
                // setters.
                marcacao.setId(cursor.getLong(cursor.getColumnIndex(ID)));
                marcacao.setIdPonto(cursor.getInt(cursor.getColumnIndex(ID_PONTO)));
                marcacao.setTipo(cursor.getInt(cursor.getColumnIndex(TIPO)));
                marcacao.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));
                marcacao.setFinalizado(cursor.getInt(cursor.getColumnIndex(FINALIZADO)));
                marcacao.setIdEntregador(cursor.getInt(cursor.getColumnIndex(ID_ENTREGADOR)));
                marcacao.setEntregador(cursor.getString(cursor.getColumnIndex(ENTREGADOR)));
                marcacao.setOperacaoMobile(cursor.getString(cursor.getColumnIndex(OPERACAO_MOBILE)));
                marcacao.setOdoInicial(cursor.getString(cursor.getColumnIndex(ODOMETRO_INICIAL)));
                marcacao.setOdoFinal(cursor.getString(cursor.getColumnIndex(ODOMETRO_FINAL)));
                marcacao.setDtInicio(cursor.getString(cursor.getColumnIndex(DT_INICIO)));
                marcacao.setLatInicio(cursor.getString(cursor.getColumnIndex(LAT_INICIO)));
                marcacao.setLonInicio(cursor.getString(cursor.getColumnIndex(LON_INICIO)));
                marcacao.setDtInicioIntertvalo(cursor.getString(cursor.getColumnIndex(DT_INI_INTERVALO)));
                marcacao.setLatInicioIntertvalo(cursor.getString(cursor.getColumnIndex(LAT_INI_INTERVALO)));
                marcacao.setLonInicioIntertvalo(cursor.getString(cursor.getColumnIndex(LON_INI_INTERVALO)));
                marcacao.setDtFinalIntervalo(cursor.getString(cursor.getColumnIndex(DT_FIM_INTERVALO)));
                marcacao.setLatFinalIntervalo(cursor.getString(cursor.getColumnIndex(LAT_FIM_INTERVALO)));
                marcacao.setLonFinalIntervalo(cursor.getString(cursor.getColumnIndex(LON_FIM_INTERVALO)));
                marcacao.setDtFinal(cursor.getString(cursor.getColumnIndex(DT_FINAL)));
                marcacao.setLatFinal(cursor.getString(cursor.getColumnIndex(LAT_FINAL)));
                marcacao.setLonFinal(cursor.getString(cursor.getColumnIndex(LON_FINAL)));
                marcacao.setObservacao(cursor.getString(cursor.getColumnIndex(OBSERVACAO)));
                marcacao.setDtCadastro(cursor.getString(cursor.getColumnIndex(DT_CADASTRO)));
                marcacao.setFotoInicio(cursor.getString(cursor.getColumnIndex(FOTO_INICIO)));
                marcacao.setFotoFinal(cursor.getString(cursor.getColumnIndex(FOTO_FINAL)));
                marcacao.setFinalizadoNoDiaSeguinte(cursor.getInt(cursor.getColumnIndex(FINALIZADO_NO_DIA_SEGUITE)));

                marcacoes.add(marcacao);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here in every case, so callers must not read it after this method
        // returns.
        cursor.close();

        return marcacoes;
    }

    // Devolve a contagem de uma consulta
    protected static int count(Context context, String where, String groupBy) {
        SQLiteDatabase db = MarcacaoSQLHelper.getRead(context);

        int total;
        Cursor cursor;

        // With groupBy, the cursor holds one row per group and getCount returns the number of
        // groups, not the number of rows. For example, five matching rows in two groups give 2.
        if (groupBy != null) {
            cursor = db.query(TABELA, new String[]{"COUNT(id) AS total"}, where, null, groupBy, null, null);
            total = cursor.moveToFirst() ? cursor.getCount() : 0;
            cursor.close();
            db.close();

        } else {
            try {
                // The where text is appended directly after "WHERE", so it must be a complete,
                // non-empty condition. Any exception from a malformed condition is caught, printed
                // and reported as a count of 0.
                String sql = "SELECT COUNT(id) AS total FROM marcacoes WHERE " + where;
                total = (int) DatabaseUtils.longForQuery(db, sql, null);
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
                total = 0;
                db.close();
            }
        }

        return total;
    }

    // Insere no banco de dados
    protected static long insert(Context context, ContentValues values) {
        SQLiteDatabase db = MarcacaoSQLHelper.getWrite(context);

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long linha = db.insert(TABELA, null, values);
        db.close();

        return linha;
    }

    // Atualiza o banco de dados
    protected static long update(Context context, ContentValues values, String where) {
        SQLiteDatabase db = MarcacaoSQLHelper.getWrite(context);

        // Returns the number of rows changed. A null where would update every row.
        long linha = db.update(TABELA, values, where, null);
        db.close();

        return linha;
    }

    // Encontra algum item no banco de dados
    protected static Marcacao find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = MarcacaoSQLHelper.getRead(context);

        // All matching rows are loaded, and only the first is returned. Without orderBy, SQLite
        // does not guarantee which row comes first.
        Cursor cursor = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<Marcacao> lista = MarcacaoSQLHelper.getValues(cursor);
        db.close();

        // Returns null when nothing matches.
        return (lista.size() > 0) ? lista.get(0) : null;
    }

    // Lista itens encontrados no banco de daddos
    protected static List<Marcacao> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = MarcacaoSQLHelper.getRead(context);

        // Same query as find, but every matching row is returned. The list is empty when nothing
        // matches.
        Cursor cursor = db.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<Marcacao> lista = MarcacaoSQLHelper.getValues(cursor);
        db.close();

        return lista;
    }

    // Exclui um item no banco de dados
    protected static void delete(Context context, String where) {
        SQLiteDatabase db = MarcacaoSQLHelper.getWrite(context);
        // A null where would delete every row in the table.
        db.delete(TABELA, where, null);
        db.close();
    }

    // Cri a tabela
    public static String create() {
        // The column order here differs from COLS, which is harmless because getValues reads by
        // name. id is an autoincrement primary key, and the remaining columns have no constraints.
        return "" +
                "CREATE TABLE " + TABELA + "(" +
                ID + " integer PRIMARY KEY AUTOINCREMENT, " +
                ID_PONTO + " integer, " +
                TIPO + " integer, " +
                SITUACAO + " integer, " +
                FINALIZADO + " integer, " +
                ID_ENTREGADOR + " integer, " +
                ENTREGADOR + " text, " +
                DT_CADASTRO + " text, " +
                OPERACAO_MOBILE + " text, " +
                ODOMETRO_INICIAL + " text, " +
                ODOMETRO_FINAL + " text, " +
                DT_INICIO + " text, " +
                LAT_INICIO + " text, " +
                LON_INICIO + " text, " +
                DT_INI_INTERVALO + " text, " +
                LAT_INI_INTERVALO + " text, " +
                LON_INI_INTERVALO + " text, " +
                DT_FIM_INTERVALO + " text, " +
                LAT_FIM_INTERVALO + " text, " +
                LON_FIM_INTERVALO + " text, " +
                DT_FINAL + " text, " +
                LAT_FINAL + " text, " +
                LON_FINAL + " text, " +
                OBSERVACAO + " text," +
                FOTO_INICIO + " text, " +
                FOTO_FINAL + " text, " +
                FINALIZADO_NO_DIA_SEGUITE + " integer" +
                ");";
    }

    // Exclui tabela
    public static String drop() {
        // IF EXISTS keeps the statement from failing when the table has not been created yet.
        return "DROP TABLE IF EXISTS " + TABELA;
    }
}
