package br.com.selteren.cpmtracking.bsbop.model.ocorrencia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class OcorrenciaSQLHelper {

	public static final String TABELA = "ocorrencia";
	
	/**
	 * Retorna um array de Strings com as colunas da tabela Ocorrência
	 * @return Array de Strings
	 */
	public static String[] arrCols(){
		// getValues looks each column up by name, so order here does not matter. Every name it
		// reads must still be in this list.
		String[] cols = new String[]{"_id", TIPO, OCORRENCIA};
		return cols;
	}
	
	protected static SQLiteDatabase getWrite(Context ctx){
		DataBase _db = new DataBase(ctx);
		return _db.getWritableDatabase();
	}
	
	protected static SQLiteDatabase getRead(Context ctx){
		DataBase _db = new DataBase(ctx);
		return _db.getReadableDatabase();
	}

	/**
	 * _id is written explicitly. create() declares it as a plain integer, not a primary key, so
	 * SQLite neither fills it in nor rejects duplicates.
	 */
	protected static ContentValues setValues(Ocorrencia o){
		ContentValues values = new ContentValues();
		values.put("_id", o.get_id());
		values.put(OCORRENCIA, o.getOcorrencia());
		values.put(TIPO, o.getTipo());
		return values;
	}
	
	/**
	 * Reads the whole cursor and closes it. An empty cursor gives an empty list, never null.
	 */
	protected static List<Ocorrencia> getValues(Cursor c){
		List<Ocorrencia> array = new ArrayList<Ocorrencia>();
		Ocorrencia o = null;
		if (c.moveToFirst()) {
			do{
				o = new Ocorrencia(
					c.getInt(c.getColumnIndex("_id")),
					c.getString(c.getColumnIndex(OCORRENCIA)),
					c.getInt(c.getColumnIndex(TIPO))
				);
				array.add(o);
			} while(c.moveToNext());			
		}
		c.close();
		return array;
	}
	
	protected static long insert(Context ctx, ContentValues values){
		SQLiteDatabase db = getWrite(ctx);
	    // Returns the new row id, or -1 if SQLite rejects the insert.
	    long result = db.insert(TABELA, null, values);
		db.close();
		return result;
	}
	
	protected static long update(Context ctx, ContentValues values, String wh){
		SQLiteDatabase db = getWrite(ctx);
		// Returns the number of rows changed. A where clause matching nothing gives 0.
		long result = db.update(TABELA, values, wh, null);
		db.close();
		return result;
	}
	
	protected static void delete(Context ctx, String wh){
		SQLiteDatabase db = getWrite(ctx);
		db.delete(TABELA, wh, null);
		db.close();
	}
	
	/**
	 * Loads every matching row and keeps only the first. Without an order, SQLite decides which
	 * row that is.
	 */
	protected static Ocorrencia find(Context ctx, String wh, String group, String order){
		SQLiteDatabase db = getRead(ctx);
		Cursor c = db.query(TABELA, arrCols(), wh, null, group, null, order);
		List<Ocorrencia> lista = getValues(c);
		db.close();
		return lista.size() > 0 ? lista.get(0) : null;
	}
	
	protected static List<Ocorrencia> list(Context ctx, String wh, String group, String order){
		SQLiteDatabase db = getRead(ctx);
		Cursor c = db.query(TABELA, arrCols(), wh, null, group, null, order);
		List<Ocorrencia> array = getValues(c);
		db.close();
		return array;
	}
	
	/**
	 * Comando para recriar a tabela da classe de acordo com a estrutura do sistema
	 * @return String com comando para criar a tabela no SQLite do móvel
	 */
	public static String create(){
		return  "CREATE TABLE " + TABELA + "(" +
				"_id integer, "+
				TIPO + " integer, "+
				OCORRENCIA + " text);";
	}
	
	/**
	 * Comando para apagar a tabela da classe do SQLite do móvel
	 * @return String com comando para apagar a tabela no SQLite do móvel
	 */
	public static String drop(){
		return "DROP TABLE IF EXISTS " + TABELA;
	}
	
	/**
	 * These are compile-time constants, so they are ready for arrCols and create() even though
	 * they are declared last.
	 */
	public static final String OCORRENCIA = "ocorrencia";
	public static final String TIPO = "tipo";
}
