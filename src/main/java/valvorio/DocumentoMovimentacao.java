/*
 * Holds one entry document header as written to documento_movimentacao by
 * DAODocumentoMovimentacao.salva. The dates arrive as dd/MM/yyyy text in the String fields, but
 * only the Date fields are saved, so those must be filled first. In the entry test both totals
 * equal the sum of quantity times unit value of the document's products, 10 × 2.5 + 4 × 12 = 73.
 */
package valvorio;

import java.util.Date;

public class DocumentoMovimentacao {
    String NumeroSerieDocumento = "";
    /**
     * Text in dd/MM/yyyy, the format Data.converteDataParaPadrãoBanco parses; the text itself is
     * never written to the database.
     */
    String DataEmissaoString = "";
    String DataSaidaString = "";
    Date DataEmissaoDocumento = null;
    Date DataSaidaDocumento = null;
    /**
     * The entry test expects the import day here.
     */
    Date DataLancamentoSistema = null;
    /**
     * 0 in the entry test.
     */
    int IdUsuarioGravacao = 0;
    double ValorTotalNota = 0;
    double ValorTotalProdutos = 0;

    public String getNumeroSerieDocumento() {
        return NumeroSerieDocumento;
    }

    public void setNumeroSerieDocumento(String NumeroSerieDocumento) {
        this.NumeroSerieDocumento = NumeroSerieDocumento;
    }

    public String getDataEmissaoString() {
        return DataEmissaoString;
    }

    public void setDataEmissaoString(String DataEmissaoString) {
        this.DataEmissaoString = DataEmissaoString;
    }

    public String getDataSaidaString() {
        return DataSaidaString;
    }

    public void setDataSaidaString(String DataSaidaString) {
        this.DataSaidaString = DataSaidaString;
    }

    public Date getDataEmissaoDocumento() {
        return DataEmissaoDocumento;
    }

    public void setDataEmissaoDocumento(Date DataEmissaoDocumento) {
        this.DataEmissaoDocumento = DataEmissaoDocumento;
    }

    public Date getDataSaidaDocumento() {
        return DataSaidaDocumento;
    }

    public void setDataSaidaDocumento(Date DataSaidaDocumento) {
        this.DataSaidaDocumento = DataSaidaDocumento;
    }

    public Date getDataLancamentoSistema() {
        return DataLancamentoSistema;
    }

    public void setDataLancamentoSistema(Date DataLancamentoSistema) {
        this.DataLancamentoSistema = DataLancamentoSistema;
    }

    public int getIdUsuarioGravacao() {
        return IdUsuarioGravacao;
    }

    public void setIdUsuarioGravacao(int IdUsuarioGravacao) {
        this.IdUsuarioGravacao = IdUsuarioGravacao;
    }

    public double getValorTotalNota() {
        return ValorTotalNota;
    }

    public void setValorTotalNota(double ValorTotalNota) {
        this.ValorTotalNota = ValorTotalNota;
    }

    public double getValorTotalProdutos() {
        return ValorTotalProdutos;
    }

    public void setValorTotalProdutos(double ValorTotalProdutos) {
        this.ValorTotalProdutos = ValorTotalProdutos;
    }

}
