/*
 * Checks that importing the app's entry documents writes their headers, stock lots and invoices,
 * and that a second run imports nothing new.
 */
package valvorio;

import static org.junit.Assert.*;

import java.time.LocalDate;
import org.junit.Test;

public class EntradaTest extends BaseTeste {

    @Test
    public void importaOsDocumentosDeEntradaDoApp() throws Exception {
        // The file's values are strings holding JSON: nf1001 has two products and two
        // installments, nf1002 one product and no installments.
        deixaDocumento("entrada", "nf1001", "{\"DocumentoEntradaJson\": \"{\\\"NumeroSerieDocumento\\\":\\\"1001\\\",\\\"DataEmissaoString\\\":\\\"10/12/2026\\\",\\\"DataSaidaString\\\":\\\"11/12/2026\\\"}\","
                + "\"ListaProdutosEntradaEstoqueJson\": \"[{\\\"IdProduto\\\":7,\\\"Quantidade\\\":10,\\\"ValorUnitario\\\":2.5},{\\\"IdProduto\\\":8,\\\"Quantidade\\\":4,\\\"ValorUnitario\\\":12}]\","
                + "\"ListaFaturasJson\": \"[{\\\"DataVencimentoString\\\":\\\"10/01/2027\\\",\\\"Valor\\\":36.5},{\\\"DataVencimentoString\\\":\\\"10/02/2027\\\",\\\"Valor\\\":36.5}]\"}");
        deixaDocumento("entrada", "nf1002", "{\"DocumentoEntradaJson\": \"{\\\"NumeroSerieDocumento\\\":\\\"1002\\\",\\\"DataEmissaoString\\\":\\\"12/12/2026\\\",\\\"DataSaidaString\\\":\\\"13/12/2026\\\"}\","
                + "\"ListaProdutosEntradaEstoqueJson\": \"[{\\\"IdProduto\\\":9,\\\"Quantidade\\\":100,\\\"ValorUnitario\\\":1.2}]\", \"ListaFaturasJson\": \"[]\"}");

        new VerificaDocumentoEntradaApp().run();

        String hoje = LocalDate.now().toString();
        // Each header gets its generated id, the parsed dates, today as DataLancamentoSistema,
        // user 0, and totals of quantity times unit value: 10 × 2.5 + 4 × 12 = 73 and 100 × 1.2 =
        // 120.
        assertEquals("1|1001|2026-12-10|2026-12-11|" + hoje + "|0|73.0000|73.0000\n"
                + "2|1002|2026-12-12|2026-12-13|" + hoje + "|0|120.0000|120.0000\n",
                consulta("SELECT * FROM documento_movimentacao ORDER BY 1"));
        // Each lot starts with Saldo equal to Quantidade and CustoUnitarioReal equal to
        // ValorUnitario, and points at its document's id through FkCodigoMovimentacao.
        assertEquals("7|1|10.0000|2.5000|2.5000|10.0000|1001|1969-12-31\n"
                + "8|1|4.0000|12.0000|12.0000|4.0000|1001|1969-12-31\n"
                + "9|2|100.0000|1.2000|1.2000|100.0000|1002|1969-12-31\n",
                consulta("SELECT FkProduto, FkCodigoMovimentacao, Quantidade, ValorUnitario, CustoUnitarioReal, Saldo, NumeroSerieDocumento, DataValidade FROM produto_documento_movimentacao ORDER BY 1"));
        // Installments are numbered 1 and 2 in list order, linked to document 1 and saved with
        // Pago 1.
        assertEquals("1|1001|1|2027-01-10|36.5000|1\n1|1001|2|2027-02-10|36.5000|1\n",
                consulta("SELECT FkMovimentacao, NumeroSerieDocumento, NumeroParcela, DataVencimento, Valor, Pago FROM fatura ORDER BY IdFatura"));
        // Counts occurrences: with limit -1, a text holding the message twice splits into three
        // parts.
        assertEquals(2, Principal.textoExportacao.split("Documento de entrada gerado pelo App gravado com sucesso!", -1).length - 1);

        // A second run finds nothing new and adds no header, so each document is imported once.
        new VerificaDocumentoEntradaApp().run();
        assertTrue(Principal.textoExportacao.contains("Não existe Documento de Entrada gerado pelo App para importar!"));
        assertEquals("2\n", consulta("SELECT COUNT(*) FROM documento_movimentacao"));
    }

}
