/*
 * Holds an exit document as sent by the app: two strings that are themselves JSON, one for the
 * document and one for its product list.
 */
package valvorio;

public class DocumentoSaidaApp {
    String DocumentoSaidaJson = "";
    String ListaProdutosSaidaJson = "";

    public String getDocumentoSaidaJson() {
        return DocumentoSaidaJson;
    }

    public void setDocumentoSaidaJson(String DocumentoSaidaJson) {
        this.DocumentoSaidaJson = DocumentoSaidaJson;
    }

    public String getListaProdutosSaidaJson() {
        return ListaProdutosSaidaJson;
    }

    public void setListaProdutosSaidaJson(String ListaProdutosSaidaJson) {
        this.ListaProdutosSaidaJson = ListaProdutosSaidaJson;
    }

}
