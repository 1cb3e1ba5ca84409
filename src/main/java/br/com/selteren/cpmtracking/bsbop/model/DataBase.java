package br.com.selteren.cpmtracking.bsbop.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.entregador.EntregadorSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.MarcacaoSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.OcorrenciaSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.posicao.PosicaoSQLHelper;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoSQLHelper;

/**
 * Opens the on-device database file named by TABELA at version VERSAO. Each helper creates its own
 * instance, so every read or write opens and closes a fresh connection.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Tag para Log
     */
    private static final String TAG = "_MPS_DB";

    /**
     * Nome da base
     */
    private static final String TABELA = "db_cpmtrack";

    /**
     * Versão atual
     */
    private static final int VERSAO = 21;

    /**
     * Construtor
     */
    public DataBase(Context context) {
        // Raising VERSAO makes the helper run onUpgrade on the next open of an existing file. A
        // new install runs only onCreate.
        super(context, TABELA, null, VERSAO);
    }

    /**
     * Cria a base de dados
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet. Each helper's create() uses plain CREATE
        // TABLE, so a table that already exists here would fail the whole creation.
        db.execSQL(AssinaturaSQLHelper.create());
        db.execSQL(EntregadorSQLHelper.create());
        db.execSQL(FotoSQLHelper.create());
        db.execSQL(ItemSolicitacaoSQLHelper.create());
        db.execSQL(OcorrenciaSQLHelper.create());
        db.execSQL(PosicaoSQLHelper.create());
        db.execSQL(SolicitacaoSQLHelper.create());
        db.execSQL(MarcacaoSQLHelper.create());
    }

    /**
     * Atualiza a base de dados
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The helper calls onUpgrade only when the version rises, so this always holds. The same
        // ALTERs run on every upgrade whatever oldVersion is; newColumn absorbs columns that
        // already exist.
        if (newVersion > oldVersion) {
            newColumnText(db, "marcacoes", "dtCadastro", "fotoInicio", "fotoFinal");
            newColumnInteger(db, "marcacoes", "finalizadoNoDiaSeguinte");
        }
    }

    /**
     * Cria coluna nova do tipo texto
     * @param db {@link SQLiteDatabase}
     * @param table nome da tabela
     * @param colNames nomes das colunas
     */
    private void newColumnText(SQLiteDatabase db, String table, String... colNames) {
        // Existing rows get '' in the new column instead of NULL.
        newColumn(db, table, "TEXT DEFAULT ''", colNames);
    }

    /**
     * Cria coluna nova do tipo inteiro
     * @param db {@link SQLiteDatabase}
     * @param table nome da tabela
     * @param colNames nomes das colunas
     */
    private void newColumnInteger(SQLiteDatabase db, String table, String... colNames) {
        // Existing rows get 0 in the new column instead of NULL.
        newColumn(db, table, "INTEGER DEFAULT 0", colNames);
    }

    /**
     * Cria colunas novas
     * @param db {@link SQLiteDatabase}
     * @param table nome da tabela
     * @param colType tipo da coluna
     * @param colNames nomes das colunas
     */
    private void newColumn(SQLiteDatabase db, String table, String colType, String... colNames) {
        for (String colName : colNames) {
            // Null or empty names are skipped, so a blank varargs entry adds nothing.
            if (colName != null && !colName.equals("")) {
                try {
                    // Adds one column per statement because SQLite's ALTER TABLE ADD COLUMN takes
                    // a single column.
                    db.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s %s", table, colName, colType));
                } catch (Exception ex) {
                    // Any failure is only logged and the loop moves to the next column. An upgrade
                    // re-run on a table that already has the column does not abort.
                    Log.i(TAG, "Erro ao criar nova coluna (possível coluna duplicada)");
                }
            }
        }
    }

}
