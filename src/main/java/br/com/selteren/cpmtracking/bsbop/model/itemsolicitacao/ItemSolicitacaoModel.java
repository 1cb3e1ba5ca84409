/*
 * Static queries over item_solicitacao. Each builds a where clause and passes it to
 * ItemSolicitacaoSQLHelper, which opens and closes a connection per call. Numbers are joined in
 * directly. codigo and tipoItem are quoted with DatabaseUtils.sqlEscapeString after
 * String.valueOf, which turns a null into the text "null".
 */
package br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao;

import android.content.Context;
import android.database.DatabaseUtils;

import java.util.List;

public class ItemSolicitacaoModel extends ItemSolicitacaoSQLHelper {

    public static int countItensByIdSolAndSituacao(Context c, long idSol, int situacao) {
        // The query selects whole rows. The helper's count then steps through them one by one to
        // get the number.
        String SQL_COUNT = "SELECT * FROM " + ItemSolicitacaoSQLHelper.TABELA + " WHERE idSol = " + idSol + " AND situacao = " + situacao;
        return ItemSolicitacaoSQLHelper.count(c, SQL_COUNT);
    }

    public static long inserir(Context c, ItemSolicitacao itemSolicitacao) {
        return ItemSolicitacaoSQLHelper.insert(c, ItemSolicitacaoSQLHelper.setValues(itemSolicitacao));
    }

    public static long atualizar(Context c, ItemSolicitacao itemSolicitacao) {
        // setValues also writes idSolItem, so the matched row gets the same idSolItem back along
        // with the other columns.
        String WHERE_SQL = "idSolItem = " + itemSolicitacao.getIdSolItem();
        return ItemSolicitacaoSQLHelper.update(c, ItemSolicitacaoSQLHelper.setValues(itemSolicitacao), WHERE_SQL);
    }

    public static List<ItemSolicitacao> listaSolicitacoesByIdSol(Context c, long idSol) {
        return list(c, "idSol = " + idSol, null, null);
    }

    public static List<ItemSolicitacao> listaSolicitacoesByIdSolSituacao(Context c, long idSol, int situacao) {
        return list(c, "idSol = " + idSol + " AND situacao = " + situacao, null, null);
    }

    public static ItemSolicitacao getItemSolicitacaoByCodigoIdSolItem(Context c, String codigo, long idSolItem) {
        // The idSolItem argument is compared with the idSol column. Returns the first match, or
        // null when none.
        return find(c, "codigo = " + DatabaseUtils.sqlEscapeString(String.valueOf(codigo)) + " AND idSol = " + idSolItem, null, null);
    }

    public static List<ItemSolicitacao> listItemSolicitacaoByIdSol(Context c, long idSolItem) {
        // Builds the same where clause as listaSolicitacoesByIdSol.
        return list(c, "idSol = " + idSolItem, null, null);
    }

    public static void deletarItemSolicitacaoIdSolCodigo(Context c, int idSol, String codigo, String tipoItem) {
        delete(c, "idSol = " + idSol + " AND codigo = " + DatabaseUtils.sqlEscapeString(String.valueOf(codigo))
                + " AND tipoItem = " + DatabaseUtils.sqlEscapeString(String.valueOf(tipoItem)));
    }

    public static void deletarTodos(Context c) {
        // A null where clause makes SQLiteDatabase.delete remove every row in the table.
        delete(c, null);
    }

    public static void deletarInIdSol(Context c, String idSol) {
        // The idSol text is put inside IN (...) unquoted, so it must be a comma-separated list of
        // numbers. For example, "3,7" deletes rows whose idSol is 3 or 7.
        delete(c, "idSol IN (" + idSol + ")");
    }

    public static void deletarByIdSol(Context c, long idSol) {
        delete(c, "idSol = " + idSol);
    }

    public static void deletarbyIdSolAndCodigo(Context c, long idSol, String codigo) {
        delete(c, "idSol = " + idSol + " AND codigo = " + DatabaseUtils.sqlEscapeString(String.valueOf(codigo)));
    }

}
