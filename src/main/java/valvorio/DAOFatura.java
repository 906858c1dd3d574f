/*
 * Inserts one invoice installment row into fatura, linked to an entry document through
 * FkMovimentacao.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DAOFatura {

    public static void salva(Fatura f) throws SQLException {
        String sql = "INSERT INTO fatura (FkMovimentacao, NumeroSerieDocumento, NumeroParcela, DataVencimento, Valor, Pago) VALUES (?, ?, ?, ?, ?, ?)";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, f.getFkMovimentacao());
            ps.setString(2, f.getNumeroSerieDocumento());
            ps.setInt(3, f.getNumeroParcela());
            // Only the Date field is written, not DataVencimentoString, so it must already be
            // converted and non-null.
            ps.setDate(4, new java.sql.Date(f.getDataVencimento().getTime()));
            ps.setDouble(5, f.getValor());
            ps.setInt(6, f.getPago());
            ps.executeUpdate();
        }
    }

}
