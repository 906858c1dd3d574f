/*
 * Reads the company's CpfCnpj from the first row of the empresa table into an Empresa.
 */
package valvorio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DAOEmpresa {

    //dados da empresa cadastrada no banco local
    public static Empresa pegaDadosEmpresa() {
        Empresa e = new Empresa();
        try (PreparedStatement ps = Conectora.getInstance().getConnection().prepareStatement("SELECT CpfCnpj FROM empresa LIMIT 1")) {
            ResultSet rs = ps.executeQuery();
            // With no row, or on a database error, the returned Empresa keeps CpfCnpj as the empty
            // string.
            if (rs.next()) {
                e.setCpfCnpj(rs.getString("CpfCnpj"));
            }
        } catch (SQLException ex) {
            System.out.println("Erro ao buscar dados da empresa: " + ex);
        }
        return e;
    }

}
