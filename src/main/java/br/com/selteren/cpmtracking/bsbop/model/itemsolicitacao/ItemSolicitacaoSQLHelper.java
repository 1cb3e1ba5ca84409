/*
 * Maps ItemSolicitacao objects to and from item_solicitacao and supplies the SQL that creates and
 * drops it. Each operation opens a connection through DataBase, runs one statement and closes it.
 * setValues and getValues work by column name, so the different column orders in arrCols,
 * setValues and create have no effect. The table has no primary key, so inserting the same item
 * twice stores two rows.
 */
package br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class ItemSolicitacaoSQLHelper {

    public static final String TABELA = "item_solicitacao";

    protected static SQLiteDatabase getWrite(Context c) { return new DataBase(c).getWritableDatabase(); }
    protected static SQLiteDatabase getRead(Context c) { return new DataBase(c).getReadableDatabase(); }

    /**
     * Returns a new array on each call, used as the projection for find and list. It must include
     * every column that getValues reads by name.
     */
    public static String[] arrCols() {
        return new String[] {
            "idSolItem",
            "idSol",
            "codigo",
            "dtLeitura",
            "situacao",
            "idOcorrencia",
            "ocorrencia",
            "tipoItem",
            "temperatura"
        };
    }

    protected static ContentValues setValues(ItemSolicitacao itemSolicitacao) {
        ContentValues cv = new ContentValues();
            // All nine columns are written, idSolItem included, so an update rewrites idSolItem
            // with the object's value.
            cv.put("idSolItem", itemSolicitacao.getIdSolItem());
            cv.put("idSol", itemSolicitacao.getIdSol());
            cv.put("codigo", itemSolicitacao.getCodigo());
            cv.put("dtLeitura", itemSolicitacao.getDtLeitura());
            cv.put("situacao", itemSolicitacao.getSituacao());
            cv.put("tipoItem", itemSolicitacao.getTipoItem());
            cv.put("idOcorrencia", itemSolicitacao.getIdOcorrencia());
            cv.put("ocorrencia", itemSolicitacao.getOcorrencia());
            cv.put("temperatura", itemSolicitacao.getTemperatura());
        return cv;
    }

    protected static List<ItemSolicitacao> getValues(Cursor cursor) {
        List<ItemSolicitacao> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(new ItemSolicitacao(
                    cursor.getInt(cursor.getColumnIndex("idSolItem")),
                    cursor.getInt(cursor.getColumnIndex("idSol")),
                    cursor.getString(cursor.getColumnIndex("codigo")),
                    cursor.getString(cursor.getColumnIndex("tipoItem")),
                    cursor.getInt(cursor.getColumnIndex("situacao")),
                    cursor.getString(cursor.getColumnIndex("dtLeitura")),
                    cursor.getInt(cursor.getColumnIndex("idOcorrencia")),
                    cursor.getString(cursor.getColumnIndex("ocorrencia")),
                    cursor.getString(cursor.getColumnIndex("temperatura"))
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Runs any raw query and counts its rows by stepping through the cursor. An empty result gives
     * 0.
     */
    protected static int count(Context c, String rawQuery) {
        SQLiteDatabase read = getRead(c);
        Cursor cursor = read.rawQuery(rawQuery, null);
        int count = 0;
            if (cursor.moveToFirst()) {
                do {
                    count++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            read.close();
        return count;
    }

    protected static long insert(Context c, ContentValues cv) {
        SQLiteDatabase write = getWrite(c);
        // Returns the new row id, or -1 when the insert fails.
        long rows = write.insert(TABELA, null, cv);
        write.close();
        return rows;
    }

    protected static long update(Context c, ContentValues cv, String where) {
        SQLiteDatabase write = getWrite(c);
        long rows = write.update(TABELA, cv, where, null);
        write.close();
        return rows;
    }

    /**
     * A null where clause deletes every row.
     */
    protected static void delete(Context c, String where) {
        SQLiteDatabase write = getWrite(c);
        write.delete(TABELA, where, null);
        write.close();
    }

    protected static ItemSolicitacao find(Context c, String where, String groupBy, String orderBy) {
        SQLiteDatabase read = getRead(c);
        Cursor cursor = read.query(TABELA, arrCols(), where, null, groupBy, null, orderBy);
        List<ItemSolicitacao> list = ItemSolicitacaoSQLHelper.getValues(cursor);
        read.close();
        // Returns the first matching row, or null when none match.
        return (list.size() > 0) ? list.get(0) : null ;
    }

    protected static List<ItemSolicitacao> list(Context c, String where, String groupBy, String orderBy) {
        SQLiteDatabase read = getRead(c);
        Cursor cursor = read.query(TABELA, arrCols(), where, null, groupBy, null, orderBy);
        List<ItemSolicitacao> list = ItemSolicitacaoSQLHelper.getValues(cursor);
        read.close();
        return list;
    }

    public static String create() {
        // No column has a key or constraint, so the database does not enforce unique idSolItem
        // values.
        return "CREATE TABLE " + TABELA + "(" +
                "idSolItem integer, " +
                "idSol integer, " +
                "situacao integer, " +
                "idOcorrencia integer, " +
                "ocorrencia text, " +
                "dtLeitura text, " +
                "codigo text, " +
                "tipoItem text, " +
                "temperatura text);";
    }

    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA;
    }
}
