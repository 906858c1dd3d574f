/*
 * Extends the movement item with the data of a withdrawal: which item line it draws from, which
 * exit document it belongs to, the quantity taken and its costs. Through inheritance one object
 * carries the product, entry-item and exit fields together, all package-private with plain
 * accessors and no validation.
 */
package valvorio;

public class ProdutoDocumentoMovimentacaoSaida extends ProdutoDocumentoMovimentacao {
    
    int IdProdutoDocumentoMovimentacaoSaida = 0;
    /**
     * Holds an item-line id distinct from the inherited IdProdutoDocumentoMovimentacao; both
     * fields exist on the same object.
     */
    int FkProdutoDocumentoMovimentacao = 0;
    int FkDocumentoMovimentacaoSaida = 0;
    /**
     * Kept apart from the inherited Quantidade and saldo; nothing here reduces saldo when a
     * quantity is withdrawn.
     */
    double QuantidadeRetirada = 0;
    double CustoUnitario = 0; //aqui o custo unitario e apenas o unitario nao ja multiplicado pela quantidade
    String DocumentoOrigem = "";
    /**
     * Stored as given; it is not derived here from CustoUnitario and QuantidadeRetirada.
     */
    double CustoTotalProduto = 0;

    public int getIdProdutoDocumentoMovimentacaoSaida() {
        return IdProdutoDocumentoMovimentacaoSaida;
    }

    public void setIdProdutoDocumentoMovimentacaoSaida(int IdProdutoDocumentoMovimentacaoSaida) {
        this.IdProdutoDocumentoMovimentacaoSaida = IdProdutoDocumentoMovimentacaoSaida;
    }

    public int getFkProdutoDocumentoMovimentacao() {
        return FkProdutoDocumentoMovimentacao;
    }

    public void setFkProdutoDocumentoMovimentacao(int FkProdutoDocumentoMovimentacao) {
        this.FkProdutoDocumentoMovimentacao = FkProdutoDocumentoMovimentacao;
    }

    public int getFkDocumentoMovimentacaoSaida() {
        return FkDocumentoMovimentacaoSaida;
    }

    public void setFkDocumentoMovimentacaoSaida(int FkDocumentoMovimentacaoSaida) {
        this.FkDocumentoMovimentacaoSaida = FkDocumentoMovimentacaoSaida;
    }

    public double getQuantidadeRetirada() {
        return QuantidadeRetirada;
    }

    public void setQuantidadeRetirada(double QuantidadeRetirada) {
        this.QuantidadeRetirada = QuantidadeRetirada;
    }

    public double getCustoTotalProduto() {
        return CustoTotalProduto;
    }

    public void setCustoTotalProduto(double CustoTotalProduto) {
        this.CustoTotalProduto = CustoTotalProduto;
    }

    public double getCustoUnitario() {
        return CustoUnitario;
    }

    public void setCustoUnitario(double CustoUnitario) {
        this.CustoUnitario = CustoUnitario;
    }

    public String getDocumentoOrigem() {
        return DocumentoOrigem;
    }

    public void setDocumentoOrigem(String DocumentoOrigem) {
        this.DocumentoOrigem = DocumentoOrigem;
    }    
    
    
    
    
}
