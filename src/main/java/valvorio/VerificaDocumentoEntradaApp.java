package valvorio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class VerificaDocumentoEntradaApp implements Runnable{
    
    @Override
    public void run() {
        //pegar a data atual
        Date dataHoraAtual = new Date();
        //pegar o cnpjMatriz        
        Empresa e = DAOEmpresa.pegaDadosEmpresa();
        String cpfCnpj = e.getCpfCnpj();
        cpfCnpj = cpfCnpj.replaceAll("\\.", "");
        cpfCnpj = cpfCnpj.replaceAll("\\-", "");
        cpfCnpj = cpfCnpj.replaceAll("\\/", "");
        String url = enderecoWebService()+"busca_documentos_entrada_app/get/"+cpfCnpj;
        //busca no banco de dados da nuvem os documentos de entrada gerado pelo App para importar
        String retornoWS = getUrlContents(url);                
        //varrer o retrono para armazenar no objeto
        Type listType = new TypeToken<ArrayList<DocumentoEntradaApp>>(){}.getType();
        List<DocumentoEntradaApp> listaDocumentosEntradaApp = new Gson().fromJson(retornoWS, listType);                
        if(listaDocumentosEntradaApp == null || listaDocumentosEntradaApp.isEmpty()){
            System.out.println("Não existe Documento de Entrada gerado pelo App para importar!");
            //gerar envento para o usuário localmente
            Principal.textoExportacao = Principal.textoExportacao+"Não existe Documento de Entrada gerado pelo App para importar! ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";            
            JTextArea jtServicoExportacao = Principal.getInstance().jtServicoExportacao;
            jtServicoExportacao.setText(Principal.textoExportacao);            
        }else{
            //importar para a base local os documentos de entrada gerado pelo App.                    
            for(DocumentoEntradaApp d : listaDocumentosEntradaApp){      
                //pegar o Objeto DocumentoMovimentacao do banco: 
                Gson gsonDoc = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
                DocumentoMovimentacao doc = gsonDoc.fromJson(d.getDocumentoEntradaJson(), DocumentoMovimentacao.class);  
                //pegar a Lista de Produtos do banco:
                Type listTypeProdutos = new TypeToken<ArrayList<ProdutoDocumentoMovimentacao>>(){}.getType();
                List<ProdutoDocumentoMovimentacao> listaProdutos = new Gson().fromJson(d.getListaProdutosEntradaEstoqueJson(), listTypeProdutos);
                //pegar a Lista de faturas do banco:
                Type listTypeFaturas = new TypeToken<ArrayList<Fatura>>(){}.getType();
                List<Fatura> listaFaturas = gsonDoc.fromJson(d.getListaFaturasJson(), listTypeFaturas);
                
                //pegar a Data Atual para receber no documento no lançamento
                Date agora = new Date();                
                SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");
                String stringAgora = formata.format(agora);
                try {
                       doc.setDataEmissaoDocumento(Data.converteDataParaPadrãoBanco(doc.getDataEmissaoString())); 
                       doc.setDataSaidaDocumento(Data.converteDataParaPadrãoBanco(doc.getDataSaidaString()));
                       agora = Data.converteDataParaPadrãoBanco(stringAgora);
                       doc.setDataLancamentoSistema(agora);
                } catch (ParseException ex) {
                    Logger.getLogger(VerificaDocumentoEntradaApp.class.getName()).log(Level.SEVERE, null, ex);
                }
                doc.setIdUsuarioGravacao(0);                                             
                //calcular o valor total da nota
                double totalDocumentoEntrada = 0;
                for(ProdutoDocumentoMovimentacao p :listaProdutos){
                    totalDocumentoEntrada = totalDocumentoEntrada+(p.getQuantidade()*p.getValorUnitario());                                            
                }
                doc.setValorTotalNota(totalDocumentoEntrada);
                doc.setValorTotalProdutos(totalDocumentoEntrada);
                //salvar no banco local
                try{
                    int idDocumentoMovimentacao = DAODocumentoMovimentacao.salva(doc);                    
                    //realizar a gravação do produto na base local
                    if(listaProdutos.size()>0){                        
                        for( ProdutoDocumentoMovimentacao p : listaProdutos){                                
                            p.setNumeroSerieDocumento(doc.getNumeroSerieDocumento());                                                            
                            p.setFkCodigoMovimentacao(idDocumentoMovimentacao);                                                                                        
                            p.setFkProduto(p.getIdProduto());
                            p.setSaldo(p.getQuantidade());
                            p.setCustoUnitarioReal(p.getValorUnitario());
                            p.setDataValidade(Data.converteDataParaPadrãoBanco("31/12/1969"));
                            DAOProdutoDocumentoMovimentacao.salva(p);                            
                        }
                    }
                    // salvar no banco de dados local
                    if(listaFaturas.size()>0){
                        for(int i = 0; i < listaFaturas.size(); i++){                            
                            listaFaturas.get(i).setDataVencimento(Data.converteDataParaPadrãoBanco(listaFaturas.get(i).getDataVencimentoString()));
                            listaFaturas.get(i).setFkMovimentacao(idDocumentoMovimentacao);
                            listaFaturas.get(i).setNumeroSerieDocumento(doc.getNumeroSerieDocumento());
                            listaFaturas.get(i).setPago(1);
                            listaFaturas.get(i).setNumeroParcela(i+1);                            
                            DAOFatura.salva(listaFaturas.get(i));
                        }
                    }
                    System.out.println("Documento de entrada gerado pelo App gravado com sucesso!");
                    //gerar envento para o usuário localmente
                    Principal.textoExportacao = Principal.textoExportacao+"Documento de entrada gerado pelo App gravado com sucesso! ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";            
                    JTextArea jtServicoExportacao = Principal.getInstance().jtServicoExportacao;
                    jtServicoExportacao.setText(Principal.textoExportacao);                    
                }catch(Exception ex){
                    System.out.println("Erro ao salvar Documento de entrada gerado pelo App: "+ex);
                    //gerar envento para o usuário localmente
                    Principal.textoExportacao = Principal.textoExportacao+"Erro ao salvar Documento de entrada gerado pelo App! ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";            
                    JTextArea jtServicoExportacao = Principal.getInstance().jtServicoExportacao;
                    jtServicoExportacao.setText(Principal.textoExportacao);                    
                }                
            }
        }
        
    }
    
    //método para executar o webservice e importar os documentos de entrada para o banco local
    public static String getUrlContents(String theUrl) {
        StringBuilder content = new StringBuilder();
        // many of these calls can throw exceptions, so i've just wrapped them all in one try/catch statement.
        try {
            // create a url object
            URL url = new URL(theUrl);
            // create a urlconnection object
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            // wrap the urlconnection in a bufferedreader
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))) {
                String line;
                // read from the urlconnection via the bufferedreader
                while ((line = bufferedReader.readLine()) != null) {
                    content.append(line + "\n");
                }
            }
        }
        catch(Exception e) {            
            System.out.println("ERRO AO BUSCAR DOCUMENTOS DE ENTRADA PARA IMPORTAR: "+e);
            JOptionPane.showMessageDialog(null, "ERRO AO BUSCAR DOCUMENTOS DE ENTRADA PARA IMPORTAR: "+e);
            e.printStackTrace();
            content.setLength(0);
        } 
        return content.toString();
    }
    
    //método para pegar o endereço do webservice
    public static String enderecoWebService() {        
        String conexaoOnLine = "http://www.webservice.example/webresources/safras/";        
        return conexaoOnLine;
    }
        
    
}
