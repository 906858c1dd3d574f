/*
 * Checks the export service: recorded scripts reach the company's exportacao.sql in id order and
 * are marked exported, export stops at the first script when the company's folder is missing,
 * nothing is marked when the web service can't be reached, and a failing script leaves no audit
 * row.
 */
package valvorio;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;

public class ExportacaoTest extends BaseTeste {

    @Test
    public void exportaOsScriptsGravadosEmOrdemComAsAspas() throws Exception {
        Saude.saveComAuditoriaExportacao("INSERT INTO talhao (FkFazenda, FkSafra, Tamanho) VALUES (1, 1, 30)");
        Saude.saveComAuditoriaExportacao("UPDATE empresa SET CpfCnpj = '12.345.678/0001-90'");
        // The recorded copy holds § where the script had single quotes, user 0, not yet exported,
        // and the company's CpfCnpj.
        assertEquals("UPDATE empresa SET CpfCnpj = §12.345.678/0001-90§|0|0|12.345.678/0001-90\n",
                consulta("SELECT Script, IdUsuarioMovimentacao, Exportado, CpfCnpj FROM auditoria_exportacao WHERE IdAuditoriaExportacao = 2"));

        new VerificaExportacao().run();

        // The file holds both scripts in id order with the single quotes back in place.
        assertEquals("INSERT INTO talhao (FkFazenda, FkSafra, Tamanho) VALUES (1, 1, 30)\n"
                + "UPDATE empresa SET CpfCnpj = '12.345.678/0001-90'\n",
                Files.readString(dados.resolve(CNPJ).resolve("exportacao.sql")));
        // Both rows are marked 1 and stamped in dd/MM/yyyy HH:mm form.
        assertEquals("1|1\n2|1\n", consulta("SELECT IdAuditoriaExportacao, Exportado FROM auditoria_exportacao WHERE DataExportacao LIKE '__/__/____ __:__'"));
        // The success message names the last exported id.
        assertTrue(Principal.textoExportacao.contains("Exportacao efetuada com sucesso! ID: 2"));

        new VerificaExportacao().run();
        assertTrue(Principal.textoExportacao.contains("Não existe dados para exportar!"));
    }

    @Test
    public void empresaSemBancoDeExportacaoParaNoPrimeiroScript() throws Exception {
        // A CpfCnpj with no folder under dados, unlike the one criaBanco creates.
        Saude.save("UPDATE empresa SET CpfCnpj = '98.765.432/0001-10'");
        Saude.saveComAuditoriaExportacao("INSERT INTO talhao (FkFazenda, FkSafra, Tamanho) VALUES (1, 1, 30)");
        Saude.saveComAuditoriaExportacao("INSERT INTO talhao (FkFazenda, FkSafra, Tamanho) VALUES (1, 1, 70)");

        new VerificaExportacao().run();

        // The text is exactly this one line, so the second script (id 2) is never tried.
        assertEquals("Banco de exportação não encontrado! ID: 1\n", Principal.textoExportacao);
        // Both rows stay pending with an empty DataExportacao.
        assertEquals("0|\n0|\n", consulta("SELECT Exportado, DataExportacao FROM auditoria_exportacao"));
    }

    @Test
    public void webServiceInacessivelNaoMarcaExportado() throws Exception {
        Saude.saveComAuditoriaExportacao("INSERT INTO talhao (FkFazenda, FkSafra, Tamanho) VALUES (1, 1, 30)");
        rodaSemWebService(new VerificaExportacao());

        // Only the lookup error is reported, and the row stays pending.
        assertEquals("Erro ao Localizar WebService!\n", Principal.textoExportacao);
        assertEquals("0\n", consulta("SELECT Exportado FROM auditoria_exportacao"));
    }

    @Test
    public void scriptComErroAvisaQuemChamou() throws Exception {
        // Database errors reach the caller as RuntimeException.
        assertThrows(RuntimeException.class, () -> Saude.save("INSERT INTO empresa VALUES (NULL)"));
        assertThrows(RuntimeException.class, () -> Saude.saveComAuditoriaExportacao("INSERT INTO talhao (FkFazenda) VALUES (NULL)"));
        // The failed script left no audit row.
        assertEquals("", consulta("SELECT * FROM auditoria_exportacao"));
    }

}
