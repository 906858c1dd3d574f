package valvorio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Data {

    //converte texto "dd/MM/yyyy" para Date, para gravar no banco
    public static Date converteDataParaPadrãoBanco(String data) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy").parse(data);
    }

    //converte Date para texto "dd/MM/yyyy HH:mm"
    public static String converteDateParaStringComHorasMinutos(Date data) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(data);
    }

}
