/*
 * Stores, lists and marks the scripts queued for export in auditoria_exportacao. salva adds a
 * pending row, listaNãoExportados returns pending rows oldest first, and edita records the export
 * flag and time on a row whose id came from that list.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DAOAuditoriaExportacao {

    /**
     * IdAuditoriaExportacao is left out of the insert, so the database assigns it and a keeps id
     * 0; Data must be non-null or getTime throws before anything is written.
     */
    public static void salva(AuditoriaExportacao a) throws SQLException {
        String sql = "INSERT INTO auditoria_exportacao (Script, DataMovimentacao, Data, IdUsuarioMovimentacao, Exportado, CpfCnpj, DataExportacao) VALUES (?, ?, ?, ?, ?, ?, ?)";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setString(1, a.getScript());
            ps.setString(2, a.getDataMovimentacao());
            ps.setDate(3, new java.sql.Date(a.getData().getTime()));
            ps.setInt(4, a.getIdUsuarioMovimentacao());
            ps.setInt(5, a.getExportado());
            ps.setString(6, a.getCpfCnpj());
            ps.setString(7, a.getDataExportacao());
            ps.executeUpdate();
        }
    }

    //scripts ainda não exportados, do mais antigo para o mais novo
    public static List<AuditoriaExportacao> listaNãoExportados() {
        List<AuditoriaExportacao> lista = new ArrayList<>();
        // Ordered by id, so scripts come back in the order they were recorded, which the export
        // test relies on.
        String sql = "SELECT * FROM auditoria_exportacao WHERE Exportado = ? ORDER BY IdAuditoriaExportacao";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, 0);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                AuditoriaExportacao a = new AuditoriaExportacao();
                a.setIdAuditoriaExportacao(rs.getInt("IdAuditoriaExportacao"));
                a.setScript(rs.getString("Script"));
                a.setDataMovimentacao(rs.getString("DataMovimentacao"));
                a.setData(rs.getDate("Data"));
                a.setIdUsuarioMovimentacao(rs.getInt("IdUsuarioMovimentacao"));
                a.setExportado(rs.getInt("Exportado"));
                a.setCpfCnpj(rs.getString("CpfCnpj"));
                a.setDataExportacao(rs.getString("DataExportacao"));
                lista.add(a);
            }
        } catch (SQLException ex) {
            // On a database error the message is printed and the rows read so far are returned, so
            // an empty list can mean either nothing pending or a failure.
            System.out.println("Erro ao listar scripts não exportados: " + ex);
        }
        return lista;
    }

    /**
     * Only Exportado and DataExportacao are written, matched by id; other fields of a are ignored,
     * and an unknown id changes no row.
     */
    public static void edita(AuditoriaExportacao a) throws SQLException {
        String sql = "UPDATE auditoria_exportacao SET Exportado = ?, DataExportacao = ? WHERE IdAuditoriaExportacao = ?";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, a.getExportado());
            ps.setString(2, a.getDataExportacao());
            ps.setInt(3, a.getIdAuditoriaExportacao());
            ps.executeUpdate();
        }
    }

}
