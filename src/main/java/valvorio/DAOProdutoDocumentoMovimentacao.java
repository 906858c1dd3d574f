/*
 * Manages stock lots in produto_documento_movimentacao: salva inserts a lot from an entry
 * document, listaProdutoMovimentacaoID reads one back by id, and baixaRetiradaEstoque lowers its
 * Saldo when stock is withdrawn. Saldo is the quantity left in the lot; the entry test shows it
 * starting equal to Quantidade.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DAOProdutoDocumentoMovimentacao {

    public static void salva(ProdutoDocumentoMovimentacao p) throws SQLException {
        // The lot id is left to the database and is not returned here.
        String sql = "INSERT INTO produto_documento_movimentacao (FkProduto, FkCodigoMovimentacao, Quantidade, ValorUnitario, CustoUnitarioReal, Saldo, NumeroSerieDocumento, DataValidade) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, p.getFkProduto());
            ps.setInt(2, p.getFkCodigoMovimentacao());
            ps.setDouble(3, p.getQuantidade());
            ps.setDouble(4, p.getValorUnitario());
            ps.setDouble(5, p.getCustoUnitarioReal());
            ps.setDouble(6, p.getSaldo());
            ps.setString(7, p.getNumeroSerieDocumento());
            // DataValidade must be non-null or getTime throws before the insert.
            ps.setDate(8, new java.sql.Date(p.getDataValidade().getTime()));
            ps.executeUpdate();
        }
    }

    //lote de estoque (produto de um documento de entrada) pelo id
    public static ProdutoDocumentoMovimentacao listaProdutoMovimentacaoID(int id) {
        // Starts from default values, so an unknown id or a database error returns a lot with id 0
        // and Saldo 0 rather than null.
        ProdutoDocumentoMovimentacao p = new ProdutoDocumentoMovimentacao();
        String sql = "SELECT * FROM produto_documento_movimentacao WHERE IdProdutoDocumentoMovimentacao = ?";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, id);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                p.setIdProdutoDocumentoMovimentacao(rs.getInt("IdProdutoDocumentoMovimentacao"));
                p.setFkProduto(rs.getInt("FkProduto"));
                p.setFkCodigoMovimentacao(rs.getInt("FkCodigoMovimentacao"));
                p.setQuantidade(rs.getDouble("Quantidade"));
                p.setValorUnitario(rs.getDouble("ValorUnitario"));
                p.setCustoUnitarioReal(rs.getDouble("CustoUnitarioReal"));
                p.setSaldo(rs.getDouble("Saldo"));
                p.setNumeroSerieDocumento(rs.getString("NumeroSerieDocumento"));
                p.setDataValidade(rs.getDate("DataValidade"));
            }
        } catch (SQLException ex) {
            System.out.println("Erro ao buscar produto do estoque: " + ex);
        }
        return p;
    }

    //baixa do saldo do lote a quantidade retirada
    public static void baixaRetiradaEstoque(int id, double quantidade) throws SQLException {
        // The subtraction runs in SQL on the stored value, so consecutive calls add up: Saldo 10
        // minus 4 leaves 6, and a further 3 leaves 3. An unknown id updates no row and raises no
        // error.
        String sql = "UPDATE produto_documento_movimentacao SET Saldo = Saldo - ? WHERE IdProdutoDocumentoMovimentacao = ?";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setDouble(1, quantidade);
            ps.setInt(2, id);
            ps.executeUpdate();
        }
    }

}
