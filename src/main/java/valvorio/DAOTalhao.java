/*
 * Lists active talhao rows for a given FkFazenda and FkSafra, reading only IdTalhao and Tamanho.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DAOTalhao {

    //talhões ativos da fazenda na safra
    public static List<Talhao> listaTalhaoFazendaSafraAtivos(int fazenda, int safra) {
        List<Talhao> lista = new ArrayList<>();
        // Only rows with Ativo = 1 come back, in id order; the other columns are not read.
        String sql = "SELECT IdTalhao, Tamanho FROM talhao WHERE FkFazenda = ? AND FkSafra = ? AND Ativo = 1 ORDER BY IdTalhao";
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement(sql)) {
            ps.setInt(1, fazenda);
            ps.setInt(2, safra);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Talhao t = new Talhao();
                t.setIdTalhao(rs.getInt("IdTalhao"));
                t.setTamanho(rs.getDouble("Tamanho"));
                lista.add(t);
            }
        } catch (SQLException ex) {
            // On a database error the message is printed and whatever was read so far is returned,
            // possibly an empty list.
            System.out.println("Erro ao listar talhões: " + ex);
        }
        return lista;
    }

}
