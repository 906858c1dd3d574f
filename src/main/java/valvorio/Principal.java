/*
 * Swing window showing the export service's messages in a read-only text area, plus a static text
 * buffer, textoExportacao, that the tests read after a service runs to check which messages it
 * produced.
 */
package valvorio;

public class Principal extends javax.swing.JFrame {

    /**
     * Static and public, so it can be read without a window; BaseTeste clears it before each test.
     */
    public static String textoExportacao = "";
    private static Principal instancia;

    public Principal() {
        initComponents();
    }

    /**
     * Lazily creates one shared window; the public constructor still allows other instances.
     */
    public static synchronized Principal getInstance() {
        if (instancia == null) {
            instancia = new Principal();
        }
        return instancia;
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        jtServicoExportacao = new javax.swing.JTextArea();

        // Closing the window ends the whole JVM, including any service running in it.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("ValvoRio - Serviços de Exportação");

        jtServicoExportacao.setEditable(false);
        jtServicoExportacao.setColumns(80);
        jtServicoExportacao.setRows(25);
        jScrollPane1.setViewportView(jtServicoExportacao);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(null);
    }

    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Public so code outside this class can write messages into the window.
     */
    public javax.swing.JTextArea jtServicoExportacao;
}
