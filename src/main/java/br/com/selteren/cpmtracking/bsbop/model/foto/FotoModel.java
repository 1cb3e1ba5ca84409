/*
 * Static entry points over the fotos table. Each one builds a where clause by joining a column
 * name from FotoSQLHelper with a number, then hands it to the inherited count, insert, update,
 * list, find or delete. Each of those calls opens and closes its own database connection, so
 * nothing has to be called first. inserirPartes turns one base64 image into several rows through
 * ImgUtils.
 */
package br.com.selteren.cpmtracking.bsbop.model.foto;

import android.content.Context;

import java.util.List;

import br.com.selteren.cpmtracking.bsbop.utils.ImgUtils;

public class FotoModel extends FotoSQLHelper {

    /**
     * The where clause is null and groupBy is ID_SOL, so this counts distinct idSol values, not
     * rows. For example, two requests with three parts each give 2.
     */
    public static int countFotos(Context c) { return FotoSQLHelper.count(c, null, ID_SOL); }
    public static int countBySituacao(Context c, int situacao) { return FotoSQLHelper.count(c, SITUACAO + " = " + situacao, ID_SOL); }

    public static void inserir(Context c, Foto foto) { FotoSQLHelper.insert(c, FotoSQLHelper.setValues(foto)); }
    /**
     * Stores an image as its ImgUtils.PARTES_IMG parts, each row with its own length, the same
     * operation string and situacao Foto.ST_SYNC, ready for upload.
     */
    public static void inserirPartes(Context c, long idSol, String base64, String operacaoMobile, int tipoFoto) {
        String[] letras = ImgUtils.dividirImagens(base64);
        for (int i = 0; i < ImgUtils.PARTES_IMG; i++) {
            // i + 1 numbers the parts from 1 to PARTES_IMG. letras must hold at least PARTES_IMG
            // entries.
            inserir(c, new Foto(0, idSol, Foto.ST_SYNC, i + 1, ImgUtils.PARTES_IMG, letras[i].length(), letras[i], operacaoMobile, tipoFoto));
        }
    }

    public static void atualizar(Context c, Foto foto) { FotoSQLHelper.update(c, FotoSQLHelper.setValues(foto), ID + " = " + foto.get_id()); }

    /**
     * Grouping by ID_SOL returns one Foto per idSol, ordered by idSol. SQLite chooses which row of
     * each group is returned.
     */
    public static List<Foto> listarCountBySituacao(Context c, int situacao) { return FotoSQLHelper.list(c, SITUACAO + " = " + situacao, ID_SOL, ID_SOL); }

    /**
     * Returns the first matching row, or null when no row has this situacao.
     */
    public static Foto getFotoBySituacao(Context c, int situacao) { return FotoSQLHelper.find(c, SITUACAO + " = " + situacao, null, null); }
    public static List<Foto> listarTodosBySituacao(Context c, int situacao) { return FotoSQLHelper.list(c, SITUACAO + " = " + situacao, null, null); }
    public static Foto getFotoById(Context c, long id) { return FotoSQLHelper.find(c, ID + " = " + id, null, null); }

    /**
     * The row is removed only when both its _id and its parte match.
     */
    public static void deletarByParte(Context c, long id, int parte) { FotoSQLHelper.delete(c, ID + " = " + id + " AND " + PARTE + " = " + parte); }
}
