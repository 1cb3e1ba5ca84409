/*
 * Static operations on the ocorrencia table built on OcorrenciaSQLHelper; each filter is SQL text
 * built from an int, and each call opens its own database.
 */
package br.com.selteren.cpmtracking.bsbop.model.ocorrencia;

import android.content.Context;

import java.util.List;

public class OcorrenciaModel extends OcorrenciaSQLHelper {

	public static void inserir(Context ctx, Ocorrencia o) {
		insert(ctx, setValues(o));
	}

	public static void atualizar(Context ctx, Ocorrencia o){
		update(ctx, setValues(o), "_id = " + o.get_id());
	}
	
	/**
	 * Returns null if no row matches; with duplicate ids, the first row read wins.
	 */
	public static Ocorrencia getOcorrenciaById(Context ctx, int id) {
		String wh = "_id = " + id;
		return find(ctx, wh, null, null);
	}

	public static List<Ocorrencia> listaOcorrenciasByTipo(Context ctx, int tipo) {
		String where = OcorrenciaSQLHelper.TIPO + " = " + tipo;
        return list(ctx, where, null, null);
	}
	
	public static void deletarTodos(Context ctx) {
		delete(ctx, null);
	}

}
