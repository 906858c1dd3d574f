/*
 * Prepares each test with a fresh valvorio_teste database built from schema.sql and a local web
 * service process (stubs/WebServiceNuvem.java) reached through the JVM's HTTP proxy settings. The
 * service keeps its files under a temporary directory with one folder per company, which the
 * helpers fill with app documents and read back. consulta renders query results as text for
 * assertions, and the run helpers execute a service on its own thread while closing the dialogs it
 * opens.
 */
package valvorio;

import com.google.gson.Gson;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JDialog;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

//base de teste: banco valvorio_teste criado de schema.sql e o substituto do web service (stubs/) pelo proxy da JVM
public abstract class BaseTeste {

    /**
     * Digits-only form of the CpfCnpj inserted in criaBanco; the company's folder under dados uses
     * this name.
     */
    static final String CNPJ = "12345678000190";
    static Process webService;
    static Path dados;

    @BeforeClass
    public static void iniciaWebService() throws Exception {
        // Must be set before any DAO opens Conectora's shared connection, since the URL is read
        // only when a connection is opened.
        System.setProperty("valvorio.banco.url", "jdbc:mariadb://localhost:3306/valvorio_teste");
        dados = Files.createTempDirectory("nuvem");
        int porta = portaLivre();
        // Path of the jar or folder Gson was loaded from, put on the service's classpath so the
        // single-file source program can use Gson.
        String gson = new File(Gson.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // Runs the service source file directly, with the port and data directory as arguments;
        // its output goes to target/webservice.log.
        webService = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", gson,
                "stubs/WebServiceNuvem.java", "" + porta, dados.toString())
                .redirectErrorStream(true).redirectOutput(new File("target/webservice.log")).start();
        // Polls until the service accepts connections, about 300 tries 100 ms apart (roughly 30
        // seconds), then rethrows the last failure.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", porta)) {
                break;
            } catch (java.io.IOException ex) {
                if (i > 300) throw ex;
                Thread.sleep(100);
            }
        }
        // Plain HTTP requests that follow the JVM's default proxy settings now go to the service,
        // whatever host their URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + porta);
    }

    static int portaLivre() throws java.io.IOException {
        // Port 0 lets the system pick a free port; the socket closes on return, so the port is
        // known free only at that moment.
        try (ServerSocket livre = new ServerSocket(0)) {
            return livre.getLocalPort();
        }
    }

    @AfterClass
    public static void paraWebService() {
        webService.destroy();
    }

    @Before
    public void criaBanco() throws Exception {
        // Connects without selecting a database so valvorio_teste can be dropped and created
        // again, and each test starts from the schema afresh.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "root", "");
                Statement st = c.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS valvorio_teste");
            st.execute("CREATE DATABASE valvorio_teste");
        }
        String schema = new String(getClass().getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
        // Statements are split on ';', so schema.sql must not contain ';' inside a statement;
        // pieces that are blank or hold only -- comments are skipped.
        for (String sql : schema.split(";")) {
            if (!sql.replaceAll("--.*", "").isBlank()) {
                Saude.save(sql);
            }
        }
        // The company row every test starts with; its CpfCnpj matches the CNPJ folder created
        // next.
        Saude.save("INSERT INTO empresa VALUES ('12.345.678/0001-90')");
        Files.createDirectories(dados.resolve(CNPJ));
        // Clears messages left by the previous test.
        Principal.textoExportacao = "";
    }

    //deixa um documento do app no web service para a empresa (tipo "entrada" ou "saida")
    static void deixaDocumento(String tipo, String nome, String json) throws Exception {
        // Files go to dados/CNPJ/tipo/nome.json, the place the tests put app documents for the
        // company.
        Files.createDirectories(dados.resolve(CNPJ).resolve(tipo));
        Files.writeString(dados.resolve(CNPJ).resolve(tipo).resolve(nome + ".json"), json);
    }

    //linhas do resultado, colunas separadas por "|"
    static String consulta(String sql) throws Exception {
        // A query giving two rows of two columns, 1,1 and 2,1, yields "1|1\n2|1\n"; an SQL NULL
        // appears as the text null.
        StringBuilder linhas = new StringBuilder();
        ResultSet rs = Saude.busca(sql);
        int colunas = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            for (int i = 1; i <= colunas; i++) {
                linhas.append(i > 1 ? "|" : "").append(rs.getString(i));
            }
            linhas.append("\n");
        }
        return linhas.toString();
    }

    //roda o serviço com o web service inacessível (o proxy numa porta livre)
    static void rodaSemWebService(Runnable servico) throws Exception {
        // Points the proxy at a free port where nothing listens, so HTTP requests fail, and
        // restores the old port afterwards even if the service throws.
        String porta = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "" + portaLivre());
        try {
            rodaFechandoMensagens(servico);
        } finally {
            System.setProperty("http.proxyPort", porta);
        }
    }

    //roda o serviço fechando as mensagens (JOptionPane) que ele abre
    static void rodaFechandoMensagens(Runnable servico) throws InterruptedException {
        // The service runs on its own thread so this one can keep disposing showing JDialogs every
        // 100 ms until the service ends; a modal JOptionPane would otherwise block the test.
        Thread t = new Thread(servico);
        t.start();
        while (t.isAlive()) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    w.dispose();
                }
            }
            t.join(100);
        }
    }

}
