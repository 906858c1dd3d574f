/*
 * Holds one exit document as written by DAODocumentoMovimentacaoSaida.salva: the withdrawal date,
 * the FkFazendaSaida, FkSafra and FkTalhao it is charged to, its total cost, when and by whom it
 * was recorded, and a Status code. The date also arrives as text, but only the Date form is saved,
 * so DataSaidaDate and DataLancamento must be set before saving.
 */
package valvorio;

import java.util.Date;

public class DocumentoMovimentacaoSaida {
    /**
     * Not written by salva, which returns the generated id instead, so this stays 0 unless the
     * caller sets it from that return value.
     */
    int IdDocumentoMovimentacaoSaida = 0;
    /**
     * Text form of the date; only DataSaidaDate reaches the database.
     */
    String DataSaida = "";
    Date DataSaidaDate = null;
    int FkFazendaSaida = 0;
    int FkSafra = 0;
    int FkTalhao = 0;
    /**
     * Written as given; nothing in this class adds up line costs.
     */
    double CustoTotalSaida = 0;
    Date DataLancamento = null;
    int IdUsuarioSaida = 0;
    int Status = 0;

    public int getIdDocumentoMovimentacaoSaida() {
        return IdDocumentoMovimentacaoSaida;
    }

    public void setIdDocumentoMovimentacaoSaida(int IdDocumentoMovimentacaoSaida) {
        this.IdDocumentoMovimentacaoSaida = IdDocumentoMovimentacaoSaida;
    }

    public String getDataSaida() {
        return DataSaida;
    }

    public void setDataSaida(String DataSaida) {
        this.DataSaida = DataSaida;
    }

    public Date getDataSaidaDate() {
        return DataSaidaDate;
    }

    public void setDataSaidaDate(Date DataSaidaDate) {
        this.DataSaidaDate = DataSaidaDate;
    }

    public int getFkFazendaSaida() {
        return FkFazendaSaida;
    }

    public void setFkFazendaSaida(int FkFazendaSaida) {
        this.FkFazendaSaida = FkFazendaSaida;
    }

    public int getFkSafra() {
        return FkSafra;
    }

    public void setFkSafra(int FkSafra) {
        this.FkSafra = FkSafra;
    }

    public int getFkTalhao() {
        return FkTalhao;
    }

    public void setFkTalhao(int FkTalhao) {
        this.FkTalhao = FkTalhao;
    }

    public double getCustoTotalSaida() {
        return CustoTotalSaida;
    }

    public void setCustoTotalSaida(double CustoTotalSaida) {
        this.CustoTotalSaida = CustoTotalSaida;
    }

    public Date getDataLancamento() {
        return DataLancamento;
    }

    public void setDataLancamento(Date DataLancamento) {
        this.DataLancamento = DataLancamento;
    }

    public int getIdUsuarioSaida() {
        return IdUsuarioSaida;
    }

    public void setIdUsuarioSaida(int IdUsuarioSaida) {
        this.IdUsuarioSaida = IdUsuarioSaida;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

}
