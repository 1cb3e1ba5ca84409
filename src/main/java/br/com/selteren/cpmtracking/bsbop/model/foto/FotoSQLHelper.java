/*
 * Maps Foto objects to and from the SQLite table fotos and supplies the SQL that creates and drops
 * it. Every operation opens a new connection through DataBase, runs one statement and closes it,
 * so callers share no open handle. setValues turns a Foto into ContentValues for insert and
 * update. getValues reads a cursor back into Foto objects and closes it.
 */
package br.com.selteren.cpmtracking.bsbop.model.foto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class FotoSQLHelper {


    public static final String TABELA = "fotos";


    public static final String ID = "_id";
    public static final String ID_SOL = "idSol";
    public static final String SITUACAO = "situacao";
    public static final String PARTE = "parte";
    public static final String PARTES = "partes";
    public static final String TAMANHO = "tamanho";
    public static final String FOTO = "foto";
    public static final String OP_MOBILE = "operacaoMobile";
    public static final String TIPO_FOTO = "tipoFoto";

    /**
     * This is the projection for list and find. getValues reads columns by name, so the order here
     * does not matter.
     */
    public static final String[] COLS = {ID, ID_SOL, SITUACAO, PARTE, PARTES, TAMANHO, FOTO, OP_MOBILE, TIPO_FOTO};

    protected static SQLiteDatabase getWrite(Context c) { return new DataBase(c).getWritableDatabase(); }
    protected static SQLiteDatabase getRead(Context c) { return new DataBase(c).getReadableDatabase(); }

    /**
     * ID is left out, so insert lets SQLite assign the autoincrement key and update never changes
     * a row's key.
     */
    protected static ContentValues setValues(Foto foto) {
        ContentValues values = new ContentValues();
        values.put(ID_SOL, foto.getIdSol());
        values.put(SITUACAO, foto.getSituacao());
        values.put(PARTE, foto.getParte());
        values.put(PARTES, foto.getPartes());
        values.put(TAMANHO, foto.getTamanho());
        values.put(FOTO, foto.getFoto());
        values.put(OP_MOBILE, foto.getOperacaoMobile());
        values.put(TIPO_FOTO, foto.getTipoFoto());
        return values;
    }

    protected static List<Foto> getValues(Cursor cursor) {
        List<Foto> list = new ArrayList<>();
        // An empty cursor gives an empty list. The cursor is closed in both cases.
        if (cursor.moveToFirst()) {
            do {
                Foto foto = new Foto(
                        cursor.getLong(cursor.getColumnIndex(ID)),
                        cursor.getLong(cursor.getColumnIndex(ID_SOL)),
                        cursor.getInt(cursor.getColumnIndex(SITUACAO)),
                        cursor.getInt(cursor.getColumnIndex(PARTE)),
                        cursor.getInt(cursor.getColumnIndex(PARTES)),
                        cursor.getInt(cursor.getColumnIndex(TAMANHO)),
                        cursor.getString(cursor.getColumnIndex(FOTO)),
                        cursor.getString(cursor.getColumnIndex(OP_MOBILE)),
                        cursor.getInt(cursor.getColumnIndex(TIPO_FOTO))
                );
                list.add(foto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    protected static int count(Context c, String where, String groupBy) {
        SQLiteDatabase read = getRead(c);
        int count = 0;
        // With groupBy set, the query returns one row per group. getCount then gives the number of
        // groups, and 0 when there are no rows.
        if (groupBy != null) {
            // Number of groups returned by the grouped query
            Cursor cursor = read.query(TABELA, new String[]{"COUNT(" + ID + ") AS total"}, where, null, groupBy, null, null);
            count = (cursor.moveToFirst()) ? cursor.getCount() : 0;
            cursor.close();
            read.close();
        } else {
            // Without groupBy, the where text is placed straight after WHERE. Any exception is
            // printed and reported as 0, after the connection is closed.
            try {
                count = (int)DatabaseUtils.longForQuery(read, "SELECT COUNT(" + ID + ") AS total FROM " + TABELA + " WHERE " + where, null);
                read.close();
            } catch (Exception e) {
                e.printStackTrace();
                read.close();
                return 0;
            }
        }
        return count;
    }

    protected static long insert(Context c, ContentValues cv) {
        SQLiteDatabase write = getWrite(c);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long rows = write.insert(TABELA, null, cv);
        write.close();
        return rows;
    }

    protected static long update(Context c, ContentValues cv, String where) {
        SQLiteDatabase write = getWrite(c);
        // Returns the number of rows the where clause changed.
        long rows = write.update(TABELA, cv, where, null);
        write.close();
        return rows;
    }

    protected static List<Foto> list(Context c, String where, String groupBy, String orderBy) {
        SQLiteDatabase read = getRead(c);
        Cursor cursor = read.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<Foto> list = FotoSQLHelper.getValues(cursor);
        read.close();
        return list;
    }

    protected static Foto find(Context c, String where, String groupBy, String orderBy) {
        SQLiteDatabase read = getRead(c);
        Cursor cursor = read.query(TABELA, COLS, where, null, groupBy, null, orderBy);
        List<Foto> list = FotoSQLHelper.getValues(cursor);
        read.close();
        // Reads every matching row, then keeps only the first. Returns null when nothing matches.
        return (list.size() > 0) ? list.get(0) : null ;
    }

    protected static void delete(Context c, String where) {
        SQLiteDatabase write = getWrite(c);
        write.delete(TABELA, where, null);
        write.close();
    }

    public static String create() {
        // _id is the autoincrement primary key. The other columns have no constraints.
        return "CREATE TABLE " + TABELA + "(" + ID + " integer PRIMARY KEY AUTOINCREMENT, " + ID_SOL + " integer, " +
                SITUACAO + " integer, " + PARTE + " integer, " + PARTES + " integer, " + TAMANHO + " integer, " + FOTO + " text, " +
                OP_MOBILE + " text, " + TIPO_FOTO + " integer);";
    }

    public static String drop() {
        // IF EXISTS lets the drop run even when the table was never created.
        return "DROP TABLE IF EXISTS " + TABELA;
    }
}
