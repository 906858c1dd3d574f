/*
 * Shows the Principal window, then runs three Runnable services one after another on a timer
 * thread named Servicos, once at start and then every INTERVALO milliseconds.
 */
package valvorio;

import java.util.Timer;
import java.util.TimerTask;

public class ValvoRio {

    //intervalo entre as execuções dos serviços (1 minuto)
    static final long INTERVALO = 60 * 1000;

    public static void main(String[] args) {
        Principal.getInstance().setVisible(true);
        // schedule runs at a fixed delay on one thread, so passes never overlap, and a slow pass
        // delays the next one.
        new Timer("Servicos").schedule(new TimerTask() {
            @Override
            public void run() {
                Runnable[] servicos = {new VerificaExportacao(), new VerificaDocumentoEntradaApp(), new VerificaDocumentoSaidaApp()};
                for (Runnable servico : servicos) {
                    try {
                        servico.run();
                    } catch (RuntimeException ex) {//um serviço com erro não para os outros
                        ex.printStackTrace();
                    }
                }
            }
        }, 0, INTERVALO);
    }

}
