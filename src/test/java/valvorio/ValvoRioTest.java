/*
 * Smoke test: starting the app must show the main window and log one line per service, in the
 * order export, entry import, exit import.
 */
package valvorio;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValvoRioTest extends BaseTeste {

    @Test
    public void abreAJanelaComOLogDosTresServicos() throws Exception {
        ValvoRio.main(new String[0]);

        String log = "";
        // Polls every 100 ms, for at most 30 s, until the exit service has logged.
        for (int i = 0; i < 300 && !log.contains("Saida"); i++) {
            Thread.sleep(100);
            log = Principal.getInstance().jtServicoExportacao.getText();
        }
        assertTrue(Principal.getInstance().isVisible());
        assertTrue(log, log.matches("Não existe dados para exportar! \\(.*\\)\n"
                + "Não existe Documento de Entrada gerado pelo App para importar! \\(.*\\)\n"
                + "Não existe Documento de Saida gerado pelo App para importar! \\(.*\\)\n"));
    }

}
