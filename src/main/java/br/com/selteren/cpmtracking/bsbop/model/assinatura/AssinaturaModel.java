package br.com.selteren.cpmtracking.bsbop.model.assinatura;

import android.content.Context;

import java.util.List;

public class AssinaturaModel extends AssinaturaSQLHelper {

    /**
     * Conta os registros agrupados por operação mobile
     * @param context Contexto da aplicação
     * @return {@link int}
     */
    public static int countPendenteSync(Context context) {
        // Grouped by operacaoMobile, so this is the number of distinct operacaoMobile values among
        // rows with _id > 0, not the row count.
        return count(context, String.format("%s > 0", ID), OP_MOBILE);
    }

    /**
     * Insere uma nova assinatura
     * @param context Contexto da aplicação
     * @param assinatura {@link Assinatura}
     */
    public static void inserir(Context context, Assinatura assinatura) {
        // setValues leaves out _id, so the database assigns it.
        insert(context, setValues(assinatura));
    }

    /**
     * Lista todas as assinaturas
     * @param context Contexto da aplicação
     * @return {@link List<Assinatura>}
     */
    public static List<Assinatura> listarTodos(Context context) {
        return list(context, null, null, null);
    }

    /**
     * Retorna a primeira assinatura pendente de sincronização
     * @param context Contexto da aplicação
     * @return {@link Assinatura}
     */
    public static Assinatura getParteFotoSync(Context context) {
        // Returns the first row with _id > 0, in the order the query yields, or null when the
        // table is empty.
        return find(context, String.format("%s > 0 ", ID), null, null);
    }

    /**
     * Retorna a assinatura por id
     * @param context Contexto da aplicação
     * @return {@link Assinatura}
     */
    public static Assinatura getById(Context context, long id) {
        // Returns null when no row has this id.
        return find(context, ID + " = " + id, null, null);
    }

    /**
     * Conta as assinaturas
     * @param context Contexto da aplicação
     * @return {@link int}
     */
    public static int countAssinaturas(Context context) {
        // Grouped by idSol, so this is the number of distinct idSol values. For example, 5 rows
        // spread over 2 requests gives 2.
        return count(context, null, ID_SOL);
    }

    /**
     * Deleta a assinatura pela parte
     * @param context Contexto da aplicação
     */
    public static void deletarByParte(Context context, long id, int parte) {
        // Removes only the row whose _id and parte both match.
        delete(context, ID + " = " + id + " AND " + PARTE + " = " + parte);
    }

}
