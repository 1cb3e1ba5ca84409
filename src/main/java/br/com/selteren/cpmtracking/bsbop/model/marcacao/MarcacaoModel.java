package br.com.selteren.cpmtracking.bsbop.model.marcacao;

import android.content.Context;

public class MarcacaoModel extends MarcacaoSQLHelper {

    /**
     * Contador de marcações que estão com alguma pendência de envio
     */
    public static int countPendenteSincronia(Context context){
        // Builds "situacao IN (1,10,50,100)". These are the same states as
        // Marcacao.pendenteSincronia, so change both together.
        return MarcacaoModel.count(context, String.format("%s IN (%s,%s,%s,%s)",
                SITUACAO,
                Marcacao.SITUACAO_INICIO,
                Marcacao.SITUACAO_INTERVALO_INICIAL,
                Marcacao.SITUACAO_INTERVALO_FINAL,
                Marcacao.SITUACAO_FINALIZADO
        ), null);
    }

    /**
     * Insere nova marcação no banco.
     *
     * @return ID da inserção.
     */
    public static long inseir(Context context, Marcacao marcacao) {
        // Returns the new row id, or -1 on failure. The id is not stored on marcacao, so call
        // setId before atualizar.
        return insert(context, setValues(marcacao));
    }

    /**
     * Atualizar marcação no banco através do  ID (usando marcação.getId());
     *
     * @return Total de linhas atualizadas
     */
    public static long atualizar(Context context, Marcacao marcacao) {
        // A marcacao never given its id keeps 0. That matches no AUTOINCREMENT row, so nothing is
        // updated.
        String where = String.format("%s = %s", ID, marcacao.getId());
        return update(context, setValues(marcacao), where);
    }

    /**
     * Consulta marcação não finalizada através do códido do entregador
     *
     * @return Marcação, se encontrar.
     */
    public static Marcacao getMarcacaoByIdEntregador(Context context, int entregadorId) {
        String where = String.format("%s = %s AND %s = %s", FINALIZADO, 0, ID_ENTREGADOR, entregadorId);
        // There is no ORDER BY, so with several unfinished rows for one entregador, which one
        // comes back is not defined. Returns null if there is none.
        return MarcacaoModel.find(context, where, null, null);
    }

    /**
     * Consulta alguma marcação que possa estar pendente de sincronia
     * Pode estar com status : Início, Início de Intervalo, Final de Intervalo ou Finalizado, e não enviadas para o servidor.
     */
    public static Marcacao getMarcacaoByPendenteSincronia(Context context) {
        String where = String.format("%s IN (%s,%s,%s,%s)",
                SITUACAO,
                Marcacao.SITUACAO_INICIO,
                Marcacao.SITUACAO_INTERVALO_INICIAL,
                Marcacao.SITUACAO_INTERVALO_FINAL,
                Marcacao.SITUACAO_FINALIZADO
        );
        return MarcacaoModel.find(context, where, null, null);
    }

    /**
     * Exclui marcação através do seu ID
     */
    public static void deletarById(Context context, long id) {
        String where = String.format("%s = %s", ID, id);
        MarcacaoModel.delete(context, where);
    }
}
