/*
 * Inserts an exit document, tied to FkFazendaSaida, FkSafra and FkTalhao, into
 * documento_movimentacao_saida and returns the id the database generated.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DAODocumentoMovimentacaoSaida {

    //grava o documento de saída e retorna o id gerado
    public static int salva(DocumentoMovimentacaoSaida d) throws SQLException {
        String sql = "INSERT INTO documento_movimentacao_saida (DataSaida, FkFazendaSaida, FkSafra, FkTalhao, CustoTotalSaida, DataLancamento, IdUsuarioSaida, Status) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            // DataSaidaDate, not the text DataSaida, is written; it and DataLancamento must be
            // non-null or getTime throws.
            ps.setDate(1, new java.sql.Date(d.getDataSaidaDate().getTime()));
            ps.setInt(2, d.getFkFazendaSaida());
            ps.setInt(3, d.getFkSafra());
            ps.setInt(4, d.getFkTalhao());
            ps.setDouble(5, d.getCustoTotalSaida());
            ps.setDate(6, new java.sql.Date(d.getDataLancamento().getTime()));
            ps.setInt(7, d.getIdUsuarioSaida());
            ps.setInt(8, d.getStatus());
            ps.executeUpdate();
            // The returned id is the value to put in FkDocumentoMovimentacaoSaida of the
            // document's product lines.
            ResultSet rs = ps.getGeneratedKeys();
            rs.next();
            return rs.getInt(1);
        }
    }

}
