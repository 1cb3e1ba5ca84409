/*
 * Static entry points over PosicaoSQLHelper: insert one position, list every row sorted by
 * dt_cadastro descending, or delete all rows.
 */
package br.com.selteren.cpmtracking.bsbop.model.posicao;

import android.content.Context;

import java.util.List;

public class PosicaoModel extends PosicaoSQLHelper {

	public static void inserePosicao(Context ctx, Posicao p) {
		insert(ctx, setValues(p));
	}
	
	public static List<Posicao> listaPosicao(Context ctx) {
		return list(ctx, null, null, PosicaoSQLHelper.DT_CADASTRO + " DESC");
	}
	
	public static void deletaPosicao(Context ctx) {
		delete(ctx, null);
	}
	
	
}
