/*
 * Sends the local audit records that are still pending to the remote web service, one JSON POST
 * per record, and marks each one the service accepts as exported. run loads the pending list,
 * turns each record into JSON with Gson using a yyyy-MM-dd date format, and passes it to sendPost,
 * which returns the raw response body as text. A body of "0" updates the record; "1", "2" or any
 * exception ends the loop, so the records after it wait for a later run. Progress is appended to
 * the shared Principal.textoExportacao buffer and copied into the window's text area.
 */
package valvorio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class VerificaExportacao implements Runnable{

    @Override
    public void run() {
        //Iniciooando classes
        Date agora =new Date();//Instanciando a classe da Data
        List<AuditoriaExportacao> lista=DAOAuditoriaExportacao.listaNãoExportados();//Retorna lista de exportaçção DAOAuditoriaExportacao
        //Verificando se existe dados para exportar
        if(lista.isEmpty()){//lista vazia
            System.out.println("não existe dados para exportar!");
            Principal.textoExportacao+="Não existe dados para exportar!"+" ("+Data.converteDateParaStringComHorasMinutos(agora)+")\n";
            Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);
            
        }else{//Quanto a lista estiver preencjida
             //Atribuindo transformando obejto java em formato json
            for(AuditoriaExportacao a : lista){//Percorrendo a lista
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();//Setando o padrão da data
                String jsonExportacao = gson.toJson(a);//Transformando o JAVA para Json
                try {
                    String enderecoWSLocal = "http://localhost:8080/WebServiceSafras/webresources/safras/exportascript/post"; //Local
                    String enderecoWS = "http://www.servidor-agricola.example/webresources/servico/exportascript/post"; //WEB online
                    // The checks below compare the whole body exactly, so a reply such as "0\n" or
                    // any code other than 0, 1 or 2 matches no branch and the loop goes on to the
                    // next record without changing this one.
                    String validacao=sendPost(enderecoWS, jsonExportacao);//Mandando dados JSON para o WebService e recendo Resposta em String
                    //Sevalicdação igual a zero, então exportou com sucesso
                    if(validacao.equals("0")){
                            // Only this branch changes the record; for every other outcome it
                            // stays unexported.
                            a.setExportado(1);//ATUALIZANDO A EXPORTAÇAO
                            a.setDataExportacao(Data.converteDateParaStringComHorasMinutos(agora));//ATUALIZANDO A DATA EXPORTACAO
                            DAOAuditoriaExportacao.edita(a);//ALTERANDO O REGISTRO DA EXPORTACAO
                            System.out.println("Exportacao efetuada com sucesso! ID: "+a.getIdAuditoriaExportacao());//mensage ID exportado com sucesso
                            Principal.textoExportacao+="Exportacao efetuada com sucesso! ID: "+a.getIdAuditoriaExportacao()+" ("+Data.converteDateParaStringComHorasMinutos(agora)+")\n";
                            Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);

                    }else if(validacao.equals("1")){
                        System.out.println("erro ao exportar exportcacao ID: "+a.getIdAuditoriaExportacao());//Erro no WebService
                        Principal.textoExportacao+="Erro ao exportar exportcacao ID: "+a.getIdAuditoriaExportacao()+"\n";
                        Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);
                        // Stops at the first failure reported by the service, leaving this record
                        // and all later ones pending.
                        break;
                    }else if(validacao.equals("2")){
                        System.out.println("Banco de exportação não encontrado! ID: "+a.getIdAuditoriaExportacao());
                        Principal.textoExportacao+="Banco de exportação não encontrado! ID: "+a.getIdAuditoriaExportacao()+"\n";
                        Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);
                        break;
                        
                    }
                }catch (Exception ex) {
                    System.out.println("Erro ao Localizar WebService!");
                    Principal.textoExportacao+="Erro ao Localizar WebService!"+"\n";
                    Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);
                    Logger.getLogger(VerificaExportacao.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(null, "Erro ao Localizar WebService!\n"+ex);
                    // A network or HTTP failure also ends the whole pass, after a blocking dialog
                    // that needs the user to close it.
                    break;
                }
            }
        }
        
    }
    
    /**
     * Wraps the IOException from sendPost so callers handle one checked type, while keeping the
     * original as its cause.
     */
    public static class MinhaException extends Exception {

        private static final long serialVersionUID = 1L;

        public MinhaException(final Throwable cause) {
            super(cause);
        }
    }
    
    /**
     * Posts the JSON as a UTF-8 body, prints the HTTP status and returns the body read by
     * readResponse; the finally block disconnects whether reading succeeds or throws.
     */
    public String sendPost(final String url, final String json) throws MinhaException {
        try {
            final URL urlObj = new URL(url);
            final HttpURLConnection request = (HttpURLConnection) urlObj.openConnection();
    
            try {
                request.setDoOutput(true);
                request.setDoInput(true);
                request.setRequestProperty("Content-Type", "application/json");
                request.setRequestMethod("POST");
                request.setConnectTimeout(30000);
                request.setReadTimeout(30000);
                request.connect();
    
                try (final OutputStream outputStream = request.getOutputStream()) {
                    outputStream.write(json.getBytes("UTF-8"));
                }
    
                // For error statuses HttpURLConnection.getInputStream throws an IOException, so
                // such replies reach the catch below instead of returning a body.
                final int response = request.getResponseCode();
                System.out.println("CODIGO ERRO HTTP: "+response);
                return readResponse(request);
            } finally {
                request.disconnect();
            }
        } catch (final IOException ex) {
            String dados=ex.toString();
            try {
                // FileWriter without the append flag replaces the file each time, so it only ever
                // holds the text of the latest failure.
                FileWriter arquivo = new FileWriter(new File("C:\\SAFRAS\\erro_exportcao_minha_exception.txt"));//Editar e escrever arquivo.txt
                arquivo.write(dados);//escrever o texto da exceção
                arquivo.close();//Fechar e terminar de escrever arquivo.txt
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Thrown even when writing the file fails, since that failure is only printed.
            throw new MinhaException(ex);
        }
    }

    /**
     * Copies the response one byte at a time into memory, then decodes it with the platform's
     * default charset, not the UTF-8 used for the request.
     */
    private String readResponse(final HttpURLConnection request) throws IOException {
        try (InputStream is = request.getInputStream()) {
            try (final ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                int b;
                while ((b = is.read()) != -1) {
                    os.write(b);
                }
                return new String(os.toByteArray());
            }
        }
    }
    
    
}
