/*
 * Lazily creates one shared instance that keeps a single JDBC connection to the local database,
 * reopening it when it is missing or closed; every DAO gets its statements from this connection.
 */
package valvorio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Conectora {

    //endereço, usuário e senha do banco local: -Dvalvorio.banco.url, -Dvalvorio.banco.usuario, -Dvalvorio.banco.senha
    private static Conectora instancia;
    /**
     * Opened on first use; the valvorio.banco.* properties are read only when a connection is
     * opened, so changing them later has no effect until this one is closed.
     */
    private Connection conexao;

    public static synchronized Conectora getInstance() {
        if (instancia == null) {
            instancia = new Conectora();
        }
        return instancia;
    }

    public synchronized Connection getConnection() throws SQLException {
        if (conexao == null || conexao.isClosed()) {
            conexao = DriverManager.getConnection(
                    System.getProperty("valvorio.banco.url", "jdbc:mariadb://localhost:3306/valvorio"),
                    System.getProperty("valvorio.banco.usuario", "root"),
                    System.getProperty("valvorio.banco.senha", ""));
        }
        return conexao;
    }

}
