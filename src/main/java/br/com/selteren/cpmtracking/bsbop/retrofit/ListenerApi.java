package br.com.selteren.cpmtracking.bsbop.retrofit;

import android.os.Bundle;

/**
 * Callbacks for one request. onLoading comes before the work starts and onFinish after it ends,
 * and each receives a Bundle.
 */
public interface ListenerApi {

    /**
     * Método chamado onLoading deve exibir um alerta mostrando o carregamento
     * @param result Pacote de dados de troca.
     */
    void onLoading(Bundle result);

    /**
     * Método chamado onFinish deve remover o alerta mostrando o carregamento
     * Use os dados retornados no result para manipular as informações
     * @param result Pacote de dados de troca.
     */
    void onFinish(Bundle result);
}
