package br.com.selteren.cpmtracking.bsbop.api;

import android.os.Bundle;

public interface OnApiListener {
    void onLoading();

    void onFinish(Bundle bundle);
}
