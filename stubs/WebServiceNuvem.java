/*
 * Substituto do web service da nuvem, que não pode ser acessado aqui: um servidor HTTP pequeno, rodado
 * com o JDK, que atende as três chamadas dos serviços do ValvoRio, com qualquer host e prefixo de caminho
 * (os serviços chegam até ele pelo proxy da JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORTA).
 * Pasta de dados, uma pasta por empresa com o nome dos dígitos do seu CPF/CNPJ:
 *   DADOS/CNPJ/entrada/*.json   documentos de entrada deixados pelo app, um por arquivo (DocumentoEntradaApp)
 *   DADOS/CNPJ/saida/*.json     documentos de saída deixados pelo app, um por arquivo (DocumentoSaidaApp)
 *   DADOS/CNPJ/exportacao.sql   scripts recebidos da exportação (a pasta da empresa é o seu banco de exportação)
 * Cada documento é entregue uma vez: depois de servido o arquivo passa a se chamar *.json.servido.
 * Uso: java -cp "target/dependency/*" stubs/WebServiceNuvem.java PORTA DADOS
 */
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WebServiceNuvem {

    static Path dados;

    public static void main(String[] args) throws IOException {
        dados = Paths.get(args[1]);
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        servidor.createContext("/", WebServiceNuvem::atende);
        servidor.start();
        System.out.println("WebServiceNuvem na porta " + args[0] + ", dados em " + dados.toAbsolutePath());
    }

    static synchronized void atende(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        String resposta;
        int codigo = 200;
        if (caminho.contains("/busca_documentos_entrada_app/get/")) {
            resposta = documentos(caminho, "entrada");
        } else if (caminho.contains("/busca_documentos_saida_app/get/")) {
            resposta = documentos(caminho, "saida");
        } else if (caminho.endsWith("/exportascript/post") && troca.getRequestMethod().equals("POST")) {
            resposta = exporta(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } else {
            codigo = 404;
            resposta = "não encontrado";
        }
        System.out.println(troca.getRequestMethod() + " " + caminho + " -> " + resposta);
        byte[] corpo = resposta.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(codigo, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    //documentos que o app deixou para a empresa; cada um é servido uma vez
    static String documentos(String caminho, String tipo) throws IOException {
        String cnpj = caminho.substring(caminho.lastIndexOf('/') + 1).replaceAll("\\D", "");
        Path pasta = dados.resolve(cnpj).resolve(tipo);
        JsonArray lista = new JsonArray();
        if (!cnpj.isEmpty() && Files.isDirectory(pasta)) {
            List<Path> arquivos;
            try (Stream<Path> todos = Files.list(pasta)) {
                arquivos = todos.filter(a -> a.toString().endsWith(".json")).sorted().collect(Collectors.toList());
            }
            for (Path arquivo : arquivos) {
                lista.add(JsonParser.parseString(Files.readString(arquivo)));
                Files.move(arquivo, arquivo.resolveSibling(arquivo.getFileName() + ".servido"));
            }
        }
        return lista.toString();
    }

    //grava o script no banco de exportação da empresa: "0" gravado, "1" pedido ilegível, "2" empresa sem banco
    static String exporta(String json) throws IOException {
        String script;
        String cnpj;
        try {
            JsonObject auditoria = JsonParser.parseString(json).getAsJsonObject();
            script = auditoria.get("Script").getAsString();
            cnpj = auditoria.get("CpfCnpj").getAsString().replaceAll("\\D", "");
        } catch (RuntimeException ex) {
            return "1";
        }
        Path pasta = dados.resolve(cnpj);
        if (cnpj.isEmpty() || !Files.isDirectory(pasta)) {
            return "2";
        }
        Files.writeString(pasta.resolve("exportacao.sql"), script.replace('§', '\'') + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return "0";
    }

}
