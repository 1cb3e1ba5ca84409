package br.com.selteren.cpmtracking.bsbop.model.assinatura;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class AssinaturaSQLHelper {

    /**
     * Tabela SQLite
     */
    public static final String TABELA = "assinatura";

    /**
     * Coluna _id
     */
    public static final String ID = "_id";

    /**
     * Coluna idSol
     */
    public static final String ID_SOL = "idSol";

    /**
     * Coluna parte
     */
    public static final String PARTE = "parte";

    /**
     * Coluna partes
     */
    public static final String PARTES = "partes";

    /**
     * Coluna tamanho
     */
    public static final String TAMANHO = "tamanho";

    /**
     * Coluna assinatura
     */
    public static final String ASSINATURA = "assinatura";

    /**
     * Coluna operacaoMobile
     */
    public static final String OP_MOBILE = "operacaoMobile";

    /**
     * Array de colunas da tabela SQLite
     */
    public static final String[] COLS = new String[] {ID, ID_SOL, PARTE, PARTES, TAMANHO, ASSINATURA, OP_MOBILE};

    /**
     * Retorna {@link SQLiteDatabase} de escrita
     * @param context Contexto da aplicação
     * @return {@link SQLiteDatabase}
     */
    protected static SQLiteDatabase getWrite(Context context) {
        // A new DataBase per call. Each caller closes what it opens.
        return new DataBase(context).getWritableDatabase();
    }

    /**
     * Retorna {@link SQLiteDatabase} de leitura
     * @param context Contexto da aplicação
     * @return {@link SQLiteDatabase}
     */
    protected static SQLiteDatabase getRead(Context context) {
        return new DataBase(context).getReadableDatabase();
    }

    /**
     * Carrega os dados de {@link Cursor} para uma lista de {@link Assinatura}
     * @param cursor {@link Cursor}
     * @return {@link List<Assinatura>}
     */
    protected static List<Assinatura> getValues(Cursor cursor) {
        // An empty cursor gives an empty list, never null.
        List<Assinatura> listAssinaturas = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Assinatura assinatura = new Assinatura(
                        cursor.getLong(cursor.getColumnIndex(ID)),
                        cursor.getLong(cursor.getColumnIndex(ID_SOL)),
                        cursor.getInt(cursor.getColumnIndex(PARTE)),
                        cursor.getInt(cursor.getColumnIndex(PARTES)),
                        cursor.getInt(cursor.getColumnIndex(TAMANHO)),
                        cursor.getString(cursor.getColumnIndex(ASSINATURA)),
                        cursor.getString(cursor.getColumnIndex(OP_MOBILE))
                );
                listAssinaturas.add(assinatura);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here, so callers must not use it after this call.
        cursor.close();
        return listAssinaturas;
    }

    /**
     * Seta os valores ed {@link Assinatura} para {@link ContentValues}
     * @param assinatura {@link Assinatura}
     * @return {@link ContentValues}
     */
    protected static ContentValues setValues(Assinatura assinatura) {
        // _id is left out so an insert gets an AUTOINCREMENT id.
        ContentValues values = new ContentValues();
        values.put(ID_SOL, assinatura.getIdSol());
        values.put(PARTE, assinatura.getParte());
        values.put(PARTES, assinatura.getPartes());
        values.put(TAMANHO, assinatura.getTamanho());
        values.put(ASSINATURA, assinatura.getAssinatura());
        values.put(OP_MOBILE, assinatura.getOperacaoMobile());
        return values;
    }

    /**
     * Conta o total de {@link Assinatura} na base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     * @param groupBy Agrupamento do SQL
     * @return {@link int}
     */
    protected static int count(Context context, String where, String groupBy) {
        SQLiteDatabase db  = getRead(context);
        int total = 0;
        if (groupBy != null) {
            // With groupBy the query returns one row per group. getCount then gives the number of
            // groups, e.g. rows idSol 1, 1, 2 give 2, and 0 when nothing matches.
            Cursor cursor = db.query(TABELA, new String[] {"COUNT(_id) AS total"}, where, null, groupBy, null, null);
            if (cursor.moveToFirst()) {
                total = cursor.getCount();
            }
            cursor.close();
            db.close();
        } else {
            try {
                // Without groupBy, any query error is caught below and reported as 0.
                total = (int) DatabaseUtils.longForQuery(db, String.format("SELECT COUNT(_id) AS total FROM %s WHERE %s",TABELA, where), null);
                db.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                db.close();
                total = 0;
            }
        }
        return total;
    }

    /**
     * Insere uma nova {@link Assinatura} na base
     * @param context Contexto da aplicação
     * @param values {@link ContentValues}
     */
    protected static void insert(Context context, ContentValues values) {
        SQLiteDatabase db = getWrite(context);
        db.insert(TABELA, null, values);
        db.close();
    }

    /**
     * Atualiza uma {@link Assinatura} na base
     * @param context Contexto da aplicação
     * @param values {@link ContentValues}
     * @param where Filtro do SQL
     */
    protected static void update(Context context, ContentValues values, String where) {
        SQLiteDatabase db = getWrite(context);
        db.update(TABELA, values, where, null);
        db.close();
    }

    /**
     * Retorna uma lista de {@link Assinatura} da base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     * @param groupBy Agrupamento do SQL
     * @param orderBy Ordenação do SQL
     */
    protected static List<Assinatura> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Assinatura> list = getValues(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return list;
    }

    /**
     * Retorna uma {@link Assinatura} da base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     * @param groupBy Agrupamento do SQL
     * @param orderBy Ordenação do SQL
     */
    protected static Assinatura find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Assinatura> list = getValues(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        // Returns only the first row, or null when nothing matches.
        return (list.size() > 0) ? list.get(0) : null;
    }

    /**
     * Deleta uma ou mais {@link Assinatura} da base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     */
    protected static void delete(Context context, String where) {
        SQLiteDatabase db = getWrite(context);
        db.delete(TABELA, where, null);
        db.close();
    }

    /**
     * CREATE TABLE
     * return {@link String}
     */
    public static String create() {
        StringBuilder sqlComand = new StringBuilder();
        sqlComand.append("CREATE TABLE ");
        sqlComand.append(TABELA);
        sqlComand.append("(");
        // AUTOINCREMENT keeps ids from being reused after deletes.
        sqlComand.append(String.format("%s integer PRIMARY KEY AUTOINCREMENT, ", ID));
        sqlComand.append(String.format("%s integer, ", ID_SOL));
        sqlComand.append(String.format("%s integer, ", PARTE));
        sqlComand.append(String.format("%s integer, ", PARTES));
        sqlComand.append(String.format("%s integer, ", TAMANHO));
        sqlComand.append(String.format("%s text, ", ASSINATURA));
        sqlComand.append(String.format("%s text", OP_MOBILE));
        sqlComand.append(");");
        return sqlComand.toString();
    }

    /**
     * DROP TABLE
     * return {@link String}
     */
    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA;
    }

}
