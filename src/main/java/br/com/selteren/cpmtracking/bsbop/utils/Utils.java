/*
 * Date and time helpers built around compact ddMMyyyyHHmmss timestamp strings, plus a Base64 key
 * for a Solicitacao. getDataHoraAtual produces the current time in that layout.
 * formatDataBySubstring makes such a string readable by slicing fixed positions. difDateInMinute
 * parses the same positions into Joda DateTime values and counts the minutes between them.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.util.Base64;

import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

public class Utils {

    public static String montarChave(Solicitacao s) {
        // Encodes the decimal text of getIdSol. Unlike StringXmlUtils.base64Encode, the result is
        // not trimmed, so it keeps the line break that DEFAULT appends.
        return Base64.encodeToString(String.valueOf(s.getIdSol()).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String formatDataBySubstring(String data) {
        // This check sits outside the try, so a null argument throws instead of returning "".
        if (data.equals(""))
            return "";

        try {
            // Positions 0-2 day, 2-4 month, 4-8 year, then hour, minute and second; characters
            // past index 14 are ignored.
            return String.format("%s/%s/%s %s:%s:%s",
                    data.substring(0, 2),
                    data.substring(2, 4),
                    data.substring(4, 8),
                    data.substring(8, 10),
                    data.substring(10, 12),
                    data.substring(12, 14)
            );
        } catch (Exception er) {
            // Input shorter than 14 characters makes substring throw, which yields "".
            return "";
        }
    }

    public static String getDataAtual() {
        return getDataHoraAtual("dd/MM/yyyy");
    }

    public static String getDataHoraAtual() {
        return getDataHoraAtual("ddMMyyyyHHmmss");
    }

    public static String getDataHoraAtual(String dataFormat) {
        // Uses the device's default time zone and locale, and creates a new formatter on every
        // call.
        return new SimpleDateFormat(dataFormat).format(new Date());
    }

    /**
     * Only the first 12 characters are read, so seconds are ignored. The result is positive when
     * data is earlier than dataAtual: on the same day, 1000 against 1130 gives 90.
     */
    public static int difDateInMinute(String data, String dataAtual) {

        try {
            //DataHora atual
            String dataHoraAtual = Utils.getDataHoraAtual();

            //Data Formatada Atual
            DateTime dataAtualTime = new DateTime(Integer.parseInt(dataAtual.substring(4, 8)), Integer.parseInt(dataAtual.substring(2, 4)), Integer.parseInt(dataAtual.substring(0, 2)), Integer.parseInt(dataAtual.substring(8, 10)), Integer.parseInt(dataAtual.substring(10, 12)));

            //Dados para Comparar
            DateTime dataTime = new DateTime(Integer.parseInt(data.substring(4, 8)), Integer.parseInt(data.substring(2, 4)), Integer.parseInt(data.substring(0, 2)), Integer.parseInt(data.substring(8, 10)), Integer.parseInt(data.substring(10, 12)));

            return new BigDecimal(Minutes.minutesBetween(dataTime, dataAtualTime).getMinutes()).intValue();
        } catch (Exception er) {
            er.printStackTrace();
        }

        // Parse failures and invalid fields such as month 13 end here, so they look the same as
        // equal times.
        return 0;
    }

    /**
     * Measures how many minutes have passed since data, using the current device time.
     */
    public static int difDateInMinute(String data) {
        return difDateInMinute(data, Utils.getDataHoraAtual());
    }
}
