/*
 * Holds an entry document as sent by the app: three strings that are themselves JSON, one for the
 * document header, one for its product list and one for its invoice list.
 */
package valvorio;

public class DocumentoEntradaApp {
    /**
     * In the entry test this holds an object with NumeroSerieDocumento, DataEmissaoString and
     * DataSaidaString, the same names as DocumentoMovimentacao fields.
     */
    String DocumentoEntradaJson = "";
    String ListaProdutosEntradaEstoqueJson = "";
    String ListaFaturasJson = "";

    public String getDocumentoEntradaJson() {
        return DocumentoEntradaJson;
    }

    public void setDocumentoEntradaJson(String DocumentoEntradaJson) {
        this.DocumentoEntradaJson = DocumentoEntradaJson;
    }

    public String getListaProdutosEntradaEstoqueJson() {
        return ListaProdutosEntradaEstoqueJson;
    }

    public void setListaProdutosEntradaEstoqueJson(String ListaProdutosEntradaEstoqueJson) {
        this.ListaProdutosEntradaEstoqueJson = ListaProdutosEntradaEstoqueJson;
    }

    public String getListaFaturasJson() {
        return ListaFaturasJson;
    }

    public void setListaFaturasJson(String ListaFaturasJson) {
        this.ListaFaturasJson = ListaFaturasJson;
    }

}
