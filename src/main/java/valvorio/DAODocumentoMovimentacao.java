/*
 * Inserts an entry document header into documento_movimentacao and returns the key the database
 * generated, which links the document's products and invoices to it.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DAODocumentoMovimentacao {

    //grava o documento de entrada e retorna o id gerado
    public static int salva(DocumentoMovimentacao d) throws SQLException {
        String sql = "INSERT INTO documento_movimentacao (NumeroSerieDocumento, DataEmissaoDocumento, DataSaidaDocumento, DataLancamentoSistema, IdUsuarioGravacao, ValorTotalNota, ValorTotalProdutos) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // RETURN_GENERATED_KEYS is what makes getGeneratedKeys below return the new id.
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, d.getNumeroSerieDocumento());
            // All three dates must be set; a null Date fails at getTime before anything is
            // inserted.
            ps.setDate(2, new java.sql.Date(d.getDataEmissaoDocumento().getTime()));
            ps.setDate(3, new java.sql.Date(d.getDataSaidaDocumento().getTime()));
            ps.setDate(4, new java.sql.Date(d.getDataLancamentoSistema().getTime()));
            ps.setInt(5, d.getIdUsuarioGravacao());
            ps.setDouble(6, d.getValorTotalNota());
            ps.setDouble(7, d.getValorTotalProdutos());
            ps.executeUpdate();
            ResultSet rs = ps.getGeneratedKeys();
            // One row was inserted, so the first key row holds its id; in the entry test the first
            // document gets 1 and the second 2.
            rs.next();
            return rs.getInt(1);
        }
    }

}
