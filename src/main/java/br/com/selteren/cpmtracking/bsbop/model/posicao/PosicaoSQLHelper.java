/*
 * Maps Posicao objects to rows of the SQLite table posicao and back. Each insert, update, delete,
 * find or list opens a new database through DataBase, runs one statement and closes it, so calls
 * share no handle. setValues and getValues convert through the column constants, and create and
 * drop give the matching DDL.
 */
package br.com.selteren.cpmtracking.bsbop.model.posicao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class PosicaoSQLHelper {

	public static final String TABELA = "posicao";

	public static final String ID_CELULAR = "idCelular";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String PROVIDER = "provider";
	public static final String DT_CADASTRO = "dt_cadastro";

	/**
	 * Projection for find and list; it names the same five columns create defines, and idPosicao
	 * has none.
	 */
	public static String[] COLS = new String[] { ID_CELULAR, LATITUDE, LONGITUDE, PROVIDER, DT_CADASTRO};

	protected static SQLiteDatabase getWrite(Context ctx) {
		DataBase _db = new DataBase(ctx);
		return _db.getWritableDatabase();
	}

	protected static SQLiteDatabase getRead(Context ctx) {
		DataBase _db = new DataBase(ctx);
		return _db.getReadableDatabase();
	}

	protected static ContentValues setValues(Posicao p) {
		ContentValues values = new ContentValues();
		values.put(ID_CELULAR, p.getIdCelular());
		values.put(LATITUDE, p.getLatitude());
		values.put(LONGITUDE, p.getLongitude());
		values.put(PROVIDER, p.getProvider());
		values.put(DT_CADASTRO, p.getDtCadastro());

		return values;
	}

	protected static List<Posicao> getValues(Cursor c) {
		List<Posicao> array = new ArrayList<Posicao>();
		Posicao p;
		// An empty cursor skips the loop and yields an empty list; the cursor is closed either
		// way.
		if (c.moveToFirst()) {
			do {
				// Rows go through the Posicao constructor, so NULL text becomes "" and idPosicao
				// stays 0.
				p = new Posicao(
						c.getInt(c.getColumnIndex(ID_CELULAR)),
						c.getString(c.getColumnIndex(LATITUDE)),
						c.getString(c.getColumnIndex(LONGITUDE)),
						c.getString(c.getColumnIndex(PROVIDER)),
						c.getString(c.getColumnIndex(DT_CADASTRO))
				);
				array.add(p);
			} while (c.moveToNext());
		}
		c.close();
		return array;
	}

	protected static long insert(Context ctx, ContentValues values) {
		SQLiteDatabase db = getWrite(ctx);
		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		long result = db.insert(TABELA, null, values);
		db.close();
		return result;
	}

	protected static long update(Context ctx, ContentValues values, String wh) {
		SQLiteDatabase db = getWrite(ctx);
		// Returns the count of changed rows; a null wh matches every row.
		long result = db.update(TABELA, values, wh, null);
		db.close();
		return result;
	}

	protected static void delete(Context ctx, String wh) {
		SQLiteDatabase db = getWrite(ctx);
		// A null wh deletes every row, which is how PosicaoModel.deletaPosicao clears the table.
		db.delete(TABELA, wh, null);
		db.close();
	}
	
	protected static Posicao find(Context ctx, String wh, String group, String order) {
		SQLiteDatabase db = getRead(ctx);
		Cursor c = db.query(TABELA, COLS, wh, null, group, null, order);
		List<Posicao> lista = getValues(c);
		db.close();
		// Reads the whole result, then keeps only its first element, or null when nothing matched.
		return lista.size() > 0 ? lista.get(0) : null;		
	}

	protected static List<Posicao> list(Context ctx, String wh, String group, String order) {
	    SQLiteDatabase db = getRead(ctx);
		Cursor c = db.query(TABELA, COLS, wh, null, group, null, order);
		List<Posicao> array = getValues(c);
		db.close();
		return array;
	}

	/**
	 * Comando para recriar a tabela da classe de acordo com a estrutura do
	 * sistema
	 * 
	 * @return String com comando para criar a tabela no SQLite do móvel
	 */
	public static String create() {
		return "CREATE TABLE " + TABELA + "(" + ID_CELULAR + " integer, " + LATITUDE
				+ " text, " + LONGITUDE + " text, " + PROVIDER + " text, " + DT_CADASTRO  + " text);";
	}

	/**
	 * Comando para apagar a tabela da classe do SQLite do móvel
	 * 
	 * @return String com comando para apagar a tabela no SQLite do móvel
	 */
	public static String drop() {
		return "DROP TABLE IF EXISTS " + TABELA;
	}
	
	
}
