package br.com.selteren.cpmtracking.bsbop.model.entregador;

import android.content.Context;
import android.database.DatabaseUtils;

public class EntregadorModel extends EntregadorSQLHelper {

    /**
     * Insere um novo registro na base
     * @param context Contexto da aplicação
     * @param entregador  {@link Entregador}
     * @return {@link long}
     */
    public static long inserir(Context context, Entregador entregador) {
        // Returns the new row id, or -1 when the insert fails.
        return insert(context, setValues(entregador));
    }

    /**
     * Atualiza um registro na base
     * @param context Contexto da aplicação
     * @param entregador {@link Entregador}
     * @return {@link long}
     */
    public static long atualizar(Context context, Entregador entregador) {
        // Matches on the object's _id and returns the number of rows changed. It returns 0 when no
        // row has that id.
        return update(context, setValues(entregador), ID + " = " + entregador.get_id());
    }

    /**
     * Retorna um entregador pela senha
     * @param context Contexto da aplicação
     * @return {@link Entregador}
     */
    public static Entregador getEntregadorBySenha(Context context, String senha) {
        // A senha vai escapada como literal SQL para não ser interpretada como comando
        return find(context, String.format("%s = %s", SENHA, (senha == null) ? null : DatabaseUtils.sqlEscapeString(senha)), null, null);
    }

    /**
     * Retorna um entregador pelo id
     * @param context Contexto da aplicação
     * @return {@link Entregador}
     */
    public static Entregador getEntregadorById(Context context, int id) {
        // Returns the first matching row, or null when there is none.
        return find(context, String.format("%s = %s", ID, id), null, null);
    }

    /**
     * Deleta todos os registros da base
     * @param context Contexto da aplicação
     */
    public static void deletarTodos(Context context) {
        // A null where makes SQLiteDatabase.delete remove every row.
        delete(context, null);
    }

}
