package br.com.selteren.cpmtracking.bsbop.model.entregador;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.bsbop.model.DataBase;

import java.util.ArrayList;
import java.util.List;

public class EntregadorSQLHelper {

    /**
     * Tabela SQLite
     */
	public static final String TABELA = "entregadores";

    /**
     * Coluna _id
     */
	public static final String ID = "_id";

    /**
     * Coluna nome
     */
	public static final String NOME = "nome";

    /**
     * Coluna senha
     */
	public static final String SENHA = "senha";

    /**
     * Coluna idPonto
     */
	public static final String ID_PONTO = "idPonto";

    /**
     * Coluna idExp
     */
	public static final String ID_EXP = "idExp";

    /**
     * Coluna aplicativo
     */
	public static final String APLICATIVO = "aplicativo";

    /**
     * Coluna possuiFixo
     */
	public static final String POSSUI_FIXO = "possuiFixo";

    /**
     * Coluna hrInicio
     */
	public static final String HR_INICIO = "hrInicio";

    /**
     * Coluna hrFim
     */
	public static final String HR_FIM = "hrFim";

    /**
     * Coluna hrIntervaloInicio
     */
	public static final String HR_INTERVALO_INICIO = "hrIntervaloInicio";

    /**
     * Coluna hrIntervaloFim
     */
	public static final String HR_INTERVALO_FIM = "hrIntervaloFim";

    /**
     * Array de colunas da tabela SQLite
     */
	public static String[] arrCols() {
		// A new array on every call, so a caller changing it does not affect other queries.
		return new String[] {
				ID,
				ID_PONTO,
				ID_EXP,
				SENHA,
				NOME,
				APLICATIVO ,
				POSSUI_FIXO,
				HR_INICIO,
				HR_FIM,
				HR_INTERVALO_INICIO,
				HR_INTERVALO_FIM
		};
	}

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
	 * Seta os valores ed {@link Entregador} para {@link ContentValues}
	 * @param entregador {@link Entregador}
	 * @return {@link ContentValues}
	 */
	protected static ContentValues setValues(Entregador entregador) {
		ContentValues values = new ContentValues();
		// Unlike assinatura, _id is written from the object, so the id comes from the caller and
		// not from the database.
		values.put(ID, entregador.get_id());
		values.put(ID_EXP, entregador.getIdExp());
		values.put(ID_PONTO, entregador.getIdPonto());
		values.put(SENHA, entregador.getSenha());
		values.put(NOME, entregador.getNome());
		values.put(APLICATIVO, entregador.getAplicativo());
		values.put(POSSUI_FIXO, entregador.getPossuiFixo());
		values.put(HR_INICIO, entregador.getHrInicio());
		values.put(HR_FIM, entregador.getHrFim());
		values.put(HR_INTERVALO_INICIO, entregador.getHrIntervaloInicio());
		values.put(HR_INTERVALO_FIM, entregador.getHrIntervaloFim());
		return values;
	}

	/**
	 * Carrega os dados de {@link Cursor} para uma lista de {@link Entregador}
	 * @param cursor {@link Cursor}
	 * @return {@link List<Entregador>}
	 */
	protected  static List<Entregador> getValues(Cursor cursor) {
		// An empty cursor gives an empty list, never null.
		List<Entregador> listEntregadores = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				Entregador entregador = new Entregador();
				entregador.set_id(cursor.getInt(cursor.getColumnIndex(ID)));
				entregador.setIdExp(cursor.getInt(cursor.getColumnIndex(ID_EXP)));
				entregador.setIdPonto(cursor.getInt(cursor.getColumnIndex(ID_PONTO)));
				entregador.setSenha(cursor.getInt(cursor.getColumnIndex(SENHA)));
				entregador.setNome(cursor.getString(cursor.getColumnIndex(NOME)));
				entregador.setAplicativo(cursor.getString(cursor.getColumnIndex(APLICATIVO)));
				entregador.setPossuiFixo(cursor.getInt(cursor.getColumnIndex(POSSUI_FIXO)));
				entregador.setHrInicio(cursor.getString(cursor.getColumnIndex(HR_INICIO)));
				entregador.setHrFim(cursor.getString(cursor.getColumnIndex(HR_FIM)));
				entregador.setHrIntervaloInicio(cursor.getString(cursor.getColumnIndex(HR_INTERVALO_INICIO)));
				entregador.setHrIntervaloFim(cursor.getString(cursor.getColumnIndex(HR_INTERVALO_FIM)));
				listEntregadores.add(entregador);
			} while (cursor.moveToNext());
		}
		// The cursor is closed here, so callers must not use it after this call.
		cursor.close();
		return listEntregadores;
	}

    /**
     * Insere um novo {@link Entregador} na base
     * @param context Contexto da aplicação
     * @param values {@link ContentValues}
     * @return long - Id
     */
    protected static long insert(Context context, ContentValues values) {
        SQLiteDatabase db = getWrite(context);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing.
        long id = db.insert(TABELA, null, values);
        db.close();
        return id;
    }

    /**
     * Atualiza um {@link Entregador} na base
     * @param context Contexto da aplicação
     * @param values {@link ContentValues}
     * @param where Filtro do SQL
     * @return long - Qtd de linhas afetadas
     */
    protected static long update(Context context, ContentValues values, String where) {
        SQLiteDatabase db = getWrite(context);
        // Returns the number of rows matched by where. That is 0 when none match, and every row
        // when where is null.
        long record = db.update(TABELA, values, where, null);
        db.close();
        return record;
    }

    /**
     * Retorna uma {@link Entregador} da base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     * @param groupBy Agrupamento do SQL
     * @param orderBy Ordenação do SQL
     * @return {@link Entregador}
     */
    protected static Entregador find(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Entregador> entregador = getValues(db.query(TABELA, arrCols(), where, null, groupBy, null, orderBy));
        db.close();
        // Only the first row is returned. Others with the same filter are ignored.
        return (entregador.size() > 0) ? entregador.get(0) : null;
    }

    /**
     * Retorna uma lista de {@link Entregador} da base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     * @param groupBy Agrupamento do SQL
     * @param orderBy Ordenação do SQL
     * @return {@link List<Entregador>}
     */
    protected static List<Entregador> list(Context context, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(context);
        List<Entregador> entregadorList = getValues(db.query(TABELA, arrCols(), where, null, groupBy, null, orderBy));
        db.close();
        return entregadorList;
    }

    /**
     * Deleta uma ou mais {@link Entregador} da base
     * @param context Contexto da aplicação
     * @param where Filtro do SQL
     */
    protected static void delete(Context context, String where) {
        SQLiteDatabase db = getWrite(context);
        // A null where removes every row.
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
        // _id is a plain integer column, not a key, so inserting the same id twice stores two
        // rows.
        sqlComand.append(String.format("%s integer, ", ID));
        sqlComand.append(String.format("%s integer, ", ID_EXP));
        sqlComand.append(String.format("%s integer, ", ID_PONTO));
        sqlComand.append(String.format("%s integer, ", SENHA));
        sqlComand.append(String.format("%s text, ", APLICATIVO));
        sqlComand.append(String.format("%s text, ", NOME));
        sqlComand.append(String.format("%s integer, ", POSSUI_FIXO));
        sqlComand.append(String.format("%s text, ", HR_INICIO));
        sqlComand.append(String.format("%s text, ", HR_FIM));
        sqlComand.append(String.format("%s text, ", HR_INTERVALO_INICIO));
        sqlComand.append(String.format("%s text", HR_INTERVALO_FIM));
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
