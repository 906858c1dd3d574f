/*
 * Extends the product record with one item line of a stock movement document: quantity, unit
 * value, tax bases and amounts, discount, freight, real unit cost, available balance, series
 * number, batch and expiry. Like Produto, it is a set of package-private defaults with
 * pass-through accessors. The entry import reads a list of these from JSON with Gson. It then sets
 * FkProduto from the inherited IdProduto, FkCodigoMovimentacao from the saved document id, saldo
 * from Quantidade and CustoUnitarioReal from ValorUnitario before saving each item.
 */
package valvorio;

import java.util.Date;

public class ProdutoDocumentoMovimentacao extends Produto{
    
    /**
     * Field names act as the JSON keys Gson matches on import, so renaming one makes that value
     * arrive as its default.
     */
    int IdProdutoDocumentoMovimentacao = 0;
    /**
     * Holds a product id separate from the inherited IdProduto; both exist on the same object, and
     * the import sets this one equal to IdProduto.
     */
    int FkProduto = 0;
    /**
     * Stays 0 until the parent document is saved; the import then fills it with the id returned by
     * DAODocumentoMovimentacao.salva, so items must be saved after their document.
     */
    int FkCodigoMovimentacao = 0;
    /**
     * The import totals a document as the sum of Quantidade times ValorUnitario: for example 2 ×
     * 10.5 plus 3 × 4 gives 33.0, stored as both the note total and the products total.
     */
    double Quantidade = 0;
    double ValorUnitario = 0;
    double BaseIcms = 0;
    double ValorIcms = 0;
    double ValorIpi = 0;
    /**
     * Rates are held apart from the tax amounts above; nothing here computes ValorIcms from
     * BaseIcms and this rate.
     */
    double AlicotaIcms = 0;
    double AlicotaIpi = 0;
    double ValorIss = 0;
    double BaseIcmsSubstituicao = 0;
    double ValorIcmsSubstituicao = 0;
    double Desconto = 0;
    double Frete = 0;
    double OutrasDespesas = 0;
    double CustoUnitarioReal = 0; //custo unitário real
    double saldo = 0; //saldo é a quantidade que tem disponivel em estoque
    String NumeroSerieDocumento = "";
    String lote = "";
    /**
     * The only field whose default is null rather than zero or empty; the entry import sets it on
     * every item before saving.
     */
    Date DataValidade = null;
    /**
     * The entry import does not set it, and nothing here links it to saldo.
     */
    double SomaSaldo = 0;

    public int getIdProdutoDocumentoMovimentacao() {
        return IdProdutoDocumentoMovimentacao;
    }

    public void setIdProdutoDocumentoMovimentacao(int IdProdutoDocumentoMovimentacao) {
        this.IdProdutoDocumentoMovimentacao = IdProdutoDocumentoMovimentacao;
    }

    public int getFkProduto() {
        return FkProduto;
    }

    public void setFkProduto(int FkProduto) {
        this.FkProduto = FkProduto;
    }

    public int getFkCodigoMovimentacao() {
        return FkCodigoMovimentacao;
    }

    public void setFkCodigoMovimentacao(int FkCodigoMovimentacao) {
        this.FkCodigoMovimentacao = FkCodigoMovimentacao;
    }

    public double getQuantidade() {
        return Quantidade;
    }

    public void setQuantidade(double Quantidade) {
        this.Quantidade = Quantidade;
    }

    public double getValorUnitario() {
        return ValorUnitario;
    }

    public void setValorUnitario(double ValorUnitario) {
        this.ValorUnitario = ValorUnitario;
    }

    public double getBaseIcms() {
        return BaseIcms;
    }

    public void setBaseIcms(double BaseIcms) {
        this.BaseIcms = BaseIcms;
    }

    public double getValorIcms() {
        return ValorIcms;
    }

    public void setValorIcms(double ValorIcms) {
        this.ValorIcms = ValorIcms;
    }

    public double getValorIpi() {
        return ValorIpi;
    }

    public void setValorIpi(double ValorIpi) {
        this.ValorIpi = ValorIpi;
    }

    public double getAlicotaIcms() {
        return AlicotaIcms;
    }

    public void setAlicotaIcms(double AlicotaIcms) {
        this.AlicotaIcms = AlicotaIcms;
    }

    public double getAlicotaIpi() {
        return AlicotaIpi;
    }

    public void setAlicotaIpi(double AlicotaIpi) {
        this.AlicotaIpi = AlicotaIpi;
    }

    public double getValorIss() {
        return ValorIss;
    }

    public void setValorIss(double ValorIss) {
        this.ValorIss = ValorIss;
    }

    public double getBaseIcmsSubstituicao() {
        return BaseIcmsSubstituicao;
    }

    public void setBaseIcmsSubstituicao(double BaseIcmsSubstituicao) {
        this.BaseIcmsSubstituicao = BaseIcmsSubstituicao;
    }

    public double getValorIcmsSubstituicao() {
        return ValorIcmsSubstituicao;
    }

    public void setValorIcmsSubstituicao(double ValorIcmsSubstituicao) {
        this.ValorIcmsSubstituicao = ValorIcmsSubstituicao;
    }

    public double getDesconto() {
        return Desconto;
    }

    public void setDesconto(double Desconto) {
        this.Desconto = Desconto;
    }

    public double getFrete() {
        return Frete;
    }

    public void setFrete(double Frete) {
        this.Frete = Frete;
    }

    public double getOutrasDespesas() {
        return OutrasDespesas;
    }

    public void setOutrasDespesas(double OutrasDespesas) {
        this.OutrasDespesas = OutrasDespesas;
    }

    public double getCustoUnitarioReal() {
        return CustoUnitarioReal;
    }

    public void setCustoUnitarioReal(double CustoUnitarioReal) {
        this.CustoUnitarioReal = CustoUnitarioReal;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getNumeroSerieDocumento() {
        return NumeroSerieDocumento;
    }

    public void setNumeroSerieDocumento(String NumeroSerieDocumento) {
        this.NumeroSerieDocumento = NumeroSerieDocumento;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Date getDataValidade() {
        return DataValidade;
    }

    public void setDataValidade(Date DataValidade) {
        this.DataValidade = DataValidade;
    }

    public double getSomaSaldo() {
        return SomaSaldo;
    }

    public void setSomaSaldo(double SomaSaldo) {
        this.SomaSaldo = SomaSaldo;
    }
    
    
}
