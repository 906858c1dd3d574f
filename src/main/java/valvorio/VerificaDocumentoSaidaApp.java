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

public class VerificaDocumentoSaidaApp implements Runnable{

    
    @Override
    public void run() {
        Date dataHoraAtual = new Date();//Recebe Horario e Data Atual para Log
        Empresa e=DAOEmpresa.pegaDadosEmpresa();//Busca dados da empresa
        String cpfCnpj=e.getCpfCnpj();//pega o CPF/CNPJ
        //Tratamento para deixar CNPJ somente os números
        cpfCnpj=cpfCnpj.replaceAll("\\.", "");
		cpfCnpj=cpfCnpj.replaceAll("\\-", "");
		cpfCnpj=cpfCnpj.replaceAll("\\/", "");
        String url=enderecoWebService()+"busca_documentos_saida_app/get/"+cpfCnpj;//filtra todos os documentos de saida gerados pelo app para esta empresa
        String retornoWS=getUrlContents(url);//Retorno do WebService em formato Json
		Type listType = new TypeToken<ArrayList<DocumentoSaidaApp>>(){}.getType();//Tipo de objeto do JSon
                List<DocumentoSaidaApp> listaDocumentosSaidaApp = new Gson().fromJson(retornoWS, listType);//Objeto já preenchido pela conversão Json para Java
                if(listaDocumentosSaidaApp == null || listaDocumentosSaidaApp.isEmpty()){//Não possui documentos para exportar
                    System.out.println("Não existe Documento de Saida gerado pelo App para importar!");//Mensagem console
                    Principal.textoExportacao+="Não existe Documento de Saida gerado pelo App para importar!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//mensagemna tela
                    Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Imprimindo na tela
                }else{//Encontrou documentos para exportar
                    for(DocumentoSaidaApp doc : listaDocumentosSaidaApp){//Percorrendo lista de docimentos recebidos do APP
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();//setando o padrão de data
                        DocumentoMovimentacaoSaida documentoSaida=gson.fromJson(doc.getDocumentoSaidaJson(), DocumentoMovimentacaoSaida.class);//Pegando o json no doc e convertendo de volta para Documento de Saida
                        try {
                            documentoSaida.setDataSaidaDate(Data.converteDataParaPadrãoBanco(documentoSaida.getDataSaida()));//Data do documetno de saida no padrão banco
                        } catch (ParseException ex) {
                            Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        Type listTypeProdutos = new TypeToken<ArrayList<ProdutoDocumentoMovimentacaoSaida>>(){}.getType();//Tipo de objeto do JSon
                        List<ProdutoDocumentoMovimentacaoSaida> listaProdutosSaida = new Gson().fromJson(doc.getListaProdutosSaidaJson(), listTypeProdutos);//Objeto já preenchido pela conversão Json para Java
                        
                        if(documentoSaida.getFkTalhao()!=0){//Talhão do documento de Saida já preenchido, então não é rateado.
                            try {
                                double custoTotalSaida=0;//Zerando o cusot total da saida para somar os produtos
                                for(ProdutoDocumentoMovimentacaoSaida p : listaProdutosSaida){//Perocrrendo os produtos do documento de saida
                                    ProdutoDocumentoMovimentacao produtoMov=DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(p.getFkProdutoDocumentoMovimentacao());//IDENTIFICANDO O PRODUTO NO ESTOQUE PARA IDENTIFICARMOS QUAL CUSTO VAI USAR NA SAIDA
                                    custoTotalSaida+=produtoMov.getCustoUnitarioReal()*p.getQuantidadeRetirada();//acumula o custo dos produtos
                                    p.setCustoUnitario(produtoMov.getCustoUnitarioReal());//Setando o custo do produto saida com o custo do produto identificado
                                    p.setCustoTotalProduto(p.getCustoUnitario()*p.getQuantidadeRetirada());//Custo total do produto
                                }
                                documentoSaida.setCustoTotalSaida(custoTotalSaida);//Setando o custo total da saida com a somatoria dos produtos
                                Date agora =new Date();//Data e Hs atual
                                SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");//Formatadendo para padrão data dd/MM/yyyy
                                String stringDataLancamento =formata.format(agora);//Convertendo data para dd/MM/yyyy
                                try {
                                    agora = Data.converteDataParaPadrãoBanco(stringDataLancamento);//Convertendo data para padrão banco no date
                                } catch (ParseException ex) {
                                    Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                //Mudar Parametros do Documento de Saida para salvar no Banco Local
                                documentoSaida.setDataLancamento(agora);//Data de Hoje
                                documentoSaida.setIdUsuarioSaida(0);//Usuario zerado
                                documentoSaida.setStatus(0);//Status pendente
                                documentoSaida.setIdDocumentoMovimentacaoSaida(DAODocumentoMovimentacaoSaida.salva(documentoSaida));//SALVANDO O DOCUMENTO DE SAIDA E COLOCANDO O ID PARA GRAVAR OS PRODUTOS
                                for(ProdutoDocumentoMovimentacaoSaida p : listaProdutosSaida){//Percorrendo lista de produtos para salvar no servidor local
                                    p.setFkDocumentoMovimentacaoSaida(documentoSaida.getIdDocumentoMovimentacaoSaida());//Pegando Id do documento de saida para vincular no produto
                                    DAOProdutoDocumentoMovimentacaoSaida.salva(p);//salvando o produto
                                    DAOProdutoDocumentoMovimentacao.baixaRetiradaEstoque(p.getFkProdutoDocumentoMovimentacao(), p.getQuantidadeRetirada());//Baixando estoque
                                }
                            System.out.println("Documento de movimentação de saida salvo sucesso (talhão unico)!");//mensagem no console
                            Principal.textoExportacao+="Documento de movimentação de saida salvo sucesso (talhão unico)!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//Mensagemna tela
                            Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Colodanod mensagem na tela
                            } catch (Exception ex) {//ERRO AO SALVAR NO SERVIDOR LOCAL
                                System.out.println("Erro ao salvar Documento de movimentação de saida (Unico talhão): "+ex);//Mensagem console
                                Principal.textoExportacao+="Erro ao salvar Documento de movimentação de saida (Unico talhão)!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//Mensagem na tela
                                Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Colocando mensagem na tela
                            }
                        }else{
                            List<Talhao> listaTalhao=DAOTalhao.listaTalhaoFazendaSafraAtivos(documentoSaida.getFkFazendaSaida(), documentoSaida.getFkSafra());//Pegando talhoes da fazenda selecionada no app


                            if(listaTalhao.size()==1){//Caso a lista de talhoes tenha apenas um, o rateio do custo total sera atributo ao um talhão
                                documentoSaida.setFkTalhao(listaTalhao.get(0).getIdTalhao());//Pegando o Id do unico talhão selecionado na lista de talhoes.
                                double custoTotalSaida=0;
                                for(ProdutoDocumentoMovimentacaoSaida p : listaProdutosSaida){//Perocrrendo os produtos do documento de saida
                                    ProdutoDocumentoMovimentacao produtoMov=DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(p.getFkProdutoDocumentoMovimentacao());//IDENTIFICANDO O PRODUTO NO ESTOQUE PARA IDENTIFICARMOS QUAL CUSTO VAI USAR NA SAIDA
                                    custoTotalSaida+=produtoMov.getCustoUnitarioReal()*p.getQuantidadeRetirada();//acumula o custo dos produtos
                                    p.setCustoUnitario(produtoMov.getCustoUnitarioReal());//Setando o custo do produto saida com o custo do produto identificado
                                    p.setCustoTotalProduto(p.getCustoUnitario()*p.getQuantidadeRetirada());//Custo total do produto
                                }
                                documentoSaida.setCustoTotalSaida(custoTotalSaida);//Setando o custo total da saida com a somatoria dos produtos
                                Date agora =new Date();//Data e Hs atual
                                SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");//Formatadendo para padrão data dd/MM/yyyy
                                String stringDataLancamento =formata.format(agora);//Convertendo data para dd/MM/yyyy
                                try {
                                    agora = Data.converteDataParaPadrãoBanco(stringDataLancamento);//Convertendo data para padrão banco no date
                                } catch (ParseException ex) {
                                    Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                //Mudar Parametros do Documento de Saida para salvar no Banco Local
                                documentoSaida.setDataLancamento(agora);//Data de Hoje
                                documentoSaida.setIdUsuarioSaida(0);//Usuario zerado
                                documentoSaida.setStatus(0);//Status pendente
                                try{
                                    
                                    documentoSaida.setIdDocumentoMovimentacaoSaida(DAODocumentoMovimentacaoSaida.salva(documentoSaida));//SALVANDO O DOCUMENTO DE SAIDA E COLOCANDO O ID PARA GRAVAR OS PRODUTOS
                                    for(ProdutoDocumentoMovimentacaoSaida p : listaProdutosSaida){//Percorrendo lista de produtos para salvar no servidor local
                                        p.setFkDocumentoMovimentacaoSaida(documentoSaida.getIdDocumentoMovimentacaoSaida());//Pegando Id do documento de saida para vincular no produto
                                        DAOProdutoDocumentoMovimentacaoSaida.salva(p);//salvando o produto
                                        DAOProdutoDocumentoMovimentacao.baixaRetiradaEstoque(p.getFkProdutoDocumentoMovimentacao(), p.getQuantidadeRetirada());//Baixando estoque
                                    }
                                        System.out.println("Documento de movimentação de saida salvo sucesso (talhão unico no rateio)!");//menasgem no console
                                        Principal.textoExportacao+="Documento de movimentação de saida salvo sucesso (talhão unico no rateio)!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//Mensagem na tela
                                        Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Mensagem na tela
                                }catch(Exception ex){//ERRO AO SALVAR NO SERVIDOR LOCAL
                                    System.out.println("Erro ao gravar Documento de movimentação de saida: "+ex);//Mensagem console
                                    Principal.textoExportacao+="Erro ao gravar Documento de movimentação de saida!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//Mensagem na tela
                                    Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Coloca mensagem na tela
                                }
                            }else{//PRECISA FAZER RATEIO DA SAIDA
                                double somaTamanhoTalhoes=0;//Guarda a Soma dos tamanhos dos talhoes
                                for(Talhao t :listaTalhao){//Atribuidno o valor do tamanho de cada talhão a somatoria do tamanho
                                    somaTamanhoTalhoes+=t.getTamanho();//Somatoria do tamanho de todos talhoes da lista
                                }
                                for(Talhao t: listaTalhao){//Percorrendo a lista de talhaos para rateio
                                    try{
                                        double porcentualTalhao=(t.getTamanho()/somaTamanhoTalhoes)*100;//Calculo do porcentual de cada talhão
                                        documentoSaida.setFkTalhao(t.getIdTalhao());//Pegando o Id do talhão
                                        double custoTotalSaida=0;//zarando o custo para calcular rateio
                                        for(ProdutoDocumentoMovimentacaoSaida p : listaProdutosSaida){//Perocrrendo os produtos do documento de saida
                                            ProdutoDocumentoMovimentacao produtoMov=DAOProdutoDocumentoMovimentacao.listaProdutoMovimentacaoID(p.getFkProdutoDocumentoMovimentacao());//IDENTIFICANDO O PRODUTO NO ESTOQUE PARA IDENTIFICARMOS QUAL CUSTO VAI USAR NA SAIDA
                                            custoTotalSaida+=produtoMov.getCustoUnitarioReal()*p.getQuantidadeRetirada();//acumula o custo dos produtos
                                            p.setCustoUnitario(produtoMov.getCustoUnitarioReal());//Setando o custo do produto saida com o custo do produto identificado
                                            p.setCustoTotalProduto(p.getCustoUnitario()*p.getQuantidadeRetirada());//Custo total do produto
                                        }
                                        documentoSaida.setCustoTotalSaida(custoTotalSaida*(porcentualTalhao/100));//Setando custo total da saida de acordo com porcentual do talhão
                                        Date agora =new Date();//Data e Hs atuala
                                        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy");//Formatadendo para padrão data dd/MM/yyyy
                                        String stringDataLancamento =formata.format(agora);//Convertendo data para dd/MM/yyyy
                                        try {
                                            agora = Data.converteDataParaPadrãoBanco(stringDataLancamento);//Convertendo data para padrão banco no date
                                        } catch (ParseException ex) {
                                            Logger.getLogger(VerificaDocumentoSaidaApp.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                        //Mudar Parametros do Documento de Saida para salvar no Banco Local
                                        documentoSaida.setDataLancamento(agora);//Data de Hoje
                                        documentoSaida.setIdUsuarioSaida(0);//Usuario zerado
                                        documentoSaida.setStatus(0);//Status pendente
                                        documentoSaida.setIdDocumentoMovimentacaoSaida(DAODocumentoMovimentacaoSaida.salva(documentoSaida));//SALVANDO O DOCUMENTO DE SAIDA E COLOCANDO O ID PARA GRAVAR OS PRODUTOS
                                        for(ProdutoDocumentoMovimentacaoSaida p : listaProdutosSaida){//Percorrendo lista de produtos para salvar no servidor local
                                           ProdutoDocumentoMovimentacaoSaida produtoProporcionalTalhao =new ProdutoDocumentoMovimentacaoSaida();//intanciando objeto produto final com rateio
                                           produtoProporcionalTalhao.setFkDocumentoMovimentacaoSaida(documentoSaida.getIdDocumentoMovimentacaoSaida());//Setando Id do docuemtno de saida
                                           double qntRetiradaProporcional=p.getQuantidadeRetirada()*porcentualTalhao/100;//Calculando quantidade de acordo com porcentual do talhão
                                           produtoProporcionalTalhao.setQuantidadeRetirada(qntRetiradaProporcional);//Quantidade corrigida
                                           produtoProporcionalTalhao.setCustoUnitario(p.getCustoUnitario());//Custo Unitario do produto
                                           produtoProporcionalTalhao.setCustoTotalProduto(produtoProporcionalTalhao.getQuantidadeRetirada()*produtoProporcionalTalhao.getCustoUnitario());//Custo Total do produto
                                           produtoProporcionalTalhao.setFkProdutoDocumentoMovimentacao(p.getFkProdutoDocumentoMovimentacao());//Identificando o produto original
                                            DAOProdutoDocumentoMovimentacaoSaida.salva(produtoProporcionalTalhao);//salvando o produto
                                            DAOProdutoDocumentoMovimentacao.baixaRetiradaEstoque(produtoProporcionalTalhao.getFkProdutoDocumentoMovimentacao(), produtoProporcionalTalhao.getQuantidadeRetirada());//Baixando estoque
                                        }
                                        System.out.println("Documento de movimentação de saida salvo sucesso (Rateio de talhão)!");//mensagem no console
                                        Principal.textoExportacao+="Documento de movimentação de saida salvo sucesso (Rateio de talhão)!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//Mensagem na tela
                                        Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Coloca mensagem na tela
                                    } catch (Exception ex) {//ERRO AO SALVAR NO SERVIDOR LOCAL
                                        System.out.println("Erro ao gravar Documento de Saida(Rateio de talhão): "+ex);//Mensagem console
                                        Principal.textoExportacao+="Erro ao gravar Documento de Saida(Rateio de talhão)!"+" ("+Data.converteDateParaStringComHorasMinutos(dataHoraAtual)+")\n";//Mensagem na tela
                                        Principal.getInstance().jtServicoExportacao.setText(Principal.textoExportacao);//Coloca mensagem na tela
                                    }
                                }
                            }

                        }
                    }
                }

    }
    
    //FUNÇÃO PARA RETORNAR RESPOSTA DO WEBSERVICE
    public static String getUrlContents(String theUrl){
		StringBuilder content = new StringBuilder();
 
		// many of these calls can throw exceptions, so they are all
		// wrapped in one try/catch statement.
		try
		{
			// create a url object
			URL url = new URL(theUrl);
 
			// create a urlconnection object
			URLConnection urlConnection = url.openConnection();
			urlConnection.setConnectTimeout(30000);
			urlConnection.setReadTimeout(30000);
 
			// wrap the urlconnection in a bufferedreader
			try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8")))
			{
				String line;
				
				// read from the urlconnection via the bufferedreader
				while ((line = bufferedReader.readLine()) != null)
				{
					content.append(line + "\n");
				}
			}
		}
		catch(Exception e)
		{
                        System.out.println("ERRO AO BUSCAR DOCUMENTOS DE SAÍDA PARA IMPORTAR: "+e);
                        JOptionPane.showMessageDialog(null, "ERRO AO BUSCAR DOCUMENTOS DE SAÍDA PARA IMPORTAR: "+e);
			e.printStackTrace();
			content.setLength(0);
		}
		return content.toString();
	}
    
    //Metodo que retorna o Endereço do WebService
	public static String enderecoWebService(){
    	
    	String conexaoOnLine="http://www.servidor-agricola.example/webresources/servico/";//Endereço Online
    	
    	//Retorna Edereço
    	return conexaoOnLine;
    }
}
