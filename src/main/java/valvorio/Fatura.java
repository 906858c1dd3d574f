/*
 * Holds one invoice installment of an entry document as saved by DAOFatura.salva. FkMovimentacao
 * takes the id returned by DAODocumentoMovimentacao.salva; the due date arrives as dd/MM/yyyy text
 * and only its Date form is saved.
 */
package valvorio;

import java.util.Date;

public class Fatura {
    int FkMovimentacao = 0;
    String NumeroSerieDocumento = "";
    /**
     * Installment number; in the entry test the two installments of document 1001 get 1 and 2 in
     * list order.
     */
    int NumeroParcela = 0;
    String DataVencimentoString = "";
    Date DataVencimento = null;
    double Valor = 0;
    /**
     * Int flag; the entry test expects 1 for imported installments.
     */
    int Pago = 0;

    public int getFkMovimentacao() {
        return FkMovimentacao;
    }

    public void setFkMovimentacao(int FkMovimentacao) {
        this.FkMovimentacao = FkMovimentacao;
    }

    public String getNumeroSerieDocumento() {
        return NumeroSerieDocumento;
    }

    public void setNumeroSerieDocumento(String NumeroSerieDocumento) {
        this.NumeroSerieDocumento = NumeroSerieDocumento;
    }

    public int getNumeroParcela() {
        return NumeroParcela;
    }

    public void setNumeroParcela(int NumeroParcela) {
        this.NumeroParcela = NumeroParcela;
    }

    public String getDataVencimentoString() {
        return DataVencimentoString;
    }

    public void setDataVencimentoString(String DataVencimentoString) {
        this.DataVencimentoString = DataVencimentoString;
    }

    public Date getDataVencimento() {
        return DataVencimento;
    }

    public void setDataVencimento(Date DataVencimento) {
        this.DataVencimento = DataVencimento;
    }

    public double getValor() {
        return Valor;
    }

    public void setValor(double Valor) {
        this.Valor = Valor;
    }

    public int getPago() {
        return Pago;
    }

    public void setPago(int Pago) {
        this.Pago = Pago;
    }

}
