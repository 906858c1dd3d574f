/*
 * Tests for VerificaDocumentoSaidaApp: each test seeds stock and plots, queues one exit document,
 * runs the importer and checks the saved exit rows, their product lines and the reduced stock
 * balances, including a proportional split across active plots and an unreachable web service.
 */
package valvorio;

import static org.junit.Assert.*;

import java.time.LocalDate;
import org.junit.Test;

public class SaidaTest extends BaseTeste {

    //lotes 1 e 2 em estoque, fazenda 1 com os talhões 1 (ativo, 50) e 2 (inativo), fazenda 2 com os talhões 3 (30) e 4 (70)
    void criaEstoqueETalhoes() {
        // The first stock row costs 2.5 with 100 on hand, the second 1.2 with 50; withdrawing 10
        // and 5 costs 10×2.5 + 5×1.2 = 31.
        Saude.save("INSERT INTO produto_documento_movimentacao (FkProduto, CustoUnitarioReal, Saldo) VALUES (7, 2.5, 100), (8, 1.2, 50)");
        Saude.save("INSERT INTO talhao (FkFazenda, FkSafra, Tamanho, Ativo) VALUES (1, 1, 50, 1), (1, 1, 20, 0), (2, 1, 30, 1), (2, 1, 70, 1)");
    }

    /**
     * Both body fields are JSON text nested inside JSON, so quotes in campos are escaped; the exit
     * date and the withdrawal of 10 from row 1 and 5 from row 2 are fixed.
     */
    static String documento(String campos) {
        return "{\"DocumentoSaidaJson\": \"{\\\"DataSaida\\\":\\\"15/12/2026\\\"," + campos.replace("\"", "\\\"") + "}\","
                + "\"ListaProdutosSaidaJson\": \"[{\\\"FkProdutoDocumentoMovimentacao\\\":1,\\\"QuantidadeRetirada\\\":10},{\\\"FkProdutoDocumentoMovimentacao\\\":2,\\\"QuantidadeRetirada\\\":5}]\"}";
    }

    @Test
    public void saidaNoTalhaoDoDocumento() throws Exception {
        criaEstoqueETalhoes();
        deixaDocumento("saida", "s1", documento("\"FkFazendaSaida\":2,\"FkSafra\":1,\"FkTalhao\":4"));

        new VerificaDocumentoSaidaApp().run();

        // DataSaida 15/12/2026 must be stored as 2026-12-15, and one column holds the current date
        // of the run.
        assertEquals("1|2026-12-15|2|1|4|31.0000|" + LocalDate.now() + "|0|0\n", consulta("SELECT * FROM documento_movimentacao_saida"));
        assertEquals("1|1|10.0000|2.5000|25.0000\n2|1|5.0000|1.2000|6.0000\n",
                consulta("SELECT FkProdutoDocumentoMovimentacao, FkDocumentoMovimentacaoSaida, QuantidadeRetirada, CustoUnitario, CustoTotalProduto FROM produto_documento_movimentacao_saida ORDER BY 1"));
        assertEquals("90.0000\n45.0000\n", consulta("SELECT Saldo FROM produto_documento_movimentacao ORDER BY IdProdutoDocumentoMovimentacao"));
        assertTrue(Principal.textoExportacao.contains("Documento de movimentação de saida salvo sucesso (talhão unico)!"));
    }

    @Test
    public void saidaNoUnicoTalhaoAtivoDaFazenda() throws Exception {
        criaEstoqueETalhoes();
        deixaDocumento("saida", "s2", documento("\"FkFazendaSaida\":1,\"FkSafra\":1"));

        new VerificaDocumentoSaidaApp().run();

        // Farm 1's second plot is inactive, so plot 1 takes the whole exit and its full cost of
        // 31.
        assertEquals("1|1|31.0000\n", consulta("SELECT FkFazendaSaida, FkTalhao, CustoTotalSaida FROM documento_movimentacao_saida"));
        assertEquals("1|10.0000|25.0000\n1|5.0000|6.0000\n",
                consulta("SELECT FkDocumentoMovimentacaoSaida, QuantidadeRetirada, CustoTotalProduto FROM produto_documento_movimentacao_saida ORDER BY 1, 2 DESC"));
        assertEquals("90.0000\n45.0000\n", consulta("SELECT Saldo FROM produto_documento_movimentacao ORDER BY IdProdutoDocumentoMovimentacao"));
    }

    @Test
    public void rateioEntreOsTalhoesAtivosPeloTamanho() throws Exception {
        criaEstoqueETalhoes();
        deixaDocumento("saida", "s3", documento("\"FkFazendaSaida\":2,\"FkSafra\":1"));

        new VerificaDocumentoSaidaApp().run();

        // Farm 2's active plots measure 30 and 70 of 100, so plot 3 gets 3 and 1.5 units costing
        // 7.5 + 1.8 = 9.3, and plot 4 gets 7 and 3.5 costing 17.5 + 4.2 = 21.7.
        assertEquals("1|3|9.3000\n2|4|21.7000\n", consulta("SELECT IdDocumentoMovimentacaoSaida, FkTalhao, CustoTotalSaida FROM documento_movimentacao_saida ORDER BY 1"));
        assertEquals("1|1|3.0000|2.5000|7.5000\n1|2|1.5000|1.2000|1.8000\n2|1|7.0000|2.5000|17.5000\n2|2|3.5000|1.2000|4.2000\n",
                consulta("SELECT FkDocumentoMovimentacaoSaida, FkProdutoDocumentoMovimentacao, QuantidadeRetirada, CustoUnitario, CustoTotalProduto FROM produto_documento_movimentacao_saida ORDER BY 1, 2"));
        // Balances drop by the whole withdrawal however it is split.
        assertEquals("90.0000\n45.0000\n", consulta("SELECT Saldo FROM produto_documento_movimentacao ORDER BY IdProdutoDocumentoMovimentacao"));
    }

    @Test
    public void webServiceInacessivelNaoDerrubaAImportacao() throws Exception {
        rodaSemWebService(new VerificaDocumentoSaidaApp());

        assertTrue(Principal.textoExportacao.startsWith("Não existe Documento de Saida gerado pelo App para importar!"));
    }

}
