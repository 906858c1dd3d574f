/*
 * Inserts one line of an exit document, tying the lot the quantity was taken from
 * (FkProdutoDocumentoMovimentacao) to the exit document (FkDocumentoMovimentacaoSaida); the costs
 * are written as given, and nothing here computes them or lowers the lot's Saldo.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DAOProdutoDocumentoMovimentacaoSaida {

    public static void salva(ProdutoDocumentoMovimentacaoSaida p) throws SQLException {
        String sql = "INSERT INTO produto_documento_movimentacao_saida (FkProdutoDocumentoMovimentacao, FkDocumentoMovimentacaoSaida, QuantidadeRetirada, CustoUnitario, CustoTotalProduto) VALUES (?, ?, ?, ?, ?)";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, p.getFkProdutoDocumentoMovimentacao());
            ps.setInt(2, p.getFkDocumentoMovimentacaoSaida());
            ps.setDouble(3, p.getQuantidadeRetirada());
            ps.setDouble(4, p.getCustoUnitario());
            ps.setDouble(5, p.getCustoTotalProduto());
            ps.executeUpdate();
        }
    }

}
